/*
 * Binds the logout dialog layout, which has nothing to observe. The constructor maps ten views
 * into the superclass fields, and the dirty-flag methods only track whether a first binding pass
 * has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * Data binding for the logout dialog with no observed data. C never reports a change, and executeBindings() only
 * clears the flags.
 */
public class LogoutDialogBinding2 extends LogoutModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for indexes 1 to 9 of the mapBindings() array; index 0 has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.subMainLayout, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.imageBody, 4);
        sViewsWithIds.put(R.id.bodyText, 5);
        sViewsWithIds.put(R.id.buttonLogoutDialog, 6);
        sViewsWithIds.put(R.id.buttonCancel, 7);
        sViewsWithIds.put(R.id.imageBanner, 8);
        sViewsWithIds.put(R.id.closeButton, 9);
    }

    /**
     * Any nonzero value makes hasPendingBindings() report pending work. invalidateAll() in the constructor replaces this with
     * 1.
     */
    private long mDirtyFlags = -1L;

    public LogoutDialogBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Ten slots, indexes 0 to 9, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type at that index in the inflated layout, or construction
     * fails with ClassCastException.
     */
    private LogoutDialogBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observable slots, so no live data is ever registered and onFieldChange() has
        // nothing to route.
        super(bindingComponent, root, 0, (TextView) bindings[5], (AppCompatButton) bindings[7], (AppCompatButton) bindings[6], (View) bindings[9], (ConstraintLayout) bindings[2], (ImageView) bindings[8], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (TextView) bindings[3]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock that invalidateAll() and executeBindings() use to write
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit. It keeps hasPendingBindings() true until executeBindings() runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views. Clearing the bits is all that makes
     * hasPendingBindings() return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
