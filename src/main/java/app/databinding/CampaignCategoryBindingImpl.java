/*
 * Binds a layout that declares no variables, so nothing is ever pushed into its views. The
 * constructor hands the ten mapped views, by array slot, to the superclass fields. The dirty-flag
 * methods only record whether a rebind has been requested. Construction ends in invalidateAll,
 * which marks the binding dirty and schedules executeBindings, and executeBindings only clears
 * that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.campaign.view.custom.CampaignCategoryScrollView;

public class CampaignCategoryBindingImpl extends FragmentCampaignHeaderCellBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root view, passed on
     * as headerLayout, which is why the numbering here starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a rebind is pending; starting at -1 makes a new binding report pending work
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.campaignCategoryScrollView, 1);
        sViewsWithIds.put(R.id.campaignCategoryRecyclerView, 2);
        sViewsWithIds.put(R.id.campaignNotEnteredMiddleAreaConstraintLayout, 3);
        sViewsWithIds.put(R.id.campaignExplanationInfoImageView, 4);
        sViewsWithIds.put(R.id.campaignExplanationTextView, 5);
        sViewsWithIds.put(R.id.campaignSortImageHelperLayer, 6);
        sViewsWithIds.put(R.id.campaignSortImage, 7);
        sViewsWithIds.put(R.id.campaignSwitchImageHelperLayer, 8);
        sViewsWithIds.put(R.id.campaignSwitchImage, 9);
    }

    public CampaignCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 10 covers slot 0 plus the nine ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CampaignCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (CampaignCategoryScrollView) bindings[1], (ImageView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[3], (ImageView) bindings[7], (Layer) bindings[6], (ImageView) bindings[9], (Layer) bindings[8]);
        // headerLayout is bindings[0]; its tag is cleared, and setRootTag then records this
        // binding on root.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
