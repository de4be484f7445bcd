/*
 * Concrete binding for the developer tools modal. It builds a 13-slot view array with mapBindings,
 * passes the right slot for each view to the base constructor, keeps the root ConstraintLayout,
 * and tracks a single dirty flag. Nothing is bound from data, so the flag only records that a
 * rebind is pending between invalidateAll() and executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * Binding for dev_tools_modal with no variables. onFieldChange always returns false, and executeBindings() only
 * clears the dirty flags.
 */
public class DevToolsModalBinding extends DevToolsModalBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout root;

    static {
        // These ids fill slots 1 to 12. Slot 0 is the root, cast to ConstraintLayout in the
        // private constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.modal_title, 2);
        sViewsWithIds.put(R.id.title_divider, 3);
        sViewsWithIds.put(R.id.api_proxy_enable, 4);
        sViewsWithIds.put(R.id.image_proxy_enable, 5);
        sViewsWithIds.put(R.id.server_label, 6);
        sViewsWithIds.put(R.id.server_input_area, 7);
        sViewsWithIds.put(R.id.server_value_textfield, 8);
        sViewsWithIds.put(R.id.port_label, 9);
        sViewsWithIds.put(R.id.port_input_area, 10);
        sViewsWithIds.put(R.id.port_value_textfield, 11);
        sViewsWithIds.put(R.id.save_and_restart_button, 12);
    }

    public DevToolsModalBinding(DataBindingComponent dataBindingComponent, View view) {
        // 13 slots cover index 0 plus the 12 ids listed above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private DevToolsModalBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order. For example,
        // the first view argument is slot 4 (api_proxy_enable) and the last is slot 3
        // (title_divider). Changing a slot number in the static block needs the matching index
        // changed here.
        super(dataBindingComponent, view, 0, (SwitchCompat) bindings[4], (View) bindings[1], (SwitchCompat) bindings[5], (TextView) bindings[2], (TextInputLayout) bindings[10], (TextView) bindings[9], (TextInputEditText) bindings[11], (AppCompatButton) bindings[12], (TextInputLayout) bindings[7], (TextView) bindings[6], (TextInputEditText) bindings[8], (View) bindings[3]);
        // Starts with every bit set. invalidateAll() just below replaces this with 1.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        // Clears the root's tag once it is held in root.
        constraintLayout.setTag(null);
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
        // The lock matches the writes in invalidateAll() and executeBindings(), so this read of
        // the flag is consistent with them.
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
