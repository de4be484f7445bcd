/*
 * Declares the data-binding base type for the activity_main layout. Its final fields hold the
 * views found in that layout, including four nested binding objects. viewModel is a protected slot
 * for a SharedViewModel. Both inflate overloads end in ViewDataBinding.inflateInternal with no
 * parent, so the caller places the returned root itself. A concrete subclass implements
 * setViewModel and passes the found views to the protected constructor in its parameter order.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;

    public final TextView titleText;

    public final ImageView closeIcon;

    /**
     * A binding object rather than a view, as are includedToolbar, includedNavBar and
     * includedSnackbar.
     */
    public final CardPointHeaderBinding includedCardLayout;

    public final FrameLayout contentFrame;

    public final CardHeaderBinding includedToolbar;

    public final TextView badgeText;

    public final ImageView menuIcon;

    public final ImageView backIcon;

    public final View divider;

    public final Space spacer;

    public final ConstraintLayout homeContainer;

    public final ConstraintLayout bottomSheetLayout;

    public final ProgressBar progressBar;

    public final TextView messageText;

    public final ConstraintLayout emptyLayout;

    public final Space bottomSpace;

    public final ImageButton navigationButton;

    public final ImageButton searchButton;

    public final ImageButton notificationButton;

    public final TextView tabTitle;

    public final LinearLayout tabContainer;

    public final ServiceCardBinding includedNavBar;

    public final LottieAnimationView loadingAnimation;

    public final ConstraintLayout mainContainer;

    public final IkisuteToastBinding includedSnackbar;

    public final LinearLayout actionContainer;

    public final ImageButton helpButton;

    public final ImageButton settingsButton;

    /**
     * Protected, and this class has no code that writes it, so only subclass code assigns it.
     */
    protected SharedViewModel viewModel;

    /**
     * The parameters are positional. With five ImageButton parameters in a row of similar types, a
     * caller that shifts one argument still compiles but wires the wrong view to the field.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, TextView titleText, ImageView closeIcon,
            CardPointHeaderBinding includedCardLayout, FrameLayout contentFrame,
            CardHeaderBinding includedToolbar, TextView badgeText, ImageView menuIcon,
            ImageView backIcon, View divider, Space spacer, ConstraintLayout homeContainer,
            ConstraintLayout bottomSheetLayout, ProgressBar progressBar, TextView messageText,
            ConstraintLayout emptyLayout, Space bottomSpace, ImageButton navigationButton,
            ImageButton searchButton, ImageButton notificationButton, TextView tabTitle,
            LinearLayout tabContainer, ServiceCardBinding includedNavBar,
            LottieAnimationView loadingAnimation, ConstraintLayout mainContainer,
            IkisuteToastBinding includedSnackbar, LinearLayout actionContainer,
            ImageButton helpButton, ImageButton settingsButton) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; it is passed
        // on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.includedCardLayout = includedCardLayout;
        this.contentFrame = contentFrame;
        this.includedToolbar = includedToolbar;
        this.badgeText = badgeText;
        this.menuIcon = menuIcon;
        this.backIcon = backIcon;
        this.divider = divider;
        this.spacer = spacer;
        this.homeContainer = homeContainer;
        this.bottomSheetLayout = bottomSheetLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.emptyLayout = emptyLayout;
        this.bottomSpace = bottomSpace;
        this.navigationButton = navigationButton;
        this.searchButton = searchButton;
        this.notificationButton = notificationButton;
        this.tabTitle = tabTitle;
        this.tabContainer = tabContainer;
        this.includedNavBar = includedNavBar;
        this.loadingAnimation = loadingAnimation;
        this.mainContainer = mainContainer;
        this.includedSnackbar = includedSnackbar;
        this.actionContainer = actionContainer;
        this.helpButton = helpButton;
        this.settingsButton = settingsButton;
    }

    /**
     * Abstract, so each concrete binding supplies how the model is stored.
     */
    public abstract void setViewModel(SharedViewModel viewModel);

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // Only this overload runs DataBindingUtil.getDefaultComponent() before passing a null binding component. Callers with
        // their own component use the two-argument form, which skips it.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // No parent is given, so the inflated root gets no parent layout params and is not
        // attached. The cast requires activity_main to be generated against this class.
        return (MainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, _bindingComponent);
    }
}
