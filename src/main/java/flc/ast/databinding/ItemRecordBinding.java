/*
 * Gives a record row typed access to its time and description TextViews and a nested RecyclerView;
 * ItemRecordBindingImpl supplies these from slots 1, 2 and 3 of its mapped view array, in the same
 * order this constructor takes them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the item_record layout. Each field is set once in the constructor.
 */
public abstract class ItemRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final RecyclerView rvChild;

    public ItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTime, TextView tvDesc, RecyclerView rvChild) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime = tvTime;
        this.tvDesc = tvDesc;
        this.rvChild = rvChild;
    }
}
