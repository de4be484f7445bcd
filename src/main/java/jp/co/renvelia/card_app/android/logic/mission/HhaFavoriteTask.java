/*
 * Loads the point mission list for MissionStartupHandler.requestHousehold: execute sends the
 * CardDetailParams request through fetchPointMissionList and gives the PointMissionListData to the
 * mission logic's handleHouseholdResult. It then stores the data as the task result and posts it
 * to a HhaFavoriteListener as a service response. A cancel reports an auth error to the same
 * listener, so onHhaFavoriteResult is called on either path. loadMissions wraps that listener to
 * pass the outcome on as a ValidationResult.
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
import app.externalservice.params.CardDetailParams;
import app.missions.PointMissionListData;

class HhaFavoriteTask extends LogicTaskBase {

    HhaFavoriteTask(ActivityComponent activity, AsyncTaskState context) {
        super(activity, context);
    }

    @Override
    protected void onCancelled() {
        post2(new MainThreadRunnable(getContext()) {

            @Override
            protected void onDeliver(final AsyncTaskState context, final TaskListener listener, final Object[] args) {
                ((HhaFavoriteListener) listener).onHhaFavoriteResult(ServiceErrorResult.createAuthError());
            }
        });
    }

    /**
     * APIを実行し、結果をミッションロジックに反映してリスナーへ通知する
     */
    @Override
    public void execute() {
        AsyncTaskState taskContext = getContext();
        ApiRequest<CardDetailParams> param = CastUtils.castToClient(taskContext.getData(), CardDetailParams.class);

        ConnectionFactory connectionFactory = getViewContext().getApplication2().getConnectionFactory();

        MissionApi api = new MissionApi(connectionFactory);
        // Cancelable only for the blocking fetch; reset to null as soon as it returns.
        setCancelable(api);
        PointMissionListData result = api.fetchPointMissionList(param);
        setCancelable(null);
        // Runs before the listener is posted, so cached point data, throttles and the pending
        // detail result are already updated when onHhaFavoriteResult fires, provided the response
        // passes the auth-family check.
        getViewContext().getMissionLogic().handleHouseholdResult(result);
        taskContext.setResult(result);

        post2(new MainThreadRunnable(getContext()) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                ((HhaFavoriteListener) listener).onHhaFavoriteResult(context.getResult().toServiceResponse());
            }
        });
    }
}
