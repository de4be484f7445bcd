/*
 * Fetches card-only mission data for MissionStartupHandler.requestGraph, which enqueues it with no
 * listener. execute sends the CardHashParams request and hands the CardOnlyData to the mission
 * logic's handleBelrifenResult; it stores no task result and posts no delivery. Cancellation posts
 * a delivery whose onDeliver does nothing.
 */
package jp.co.renvelia.card_app.android.logic.mission;

import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import jp.co.renvelia.card_app.android.views.common.ActivityComponent;
import missionapi.MissionApi;
import app.externalservice.params.CardHashParams;
import app.missions.CardOnlyData;

class HhaBudgetTask extends LogicTaskBase {

    HhaBudgetTask(ActivityComponent activity, AsyncTaskState context) {
        super(activity, context);
    }

    @Override
    protected void onCancelled() {
        post2(new MainThreadRunnable(getContext()) {

            @Override
            protected void onDeliver(final AsyncTaskState context, final TaskListener listener, final Object[] args) {
                // 通知処理なし
            }
        });
    }

    /**
     * APIを実行し、結果をミッションロジックに反映する
     */
    @Override
    public void execute() {
        ApiRequest<CardHashParams> param = CastUtils.castToClient(getContext().getData(), CardHashParams.class);
        ConnectionFactory connectionFactory = getViewContext().getApplication2().getConnectionFactory();

        MissionApi api = new MissionApi(connectionFactory);
        // The api is cancelable only while fetchCardOnly blocks and is cleared once it returns.
        setCancelable(api);
        CardOnlyData result = api.fetchCardOnly(param);
        setCancelable(null);
        // This is the only use of the result; handleBelrifenResult applies login data only for
        // auth-family responses other than AZZ02.
        getViewContext().getMissionLogic().handleBelrifenResult(result);

    }
}
