/*
 * Gives typed, non-null access to a fragment layout's background container, two image views and
 * two StkRelativeLayout containers. A subclass assigns each once through the constructor after
 * passing the root and observed field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentFormatBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final StkRelativeLayout rlContainer1;
    @NonNull
    public final StkRelativeLayout rlContainer5;

    public FragmentFormatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivRecord
            , ImageView ivStart
            , LinearLayout llBg
            , StkRelativeLayout rlContainer1
            , StkRelativeLayout rlContainer5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRecord = ivRecord;
        this.ivStart = ivStart;
        this.llBg = llBg;
        this.rlContainer1 = rlContainer1;
        this.rlContainer5 = rlContainer5;
    }

}
