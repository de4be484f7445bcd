/*
 * Drives the settings screen shown inside MainActivity. It lazily obtains a fragment-scoped
 * SettingsViewModel and an activity-scoped SharedViewModel, observes their header, logout and
 * push-permission data, and switches a fixed set of rows between a logged-in and a logged-out
 * layout. onCreateView inflates the binding, onViewCreated fills the version text, picks the row
 * layout and starts the observers, and onResume sets up the host toolbar, wires the click
 * listeners and sends a screen view. Header data fills the card icon, card name, point text, user
 * name and wallet row, while most taps navigate MainActivity by a Screen flag or open a URL. Every
 * method that reads the binding field depends on onCreateView having set it first.
 */
package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Arrays;

import androidcontext.ActivityExtensionsKt;
import androidcontext.ImageViewExtensionsKt;
import selectcard.SelectCardFragment2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.databinding.SettingsFragmentBinding;
import deviceinfo.BelnoNorTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HeaderData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.PushPermissionData;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuLogoutDisplayData;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.SettingsViewModel;
import app.menu.ui.MenuLogoutDialogFragment;
import app.notification.PushNotifier;
import app.screen.Resource;
import app.screen.Screen;
import settingsui.SettingsFragmentBase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import app.util.ApiUtils;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.wallet.WalletInstallChecker;

/** 設定画面 */
public final class SettingsFragment extends SettingsFragmentBase {
    /**
     * Holds no state; it exists only so the class exposes a static companion instance.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Used as the fragment manager tag when the logout dialog is shown.
     */
    private static final String TAG = SettingsFragment.class.getSimpleName();

    /**
     * Nothing in this class assigns this field, so it must be set from outside before onResume
     * runs; otherwise getSettingsTrackingService throws.
     */
    public BelnoNorTracker settingsTrackingService;

    /**
     * Assigned in onCreateView and then read by the observers, click handlers and row updaters.
     */
    private SettingsFragmentBinding binding;

    /**
     * Resolved on the first getAuthViewModel call, not at construction time.
     */
    private final Lazy settingsViewModel;
    /**
     * Resolved on the first getSharedViewModel call; its producers call requireActivity, so that
     * first call must come while the fragment is attached to an activity.
     */
    private final Lazy sharedViewModel;

    /**
     * Only builds the lazy holders, so no activity or view model store is touched while the
     * fragment is being constructed.
     */
    public SettingsFragment() {
        // The SettingsViewModel is scoped to this fragment, the SharedViewModel to the hosting activity.
        Function0 ownerProducer = () -> this;
        // The store owner is computed at most once; NONE mode adds no locking, so the first access
        // should stay on one thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        // The three producers supply the store, the creation extras and the factory, in that
        // order, and the view model is created on the first getValue.
        settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                () -> ((ViewModelStoreOwner) owner.getValue()).getViewModelStore(),
                () -> {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                            ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                    // A Fragment implements HasDefaultViewModelProviderFactory, so with this
                    // fragment as owner the first branch is taken and Empty is only a fallback.
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                },
                () -> {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                            ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                    // Prefers the owner's default factory and falls back to this fragment's own
                    // default factory only when the owner has none.
                    if (factoryOwner != null) {
                        ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                    return factory;
                }
        );
        // Store, extras and factory all come from the hosting activity, so other fragments of the
        // same activity get this same SharedViewModel instance.
        sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                () -> requireActivity().getViewModelStore(),
                () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory()
        );
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        // The cast holds because the lazy was built for SharedViewModel.class.
        return (SharedViewModel) sharedViewModel.getValue();
    }

    @Override
    protected SettingsViewModel getAuthViewModel() {
        // The view model returned here is SettingsViewModel, even though the base method is named
        // for auth.
        return (SettingsViewModel) settingsViewModel.getValue();
    }

    public final BelnoNorTracker getSettingsTrackingService() {
        // Throws a Kotlin uninitialized-property exception instead of returning null when the
        // tracker was never assigned.
        BelnoNorTracker tracker = this.settingsTrackingService;
        if (tracker != null) {
            return tracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingsTrackingService");
        return null;
    }

    private final void loadHeader() {
        // Only asks the shared view model to fetch card info again. Any new header data comes back
        // through the observer set up in observeHeader.
        getSharedViewModel().fetchCardInfo();
    }

    // region Observers -- BEGIN

    private final void observeHeader() {
        // Tied to the view lifecycle owner, so delivery stops when the view is destroyed and
        // restarts when onViewCreated observes again.
        getSharedViewModel().getHeaderDataLive().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            public final void handleHeader(HeaderData data) {
                if (data != null) {
                    TextView textView = binding.textExtraEleven;
                    CardData cardData = data.getCardData();
                    String userName = null;
                    if (cardData != null) {
                        userName = cardData.getUserName();
                    }
                    // With no card data or no user name, string concatenation writes the literal
                    // text null in front of the suffix resource.
                    textView.setText(userName + getString(R.string.settingUserNameSanTextValue));
                    // Card info is drawn before the wallet row; both read the same HeaderData.
                    updateCardInfo(data);
                    updateGooglePayRow(data);
                } else if (getSharedViewModel().isLoginSuccess()) {
                    loadHeader();
                }
            }

            @Override
            public Object invoke(Object data) {
                handleHeader((HeaderData) data);
                return Unit.INSTANCE;
            }
        }));
    }

    private final void observeLogout() {
        // Only a resource whose content is non-null acts; a null content is ignored.
        getSharedViewModel().getLoginBannerLive().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            public final void handleResource(Resource resource) {
                MenuLogoutDisplayData menuLogoutDisplayData = (MenuLogoutDisplayData) resource.getContent();
                if (menuLogoutDisplayData != null) {
                    // Stores the display data in the shared view model, marks MainActivity as
                    // logged out, then shows the logout dialog on the activity's fragment manager.
                    getSharedViewModel().setLogoutDisplay(menuLogoutDisplayData);
                    MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(SettingsFragment.this);
                    if (mainActivity != null) {
                        mainActivity.setLoginState(false);
                    }
                    new MenuLogoutDialogFragment().show(requireActivity().getSupportFragmentManager(), TAG);
                }
            }

            @Override
            public Object invoke(Object resource) {
                handleResource((Resource) resource);
                return Unit.INSTANCE;
            }
        }));
    }

    private final void observePushPermission() {
        // Receives the result of the push request that onRefreshClick starts, and always hides the
        // spinner that onRefreshClick made visible.
        getAuthViewModel().getState().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            public final void handlePushPermission(PushPermissionData data) {
                PushNotifier pushNotifier;
                if (data != null) {
                    CharSequence url = data.getUrl();
                    // A null or empty URL means the flags are applied and the push settings screen
                    // is opened. A non-empty URL skips all three steps and only clears the state.
                    if (url == null || url.length() == 0) {
                        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(SettingsFragment.this);
                        if (mainActivity != null) {
                            pushNotifier = mainActivity.getPushNotifier();
                        } else {
                            pushNotifier = null;
                        }
                        if (pushNotifier != null) {
                            // areEqual is null-safe, so a missing flag counts as not "1" and
                            // disables notify; for example, "1" enables it and "0" or null
                            // disables it.
                            pushNotifier.setNotifyEnabled(Intrinsics.areEqual(data.getCardUseNoticeFlag(), "1"));
                        }
                        MainActivity mainActivity1 = ActivityExtensionsKt.getMainActivity(SettingsFragment.this);
                        if (mainActivity1 != null) {
                            pushNotifier = mainActivity1.getPushNotifier();
                        } else {
                            pushNotifier = null;
                        }
                        if (pushNotifier != null) {
                            // The display setting uses the card-info flag, in the same way as the
                            // notify flag above.
                            pushNotifier.setDisplayEnabled(Intrinsics.areEqual(data.getCardInfoNoticeFlag(), "1"));
                        }
                        MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(SettingsFragment.this);
                        if (mainActivity2 != null) {
                            // Navigation runs last, after both push settings have been applied.
                            MainActivity.navigate$default(mainActivity2, new Screen.PushNotificationSettingScreen(0, null, 3, null).getFlag(), null, 2, null);
                        }
                    }
                    // Runs for every non-null value, whether the URL was empty or not.
                    getAuthViewModel().clearState();
                }
                // Runs even when data is null, so the spinner never stays visible after any
                // emission.
                binding.progressSpinner.setVisibility(View.GONE);
            }

            @Override
            public Object invoke(Object data) {
                handlePushPermission((PushPermissionData) data);
                return Unit.INSTANCE;
            }
        }));
    }

    // region Observers -- END

    // region Clicks -- BEGIN

    private final void setClickListeners() {
        // Called from every onResume; setOnClickListener replaces the previous listener, so
        // repeated resumes still leave exactly one listener per view.
        binding.buttonAction.setOnClickListener(view -> onCardDetailClick(this, view));

        binding.layerBanner.setOnClickListener(view -> onInfoDialogClick(this, view));

        binding.layerExtraThree.setOnClickListener(view -> onLimitClick(this, view));

        binding.containerExtra.setOnClickListener(view -> onMyNumberClick(this, view));

        binding.layerExtra.setOnClickListener(view -> onPointClick(this, view));

        binding.layerExtraFour.setOnClickListener(view -> onRefreshClick(this, view));

        binding.layerFooter.setOnClickListener(view -> onCouponClick(this, view));

        binding.layerExtraSix.setOnClickListener(view -> onNoticeClick(this, view));

        binding.containerRow3.setOnClickListener(view -> onGooglePayClick(this, view));

        binding.layerDetail.setOnClickListener(view -> onLoginSupportClick(this, view));

        binding.layerExtraFive.setOnClickListener(view -> onApplyStatusClick(this, view));

        binding.layerHeader.setOnClickListener(view -> onAccountClick(this, view));
    }

    /**
     * Despite its handler name, this button navigates to the login screen flag. It is only visible
     * in the logged-out layout.
     */
    private static final void onCardDetailClick(final SettingsFragment settingsFragment, View view) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(settingsFragment);
        if (mainActivity != null) {
            MainActivity.navigate$default(mainActivity, new Screen.LoginScreen(0, 1, null).getFlag(), null, 2, null);
        }
    }

    private static final void onInfoDialogClick(final SettingsFragment settingsFragment, View view) {
        // Shows a new SelectCardFragment2 through showOnce on the activity's fragment manager.
        new SelectCardFragment2().showOnce(settingsFragment.requireActivity().getSupportFragmentManager());
    }

    /**
     * Opens the point information screen.
     */
    private static final void onLimitClick(final SettingsFragment settingsFragment, View view) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(settingsFragment);
        if (mainActivity != null) {
            MainActivity.navigate$default(mainActivity, new Screen.PointInformationScreen(0, null, 3, null).getFlag(), null, 2, null);
        }
    }

    /**
     * Opens a fixed member page through MainActivity.openMemberPage, passing "1" for both trailing
     * arguments.
     */
    private static final void onMyNumberClick(final SettingsFragment settingsFragment, View view) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(settingsFragment);
        if (mainActivity != null) {
            mainActivity.openMemberPage("https://www.cardservice.example/e-navi/sd/members/mynumber-point-second/index.xhtml?scid=wi_app_setting_mynumberpointsecond", "1", "1");
        }
    }

    /**
     * Opens the point screen.
     */
    private static final void onPointClick(final SettingsFragment settingsFragment, View view) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(settingsFragment);
        if (mainActivity != null) {
            MainActivity.navigate$default(mainActivity, new Screen.PointScreen(0, 1, null).getFlag(), null, 2, null);
        }
    }

    /**
     * Shows the spinner before the request starts; observePushPermission hides it when the state
     * emits.
     */
    private static final void onRefreshClick(final SettingsFragment settingsFragment, View view) {
        settingsFragment.binding.progressSpinner.setVisibility(View.VISIBLE);
        settingsFragment.getAuthViewModel().disablePushNotification();
    }

    /**
     * Opens the coupon screen.
     */
    private static final void onCouponClick(final SettingsFragment settingsFragment, View view) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(settingsFragment);
        if (mainActivity != null) {
            MainActivity.navigate$default(mainActivity, new Screen.CouponScreen(0, 1, null).getFlag(), null, 2, null);
        }
    }

    /**
     * Despite its handler name, this opens the theme color change screen.
     */
    private static final void onNoticeClick(final SettingsFragment settingsFragment, View view) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(settingsFragment);
        if (mainActivity != null) {
            MainActivity.navigate$default(mainActivity, new Screen.ThemeColorChangeScreen(0, null, 3, null).getFlag(), null, 2, null);
        }
    }

    /**
     * Chooses between the registered and unregistered wallet screens from an asynchronous check,
     * so navigation only happens once the callback runs.
     */
    private static final void onGooglePayClick(final SettingsFragment settingsFragment, View view) {
        WalletInstallChecker walletInstallChecker = WalletInstallChecker.instance;
        Context context = settingsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Reads the current card data straight from the shared LiveData; when it is null, a null
        // card digit is passed to the check.
        CardData cardData = (CardData) settingsFragment.getSharedViewModel().getCardData().getValue();
        walletInstallChecker.checkRegistered(context, cardData != null ? cardData.getCardDigit() : null, new Function1() {
            public final void handleResult(boolean isRegistered) {
                if (isRegistered) {
                    MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(settingsFragment);
                    if (mainActivity != null) {
                        MainActivity.navigate$default(mainActivity, new Screen.GooglePayRegisteredScreen(0, null, 3, null).getFlag(), null, 2, null);
                    }
                } else {
                    MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(settingsFragment);
                    if (mainActivity2 != null) {
                        MainActivity.navigate$default(mainActivity2, new Screen.GooglePayUnregisteredScreen(0, null, 3, null).getFlag(), null, 2, null);
                    }
                }
            }

            @Override
            public Object invoke(Object isRegistered) {
                handleResult(((Boolean) isRegistered).booleanValue());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Opens a fixed login-support URL through openUrl, while onApplyStatusClick uses openBrowser
     * instead.
     */
    private static final void onLoginSupportClick(final SettingsFragment settingsFragment, View view) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(settingsFragment);
        if (mainActivity != null) {
            MainActivity.openUrl$default(mainActivity, "https://www.cardservice.example/service/app/login-support/?scid=wi_app_setting_login-support", null, 2, null);
        }
    }

    /**
     * Opens a fixed application-status URL through openBrowser.
     */
    private static final void onApplyStatusClick(final SettingsFragment settingsFragment, View view) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(settingsFragment);
        if (mainActivity != null) {
            MainActivity.openBrowser$default(mainActivity, "https://apply.cardservice.example/sd/status/input.xhtml?scid=wi_app_settings_applystatus", null, 2, null);
        }
    }

    /**
     * Opens the account screen.
     */
    private static final void onAccountClick(final SettingsFragment settingsFragment, View view) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(settingsFragment);
        if (mainActivity != null) {
            MainActivity.navigate$default(mainActivity, new Screen.AccountScreen(0, 1, null).getFlag(), null, 2, null);
        }
    }

    // region Clicks -- END

    private final void updateCardInfo(HeaderData headerData) {
        // Fills the card icon, card name and point text from one HeaderData. Each read goes
        // through a null check because card data may be absent.
        CardData cardData = headerData.getCardData();
        CharSequence cardIconUrl = cardData != null ? cardData.getCardIconUrl() : null;
        // A null or empty icon URL shows the placeholder image. In that branch alpha and chevron
        // visibility are not touched and keep their previous values.
        if (cardIconUrl == null || cardIconUrl.length() == 0) {
            binding.iconPrimary.setImageResource(R.drawable.icon_no_image);
        } else {
            ImageView imageView = binding.iconPrimary;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.iconPrimary");
            CardData cardData2 = headerData.getCardData();
            // The icon URL is read again from the header because the earlier copy was held as a
            // CharSequence.
            ImageViewExtensionsKt.loadImage$default(imageView, cardData2 != null ? cardData2.getCardIconUrl() : null, true, null, null, 12, null);
            CardData cardData3 = headerData.getCardData();
            // When isNotStopSelling is true the icon is fully opaque and the chevron hidden.
            // Otherwise the icon is dimmed to 0.25 alpha and the chevron shown.
            if (ApiUtils.isNotStopSelling(cardData3 != null ? cardData3.getAllRoundServiceFlag() : null)) {
                binding.iconPrimary.setAlpha(1.0f);
                binding.iconChevron.setVisibility(View.GONE);
            } else {
                binding.iconPrimary.setAlpha(0.25f);
                binding.iconChevron.setVisibility(View.VISIBLE);
            }
        }

        TextView textView = binding.textBannerTitle;
        CardData cardData4 = headerData.getCardData();
        // A missing card clears the name text by setting null.
        textView.setText(cardData4 != null ? cardData4.getCardName() : null);

        // Without point data a fixed "nothing" string is shown instead of a formatted total.
        if (headerData.getPointData() == null) {
            binding.textExtraFour.setText(getString(R.string.settingNothingAllPoint));
        } else {
            TextView textView2 = binding.textExtraFour;
            String pointFormat = getString(R.string.settingAllPointValue);
            Intrinsics.checkNotNullExpressionValue(pointFormat, "getString(R.string.settingAllPointValue)");
            Object[] args = {headerData.getPointData().getAllPoint()};
            // The all-point value fills the first placeholder of the settingAllPointValue resource
            // through String.format with the default locale.
            String format = String.format(pointFormat, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            textView2.setText(format);
        }
    }

    private final void updateGooglePayRow(HeaderData headerData) {
        // The application object comes from the settings view model and is passed to canAddCard
        // along with the card's service flag.
        RakutenCardApplication authViewModel = getAuthViewModel().getRakutenApplication();
        CardData cardData = headerData.getCardData();
        // When canAddCard is false, the divider and wallet row are hidden and the row above gets
        // the fully rounded background. When it is true, the row is shown and the row above gets
        // the top-rounded background, so the two rows join as one group.
        if (WalletInstallChecker.canAddCard(authViewModel, cardData != null ? cardData.getAllRoundServiceFlag() : null)) {
            CardData cardData2 = headerData.getCardData();

            // A card whose brand key equals the compared brand name hides the status text. A null
            // brand key never equals a non-null brand name.
            if (Intrinsics.areEqual(cardData2 != null ? cardData2.getCardBrandKey() : null, WalletInstallChecker.BrandKey.BRAND_KEY_AMEX.getBrandName())) {
                binding.textRow2.setVisibility(View.GONE);
            } else {
                WalletInstallChecker walletInstallChecker = WalletInstallChecker.instance;
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                CardData cardData3 = (CardData) getSharedViewModel().getCardData().getValue();
                // The status text is filled asynchronously. The row is made visible right away and
                // shows its previous text until the callback sets the registered or unregistered
                // string.
                walletInstallChecker.checkRegistered(context, cardData3 != null ? cardData3.getCardDigit() : null, new Function1() {
                    public final void handleResult(boolean isRegistered) {
                        TextView textView;
                        int textRes;

                        if (isRegistered) {
                            textView = binding.textRow2;
                            textRes = R.string.settingGooglePayStatusRegistered;
                        } else {
                            textView = binding.textRow2;
                            textRes = R.string.settingGooglePayStatusUnregistered;
                        }
                        textView.setText(getString(textRes));
                    }

                    @Override
                    public Object invoke(Object isRegistered) {
                        handleResult(((Boolean) isRegistered).booleanValue());
                        return Unit.INSTANCE;
                    }
                });
                binding.textRow2.setVisibility(View.VISIBLE);
            }

            binding.containerRow3.setVisibility(View.VISIBLE);
            // The top-only rounded background matches the wallet row that now sits directly below
            // it.
            binding.containerExtra.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.common_rounded_cell_list_pressed_background_top, null));
        } else {
            binding.viewRowDivider.setVisibility(View.GONE);
            binding.containerRow3.setVisibility(View.GONE);
            // With no wallet row below, the row uses the background rounded on all sides.
            binding.containerExtra.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.common_rounded_cell_list_pressed_background, null));
        }
    }

    // region Account info
    private final void showVersionInfo() {
        // The version text always comes from a fixed literal, not from package info.
        TextView textView = binding.textExtraSix;
        String versionFormat = getString(R.string.settingAppInfoVersion);
        Intrinsics.checkNotNullExpressionValue(versionFormat, "getString(R.string.settingAppInfoVersion)");
        String format = String.format(versionFormat, Arrays.copyOf(new Object[]{"7.3.0"}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        textView.setText(format);
        // The login flag is read once here. The row layout does not change until onViewCreated
        // runs again.
        if (getSharedViewModel().isLoginSuccess()) {
            showLoggedInRows();
        } else {
            showLoggedOutRows();
        }
    }

    /**
     * Mirrors showLoggedOutRows exactly, view by view and with each visibility inverted. A row
     * added to one method must also be added to the other, or it keeps whatever the XML layout
     * sets.
     */
    private final void showLoggedInRows() {
        binding.buttonAction.setVisibility(View.GONE);
        binding.textExtraEleven.setVisibility(View.VISIBLE);

        binding.textExtraNine.setVisibility(View.VISIBLE);
        binding.containerBanner.setVisibility(View.VISIBLE);
        binding.layerExtra.setVisibility(View.VISIBLE);
        binding.textExtra.setVisibility(View.VISIBLE);

        binding.iconDetail.setVisibility(View.VISIBLE);
        binding.viewFooter.setVisibility(View.VISIBLE);
        binding.layerExtraFour.setVisibility(View.VISIBLE);
        binding.viewExtraFive.setVisibility(View.VISIBLE);

        binding.iconExtraFive.setVisibility(View.VISIBLE);
        binding.textExtraFive.setVisibility(View.VISIBLE);

        binding.titleText.setVisibility(View.VISIBLE);
        binding.containerSecondary.setVisibility(View.VISIBLE);
        binding.textRow.setVisibility(View.VISIBLE);
        binding.containerExtra.setVisibility(View.VISIBLE);

        // Makes the wallet row and divider visible; updateGooglePayRow may hide them again later
        // when header data arrives.
        binding.containerRow3.setVisibility(View.VISIBLE);
        binding.viewRowDivider.setVisibility(View.VISIBLE);
        binding.layerDetail.setVisibility(View.GONE);
        binding.textFooterDetail.setVisibility(View.GONE);

        binding.iconFooter.setVisibility(View.GONE);
        binding.viewExtraSix.setVisibility(View.GONE);
        binding.layerExtraFive.setVisibility(View.GONE);
        binding.textExtraSeven.setVisibility(View.GONE);

        binding.iconExtraSix.setVisibility(View.GONE);
        binding.separatorView.setVisibility(View.GONE);
    }

    /**
     * Shows the login button, the login-support and apply-status rows, and hides every
     * account-specific row.
     */
    private final void showLoggedOutRows() {
        binding.buttonAction.setVisibility(View.VISIBLE);
        binding.textExtraEleven.setVisibility(View.GONE);

        binding.textExtraNine.setVisibility(View.GONE);
        binding.containerBanner.setVisibility(View.GONE);
        binding.layerExtra.setVisibility(View.GONE);
        binding.textExtra.setVisibility(View.GONE);

        binding.iconDetail.setVisibility(View.GONE);
        binding.viewFooter.setVisibility(View.GONE);
        binding.layerExtraFour.setVisibility(View.GONE);
        binding.viewExtraFive.setVisibility(View.GONE);

        binding.iconExtraFive.setVisibility(View.GONE);
        binding.textExtraFive.setVisibility(View.GONE);

        binding.titleText.setVisibility(View.GONE);
        binding.containerSecondary.setVisibility(View.GONE);
        binding.textRow.setVisibility(View.GONE);
        binding.containerExtra.setVisibility(View.GONE);

        binding.containerRow3.setVisibility(View.GONE);
        binding.viewRowDivider.setVisibility(View.GONE);
        binding.layerDetail.setVisibility(View.VISIBLE);
        binding.textFooterDetail.setVisibility(View.VISIBLE);

        binding.iconFooter.setVisibility(View.VISIBLE);
        binding.viewExtraSix.setVisibility(View.VISIBLE);
        binding.layerExtraFive.setVisibility(View.VISIBLE);
        binding.textExtraSeven.setVisibility(View.VISIBLE);

        binding.iconExtraSix.setVisibility(View.VISIBLE);
        binding.separatorView.setVisibility(View.VISIBLE);
    }
    // endregion Account info

    // region Lifecycle -- BEGIN
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root itself.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        SettingsFragmentBinding inflate = SettingsFragmentBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        SettingsFragmentBinding settingsFragmentBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        // Lets data-binding expressions in the layout follow the view lifecycle rather than the
        // fragment lifecycle.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        SettingsFragmentBinding settingsFragmentBinding2 = this.binding;
        if (settingsFragmentBinding2 != null) {
            settingsFragmentBinding = settingsFragmentBinding2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View root = settingsFragmentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onResume() {
        // Each toolbar call fetches MainActivity again and skips silently when the host is not
        // MainActivity.
        super.onResume();
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            // The toolbar is reset before the title and button visibilities are set, so the reset
            // does not overwrite them.
            mainActivity.resetToolbar();
        }
        MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity2 != null) {
            String title = getString(R.string.settingTitle);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.settingTitle)");
            mainActivity2.setToolbarTitle(title);
        }
        MainActivity mainActivity3 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity3 != null) {
            mainActivity3.setBackButtonVisible(false);
        }
        MainActivity mainActivity4 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity4 != null) {
            mainActivity4.setSearchButtonVisible(false);
        }
        MainActivity mainActivity5 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity5 != null) {
            mainActivity5.setSettingsButtonVisible(false);
        }
        MainActivity mainActivity6 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity6 != null) {
            mainActivity6.setMenuButtonVisible(false);
        }
        MainActivity mainActivity7 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity7 != null) {
            mainActivity7.setBottomNavigationVisible(true);
        }
        MainActivity mainActivity8 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity8 != null) {
            mainActivity8.setCloseButtonVisible(false);
        }

        // Listeners are wired here, after the view exists, and are reapplied on every resume.
        setClickListeners();

        // Throws if settingsTrackingService was never assigned, so the tracker must be injected
        // before the first resume.
        getSettingsTrackingService().sendScreenView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Rows are chosen before observers start, so a header emission delivered on observe can
        // still hide the wallet row afterwards.
        super.onViewCreated(view, savedInstanceState);
        showVersionInfo();
        observeLogout();

        // Header and push observers are registered on each view creation and bound to the new view
        // lifecycle owner.
        observeHeader();
        observePushPermission();

        // Logged in, only the top row uses the theme color. Logged out, both the top row and the
        // scroll area switch to the gray background.
        int color = getSharedViewModel().getThemeColor(requireContext());
        if (getSharedViewModel().isLoginSuccess()) {
            binding.containerRow1.setBackgroundColor(color);
        } else {
            color = ContextCompat.getColor(requireContext(), R.color.RcBackgroundGray);
            binding.containerRow1.setBackgroundColor(color);
            binding.scrollContent.setBackgroundColor(color);
        }
    }
    // endregion Lifecycle -- END

    @Override
    public int getScreenType() {
        // Identifies this fragment by the flag of a settings Screen built with its default
        // arguments.
        return new Screen.SettingsScreen(0, 1, null).getFlag();
    }

    // region Auth Response -- BEGIN

    @Override
    protected void onAuthResponse(String authResponseKey) {
        // After the base class handles the auth response, card info is fetched again, which
        // updates the header through observeHeader.
        Intrinsics.checkNotNullParameter(authResponseKey, "authResponseKey");
        super.onAuthResponse(authResponseKey);
        getSharedViewModel().fetchCardInfo();
    }

    // region Auth Response -- END

    public static final class Companion {
        /**
         * The marker parameter is ignored; it only delegates to the private no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() { }
    }
}
