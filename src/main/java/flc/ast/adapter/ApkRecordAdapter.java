/*
 * Binds export records from the APK extraction library. Each row shows the stored app name and
 * version, the icon of the package, and the size of the exported file, with a single-choice
 * selector in edit mode.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.apkextract.lib.model.AeExportInfo;

import cszy.sjklj.kjdhhb.R;

import flc.ast.databinding.ItemRvAppStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ApkRecordAdapter extends BaseDBRVAdapter<AeExportInfo, ItemRvAppStyleBinding> {

    public AeExportInfo selectedInfo;
    public boolean isEditMode;

    public ApkRecordAdapter() {
        super(R.layout.item_rv_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAppStyleBinding> holder, AeExportInfo item) {
        super.convert(holder, item);
        ItemRvAppStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.imageView.setImageDrawable(AppUtils.getAppIcon(item.packageName));
        // Name and version are read from the record's own fields, while the icon is fetched by
        // package name.
        dataBinding.tvName.setText(item.appName + " (" + item.versionName + ")");
        dataBinding.tvPackage.setText(getContext().getString(R.string.package_name) + item.packageName);
        dataBinding.tvSize.setText(FileUtils.getSize(item.exportFilePath));
        // Selection is by reference: only the record that is this exact object is marked.
        if (selectedInfo == item) {
            dataBinding.ivSelector.setSelected(true);
        } else {
            dataBinding.ivSelector.setSelected(false);
        }
        dataBinding.ivSelector.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }
}
