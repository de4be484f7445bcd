/*
 * Background task that stores a memo against a year-month through
 * MonthlyTargetDao.upsertTargetComment and reports success or ESP04 to an UpdateCallback on the
 * main thread. It follows a fixed order: read the state data, write, stop if the task reference
 * has been cleared, store the result on the state, then post a runnable that reads that result
 * back. Cancellation instead delivers an auth-error result to a non-null listener.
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

public class UpdateRaldeVexTask extends LogicTaskBase
{
    private MonthlyTargetDao table;

    public UpdateRaldeVexTask(AppContext context, AsyncTaskState state)
    {
        super(context.getTaskManager(), state);
        table = new MonthlyTargetDao(context);
    }

    @Override
    protected void onCancelled()
    {
        this.post2(new MainThreadRunnable(getContext())
        {
            @Override
            protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] extras)
            {
                UpdateCallback callback = (UpdateCallback) listener;
                if (callback != null)
                {
                    // An auth-error result is used for cancellation, so the listener cannot tell
                    // it apart from the write outcome by callback alone.
                    callback.onUpdated(ServiceErrorResult.createAuthError());
                }
            }
        });
    }

    @Override
    public void execute()
    {
        // The state data must be a RaldeVexRecord. Any other type throws
        // ClassCastException here.
        RaldeVexRecord account = (RaldeVexRecord)getContext().getData();
        boolean result = table.upsertTargetComment(account.getYearMonth(), account.getMemo(), true);
        // The upsert has already run at this point, so returning here skips only the reporting,
        // not the write.
        if (getContext().getTask() == null)
        {
            return;
        }

        // A true return yields the null-error result and false yields ESP04.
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
                UpdateCallback callback = (UpdateCallback) listener;
                // The runnable reads the result stored on the state just above, so that result
                // must be set before this post.
                callback.onUpdated(state.getResult().toServiceResponse());
            }
        });
    }

    public interface UpdateCallback extends TaskListener
    {
        void onUpdated(ServiceErrorResult result);
    }
}
