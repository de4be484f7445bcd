/*
 * Gathers device, app and push-token details into string LiveData fields for a settings screen to
 * show. The constructor stores the push token manager and immediately calls loadDeviceInfo, which
 * posts every field once. Observers that subscribe later receive the last posted value. Values
 * come from DeviceInfo helpers, the default locale, the OS release string and a fixed version
 * literal. Go by loadDeviceInfo, not by the field names, for what each field actually holds.
 */
package jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.Locale;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel;

import deviceinfo.DeviceInfo;
import android.os.Build;
import app.notification.PushTokenManager;

public final class DeviceInfoViewModel extends BaseViewModel {
    private final MutableLiveData<String> appVersion = new MutableLiveData<>();
    private final MutableLiveData<String> deviceIdentifier = new MutableLiveData<>();
    private final MutableLiveData<String> deviceModel = new MutableLiveData<>();
    private final MutableLiveData<String> deviceSerial = new MutableLiveData<>();
    private final MutableLiveData<String> language = new MutableLiveData<>();
    private final MutableLiveData<String> libraryVersion = new MutableLiveData<>();
    private final MutableLiveData<String> pushNotificationStatus = new MutableLiveData<>();
    private final MutableLiveData<String> rakutenBankInstalled = new MutableLiveData<>();
    private final MutableLiveData<String> rakutenEcareInstalled = new MutableLiveData<>();
    private final MutableLiveData<String> rakutenIchibaInstalled = new MutableLiveData<>();
    private final MutableLiveData<String> rakutenPayInstalled = new MutableLiveData<>();
    private final MutableLiveData<String> rakutenPointClubInstalled = new MutableLiveData<>();
    private final MutableLiveData<String> rakutenPointPartnerInstalled = new MutableLiveData<>();
    private final MutableLiveData<String> rakutenTravelInstalled = new MutableLiveData<>();
    /**
     * Source of the push token read in loadDeviceInfo; it must be assigned before that method
     * runs.
     */
    private final PushTokenManager pushPreferenceHelper;
    
    public DeviceInfoViewModel(RakutenCardApplication application, PushTokenManager pushNotificationPreferenceHelper) {
        super(application, null, null, null);
        // Assigned before loadDeviceInfo because that method reads pushPreferenceHelper; swapping
        // these two lines would throw NullPointerException during construction.
        pushPreferenceHelper = pushNotificationPreferenceHelper;
        loadDeviceInfo();
    }
    
    /**
     * Each getter returns the MutableLiveData field itself, not a copy, so any holder can also
     * post or set values on it.
     */
    public final MutableLiveData<String> getAppVersion() {
        return appVersion;
    }
    
    public final MutableLiveData<String> getDeviceIdentifier() {
        return deviceIdentifier;
    }
    
    public final MutableLiveData<String> getDeviceModel() {
        return deviceModel;
    }
    
    public final MutableLiveData<String> getDeviceSerial() {
        return deviceSerial;
    }
    
    public final MutableLiveData<String> getLanguage() {
        return language;
    }
    
    public final MutableLiveData<String> getLibraryVersion() {
        return libraryVersion;
    }
    
    public final MutableLiveData<String> getPushNotificationStatus() {
        return pushNotificationStatus;
    }
    
    public final MutableLiveData<String> getRakutenBankInstalled() {
        return rakutenBankInstalled;
    }
    
    public final MutableLiveData<String> getRakutenEcareInstalled() {
        return rakutenEcareInstalled;
    }
    
    public final MutableLiveData<String> getRakutenIchibaInstalled() {
        return rakutenIchibaInstalled;
    }
    
    public final MutableLiveData<String> getRakutenPayInstalled() {
        return rakutenPayInstalled;
    }
    
    public final MutableLiveData<String> getRakutenPointClubInstalled() {
        return rakutenPointClubInstalled;
    }
    
    public final MutableLiveData<String> getRakutenPointPartnerInstalled() {
        return rakutenPointPartnerInstalled;
    }
    
    public final MutableLiveData<String> getRakutenTravelInstalled() {
        return rakutenTravelInstalled;
    }
    
    /**
     * Uses postValue throughout, so it may be called from any thread; values reach observers on
     * the main thread, and if it is called again before delivery only the newest value per field
     * is kept.
     */
    public final void loadDeviceInfo() {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        deviceModel.postValue(deviceInfo.getDeviceName());
        // libraryVersion receives whatever getConnectionText returns for the application context.
        libraryVersion.postValue(deviceInfo.getConnectionText(getAppContext()));
        language.postValue(Locale.getDefault().getLanguage());
        // deviceIdentifier holds the OS release string from Build.VERSION.RELEASE, for example
        // "13".
        deviceIdentifier.postValue(Build.VERSION.RELEASE);
        // deviceSerial receives whatever getProxyText returns for the application context.
        deviceSerial.postValue(deviceInfo.getProxyText(getAppContext()));
        // Fixed literal; it changes only when edited here.
        appVersion.postValue("7.3.0");
        // Passes the stored device token through getNonEmptyText; what a null or empty token
        // becomes is decided there.
        pushNotificationStatus.postValue(deviceInfo.getNonEmptyText(getAppContext(), pushPreferenceHelper.getFcmDeviceToken()));
        // Each of the next seven lines posts getInstalledText's result for one fixed identifier
        // string into its own field; adding another entry needs a new field, getter and line here.
        rakutenIchibaInstalled.postValue(DeviceInfo.getInstalledText(getAppContext(), "jp.co.valvilio.android"));
        rakutenPayInstalled.postValue(DeviceInfo.getInstalledText(getAppContext(), "jp.co.valvilio.pay"));
        rakutenTravelInstalled.postValue(DeviceInfo.getInstalledText(getAppContext(), "jp.co.valvilio.travel.andro"));
        rakutenBankInstalled.postValue(DeviceInfo.getInstalledText(getAppContext(), "jp.co.valvilio_bank.rakutenbank"));
        rakutenPointClubInstalled.postValue(DeviceInfo.getInstalledText(getAppContext(), "jp.co.valvilio.pointclub.android"));
        rakutenPointPartnerInstalled.postValue(DeviceInfo.getInstalledText(getAppContext(), "jp.co.valvilio.pointpartner.app"));
        rakutenEcareInstalled.postValue(DeviceInfo.getInstalledText(getAppContext(), "jp.co.valvilio.mobile.ecare"));
    }
}
