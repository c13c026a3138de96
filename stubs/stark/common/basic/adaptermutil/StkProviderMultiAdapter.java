// Stand-in for the stark framework's multi-provider adapter (stark.common.basic.adaptermutil.StkProviderMultiAdapter).
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Every data item has view type 1, the type the callers' item providers declare. The empty and
 * span providers use other view types, so no data item is routed to them.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private static final int ITEM_TYPE_DATA = 1;

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return ITEM_TYPE_DATA;
    }

    /**
     * The data items, i.e. all items (no placeholder rows are ever added).
     */
    public List<T> getValidData() {
        return getData();
    }
}
