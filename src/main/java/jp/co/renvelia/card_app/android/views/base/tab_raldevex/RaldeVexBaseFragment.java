/*
 * Base for fragments hosted by HhaRootSpActivity. It forwards task callbacks, progress, navigation
 * and screen tracking to the host and hands out the host's logic objects. The host is null until
 * setHostActivity is called. Methods that forward UI actions or task callbacks check for it and do
 * nothing without it. The logic getters and getPushNotificationManager dereference it directly, so
 * they throw NullPointerException unless the host was set first. onResume tracks the screen name
 * from setScreenName, in the household category, when both the name and the host exist.
 */
package jp.co.renvelia.card_app.android.views.base.tab_raldevex;

import androidx.fragment.app.Fragment;

import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.logic.AppStartLogic;
import jp.co.renvelia.card_app.android.logic.DataSyncLogic;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationLogic;
import jp.co.renvelia.card_app.android.logic.authentication.BiometricLogic;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CategoryLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.FavoriteListSync;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.HouseholdBillingLogic;
import jp.co.renvelia.card_app.android.logic.mission.MissionStartupHandler;
import jp.co.renvelia.card_app.android.logic.pushnotification.PushPermissionLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.views.common.ProgressView;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;

public abstract class RaldeVexBaseFragment extends Fragment implements TaskListener {

    /**
     * Set only through setHostActivity and never cleared in this class.
     */
    private HhaRootSpActivity activity = null;

    /** 画面表示の計測に使う画面名(null なら計測しない) */
    private String screenName = null;

    protected void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking needs both a name and a host. A fragment that never calls setScreenName is not
        // tracked.
        if (screenName != null && getHostActivity() != null) {
            getHostActivity().trackScreen(screenName, AnalyticsConstants.AnalyticsCategory.household);
        }
    }

    /**
     * Hides the host's progress overlay, and does nothing when no host is set.
     */
    public void refreshHost() {
        if (getHostActivity() != null) {
            getHostActivity().hideProgressOverlay();
        }
    }

    /**
     * Returns the host's progress overlay, or null when no host is set. Callers must handle null.
     */
    public ProgressView getHostTitleBar() {
        ProgressView progressView = null;
        if (getHostActivity() != null) {
            progressView = getHostActivity().getProgressOverlay();
        }
        return progressView;
    }

    protected PushPermissionLogic getPushNotificationManager() {
        return getHostActivity().getPushNotificationLogic();
    }

    /**
     * Passes messageId to the host's showErrorMessage. It does nothing without a host.
     */
    public void setHostVisibility(final int messageId) {
        if (getHostActivity() != null) {
            getHostActivity().showErrorMessage(messageId);
        }
    }

    protected HhaRootSpActivity getHostActivity() {
        return activity;
    }

    /**
     * Back counts as handled while the host shows progress, so back presses are swallowed then.
     * Without a host it returns false.
     */
    public boolean isHostBackHandled() {
        if (getHostActivity() != null) {
            return getHostActivity().isProgressShowing();
        }
        return false;
    }

    /**
     * No host check. This getter and those below need setHostActivity to have run.
     */
    protected AppStartLogic getLogicComponent() {
        return getHostActivity().getLogicProvider().getRaldeVexLogic();
    }

    protected AuthenticationLogic getAuthLogic() {
        return getHostActivity().getAuthenticationLogic();
    }

    protected DataSyncLogic getRootLogic() {
        return getHostActivity().getPrivacyPolicyLogic();
    }

    protected RaldeVexLogic getRaldeVexLogic() {
        return getHostActivity().getLogicProvider().getRaldeVexCloudLogic();
    }

    public void navigateToClass(Class<?> clazz) {
        if (getHostActivity() != null) {
            getHostActivity().openActivity(clazz);
        }
    }

    public void navigateToClassForResult(Class<?> clazz, int requestCode) {
        if (getHostActivity() != null) {
            getHostActivity().startActivityWithRequest(clazz, requestCode);
        }
    }

    /**
     * Lets the fragment act as the TaskListener while the host does the handling. Completions that
     * arrive with no host are dropped.
     */
    @Override
    public void onTaskComplete(LogicTaskBase task) {
        if (getHostActivity() != null) {
            getHostActivity().onTaskComplete(task);
        }
    }

    /**
     * Reads the field directly instead of calling getHostActivity, so a subclass override of
     * getHostActivity does not affect this method.
     */
    protected void handleCommonResult(AppScreen screen) {
        if (activity != null) {
            activity.openScreen(screen);
        }
    }

    protected HouseholdBillingLogic getCloudCardLogic() {
        return getHostActivity().getLogicProvider().getHouseholdBillingLogic();
    }

    public void setHostActivity(HhaRootSpActivity activity) {
        this.activity = activity;
    }

    protected CategoryLogic getCloudFeatureLogic() {
        return getHostActivity().getLogicProvider().getHouseholdCloudLogic();
    }

    /**
     * Calls the host's hideProgress, unlike refreshHost, which hides the overlay.
     */
    public void reloadHost() {
        if (getHostActivity() != null) {
            getHostActivity().hideProgress();
        }
    }

    /**
     * Progress updates with no host are dropped.
     */
    @Override
    public void onProgress(AsyncTaskState state, float progress) {
        if (getHostActivity() != null) {
            getHostActivity().onProgress(state, progress);
        }
    }

    /**
     * The runnable is not run here. It goes to the host's showProgressOverlay, the same call that
     * goToNextScreen uses to register a cancel action.
     */
    public void runOnHost(Runnable r) {
        if (getHostActivity() != null) {
            getHostActivity().showProgressOverlay(r);
        }
    }

    protected FavoriteListSync getCloudSettingLogic() {
        return getHostActivity().getLogicProvider().getHouseholdCloudSyncLogic();
    }

    protected RaldeVexCloudManager getCloudSyncLogic() {
        return getHostActivity().getLogicProvider().getHouseholdCloudInfoLogic();
    }

    /**
     * Exceptions that arrive with no host are dropped without any report.
     */
    @Override
    public void onError(Exception exception) {
        if (getHostActivity() != null) {
            getHostActivity().onError(exception);
        }
    }

    protected RaldeVexListLogic getSessionLogic() {
        return getHostActivity().getFeatureLogic();
    }

    protected BiometricLogic getAuthSessionLogic() {
        return getHostActivity().getAuthStatusLogic();
    }

    /**
     * Returns the host's whole LogicProvider rather than one logic object.
     */
    protected LogicProvider getHouseholdLogic() {
        return getHostActivity().getLogicProvider();
    }

    protected MissionStartupHandler getMissionLogic() {
        return getHostActivity().getMissionLogic();
    }
}
