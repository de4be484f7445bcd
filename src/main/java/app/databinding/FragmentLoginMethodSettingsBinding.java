/*
 * Abstract data-binding class for the login method settings screen. It keeps final references to
 * the screen's views, a nullable view-model slot that the subclass fills through setViewModel, and
 * inflate helpers that build the fragment_login_method_settings layout. The three-argument inflate
 * only forwards to the four-argument one with a null component.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.LoginMethodSettingsViewModel;

public abstract class FragmentLoginMethodSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView loginMethodSettingsAutoLoginImageView;
    @NonNull
    public final Layer loginMethodSettingsAutoLoginLayer;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView loginMethodSettingsBiometricImageView;
    @NonNull
    public final Layer loginMethodSettingsBiometricLayer;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView loginMethodSettingsManualImageView;
    @NonNull
    public final Layer loginMethodSettingsManualLayer;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ConstraintLayout settingsLayout;
    @NonNull
    public final Switch toggleSwitch;
    /**
     * Null until setViewModel is called; protected so subclasses can read it when binding.
     */
    @Nullable
    protected LoginMethodSettingsViewModel viewModel;

    /**
     * Argument position decides which field each view lands in. The seventh and eighth view
     * arguments, named iconImage2 and iconLayer2, are stored as the biometric image view and
     * layer. The pair after nameText2 becomes the auto-login pair, and the pair after statusText2
     * becomes the manual pair. Callers must pass views in this order, not in field declaration
     * order.
     */
    protected FragmentLoginMethodSettingsBinding(Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ConstraintLayout rootLayout2, @NonNull TextView headerText2, @NonNull ScrollView scrollView2, @NonNull ConstraintLayout settingsLayout2, @NonNull Switch toggleSwitch2, @NonNull TextView descriptionText2, @NonNull ImageView iconImage2, @NonNull Layer iconLayer2, @NonNull View dividerView2, @NonNull TextView nameText2, @NonNull ImageView arrowImage2, @NonNull Layer arrowLayer2, @NonNull TextView statusText2, @NonNull ImageView statusImage2, @NonNull Layer statusLayer2, @NonNull View bottomDivider2, @NonNull TextView footerText2) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout2;
        this.headerText = headerText2;
        this.scrollView = scrollView2;
        this.settingsLayout = settingsLayout2;
        this.toggleSwitch = toggleSwitch2;
        this.descriptionText = descriptionText2;
        this.loginMethodSettingsBiometricImageView = iconImage2;
        this.loginMethodSettingsBiometricLayer = iconLayer2;
        this.dividerView = dividerView2;
        this.nameText = nameText2;
        this.loginMethodSettingsAutoLoginImageView = arrowImage2;
        this.loginMethodSettingsAutoLoginLayer = arrowLayer2;
        this.statusText = statusText2;
        this.loginMethodSettingsManualImageView = statusImage2;
        this.loginMethodSettingsManualLayer = statusLayer2;
        this.bottomDivider = bottomDivider2;
        this.footerText = footerText2;
    }

    @NonNull
    public static FragmentLoginMethodSettingsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and dropped; the null passed on below is what reaches
        // inflateInternal.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentLoginMethodSettingsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout is bound to a class that does not
        // extend this one.
        return (FragmentLoginMethodSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_method_settings, root, attachToRoot, component);
    }

    /**
     * Accepts null, matching the nullable field it fills.
     */
    public abstract void setViewModel(@Nullable LoginMethodSettingsViewModel loginMethodSettingsViewModel);
}
