/*
 * Drives how a login-related dialog reacts to authentication outcomes posted by two view models:
 * one supplied by the subclass and a shared one. Once the view exists, observers route each
 * (success flag, DialogState) pair through handleAuthResult. That method chooses between an error
 * callback, a plain dialog, a dialog whose confirmation logs out and reopens login, or navigation
 * to the second-password screen. Before such a dialog is shown, the pending request held in the
 * view models' current screen is packed into a bundle and cleared. Navigation goes through the
 * hosting MainActivity and is skipped when there is none.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import androidcontext.ActivityExtensionsKt;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobKt;

import app.resultdialog.DialogResource;
import app.resultdialog.DialogState;
import app.resultdialog.ResultDialogs;

import app.screen.Resource;
import app.screen.Screen;

import app.util.Logger;
import app.util.ResourceHelper;

// Base dialog fragment for authentication screens: reacts to auth results, result codes and login-state changes.
public abstract class BaseAuthFragment extends DialogFragment {

    /**
     * Supplies the view model whose error result is read on every emission; it is also the
     * fallback source of the pending request in buildAuthBundle.
     */
    protected abstract BaseViewModel getAuthViewModel();
    /**
     * Supplies the shared view model that holds the result codes, login state, current screen and
     * navigation id used throughout.
     */
    protected abstract SharedViewModel getSharedViewModel();

    /**
     * Flag of the screen this fragment stands for; it is compared against the login and
     * second-password screen flags to choose behaviour.
     */
    public abstract int getLoginMode();

    /**
     * Records the login mode as the navigation id, except when the mode is the login or
     * second-password screen itself; called before each navigation below.
     */
    protected void applyAuthMode() {
        if (getLoginMode() == (new Screen.LoginScreen(0, 1, null).getFlag())
            || getLoginMode() == (new Screen.SecondPasswordScreen(0, null, 3, null).getFlag())) {
            return;
        }
        getSharedViewModel().setNavigationId(getLoginMode());
        return;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both observers are bound to the view lifecycle owner, so they can only be registered
        // here, once the view exists, and they are removed when the view is destroyed.
        observeViewModels();
        observeAuthResponseKey();
    }

    /**
     * True only when the login mode matches neither the login flag nor the second-password flag,
     * the same test applyAuthMode uses to decide whether to store the mode.
     */
    private boolean isInvalidState() {
        return getLoginMode() != (new Screen.LoginScreen(0, 1, null).getFlag()) &&
                getLoginMode() != (new Screen.SecondPasswordScreen(0, null, 3, null).getFlag());
    }

    protected void handleAuthResult(DialogState state) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            // The loading indicator is hidden first, even for a null state, so an empty result
            // still ends the wait.
            mainActivity.showLoading(false);
        }
        if (state == null) {
            return;
        }
        if (state instanceof DialogState.DialogStateBanner) {
            // The banner carries a resource name, not an id; if no string is found under that
            // name, the common error message is passed on instead.
            String message = ResourceHelper.INSTANCE.getStringByName(requireContext(),
                    ((DialogState.DialogStateBanner) state).getMessageResource());
            String errorMessage = message == null ? getString(R.string.commonErrorMessage) : message;
            onAuthError(errorMessage);
        } else if (state instanceof DialogState.DialogStateDialog) {
            String shortCode = ((DialogState.DialogStateDialog) state).getDialogResource().getResultCode().getCode();
            // A dialog result asks for a retry when its code equals either re-login code of the
            // shared code set; for example, the re-login-required code leads to
            // showDialogWithRetry, and any other code to a plain dialog.
            boolean isRetry = Intrinsics.areEqual(shortCode,
                    getSharedViewModel().getResultCodeSet().getReLoginRequiredCode());
            if (!isRetry) {
                isRetry = Intrinsics.areEqual(shortCode, getSharedViewModel().getResultCodeSet().reloginResultCodeSecondary());
            }

            DialogResource dialogResource = ((DialogState.DialogStateDialog) state).getDialogResource();
            if (isRetry) {
                showDialogWithRetry(dialogResource);
            } else {
                showDialog(dialogResource);
            }
        } else if(state instanceof DialogState.DialogStateSpecial){
            // Special results branch on their code: first the second-password code, then the
            // logout or re-login codes, then everything else.
            String shortCode = ((DialogState.DialogStateSpecial) state).getResultCode().getCode();

            // The second-password code opens the second-password screen after an auto or
            // biometric login. Otherwise it shows the retry dialog.
            if (Intrinsics.areEqual(shortCode, getSharedViewModel().getResultCodeSet().getSecondPasswordCode())) {
                if (getSharedViewModel().isAutoOrBiometricLogin()) {
                    showSecondaryScreen(buildAuthBundle());
                } else {
                    DialogResource dialogResource = ResultDialogs.instance.toDialogResource(((DialogState.DialogStateSpecial) state).getResultCode());
                    showDialogWithRetry(dialogResource);
                }
            } else if(Intrinsics.areEqual(shortCode, getSharedViewModel().getResultCodeSet().getLogoutCode()) ||
                    Intrinsics.areEqual(shortCode, getSharedViewModel().getResultCodeSet().reloginResultCode())) {
                // Logout and re-login codes share one path: a dialog whose confirmation logs out
                // and reopens login without a bundle.
                DialogResource dialogResource = ResultDialogs.instance.toDialogResource(((DialogState.DialogStateSpecial) state).getResultCode());
                showDialogAndLogout(dialogResource);
            } else {
                // Other special codes are shown only from screens other than login and second
                // password; on those two screens they are dropped silently.
                if (isInvalidState()) {
                    DialogResource dialogResource = ResultDialogs.instance.toDialogResource(((DialogState.DialogStateSpecial) state).getResultCode());
                    showDialog(dialogResource);
                }
            }
        }
    }

    /**
     * Hook for subclasses; by default it only logs that a key arrived, never the key itself.
     */
    protected void onAuthResponseKey(String authResponseKey){
        Logger.logDebug("authResponseKey received");
    }

    /**
     * Hook for subclasses; receives the resolved banner text and does nothing by default.
     */
    protected void onAuthError(String errorMessage) {}

    /**
     * Shows this dialog under its class-name tag unless a dialog fragment with that tag is already
     * registered, so repeated calls do not stack copies.
     */
    public final void showLoginFragment(FragmentManager fragmentManager) {
        if (!hasLoginFragment(fragmentManager))
            show(fragmentManager, fragmentTag());
    }

    /**
     * Because the tag is the simple class name, every instance of the same subclass shares one
     * tag.
     */
    private String fragmentTag() {
        return this.getClass().getSimpleName();
    }

    private void observeAuthResponseKey() {
        // The shared error LiveData carries the auth response key as its data; emissions with null
        // data are ignored.
        getSharedViewModel().getErrorLive().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            @Override
            public final Object invoke(Object resource) {
                this.handleAuthKey((Resource) resource);
                return Unit.INSTANCE;
            }

            public final void handleAuthKey(Resource it) {
                Object key = it.getData();
                if (key != null) {
                    BaseAuthFragment.this.onAuthResponseKey((String) key);
                }

            }
        }));
    }

    private void observeViewModels() {
        // The auth view model's result is read with getData, so a value delivered again to a new
        // view is handled again.
        getAuthViewModel().getErrorResult().observe(this.getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            @Override
            public final Object invoke(Object resource) {
                handleResult((Resource) resource);
                return Unit.INSTANCE;
            }

            public final void handleResult(Resource it) {
                Pair result = (Pair) it.getData();
                if (result != null) {
                    boolean isSuccess = (Boolean) result.getFirst();
                    // On success, the child jobs in both view model scopes are cancelled before
                    // the outcome is acted on.
                    if (isSuccess) {
                        JobKt.cancelChildren(ViewModelKt.getViewModelScope(getAuthViewModel()).getCoroutineContext(), (CancellationException) null);
                        JobKt.cancelChildren(ViewModelKt.getViewModelScope(getSharedViewModel()).getCoroutineContext(), (CancellationException) null);
                    }

                    handleAuthResult((DialogState) result.getSecond());
                }

            }
        }));
        // The shared result outlives the screens: it is handled once, by the screen shown when it
        // comes, and not again by a sheet opened later (after the member has signed in).
        getSharedViewModel().getErrorResult().observe(this.getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            @Override
            public final Object invoke(Object resource) {
                handleResult((Resource) resource);
                return Unit.INSTANCE;
            }

            public final void handleResult(Resource it) {
                // A null from getContentIfNotHandled is skipped just like empty data; the success
                // handling below mirrors the auth observer above.
                Pair result = (Pair) it.getContentIfNotHandled();
                if (result != null) {
                    boolean isSuccess = (Boolean) result.getFirst();
                    if (isSuccess) {
                        JobKt.cancelChildren(ViewModelKt.getViewModelScope(getAuthViewModel()).getCoroutineContext(), (CancellationException) null);
                        JobKt.cancelChildren(ViewModelKt.getViewModelScope(getSharedViewModel()).getCoroutineContext(), (CancellationException) null);
                    }

                    handleAuthResult((DialogState) result.getSecond());
                }

            }
        }));
    }

    private boolean hasLoginFragment(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(this.fragmentTag());
        // Only a DialogFragment under the tag counts; a plain fragment with the same tag does not
        // block showing.
        return (fragment != null && fragment instanceof DialogFragment);
    }

    protected void showDialog(DialogResource dialogResource) {
        ResultDialogs resultDialogs = ResultDialogs.instance;
        Context context = this.requireContext();
        // Passes null where the other helpers pass their confirm callback, so this dialog triggers
        // nothing further.
        ResultDialogs.showDialog(resultDialogs, context, dialogResource, null, 0.0F, 12, null);
    }

    protected void showDialogAndLogout(DialogResource dialogResource) {
        // Both current screens are cleared before the dialog appears, so no pending request
        // survives into a later bundle; login is reopened with no bundle.
        this.getSharedViewModel().setCurrentScreen("");
        this.getAuthViewModel().setCurrentScreen("");

        ResultDialogs resultDialog = ResultDialogs.instance;
        Context context = this.requireContext();
        ResultDialogs.showDialog(resultDialog, context, dialogResource, new Function0() {
            @Override
            public Object invoke() {
                this.onConfirm();
                return Unit.INSTANCE;
            }

            public final void onConfirm() {
                // On confirm, the member is logged out and a LoggedOutHandler is attached to the
                // login state; it opens the login screen once the state reports LOGGED_OUT. Each
                // confirm attaches another observer, which lives until the view is destroyed.
                getSharedViewModel().logout(false);
                getSharedViewModel().getLoginState().observe(getViewLifecycleOwner(),
                        new FunctionObserver(new LoggedOutHandler(BaseAuthFragment.this)));
            }
        }, 0f, 8, null);
    }

    private void showDialogWithRetry(DialogResource dialogResource) {
        // The bundle is built before the dialog shows, so it captures the pending request now, and
        // both current screens are already cleared by the time the member confirms.
        Bundle bundle = buildAuthBundle();

        ResultDialogs resultDialog = ResultDialogs.instance;
        Context context = this.requireContext();
        ResultDialogs.showDialog(resultDialog, context, dialogResource, new Function0() {
            @Override
            public Object invoke() {
                onConfirm();
                return Unit.INSTANCE;
            }

            public final void onConfirm() {
                getSharedViewModel().logout(false);
                // Follows the same logout sequence as showDialogAndLogout, but this handler
                // reopens login with the captured bundle, so the login screen receives the
                // request.
                getSharedViewModel().getLoginState().observe(getViewLifecycleOwner(),
                        new FunctionObserver(new LoggedOutWithBundleHandler(BaseAuthFragment.this, bundle)));
            }
        }, 0f, 8, null);
    }

    /**
     * Packs the pending request under the authentication_request key. The shared view model's
     * current screen wins, and the auth view model's is used when the shared one is empty; for
     * example, shared "" and auth "X" give "X". Both are then cleared, so a second call right
     * after finds both empty.
     */
    private Bundle buildAuthBundle() {
        String authRequest = getSharedViewModel().getCurrentScreen();
        boolean blankAuthRequest = authRequest.length() == 0;
        if (blankAuthRequest) {
            authRequest = getAuthViewModel().getCurrentScreen();
        }
        getSharedViewModel().setCurrentScreen("");
        getAuthViewModel().setCurrentScreen("");

        Bundle bunble = new Bundle();
        bunble.putString("authentication_request", authRequest);
        return bunble;
    }

    /**
     * Static entry point that LoggedOutWithBundleHandler uses to reach the package-private
     * showLoginScreen.
     */
    public static final void launchLoginScreen(BaseAuthFragment fragment, Bundle bunble) {
        fragment.showLoginScreen(bunble);
    }

    final void showLoginScreen(Bundle bunble) {
        // The navigation id is stored before navigating; the bundle may be null, as when
        // LoggedOutHandler reopens login.
        applyAuthMode();

        // Without a hosting MainActivity, the call does nothing.
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.navigate(
                    (new Screen.LoginScreen(0, 1, null)).getFlag(),
                    bunble
            );
        }
    }

    private void showSecondaryScreen(Bundle bunble) {
        // Same sequence as showLoginScreen, but it targets the second-password screen; it is
        // reached only from the second-password code after an auto or biometric login.
        this.applyAuthMode();

        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.navigate(
                    (new Screen.SecondPasswordScreen(0, null, 3, null)).getFlag(),
                    bunble
            );
        }
    }
}
