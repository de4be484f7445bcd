/*
 * Drives the second-password screen. It binds a fragment-scoped view model for the login call and
 * an activity-scoped shared view model for results and navigation, then reacts to auth events and
 * dialog results. onCreateView caches the arguments and the previous-screen flag. onViewCreated
 * hides the error area and registers the event observer and back handling, and onResume restyles
 * the toolbar and wires the confirm button. Confirming either logs in or, when arriving from
 * password setting, only submits the password. The view model's events then decide progress,
 * navigation or the skip dialog, and the previous-screen flag steers the confirm, success and back
 * paths alike.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.injection.SecondPasswordFragmentBase;
import app.databinding.SecondPasswordBinding;
import app.login.AnalyticsTracker;
import app.resultdialog.DialogResource;
import app.resultdialog.DialogState;
import app.resultdialog.ResultDialogs;
import app.screen.Resource;
import app.screen.Screen;
import auth.AuthState;
import app.util.ApiUtils;
import app.util.Logger;
import app.util.ResourceHelper;

import androidcontext.ActivityExtensionsKt;
import androidcontext.ContextUtilsKt;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.SecondPasswordViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment for second password input during authentication flow.
 */
@AndroidEntryPoint
public final class SecondPasswordFragment extends SecondPasswordFragmentBase {
    /**
     * Log tag passed to Logger by the dialog callbacks.
     */
    @NonNull
    private final String tag = "SecondPasswordFragment";
    /**
     * Cached from getArguments in onCreateView. submitLogin reads this copy, so it relies on
     * onCreateView having run first.
     */
    @Nullable
    private Bundle arguments;
    private SecondPasswordBinding binding;
    /**
     * Flag of the screen that opened this one, compared with Screen flags on confirm, success and
     * back. Bundle.getInt returns 0 for a missing key, so it holds 0 rather than null when
     * arguments exist without that key; it is null only when there are no arguments.
     */
    private Integer previousScreen;
    /**
     * Last text read from the input on confirm. It is kept as a field so SubmitPasswordAction can
     * reuse it through getPassword once the skip dialog is answered.
     */
    private String password;

    @NonNull
    private final kotlin.Lazy viewModel;

    {
        // The owner producer returns this fragment, so SecondPasswordViewModel lives in this
        // fragment's own store. LazyThreadSafetyMode.NONE resolves the owner once without locking,
        // which relies on the view model being requested from a single thread.
        Function0<Fragment> ownerProducer = new FragmentSupplier(this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreSupplier(ownerProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SecondPasswordViewModel.class),
                new OwnerSupplier(owner),
                new OwnerExtrasSupplier(null, owner),
                new OwnerFactorySupplier(this, owner)
        );
    }


    /**
     * Resolved through the activity's store and factory, so every fragment of the same activity
     * gets the same SharedViewModel instance. First access needs the fragment attached, because
     * each supplier calls requireActivity.
     */
    @NonNull
    private final Lazy sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SharedViewModel.class),
            new FragmentStoreSupplier(this),
            new ExtrasSupplier(null, this),
            new FactorySupplier(this)
    );


    /**
     * The analytics tracking service for login-related events.
     */
    @Nullable
    @Inject
    public AnalyticsTracker loginTrackingService;

    /**
     * Reads the arguments before inflating, so the cached previous-screen flag is ready for
     * onViewCreated and onResume. Setting the view lifecycle owner on the binding lets layout
     * expressions observe view-model LiveData only while the view exists.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        arguments = getArguments();
        previousScreen = arguments != null ? arguments.getInt("previousScreen") : null;
        binding = SecondPasswordBinding.inflate(inflater, null, false);
        binding.setViewModel(getAuthViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    /**
     * Clears the activity's back listener, whose lambda calls navigateBack on this fragment,
     * before the view is torn down. The dispatcher callback needs no such step because it is bound
     * to the view lifecycle owner.
     */
    @Override
    public void onDestroyView() {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.setBackPressedListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Returns the injected field as is, so callers depend on Hilt having filled it.
     */
    public final AnalyticsTracker getLoginTrackingService() {
        return loginTrackingService;
    }

    /**
     * Each call reads the lazy; the first one creates or retrieves SecondPasswordViewModel from
     * this fragment's store.
     */
    @Override
    protected SecondPasswordViewModel getAuthViewModel() {
        return (SecondPasswordViewModel) viewModel.getValue();
    }

    /**
     * Runs on every resume, so the activity chrome is reset whenever the user comes back: custom
     * title, back button, menu, home icon and search hidden, bottom navigation shown, drawer
     * disabled. Each step looks up the MainActivity host again and is skipped when there is none.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.resetToolbar();
        }
        MainActivity mainActivity1 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity1 != null) {
            String title = getString(R.string.secondPwdTitle);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.secondPwdTitle)");
            mainActivity1.setTitle(title);
        }
        MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity2 != null) {
            mainActivity2.setBackButtonVisible(false);
        }
        MainActivity mainActivity3 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity3 != null) {
            mainActivity3.setMenuVisible(false);
        }
        MainActivity mainActivity4 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity4 != null) {
            mainActivity4.setHomeIconVisible(false);
        }
        MainActivity mainActivity5 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity5 != null) {
            mainActivity5.setSearchVisible(false);
        }
        MainActivity mainActivity6 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity6 != null) {
            mainActivity6.setBottomNavVisible(true);
        }
        MainActivity mainActivity7 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity7 != null) {
            mainActivity7.setDrawerEnabled(false);
        }
        // setOnClickListener replaces the previous listener, so repeated resumes leave one
        // handler. The input-screen tracking event, however, fires again on every resume, not only
        // the first.
        setupConfirmButton();
        getLoginTrackingService().trackSecondPasswordInput();
    }

    /**
     * The screen starts with the error area hidden and the confirm button disabled. The observer
     * and back callback are tied to the view lifecycle, so they drop when the view is destroyed
     * and are added again when it is recreated.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.contentLayout.setVisibility(View.GONE);
        binding.confirmButton.setEnabled(false);
        observeLoginState();
        setupBackNavigation();
    }

    /**
     * Reports the SecondPasswordScreen flag, from the same Screen flag scheme used in the
     * previous-screen comparisons.
     */
    @Override
    public int getScreenType() {
        return new Screen.SecondPasswordScreen(0, null, 3, null).getFlag();
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        return (SharedViewModel) sharedViewModel.getValue();
    }

    /**
     * A banner result shows the error inline. The content area becomes visible, and the scroll
     * view moves up to it only if it is already scrolled past the area's top. The text is looked
     * up by message resource name and falls back to the common error message when the name does
     * not resolve.
     */
    @Override
    protected void handleAuthResult(@NonNull DialogState result) {
        if (result instanceof DialogState.DialogStateBanner) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            if (binding.scrollView.getScrollY() > binding.contentLayout.getTop()) {
                binding.scrollView.scrollTo(0, binding.contentLayout.getTop());
            }
            String errorMessage = ResourceHelper.INSTANCE.getStringByName(
                    requireContext(),
                    ((DialogState.DialogStateBanner) result).getMessageResource()
            );
            String finalError = errorMessage != null ? errorMessage : getString(R.string.commonErrorMessage);
            binding.titleText.setText(finalError);
        } else if (result instanceof DialogState.DialogStateDialog) {
            // A dialog result hides the inline area and branches on its result code against the
            // shared view model's code set. The checks run in the order reset, ok, dismiss, so a
            // code equal to several of them takes the first match; any other code gets the generic
            // dialog.
            binding.contentLayout.setVisibility(View.GONE);
            String code = ((DialogState.DialogStateDialog) result).getDialogResource().getResultCode().getCode();
            if (Intrinsics.areEqual(code, getSharedViewModel().getResultCodeSet().getResetCode())) {
                showResetPasswordDialog(code, ((DialogState.DialogStateDialog) result).getDialogResource());
            } else if (Intrinsics.areEqual(code, getSharedViewModel().getResultCodeSet().getOkCode())) {
                showOkDialog(((DialogState.DialogStateDialog) result).getDialogResource());
            } else if (Intrinsics.areEqual(code, getSharedViewModel().getResultCodeSet().getDismissCode())) {
                showOrDismissDialog(((DialogState.DialogStateDialog) result).getDialogResource());
            } else {
                ResultDialogs dialogs = ResultDialogs.instance;
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                ResultDialogs.showDialog(dialogs, context, ((DialogState.DialogStateDialog) result).getDialogResource(), null, 0F, 12, null);
            }
        }
    }

    /**
     * Observes authentication state and triggers corresponding UI updates.
     */
    private void observeLoginState() {
        // Each event carries an AuthState as its data, and null data or unlisted states are
        // ignored. Because the observer is bound to the view lifecycle, LiveData delivers events
        // only while the view is at least started.
        getAuthViewModel().getEvents().observe(getViewLifecycleOwner(), new FunctionObserver((Function1<Resource, Unit>) (state) -> {
            AuthState type = (AuthState) state.getData();
            if (type != null) {
                switch (type) {
                    // Keeps the screen awake while the login request runs; LOADING_LOGIN_DONE and
                    // LOGIN_SUCCESSFULLY both clear this.
                    case LOADING_LOGIN:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        ActivityExtensionsKt.setKeepScreenOn(requireActivity());
                        break;
                    case LOADING_LOGIN_DONE:
                        binding.progressBar.setVisibility(View.GONE);
                        ActivityExtensionsKt.clearKeepScreenOn(requireActivity());
                        break;
                    // Arrival from the password setting screen hands the API response to the
                    // shared view model and opens the setting-complete screen, and no login state
                    // is posted. Any other origin goes to the shared navigation target, or home
                    // when there is none, and then posts LOGIN_SUCCESSFULLY to the shared view
                    // model.
                    case LOGIN_SUCCESSFULLY:
                        ActivityExtensionsKt.clearKeepScreenOn(requireActivity());
                        getAuthViewModel()
                                .trackLogin();
                        if (previousScreen != null && previousScreen == new Screen.PasswordSettingScreen(0, 1, null).getFlag()) {
                            getSharedViewModel()
                                    .setCommonResponse(
                                            getAuthViewModel().getApiResponse()
                                    );
                            MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
                            if (activity != null) {
                                MainActivity.navigateTo(
                                        activity,
                                        new Screen.SettingCompleteScreen(0, 1, null).getFlag(),
                                        null,
                                        2,
                                        null
                                );
                            }
                        } else {
                            Integer nextScreenId = getSharedViewModel().getNavigationId();
                            if (nextScreenId != null) {
                                int nextScreen = nextScreenId;
                                // The error text comes from the arguments' authentication_request
                                // entry and is read from the fragment's current arguments. It is
                                // stored on the shared view model after navigating, and only when
                                // ApiUtils does not classify the target as a revolving status
                                // code; otherwise it is dropped.
                                Bundle bundle = getArguments();
                                String error = bundle != null ? bundle.getString("authentication_request") : null;
                                navigateToScreen(nextScreen);
                                if (!ApiUtils.isRevolvingStatusCode(nextScreen)) {
                                    getSharedViewModel().setErrorMessage(error);
                                }
                            } else {
                                MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
                                if (mainActivity != null) {
                                    mainActivity.navigateToHome();
                                }
                            }
                            getSharedViewModel().postLoginState(AuthState.LOGIN_SUCCESSFULLY);
                        }
                        break;
                    // The skip event is tracked before the dialog appears, whatever the answer.
                    // Yes sends flag 1 with the stored password through SubmitPasswordAction; no
                    // sends flag 0 without a password through SkipPasswordAction. Without a
                    // context no dialog is shown.
                    case SET_SKIP_SECOND_PASSWORD:
                        getLoginTrackingService().trackBiometricSkip();
                        String title = getString(R.string.skip_second_pwd_setting_dialog_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.skip_\u2026pwd_setting_dialog_title)");
                        String okString = getString(R.string.commonYes);
                        Intrinsics.checkNotNullExpressionValue(okString, "getString(R.string.commonYes)");
                        String cancelString = getString(R.string.commonNo);
                        Intrinsics.checkNotNullExpressionValue(cancelString, "getString(R.string.commonNo)");
                        Context context = SecondPasswordFragment.this.getContext();
                        if (context != null) {
                            ContextUtilsKt.showAlertDialog(
                                    context,
                                    null,
                                    title,
                                    okString,
                                    new SubmitPasswordAction(SecondPasswordFragment.this),
                                    cancelString,
                                    new SkipPasswordAction(SecondPasswordFragment.this),
                                    false,
                                    0.4F
                            );
                        }
                        break;
                    default:
                        break;
                }
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Navigates back depending on the previous screen.
     */
    private void navigateBack() {
        // Arrival from the password setting or login screen calls popBackStackTo with this
        // fragment's class name. Any other origin, including a null previous screen, opens the
        // login screen instead.
        if ((previousScreen != null && previousScreen == new Screen.PasswordSettingScreen(0, 1, null)
                .getFlag()) || (previousScreen != null && previousScreen == new Screen.LoginScreen(0, 1, null)
                .getFlag())) {
            MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(SecondPasswordFragment.this);
            if (mainActivity != null) {
                String fragmentName = SecondPasswordFragment.class.getName();
                Intrinsics.checkNotNullExpressionValue(fragmentName, "this::class.java.name");
                mainActivity.popBackStackTo(fragmentName);
            }
        } else {
            MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(SecondPasswordFragment.this);
            if (mainActivity != null) {
                MainActivity.navigateTo(mainActivity, new Screen.LoginScreen(0, 1, null).getFlag(), null, 2, null);
            }
        }
    }

    /**
     * Registers custom back navigation logic.
     */
    private void setupBackNavigation() {
        // Back is routed to navigateBack from two sources. One is the system dispatcher callback,
        // enabled from the start and removed with the view; the other is MainActivity's own back
        // listener, which onDestroyView clears.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        navigateBack();
                    }
                });
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(SecondPasswordFragment.this);
        if (mainActivity != null) {
            mainActivity.setBackPressedListener(() -> {
                navigateBack();
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Sets up click listener for the submit/confirm button.
     */
    private void setupConfirmButton() {
        // Hides the keyboard and drops focus before submitting. Arrival from password setting only
        // submits the password; every other origin performs a full login.
        binding.confirmButton.setOnClickListener((view) -> {
            ContextUtilsKt.hideKeyboardFromActivity(requireActivity());
            binding.passwordInput.clearFocus();
            if (previousScreen != null && previousScreen == new Screen.PasswordSettingScreen(0, 1, null)
                    .getFlag()) {
                submitCurrentPassword();
            } else {
                submitLogin();
            }
        });
    }

    /**
     * Submits the second password with optional login context.
     */
    private void submitLogin() {
        // Credentials come from the arguments cached in onCreateView. The request code is "1" when
        // userID is null or empty and "2" otherwise: userID "" gives "1", and any non-empty userID
        // gives "2".
        String authenticationId = arguments != null ? arguments.getString("userID") : null;
        String accessToken = arguments != null ? arguments.getString("password") : null;
        String initialLoginType = arguments != null ? arguments.getString("authentication") : null;
        String authRequestCode = authenticationId == null || authenticationId.isEmpty() ? "1" : "2";
        // This must run before getLoginType is read below, so that the login call sees the updated
        // type.
        getAuthViewModel().updateLoginType(initialLoginType);
        password = String.valueOf(binding.passwordInput.getText());
        // The argument stored under "password" is sent as the access token, separately from the
        // second password just typed.
        getAuthViewModel().login(
                authRequestCode,
                String.valueOf(ApiUtils.isDeviceRooted()),
                String.valueOf(getAuthViewModel().getLoginType().getCode()),
                getAuthViewModel().getSavedAuthValue(),
                accessToken,
                password,
                authenticationId
        );
    }

    /**
     * Submits the entered second password.
     */
    private void submitCurrentPassword() {
        // Unlike submitLogin, this sends nothing from the arguments; flag "1" goes with the typed
        // password.
        password = String.valueOf(binding.passwordInput.getText());
        getAuthViewModel().setSkipSecondPassword("1", password);
    }

    // Gives the dialog actions access to the entered password.
    public static final String getPassword(SecondPasswordFragment fragment) {
        // Returns null until a confirm click has stored a password.
        return fragment.password;
    }

    /**
     * Shows a dialog with OK and cancel. OK logs the result code and opens a fixed web page
     * through MainActivity.openUrl; cancel only logs. The action string appears only in these log
     * lines.
     */
    private final void showResetPasswordDialog(final String action, DialogResource dialogResource) {
        ResultDialogs dialogs = ResultDialogs.instance;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        dialogs.showDialogWithCancel(context, dialogResource,
                () -> {
                    Logger.logDebugWithTag(tag, action + " dialog ok click");
                    MainActivity activity = ActivityExtensionsKt.getMainActivity(SecondPasswordFragment.this);
                    if (activity != null) {
                        activity.openUrl("https://www.card-service.example/second-password/reset/index.xhtml",
                                "0", "1");
                    }
                    return Unit.INSTANCE;
                },
                () -> {
                    Logger.logDebugWithTag(tag, action + " dialog cancel click");
                    return Unit.INSTANCE;
                });
    }

    /**
     * The OK action clears the shared dialog result before calling clearAndFinish, so no stale
     * result stays on the shared view model.
     */
    private final void showOkDialog(DialogResource dialogResource) {
        Logger.logDebugWithTag(tag, "Entry");

        ResultDialogs dialogs = ResultDialogs.instance;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ResultDialogs.showDialogWithCancel(
                dialogs,
                context,
                dialogResource,
                () -> {
                    Logger.logDebugWithTag(tag, "onOkClick()");
                    getSharedViewModel().setDialogResult(null);
                    getAuthViewModel().clearAndFinish();
                    return Unit.INSTANCE;
                },
                null,
                8,
                null
        );
    }

    /**
     * Maps the redirect source screen's flag to the redirect target screen and navigates to every
     * other id unchanged. Without a MainActivity host nothing happens.
     */
    private final void navigateToScreen(int nextScreenId) {
        if (nextScreenId == new Screen.RedirectSourceScreen(0, 1, null).getFlag()) {
            MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
            if (activity != null) {
                MainActivity.navigateTo(
                        activity,
                        new Screen.RedirectTargetScreen(0, 1, null).getFlag(),
                        null,
                        2,
                        null
                );
            }
        } else {
            MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
            if (activity != null) {
                MainActivity.navigateTo(activity, nextScreenId, null, 2, null);
            }
        }
    }
}
