/*
 * Lists contact rows built from ChildBean entries through a provider-based adapter, with an
 * empty-state provider and ChildContactProvider for the rows. Each row shows an initial, the name,
 * and the phone from getTell, and hides vBg at selectedPosition. In edit mode it shows a selector
 * taken from the item's flag, or forced on by selectAll.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.bean.ChildBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ContactsChildAdapter extends StkProviderMultiAdapter<ChildBean> {

    /**
     * The default of 0 hides vBg on the first row until the owner sets another position and
     * rebinds.
     */
    public int selectedPosition;
    public boolean isEditMode;
    public boolean selectAll;

    public ContactsChildAdapter() {
        addItemProvider(new StkEmptyProvider<>(84));
        addItemProvider(new ChildContactProvider());
    }

    public class ChildContactProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // Items whose type is 1 are drawn by this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts_list_child;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            ChildBean item = (ChildBean) data;
            int position = helper.getAdapterPosition();
            helper.setVisible(R.id.vBg, selectedPosition != position);

            // The initial of a non-empty name; an empty name clears what a recycled view had.
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.tvChar, item.getName().substring(0, 1));
            } else {
                helper.setText(R.id.tvChar, "");
            }
            if (isEditMode) {
                helper.getView(R.id.ivMailListSelector).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivMailListSelector).setSelected(item.isSelected());
                // This overrides the item's flag only on screen. The ChildBean flags are left
                // unchanged, so code reading those flags does not see the override.
                if (selectAll) {
                    helper.getView(R.id.ivMailListSelector).setSelected(true);
                }
            } else {
                helper.getView(R.id.ivMailListSelector).setVisibility(View.GONE);
            }
            helper.setText(R.id.tvMailListName, item.getName());
            helper.setText(R.id.tvMailListPhone, item.getTell());
        }
    }

}
