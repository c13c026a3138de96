/*
 * Gives typed, non-null access to a name input dialog's edit field, cancel and confirm icons and
 * suffix text. Each field is assigned once in the constructor from views a subclass locates, after
 * the base constructor has received the observed field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

public abstract class DialogInputNameStyle1Binding extends ViewDataBinding {

    @NonNull
    public final StkEditText etName;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView ivConfirm;
    @NonNull
    public final TextView tvSuffix;

    public DialogInputNameStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEditText etName
            , ImageView ivCancel
            , ImageView ivConfirm
            , TextView tvSuffix
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
        this.tvSuffix = tvSuffix;
    }

}
