/*
 * Gathers everything for one budget sync into a single outbound JSON map: five lists (specific
 * budgets, categories, monthly budgets, comments and favorites), one auto-save setting and a force
 * flag. Callers fill it with the setters, then call toJsonMap, which asks each held object for its
 * own map and nests the results. Unlike its element classes it does not extend CardDataResult, and
 * nothing in this class reads a response back in.
 */
package budget;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 予算同期定義クラス
 */
public class BudgetSync
        implements ServiceResponseProvider {
    /**
     * Top-level keys of the sync map; each list key holds an array of element maps, e.g.
     * "category" holds one map per BudgetCategory.
     */
    private static final String specificKey = "specific";
    private static final String categoryKey = "category";
    private static final String budgetKey = "budget";
    private static final String enthusiasmKey = "enthusiasm";
    private static final String favoriteKey = "favorite";
    private static final String autoSaveKey = "autoSave";
    private static final String forceKey = "force";

    /** 個別予算 */
    private List<SpecificBudget> specificBudgets;
    /** カテゴリ */
    private List<BudgetCategory> categories;
    /** 予算 */
    private List<MonthlyBudget> budgets;
    /** 月間コメント */
    private List<BudgetComment> enthusiasms;
    /** お気に入り */
    private List<BudgetItem> favorites;
    /** 自動保存設定 */
    private AutoSaveSetting autoSave;
    /** 強制フラグ */
    private String force;

    @Override
    public JsonMap toJsonMap() {
        JsonMap obj = new JsonMap();
        // A list that is null or empty per CollectionUtils.isEmpty leaves its key out of the map
        // entirely rather than producing an empty array; the same rule holds for the other four
        // lists below.
        if (!CollectionUtils.isEmpty(specificBudgets)) {
            List<JsonMap> array = new ArrayList<>();
            // Elements are converted in list order, so the array keeps the caller's ordering.
            for (SpecificBudget specificBudget : specificBudgets) {
                array.add(specificBudget.toJsonMap());
            }
            obj.putMapList(specificKey, array);
        }
        if (!CollectionUtils.isEmpty(categories)) {
            List<JsonMap> array = new ArrayList<>();
            for (BudgetCategory category : categories) {
                array.add(category.toJsonMap());
            }
            obj.putMapList(categoryKey, array);
        }
        if (!CollectionUtils.isEmpty(budgets)) {
            List<JsonMap> array = new ArrayList<>();
            for (MonthlyBudget budget : budgets) {
                array.add(budget.toJsonMap());
            }
            obj.putMapList(budgetKey, array);
        }
        // Comment objects go out under "enthusiasm" even though their type is BudgetComment.
        if (!CollectionUtils.isEmpty(enthusiasms)) {
            List<JsonMap> array = new ArrayList<>();
            for (BudgetComment enthusiasm : enthusiasms) {
                array.add(enthusiasm.toJsonMap());
            }
            obj.putMapList(enthusiasmKey, array);
        }
        if (!CollectionUtils.isEmpty(favorites)) {
            List<JsonMap> array = new ArrayList<>();
            for (BudgetItem favorite : favorites) {
                array.add(favorite.toJsonMap());
            }
            obj.putMapList(favoriteKey, array);
        }
        // autoSave is a single object, not a list, so it is nested as one map and skipped only
        // when null.
        if (autoSave != null) {
            obj.putMap(autoSaveKey, autoSave.toJsonMap());
        }
        // force is written unconditionally, unlike every entry above. Example: with two categories
        // set and every other list and autoSave left null, the map holds only "category" (an array
        // of two maps) and "force".
        obj.putString(forceKey, force);
        return obj;
    }

    /**
     * 強制フラグを取得する
     */
    public String getForce() {
        return force;
    }
    /**
     * 自動保存設定を取得する
     */
    public AutoSaveSetting getAutoSave() {
        return autoSave;
    }

    /**
     * 月ごと予算を取得する
     */
    public List<MonthlyBudget> getBudgets() {
        // Returns the held list itself, not a copy, so changes made through it show up in the next
        // toJsonMap call.
        return budgets;
    }

    /**
     * カテゴリを取得する
     */
    public List<BudgetCategory> getCategories() {
        return categories;
    }

    /**
     * 月ごとのコメントを取得する
     */
    public List<BudgetComment> getEnthusiasms() {
        return enthusiasms;
    }

    /**
     * お気に入りを取得する
     */
    public List<BudgetItem> getFavorites() {
        return favorites;
    }

    /**
     * 個別予算を取得する
     */
    public List<SpecificBudget> getSpecificBudgets() {
        return specificBudgets;
    }

    /**
     * 強制フラグを設定する
     */
    public void setForce(String force) {
        this.force = force;
    }

    /**
     * 自動保存設定を設定する
     */
    public void setAutoSave(AutoSaveSetting autoSave) {
        this.autoSave = autoSave;
    }

    /**
     * 月ごと予算を設定する
     */
    public void setBudgets(List<MonthlyBudget> budgets) {
        this.budgets = budgets;
    }

    /**
     * カテゴリを設定する
     */
    public void setCategories(List<BudgetCategory> categories) {
        this.categories = categories;
    }

    /**
     * 月ごとのコメントを設定する
     */
    public void setEnthusiasms(List<BudgetComment> enthusiasms) {
        this.enthusiasms = enthusiasms;
    }

    /**
     * お気に入りを設定する
     */
    public void setFavorites(List<BudgetItem> favorites) {
        this.favorites = favorites;
    }

    /**
     * 個別予算を設定する
     */
    public void setSpecificBudgets(List<SpecificBudget> specificBudgets) {
        this.specificBudgets = specificBudgets;
    }
}
