/*
 * Lists contacts through a provider-based adapter, with an empty-state provider and
 * ContactProvider for the rows. A row shows as selected when its contact's name appears in
 * selectedNames. selectedPosition picks the one row whose vBg is hidden.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszy.sjklj.kjdhhb.R;

import java.util.List;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.bean.ContactInfo;

public class ContactsAdapter extends StkProviderMultiAdapter<ContactInfo> {

    /**
     * Must be set before the first bind. Matching is by exact name, so two contacts with the same
     * name are marked together.
     */
    public List<String> selectedNames;
    public int selectedPosition;

    public ContactsAdapter() {
        addItemProvider(new StkEmptyProvider<>(84));
        addItemProvider(new ContactProvider());
    }

    public class ContactProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts_list;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            ContactInfo item = (ContactInfo) data;
            boolean isSelected = false;
            // A linear scan for each bound row, stopping at the first match.
            for (String str : selectedNames) {
                if (item.getName().equals(str)) {
                    isSelected = true;
                    break;
                }
            }
            int adapterPosition = helper.getAdapterPosition();
            helper.setVisible(R.id.vBg, selectedPosition != adapterPosition);
            // The initial is the first character of the name, e.g. "Anna" gives "A".
            helper.setText(R.id.tvChar, item.getName().substring(0, 1));
            helper.getView(R.id.ivMailListSelector).setSelected(isSelected);
            helper.setText(R.id.tvMailListName, item.getName());
            helper.setText(R.id.tvMailListPhone, item.getPhone());
        }
    }
}
