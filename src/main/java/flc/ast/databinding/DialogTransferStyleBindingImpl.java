/*
 * Wires a transfer dialog's five option texts into DialogTransferStyleBinding using ids looked up
 * by mapBindings, with nothing to evaluate at bind time. The private constructor casts the array
 * slots into the parent's fields, registers itself on the root and marks itself dirty. The dirty
 * flag is guarded by the instance lock: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszy.sjklj.kjdhhb.R;

import stark.common.basic.view.StkTextView;

public class DialogTransferStyleBindingImpl extends DialogTransferStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices follow the layout's view order (picture 1 through contact 5), not the
        // alphabetical order of the parent's fields.
        sViewsWithIds.put(R.id.tvPicture, 1);
        sViewsWithIds.put(R.id.tvVideo, 2);
        sViewsWithIds.put(R.id.tvAudio, 3);
        sViewsWithIds.put(R.id.tvApp, 4);
        sViewsWithIds.put(R.id.tvContact, 5);
    }

    public DialogTransferStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogTransferStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because the parent's parameters are alphabetical, the slots are read out of order: tvApp
        // is slot 4, tvAudio 3, tvContact 5, tvPicture 1 and tvVideo 2.
        super(bindingComponent, root, 0
                , (StkTextView) bindings[4]
                , (StkTextView) bindings[3]
                , (StkTextView) bindings[5]
                , (StkTextView) bindings[1]
                , (StkTextView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One set bit marks the binding as pending until executeBindings resets it to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
