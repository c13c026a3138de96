/*
 * Gives typed, non-null access to an image-and-video item's image view, nested StkRecycleView and
 * text view. A subclass assigns each one once through the constructor, after handing the root and
 * observed field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ItemImgAndVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final StkRecycleView recycleView;
    @NonNull
    public final TextView textView;

    public ItemImgAndVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , StkRecycleView recycleView
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recycleView = recycleView;
        this.textView = textView;
    }

}
