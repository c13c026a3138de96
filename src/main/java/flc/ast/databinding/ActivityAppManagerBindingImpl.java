/*
 * Builds an ActivityAppManagerBinding from an inflated root. mapBindings fills a ten-slot array
 * using viewIdMap, the private constructor casts the slots into the nine view fields, and
 * invalidateAll requests one rebind. The layout has no variables or observed fields, so
 * executeBindings only clears mDirtyFlags.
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

public class ActivityAppManagerBindingImpl extends ActivityAppManagerBinding {

    /**
     * Slot indices run from 1 to 9. For example, R.id.tvOutPut maps to 9, so bindings[9] is cast
     * to StkTextView and stored in tvOutPut. The array size of 10 passed to mapBindings has to
     * exceed the largest index.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvBack, 1);
        viewIdMap.put(R.id.ivRecord, 2);
        viewIdMap.put(R.id.ivEdit, 3);
        viewIdMap.put(R.id.tvCancel, 4);
        viewIdMap.put(R.id.rl_container1, 5);
        viewIdMap.put(R.id.rvList, 6);
        viewIdMap.put(R.id.tvNotData, 7);
        viewIdMap.put(R.id.llBottom, 8);
        viewIdMap.put(R.id.tvOutPut, 9);
    }

    public ActivityAppManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }
    private ActivityAppManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (StkRelativeLayout) bindings[5]
            , (StkRecycleView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[7]
            , (StkTextView) bindings[9]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding once the field casts are done, so the view can be mapped
        // back to this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock so that a call from another thread cannot
                // interleave with the clear in executeBindings. requestRebind is then called
                // outside the lock.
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
