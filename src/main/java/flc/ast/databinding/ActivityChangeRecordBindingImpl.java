/*
 * Builds an ActivityChangeRecordBinding from an inflated root. mapBindings fills a nine-slot array
 * from viewIdMap, the private constructor casts slots 1 to 8 into the eight fields, and
 * invalidateAll leaves one rebind pending. Without variables or observed fields, executeBindings
 * only resets mDirtyFlags.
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

public class ActivityChangeRecordBindingImpl extends ActivityChangeRecordBinding {

    /**
     * For example, R.id.tvSelectAll maps to 7, so bindings[7] is passed as tvSelectAll. The
     * highest index, 8, fits within the size of 9 given to mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvBack, 1);
        viewIdMap.put(R.id.ivEdit, 2);
        viewIdMap.put(R.id.tvCancel, 3);
        viewIdMap.put(R.id.rvList, 4);
        viewIdMap.put(R.id.tvNotData, 5);
        viewIdMap.put(R.id.llBottom, 6);
        viewIdMap.put(R.id.tvSelectAll, 7);
        viewIdMap.put(R.id.tvDelete, 8);
    }

    public ActivityChangeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private ActivityChangeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[6]
            , (StkRecycleView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (StkTextView) bindings[8]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding once every field has been cast.
        setRootTag(root);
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
        // Returns false because the layout observes no fields; the constructor passed 0 as the
        // local field count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty flag; no view is written, since nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
