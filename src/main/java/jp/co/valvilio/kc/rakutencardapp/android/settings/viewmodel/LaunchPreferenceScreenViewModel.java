/*
 * Keeps the settings choice of which screen opens at launch: home, statement or last opened. The
 * choice is stored in AppPreferences as the LaunchType's toString value, and three boolean
 * LiveData fields mirror it, with one of them true for each known type. Each selection handler
 * sends a tracking event, saves the option, then reads it back through applyStoredLaunchOption.
 * The flags therefore show what the preference store returns, not just what was tapped. The
 * constructor runs the same read-back to set the initial state.
 */
package jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.launch.LaunchType;
import app.prefs.AppPreferences;
import app.remoteconfig.EventTracker;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel;

public final class LaunchPreferenceScreenViewModel extends BaseViewModel {
    private final MutableLiveData<java.lang.Boolean> homeSelected;
    private final MutableLiveData<java.lang.Boolean> statementSelected;
    private final MutableLiveData<java.lang.Boolean> lastOpenedSelected;
    /**
     * Holds the persisted launch option string; it is read only in loadStoredLaunchOption and
     * written only in saveLaunchOption.
     */
    private final AppPreferences sharedPreferenceHelper;
    private final EventTracker trackingService;
    
    public LaunchPreferenceScreenViewModel(AppPreferences sharedPreferenceHelper,
    EventTracker commonTrackingService,
    RakutenCardApplication application) {
        super(application, null, null, null);
        this.sharedPreferenceHelper = sharedPreferenceHelper;
        this.trackingService = commonTrackingService;
        this.homeSelected = new MutableLiveData<>();
        this.statementSelected = new MutableLiveData<>();
        this.lastOpenedSelected = new MutableLiveData<>();
        // Runs last, after every field is assigned, because it posts to the three LiveData fields.
        applyStoredLaunchOption();
    }
    
    public final MutableLiveData<java.lang.Boolean> getHomeSelected() {
        return homeSelected;
    }
    
    public final MutableLiveData<java.lang.Boolean> getStatementSelected() {
        return statementSelected;
    }
    
    public final MutableLiveData<java.lang.Boolean> getLastOpenedSelected() {
        return lastOpenedSelected;
    }
    
    private final void applyLaunchOption(LaunchType launchType) {
        // Every known case posts all three flags, so an earlier true never lingers; any other
        // LaunchType constant posts nothing and leaves the previous values.
        switch (launchType) {
            case LAUNCH_HOME:
                homeSelected.postValue(java.lang.Boolean.TRUE);
                statementSelected.postValue(java.lang.Boolean.FALSE);
                lastOpenedSelected.postValue(java.lang.Boolean.FALSE);
                break;
            case LAUNCH_STATEMENT:
                homeSelected.postValue(java.lang.Boolean.FALSE);
                statementSelected.postValue(java.lang.Boolean.TRUE);
                lastOpenedSelected.postValue(java.lang.Boolean.FALSE);
                break;
            case LAUNCH_LAST_OPENED:
                homeSelected.postValue(java.lang.Boolean.FALSE);
                statementSelected.postValue(java.lang.Boolean.FALSE);
                lastOpenedSelected.postValue(java.lang.Boolean.TRUE);
                break;
            default:
                break;
        }
    }
    
    private final void saveLaunchOption(LaunchType launchType) {
        // Stores toString rather than name or ordinal, so applyStoredLaunchOption must compare
        // against toString too.
        sharedPreferenceHelper.setKeyAlwaysLaunch(launchType.toString());
    }
    
    // Falls back to the home screen when nothing known is stored
    private final void applyStoredLaunchOption() {
        java.lang.String stored = loadStoredLaunchOption();
        LaunchType home = LaunchType.LAUNCH_HOME;
        // Worked case: a stored null or unrecognised string fails this check and both checks
        // below, so it reaches applyLaunchOption(home). A stored home string skips the block
        // entirely.
        if (!Objects.equals(stored, home.toString())) {
            LaunchType launchType = LaunchType.LAUNCH_LAST_OPENED;
            // Objects.equals lets stored be null without throwing.
            if (Objects.equals(stored, launchType.toString())) {
                applyLaunchOption(launchType);
                return;
            }
            launchType = LaunchType.LAUNCH_STATEMENT;
            if (Objects.equals(stored, launchType.toString())) {
                applyLaunchOption(launchType);
                return;
            }
        }
        applyLaunchOption(home);
    }
    
    private final java.lang.String loadStoredLaunchOption() {
        return sharedPreferenceHelper.getKeyAlwaysLaunch();
    }
    
    /**
     * The event is sent even when home was already selected; the save and re-read then update the
     * flags asynchronously through postValue.
     */
    public final void onHomeLaunchSelected() {
        trackingService.trackStartScreenHome();
        saveLaunchOption(LaunchType.LAUNCH_HOME);
        applyStoredLaunchOption();
    }
    
    public final void onLastOpenedLaunchSelected() {
        // The last-opened choice is reported through the not-home tracking call.
        trackingService.trackStartScreenNotHome();
        saveLaunchOption(LaunchType.LAUNCH_LAST_OPENED);
        applyStoredLaunchOption();
    }
    
    public final void onStatementLaunchSelected() {
        trackingService.trackStartScreenStatement();
        saveLaunchOption(LaunchType.LAUNCH_STATEMENT);
        applyStoredLaunchOption();
    }
}
