/*
 * Implements a binding for a card-list modal layout that binds no data. mapBindings walks the
 * inflated tree once and fills an array whose slot 0 is the root and whose slots 1 to 11 hold the
 * views listed in sViewsWithIds. The private constructor passes those slots to the superclass
 * fields, clears the root's tag, attaches the binding to the root and marks it dirty.
 * executeBindings then only resets the dirty flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class CardListModalBindingImpl extends SelectCardModalBinding {

    // Sequential views
    private final ConstraintLayout rootLayout;

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    // ID indicator per view
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the slot where mapBindings stores the view with that ID, and the
        // constructor reads the same numbers back as bindings[1] to bindings[11].
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.modal_title, 2);
        sViewsWithIds.put(R.id.title_divider, 3);
        sViewsWithIds.put(R.id.card_list_container, 4);
        sViewsWithIds.put(R.id.card_list, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.card_registration_option, 7);
        sViewsWithIds.put(R.id.card_registration_option_arrow, 8);
        sViewsWithIds.put(R.id.add_card_application_option, 9);
        sViewsWithIds.put(R.id.add_card_application_option_arrow, 10);
        sViewsWithIds.put(R.id.bottom_space, 11);
    }

    public CardListModalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 12 is one slot for the root at index 0 plus the 11 IDs in sViewsWithIds, so it
        // covers the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, sViewsWithIds));
    }
    private CardListModalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order:
        // bindings[9], the R.id.add_card_application_option view, comes first. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.legacy.widget.Space) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read the root's plain tag, so it is cleared here before
        // setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones field initializer runs before the constructor body, so this call
                // narrows the flags to the single bit 0x1; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
