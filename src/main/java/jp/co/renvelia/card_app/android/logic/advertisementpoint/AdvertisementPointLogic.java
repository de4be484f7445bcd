/*
 * Fetches point-advertisement banners from a fixed path, keeps the parsed result in memory for
 * later reads, and decides when review point info may be shown once. requestAdvertisementPoint
 * packs an authenticated request and the listener into an AsyncTaskState and enqueues a task on
 * the app's TaskManager. The task's execute calls loadAdvertisementPoint, which fetches, parses
 * the body into HomeBanners and posts the result to the listener through a MainThreadRunnable; a
 * cancelled task posts an auth error instead. advertisementPointData is shared by the loader, the
 * setter and the getter, so the last writer wins.
 */
package jp.co.renvelia.card_app.android.logic.advertisementpoint;

import java.io.IOException;

import repository.AdvertisementPointRepository;
import request.AdvertisementPointRequest;
import response.AdvertisementPointResponse;
import banners.HomeBanners;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;

public class AdvertisementPointLogic extends BaseLogic {

    /**
     * Relative path that requestAdvertisementPoint sets on every request parameter.
     */
    private static final String POINT_ADVERTISE_PATH = "point/point-advertise.txt";
    /**
     * Banners from the last successful parse, or null after an error result or a parse failure;
     * setAdvertisementPoint can also replace it at any time.
     */
    private HomeBanners advertisementPointData = null;
    /**
     * In-memory counter starting at 0 for each instance; markPointInfoShown raises it, and
     * shouldShowReviewPointInfo moves it from 1 to 2.
     */
    private int pointInfoShownCount = 0;

    public AdvertisementPointLogic(RakutenCardApplication application) {
        super(application);
    }

    public void setAdvertisementPoint(HomeBanners advertisementPoint){
        this.advertisementPointData = advertisementPoint;
    }

    public HomeBanners getAdvertisementPoint() {
        return advertisementPointData;
    }

    public boolean shouldShowReviewPointInfo() {
        // The remote flag is read on every call, even when the count already rules the display
        // out.
        boolean canDisplayFeature = getAppProvider().getRemoteConfig().isEnabled(AnalyticsConstants.FeatureFlag.android_show_review_point_info);
        // Returns true at most once per instance, and only when the count is exactly 1, no
        // authentication is in progress and the flag is on. It then bumps the count to 2. Trace:
        // at 0 it returns false; after one markPointInfoShown the count is 1, so it returns true
        // and the count becomes 2; every later call returns false.
        if (pointInfoShownCount == 1 && !getLogicProvider().getAuthenticationLogic().isInProgress() && canDisplayFeature) {
            pointInfoShownCount++;
            return true;
        }
        return false;
    }


    // リクエスト送信
    public void requestAdvertisementPoint(AdvertisementPointCallback listener) {
        AdvertisementPointRequest apiParameter = new AdvertisementPointRequest();
        // Auth parameters go into the body parameter; the header comes separately from
        // buildRequestParams below.
        applyAuthParams(apiParameter);
        apiParameter.setPath(POINT_ADVERTISE_PATH);

        ApiRequest<AdvertisementPointRequest> apiRequest = new ApiRequest<AdvertisementPointRequest>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(apiParameter);

        // The state object carries both the request and the listener into the task. onDeliver
        // later receives the listener back as a TaskListener and casts it.
        AsyncTaskState context = new AsyncTaskState();
        context.setRequest(apiRequest);
        context.setTask(listener);

        TaskManager taskManager = getAppProvider().getTaskManager();
        taskManager.enqueue(new LogicTaskBase(taskManager, context) {
            @Override
            protected void onCancelled() {
                // Cancellation is reported through the same onAdvertisementPointLoaded callback as
                // a finished load, carrying an auth error instead of a server result.
                post2(new LogicTaskBase.MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] args) {
                        AdvertisementPointCallback listener = (AdvertisementPointCallback)task;
                        listener.onAdvertisementPointLoaded(ServiceErrorResult.createAuthError());
                    }
                });
            }

            @Override
            public void execute() {
                loadAdvertisementPoint(this);
            }
        });
    }

    private void loadAdvertisementPoint(LogicTaskBase logicTask) {
        AsyncTaskState context = logicTask.getContext();
        // Recovers the typed ApiRequest that requestAdvertisementPoint stored on the state.
        ApiRequest<AdvertisementPointRequest> request = CastUtils.castToClient(context.getRequest(), AdvertisementPointRequest.class);

        AdvertisementPointRepository repository = new AdvertisementPointRepository(getAppProvider().getServiceClient());
        // The repository is registered as the task's cancelable only while fetch runs, and is
        // cleared as soon as fetch returns.
        logicTask.setCancelable(repository);
        // http request is sent
        AdvertisementPointResponse response = repository.fetch(request);
        logicTask.setCancelable(null);

        BaseResult result = response.toServiceResponse();
        // Cleared before parsing so that an error response or a parse failure leaves null, rather
        // than banners from an earlier load.
        advertisementPointData = null;
        // A null result code counts as success, and only then is the body parsed.
        if (result.getResultCode() == null) {
            try {
                JsonMap jsonMap = new JsonMap(response.getBody());
                HomeBanners banners = new HomeBanners();
                banners.parseResponse(jsonMap);
                advertisementPointData = banners;
            } catch (IOException e) {
                LogFacade.debugThrowable("AdvertisementPointLogic", e, "JSON Parse Exception: ");
            }
        }
        // Keeps the raw response on the task state alongside the request.
        context.setResponse(response);

        // 読み込み完了を、メインスレッドでコールバックします。
        logicTask.post2(new LogicTaskBase.MainThreadRunnable(context, result) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] args) {
                ServiceErrorResult result = (ServiceErrorResult)args[0];
                AdvertisementPointCallback listener = (AdvertisementPointCallback)task;
                listener.onAdvertisementPointLoaded(result);
            }
        });
    }

    /**
     * Records the showing in remote config and raises the local count. After the first call the
     * count is 1, which makes shouldShowReviewPointInfo eligible to return true.
     */
    public void markPointInfoShown() {
        getAppProvider().getRemoteConfig().markFeatureShown();
        pointInfoShownCount++;
    }
}
