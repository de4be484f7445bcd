/*
 * Builds a new DeviceInfoViewModel on every call, passing the application and PushTokenManager
 * straight to its constructor; unlike the Key classes, nothing here is null-checked.
 */
package app.viewmodel.factories;

import dagger.internal.Factory;
import app.notification.PushTokenManager;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.DeviceInfoViewModel;

public abstract class DeviceInfoViewModelFactory implements Factory {
    public static DeviceInfoViewModel createDeviceInfoViewModel(RakutenCardApplication application, PushTokenManager pushNotificationPreferenceHelper) {
        return new DeviceInfoViewModel(application, pushNotificationPreferenceHelper);
    }
}
