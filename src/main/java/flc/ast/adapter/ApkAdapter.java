/*
 * Binds installed-app rows, reading icon, name, version and size live from the package named by
 * each ApkBean. One row at a time is marked through checkedPosition.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.bean.ApkBean;
import flc.ast.databinding.ItemRvAppStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Row for an installed package that is looked up by pkgName. The size text is FileUtils.getSize applied to the
 * value returned by AppUtils.getAppPath.
 */
public class ApkAdapter extends BaseDBRVAdapter<ApkBean, ItemRvAppStyleBinding> {

    /**
     * The row whose adapter position equals this value hides its vBg overlay, and every other row
     * shows it. The default of 0 hides it on the first row until the owner sets another value and
     * rebinds.
     */
    public int checkedPosition;

    public ApkAdapter() {
        super(R.layout.item_rv_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAppStyleBinding> holder, ApkBean item) {
        super.convert(holder, item);
        ItemRvAppStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.imageView.setImageDrawable(AppUtils.getAppIcon(item.pkgName));
        // The name line is the app name followed by the version in parentheses, e.g. the name then
        // "(1.2.0)".
        dataBinding.tvName.setText(AppUtils.getAppName(item.pkgName) + "(" + AppUtils.getAppVersionName(item.pkgName) + ")");
        dataBinding.tvPackage.setText(item.pkgName);
        dataBinding.tvSize.setText(FileUtils.getSize(AppUtils.getAppPath(item.pkgName)));
        dataBinding.ivSelector.setSelected(item.isSelected());
        int adapterPosition = holder.getAdapterPosition();
        dataBinding.vBg.setVisibility(checkedPosition == adapterPosition ? View.GONE : View.VISIBLE);
    }
}
