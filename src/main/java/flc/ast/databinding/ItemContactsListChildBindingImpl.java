/*
 * Binds a contact list child row, rooted in a LinearLayout, to the same five views as the plain
 * contact row: index character, name, phone, selector icon and background. mapBindings fills six
 * slots by id. The private constructor casts them into ItemContactsListChildBinding's constructor,
 * registers itself on the root and calls invalidateAll. The dirty flag is the only state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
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

public class ItemContactsListChildBindingImpl extends ItemContactsListChildBinding {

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

    public ItemContactsListChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids numbered 1 to 5 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemContactsListChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The selector icon from slot 4 leads because it is the parent's first view parameter; the
        // character, name and phone texts follow from slots 1 to 3.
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
            // Setting the flag before requestRebind means any check made before the rebind runs
            // reports pending work.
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
