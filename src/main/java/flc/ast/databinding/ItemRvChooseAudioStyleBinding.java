/*
 * Declares the typed view holder for an audio choice row with a selector ImageView and duration
 * and name TextViews; the constructor forwards the binding setup and stores each view in a final
 * field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChooseAudioStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;

    public ItemRvChooseAudioStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelector, TextView tvDuration, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelector = ivSelector;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
    }
}
