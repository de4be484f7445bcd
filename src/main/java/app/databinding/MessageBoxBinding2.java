/*
 * Tracks in mDirtyFlags why a rebind is needed: bit 0x1 when the observed LiveData changes, 0x2
 * when a new view model is set, and 0x4 on invalidateAll. setViewModel sets its bit and requests a
 * rebind, while onFieldChange sets its bit and returns true. executeBindings takes and clears the
 * flags under the lock, then reads the state and applies it. The constructor maps the root's views
 * into 13 slots, passes most of them to the superclass and calls invalidateAll so the first bind
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.viewmodel.MessageBoxViewModel;

import ui.binding.ViewBindingsKt;

/**
 * Concrete binding that shows contentLayout according to viewModel.readCompleteState, set through
 * setViewModel.
 */
public class MessageBoxBinding2 extends FragmentMessageBoxPlaceholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the 13-entry bindings array, covering slots 4 to 12. Slots
     * 0 to 3 are not listed, and the constructor clears their tags after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.campaignErrorImportantLayout, 4);
        sViewsWithIds.put(R.id.campaignImportantLayout, 5);
        sViewsWithIds.put(R.id.failureText, 6);
        sViewsWithIds.put(R.id.layoutNoMessage, 7);
        sViewsWithIds.put(R.id.noMessageImage, 8);
        sViewsWithIds.put(R.id.noMessageText, 9);
        sViewsWithIds.put(R.id.mainNestedScrollView, 10);
        sViewsWithIds.put(R.id.mainContainerLayout, 11);
        sViewsWithIds.put(R.id.messageBoxRecyclerView, 12);
    }

    /**
     * The flags start with every bit set, so hasPendingBindings reports true until the
     * constructor's invalidateAll narrows them to 0x4 and a later executeBindings clears them.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout containerLayout;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final RelativeLayout mboundView2;

    public MessageBoxBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one slot for each index from 0 to 12 read by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MessageBoxBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, later holds the readCompleteState LiveData. Slots 4 and 5
        // are bound as GiftIconBinding only when present, so those fields can be null.
        super(bindingComponent, root, 1
                , bindings[4] != null ? GiftIconBinding.bind((View) bindings[4]) : null
                , bindings[5] != null ? GiftIconBinding.bind((View) bindings[5]) : null
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[11]
                , (NestedScrollView) bindings[10]
                , (RecyclerView) bindings[12]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
        );
        // contentLayout is the superclass field filled from slot 1 in the super call above.
        contentLayout.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (RelativeLayout) bindings[2];
        mboundView2.setTag(null);
        containerLayout = (ConstraintLayout) bindings[3];
        containerLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies the current state; with
        // no view model yet, that state is a false flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending 0x1 or 0x2 bits are replaced. Nothing is
            // lost, because executeBindings treats all three bits alike.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MessageBoxViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // The field is set before the flag, so executeBindings, which reads this.viewModel
            // after taking the flags, sees the new value.
            mDirtyFlags |= 0x2L;
        }
        // 3 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLifecycleOwner((LiveData) object
                        , fieldId);
        }
        return false;
    }

    /**
     * Only a change reported as BR._all counts; any other field id returns false and leaves the
     * flags untouched. Returning true tells the superclass that a rebind is needed.
     */
    private boolean onChangeLifecycleOwner(LiveData LifecycleOwner
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that arrives during binding sets fresh bits
            // and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        Boolean viewModelReadCompleteStateGetValue = null;
        MessageBoxViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelReadCompleteState = null;
        boolean viewModelReadCompleteStateGetValueBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.readCompleteState
                viewModelReadCompleteState = viewModel.getReadCompleteState();
            }
            // Keeps slot 0 observing the LiveData just read, or null when there is no view model,
            // so onFieldChange case 0 follows the current view model.
            updateLiveDataRegistration(0, viewModelReadCompleteState);


            if (viewModelReadCompleteState != null) {
                // read viewModel.readCompleteState.getValue()
                viewModelReadCompleteStateGetValue = viewModelReadCompleteState.getValue();
            }


            // safeUnbox maps a null value to false. For example, a view model whose state holds
            // null, or no view model at all, gives false.
            viewModelReadCompleteStateGetValueBoolean = ViewDataBinding.safeUnbox(viewModelReadCompleteStateGetValue);
        }
        // This uses the same mask as above, so any of the three reasons reapplies the flag. With
        // dirtyFlags 0x1 from a LiveData update, both blocks run.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingsKt.setVisibilityFlag(this.contentLayout, viewModelReadCompleteStateGetValueBoolean);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 3) {
            setViewModel((MessageBoxViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
