/*
 * Holds non-null references to a dialog's list view and title text, each assigned once by the
 * constructor from views a subclass looks up, after the base class has been given the observed
 * field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class DialogFormatStyleBinding extends ViewDataBinding {

    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvTitle;

    public DialogFormatStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRecycleView rvList
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

}
