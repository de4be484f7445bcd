/*
 * Binds a modal whose title text follows a LiveData of String from MelreNiaServiceViewModel and
 * whose service list is set to a fixed size on full invalidation. Setting the view model, or a
 * change in the title LiveData, ORs a bit into dirtyFlags under the instance lock and requests a
 * rebind. executeBindings then snapshots and clears the flags, moves the observer onto the model's
 * current title LiveData and writes the title. Bit 1 is the title LiveData (local field 0), 2 the
 * view model and 4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ViewBindingsKt;
import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.MelreNiaServiceViewModel;

public class MelreNiaBinding extends MelreNiaModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 3 and 4 are views without expressions, found by id; slots 0 to 2 come from the
     * layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.close_button, 3);
        viewIdToIndex.put(R.id.separate_line, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 4. Every later
     * access holds the instance lock.
     */
    private long dirtyFlags = -1L;

    public MelreNiaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdToIndex));
    }

    private MelreNiaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the count of local observable fields: only the title LiveData, registered as
        // field 0.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (RecyclerView) bindings[2], (View) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceList.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-value change (BR._all) of the title LiveData sets bit 1 and returns true; other
     * ids return false.
     */
    private boolean onChangeStatusData(LiveData ignore, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeStatusData((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MelreNiaServiceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {

            // Bit 2 falls in mask 7 but not in 4, so the next pass re-reads the title from the new
            // model and skips the fixed-size call.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String statusTitle = null;
        MelreNiaServiceViewModel viewModel = this.mViewModel;

        // 7 covers bits 1, 2 and 4. With a null view model the registration is cleared and the
        // title is written as null.
        if ((dirtyFlags & 7L) != 0) {
            LiveData<String> statusTitleLiveData = null;
            if (viewModel != null) {
                statusTitleLiveData = viewModel.getTitle();
            }
            updateLiveDataRegistration(0, statusTitleLiveData);
            statusTitle = statusTitleLiveData != null ? statusTitleLiveData.getValue() : null;
        }
        // Only bit 4, set solely by invalidateAll, reaches this, so setHasFixedSize runs on the
        // first pass and after later full invalidations, never on a title or model change alone.
        if ((dirtyFlags & 4L) != 0) {
            ViewBindingsKt.setHasFixedSize(serviceList, true);
        }

        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(title, statusTitle);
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
            // Assigns 4 rather than ORing: 4 is in mask 7, so the next pass already covers what
            // bits 1 and 2 would trigger.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            setViewModel((MelreNiaServiceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
