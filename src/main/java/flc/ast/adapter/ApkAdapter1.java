/*
 * Binds installed-app rows the same way as ApkAdapter, but prefixes the package text with a label
 * and shows a single-choice selector only in edit mode.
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

public class ApkAdapter1 extends BaseDBRVAdapter<ApkBean, ItemRvAppStyleBinding> {

    /**
     * Selection is by reference: only the row whose bean is this exact object shows as selected,
     * and null selects none. An equal but different object stays unselected.
     */
    public ApkBean selectedBean;
    /**
     * Shows or hides every row's selector; rows must be rebound for a change to show.
     */
    public boolean isEditMode;

    public ApkAdapter1() {
        super(R.layout.item_rv_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAppStyleBinding> holder, ApkBean item) {
        super.convert(holder, item);
        ItemRvAppStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.imageView.setImageDrawable(AppUtils.getAppIcon(item.pkgName));
        dataBinding.tvName.setText(AppUtils.getAppName(item.pkgName) + "(" + AppUtils.getAppVersionName(item.pkgName) + ")");
        dataBinding.tvPackage.setText(getContext().getString(R.string.package_name) + item.pkgName);
        dataBinding.tvSize.setText(FileUtils.getSize(AppUtils.getAppPath(item.pkgName)));
        dataBinding.ivSelector.setSelected(selectedBean == item);
        dataBinding.ivSelector.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }
}
