/*
 * Holds the state of the Mynupoint screens and runs three background loads through the app's
 * TaskManager: the status request, the banner file and the hub error-message file. Each public
 * load method builds an ApiRequest with the shared header and puts it, with the caller's listener,
 * into an AsyncTaskState. It then enqueues a LogicTaskBase whose execute runs the matching private
 * fetch method on a worker thread. Each fetch method stores its parsed data in a field of this
 * object before posting a result to the listener on the main thread, so the getters see new data
 * once the callback runs. A cancelled task sends an auth-error result to the same callback
 * instead.
 */
package jp.co.renvelia.card_app.android.logic.mynupoint;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.IOException;

import mynupointrequest.MyNuPointStatusRequest;
import request.AdvertisementPointRequest;
import response.AdvertisementPointResponse;
import mynupointrepository.MyNuPointStatusRepository;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.mynupoint.MyNuPointBanners;
import jp.co.renvelia.card_app.android.data.mynupoint.MyNuPointErrorMessage;
import jp.co.renvelia.card_app.android.data.mynupoint.MyNuPointStatus;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase.MainThreadRunnable;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import repository.AdvertisementPointRepository;

/**
 * Logic class for mynumber service.
 */
public class MynupointLogic extends BaseLogic {

    /**
     * Path sent by loadBanner; fetchMynupointData parses the reply into mynupointData.
     */
    private final static String BANNER_PATH = "mynumber/mynupoint-banner.txt";

    /**
     * Returned by getScreenId whatever screenName currently holds.
     */
    private final static String SCREEN_ID = "mynumber-point-second";

    /**
     * Path sent by loadErrorMessage; fetchMynupointStatus parses the reply into mynupointStatus.
     */
    private final static String ERROR_MESSAGE_PATH = "mynumber_second/mynupoint-hub-page-error-message.txt";

    /**
     * Only written through setMessage; no load method in this class touches it.
     */
    private String message;

    //    サービス画面名
    private String screenName;

    /**
     * Starts as an empty string, so getBannerText returns null only if a caller sets null.
     */
    private String bannerText;

    //    マイナポイントHubエラーメッセージ
    private MyNuPointErrorMessage mynupointStatus;

    /**
     * Reset to null at the start of each banner parse step and left null when the request reports
     * a result code or the body fails to parse.
     */
    private MyNuPointBanners mynupointData;

    //    マイナポイント詳細　APIより取得
    private MyNuPointStatus mynupointDetail;

    /**
     * Only changed through setRefreshed; the loads here never set it.
     */
    private boolean refreshed;

    /**
     * Only changed through setLoading; loadMynupoint, loadBanner and loadErrorMessage do not set
     * or clear it, so callers must manage it around their own calls.
     */
    private boolean loading;

    /**
     * Only changed through setVisible.
     */
    private boolean visible;

    /**
     * Constructor with application.
     *
     * @param app An app object
     */
    public MynupointLogic(RakutenCardApplication app) {
        super(app);
        mynupointData = null;
        mynupointDetail = null;
        mynupointStatus = null;
        loading = false;
        refreshed = false;
        visible = false;
        // The default screen name is the SCREEN_DISPLAY code, and loadMynupoint sends it unless
        // setScreenName was called first.
        screenName = MyNuPointStatus.MyNuPointScreen.SCREEN_DISPLAY.getCode();
        bannerText = "";
    }

    /** 第2ハブ画面(MynuPointSecondWebView)で開くURL */
    private String mynuPointSecondHubUrl;

    /**
     * 第2ハブ画面で開くURLの正規表現(e-NAVI の第2ハブのページ)。
     */
    public String getMynuPointSecondHubBelrifenScreenName() {
        // Pattern.quote wraps the URL so characters such as '.' and '?' match literally, and the
        // appended '.*' lets any URL that starts with it match. For a base of a.b?x the result is
        // \Qa.b?x\E.*, which matches a.b?x&y=1.
        return java.util.regex.Pattern.quote(BelrifenUrlBuilder.getMynuPointSecondHubBelriFenUrl()) + ".*";
    }

    /**
     * Stored for the second hub screen; only the getter reads it back.
     */
    public void setMynuPointSecondHubUrl(String url) {
        this.mynuPointSecondHubUrl = url;
    }

    public String getMynuPointSecondHubUrl() {
        return mynuPointSecondHubUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setBannerText(String text) {
        this.bannerText = text;
    }

    public void setMynupointData(MyNuPointBanners data) {
        this.mynupointData = data;
    }

    public void setMynupointDetail(MyNuPointStatus data) {
        this.mynupointDetail = data;
    }

    public void setMynupointStatus(MyNuPointErrorMessage status) {
        this.mynupointStatus = status;
    }

    public void setRefreshed(boolean refreshed) {
        this.refreshed = refreshed;
    }

    public void setLoading(boolean isLoading) {
        this.loading = isLoading;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setNoticeEnabled(boolean noticeEnabled) {
        // Writes straight to the preference through setUnShowMynuPointBanner, so the value
        // outlives this object; isNoticeEnabled reads the same preference back.
        getAppProvider().getPreferences().setUnShowMynuPointBanner(noticeEnabled);
    }

    public String getMessage() {
        return message;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getBannerText() {
        return bannerText;
    }

    public MyNuPointBanners getMynupointData() {
        return mynupointData;
    }

    public MyNuPointStatus getMynupointDetail() {
        return mynupointDetail;
    }

    public MyNuPointErrorMessage getMynupointStatus() {
        return mynupointStatus;
    }

    public boolean isRefreshed() {
        return refreshed;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isNoticeEnabled() {
        return getAppProvider().getPreferences().isUnShowMynuPointBanner();
    }

    /**
     * Load the mynupoint data through callback.
     *
     * @param listener A callback object
     */
    public void loadMynupoint(@NonNull final MynupointCallback listener) {
        MyNuPointStatusRequest params = new MyNuPointStatusRequest();
        // Auth params and the stored user key are read when this method is called, not when the
        // task later runs.
        applyAuthParams(params);
        params.setUserHash(this.getLogicProvider().getAuthenticationLogic().getStoredUserKey());

        // The screen name is copied into the request now, so a later setScreenName does not change
        // a request that is already queued.
        params.setScreenName(getScreenName());

        ApiRequest<MyNuPointStatusRequest> request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(params);

        // The context carries the request to the worker and the listener back out; onDeliver
        // receives that listener, which is why the cast to MynupointCallback holds.
        AsyncTaskState context = new AsyncTaskState();
        context.setRequest(request);
        context.setTask(listener);

        TaskManager manager = getAppProvider().getTaskManager();
        LogicTaskBase task = new LogicTaskBase(manager, context) {
            @Override
            public void execute() {
                fetchMynupoint(this);
            }

            @Override
            protected void onCancelled() {
                // On cancel the listener still gets onMynupointLoaded, but with an auth-error
                // result instead of a server result.
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(@NonNull AsyncTaskState context,
                            @NonNull TaskListener listener, @Nullable Object[] params) {
                        ((MynupointCallback) listener).onMynupointLoaded(
                                ServiceErrorResult.createAuthError());
                    }
                });
            }
        };

        // Returns at once; the outcome reaches the listener later on the main thread.
        manager.enqueue(task);
    }

    /**
     * Load banner data through callback.
     *
     * @param listener A callback object
     */
    public void loadBanner(@NonNull final MynupointBannerCallback listener) {
        AdvertisementPointRequest params = new AdvertisementPointRequest();
        // Differs from loadErrorMessage only in this path and in the fetch method that parses the
        // reply; both use AdvertisementPointRepository.
        params.setPath(BANNER_PATH);

        ApiRequest<AdvertisementPointRequest> request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(params);

        AsyncTaskState context = new AsyncTaskState();
        context.setRequest(request);
        context.setTask(listener);

        TaskManager manager = getAppProvider().getTaskManager();
        LogicTaskBase task = new LogicTaskBase(manager, context) {
            @Override
            public void execute() {
                fetchMynupointData(this);
            }

            @Override
            protected void onCancelled() {
                // A cancelled banner load reports an auth error through onBannerLoaded.
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(@NonNull AsyncTaskState context,
                            @NonNull TaskListener listener, @Nullable Object[] params) {
                        ((MynupointBannerCallback) listener).onBannerLoaded(
                                ServiceErrorResult.createAuthError());
                    }
                });
            }
        };

        manager.enqueue(task);
    }

    /**
     * Load error message
     *
     * @param listener A callback object
     */
    public void loadErrorMessage(@NonNull final ResultCallback listener) {
        AdvertisementPointRequest params = new AdvertisementPointRequest();
        params.setPath(ERROR_MESSAGE_PATH);

        ApiRequest<AdvertisementPointRequest> request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(params);

        AsyncTaskState context = new AsyncTaskState();
        context.setRequest(request);
        // The listener is typed as ResultCallback, so both delivery paths cast to it and call
        // onResult.
        context.setTask(listener);

        TaskManager manager = getAppProvider().getTaskManager();
        LogicTaskBase task = new LogicTaskBase(manager, context) {
            @Override
            public void execute() {
                // Parses the reply into MyNuPointErrorMessage and stores it in mynupointStatus.
                fetchMynupointStatus(this);
            }

            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(@NonNull AsyncTaskState context,
                            @NonNull TaskListener listener, @Nullable Object[] params) {
                        ((ResultCallback) listener).onResult(ServiceErrorResult.createAuthError());
                    }
                });
            }
        };

        manager.enqueue(task);
    }

    /**
     * Fetch mynupoint from server.
     *
     * @param task LogicTask instance
     */
    @WorkerThread
    private void fetchMynupoint(@NonNull LogicTaskBase task) {
        final AsyncTaskState context = task.getContext();
        // Turns the context's request back into the MyNuPointStatusRequest type that loadMynupoint
        // stored.
        final ApiRequest<MyNuPointStatusRequest> params = CastUtils.castToClient(
                context.getRequest(),
                MyNuPointStatusRequest.class);

        final MyNuPointStatusRepository fetcher = new MyNuPointStatusRepository(
                getAppProvider().getServiceConnector());
        // The repository is set as the task's cancelable only while send runs and is cleared right
        // after.
        task.setCancelable(fetcher);
        final MyNuPointStatus response = fetcher.send(params);
        task.setCancelable(null);

        final ServiceErrorResult result = response.toServiceResponse();
        // The response is stored before the post, whether it carries an error or not, so
        // getMynupointDetail and getRedirectTarget already see it when onMynupointLoaded runs.
        setMynupointDetail(response);
        context.setResult(response);
        // The result is passed as the runnable's extra argument and arrives in onDeliver as
        // params[0].
        task.post2(new MainThreadRunnable(context, result) {
            @Override
            protected void onDeliver(@NonNull AsyncTaskState state, @NonNull TaskListener listener,
                    @Nullable Object[] params) {
                // params[0] is the ServiceErrorResult handed to the MainThreadRunnable constructor
                // above.
                Object o = params[0];
                ServiceErrorResult result = (ServiceErrorResult) o;

                ((MynupointCallback) listener).onMynupointLoaded(result);
            }

        });
    }

    /**
     * Fetch mynupoint data from server.
     *
     * @param task LogicTask instance
     */
    @WorkerThread
    private void fetchMynupointData(@NonNull LogicTaskBase task) {
        final AsyncTaskState context = task.getContext();
        final ApiRequest<AdvertisementPointRequest> params = CastUtils.castToClient(
                context.getRequest(),
                AdvertisementPointRequest.class);

        final AdvertisementPointRepository fetcher = new AdvertisementPointRepository(
                getAppProvider().getServiceConnector());
        task.setCancelable(fetcher);
        // Same cancelable handling as fetchMynupoint, around fetch instead of send.
        final AdvertisementPointResponse response = fetcher.fetch(params);
        task.setCancelable(null);

        final BaseResult result = response.toServiceResponse();

        // Cleared first, so a failed request or a parse error leaves null rather than the previous
        // banner data.
        mynupointData = null;
        // A null result code is treated as success, and only then is the body parsed.
        if (result.getResultCode() == null) {
            try {
                final JsonMap jsonMap = new JsonMap(response.getBody());
                MyNuPointBanners data = new MyNuPointBanners();
                data.parseResponse(jsonMap);
                mynupointData = data;
            } catch (IOException e) {
                LogFacade.debugThrowable(MynupointLogic.class.getSimpleName(), e,
                        "JSON Parse Exception: ");
            }
        }

        // Stores the raw response in the context even when the banner was not parsed.
        context.setResult(response);

        // result is a BaseResult and is cast to ServiceErrorResult on delivery, matching the type
        // onBannerLoaded accepts.
        task.post2(new MainThreadRunnable(context, result) {
            @Override
            protected void onDeliver(@NonNull AsyncTaskState state, @NonNull TaskListener listener,
                    @Nullable Object[] params) {
                Object o = params[0];
                ServiceErrorResult result = (ServiceErrorResult) o;

                ((MynupointBannerCallback) listener).onBannerLoaded(result);
            }
        });
    }

    /**
     * Follows the same steps as fetchMynupointData, but parses the error-message file into
     * mynupointStatus and answers through ResultCallback.onResult.
     */
    @WorkerThread
    private void fetchMynupointStatus(@NonNull LogicTaskBase task) {
        final AsyncTaskState context = task.getContext();
        final ApiRequest<AdvertisementPointRequest> params = CastUtils.castToClient(
                context.getRequest(),
                AdvertisementPointRequest.class);

        final AdvertisementPointRepository fetcher = new AdvertisementPointRepository(
                getAppProvider().getServiceConnector());
        task.setCancelable(fetcher);
        final AdvertisementPointResponse response = fetcher.fetch(params);
        task.setCancelable(null);

        final BaseResult result = response.toServiceResponse();

        // Cleared first, so a failed request or parse leaves getMynupointStatus returning null.
        mynupointStatus = null;
        if (result.getResultCode() == null) {
            try {
                final JsonMap jsonMap = new JsonMap(response.getBody());
                MyNuPointErrorMessage status = new MyNuPointErrorMessage();
                status.parseResponse(jsonMap);
                mynupointStatus = status;
            } catch (IOException e) {
                LogFacade.debugThrowable(MynupointLogic.class.getSimpleName(), e,
                        "JSON Parse Exception: ");
            }
        }

        // The raw response is kept in the context for the delivery step.
        context.setResult(response);

        task.post2(new MainThreadRunnable(context, result) {
            @Override
            protected void onDeliver(@NonNull AsyncTaskState state, @NonNull TaskListener listener,
                    @Nullable Object[] params) {
                Object o = params[0];
                ServiceErrorResult result = (ServiceErrorResult) o;

                ((ResultCallback) listener).onResult(result);
            }
        });
    }

    @NonNull
    @Override
    public String getScreenId() {
        // Fixed id, independent of the screenName sent with status requests.
        return SCREEN_ID;
    }


    // お知らせ画面から開く場合の表示(お知らせから来たか、画面のタイトル)
    private boolean fromAnnouncement = false;
    /**
     * Only set through setScreenTitle; nothing here derives it.
     */
    private String screenTitle;

    public void setFromAnnouncement(boolean fromAnnouncement) {
        // Only set through this setter and starts false.
        this.fromAnnouncement = fromAnnouncement;
    }

    public boolean isFromAnnouncement() {
        return fromAnnouncement;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    /** 状態を取得し、結果を onMynuPointResult で返す */
    public void requestStatus(final MynuPointListener listener) {
        // afterLogin false makes loadStatus answer through onMynuPointResult.
        loadStatus(listener, false);
    }

    /** ログイン後に状態を取得し、結果を onLoginSuccessNavigate で返す */
    public void fetchStatus(final MynuPointListener listener) {
        // afterLogin true makes loadStatus answer through onLoginSuccessNavigate.
        loadStatus(listener, true);
    }

    /**
     * Adapts a MynuPointListener to MynupointCallback. Progress, completion and errors pass
     * straight through, and the load result goes to one of two listener methods chosen by
     * afterLogin.
     */
    private void loadStatus(final MynuPointListener listener, final boolean afterLogin) {
        loadMynupoint(new MynupointCallback() {
            @Override
            public void onMynupointLoaded(ServiceErrorResult result) {
                // Only the result code is carried into the ValidationResult; by the time this
                // runs, fetchMynupoint has already stored the detail that getRedirectTarget reads.
                ValidationResult status = new ValidationResult(result.getResultCode());
                if (afterLogin) {
                    listener.onLoginSuccessNavigate(status);
                } else {
                    listener.onMynuPointResult(status);
                }
            }

            @Override
            public void onProgress(AsyncTaskState state, float progress) {
                // Forwarded unchanged so the MynuPointListener sees the task's progress.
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

    /** 取得した状態で開くページ(登録済み・未登録)。状態が無ければ null */
    public String getRedirectTarget() {
        // Null until fetchMynupoint has stored a response; the check does not look at whether that
        // response carried an error.
        if (mynupointDetail == null) {
            return null;
        }
        // equals is called on the REGISTERED code, so a null registered flag is simply treated as
        // unregistered and gives the unregistered URL.
        boolean registered = MyNuPointStatus.RegistrationFlag.REGISTERED.getCode().equals(mynupointDetail.getRegisteredFlag());
        return registered ? jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder.getMynuPointRegisteredUrl()
                : jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder.getMynuPointUnregisteredUrl();
    }
}
