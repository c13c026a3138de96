/*
 * Holds final, non-null references to nine views of one layout: two StkRecycleViews, three
 * TextViews, two ImageViews, a LinearLayout and a StkTextView. A subclass finds them and passes
 * them in. Each one is stored once in a final field.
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

public abstract class ActivityFileTransferRecordBinding extends ViewDataBinding {
    @NonNull public final ImageView ivEdit;
    @NonNull public final LinearLayout llBottom;
    @NonNull public final StkRecycleView rvList;
    @NonNull public final StkRecycleView rvTitle;
    @NonNull public final TextView tvBack;
    @NonNull public final TextView tvCancel;
    @NonNull public final StkTextView tvDelete;
    @NonNull public final ImageView tvNotData;
    @NonNull public final TextView tvSelectAll;

    public ActivityFileTransferRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEdit, LinearLayout llBottom, StkRecycleView rvList, StkRecycleView rvTitle
        , TextView tvBack, TextView tvCancel, StkTextView tvDelete, ImageView tvNotData, TextView tvSelectAll
    ) {
        // The base class is set up with the component, the root and the observed-field count
        // before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEdit = ivEdit;
        this.llBottom = llBottom;
        this.rvList = rvList;
        this.rvTitle = rvTitle;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvNotData = tvNotData;
        this.tvSelectAll = tvSelectAll;
    }

}
