/*
 * Fetches the mission for a page for MissionStartupHandler.requestStatement: execute sends the
 * PageViewParams request through fetchAdvertisement. It passes the MissionAdvertisementData, with
 * the page type recovered from the request's screen name, to the mission logic's
 * handleStatementResult. It then stores the result and posts it to an UploadHhaDataListener.
 * Cancellation reports an auth error to the same listener.
 */
package jp.co.renvelia.card_app.android.logic.mission;

import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import jp.co.renvelia.card_app.android.views.common.ActivityComponent;
import missionapi.MissionApi;
import app.externalservice.params.PageViewParams;
import app.missions.MissionAdvertisementData;

class UploadHhaDataTask extends LogicTaskBase {

    UploadHhaDataTask(ActivityComponent activity, AsyncTaskState context) {
        super(activity, context);
    }

    @Override
    protected void onCancelled() {
        post2(new MainThreadRunnable(getContext()) {

            @Override
            protected void onDeliver(final AsyncTaskState context, final TaskListener listener, final Object[] args) {
                ((UploadHhaDataListener) listener).onUploadHhaData(ServiceErrorResult.createAuthError());
            }
        });
    }

    /**
     * APIを実行し、結果をミッションロジックに反映してリスナーへ通知する
     */
    @Override
    public void execute() {
        AsyncTaskState taskContext = getContext();
        ApiRequest<PageViewParams> param = CastUtils.castToClient(taskContext.getData(), PageViewParams.class);

        ConnectionFactory connectionFactory = getViewContext().getApplication2().getConnectionFactory();

        MissionApi api = new MissionApi(connectionFactory);
        // Cancelable only while fetchAdvertisement blocks.
        setCancelable(api);
        MissionAdvertisementData result = api.fetchAdvertisement(param);
        setCancelable(null);
        // The screen name goes back through PageType.fromName; a name with no matching page yields
        // null, and handleStatementResult then starts no throttle. This runs before posting, so
        // the pending list result is already set when the listener fires.
        getViewContext().getMissionLogic().handleStatementResult(result, PageType.fromName(param.getParameter().getScreen()));
        taskContext.setResult(result);

        post2(new MainThreadRunnable(taskContext) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                ((UploadHhaDataListener) listener).onUploadHhaData(context.getResult().toServiceResponse());
            }
        });
    }
}
