/*
 * Keeps the mission state for the app. It parses startup links into a current page, page origin
 * and home tab, and builds and enqueues the five mission API tasks with the selected card's hash.
 * Each task hands its result back through a package-private handle method, called from the task's
 * execute before delivery is posted. Those handlers record pending results, set reloadRequired and
 * keep one Throttle per PageType, which stops requestStatement from reloading the same page within
 * the interval. The methods after setReloadRequired forward to earlier ones or adapt listeners
 * into ValidationResult callbacks.
 */
package jp.co.renvelia.card_app.android.logic.mission;

import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.Throttle;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import missions.MissionItem;
import app.externalservice.params.AutoDisplayParams;
import app.externalservice.params.CardDetailParams;
import app.externalservice.params.CardHashParams;
import app.externalservice.params.MissionCardParams;
import app.externalservice.params.PageViewParams;
import app.missions.AutoDisplayMissionData;
import app.missions.CardDataResponse;
import app.missions.CardOnlyData;
import app.missions.MissionAdvertisementData;
import app.missions.PointMissionListData;

public class MissionStartupHandler extends BaseLogic {

    /**
     * Together with the scheme, the host a link must have for parseStartupUri to treat it as a
     * startup link; both are compared case-sensitively with equals.
     */
    private static final String STARTUP_HOST = "startup";
    private static final String STARTUP_SCHEME = "rakutencard";
    /**
     * Query parameter whose value becomes pageOrigin; a non-empty value makes shouldLoad bypass
     * the throttle.
     */
    private static final String PARAM_PAGE_ORIGIN = "pageOrigin";
    // 同じ画面で再読み込みを抑止する間隔
    private static final long THROTTLE_INTERVAL = TimeUnit.MINUTES.toMillis(25);
    /**
     * One throttle per page type, created on the first startThrottle for that page and reused
     * afterwards; handleHouseholdResult clears the whole map.
     */
    private HashMap<PageType, Throttle> throttles = new HashMap<>();
    private PageType currentPage = null;
    /**
     * Home tab chosen by parseStartupUri; clearPageState does not reset it, so it keeps its last
     * value when a later link is rejected.
     */
    private AppScreen currentNavType = null;
    private String pageOrigin = null;
    /**
     * Last results handed over by the tasks, kept for screens to read through the getters until a
     * later result replaces them.
     */
    private MissionAdvertisementData pendingListResult;
    private PointMissionListData pendingDetailResult;
    private AutoDisplayMissionData pendingSummaryResult;
    /**
     * Set from household, campaign and store-ATM results, or directly through setReloadRequired.
     */
    private boolean reloadRequired;
    /** ミッション開始の案内を表示済み */
    private boolean guidanceShown;


    public MissionStartupHandler(RakutenCardApplication app) {
        super(app);
    }

    private void setCurrentPage(PageType pageType) {
        currentPage = pageType;
    }

    private void setPageOrigin(String value) {
        pageOrigin = value;
    }

    /**
     * Decides whether requestStatement may call the server. If a card is selected and its mission
     * point flag is off, loading is blocked; with no selected card this check passes. A non-empty
     * page origin forces a load and skips the throttle. Otherwise a page that was never throttled
     * loads, and a throttled page loads only when checkTimeout, called with UpdatePolicy.NONE,
     * returns true.
     */
    private boolean shouldLoad(PageType pageType) {

        if (getLogicProvider().getCardLogic().getSelectedCard() != null && !getLogicProvider().getCardLogic().getSelectedCard().isMissionPointFlag()) {
            return false;
        }

        if (!StringUtils.isEmpty(getPageOrigin())) {
            return true;
        } else {
            Throttle throttle = throttles.get(pageType);
            if (throttle == null) {
                return true;
            } else {
                return throttle.checkTimeout(Throttle.UpdatePolicy.NONE);
            }
        }
    }

    /**
     * Starts or restarts the reload window for a page: an existing Throttle is reused or one with
     * THROTTLE_INTERVAL is created, touch is called on it, and it is stored back under the page.
     */
    private void startThrottle(PageType pageType) {
        Throttle throttle = throttles.get(pageType);
        if (throttle == null) {
            throttle = new Throttle(THROTTLE_INTERVAL);
        }

        throttle.touch();

        throttles.put(pageType, throttle);
    }

    /**
     * Acts only on auth-family responses other than AZZ02; any other response leaves all state
     * unchanged. The throttle starts only when a page type is known and the result carries no
     * mission, so a result with a mission does not start or renew the page's throttle.
     */
    void handleStatementResult(final MissionAdvertisementData result, final PageType pageType) {

        ServiceErrorResult response = result.toServiceResponse();

        if (response.isAuthFamilyError() && !response.isAZZ02()) {

            applyLoginResult(result);

            pendingListResult = result;

            if (pageType != null && result.getMission() == null) {
                startThrottle(pageType);
            }
        }
    }

    /**
     * Under the same AZZ02-excluding auth-family check, this records whether auto display is on
     * and caches the point data unless the response is A2108. It then rebuilds the throttles from
     * scratch: every throttle is dropped, and each cleared mission whose name matches a page name
     * gets a new throttle. For example, a cleared mission named household throttles HOUSEHOLD,
     * while a name with no matching page is skipped.
     */
    void handleHouseholdResult(final PointMissionListData result) {

        ServiceErrorResult response = result.toServiceResponse();

        if (response.isAuthFamilyError() && !response.isAZZ02()) {

            applyLoginResult(result);

            reloadRequired = result.isAutoDisplay();

            if (!response.isA2108()) {
                getAppProvider().getCacheStore().setPointData(result.getPointData());
            }

            clearThrottles();

            final List<MissionItem> clearedMissions = result.getClearedAppMissionList();
            if (!CollectionUtils.isEmpty(clearedMissions)) {
                for (MissionItem missionItem : clearedMissions) {
                    final PageType page = PageType.fromName(missionItem.getName());
                    if (page != null) {
                        startThrottle(page);
                    }
                }
            }

            pendingDetailResult = result;
        }
    }

    /**
     * reloadRequired takes the flag that was sent in the request, not one from the result, and
     * only when the response passes the auth-family check.
     */
    void handleCampaignResult(final CardDataResponse result, boolean isAutoDisplay) {
        ServiceErrorResult response = result.toServiceResponse();
        if (response.isAuthFamilyError() && !response.isAZZ02()) {

            applyLoginResult(result);

            reloadRequired = isAutoDisplay;
        }
    }

    /**
     * The pending summary is replaced before the check, so it holds the latest result even for an
     * error response. Login data, reloadRequired and the throttle for the result's screen change
     * only on auth-family responses other than AZZ02.
     */
    void handleStoreAtmResult(final AutoDisplayMissionData result) {

        pendingSummaryResult = result;

        ServiceErrorResult response = result.toServiceResponse();
        if (response.isAuthFamilyError() && !response.isAZZ02()) {

            applyLoginResult(result);

            reloadRequired = result.isAutoDisplay();

            startThrottle(result.getScreen());
        }
    }

    /**
     * Only login data is applied from card-only results, under the same auth-family check.
     */
    void handleBelrifenResult(final CardOnlyData result) {

        ServiceErrorResult response = result.toServiceResponse();
        if (response.isAuthFamilyError() && !response.isAZZ02()) {
            applyLoginResult(result);
        }
    }

    /**
     * Beyond clearPageState, also clears the statement logic's page-origin flag that
     * parseStartupUri sets; currentNavType, throttles and pending results are kept.
     */
    public void reset() {
        clearPageState();
        getLogicProvider().getStatementLogic().setHasPageOrigin(false);
    }

    public void clearPageState() {
        setCurrentPage(null);
        setPageOrigin(null);
    }

    public void markGuidanceShown() {
        guidanceShown = true;
    }

    public boolean isGuidanceShown() {
        return guidanceShown;
    }

    public void clearThrottles() {
        if (throttles != null) {
            throttles.clear();
        }
    }

    @Nullable
    public MissionAdvertisementData getPendingListResult() {
        return pendingListResult;
    }

    @Nullable
    public AutoDisplayMissionData getPendingSummaryResult() {
        return pendingSummaryResult;
    }

    public PointMissionListData getPendingDetailResult() {
        return pendingDetailResult;
    }

    public PageType getCurrentPage() {
        return currentPage;
    }

    public AppScreen getCurrentNavType() {
        return currentNavType;
    }


    public String getPageOrigin() {
        return pageOrigin;
    }

    /**
     * Returns null and leaves state untouched for a null URI or one whose host or scheme differs
     * from the startup constants. For a startup URI the page state is cleared first, so an unknown
     * or missing first path segment returns null with page and origin both null. Example: a
     * startup URI with path /store_atm and pageOrigin=abc sets STORE_ATM, origin abc, the
     * statement logic's flag to true and STORE_SP as nav type, and returns an ASL10 result.
     */
    public ServiceErrorResult parseStartupUri(Uri uri) {
        if (uri == null
                || !STARTUP_HOST.equals(uri.getHost())
                || !STARTUP_SCHEME.equals(uri.getScheme())) {
            return null;
        }
        clearPageState();

        List<String> paths = uri.getPathSegments();
        String pageTypeName = paths.isEmpty() ? null : paths.get(0);
        PageType pageType = PageType.fromName(pageTypeName);

        if (pageType == null) {
            return null;
        }

        setCurrentPage(pageType);
        String pageOrigin = uri.getQueryParameter(PARAM_PAGE_ORIGIN);
        // The statement logic learns whether an origin is present; an empty pageOrigin counts as
        // absent but is still stored as given.
        getLogicProvider().getStatementLogic().setHasPageOrigin(!StringUtils.isEmpty(pageOrigin));
        setPageOrigin(pageOrigin);

        // CAMPAIGN_LIST and POINT_PAGE both map to the CAMPAIGN screen; the default takes the
        // statement logic's current screen for any page type without a case.
        switch (pageType) {
            case STATEMENT:
                currentNavType = AppScreen.ENAVIMEISAI;
                break;
            case HOUSEHOLD:
                currentNavType = AppScreen.SAVEMEISAI;
                break;
            case CAMPAIGN_LIST:
                currentNavType = AppScreen.CAMPAIGN;
                break;
            case STORE_ATM:
                currentNavType = AppScreen.STORE_SP;
                break;
            case BELRIFEN:
                currentNavType = AppScreen.BELRIFEN_LINK;
                break;
            case POINT_PAGE:
                currentNavType = AppScreen.CAMPAIGN;
                break;
            default:
                currentNavType = getLogicProvider().getStatementLogic().getCurrentScreen();
        }

        return new ServiceErrorResult(ResultCode.ASL10);
    }



    public boolean isReloadRequired() {
        return reloadRequired;
    }

    /**
     * 画面情報を指定してAPI実行
     *
     * @param pageType 連携元の画面
     * @param listener 処理結果のコールバック
     * @return タスクオブジェクト。読み込み不要の場合は null
     */
    public LogicTask requestStatement(PageType pageType, UploadHhaDataListener listener) {

        // Returns null without enqueuing when shouldLoad refuses, so callers must handle a null
        // task; the throttle is started later by handleStatementResult, not here.
        if (!shouldLoad(pageType)) {
            return null;
        }

        PageViewParams param = new PageViewParams();
        // UploadHhaDataTask maps this page name back to a PageType, so the result can throttle the
        // same page.
        param.setScreen(pageType.getPageName());
        param.setPageOrigin(getPageOrigin());
        applyAuthParams(param);
        param.setCardHash(getLogicProvider().getCardLogic().getSelectedCardId());

        ApiRequest<PageViewParams> request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(param);

        // The listener is bound to the task state so the task's onDeliver can cast it back to
        // UploadHhaDataListener.
        AsyncTaskState state = new AsyncTaskState(listener);
        state.setData(request);

        return getAppProvider().getTaskManager().enqueue(new UploadHhaDataTask(getViewCallbacks(), state));
    }

    /**
     * ポイントミッション一覧取得API実行
     *
     * @param listener 処理結果のコールバック
     * @return タスクオブジェクト
     */
    public LogicTask requestHousehold(HhaFavoriteListener listener) {

        CardDetailParams param = new CardDetailParams();
        applyAuthParams(param);
        param.setCardHash(getLogicProvider().getCardLogic().getSelectedCardId());

        ApiRequest<CardDetailParams> request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(param);

        AsyncTaskState state = new AsyncTaskState(listener);
        state.setData(request);

        return getAppProvider().getTaskManager().enqueue(new HhaFavoriteTask(getViewCallbacks(), state));

    }


    /**
     * 自動表示設定を指定してAPI実行
     *
     * @param isAutoDisplay 自動表示の設定値
     * @param listener      処理結果のコールバック
     * @return タスクオブジェクト
     */
    public LogicTask requestBelrifen(boolean isAutoDisplay, MissionBelrifenListener listener) {

        AutoDisplayParams param = new AutoDisplayParams();
        applyAuthParams(param);
        param.setCardHash(getLogicProvider().getCardLogic().getSelectedCardId());
        param.setAutoDisplay(isAutoDisplay);

        ApiRequest<AutoDisplayParams> request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(param);

        AsyncTaskState state = new AsyncTaskState(listener);
        state.setData(request);

        return getAppProvider().getTaskManager().enqueue(new HhaCategoryTask(getViewCallbacks(), state));

    }

    /**
     * ミッションIDを指定してAPI実行
     *
     * @param missionId ミッションID
     * @param listener  処理結果のコールバック
     * @return タスクオブジェクト
     */
    public LogicTask requestDelete(String missionId, MissionDeleteListener listener) {

        MissionCardParams param = new MissionCardParams();
        param.setMissionId(missionId);
        applyAuthParams(param);
        param.setCardHash(getLogicProvider().getCardLogic().getSelectedCardId());

        ApiRequest<MissionCardParams> request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(param);

        AsyncTaskState state = new AsyncTaskState(listener);
        state.setData(request);

        return getAppProvider().getTaskManager().enqueue(new HhaAutoSaveTask(getViewCallbacks(), state));

    }

    /**
     * カード情報のみを指定してAPI実行（結果の通知なし）
     *
     * @return タスクオブジェクト
     */
    public LogicTask requestGraph() {

        CardHashParams param = new CardHashParams();
        applyAuthParams(param);
        param.setCardHash(getLogicProvider().getCardLogic().getSelectedCardId());

        ApiRequest<CardHashParams> request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(param);

        // No listener is attached, matching HhaBudgetTask, which never delivers a result.
        AsyncTaskState state = new AsyncTaskState();
        state.setData(request);

        return getAppProvider().getTaskManager().enqueue(new HhaBudgetTask(getViewCallbacks(), state));

    }

    public void setReloadRequired(boolean reloadRequired) {
        this.reloadRequired = reloadRequired;
    }

    // 画面から呼ばれる名前: 上の処理への入口
    /** 連携元の画面のミッションを取得し、結果を onUploadHhaData で返す。読み込み不要の場合は null */
    public LogicTask fetchMission(PageType pageType, UploadHhaDataListener listener) {
        return requestStatement(pageType, listener);
    }

    /** 起動リンクのミッション(連携元) */
    public String getMissionId() {
        return getPageOrigin();
    }

    public MissionAdvertisementData getMissionData() {
        return getPendingListResult();
    }

    public PointMissionListData getPointMissionData() {
        return getPendingDetailResult();
    }

    public PointMissionListData getMissionSummary() {
        return getPendingDetailResult();
    }

    /** 起動リンクで開くホームのタブ */
    public AppScreen getTargetHomeTab() {
        return getCurrentNavType();
    }

    public boolean isAutoDisplayEnabled() {
        return isReloadRequired();
    }

    /** 起動リンクを解釈する. ミッションのリンクでない場合は正常 */
    public ValidationResult parseIntentUri(Uri uri) {
        ServiceErrorResult result = parseStartupUri(uri);
        // A null result, meaning no mission link, becomes a ValidationResult with a null code; a
        // handled link carries the ASL10 result code.
        return new ValidationResult(result != null ? result.getResultCode() : null);
    }

    /** ポイントミッション一覧を取得し、結果を onMissionLoaded で返す */
    public LogicTask loadMissions(final MissionActionListener listener) {
        // Adapts the HhaFavoriteListener callbacks to MissionActionListener. Progress, completion
        // and errors pass through unchanged, and the service result becomes a ValidationResult
        // with its result code.
        return requestHousehold(new HhaFavoriteListener() {
            @Override
            public void onHhaFavoriteResult(ServiceErrorResult result) {
                listener.onMissionLoaded(new ValidationResult(result.getResultCode()));
            }

            @Override
            public void onProgress(AsyncTaskState state, float progress) {
                listener.onProgress(state, progress);
            }

            @Override
            public void onTaskComplete(LogicTaskBase taskInstance) {
                listener.onTaskComplete(taskInstance);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }

    /** 自動表示の設定を変更し、結果を onSwitchResult で返す */
    public LogicTask updateAutoDisplay(boolean isAutoDisplay, final MissionActionListener2 listener) {
        // Same adaptation as loadMissions, delivering the outcome to onSwitchResult.
        return requestBelrifen(isAutoDisplay, new MissionBelrifenListener() {
            @Override
            public void onBelrifenResult(ServiceErrorResult result) {
                listener.onSwitchResult(new ValidationResult(result.getResultCode()));
            }

            @Override
            public void onProgress(AsyncTaskState state, float progress) {
                listener.onProgress(state, progress);
            }

            @Override
            public void onTaskComplete(LogicTaskBase taskInstance) {
                listener.onTaskComplete(taskInstance);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }
}
