/*
 * Binds a layout that has no variables. The root ConstraintLayout and a RecyclerView are collected
 * into two slots and handed to the superclass. The only state kept here is a dirty flag, which
 * marks a rebind as pending until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class CampaignEnteredBinding extends CampaignEnteredFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1 is ever set, so any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.campaignEnteredRecyclerView, 0x1);
    }

    public CampaignEnteredBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: mapBindings puts the root ConstraintLayout in slot 0 and the RecyclerView,
        // found through sViewsWithIds, in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x2, sIncludes, sViewsWithIds));
    }

    private CampaignEnteredBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // returns false for every id.
        super(bindingComponent, root, 0x0
                , (ConstraintLayout) objects[0x0]
                , (RecyclerView) objects[0x1]);
        this.mDirtyFlags = -1L;
        this.campaignContainer.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a pass only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x1 so hasPendingBindings() reports pending until executeBindings() runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
