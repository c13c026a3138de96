/*
 * Keeps final, non-null references to nine views of one layout, assigned once in the constructor.
 * tvNotData is an ImageView and tvOutPut is a StkTextView, so callers must use those types.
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
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAppManagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final StkRelativeLayout rlContainer1;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final ImageView tvNotData;
    @NonNull
    public final StkTextView tvOutPut;

    /**
     * Each argument must match its parameter position. ivEdit, ivRecord and tvNotData are all
     * ImageView, and tvBack and tvCancel are both TextView, so a swap within either group compiles
     * but binds the wrong view.
     */
    public ActivityAppManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEdit, ImageView ivRecord, LinearLayout llBottom, StkRelativeLayout rlContainer1, StkRecycleView rvList, TextView tvBack, TextView tvCancel, ImageView tvNotData, StkTextView tvOutPut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEdit = ivEdit;
        this.ivRecord = ivRecord;
        this.llBottom = llBottom;
        this.rlContainer1 = rlContainer1;
        this.rvList = rvList;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.tvNotData = tvNotData;
        this.tvOutPut = tvOutPut;
    }
}
