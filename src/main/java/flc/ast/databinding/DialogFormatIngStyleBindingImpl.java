/*
 * Gives a dialog layout typed access to its title, description, seek bar and count text, with no
 * variables or expressions to evaluate. The public constructor collects the views into an array
 * through mapBindings. The private constructor casts each slot, hands the views to the parent, and
 * then calls invalidateAll to mark the binding dirty and request a rebind. executeBindings only
 * clears the dirty flag that hasPendingBindings reports.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszy.sjklj.kjdhhb.R;

public class DialogFormatIngStyleBindingImpl extends DialogFormatIngStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the array mapBindings fills. Slot 0 is the root, so these
        // four ids need an array of 5.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDesc, 2);
        sViewsWithIds.put(R.id.sbProgress, 3);
        sViewsWithIds.put(R.id.tvCount, 4);
    }

    public DialogFormatIngStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogFormatIngStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. Each cast must match the view stored at
        // its index; for example, slot 3 holds the SeekBar found under R.id.sbProgress.
        super(bindingComponent, root, 0
                , (SeekBar) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the layout has no variables. Any nonzero value counts
            // as a pending binding.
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
