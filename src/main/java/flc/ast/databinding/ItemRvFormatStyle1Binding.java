/*
 * Holds the tvFormat TextView of a row layout. ItemRvFormatStyle1BindingImpl finds the view and
 * passes it to the constructor, which stores it once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvFormatStyle1Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvFormat;

    public ItemRvFormatStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFormat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFormat = tvFormat;
    }
}
