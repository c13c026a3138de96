/*
 * Builds an ActivityAudioManagerBinding from an inflated root. mapBindings fills a ten-slot array
 * through viewIdMap, the private constructor casts the slots into nine view fields, and
 * invalidateAll marks the binding dirty and requests a rebind. There are no variables or observed
 * fields, so executeBindings only clears mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszy.sjklj.kjdhhb.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAudioManagerBindingImpl extends ActivityAudioManagerBinding {

    /**
     * For example, R.id.tvDelete maps to 9, so bindings[9] is cast to StkTextView and passed as
     * tvDelete. The size of 10 given to mapBindings leaves room for index 9 as well as index 0.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvBack, 1);
        viewIdMap.put(R.id.ivEdit, 2);
        viewIdMap.put(R.id.tvCancel, 3);
        viewIdMap.put(R.id.rl_container1, 4);
        viewIdMap.put(R.id.rvList, 5);
        viewIdMap.put(R.id.tvNotData, 6);
        viewIdMap.put(R.id.llBottom, 7);
        viewIdMap.put(R.id.tvSelectAll, 8);
        viewIdMap.put(R.id.tvDelete, 9);
    }

    public ActivityAudioManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }
    private ActivityAudioManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[7]
            , (StkRelativeLayout) bindings[4]
            , (StkRecycleView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (StkTextView) bindings[9]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so mDirtyFlags drops from its all-ones initial value to 1 and a rebind is
        // requested.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This layout declares no variables; the id and value are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
