/*
 * Implements the binding declared by PasscodeInputBinding. mapBindings fills six slots, the root
 * plus the five IDs in sViewsWithIds, and the private constructor hands them to the superclass
 * fields. setViewModel stores the BelnoNorViewModel, and executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class PasscodeBindingImpl extends PasscodeInputBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // ID indicator per view
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.passcodeTitle, 1);
        sViewsWithIds.put(R.id.passcodeDescription, 2);
        sViewsWithIds.put(R.id.passcodeInputArea, 3);
        sViewsWithIds.put(R.id.passcodeInput, 4);
        sViewsWithIds.put(R.id.passcodeForgot, 5);
    }

    public PasscodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the root at slot 0 plus slots 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PasscodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root. Slot 4 comes before slot 3 because arguments follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the plain tag that mapBindings read, before setRootTag attaches this binding to
        // the root.
        this.passcodeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setViewModel(jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel ViewModel) {
        // Stores the model in the inherited mViewModel field.
        this.mViewModel = ViewModel;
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
                // Replaces the all-ones field initializer with bit 0x2. This keeps
                // hasPendingBindings true until executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Its variables are set through the typed setters only.
        return false;
    }
}
