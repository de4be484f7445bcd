/*
 * Binds the views of a layout that declares no variables onto the view fields of
 * DialogFragmentAppealBinding. The public constructor maps the view tree into a seven-slot array,
 * and the private one casts each slot and passes it to the superclass constructor. dirtyFlags is
 * shared by executeBindings, hasPendingBindings and invalidateAll under the instance lock. A
 * rebind only clears those flags, since no value is ever written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class AnnouncementFragmentBinding extends DialogFragmentAppealBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndices;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 1 to 6 are found by view id. Slot 0 is the root; it is not listed here, so
        // mapBindings fills it through the root's binding tag.
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.announcement_imageview, 1);
        viewIndices.put(R.id.main_textview, 2);
        viewIndices.put(R.id.sub_textview, 3);
        viewIndices.put(R.id.appeal_next_button, 4);
        viewIndices.put(R.id.progressView, 5);
        viewIndices.put(R.id.progressBarCircle, 6);
    }

    public AnnouncementFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIndices));
    }

    private AnnouncementFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not slot order: for
        // example slot 0, the root ConstraintLayout, is the fourth view argument.
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
                , (AppCompatButton) bindings[4]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[3]
        );
        this.appealContainer.setTag(null);
        // Links this binding to the root view so the data binding library can find the binding
        // from that view.
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it requests finds a fully built
        // binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags. The layout has no variables or expressions, so there is
            // nothing to write to any view.
            this.dirtyFlags = 0;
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
            // Overwrites any value, including the initial -1, with 1, so hasPendingBindings stays
            // true until the next executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        // This binding registers no observable fields, so no field change ever marks it dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
