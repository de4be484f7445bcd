/*
 * Binds a layout whose ConstraintLayout root holds seventeen views found by id, and passes those
 * views to the superclass constructor. The layout declares no variables and no expressions, so the
 * only state is one dirty flag. The public constructor calls mapBindings to walk the view tree
 * into an 18-slot array, and the private constructor then reads the slots by index. invalidateAll
 * marks the binding dirty and schedules a pass, executeBindings clears the flag, and
 * hasPendingBindings reports whether that pass is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BankRegistrationBinding extends BankInfoModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids start at 1. Any number changed here must match the index the private
     * constructor reads for that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.closeButton, 1);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.separateLine, 2);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.content_space, 3);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bank_icon, 4);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bankRegisterStatus, 5);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.pay_date_title, 6);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.pay_date, 7);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bank_info_container, 8);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bank_name, 9);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bank_brand, 10);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bank_type, 11);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bankAccountNumber, 12);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.change_button, 13);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.promotion_container, 14);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.promotion_text, 15);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.promotion_arrow, 16);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bottom_banner, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public BankRegistrationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 covers slot 0 for the root plus the ids mapped to 1 through 17, so it must
        // stay one above the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BankRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. For
        // example, bankAccountNumber is mapped to 12, so bindings[12] goes first. The 0 means no
        // observed fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (androidx.legacy.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is only needed while mapBindings reads the tree, so it is cleared
        // once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Comes last so that every field is assigned before the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // No field ids are ever registered, so the switch has no cases and every change is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to views, so the pass only clears the flags, under
            // the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
