/*
 * Maps a FrameLayout-rooted fragment layout onto FragmentManagerBinding's ten fields, with no
 * variables to bind. mapBindings collects the views into eleven slots by id. The private
 * constructor casts them in the parent's parameter order, attaches the binding to the root and
 * calls invalidateAll. invalidateAll sets the dirty flag and asks for a rebind, and
 * executeBindings answers by only clearing the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszy.sjklj.kjdhhb.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentManagerBindingImpl extends FragmentManagerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices follow the layout's view order, from llBg at 1 to rl_container5 at 10.
        sViewsWithIds.put(R.id.llBg, 1);
        sViewsWithIds.put(R.id.tvUse, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.rl_container1, 4);
        sViewsWithIds.put(R.id.flPic, 5);
        sViewsWithIds.put(R.id.flVideo, 6);
        sViewsWithIds.put(R.id.flAudio, 7);
        sViewsWithIds.put(R.id.flDoc, 8);
        sViewsWithIds.put(R.id.flApp, 9);
        sViewsWithIds.put(R.id.rl_container5, 10);
    }

    public FragmentManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters are alphabetical, so slots are read out of order. For example,
        // flApp is slot 9, flAudio 7, flDoc 8, flPic 5 and flVideo 6.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[9]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[6]
                , (LinearLayout) bindings[1]
                , (StkRelativeLayout) bindings[4]
                , (StkRelativeLayout) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices since the layout has no variables; any nonzero value means a rebind
            // is pending.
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
        // There are no expressions to evaluate, so executing the bindings amounts to resetting the
        // flag that hasPendingBindings checks.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
