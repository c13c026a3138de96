/*
 * Binds a contact list row, rooted in a LinearLayout, to its index character, name, phone,
 * selector icon and background view, with no variables to evaluate. mapBindings gathers the views
 * into six slots by id. The private constructor casts them into ItemContactsListBinding's
 * constructor and attaches itself to the root. It then calls invalidateAll, which sets the dirty
 * flag that executeBindings later clears.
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

public class ItemContactsListBindingImpl extends ItemContactsListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvChar, 1);
        sViewsWithIds.put(R.id.tvMailListName, 2);
        sViewsWithIds.put(R.id.tvMailListPhone, 3);
        sViewsWithIds.put(R.id.ivMailListSelector, 4);
        sViewsWithIds.put(R.id.vBg, 5);
    }

    public ItemContactsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and tvChar, tvMailListName, tvMailListPhone, ivMailListSelector
        // and vBg at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemContactsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the selector icon from slot 4 comes first
        // and the background view from slot 5 comes last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, and hasPendingBindings reads it under the same lock.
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
