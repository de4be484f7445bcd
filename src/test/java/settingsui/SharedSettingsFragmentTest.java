package settingsui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import app.databinding.DevToolsModalBaseBinding;
import app.databinding.SettingsFragmentBinding;
import app.menu.SignedInApp;
import app.prefs.AppPreferences;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.AppInfoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** H5: the settings' application information row opens the app information, whose dev tools button shows the stored proxy settings. */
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
        app = SignedInApp.start(false);
        app.open(new Screen.Setting().getFlag());
        SettingsFragmentBinding settings = DataBindingUtil.getBinding(app.screen().requireView());
        settings.layerHeader.performClick();
        SignedInApp.settle();
        assertEquals(AppInfoFragment.class, app.screen().getClass());

        app.screen().requireView().findViewById(R.id.devToolsButton).performClick();
        SignedInApp.settle();
        SharedSettingsFragment sheet = (SharedSettingsFragment) app.screen().getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SharedSettingsFragment).findFirst().get();
        DevToolsModalBaseBinding tools = DataBindingUtil.getBinding(sheet.requireView());
        assertTrue(tools.apiProxyEnable.isChecked());
        assertFalse(tools.imageProxyEnable.isChecked());
        assertEquals("proxy.test", tools.serverValueTextfield.getText().toString());
        assertEquals(app.activity.getString(R.string.default_port), tools.portValueTextfield.getText().toString());
    }
}
