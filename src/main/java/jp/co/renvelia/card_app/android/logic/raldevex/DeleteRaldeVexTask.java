/*
 * Runs as a queued background task that saves the record held in its AsyncTaskState and then hands
 * a ServiceErrorResult to the listener on the main thread through post2. The state data must be a
 * RaldeVexRecord, which is turned into an expense record before the DAO call. The outcome is
 * stored on the state first, and the posted runnable reads it back from there. Cancellation takes
 * a separate path that reports an auth-error result instead of the DAO outcome.
 */
package jp.co.renvelia.card_app.android.logic.raldevex;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.raldevex.RaldeVexRecord;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.MonthlyTargetDao;

/**
 * Background task that writes the TARGET scope of a RaldeVexRecord, then reports the
 * outcome through DeleteCallback.
 */
public class DeleteRaldeVexTask extends LogicTaskBase
{
    /**
     * Created in the constructor from the same AppContext that supplies the task manager, and used
     * only by execute.
     */
    private MonthlyTargetDao table;

    public DeleteRaldeVexTask(AppContext context, AsyncTaskState state)
    {
        super(context.getTaskManager(), state);
        table = new MonthlyTargetDao(context);
    }

    @Override
    protected void onCancelled()
    {
        // A cancelled task reports an auth-error result; the listener is null-checked before
        // delivery.
        this.post2(new MainThreadRunnable(getContext())
        {
            @Override
            protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] extras)
            {
                DeleteCallback callback = (DeleteCallback) listener;
                if (callback != null)
                {
                    callback.onDeleted(ServiceErrorResult.createAuthError());
                }
            }
        });
    }

    @Override
    public void execute()
    {
        RaldeVexRecord account = (RaldeVexRecord) getContext().getData();

        boolean result = false;

        // A positive account id selects an update of the existing row; an id of zero or below
        // selects an insert, so e.g. id 0 inserts and id 12 updates.
        if(account.getAccountId() > 0)
        {
            result = table.updateWithScope(account.toExpenseRecord(), MonthlyTargetDao.UpdateScope.TARGET, null);

        }else{

            result = table.insertWithScope(account.toExpenseRecord(), MonthlyTargetDao.UpdateScope.TARGET, null);

        }

        // If the task reference was cleared while the DAO ran, the write has still happened but no
        // result is stored and no callback is posted.
        if (getContext().getTask() == null)
        {
            return;
        }

        // Success maps to the null-error result and failure to ESP04.
        if (result)
        {
            getContext().setResult(ServiceErrorResult.createNullError());
        } else
        {
            getContext().setResult(new ServiceErrorResult(ResultCode.ESP04));
        }

        this.post2(new MainThreadRunnable(getContext())
        {
            @Override
            protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] extras)
            {
                DeleteCallback callback = (DeleteCallback) listener;
                // The stored result is converted with toServiceResponse before the listener sees
                // it.
                callback.onDeleted(state.getResult().toServiceResponse());
            }
        });
    }

    public interface DeleteCallback extends TaskListener
    {
        void onDeleted(ServiceErrorResult result);
    }
}
