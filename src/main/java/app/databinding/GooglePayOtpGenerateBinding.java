/*
 * Gives typed access to the views of the fragment_google_pay_otp_generate layout through the data
 * binding library. Callers use one of the two static inflate methods. Both end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding for it. The
 * constructor stores each child view it receives in a public final field. The class is abstract,
 * so it is not instantiated here directly; instances come back from inflateInternal typed as this
 * class.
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

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class GooglePayOtpGenerateBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final AppCompatButton generateButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final LinearLayout optionsContainer;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final TextView title;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView caption;

    /**
     * Passes the binding component, root view and local field count up to ViewDataBinding, then
     * keeps each child view. The assignments run in a different order from the parameters, but
     * each field receives the parameter of the same name.
     */
    protected GooglePayOtpGenerateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView description, ImageView logo, TextView title,
            LinearLayout optionsContainer, TextView caption, LinearLayout bottomContainer,
            ImageView arrowIcon, TextView hintText, AppCompatButton generateButton,
            ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.logo = logo;
        this.description = description;
        this.optionsContainer = optionsContainer;
        this.caption = caption;
        this.bottomContainer = bottomContainer;
        this.arrowIcon = arrowIcon;
        this.hintText = hintText;
        this.generateButton = generateButton;
        this.scrollView = scrollView;
    }

    /**
     * Convenience form that delegates to the four-argument inflate with a null binding component.
     */
    @NonNull
    public static GooglePayOtpGenerateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToParent, null);
    }

    /**
     * When attachToParent is true the inflated root is added to root. The result of
     * inflateInternal is cast to this abstract type.
     */
    @NonNull
    public static GooglePayOtpGenerateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_google_pay_otp_generate, root, attachToParent, component);
    }

}
