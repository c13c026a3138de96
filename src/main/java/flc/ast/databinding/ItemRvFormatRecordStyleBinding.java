/*
 * Declares the typed view holder for a format record row: arrow, cover and selector ImageViews,
 * name and size TextViews, and a plain View named vLine. A subclass hands the views in, and the
 * constructor stores each in a final field after forwarding the binding setup to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvFormatRecordStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final View vLine;

    public ItemRvFormatRecordStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, ImageView ivCover, ImageView ivSelector, TextView tvName, TextView tvSize, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivCover = ivCover;
        this.ivSelector = ivSelector;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.vLine = vLine;
    }
}
