/*
 * Abstract base for the data binding of the passcode input layout. It holds six views, from the
 * container to the error text, and a BelnoNorViewModel that subclasses receive through
 * setViewModel(). Both static inflate() methods end in ViewDataBinding.inflateInternal() with the
 * layout id, which returns the binding created for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel;

public abstract class PasscodeInputBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout passcodeContainer;

    @NonNull
    public final TextView passcodeTitle;

    @NonNull
    public final TextView passcodeDescription;

    @NonNull
    public final TextInputEditText passcodeInput;

    @NonNull
    public final TextInputLayout passcodeInputLayout;

    @NonNull
    public final TextView passcodeError;

    /**
     * Written by subclass implementations of setViewModel(); it stays null until one of them runs.
     */
    protected BelnoNorViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable fields the
     * concrete subclass tracks.
     */
    protected PasscodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout passcodeContainer, TextView passcodeTitle,
                                   TextView passcodeDescription, TextInputEditText passcodeInput,
                                   TextInputLayout passcodeInputLayout, TextView passcodeError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passcodeContainer = passcodeContainer;
        this.passcodeTitle = passcodeTitle;
        this.passcodeDescription = passcodeDescription;
        this.passcodeInput = passcodeInput;
        this.passcodeInputLayout = passcodeInputLayout;
        this.passcodeError = passcodeError;
    }

    public abstract void setViewModel(@Nullable BelnoNorViewModel viewModel);

    /**
     * Calls DataBindingUtil.getDefaultComponent() first, then delegates with a null component.
     */
    @NonNull
    public static PasscodeInputBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * component is passed through unchanged, and attachToParent goes to inflation itself rather
     * than to a separate addView() call.
     */
    @NonNull
    public static PasscodeInputBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent,
                                               @Nullable Object component) {
        // The result is cast, so the layout must produce a PasscodeInputBinding; otherwise a
        // ClassCastException follows.
        return (PasscodeInputBinding)ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_passcode_input, parent, attachToParent, component);
    }
}
