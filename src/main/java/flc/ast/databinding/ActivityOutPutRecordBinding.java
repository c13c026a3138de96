/*
 * Holds final, non-null references to eight views of one layout: two StkTextViews, two TextViews,
 * two ImageViews, a LinearLayout and a StkRecycleView. A subclass locates them and passes them to
 * the constructor, which stores each one in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityOutPutRecordBinding extends ViewDataBinding {
    @NonNull public final ImageView ivEdit;
    @NonNull public final LinearLayout llBottom;
    @NonNull public final StkRecycleView rvList;
    @NonNull public final TextView tvBack;
    @NonNull public final TextView tvCancel;
    @NonNull public final StkTextView tvDelete;
    @NonNull public final StkTextView tvInstall;
    @NonNull public final ImageView tvNotData;

    public ActivityOutPutRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEdit, LinearLayout llBottom, StkRecycleView rvList, TextView tvBack, TextView tvCancel
        , StkTextView tvDelete, StkTextView tvInstall, ImageView tvNotData) {
        // The base class takes the component, the root and the observed-field count first. Then
        // the eight views are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEdit = ivEdit;
        this.llBottom = llBottom;
        this.rvList = rvList;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvInstall = tvInstall;
        this.tvNotData = tvNotData;
    }

}
