/*
 * Binds a list of title strings to tab rows and marks the row whose adapter position equals
 * selectedPosition as selected.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.databinding.ItemRvTabStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Horizontal tab titles; the tab at selectedPosition is shown selected.
 */
public class TabAdapter extends BaseDBRVAdapter<String, ItemRvTabStyleBinding> {

    /**
     * Defaults to 0, so the first tab starts selected. After this value changes, the rows must be
     * rebound for the highlight to move.
     */
    public int selectedPosition;

    public TabAdapter() {
        super(R.layout.item_rv_tab_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvTabStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvTabStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvTitle.setText(item);
        dataBinding.tvTitle.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}
