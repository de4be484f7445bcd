/*
 * Abstract data binding for the OTP validation layout (fragment_google_pay_otp_validate). A
 * concrete subclass receives the inflated views and passes them up through the constructor into
 * eleven public final fields, and it implements setViewModel to fill the protected viewModel slot.
 * Both static inflate methods end in ViewDataBinding.inflateInternal with the same fixed layout
 * resource, and the result is returned typed as this abstract class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayOtpValidateViewModel;

public abstract class FragmentGooglePayOtpValidateBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText otpInput;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView infoImage;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final TextView resendText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final TextInputLayout otpLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Stays null until the subclass's setViewModel stores a value, because nothing in this class
     * assigns it.
     */
    protected GooglePayOtpValidateViewModel viewModel;

    /**
     * Only subclasses call this. Each view argument is stored as given, and _localFieldCount tells
     * the base class how many observable slots the subclass will register.
     */
    protected FragmentGooglePayOtpValidateBinding(Object _bindingComponent,
                                                  View _root,
                                                  int _localFieldCount,
                                                  TextInputEditText otpInput,
                                                  LinearLayout contentLayout,
                                                  ImageView backImage,
                                                  TextView titleText,
                                                  ImageView infoImage,
                                                  AppCompatButton submitButton,
                                                  TextView resendText,
                                                  TextView messageText,
                                                  AppCompatButton cancelButton,
                                                  TextInputLayout otpLayout,
                                                  ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otpInput = otpInput;
        this.contentLayout = contentLayout;
        this.backImage = backImage;
        this.titleText = titleText;
        this.infoImage = infoImage;
        this.submitButton = submitButton;
        this.resendText = resendText;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.otpLayout = otpLayout;
        this.scrollView = scrollView;
    }

    /**
     * A convenience overload whose result is whatever the four-argument overload returns, so
     * attachToParent means the same thing there.
     */
    @NonNull
    public static FragmentGooglePayOtpValidateBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup container,
                                                              boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attachToParent, null);
    }

    @NonNull
    public static FragmentGooglePayOtpValidateBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup container,
                                                              boolean attachToParent,
                                                              @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to container, so container must
        // then be non-null. When it is false, container only supplies layout parameters.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_google_pay_otp_validate,
                container,
                attachToParent,
                component
        );
    }

    /**
     * Abstract so that the concrete binding decides how a new model leads to a rebind. The
     * annotation allows null.
     */
    public abstract void setViewModel(@Nullable GooglePayOtpValidateViewModel viewModel);
}
