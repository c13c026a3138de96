// Stand-in for the stark framework's data-binding list adapter (stark.common.basic.adapter.BaseDBRVAdapter).
package stark.common.basic.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * BRVAH adapter whose rows are bound through BaseDataBindingHolder. variableId is accepted for
 * the callers' constructor (all pass 0) and not used.
 */
public class BaseDBRVAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<B>> {

    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<B> holder, T item) {
    }
}
