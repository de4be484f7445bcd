/*
 * Runs three revolving-payment operations as background tasks: fetching the revolving usage status
 * for the selected card, updating its automatic revolving setting, and fetching an advertisement
 * message file. Each public request method stores its callback and input in an AsyncTaskState and
 * enqueues a LogicTaskBase. That task's execute calls a private load method and then, in a finally
 * block, posts a handler that hands the stored result to the callback on the main thread. The load
 * methods build a DeviceHeader and an auth-filled request, register the HTTP client as the task's
 * cancelable while the call runs, and store the response as the task result. On cancellation,
 * finishWithResult stamps an empty result with AZZ02 and the same handler delivers it.
 */
package jp.co.renvelia.card_app.android.logic.revolving;

import java.io.IOException;

import repository.AdvertisementPointRepository;
import request.AdvertisementPointRequest;
import response.AdvertisementPointResponse;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.EnteredStatus;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.constants.RevolvingNoticeFile;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingCardData;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingMessage;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingStatus;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.DeviceHeader;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.BaseCardHashClient;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.AutoRevoStatusRequest;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import app.webservice.RevolvingWebService;

/**
 * リボ払い（リボルビング払い）関連のLogic。
 */
public class RevolvingLogic2 extends BaseLogic {

    // リボ広告のjsonキー titleに該当
    private static final String KEY_TITLE = "title";
    // リボ広告のjsonキー bodyに該当
    private static final String KEY_BODY = "body";

    /**
     * コンストラクタ。
     *
     * @param app application
     */
    public RevolvingLogic2(RakutenCardApplication app) {
        super(app);
    }

    /**
     * キャンセル時の結果を設定する。
     *
     * <p>結果コードAZZ02を設定した結果をタスク状態に格納する。</p>
     *
     * @param taskState 取得状態。
     * @param result 取得結果。
     */
    private void finishWithResult(AsyncTaskState taskState, BaseResult result) {
        // Only the result code is set on the empty object that onCancelled passes in, so the
        // handler receives a result that carries AZZ02 and no response data.
        result.setResultCode(ResultCode.AZZ02);
        result.toServiceResponse().isAZZ02();
        // The registered handler reads the result back through getResult, so it must be stored
        // before the handler is posted, as every onCancelled does.
        taskState.setResult(result);
    }

    /**
     * リボ広告メッセージ取得のコールバック呼び出しを登録する。
     *
     * @param task 取得状態。
     */
    private void registerInfoHandler(final LogicTaskBase task) {
        // The runnable reads the listener and result only when it runs on the main thread, after
        // the load or cancel path has filled the task state.
        task.post2(new LogicTaskBase.MainThreadRunnable(task.getContext()) {
            @Override
            protected void onDeliver(AsyncTaskState taskState, TaskListener taskListener, Object[] data) {
                RevolvingInfoCallback callback = (RevolvingInfoCallback) taskListener;

                // A null listener means no callback was stored on the task state; the result is
                // logged away and nothing is delivered.
                if (callback == null) {
                    LogFacade.error("callback is not set");
                    return;
                }

                // On cancellation this is the empty response built in requestStaticInfo; if its
                // body is empty, parsing yields null and the timeout branch below is taken.
                AdvertisementPointResponse response = (AdvertisementPointResponse) taskState.getResult();
                final String json = response.getBody();
                final RevolvingMessage revolvingMessage = parseRevolvingJson(json);
                // A missing or unparsable message is reported as a timeout error with a null
                // message, whatever result code the response itself carried.
                if (revolvingMessage == null) {
                    LogFacade.error("json parse error (json: " + json + ")");
                    callback.onInfoResult(ServiceErrorResult.createTimeoutError(), null);
                    return;
                }

                // Only here does the caller see the response's own result, paired with the parsed
                // title and body.
                callback.onInfoResult(response.toServiceResponse(), revolvingMessage);
            }
        });
    }


    /**
     * リボ利用状況取得のコールバック呼び出しを登録する。
     *
     * @param task 取得状態。
     */
    private void registerStatusHandler(LogicTaskBase task) {
        task.post2(new LogicTaskBase.MainThreadRunnable(task.getContext()) {
            @Override
            protected void onDeliver(AsyncTaskState taskState, TaskListener taskListener, Object[] data) {
                RevolvingStatusCallback callback = (RevolvingStatusCallback) taskListener;

                if (callback == null) {
                    LogFacade.error("callback is not set");
                    return;
                }

                RevolvingStatus status = (RevolvingStatus) taskState.getResult();
                // The raw status value is mapped to EnteredStatus here on the main thread; the
                // callback gets the mapped value alongside the result even when the request
                // failed.
                callback.onStatusResult(status.toServiceResponse(), EnteredStatus.fromValue(status.getStatus()));
            }
        });
    }


    /**
     * リボ払い自動設定更新のコールバック呼び出しを登録する。
     *
     * @param task 取得状態。
     */
    private void registerSettingHandler(LogicTaskBase task) {
        task.post2(new LogicTaskBase.MainThreadRunnable(task.getContext()) {
            @Override
            protected void onDeliver(AsyncTaskState taskState, TaskListener taskListener, Object[] data) {
                RevolvingSettingCallback callback = (RevolvingSettingCallback) taskListener;

                if (callback == null) {
                    LogFacade.error("callback is not set");
                    return;
                }

                // Named data2 because the onDeliver parameter already uses the name data.
                RevolvingCardData data2 = (RevolvingCardData) taskState.getResult();
                callback.onSettingResult(data2.toServiceResponse());
            }
        });
    }

    /**
     * リボ利用状況を取得する。
     *
     * @param task 取得状態。
     */
    private void loadRevolvingInfo(LogicTaskBase task) {
        DeviceHeader params = buildRequestParams();

        final BaseCardHashClient requestParam = new BaseCardHashClient();
        applyAuthParams(requestParam);
        // The card hash sent is the card currently selected in CardLogic, so the status returned
        // belongs to that card.
        requestParam.setCardHash(getLogicProvider().getCardLogic().getSelectedCardId());

        ApiRequest<BaseCardHashClient> miteVanPaymentStatusRequest =
                new ApiRequest<>(params, requestParam);

        RevolvingWebService client = new RevolvingWebService(getAppProvider().getHttpClient());
        // Registering the client lets a cancel of the task reach the running HTTP call; it is
        // unregistered once the call returns.
        task.setCancelable(client);
        RevolvingStatus revolvingStatus = client.getMiteVanPaymentStatus(miteVanPaymentStatusRequest);
        task.setCancelable(null);

        // Login data from the response is applied only on a success that is not AZZ02, so failed
        // or cancelled responses leave login state unchanged.
        if (revolvingStatus.toServiceResponse().isSuccess() && !revolvingStatus.toServiceResponse().isAZZ02()) {
            applyLoginResult(revolvingStatus);
        }

        // The result is stored on every path that reaches here, success or not, so the status
        // handler has something to deliver.
        task.getContext().setResult(revolvingStatus);
    }

    /**
     * リボ広告メッセージのファイルを取得する。
     *
     * @param task 取得状態。
     */
    private void loadStaticInfo(LogicTaskBase task) {
        // The RevolvingNoticeFile that requestStaticInfo stored as task data chooses which file is
        // fetched.
        final RevolvingNoticeFile noticeFile = (RevolvingNoticeFile) task.getContext().getData();

        final DeviceHeader params = buildRequestParams();

        final AdvertisementPointRequest requester = new AdvertisementPointRequest();
        applyAuthParams(requester);
        // The notice file's path names the file to fetch.
        requester.setPath(noticeFile.getPath());

        ApiRequest<AdvertisementPointRequest> miteVanPaymentStatusRequest =
                new ApiRequest<>(params, requester);

        // No login result is applied for this call; the response is stored as-is and its JSON is
        // parsed later, in the main-thread handler.
        AdvertisementPointRepository client = new AdvertisementPointRepository(getAppProvider().getHttpClient());
        task.setCancelable(client);
        AdvertisementPointResponse revolvingMessage =
                client.fetch(miteVanPaymentStatusRequest);
        task.setCancelable(null);

        task.getContext().setResult(revolvingMessage);
    }

    /**
     * リボ払い自動設定更新を行う。
     *
     * @param task 取得状態。
     */
    private void loadRevolvingSetting(LogicTaskBase task) {
        // The EnteredStatus passed to requestSetting is the new setting sent to the server.
        EnteredStatus enteredStatus = (EnteredStatus) task.getContext().getData();

        DeviceHeader header = buildRequestParams();

        AutoRevoStatusRequest autoRevoStatusRequest = new AutoRevoStatusRequest();
        applyAuthParams(autoRevoStatusRequest);
        autoRevoStatusRequest.setCardHash(getLogicProvider().getCardLogic().getSelectedCardId());
        autoRevoStatusRequest.setAutoRevoStatus(enteredStatus);

        ApiRequest<AutoRevoStatusRequest> revolvingSettingRequest =
                new ApiRequest<>(header, autoRevoStatusRequest);

        RevolvingWebService client = new RevolvingWebService(getAppProvider().getHttpClient());
        task.setCancelable(client);
        RevolvingCardData data = client.modifyMiteVanPayment(revolvingSettingRequest);
        task.setCancelable(null);
        // Same success rule as the status load: login data is applied only on a success that is
        // not AZZ02.
        if (data.toServiceResponse().isSuccess() && !data.toServiceResponse().isAZZ02()) {
            applyLoginResult(data);

            // When the server reports an update and returns updated card info, that info becomes
            // the selected card, so later requests send its id.
            if (data.isUpdated() && data.getUpdatedInfo() != null) {
                getLogicProvider().getCardLogic().selectCard(data.getUpdatedInfo());
            }
        }

        task.getContext().setResult(data);
    }

    // JSONからリボ広告メッセージを生成する。空文字または解析失敗時はnullを返す。
    private RevolvingMessage parseRevolvingJson(String json) {
        // Empty input returns null at once, and the info handler reports that as a timeout error.
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        // A failure while building the JsonMap or reading title or body is logged and falls
        // through to return null.
        try {
            JsonMap map = new JsonMap(json);
            final String title = map.getString(KEY_TITLE);
            final String body = map.getString(KEY_BODY);
            return new RevolvingMessage(title, body);
        } catch (IOException ex) {
            LogFacade.errorTaggedThrowable(getClass().getSimpleName(), ex, "Failed to parse json");
        }
        return null;
    }

    /**
     * リボ払い自動設定更新を要求する。
     *
     * @param cb 処理結果を受け取るコールバック
     * @param enteredStatus  新ステータス
     */
    public LogicTask requestSetting(final RevolvingSettingCallback cb, EnteredStatus enteredStatus) {
        // Unlike the other two request methods, this one returns the enqueued LogicTask so the
        // caller can keep a handle on it.
        AsyncTaskState context = new AsyncTaskState();
        context.setTask(cb);
        context.setData(enteredStatus);

        TaskManager tm = getAppProvider().getTaskManager();
        return tm.enqueue(new LogicTaskBase(tm, context) {
            @Override
            protected void onCancelled() {
                // The cancel path fills an empty RevolvingCardData with AZZ02 and delivers it
                // through the same handler as a normal run.
                finishWithResult(getContext(), new RevolvingCardData());
                registerSettingHandler(this);
            }

            @Override
            public void execute() {
                try {
                    // The finally block posts the handler after the load whether it returns
                    // normally or throws.
                    loadRevolvingSetting(this);
                } finally {
                    registerSettingHandler(this);
                }
            }
        });
    }

    /**
     * リボ利用状況取得。
     *
     * @param cb 処理結果を受け取るコールバック
     */
    public void requestInfo(final RevolvingStatusCallback cb) {
        // No input data is stored; the card comes from CardLogic's current selection when the task
        // runs.
        AsyncTaskState context = new AsyncTaskState();
        context.setTask(cb);

        TaskManager tm = getAppProvider().getTaskManager();
        tm.enqueue(new LogicTaskBase(tm, context) {
            @Override
            protected void onCancelled() {
                finishWithResult(getContext(), new RevolvingStatus());
                registerStatusHandler(this);
            }

            @Override
            public void execute() {
                try {
                    // The finally block posts the status handler after the load whether it returns
                    // normally or throws.
                    loadRevolvingInfo(this);
                } finally {
                    registerStatusHandler(this);
                }
            }
        });
    }

    /**
     * リボ広告メッセージ取得。
     *
     * @param cb 処理結果を受け取るコールバック
     */
    public void requestStaticInfo(final RevolvingInfoCallback cb, final RevolvingNoticeFile revolvingTitleFile) {
        // The notice file is stored as task data so that loadStaticInfo can read its path on the
        // background thread.
        AsyncTaskState context = new AsyncTaskState();
        context.setTask(cb);
        context.setData(revolvingTitleFile);

        TaskManager tm = getAppProvider().getTaskManager();
        tm.enqueue(new LogicTaskBase(tm, context) {
            @Override
            protected void onCancelled() {
                finishWithResult(getContext(), new AdvertisementPointResponse());
                registerInfoHandler(this);
            }

            @Override
            public void execute() {
                try {
                    // The finally block posts the info handler after the load whether it returns
                    // normally or throws.
                    loadStaticInfo(this);
                } finally {
                    registerInfoHandler(this);
                }
            }
        });
    }
}
