/*
 * Runs when a login may skip the second password: execute runs the data-reset check, refreshes a
 * list logic, clears the card, statement and point caches, then posts LoginSuccessCallback so the
 * login completes through onLoginSuccess with the stored session. Cancellation posts
 * FailureResetCallback instead, which reports a failed login.
 */
package jp.co.renvelia.card_app.android.logic.authentication;

import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.services.dao.datareset.DataResetDao;
import app.session.LoginSession;

class DataResetTask extends LogicTaskBase {
    final AuthenticationLogic authenticationLogic;
    final LoginSession loginSession;

    public DataResetTask(AuthenticationLogic logic,
        TaskManager taskManager,
        AsyncTaskState context,
        LoginSession loginSession) {

        super(taskManager, context);

        this.authenticationLogic = logic;
        this.loginSession = loginSession;
    }

    @Override
    protected void onCancelled() {
        post2(new FailureResetCallback(this, null));
    }

    @Override
    public void execute() {
        new DataResetDao(authenticationLogic.getAppProvider()).isResetNeeded();
        authenticationLogic.getLogicProvider().getRaldeVexListLogic().refresh();
        authenticationLogic.getLogicProvider().getCardLogic().clearCache();
        authenticationLogic.getLogicProvider().getStatementLogic().clear();
        authenticationLogic.getLogicProvider().getMyNuPointLogic().setRefreshed(false);
        post2(new LoginSuccessCallback(this, null));
    }
}
