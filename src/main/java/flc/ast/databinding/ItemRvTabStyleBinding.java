/*
 * Holds the tvTitle TextView of a row layout for a concrete ViewDataBinding subclass, which finds
 * the view and passes it, with its field count, to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvTabStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    public ItemRvTabStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }
}
