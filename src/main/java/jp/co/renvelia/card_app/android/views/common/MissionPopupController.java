/*
 * Decides whether a screen should show a mission banner and shows it. showBanner builds a one-shot
 * controller that does nothing when the RaldeVex logic reports registered. Otherwise it asks the
 * mission logic for statement data, with itself as listener, when the user is logged in or login
 * is required; if neither holds, it opens login only when a mission page origin exists. The upload
 * result then routes auth errors to AuthNavigator, resets the mission logic, and adds a start or
 * receipt banner fragment under the "MissionBanner" tag, which dismissBanner later looks up and
 * removes. Task progress, completion and errors are passed on to the host activity.
 */
package jp.co.renvelia.card_app.android.views.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.mission.PageType;
import jp.co.renvelia.card_app.android.logic.mission.UploadHhaDataListener;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.mission.MissionReceiptBannerFragment;
import jp.co.renvelia.card_app.android.views.sp.mission.MissionStartBannerFragment;

public class MissionPopupController implements UploadHhaDataListener, AuthenticationListener {

    /**
     * Appended to the mapped analytics prefix for the first-mission banner; source "specific"
     * gives "app:statement:mission:firstpopup".
     */
    private static final String FIRST_POPUP_TAG_SUFFIX = ":mission:firstpopup";
    private static final String ANALYTICS_PREFIX = "app:";
    /**
     * Used for the ordinary mission banner; source "search" gives "app:shop-point:mission:popup".
     */
    private static final String POPUP_TAG_SUFFIX = ":mission:popup";

    private final BaseActivity activity;
    private final LogicProvider logic;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final String source;
    /**
     * checkAndShow sets this before the upload request, and onUploadHhaData reads it, so auth
     * errors go to the login flow only if a mission page origin existed at check time.
     */
    private boolean hasMission;

    private MissionPopupController(BaseActivity activity, LogicProvider logic, FragmentManager fragmentManager,
                                   int containerId, String source) {
        this.activity = activity;
        this.logic = logic;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.source = source;
    }

    /**
     * Dismiss the mission banner if it exists.
     */
    public static void dismissBanner(FragmentManager fm) {
        // Must match the tag that onUploadHhaData uses when it adds either banner fragment.
        Fragment fragment = fm.findFragmentByTag("MissionBanner");
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commit();
            // Runs the removal now instead of leaving the commit queued, so the banner is gone
            // when this method returns.
            fm.executePendingTransactions();
        }
    }

    /**
     * Checks for mission data and displays the mission banner if applicable.
     */
    public static void showBanner(BaseActivity activity, LogicProvider logic, FragmentManager fragmentManager,
                                  int containerId, String source, PageType pageType) {
        // A new controller is made on each call and keeps no state between calls; it stays alive
        // as the listener handed to the mission logic.
        MissionPopupController controller = new MissionPopupController(activity, logic, fragmentManager, containerId, source);
        controller.checkAndShow(pageType);
    }

    private void checkAndShow(PageType pageType) {
        // A registered state ends the flow with no banner, no request and no login redirect.
        if (logic.getRaldeVexLogic().isRegistered()) {
            return;
        }

        hasMission = !StringUtils.isEmpty(logic.getMissionLogic().getPageOrigin());

        // The request's result arrives in onUploadHhaData. In the else branch the current activity
        // class is stored as the next screen before login opens, and only when a mission is
        // pending.
        if (logic.getAuthenticationLogic().isLoggedIn() || logic.getAuthenticationLogic().isLoginRequired()) {
            // HHA data upload
            logic.getMissionLogic().requestStatement(pageType, this);
        } else if (hasMission) {
            logic.getAuthenticationLogic().setNextScreen(activity.getClass());
            activity.resetTimer();
            activity.openActivity(LoginSpActivity.class);
        }
    }

    /**
     * Opens login without storing a next screen, unlike the redirect in checkAndShow.
     */
    @Override
    public void onLoginRequired() {
        activity.openActivity(LoginSpActivity.class);
    }

    @Override
    public void onUploadHhaData(ServiceErrorResult result) {
        // In this branch the mission logic is not reset, and no banner is shown.
        if (hasMission && logic.getAuthenticationLogic().isAuthError(result)) {
            AuthNavigator.handleLoginResult(activity, logic, result, this);
            return;
        }

        // Every result that gets past the auth check resets mission state, even one that then ends
        // at the isNotAuthFamily check.
        logic.getMissionLogic().reset();

        // Such results end here, without tracking or a banner.
        if (result.isNotAuthFamily()) {
            return;
        }

        // Map the screen name used for the analytics tag
        String screenTag = this.source;
        // Only these two sources are renamed; any other source, null included, is used unchanged
        // in the prefix.
        if ("specific".equals(screenTag)) {
            screenTag = "statement";
        } else if ("search".equals(screenTag)) {
            screenTag = "shop-point";
        }
        String prefix = ANALYTICS_PREFIX + screenTag;

        // A2102 wins over pending list data; the receipt banner is shown only when it is absent
        // and the pending list holds a mission.
        if (result.isA2102()) {
            // First mission banner
            activity.trackScreen(prefix + FIRST_POPUP_TAG_SUFFIX, AnalyticsConstants.AnalyticsCategory.missionPopup);
            // The commit is asynchronous; the shared "MissionBanner" tag lets dismissBanner find
            // either banner.
            fragmentManager.beginTransaction().add(containerId, new MissionStartBannerFragment(), "MissionBanner").commit();
        } else if (logic.getMissionLogic().getPendingListResult() != null && logic.getMissionLogic().getPendingListResult().getMission() != null) {
            // Mission banner
            activity.trackScreen(prefix + POPUP_TAG_SUFFIX, AnalyticsConstants.AnalyticsCategory.missionPopup);
            fragmentManager.beginTransaction().add(containerId, new MissionReceiptBannerFragment(), "MissionBanner").commit();
        }
    }

    @Override
    public void onTaskComplete(LogicTaskBase task) {
        activity.onTaskComplete(task);
    }

    @Override
    public void onProgress(AsyncTaskState state, float progress) {
        activity.onProgress(state, progress);
    }

    /**
     * A successful auth continues to the second password screen, and a failure is ignored.
     */
    @Override
    public void onAuthSuccess() {
        activity.openActivity(SecondPasswordSpActivity.class);
    }

    @Override
    public void onAuthFailure() {
        // Do nothing.
    }

    @Override
    public void onError(Exception e) {
        activity.onError(e);
    }
}
