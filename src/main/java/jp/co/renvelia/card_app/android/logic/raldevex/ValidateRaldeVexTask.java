/*
 * Saves each item's amount as a monthly target through TargetTableDao.saveTarget and then reports
 * one combined result to a ValidateCallback on the main thread. The state data must be a list of
 * HouseholdItemRecord. Every item is attempted even after an earlier failure, and any single
 * failed save turns the whole result into ESP04. If the task reference has been cleared after the
 * loop, the saves stand but nothing is reported; cancellation delivers an auth-error result
 * instead.
 */
package jp.co.renvelia.card_app.android.logic.raldevex;

import java.util.List;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdDate;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdItemRecord;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.TargetTableDao;

public class ValidateRaldeVexTask extends LogicTaskBase
{
    private TargetTableDao table;

    public ValidateRaldeVexTask(AppContext context, AsyncTaskState state)
    {
        super(context.getTaskManager(), state);
        table = new TargetTableDao(context);
    }

    @Override
    protected void onCancelled()
    {
        this.post2(new MainThreadRunnable(getContext())
        {
            @Override
            protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] extras)
            {
                ValidateCallback callback = (ValidateCallback) listener;
                if (callback != null)
                {
                    callback.onValidated(ServiceErrorResult.createAuthError());
                }
            }
        });
    }

    @Override
    public void execute()
    {
        List<HouseholdItemRecord> items = (List<HouseholdItemRecord>) getContext().getData();
        // Starts true and can only be cleared, so it records whether any save failed.
        boolean status = true;

        // An empty list writes nothing and reports the null-error result.
        for (HouseholdItemRecord itemRecord : items)
        {
            HouseholdDate dateObj = itemRecord.getPurchaseDate();
            if (dateObj == null)
            {
                // Items without a purchase date fall back to DateUtil.newHouseholdDate before the
                // month is formatted.
                dateObj = DateUtil.newHouseholdDate();
            }
            int categoryId;
            // The key comes from the category's getCount when a category is set and from the
            // item's own id otherwise; e.g. an item with no category and id 7 is saved under 7.
            if (itemRecord.getCategory() != null)
            {
                categoryId = itemRecord.getCategory().getCount();
            } else
            {
                categoryId = itemRecord.getItemId();
            }

            // The amount is stored as its decimal string, so 1500 becomes "1500", keyed by the
            // formatted month of the chosen date.
            if (!table.saveTarget(categoryId, DateUtil.formatHouseholdMonth(dateObj), Integer.toString(itemRecord.getAmount())))
            {
                // The flag is never reset, so e.g. saves returning true, false, true still end
                // with status false and an ESP04 result.
                status = false;
            }
        }

        if (getContext().getTask() == null)
        {
            return;
        }

        if (!status)
        {
            getContext().setResult(new ServiceErrorResult(ResultCode.ESP04));
        } else
        {
            getContext().setResult(ServiceErrorResult.createNullError());
        }

        this.post2(new MainThreadRunnable(getContext())
        {
            @Override
            protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] extras)
            {
                ValidateCallback callback = (ValidateCallback) listener;
                callback.onValidated(state.getResult().toServiceResponse());
            }
        });
    }

    public interface ValidateCallback extends TaskListener
    {
        void onValidated(ServiceErrorResult result);
    }
}
