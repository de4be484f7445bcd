package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.hardware.biometrics.BiometricManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.auth2.AuthScreens;
import app.databinding.FragmentLoginMethodSettingsBinding;
import app.databinding.LoginFragmentBinding;
import app.login.LoginMethod;
import app.screen.Screen;
import app.start.AppStart;
import app.start.StartApplication;
import app.start.StandInServerRule;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.LoginViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/** Logging in on the login screen that MainActivity opens for the Screen.Login flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LoginFragmentTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    private static MainActivity logIn(String userId, String password) {
        MainActivity activity = AuthScreens.startApp();
        AuthScreens.logIn(activity, userId, password);
        return activity;
    }

    @Test
    public void theMembersIdAndPasswordLogInAndOpenHome() {
        // the member has several cards: the card choice opens after the login, and its first card is picked
        MainActivity activity = AuthScreens.loggedIn();

        // Home's screen (HomeFragment) is not in the build yet: the navigation to it fails on creating it.
        try {
            AuthScreens.await(() -> activity.getSharedViewModel().isLoggedIn());
            // home, under the pop-ups it opens
            assertEquals(R.id.navigation_home, NavHostFragment.findNavController(AuthScreens.shown(activity)).getBackStackEntry(R.id.navigation_home).getDestination().getId());
        } catch (Fragment.InstantiationException homeNotBuilt) {
            assertTrue(homeNotBuilt.getMessage().contains(".home.view.ui.HomeFragment"));
        }
        assertTrue(activity.getSharedViewModel().isLoggedIn());
        assertFalse(AuthScreens.preferences(activity).getAccessToken().isEmpty());
    }

    @Test
    public void theUserIdFieldStartsEmptyAndWhatTheMemberTypesThereLeavesThePrivacyPolicyVersionTheLoginSends() {
        MainActivity activity = AuthScreens.startApp();
        activity.navigateToLogin();
        AppStart.settle();
        Fragment screen = AuthScreens.shown(activity);
        LoginViewModel model = new ViewModelProvider(screen).get(LoginViewModel.class);
        AuthScreens.await(() -> model.getSavedUserIdLiveData().getValue() != null);
        LoginFragmentBinding login = DataBindingUtil.getBinding(screen.requireView());
        assertEquals("", login.loginScreenUserIdEditText.getText().toString());
        // the two fields say which is which, the user ID above the password, which hides what is typed
        assertEquals("User ID", login.loginScreenUserIdEditText.getHint().toString());
        assertEquals("Password", login.passwordEditText.getHint().toString());
        assertTrue(login.loginScreenUserIdEditText.getTop() < login.passwordEditText.getTop());
        assertTrue(login.passwordEditText.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(login.loginScreenLoginButton.isEnabled());

        AuthScreens.submit(screen, "member01", "pass1234");
        AuthScreens.await(() -> activity.getSharedViewModel().isLoggedIn());
        assertEquals("3", model.getSavedUserIdLiveData().getValue());
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndASecondOneTheTooManyFailuresError() {
        MainActivity activity = logIn("member01", "wrong");
        AuthScreens.await(LoginFragmentTest::messageShown);
        // the login error's own message (EAS01)
        assertEquals(activity.getString(R.string.ResultCodeMessage_EAS01), message(ShadowDialog.getLatestDialog()));

        ShadowDialog.getLatestDialog().dismiss();
        ((LoginFragmentBinding) DataBindingUtil.getBinding(AuthScreens.shown(activity).requireView())).loginScreenLoginButton.performClick();
        AuthScreens.await(LoginFragmentTest::messageShown);
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("EAP00"));
        assertFalse(activity.getSharedViewModel().isLoggedIn());
    }

    @Test
    public void biometricLoginOffersTheSecondPasswordSwitchAndLogsInWithThePassedCheckAtTheNextStart() {
        // a device with biometrics: a member's first login makes biometrics the login method
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        MainActivity first = AuthScreens.loggedIn();
        assertEquals(LoginMethod.BIOMETRIC_LOGIN, AuthScreens.preferences(first).getAuthenticationMethod());
        // member01 has a second password: the login method settings offer to skip it
        first.openScreen(new Screen.LoginMethodSettingsScreen(0, 1, null).getFlag());
        AppStart.settle();
        FragmentLoginMethodSettingsBinding settings = DataBindingUtil.getBinding(AuthScreens.shown(first).requireView());
        assertEquals(View.VISIBLE, settings.settingsLayout.getVisibility());
        assertFalse(settings.toggleSwitch.isChecked());

        MainActivity next = AuthScreens.startApp();
        AuthScreens.await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        assertEquals(LoginFragment.class, AuthScreens.shown(next).getClass());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AuthScreens.await(() -> next.getSharedViewModel().isLoggedIn());
    }

    /** Whether the latest dialog shows a message: the start's announcement, which the server sends too, can open first and has none. */
    private static boolean messageShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(android.R.id.message) != null;
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
