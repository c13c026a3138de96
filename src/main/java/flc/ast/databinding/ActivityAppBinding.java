/*
 * Keeps final, non-null references to six views of one layout, set once by the constructor and
 * read by callers as public fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.AdaptionSizeTextView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAppBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout rlContainer1;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final AdaptionSizeTextView tvSend;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow field order, not layout order, and _localFieldCount goes to
     * ViewDataBinding unchanged. tvNotData, tvSelectAll and tvTitle share the TextView type, so a
     * swapped argument compiles but binds the wrong view.
     */
    public ActivityAppBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout rlContainer1, StkRecycleView rvList, TextView tvNotData, TextView tvSelectAll, AdaptionSizeTextView tvSend, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContainer1 = rlContainer1;
        this.rvList = rvList;
        this.tvNotData = tvNotData;
        this.tvSelectAll = tvSelectAll;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }
}
