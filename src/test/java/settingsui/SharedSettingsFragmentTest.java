package settingsui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.DevToolsModalBaseBinding;
import app.databinding.SettingsFragmentBinding;
import app.menu.SignedInApp;
import app.prefs.AppPreferences;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.AppInfoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings' application information row opens the app information, whose dev tools button (a debuggable build's) shows the stored proxy settings;
 * Its save and restart stores the settings and starts the app again before the process ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SharedSettingsFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void devToolsShowTheStoredProxySettings() throws Exception {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.putBoolean("apiProxyEnable", true);
        preferences.putString("proxyServer", "proxy.test");
        DevToolsModalBaseBinding tools = devTools();
        assertTrue(tools.apiProxyEnable.isChecked());
        assertFalse(tools.imageProxyEnable.isChecked());
        assertEquals("proxy.test", tools.serverValueTextfield.getText().toString());
        assertEquals(app.activity.getString(R.string.default_port), tools.portValueTextfield.getText().toString());
    }

    @Test
    public void saveAndRestartStoresTheSettingsAndStartsTheAppAgain() throws Exception {
        DevToolsModalBaseBinding tools = devTools();
        tools.imageProxyEnable.setChecked(true);
        tools.serverValueTextfield.setText("proxy.test");
        tools.portValueTextfield.setText("8888");
        // The restart ends the process: the test's security manager turns that end into an exception.
        SecurityManager none = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission permission) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            tools.saveAndRestartButton.performClick();
            fail("the process did not end");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
        AppPreferences stored = new AppPreferences(RuntimeEnvironment.getApplication());
        assertFalse(stored.getBoolean("apiProxyEnable", true));
        assertTrue(stored.getBoolean("imageProxyEnable", false));
        assertEquals("proxy.test", stored.getString("proxyServer"));
        assertEquals("8888", stored.getString("proxyPort"));
        Intent restart = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Opens the dev tools sheet from the settings' application information. */
    private DevToolsModalBaseBinding devTools() throws Exception {
        app = SignedInApp.start(false);
        app.open(new Screen.Setting().getFlag());
        SettingsFragmentBinding settings = DataBindingUtil.getBinding(app.screen().requireView());
        settings.layerHeader.performClick();
        SignedInApp.settle();
        assertEquals(AppInfoFragment.class, app.screen().getClass());

        // Only a debuggable build shows the dev tools button (ApiUtils.isDebuggable); this build is not one.
        View button = app.screen().requireView().findViewById(R.id.devToolsButton);
        assertEquals(View.GONE, button.getVisibility());
        button.setVisibility(View.VISIBLE);
        button.performClick();
        SignedInApp.settle();
        SharedSettingsFragment sheet = (SharedSettingsFragment) app.screen().getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SharedSettingsFragment).findFirst().get();
        return DataBindingUtil.getBinding(sheet.requireView());
    }
}
