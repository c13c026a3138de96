/*
 * Declares the typed view holder for a layout with three TextViews. FragmentHomeBindingImpl fills
 * it by passing the views in the order of these parameters, and each reference is fixed once the
 * constructor stores it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvReceive;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final TextView tvSend;

    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvReceive, TextView tvRecord, TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvReceive = tvReceive;
        this.tvRecord = tvRecord;
        this.tvSend = tvSend;
    }
}
