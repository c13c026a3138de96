/*
 * Finds nine views by id and passes them up to ActivityFileTransferRecordBinding. The static table
 * gives each id a slot in the ten-slot array from mapBindings, and slot 0 is the LinearLayout
 * root. With no variables or observed fields, rebinding only sets, tests and clears mDirtyFlags
 * under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszy.sjklj.kjdhhb.R;

public class ActivityFileTransferRecordBindingImpl extends ActivityFileTransferRecordBinding  {

    /**
     * Maps view ids to the slots the constructor reads. For example, rvTitle is in slot 4 and
     * rvList in slot 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.ivEdit, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.rvTitle, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.tvNotData, 6);
        sViewsWithIds.put(R.id.llBottom, 7);
        sViewsWithIds.put(R.id.tvSelectAll, 8);
        sViewsWithIds.put(R.id.tvDelete, 9);
    }

    public ActivityFileTransferRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityFileTransferRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rvList (slot 5) and rvTitle (slot 4) share one type. Swapping their slots would still
        // compile and run, but it would put each list in the other's field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (stark.common.basic.view.container.StkRecycleView) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (stark.common.basic.view.StkTextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes a flag write from one thread visible to a check on another.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so this only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll lowers the value to 0x1. Any non-zero
     * value means a rebind is pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
