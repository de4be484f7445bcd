package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import app.databinding.LaunchPreferenceScreenBinding;
import app.databinding.SettingsFragmentBinding;
import app.launch.LaunchType;
import app.menu.SignedInApp;
import app.prefs.AppPreferences;
import app.screen.Screen;
import app.start.StartApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings' launch screen row opens the launch tab choice, which keeps the tab chosen for the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LaunchPreferenceScreenFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void theChosenLaunchTabIsKept() throws Exception {
        app = SignedInApp.start(false);
        app.open(new Screen.Setting().getFlag());
        ((SettingsFragmentBinding) DataBindingUtil.getBinding(app.screen().requireView())).layerFooter.performClick();
        SignedInApp.settle();
        assertEquals(LaunchPreferenceScreenFragment.class, app.screen().getClass());

        ((LaunchPreferenceScreenBinding) DataBindingUtil.getBinding(app.screen().requireView())).launchBottomLayer.performClick();
        SignedInApp.settle();
        assertEquals(LaunchType.LAUNCH_STATEMENT.toString(), new AppPreferences(app.activity).getKeyAlwaysLaunch());
    }
}
