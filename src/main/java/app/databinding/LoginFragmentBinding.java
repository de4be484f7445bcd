/*
 * Declares the abstract binding for the fragment_login layout. It keeps public final references to
 * the layout's views plus a view model slot, and provides static inflate methods that obtain the
 * binding for that layout through ViewDataBinding.inflateInternal. The constructor receives the
 * views by position from a concrete subclass and stores them, while the binding logic and
 * setViewModel are left to that subclass.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView loginScrollView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final AppCompatButton loginScreenLoginButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final TextInputEditText loginScreenUserIdEditText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout errorContainer;
    @NonNull
    public final TextView forgotText;
    @NonNull
    public final TextView signupText;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout hintContainer;
    @NonNull
    public final ImageView helperIcon;
    @NonNull
    public final LinearLayout helperContainer;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextView passwordHint;
    /**
     * Nothing in this class assigns it, so it stays null unless a subclass writes it.
     */
    protected LoginViewModel mViewModel;

    /**
     * Each view argument is copied into a field by its position. Parameter order is the only link
     * between an argument and a field, so the subclass must pass the views in exactly this order,
     * or they land in the wrong fields.
     */
    protected LoginFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , ScrollView scrollView
        , ConstraintLayout containerLayout
        , AppCompatButton loginButton
        , ProgressBar progressBar
        , ConstraintLayout overlayLayout
        , TextInputEditText usernameInput
        , TextView titleText
        , LinearLayout errorContainer
        , TextView forgotText
        , TextView signupText
        , ImageView logoIcon
        , LinearLayout bottomContainer
        , TextView messageText
        , ProgressBar loadingBar
        , TextView helpText
        , ImageView infoIcon
        , LinearLayout footerContainer
        , TextView footerText
        , TextView subtitleText
        , TextView linkText
        , TextView noteText
        , ImageView arrowIcon
        , ImageView closeIcon
        , LinearLayout headerContainer
        , TextView labelText
        , TextView valueText
        , TextInputEditText emailInput
        , TextInputLayout emailLayout
        , TextView hintText
        , LinearLayout hintContainer
        , ImageView helperIcon
        , LinearLayout helperContainer
        , TextInputLayout passwordLayout
        , TextView passwordHint
    ) {
        // localFieldCount sizes the base class's table of observed fields, and this happens before
        // any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.loginScrollView = scrollView;
        this.containerLayout = containerLayout;
        this.loginScreenLoginButton = loginButton;
        this.progressBar = progressBar;
        this.overlayLayout = overlayLayout;
        this.loginScreenUserIdEditText = usernameInput;
        this.titleText = titleText;
        this.errorContainer = errorContainer;
        this.forgotText = forgotText;
        this.signupText = signupText;
        this.logoIcon = logoIcon;
        this.bottomContainer = bottomContainer;
        this.messageText = messageText;
        this.loadingBar = loadingBar;
        this.helpText = helpText;
        this.infoIcon = infoIcon;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.linkText = linkText;
        this.noteText = noteText;
        this.arrowIcon = arrowIcon;
        this.closeIcon = closeIcon;
        this.headerContainer = headerContainer;
        this.labelText = labelText;
        this.valueText = valueText;
        this.passwordEditText = emailInput;
        this.emailLayout = emailLayout;
        this.hintText = hintText;
        this.hintContainer = hintContainer;
        this.helperIcon = helperIcon;
        this.helperContainer = helperContainer;
        this.passwordLayout = passwordLayout;
        this.passwordHint = passwordHint;
    }

    /**
     * Delegates to the four-argument overload with a null component.
     */
    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates fragment_login and returns the binding made for it. The cast
        // throws ClassCastException if that binding is not a LoginFragmentBinding. attachToRoot
        // behaves as it does for LayoutInflater.
        return (LoginFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                jp.co.valvilio.kc.rakutencardapp.android.R.layout.fragment_login, root, attachToRoot, component);
    }

    /**
     * Implemented by the concrete binding; the annotation allows null to be passed.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
