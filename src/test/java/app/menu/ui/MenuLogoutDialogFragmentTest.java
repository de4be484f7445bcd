package app.menu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.auth2.AuthScreens;
import app.login.AuthPreferences;
import app.nav.MainTab;
import app.start.AppStart;
import app.start.StartApplication;
import app.start.StandInServerRule;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.LoginFragment;
import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.SettingsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Logging out from the menu tab: the tokens go, and the logout dialog or the login screen shows; the dialog shows once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuLogoutDialogFragmentTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    @Test
    public void aTapOnTheMenusLogoutButtonEndsTheSessionWithTheLogoutDialog() {
        MainActivity activity = AuthScreens.loggedIn();
        // The menu asks for the dialog's content and ends the session once it has come: the dialog shows each time.
        tapLogout(activity);

        AuthPreferences preferences = AuthScreens.preferences(activity);
        AuthScreens.await(() -> logoutDialog(activity) != null && TextUtils.isEmpty(preferences.getAccessToken()));
        AppStart.settle();
        // the dialog's content is the server's logout file, read in its form (the title picks the dialog's layout)
        assertEquals("ログアウトしました", ((TextView) logoutDialog(activity).requireView().findViewById(R.id.title)).getText().toString());
    }

    /** Each logout shows its dialog once: signed in again, the member sees it neither on the menu nor on the settings, and stays signed in. */
    @Test
    public void theLogoutDialogDoesNotComeBackAfterSigningInAgain() {
        MainActivity activity = AuthScreens.loggedIn();
        tapLogout(activity);
        // the login screen opens once the server has ended the session
        AuthScreens.await(() -> activity.getSharedViewModel().getLogoutDisplayLive().getValue() != null
                && !activity.getSharedViewModel().isLoggedIn() && activity.getSharedViewModel().getLogoutCompleted().getValue() != null);
        // the login screen that the logout leads to reads its own title, not the menu's last one
        assertEquals(LoginFragment.class, AuthScreens.shown(activity).getClass());
        assertEquals(activity.getString(R.string.common_login), activity.getBinding().tabTitle.getText().toString());
        assertTrue(activity.getBinding().tabTitle.isShown());
        DialogFragment dialog = logoutDialog(activity);
        if (dialog != null) {
            dialog.requireDialog().cancel();
            AppStart.settle();
        }
        AuthScreens.signIn(activity);

        activity.getBinding().bottomNavigation.setSelectedItemId(MainTab.TAB_MENU.getResId());
        AuthScreens.await(() -> activity.findViewById(R.id.buttonSetting) != null);
        assertNull(logoutDialog(activity));
        AppStart.touch(activity.findViewById(R.id.buttonSetting));
        AppStart.settle();
        assertEquals(SettingsFragment.class, AuthScreens.shown(activity).getClass());
        assertNull(logoutDialog(activity));
        assertTrue(activity.getSharedViewModel().isLoggedIn());
    }

    /** Opens the menu tab and touches the middle of its logout button, as the member's finger does. */
    private static void tapLogout(MainActivity activity) {
        activity.getBinding().bottomNavigation.setSelectedItemId(MainTab.TAB_MENU.getResId());
        AuthScreens.await(() -> activity.findViewById(R.id.btnLogout) != null);
        AppStart.settle();
        View button = activity.findViewById(R.id.btnLogout);
        assertEquals(activity.getString(R.string.string_button_logout), ((TextView) activity.findViewById(R.id.logoutText)).getText().toString());
        // the menu list has the screen's room: all its rows are in sight with no scrolling
        assertFalse(((View) activity.findViewById(R.id.mainContentRecycleView)).canScrollVertically(1));
        AppStart.touch(button);
    }

    private static DialogFragment logoutDialog(MainActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MenuLogoutDialogFragment).findFirst().orElse(null);
    }
}
