package app.menu.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.auth2.AuthScreens;
import app.login.AuthPreferences;
import app.nav.MainTab;
import app.start.AppStart;
import app.start.StartApplication;
import app.start.StandInServerRule;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.LoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Logging out from the menu tab: the tokens go, and the logout dialog or the login screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MenuLogoutDialogFragmentTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    @Test
    public void theMenusLogoutButtonEndsTheSessionWithTheLogoutDialogOrTheLoginScreen() {
        MainActivity activity = AuthScreens.loggedIn();
        activity.getBinding().bottomNavigation.setSelectedItemId(MainTab.TAB_MENU.getResId());
        AuthScreens.await(() -> activity.findViewById(R.id.btnLogout) != null);
        // The menu asks for the session's end and the dialog's content at once: the dialog shows when its content
        // comes first, else the logged-out state takes the menu to the login screen.
        List<Fragment> shown = new ArrayList<>();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager manager, Fragment fragment) {
                shown.add(fragment);
            }
        }, true);
        activity.findViewById(R.id.btnLogout).performClick();

        AuthPreferences preferences = AuthScreens.preferences(activity);
        AuthScreens.await(() -> (shown.stream().anyMatch(f -> f instanceof MenuLogoutDialogFragment || f instanceof LoginFragment))
                && (preferences.getAccessToken() == null || preferences.getAccessToken().isEmpty()));
        // the dialog's content is the server's logout file, read in its form (the title picks the dialog's layout)
        AuthScreens.await(() -> activity.getSharedViewModel().getLogoutDisplayLive().getValue() != null);
        assertEquals("ログアウトしました", activity.getSharedViewModel().getLogoutDisplayLive().getValue().getData().getTitle());
        shown.stream().filter(f -> f instanceof MenuLogoutDialogFragment && f.getView() != null).forEach(dialog ->
                assertEquals("ログアウトしました", ((TextView) dialog.getView().findViewById(R.id.title)).getText().toString()));
    }
}
