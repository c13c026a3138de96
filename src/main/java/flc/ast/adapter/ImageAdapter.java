/*
 * Binds each ChildBean of a record as a thumbnail that Glide loads from its path. The check mark
 * appears only while isEditMode is true and follows the bean's isSelected flag.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRecordChildBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Picture thumbnails of one transfer record, with a check mark in edit mode.
 */
public class ImageAdapter extends BaseDBRVAdapter<ChildBean, ItemRecordChildBinding> {

    /**
     * Read on each bind, so a change shows only after the rows are rebound.
     */
    public boolean isEditMode;

    public ImageAdapter() {
        super(R.layout.item_record_child, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRecordChildBinding> holder, ChildBean item) {
        super.convert(holder, item);
        ItemRecordChildBinding dataBinding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getPath()).into(dataBinding.ivImage);
        if (isEditMode) {
            dataBinding.ivSelector.setVisibility(View.VISIBLE);
            dataBinding.ivSelector.setImageResource(item.isSelected() ? R.drawable.axuanzhong : R.drawable.aweixuanzhong);
        } else {
            // Hidden explicitly as well, because recycled rows may still show a mark from an
            // earlier bind in edit mode.
            dataBinding.ivSelector.setVisibility(View.GONE);
        }
    }
}
