/*
 * Declares the typed view holder for a document row: icon and selector ImageViews plus info and
 * name TextViews. ItemRvDocStyleBindingImpl supplies them from its mapped slots, and each is
 * stored once in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvDocStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;

    public ItemRvDocStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ImageView ivSelector, TextView tvInfo, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivSelector = ivSelector;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }
}
