package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.auth2.AuthScreens;
import app.databinding.FragmentLoginMethodSettingsBinding;
import app.databinding.SecondPasswordBinding;
import app.login.AuthPreferences;
import app.nav.MainTab;
import app.screen.Screen;
import app.start.AppStart;
import app.start.StartApplication;
import app.start.StandInServerRule;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.LoginMethodSettingsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The second-password screen: a member whom the server asks for it at login gives it; the login method settings' switch sets it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SecondPasswordFragmentTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    @Test
    public void theLoginAsksForTheSecondPasswordOffersToSkipItAndTheMenusLogoutEndsThatLogin() {
        MainActivity activity = AuthScreens.startApp();
        secondPasswordAtLogin(activity, "5678");
        // the start's announcement, another server answer, can open in a dialog of its own before the alert
        AuthScreens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Dialog skip = ShadowDialog.getLatestDialog();
        assertTrue(skip.isShowing());
        assertEquals(activity.getString(R.string.skip_second_pwd_setting_dialog_title),
                ((TextView) skip.findViewById(android.R.id.message)).getText().toString());

        // skipped from now on: home opens with the member logged in, and the menu's logout ends that login
        ((AlertDialog) skip).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AuthScreens.await(() -> activity.getSharedViewModel().isLoggedIn());
        AuthScreens.closeCardNumberSheet(activity);
        activity.getBinding().bottomNavigation.setSelectedItemId(MainTab.TAB_MENU.getResId());
        AuthScreens.await(() -> activity.findViewById(R.id.btnLogout) != null);
        activity.findViewById(R.id.btnLogout).performClick();
        AuthPreferences preferences = AuthScreens.preferences(activity);
        AuthScreens.await(() -> TextUtils.isEmpty(preferences.getAccessToken()));
        assertFalse(activity.getSharedViewModel().isLoggedIn());
    }

    @Test
    public void noToTheSkipOfferLogsTheMemberIn() {
        MainActivity activity = AuthScreens.startApp();
        secondPasswordAtLogin(activity, "5678");
        AuthScreens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AuthScreens.await(() -> activity.getSharedViewModel().isLoggedIn());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backReturnsToTheLoginAndTheNextBackLeavesIt() {
        MainActivity activity = AuthScreens.startApp();
        AuthScreens.logIn(activity, "member02", "secret99");
        AuthScreens.await(() -> AuthScreens.shown(activity) instanceof SecondPasswordFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppStart.settle();
        assertTrue(AuthScreens.shown(activity) instanceof LoginFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppStart.settle();
        assertFalse(AuthScreens.shown(activity) instanceof SecondPasswordFragment);
        assertFalse(AuthScreens.shown(activity) instanceof LoginFragment);
    }

    @Test
    public void aWrongSecondPasswordIsToldAsSuchAndOkLetsTheMemberTypeItAgain() {
        MainActivity activity = AuthScreens.startApp();
        secondPasswordAtLogin(activity, "8765");
        AuthScreens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertEquals("The second password is incorrect.", ((TextView) wrong.findViewById(android.R.id.message)).getText().toString());

        // OK closes the dialog on the second password screen, with no login; the right one then signs the member in
        ((AlertDialog) wrong).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        assertFalse(wrong.isShowing());
        assertTrue(AuthScreens.shown(activity) instanceof SecondPasswordFragment);
        assertFalse(activity.getSharedViewModel().isLoggedIn());
        SecondPasswordBinding second = DataBindingUtil.getBinding(AuthScreens.shown(activity).requireView());
        second.passwordInput.setText("5678");
        second.confirmButton.performClick();
        AuthScreens.await(() -> ShadowDialog.getLatestDialog() != wrong && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AuthScreens.await(() -> activity.getSharedViewModel().isLoggedIn());
        assertFalse(AuthScreens.preferences(activity).getAccessToken().isEmpty());
    }

    @Test
    public void theLoginMethodSettingsSwitchSetsTheSecondPasswordOnlyAndReturnsToTheSettingsWithTheSwitchOn() {
        MainActivity activity = AuthScreens.loggedIn();
        SecondPasswordBinding second = openedByTheSettingsSwitch(activity);
        second.passwordInput.setText("1234");
        second.confirmButton.performClick();
        AuthScreens.await(() -> AuthScreens.shown(activity) instanceof LoginMethodSettingsFragment);

        FragmentLoginMethodSettingsBinding settings = DataBindingUtil.getBinding(AuthScreens.shown(activity).requireView());
        assertEquals(View.VISIBLE, settings.settingsLayout.getVisibility());
        assertTrue(settings.toggleSwitch.isChecked());
    }

    /** member02's login, which asks for the second password, and the given one sent. */
    private static void secondPasswordAtLogin(MainActivity activity, String secondPassword) {
        AuthScreens.logIn(activity, "member02", "secret99");
        AuthScreens.await(() -> AuthScreens.shown(activity) instanceof SecondPasswordFragment);
        SecondPasswordBinding second = DataBindingUtil.getBinding(AuthScreens.shown(activity).requireView());
        assertTrue(second.passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        second.passwordInput.setText(secondPassword);
        second.confirmButton.performClick();
    }

    /** The second password screen as the login method settings' switch opens it. */
    private static SecondPasswordBinding openedByTheSettingsSwitch(MainActivity activity) {
        activity.openScreen(new Screen.LoginMethodSettingsScreen(0, 1, null).getFlag());
        AppStart.settle();
        Bundle bundle = new Bundle();
        bundle.putInt("previousScreen", new Screen.LoginMethodSettingsScreen(0, 1, null).getFlag());
        activity.navigateWithBundle(new Screen.SecondPasswordScreen(0, null, 3, null).getFlag(), bundle);
        AppStart.settle();
        return DataBindingUtil.getBinding(AuthScreens.shown(activity).requireView());
    }
}
