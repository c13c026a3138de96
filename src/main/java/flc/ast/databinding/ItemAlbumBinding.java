package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the item_album layout. Each field is set once in the constructor.
 */
public abstract class ItemAlbumBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivSelector;

    public ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, ImageView ivSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivSelector = ivSelector;
    }
}
