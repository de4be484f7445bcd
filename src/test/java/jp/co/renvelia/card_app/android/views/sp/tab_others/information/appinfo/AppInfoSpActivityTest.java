package jp.co.renvelia.card_app.android.views.sp.tab_others.information.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.TextView;

import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.deviceinfo.DeviceInfoSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.setting.SettingSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The legacy settings open the app information, whose device rows show this device's model and OS and the app's version, each beside its label. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
public class AppInfoSpActivityTest {
    @Rule
    public LegacyStart legacy = new LegacyStart();

    @Test
    public void settingsOpenAppInfoWhoseDeviceRowShowsTheDevice() throws Exception {
        Activity settings = LegacyStart.start(new Intent(RuntimeEnvironment.getApplication(), SettingSpActivity.class));
        Activity appInfo = LegacyStart.tap(settings, R.id.setting_app_info_cell);
        assertEquals(AppInfoSpActivity.class, appInfo.getClass());

        Activity device = LegacyStart.tap(appInfo, R.id.device_info_cell);
        assertEquals(DeviceInfoSpActivity.class, device.getClass());
        String os = ((TextView) device.findViewById(R.id.device_info_sp_item_device_os_textview)).getText().toString();
        assertTrue(os, os.contains(Build.VERSION.RELEASE));
        // the app's version, as the current screens and the server header name it
        assertEquals("7.3.0", ((TextView) device.findViewById(R.id.device_info_sp_item_app_version_textview)).getText().toString());
        // each value beside its label
        assertEquals("App version 7.3.0", labelled(device, R.id.device_info_sp_item_app_version_textview));
        assertEquals("OS version " + os, labelled(device, R.id.device_info_sp_item_device_os_textview));
        assertEquals("Logged in No", labelled(device, R.id.device_info_sp_item_app_login_status_textview));
    }

    /** The label and the value that the member reads in the value's row. */
    private static String labelled(Activity screen, int value) {
        TextView shown = screen.findViewById(value);
        return ((TextView) ((ViewGroup) shown.getParent()).getChildAt(0)).getText() + " " + shown.getText();
    }
}
