package jp.co.renvelia.card_app.android.logic.banner;

import java.io.IOException;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.models.cardstatement.StatementLinkItem;
import jp.co.renvelia.card_app.android.models.cardstatement.StatementMonthItem;
import repository.AdvertisementPointRepository;
import request.AdvertisementPointRequest;
import response.AdvertisementPointResponse;

/**
 * 明細一覧に表示するお知らせとバナーの取得・保持。
 * <p>
 * 静的コンテンツ statement/banner.txt(JSON)の "monthBanner" を先頭のお知らせ、"linkBanner" を末尾のバナーとする。
 * </p>
 */
public class BannerLogic extends BaseLogic {

    private static final String TAG = "BannerLogic";

    private static final String BANNER_PATH = "statement/banner.txt";
    private static final String MONTH_BANNER_KEY = "monthBanner";
    private static final String LINK_BANNER_KEY = "linkBanner";

    private StatementMonthItem banners = null;
    private StatementLinkItem linkItem = null;
    private Object activeRequest = null;

    public BannerLogic(RakutenCardApplication app) {
        super(app);
    }

    /** 先頭のお知らせ(無い場合は null) */
    public synchronized StatementMonthItem getBanners() {
        return banners;
    }

    /** 末尾のバナー(無い場合は null) */
    public synchronized StatementLinkItem getLinkItem() {
        return linkItem;
    }

    /**
     * お知らせとバナーを取得する。結果はメインスレッドで listener に届く。取得できない場合は表示しない。
     */
    public void requestBanners(BannerResultListener listener) {
        AdvertisementPointRequest parameter = new AdvertisementPointRequest();
        applyAuthParams(parameter);
        parameter.setPath(BANNER_PATH);

        ApiRequest<AdvertisementPointRequest> apiRequest = new ApiRequest<>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(parameter);
        synchronized (this) {
            activeRequest = apiRequest;
        }

        AsyncTaskState context = new AsyncTaskState(listener);
        context.setData(apiRequest);

        TaskManager taskManager = getAppProvider().getTaskManager();
        taskManager.enqueue(new LogicTaskBase(taskManager, context) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState state, TaskListener task, Object[] args) {
                        ((BannerResultListener) task).onBannerResult(ServiceErrorResult.createAuthError());
                    }
                });
            }

            @Override
            public void execute() {
                loadBanners(this);
            }
        });
    }

    private void loadBanners(LogicTaskBase task) {
        @SuppressWarnings("unchecked")
        ApiRequest<AdvertisementPointRequest> request = (ApiRequest<AdvertisementPointRequest>) task.getContext().getData();
        AdvertisementPointRepository repository = new AdvertisementPointRepository(getAppProvider().getServiceConnector());
        task.setCancelable(repository);
        AdvertisementPointResponse response = repository.fetch(request);
        task.setCancelable(null);

        ServiceErrorResult result = response.toServiceResponse();
        StatementMonthItem month = null;
        StatementLinkItem link = null;
        if (result.isSuccess() && response.getBody() != null) {
            try {
                JsonMap json = new JsonMap(response.getBody());
                month = ModelConverter.convertItem(json.getJsonMap(MONTH_BANNER_KEY), StatementMonthItem.class);
                link = ModelConverter.convertItem(json.getJsonMap(LINK_BANNER_KEY), StatementLinkItem.class);
            } catch (IOException e) {
                LogFacade.debugThrowable(TAG, e, "JSON Parse Exception: ");
            }
        }
        synchronized (this) {
            if (activeRequest == request) {
                banners = month;
                linkItem = link;
            }
        }

        task.post2(new LogicTaskBase.MainThreadRunnable(task.getContext(), result) {
            @Override
            protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] args) {
                ((BannerResultListener) listener).onBannerResult((ServiceErrorResult) args[0]);
            }
        });
    }

    /**
     * 保持しているお知らせとバナーを消去する。
     */
    public synchronized void clearBanners() {
        activeRequest = null;
        banners = null;
        linkItem = null;
    }

    /**
     * ログアウト時の消去。
     */
    public void clear() {
        clearBanners();
    }
}
