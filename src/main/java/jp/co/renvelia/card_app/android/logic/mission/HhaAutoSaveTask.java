/*
 * Runs the request built by MissionStartupHandler.requestDelete on a task: it reads the ApiRequest
 * of MissionCardParams from the task state and calls fetchAutoDisplayMission. The
 * AutoDisplayMissionData goes to the mission logic, then becomes the task result, and then reaches
 * the MissionDeleteListener through onDeleteResult. On cancel the same listener receives an auth
 * error instead.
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
import app.externalservice.params.MissionCardParams;
import app.missions.AutoDisplayMissionData;

class HhaAutoSaveTask extends LogicTaskBase {

    HhaAutoSaveTask(ActivityComponent activity, AsyncTaskState context) {
        super(activity, context);
    }

    @Override
    protected void onCancelled() {
        // The listener is cast to MissionDeleteListener, which is the type requestDelete attaches,
        // so the caller gets one onDeleteResult on either path.
        post2(new MainThreadRunnable(getContext()) {

            @Override
            protected void onDeliver(final AsyncTaskState context, final TaskListener listener, final Object[] args) {
                ((MissionDeleteListener) listener).onDeleteResult(ServiceErrorResult.createAuthError());
            }
        });
    }

    /**
     * APIを実行し、結果をミッションロジックに反映してリスナーへ通知する
     */
    @Override
    public void execute() {
        ApiRequest<MissionCardParams> param = CastUtils.castToClient(getContext().getData(), MissionCardParams.class);
        ConnectionFactory connectionFactory = getViewContext().getApplication2().getConnectionFactory();

        MissionApi api = new MissionApi(connectionFactory);
        // The api is registered as cancelable only while the blocking fetch runs, and is set back
        // to null as soon as it returns.
        setCancelable(api);
        AutoDisplayMissionData result = api.fetchAutoDisplayMission(param);
        setCancelable(null);
        // The mission logic is updated and the result stored before delivery is posted, so
        // onDeliver can read context.getResult() and the pending summary is already replaced when
        // the listener runs.
        getViewContext().getMissionLogic().handleStoreAtmResult(result);
        getContext().setResult(result);

        post2(new MainThreadRunnable(getContext()) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                ((MissionDeleteListener) listener).onDeleteResult(context.getResult().toServiceResponse());
            }
        });
    }
}
