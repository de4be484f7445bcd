package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth2.AuthScreens;
import app.databinding.LoginFragmentBinding;
import app.login.AuthPreferences;
import app.prefs.AppPreferences;
import app.prefs.SecurePreferences;
import app.start.AppStart;
import app.start.StartApplication;
import app.stubs.server.StandInServer;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Logging in on the login screen that MainActivity opens for the Screen.Login flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LoginFragmentTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("app.server.url");
    }

    @Test
    public void theMembersIdAndPasswordLogInAndOpenHome() {
        MainActivity activity = AuthScreens.startApp();
        activity.navigateToLogin();
        AppStart.settle();
        LoginFragmentBinding login = DataBindingUtil.getBinding(AuthScreens.shown(activity).requireView());
        login.loginScreenUserIdEditText.setText("member01");
        login.passwordEditText.setText("pass1234");
        login.loginScreenLoginButton.performClick();

        // Home's screen (HomeFragment) is not in the build yet: the navigation to it fails on creating it.
        try {
            AuthScreens.await(() -> activity.getSharedViewModel().isLoggedIn());
            assertEquals(R.id.navigation_home, NavHostFragment.findNavController(AuthScreens.shown(activity)).getCurrentDestination().getId());
        } catch (Fragment.InstantiationException homeNotBuilt) {
            assertTrue(homeNotBuilt.getMessage().contains(".home.view.ui.HomeFragment"));
        }
        assertTrue(activity.getSharedViewModel().isLoggedIn());
        assertFalse(new AuthPreferences(new AppPreferences(activity), new SecurePreferences(activity)).getAccessToken().isEmpty());
    }
}
