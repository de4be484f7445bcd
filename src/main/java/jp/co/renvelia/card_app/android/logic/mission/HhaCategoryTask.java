/*
 * Carries the auto display setting from MissionStartupHandler.requestBelrifen to the server
 * through fetchCardResponse. The requested flag travels inside the AutoDisplayParams of the
 * ApiRequest. After the call, the flag and the CardDataResponse go to the mission logic's
 * handleCampaignResult, which copies the flag to reloadRequired. The response is then stored as
 * the task result and delivered to the listener.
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
import app.externalservice.params.AutoDisplayParams;
import app.missions.CardDataResponse;

/**
 * Sends the auto display setting and reports the outcome to a MissionBelrifenListener, including on
 * cancel.
 */
class HhaCategoryTask extends LogicTaskBase {

    HhaCategoryTask(ActivityComponent activity, AsyncTaskState context) {
        super(activity, context);
    }

    @Override
    protected void onCancelled() {
        post2(new MainThreadRunnable(getContext()) {

            // Cancellation is reported as an auth error through onBelrifenResult.
            @Override
            protected void onDeliver(final AsyncTaskState context, final TaskListener listener, final Object[] args) {
                ((MissionBelrifenListener) listener).onBelrifenResult(ServiceErrorResult.createAuthError());
            }
        });
    }

    /**
     * APIを実行し、結果をミッションロジックに反映してリスナーへ通知する
     */
    @Override
    public void execute() {
        ApiRequest<AutoDisplayParams> param = CastUtils.castToClient(getContext().getData(), AutoDisplayParams.class);
        ConnectionFactory connectionFactory = getViewContext().getApplication2().getConnectionFactory();

        MissionApi api = new MissionApi(connectionFactory);
        // Cancelable only for the duration of the blocking call.
        setCancelable(api);
        CardDataResponse result = api.fetchCardResponse(param);
        setCancelable(null);

        // The mission logic gets the value that was requested, not one read from the response, so
        // reloadRequired follows the requested setting once the reply passes the handler's
        // auth-family check.
        if (param != null) {
            getViewContext().getMissionLogic().handleCampaignResult(result, param.getParameter().isAutoDisplay());
        }
        getContext().setResult(result);

        post2(new MainThreadRunnable(getContext()) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                ((MissionBelrifenListener) listener).onBelrifenResult(HhaCategoryTask.this.getContext().getResult().toServiceResponse());
            }
        });
    }
}
