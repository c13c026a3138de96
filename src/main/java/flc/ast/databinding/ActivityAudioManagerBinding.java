/*
 * Keeps final, non-null references to nine views of one layout, assigned once in the constructor.
 * Note that tvNotData is an ImageView and tvDelete is a StkTextView.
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

public abstract class ActivityAudioManagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEdit;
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
    public final StkTextView tvDelete;
    @NonNull
    public final ImageView tvNotData;
    @NonNull
    public final TextView tvSelectAll;

    /**
     * Parameters follow field order. ivEdit and tvNotData are both ImageView, and tvBack, tvCancel
     * and tvSelectAll are all TextView, so a swap within either group compiles but binds the wrong
     * view.
     */
    public ActivityAudioManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEdit, LinearLayout llBottom, StkRelativeLayout rlContainer1, StkRecycleView rvList, TextView tvBack, TextView tvCancel, StkTextView tvDelete, ImageView tvNotData, TextView tvSelectAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEdit = ivEdit;
        this.llBottom = llBottom;
        this.rlContainer1 = rlContainer1;
        this.rvList = rvList;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvNotData = tvNotData;
        this.tvSelectAll = tvSelectAll;
    }
}
