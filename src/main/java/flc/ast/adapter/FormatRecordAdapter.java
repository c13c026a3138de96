/*
 * Binds converted-file rows with a Glide-loaded cover plus the name and size from each
 * FolderBean's path. Edit mode swaps the arrow for a selector that reflects the item's flag.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.bean.FolderBean;
import flc.ast.databinding.ItemRvFormatRecordStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FormatRecordAdapter extends BaseDBRVAdapter<FolderBean, ItemRvFormatRecordStyleBinding> {

    public boolean isEditMode;

    public FormatRecordAdapter() {
        super(R.layout.item_rv_format_record_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvFormatRecordStyleBinding> holder, FolderBean item) {
        super.convert(holder, item);
        ItemRvFormatRecordStyleBinding dataBinding = holder.getDataBinding();
        // Glide cancels any earlier load into this view, so a recycled row does not end up showing
        // an old cover once the new load runs.
        Glide.with(getContext()).load(item.getPath()).into(dataBinding.ivCover);
        dataBinding.tvName.setText(FileUtils.getFileName(item.getPath()));
        dataBinding.tvSize.setText(FileUtils.getSize(item.getPath()));
        // The first row keeps the line's space but hides it with INVISIBLE; every later row
        // removes it with GONE.
        dataBinding.vLine.setVisibility(holder.getAdapterPosition() == 0 ? View.INVISIBLE : View.GONE);

        // Arrow and selector share the row's end, so exactly one of them is shown in each mode.
        if (isEditMode) {
            dataBinding.ivArrow.setVisibility(View.GONE);
            dataBinding.ivSelector.setVisibility(View.VISIBLE);
            dataBinding.ivSelector.setSelected(item.isSelected());
        } else {
            dataBinding.ivArrow.setVisibility(View.VISIBLE);
            dataBinding.ivSelector.setVisibility(View.GONE);
        }
    }
}
