/*
 * Declares the typed view holder for a nested audio row: a selector ImageView, name and size
 * TextViews and a background View, each passed in by a subclass and kept in a final field set in
 * the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChildAudioStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final View vBg;

    public ItemRvChildAudioStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelector, TextView tvName, TextView tvSize, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelector = ivSelector;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.vBg = vBg;
    }
}
