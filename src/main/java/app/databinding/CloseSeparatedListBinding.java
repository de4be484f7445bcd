/*
 * Binds a layout holding a close button, a separator line and a RecyclerView to the fields of
 * FragmentCampaignSortModalBinding. On a rebind it passes that list to
 * ViewBindingsKt.setHasFixedSize with true. The public constructor maps the view tree into four
 * slots, and the private one hands them to the superclass. dirtyFlags, guarded by the instance
 * lock, tells executeBindings whether that call is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import ui.binding.ViewBindingsKt;

public class CloseSeparatedListBinding extends FragmentCampaignSortModalBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndices;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // Only slots 2 and 3 are found by id. Slot 0 (the root) and slot 1 (the list) are not
        // listed here, so mapBindings fills them through binding tags.
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.closeButton, 2);
        viewIndices.put(R.id.separateLine, 3);
    }

    public CloseSeparatedListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndices));
    }

    private CloseSeparatedListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (View) bindings[3]
                , (RecyclerView) bindings[1]
        );
        // The root is not among the views passed to the superclass, so this class keeps its own
        // reference.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock. An invalidateAll that runs
            // after this block sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0 is set both by the initial -1 and by invalidateAll. For example, flags of 1 make
        // the call, and flags of 0 from an already-executed pass skip it.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingsKt.setHasFixedSize(this.sortList, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag that executeBindings tests.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
