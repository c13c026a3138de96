/*
 * Keeps final, non-null references to eight views of one layout, set once in the constructor.
 * tvNotData is an ImageView, tvDelete is a StkTextView, and rvList is the only container field.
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

public abstract class ActivityChangeRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final LinearLayout llBottom;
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
     * Arguments are in field order. ivEdit and tvNotData are both ImageView, and tvBack, tvCancel
     * and tvSelectAll are all TextView, so a swapped argument compiles but binds the wrong view.
     */
    public ActivityChangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEdit, LinearLayout llBottom, StkRecycleView rvList, TextView tvBack, TextView tvCancel, StkTextView tvDelete, ImageView tvNotData, TextView tvSelectAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEdit = ivEdit;
        this.llBottom = llBottom;
        this.rvList = rvList;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvNotData = tvNotData;
        this.tvSelectAll = tvSelectAll;
    }
}
