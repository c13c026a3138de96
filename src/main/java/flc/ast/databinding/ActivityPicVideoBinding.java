/*
 * Holds six views of the layout, each assigned once: the tvTitle text, the rvList StkRecycleView,
 * the tvNotData text, the select-all and send texts, and the rlContainer1 container.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicVideoBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout rlContainer1;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass passes the views by position. The four TextView parameters could be swapped
     * without a compile error, so their order must stay as declared here.
     */
    public ActivityPicVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout rlContainer1, StkRecycleView rvList, TextView tvNotData, TextView tvSelectAll, TextView tvSend, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContainer1 = rlContainer1;
        this.rvList = rvList;
        this.tvNotData = tvNotData;
        this.tvSelectAll = tvSelectAll;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }
}
