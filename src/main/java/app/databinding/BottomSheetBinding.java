/*
 * Binds the bottom sheet layout by mapping the root ConstraintLayout, a close ImageView, a
 * separator View and a RecyclerView into fields, and keeps a dirty-flag word that decides when its
 * one binding step runs. The constructors end by calling invalidateAll(), which sets flag 1 and
 * asks for a rebind. executeBindings() then reads and clears the flags under the object's lock,
 * and if flag 1 was set it passes true to setHasFixedSize for the recycler view. Every read and
 * write of the flags happens inside synchronized (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ViewBindingsKt;
import jp.co.valvilio.kc.rakutencardapp.android.R;

public class BottomSheetBinding extends StatementDetailSortModalBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the close button and separator line ids to slots 2 and 3 of the array that mapBindings
     * fills. Slot 0 holds the root and slot 1 the recycler view, as the casts in the private
     * constructor show.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout root;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.separateLine, 3);
    }

    public BottomSheetBinding(DataBindingComponent dataBindingComponent, View view) {
        // Requests 4 slots, one for each index 0 to 3 that the private constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private BottomSheetBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (View) bindings[3], (RecyclerView) bindings[1]);
        // -1 marks every bit dirty. invalidateAll() below narrows this to 1 at once.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        // The root and the recycler view both have their tags cleared once they are held in
        // fields.
        constraintLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under the lock, so a concurrent invalidateAll() is either seen in this pass or
            // kept for the next.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flag 1 is set by a full invalidation
        if ((dirtyFlags & 1) != 0) {
            ViewBindingsKt.setHasFixedSize(this.recyclerView, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
