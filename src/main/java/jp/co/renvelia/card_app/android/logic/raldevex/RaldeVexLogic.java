/*
 * Groups the monthly record operations: loadAccount reads synchronously from MonthlyTargetDao,
 * while saveAccount and addAccountWithFilter wrap a record in an AsyncTaskState and enqueue a task
 * on the app's task manager, so their outcome arrives later through the supplied callback. The
 * account field is a plain holder written by setAccount and read by getAccount; loadAccount
 * neither reads nor writes it.
 */
package jp.co.renvelia.card_app.android.logic.raldevex;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.raldevex.RaldeVexRecord;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdDate;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.MonthlyTargetDao;
import app.household.ExpenseRecord;

public class RaldeVexLogic extends BaseLogic
{
    private MonthlyTargetDao table;
    private RaldeVexRecord account;

    public RaldeVexLogic(RakutenCardApplication context)
    {
        super(context);
        table = new MonthlyTargetDao(getAppProvider());
    }

    public RaldeVexRecord getAccount()
    {
        return account;
    }

    public RaldeVexRecord loadAccount()
    {
        // This local shadows the field, so loading returns a new record and leaves the held
        // account unchanged.
        RaldeVexRecord account = new RaldeVexRecord();

        HouseholdDate date = new HouseholdDate();
        List<ExpenseRecord> rows = table.findByMonth(date);
        // With no rows, or a null list, the default record is returned; with several rows only the
        // first is applied.
        if (rows != null && rows.size() > 0)
        {
            account.applyExpenseRecord(rows.get(0));
        }

        return account;
    }

    /**
     * Queues a write of the whole record. DeleteRaldeVexTask updates the row when the
     * record's account id is positive and inserts one otherwise.
     */
    public void saveAccount(RaldeVexRecord newAccount, DeleteRaldeVexTask.DeleteCallback listener)
    {
        AsyncTaskState state = new AsyncTaskState(listener);
        state.setData(newAccount);
        DeleteRaldeVexTask task = new DeleteRaldeVexTask(getAppProvider(), state);
        getAppProvider().getTaskManager().enqueue(task);
    }

    public void addAccount(String memo, UpdateRaldeVexTask.UpdateCallback listener)
    {
        // Delegates with a default-constructed HouseholdDate as the month.
        HouseholdDate date = new HouseholdDate();
        addAccountWithFilter(memo, date, listener);
    }

    public void addAccountWithFilter(String memo, HouseholdDate date, UpdateRaldeVexTask.UpdateCallback listener)
    {
        // The new record carries only the month and memo, which are the two fields
        // UpdateRaldeVexTask reads.
        RaldeVexRecord newAccount = new RaldeVexRecord();
        newAccount.setYearMonth(date);
        newAccount.setMemo(memo);

        // The state carries both the listener and the record; the task reads the record back
        // through its context's data.
        AsyncTaskState state = new AsyncTaskState(listener);
        state.setData(newAccount);
        UpdateRaldeVexTask task = new UpdateRaldeVexTask(getAppProvider(), state);
        getAppProvider().getTaskManager().enqueue(task);
    }

    public void setAccount(RaldeVexRecord account)
    {
        this.account = account;
    }

}
