/*
 * Shows the mission list screen. On each resume it either closes the screen for a logged-out user
 * or shows a cancellable progress overlay and asks the mission logic for household data. When that
 * answer arrives it rebuilds a flat row list from the logic's pending summary and refreshes the
 * RecyclerView adapter that shares that list. Row taps come back through onCellAction: the header
 * switch sends the auto-display setting, app missions become a startup URI that can switch to the
 * home tab, and web missions get query parameters appended and go through LoginRequiredAction. The
 * built URL and the switch state survive recreation through the saved instance state bundle.
 */
package jp.co.renvelia.card_app.android.views.sp.mission.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.missions.PointMissionListData;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.logic.mission.HhaFavoriteListener;
import jp.co.renvelia.card_app.android.logic.mission.MissionBelrifenListener;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LoginRequiredAction;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import missions.MissionItem;

/**
 * SP用のミッション一覧画面
 */
public class MissionListSpActivity extends BaseActivity implements HhaFavoriteListener, MissionCellListener, LoginRequiredAction.LoginRequiredListener, MissionBelrifenListener {

    /**
     * Sent as the scid query value on every web mission URL built in openMissionItem.
     */
    private static final String MISSION_POINT_TO_BELRIFEN_SCID = "wi_rkc_aap_mission-point_to_belrifen";

    /**
     * These codes tell results apart in onActivityResult.
     */
    private static final int REQUEST_REFRESH = 1;
    /**
     * The login and second-password screens are both launched with this code, so one case in
     * onActivityResult handles a result from either.
     */
    private static final int REQUEST_SSO_LOGIN = 2;
    private static final int REQUEST_RETRY = 3;

    /**
     * Bundle keys written in onSaveInstanceState and read back in onRestoreInstanceState.
     */
    private static final String SSO_LOGIN_URL_FORMAT_KEY = "ssoLoginUrlFormat";
    private static final String REQUEST_AUTO_DISPLAY_KEY = "requestAutoDisplayFlag";

    /**
     * Last web mission URL built in openMissionItem, kept so that a successful login result can
     * run LoginRequiredAction again with the same target.
     */
    private String ssoLoginUrl;

    private MissionListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so rebuildItemList clears and refills it in
     * place rather than replacing it.
     */
    private List<MissionListRow> items;

    /**
     * Last checked state of the header switch, sent with every requestBelrifen call.
     */
    private boolean autoDisplayFlag;
    /**
     * Task from the latest household request; the progress overlay's cancel runnable cancels
     * whatever task this holds when it runs.
     */
    private LogicTask pendingRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mission_list_sp);

        setTitle(R.string.mission_list_title);

        setBackButtonLabel(R.string.common_back);

        setActionButtonVisibility(View.GONE);

        // If the view is missing, the adapter stays null; onHhaFavoriteResult checks for that
        // before notifying.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            items = new ArrayList<>();
            adapter = new MissionListAdapter(this, getLogicProvider(), items, this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        ssoLoginUrl = savedInstanceState.getString(SSO_LOGIN_URL_FORMAT_KEY);
        autoDisplayFlag = savedInstanceState.getBoolean(REQUEST_AUTO_DISPLAY_KEY);
    }

    @Override
    protected void onResume() {
        super.onResume();

        trackScreen(Analytics.AnalyticsEvent.pointMissionTop, Analytics.AnalyticsCategory.missionTop);

        // Missions are reloaded on every resume, including returns from the login and mission
        // screens opened from here.
        if (!getAuthenticationLogic().isLoggedIn()) {
            finishScreen();
        } else {
            // onHhaFavoriteResult hides this overlay when the household request answers.
            showProgressOverlay(new Runnable() {
                @Override
                public void run() {
                    pendingRequest.cancel();
                }
            });
            pendingRequest = getMissionLogic().requestHousehold(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(SSO_LOGIN_URL_FORMAT_KEY, ssoLoginUrl);
        outState.putBoolean(REQUEST_AUTO_DISPLAY_KEY, autoDisplayFlag);
    }

    @Override
    public void onCellAction(View view, MissionListRow data) {

        // Rows of any other cell type ignore the tap.
        switch (data.getCellType()) {
            case MISSION_LIST_HEADER:
                if (view.getId() == R.id.auto_display_switch) {
                    SwitchCompat autoDisplaySwitch = (SwitchCompat) view;
                    // The switch's state at tap time becomes the new setting and is sent at once.
                    autoDisplayFlag = autoDisplaySwitch.isChecked();
                    autoDisplaySwitch.setOnCheckedChangeListener(null);
                    getMissionLogic().requestBelrifen(autoDisplayFlag, this);
                }
                break;

            case MISSION_LIST_ITEM_CELL:
                openMissionItem(data, false);
                break;

            case MISSION_LIST_CLEARED_ITEM_CELL:
                openMissionItem(data, true);
                break;
        }
    }

    /**
     * The row's isAppPlatform flag picks the path: app missions go through the mission logic's
     * startup URI parsing, other missions open a URL that may need login first.
     */
    private void openMissionItem(MissionListRow data, boolean isClearedSection) {
        boolean intent = data.isAppPlatform();
        if (intent) {
            String url = data.getMission().getUrl();
            // A mission with no URL does nothing when tapped.
            if(StringUtils.isEmpty(url)) {
                return;
            }

            // Missions from the cleared section get no origin parameter in the formatted URI.
            String origin = isClearedSection ? "" : getString(R.string.mission_page_origin_app_parameter);
            String intentUrl = String.format(getString(R.string.mission_intent_format), url, origin);
            ServiceErrorResult v = getMissionLogic().parseStartupUri(Uri.parse(intentUrl));
            // Only a non-null result from parseStartupUri leads to navigation; the start page is
            // set before moving so that the home tab opens on the screen the logic chose.
            if (v != null) {
                AppScreen homeTab = getMissionLogic().getCurrentNavType();
                getStartupManager().setStartPage(homeTab);
                navigateTo(HomeTabSpActivity.class, BaseActivity.TransitionType.POP_TO_RIGHT);
            }

        } else {

            String url = data.getMission().getUrl();
            if(StringUtils.isEmpty(url)) {
                return;
            }
            // The ##…## tokens are left in the URL as written; nothing in this class replaces
            // them.
            String suffix = "scid=" + MISSION_POINT_TO_BELRIFEN_SCID + "&" + "cardhash=##CARDHASH##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##";

            // The joiner depends on an existing query: "/p" becomes "/p?scid=…", while "/p?a=1"
            // becomes "/p?a=1&scid=…".
            ssoLoginUrl = String.format("%s%s%s", url, url.contains("?") ? "&":"?", suffix);
            // This activity is passed as the listener, so the callbacks below decide whether to
            // launch a login screen or open the URL externally.
            LoginRequiredAction.execute(this, getLogicProvider(), ssoLoginUrl, false, this);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is checked only for REQUEST_SSO_LOGIN. REQUEST_RETRY has no case, because onResume runs after this
        // and reloads the missions.
        switch (requestCode) {
            case REQUEST_REFRESH:
                // The saved auto-display setting is sent again whatever the result code is.
                getMissionLogic().requestBelrifen(autoDisplayFlag, this);
                break;
            case REQUEST_SSO_LOGIN:
                // This reopens the page that needed login once login has succeeded.
                if (resultCode == RESULT_OK) {
                    LoginRequiredAction.execute(this, getLogicProvider(), ssoLoginUrl, false, this);
                }
                break;
        }
    }

    @Override
    public void onFailure(String url, boolean isAppWebView) {
        // isAppWebView is not consulted; the URL always goes to openExternalUrl.
        openExternalUrl(url);
    }

    @Override
    public void onLoginRequired() {
        // A RESULT_OK from this screen makes onActivityResult run LoginRequiredAction again with
        // ssoLoginUrl.
        launchForResult(LoginSpActivity.class, REQUEST_SSO_LOGIN);
    }

    @Override
    public void onAuthSuccess() {
        // Shares REQUEST_SSO_LOGIN with the login screen, so success here also reruns
        // LoginRequiredAction with the saved URL.
        launchForResult(SecondPasswordSpActivity.class, REQUEST_SSO_LOGIN);
    }

    @Override
    public void onAuthFailure() {
        //no operation
    }

    /**
     * Checks run in order: an auth error goes to the login flow, a not-auth-family result shows a
     * dialog whose OK closes the screen, AZZ02 closes the screen at once, and any other result
     * rebuilds and redraws the list.
     */
    @Override
    public void onHhaFavoriteResult(ServiceErrorResult result) {
        hideProgress();

        if (getAuthenticationLogic().isAuthError(result)) {
            AuthNavigator.handleLoginResult(this, getLogicProvider(), result, AuthNavigator.createLoginCallback(this));
        } else if (result.isNotAuthFamily()) {
            DialogUtils.showErrorWithButtons(this, result, new DialogUtils.DialogButton(R.string.common_ok, new Object[0]) {
                @Override
                public void onButtonClick(DialogInterface dialog, Object[] params) {
                    finishScreen();
                }
            }, null);
        } else if (result.isAZZ02()) {
            finishScreen();
        } else {
            rebuildItemList();
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Answers requestBelrifen. On success, and again after an error dialog is dismissed, every row
     * is rebound, so the header switch is redrawn.
     */
    @Override
    public void onBelrifenResult(ServiceErrorResult result) {
        if (getAuthenticationLogic().isAuthError(result)) {
            AuthNavigator.handleLoginResult(this, getLogicProvider(), result, AuthNavigator.createLoginCallback(this));
        } else if (result.isSuccess()) {
            adapter.notifyDataSetChanged();
        } else {
            DialogUtils.showErrorWithButtons(this, result, new DialogUtils.DialogButton(R.string.common_ok, new Object[0]) {
                @Override
                public void onButtonClick(DialogInterface dialog, Object[] params) {
                    adapter.notifyDataSetChanged();
                }
            }, null);
        }
    }


    /**
     * Order is fixed: header, section, three subsections (current app, current web, cleared) each
     * followed by its missions or one empty row, then footer. Example: 2 current app, 0 current
     * web, 1 cleared web and 0 cleared app missions give 10 rows: header, section, subsection, 2
     * active, subsection, empty, subsection, 1 cleared, footer.
     */
    private void rebuildItemList() {

        if(items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

        PointMissionListData missionSummary = getMissionLogic().getPendingDetailResult();

        items.add(MissionListRow.headerItem());
        items.add(MissionListRow.sectionItem());
        // With no summary the list keeps only header, section and footer.
        if (missionSummary == null) {
            items.add(MissionListRow.footerItem());
            return;
        }

        items.add(MissionListRow.subsectionItem(getString(R.string.current_app_mission_section_name)));
        if (!CollectionUtils.isEmpty(missionSummary.getCurrentAppMissionList())) {
            for(MissionItem entry : missionSummary.getCurrentAppMissionList()) {
                items.add(MissionListRow.activeItem(entry, true));
            }
        } else {
            items.add(MissionListRow.emptyItem(getString(R.string.mission_nothing_item)));
        }

        items.add(MissionListRow.subsectionItem(getString(R.string.current_web_mission_section_name)));
        if (!CollectionUtils.isEmpty(missionSummary.getCurrentWebMissionList())) {
            for(MissionItem entry : missionSummary.getCurrentWebMissionList()){
                items.add(MissionListRow.activeItem(entry, false));
            }
        } else {
            items.add(MissionListRow.emptyItem(getString(R.string.mission_nothing_item)));
        }

        items.add(MissionListRow.subsectionItem(getString(R.string.cleared_mission_section_name)));
        // One placeholder row stands in only when both cleared lists are empty; otherwise cleared
        // web rows come before cleared app rows.
        if(CollectionUtils.isEmpty(missionSummary.getClearedWebMissionList()) && CollectionUtils.isEmpty(missionSummary.getClearedAppMissionList())) {
            items.add(MissionListRow.emptyItem(getString(R.string.mission_nothing_cleared_item)));
        }else {
            if (!CollectionUtils.isEmpty(missionSummary.getClearedWebMissionList())) {
                for(MissionItem entry : missionSummary.getClearedWebMissionList()){
                    items.add(MissionListRow.clearedItem(entry, false));
                }
            }

            if (!CollectionUtils.isEmpty(missionSummary.getClearedAppMissionList())) {
                for(MissionItem entry : missionSummary.getClearedAppMissionList()) {
                    items.add(MissionListRow.clearedItem(entry, true));
                }
            }
        }
        items.add(MissionListRow.footerItem());
    }
}
