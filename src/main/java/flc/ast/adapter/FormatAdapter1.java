/*
 * Binds format options as single text labels whose selected state follows each FormatBean's
 * selected flag. Which options are selected is decided by the owner, not here.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.bean.FormatBean;
import flc.ast.databinding.ItemRvFormatStyle1Binding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FormatAdapter1 extends BaseDBRVAdapter<FormatBean, ItemRvFormatStyle1Binding> {

    public FormatAdapter1() {
        super(R.layout.item_rv_format_style1, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemRvFormatStyle1Binding> holder, FormatBean item) {
        super.convert(holder, item);
        ItemRvFormatStyle1Binding dataBinding = holder.getDataBinding();
        dataBinding.tvFormat.setText(item.name);
        dataBinding.tvFormat.setSelected(item.selected);
    }
}
