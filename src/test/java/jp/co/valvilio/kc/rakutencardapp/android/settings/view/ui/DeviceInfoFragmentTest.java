package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import app.databinding.SettingsFragmentBinding;
import app.menu.SignedInApp;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings' application information leads to the device information, under its title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DeviceInfoFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void appInfoOpensTheDeviceInformation() throws Exception {
        app = SignedInApp.start(false);
        app.open(new Screen.Setting().getFlag());
        ((SettingsFragmentBinding) DataBindingUtil.getBinding(app.screen().requireView())).layerHeader.performClick();
        SignedInApp.settle();
        app.screen().requireView().findViewById(R.id.appInfoDeviceInfoHelperLayer).performClick();
        SignedInApp.settle();
        assertEquals(DeviceInfoFragment.class, app.screen().getClass());
        assertTrue(app.shows(app.activity.getString(R.string.deviceInfoTitle)));
    }
}
