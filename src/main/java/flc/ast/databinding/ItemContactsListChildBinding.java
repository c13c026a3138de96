/*
 * Declares the typed view holder for a list row with a selector ImageView, three TextViews and a
 * plain background View. A subclass locates the views and passes them in; the constructor forwards
 * the binding setup to ViewDataBinding and stores each reference in a final field for the row code
 * to read.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemContactsListChildBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMailListSelector;
    @NonNull
    public final TextView tvChar;
    @NonNull
    public final TextView tvMailListName;
    @NonNull
    public final TextView tvMailListPhone;
    @NonNull
    public final View vBg;

    public ItemContactsListChildBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMailListSelector, TextView tvChar, TextView tvMailListName, TextView tvMailListPhone, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMailListSelector = ivMailListSelector;
        this.tvChar = tvChar;
        this.tvMailListName = tvMailListName;
        this.tvMailListPhone = tvMailListPhone;
        this.vBg = vBg;
    }
}
