/*
 * Binds the sort modal layout to RevolvingSortModalBinding, a layout with no variables. The
 * constructor maps four ids into a five-slot array, passes the close button, title, list and
 * divider to the superclass, and keeps the root ConstraintLayout itself. It then tags the root and
 * calls invalidateAll. executeBindings only clears the dirty flags, and setVariable rejects every
 * id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class RevolvingSortBinding extends RevolvingSortModalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these four ids take slots 1 to 4. That is why 5 is passed to
        // mapBindings.
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.modalTitle, 2);
        sViewsWithIds.put(R.id.titleDivider, 3);
        sViewsWithIds.put(R.id.revolvingSortList, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RevolvingSortBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RevolvingSortBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (View) bindings[3]
            );
        // The superclass has no field for the root, so this class keeps it as mboundView0. Its tag
        // is cleared before setRootTag tags the root with this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag. It stays set, and hasPendingBindings reports true, until
                // executeBindings clears it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
