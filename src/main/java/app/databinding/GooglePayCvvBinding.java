/*
 * Binds a CVV entry screen to its view model: the text in inputField flows both ways with the view
 * model's CVV live data, and the view model's enabled live data sets submitButton's enabled state.
 * Changes to observed live data and calls to setGooglePayCvvViewModel() only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings() later takes and clears those bits under the
 * object lock and rewrites only the views whose inputs changed. Edits in inputField are copied
 * into the CVV live data by mCvvTextWatcher, and mCallback is built around this binding's
 * onPositionTextChanged(), which asks the view model to update the button state.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayCvvValidateViewModel;
import ui.listeners.IndexedTextWatcher;

public class GooglePayCvvBinding extends GooglePayCvvValidateBinding implements IndexedTextWatcher.TextChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to indexes 3 to 8 of the array from mapBindings(). Indexes 0 to 2 have no
     * entry here and hold the ScrollView, TextInputEditText and AppCompatButton passed to the
     * superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.google_pay_cvv_description, 3);
        sViewsWithIds.put(R.id.google_pay_cvv_card_number_area, 4);
        sViewsWithIds.put(R.id.google_pay_cvv_card_number_explanation, 5);
        sViewsWithIds.put(R.id.google_pay_cvv_card_number, 6);
        sViewsWithIds.put(R.id.google_pay_cvv_image, 7);
        sViewsWithIds.put(R.id.google_pay_validate_cvv_area, 8);
    }

    // Bit 1: cvv live data, bit 2: enabled live data, bit 4: view model, bit 8: full rebind.
    private long mDirtyFlags = -1L;

    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback;
    private InverseBindingListener mCvvTextWatcher;

    public GooglePayCvvBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GooglePayCvvBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 2 observable slots, matching ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2, (TextView) bindings[6], (LinearLayout) bindings[4], (TextView) bindings[5],
                (TextView) bindings[3], (ImageView) bindings[7], (AppCompatButton) bindings[2],
                (TextInputEditText) bindings[1], (TextInputLayout) bindings[8], (ScrollView) bindings[0]);
        // Reverse half of the two-way binding. It reads inputField's text and stores it in the
        // view model's CVV live data; with no view model or a null live data, the edit is not
        // stored.
        this.mCvvTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String cvv = TextViewBindingAdapter.getTextString(inputField);
                final GooglePayCvvValidateViewModel viewModel = googlePayCvvViewModel;
                if (viewModel != null) {
                    final MutableLiveData cvvLiveData = viewModel.getCvvLiveData();
                    if (cvvLiveData != null) {
                        cvvLiveData.setValue(cvv);
                    }
                }
            }
        };
        this.submitButton.setTag(null);
        this.inputField.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        this.mCallback = new IndexedTextWatcher(this, 1);
        // Sets the full-rebind bit only after mCallback and mCvvTextWatcher exist, because that
        // bit makes executeBindings() hand both to inputField.
        invalidateAll();
    }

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
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Routes a change from observable slot 0 or 1 to its handler. Any other slot id returns false,
     * so the base class schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeCvvLiveData((LiveData) object, fieldId);
                break;
            case 1:
                result = onChangeEnabledLiveData((LiveData) object, fieldId);
                break;
        }
        return result;
    }

    /**
     * Slot 0 holds the live data that executeBindings() registers from getCvvLiveData(). A
     * whole-object change sets bit 1, which masks 0xD and 0xF pick up to rewrite inputField's
     * text.
     */
    private boolean onChangeCvvLiveData(final LiveData object, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds getButtonEnabled(). Its bit 2 is read only by masks 0xE and 0xF, so only the
     * button's enabled state is recomputed.
     */
    private boolean onChangeEnabledLiveData(final LiveData object, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 lies in both 0xD and 0xE, so the next pass re-reads both live data objects and moves
     * both slot registrations onto the new view model.
     */
    @Override
    public void setGooglePayCvvViewModel(@Nullable final GooglePayCvvValidateViewModel viewModel) {
        this.googlePayCvvViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onPositionTextChanged(final int callbackId, final Editable editable) {
        final GooglePayCvvValidateViewModel viewModel = this.googlePayCvvViewModel;
        if (viewModel != null) {
            viewModel.updateButtonState();
        }
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags to zero under the lock means a change that arrives mid-pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final GooglePayCvvValidateViewModel viewModel = this.googlePayCvvViewModel;
        final long boundFlags = dirtyFlags & 0xFL;
        boolean buttonEnabledState = false;
        String cvvNumber = null;
        // Worked case: only the CVV live data changed, so dirtyFlags is 1. Since 1 & 0xD is
        // nonzero, the text is read; since 1 & 0xE is 0, the block breaks out before the button's
        // live data is touched, and submitButton is left as it is.
        evaluate:
        {
            if (boundFlags != 0L) {
                final long cvvFlags = dirtyFlags & 0xDL;
                Object cvvValue = null;
                if (cvvFlags != 0L) {
                    LiveData<String> cvvLiveData = null;
                    if (viewModel != null) {
                        cvvLiveData = viewModel.getCvvLiveData();
                    }
                    // Registers or replaces the observer in slot 0, or drops it when cvvLiveData
                    // is null. It runs each time this value is recomputed, so the slot tracks the
                    // current view model.
                    this.updateLiveDataRegistration(0, cvvLiveData);
                    if (cvvLiveData != null) {
                        cvvValue = cvvLiveData.getValue();
                    }
                    cvvNumber = (String) cvvValue;
                }
                if ((dirtyFlags & 0xEL) == 0x0L) {
                    break evaluate;
                }
                LiveData<Boolean> buttonEnabled = null;
                if (viewModel != null) {
                    buttonEnabled = viewModel.getButtonEnabled();
                }
                this.updateLiveDataRegistration(1, buttonEnabled);
                // safeUnbox turns a missing live data or a null value into false, which leaves the
                // button disabled.
                buttonEnabledState = ViewDataBinding.safeUnbox(buttonEnabled != null ? buttonEnabled.getValue() : null);
            } else {
                cvvNumber = null;
            }
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            this.submitButton.setEnabled(buttonEnabledState);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.inputField, cvvNumber);
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            // The text callbacks are handed to inputField only under the full-rebind bit, so once
            // per invalidateAll() and not on every data change.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, this.mCallback, this.mCvvTextWatcher);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Its variables are set through the typed setters only.
        return false;
    }
}
