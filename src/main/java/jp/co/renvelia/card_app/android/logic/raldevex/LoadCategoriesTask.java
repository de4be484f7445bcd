/*
 * Builds one HouseholdItemRecord per main category read from MainCategoryDao, fills it with the
 * matching budget target from TargetTableDao when one exists, and posts the records to a
 * CategoriesCallback on the main thread. Target lookups use a default-constructed HouseholdDate
 * and the category's id value. The array reaches the runnable as extras[0] and is wrapped with
 * Arrays.asList on delivery. A cancelled task instead delivers an auth-error result with an empty
 * list.
 */
package jp.co.renvelia.card_app.android.logic.raldevex;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.household.BudgetItem;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdCategory;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdDate;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdItemRecord;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.MainCategoryDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.TargetTableDao;

public class LoadCategoriesTask extends LogicTaskBase
{
    private TargetTableDao detailTable;
    private MainCategoryDao categoryTable;

    public LoadCategoriesTask(AppContext context, AsyncTaskState state)
    {
        super(context.getTaskManager(), state);
        detailTable = new TargetTableDao(context);
        categoryTable = new MainCategoryDao(context);
    }

    @Override
    protected void onCancelled()
    {
        this.post2(new MainThreadRunnable(getContext())
        {
            @Override
            protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] extras)
            {
                CategoriesCallback callback = (CategoriesCallback) listener;
                if (callback != null)
                {
                    // The empty ArrayList means a cancelled load never hands the listener a
                    // partial set of categories.
                    callback.onCategoriesLoaded(ServiceErrorResult.createAuthError(), new ArrayList<HouseholdItemRecord>());
                }
            }
        });
    }

    @Override
    public void execute()
    {
        List<jp.co.renvelia.card_app.android.models.householdaccountcategory.HouseholdCategory> results = categoryTable.findAll();
        // The count sizes the array and bounds the loop, so e.g. three categories give a
        // three-slot array filled in the order findAll returned them.
        int count = CollectionUtils.sizeOf(results);
        HouseholdItemRecord[] items = new HouseholdItemRecord[count];

        for (int i = 0; i < count; i++)
        {
            jp.co.renvelia.card_app.android.models.householdaccountcategory.HouseholdCategory cat = results.get(i);
            HouseholdCategory category = HouseholdCategory.fromCategoryModel(cat);
            HouseholdItemRecord item = new HouseholdItemRecord();
            item.setCategory(category);
            // The item is placed in the array before the lookup, so a category whose target is
            // missing or whose lookup throws still appears with only its category set.
            items[i] = item;
            try
            {
                // A new HouseholdDate is built for every category rather than once for the whole
                // loop.
                BudgetItem existingItem = detailTable.findTarget(new HouseholdDate(), cat.getCategoryIdValue());
                if (existingItem != null)
                {
                    // Only a found target is applied; a null return leaves the item's budget
                    // fields as constructed.
                    item.applyBudgetItem(existingItem);
                }
            } catch(IOException ex)
            {
                /* ignore */
            }
        }

        // The array is handed over as runnable extras rather than through the state's result.
        this.post2(new MainThreadRunnable(getContext(), new Object[] {items})
        {
            @Override
            protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] extras)
            {
                CategoriesCallback callback = (CategoriesCallback) listener;
                HouseholdItemRecord[] items = (HouseholdItemRecord[])extras[0];
                // On this path the result is always the null-error one, because IOExceptions from
                // lookups were swallowed above.
                callback.onCategoriesLoaded(ServiceErrorResult.createNullError(), Arrays.asList(items));
            }
        });
    }

    public interface CategoriesCallback extends TaskListener
    {
        void onCategoriesUpdated(ServiceErrorResult result, List<HouseholdItemRecord> categories);
        void onCategoriesLoaded(ServiceErrorResult result, List<HouseholdItemRecord> categories);
    }
}
