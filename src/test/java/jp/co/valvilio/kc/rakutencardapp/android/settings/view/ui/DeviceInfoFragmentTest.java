package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import androidx.databinding.DataBindingUtil;

import java.util.Arrays;
import java.util.List;

import app.databinding.SettingsFragmentBinding;
import app.menu.SignedInApp;
import app.screen.Screen;
import app.start.AppStart;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The settings' application information shows its rows, each with its word, and no developer button in this build (not
 * debuggable); it leads to the device information, under its title, each value under its own title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DeviceInfoFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appInfoShowsItsRowsAndOpensTheDeviceInformation() throws Exception {
        app = SignedInApp.start(false);
        app.open(new Screen.Setting().getFlag());
        ((SettingsFragmentBinding) DataBindingUtil.getBinding(app.screen().requireView())).layerHeader.performClick();
        SignedInApp.settle();
        List<String> rows = AppStart.visibleTexts(app.activity);
        int first = rows.indexOf("Terms of use");
        assertEquals(Arrays.asList("Terms of use", "Privacy policy", "Device information", "Licenses"), rows.subList(first, first + 4));
        assertFalse(app.shows("Dev tools"));
        app.screen().requireView().findViewById(R.id.appInfoDeviceInfoHelperLayer).performClick();
        SignedInApp.settle();
        assertEquals(DeviceInfoFragment.class, app.screen().getClass());
        assertTrue(app.shows(app.activity.getString(R.string.deviceInfoTitle)));
        List<String> texts = AppStart.visibleTexts(app.activity);
        assertEquals(Build.VERSION.RELEASE, texts.get(texts.indexOf("OS version") + 1));
        assertEquals("7.3.0", texts.get(texts.indexOf("App version") + 1));
        // no member has signed in
        assertEquals("No", texts.get(texts.indexOf("Login status") + 1));
    }
}
