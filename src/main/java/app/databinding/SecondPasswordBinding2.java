/*
 * Binds the second-password screen to SecondPasswordViewModel. passwordInput's text flows both
 * ways with the view model's input text live data, and the empty-state live data sets
 * confirmButton's enabled state. Changes to live data and calls to setViewModel() only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings() takes and clears those bits under the lock
 * and rewrites only the views whose inputs changed. mPasswordTextWatcher copies each edit into the
 * input text live data, and mCallback is built around onPositionTextChanged(), which asks the view
 * model to validate the input.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.SecondPasswordViewModel;
import ui.listeners.IndexedTextWatcher;

/**
 * Data binding for the second password screen with two-way binding on passwordInput. executeBindings() registers
 * the input text live data in slot 0 and the empty-state live data in slot 1.
 */
public class SecondPasswordBinding2 extends SecondPasswordBinding implements IndexedTextWatcher.TextChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for indexes 3 to 10 of the mapBindings() array. Indexes 0 to 2 have no entry here and
     * hold the ScrollView, TextInputEditText and AppCompatButton passed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.secondPwdScreenWarningLayout, 4);
        sViewsWithIds.put(R.id.secondPwdScreenWarningImageView, 5);
        sViewsWithIds.put(R.id.secondPwdScreenWarningTextView, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.textInputLayout, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.loginLoading, 10);
    }

    // Bit 1: input text live data, bit 2: empty state live data, bit 4: view model, bit 8: full rebind.
    private long mDirtyFlags = -1L;

    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback;
    private InverseBindingListener mPasswordTextWatcher;

    public SecondPasswordBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SecondPasswordBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 2 observable slots, matching ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2, (ScrollView) bindings[0], (ImageView) bindings[3], (ProgressBar) bindings[10], (AppCompatButton) bindings[2], (ImageView) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[6], (TextInputEditText) bindings[1], (TextInputLayout) bindings[8], (TextView) bindings[7], (TextView) bindings[9]);
        // Reverse half of the two-way binding. It copies passwordInput's text into the view
        // model's input text live data; with no view model or a null live data, the edit is not
        // stored.
        this.mPasswordTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String password = TextViewBindingAdapter.getTextString(passwordInput);
                final SecondPasswordViewModel viewModel = SecondPasswordBinding2.this.viewModel;
                if (viewModel != null) {
                    final MutableLiveData inputText = viewModel.getInputText();
                    if (inputText != null) {
                        inputText.setValue(password);
                    }
                }
            }
        };
        this.scrollView.setTag(null);
        this.confirmButton.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        // Callback id 1, which onPositionTextChanged() does not check.
        this.mCallback = new IndexedTextWatcher(this, 1);
        // Sets the full-rebind bit only after mCallback and mPasswordTextWatcher exist, because
        // that bit makes executeBindings() hand both to passwordInput.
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
     * executeBindings() registers getInputText() in slot 0 and getEmptyState() in slot 1. A change
     * in slot 0 sets bit 1 and a change in slot 1 sets bit 2; any other id returns false and
     * causes no rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeLoadingLiveData((LiveData) object, fieldId);
                break;
            case 1:
                result = onChangePasswordLiveData((LiveData) object, fieldId);
                break;
        }
        return result;
    }

    /**
     * Marks bit 1, the input text bit, when the slot-0 live data reports a whole-object change;
     * other field ids are not counted.
     */
    private boolean onChangeLoadingLiveData(final LiveData object, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 2, which only masks 0xE and 0xF read, so just confirmButton's enabled state is
     * recomputed.
     */
    private boolean onChangePasswordLiveData(final LiveData object, final int fieldId) {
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
    public void setViewModel(@Nullable final SecondPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onPositionTextChanged(final int callbackId, final Editable editable) {
        final SecondPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.validateInput();
        }
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags to zero under the lock means a change that arrives mid-pass sets new
        // bits and leads to another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SecondPasswordViewModel viewModel = this.viewModel;
        final long boundFlags = dirtyFlags & 0xFL;
        boolean emptyState = false;
        String textPass = null;
        // Worked case: after setViewModel(), dirtyFlags is 4. Both 4 & 0xD and 4 & 0xE are
        // nonzero, so both values are read and both views are written. Because 4 & 0x8 is 0, the
        // text callbacks are not handed over again.
        evaluate:
        {
            if (boundFlags != 0L) {
                final long inputFlags = dirtyFlags & 0xDL;
                Object inputValue = null;
                if (inputFlags != 0L) {
                    LiveData<String> inputText = null;
                    if (viewModel != null) {
                        inputText = viewModel.getInputText();
                    }
                    this.updateLiveDataRegistration(0, inputText);
                    if (inputText != null) {
                        inputValue = inputText.getValue();
                    }
                    textPass = (String) inputValue;
                }
                if ((dirtyFlags & 0xEL) == 0x0L) {
                    break evaluate;
                }
                LiveData<Boolean> emptyStateData = null;
                if (viewModel != null) {
                    emptyStateData = viewModel.getEmptyState();
                }
                this.updateLiveDataRegistration(1, emptyStateData);
                // A null live data or a null value unboxes to false, so confirmButton stays
                // disabled until the view model supplies true.
                emptyState = ViewDataBinding.safeUnbox(emptyStateData != null ? emptyStateData.getValue() : null);
            } else {
                textPass = null;
            }
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            this.confirmButton.setEnabled(emptyState);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            // When only the empty state changed, dirtyFlags is 2 and 2 & 0xD is 0, so the text
            // being typed is not written back into passwordInput.
            TextViewBindingAdapter.setText(this.passwordInput, textPass);
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            // The text callbacks are handed to passwordInput only under the full-rebind bit, so
            // once per invalidateAll().
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, this.mCallback, this.mPasswordTextWatcher);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Its variables are set through the typed setters only.
        return false;
    }
}
