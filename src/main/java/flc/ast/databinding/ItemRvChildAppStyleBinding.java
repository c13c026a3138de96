/*
 * Declares the typed view holder for a nested app row with the same six views as the top-level app
 * row: icon and selector ImageViews, name, package and size TextViews, and a background View. The
 * constructor forwards the binding setup to ViewDataBinding and then stores each view once in a
 * final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChildAppStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPackage;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final View vBg;

    public ItemRvChildAppStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ImageView ivSelector, TextView tvName, TextView tvPackage, TextView tvSize, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.ivSelector = ivSelector;
        this.tvName = tvName;
        this.tvPackage = tvPackage;
        this.tvSize = tvSize;
        this.vBg = vBg;
    }
}
