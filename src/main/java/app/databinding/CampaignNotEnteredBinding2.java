/*
 * Binds the campaign-not-entered layout, whose root ConstraintLayout sits in slot 0 and whose
 * RecyclerView sits in slot 1 of the array from mapBindings. Its dirty-flag word only tracks
 * whether a rebind is pending. invalidateAll() sets it to 1 and schedules a rebind, and
 * executeBindings() resets it to 0, both under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * Binding with no variables. onFieldChange always returns false, and executeBindings() only clears the dirty
 * flags.
 */
public class CampaignNotEnteredBinding2 extends CampaignNotEnteredBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The recycler view id goes to slot 1. The root is not listed here and takes slot 0.
        sparseIntArray.put(R.id.campaignNotEnteredRecyclerView, 1);
    }

    public CampaignNotEnteredBinding2(DataBindingComponent dataBindingComponent, View view) {
        // 2 is the slot count, covering indexes 0 and 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private CampaignNotEnteredBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1;
        this.campaignLayout.setTag(null);
        setRootTag(view);
        // Sets the flags to 1, so hasPendingBindings() reports pending work until executeBindings() runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from invalidateAll() until the next executeBindings(). The lock keeps this
        // read consistent with those writes.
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
