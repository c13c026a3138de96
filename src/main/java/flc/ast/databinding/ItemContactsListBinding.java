/*
 * Abstract base for a contact list row binding. It is constructed through ViewDataBinding with the
 * row's root view and the number of observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemContactsListBinding extends ViewDataBinding {

    public ItemContactsListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivMailListSelector
            , TextView tvChar
            , TextView tvMailListName
            , TextView tvMailListPhone
            , View vBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
