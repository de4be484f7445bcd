/*
 * Parses a chart response into the card model, updateResult settings, lastUpdated, a trend report
 * under graph, a category list, a month summary under budget and a month comment page under
 * enthusiasm. The constructor runs parseResponse only for a non-null map; otherwise every field
 * stays null. parseResponse runs base parsing first and then fills the fields in key order. Only
 * lastUpdated and updateResult have public setters; parsing alone sets the report, categories,
 * budget and enthusiasm.
 */
package carddata;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

import app.budget.response.BudgetSettings;
import app.budget.response.CategoryInfo;
import app.budget.response.MonthCommentPage;
import app.budget.response.MonthSummaryPage;
import app.budget.response.TrendReport;

public class GraphData extends CardDataResult {
    private static final String KEY_UPDATE_RESULT = "updateResult";
    private static final String KEY_LAST_UPDATED = "lastUpdated";
    private static final String KEY_GRAPH = "graph";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_BUDGET = "budget";
    private static final String KEY_ENTHUSIASM = "enthusiasm";
    private TrendReport graph;
    private List<CategoryInfo> categories;
    private String lastUpdated;
    private MonthSummaryPage budget;
    private MonthCommentPage enthusiasm;
    private BudgetSettings updateResult;

    public GraphData(JsonMap jsonMap) {
        if (jsonMap != null) {
            parseResponse(jsonMap);
        }
    }

    /**
     * Private setters for categories, enthusiasm, budget and graph mean these four values change
     * only when parseResponse runs.
     */
    private void setCategories(List<CategoryInfo> categories) {
        this.categories = categories;
    }

    private void setEnthusiasm(MonthCommentPage enthusiasm) {
        this.enthusiasm = enthusiasm;
    }

    public MonthSummaryPage getBudget() {
        return budget;
    }

    public List<CategoryInfo> getCategories() {
        return categories;
    }

    public MonthCommentPage getEnthusiasm() {
        return enthusiasm;
    }

    public TrendReport getGraph() {
        return graph;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    private void setBudget(MonthSummaryPage budget) {
        this.budget = budget;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public BudgetSettings getUpdateResult() {
        return updateResult;
    }

    public void setUpdateResult(BudgetSettings updateResult) {
        this.updateResult = updateResult;
    }

    private void setGraph(TrendReport graph) {
        this.graph = graph;
    }

    /**
     * Seven entries are read, each with its own call. A repeated call overwrites all of them, so
     * no value from a previous response survives a new parse.
     */
    @Override
    public void parseResponse(JsonMap jsonMap) {
        super.parseResponse(jsonMap);
        setCardModel(ModelConverter.convertItem(jsonMap.getJsonMap("cardData"), CardInfo.class));
        setUpdateResult(
                ModelConverter.convertItem(jsonMap.getJsonMap(KEY_UPDATE_RESULT), BudgetSettings.class));
        setLastUpdated(jsonMap.getString(KEY_LAST_UPDATED));
        setGraph(ModelConverter.convertItem(jsonMap.getJsonMap(KEY_GRAPH), TrendReport.class));
        setCategories(
                ModelConverter.convertList(jsonMap.getJsonMapList(KEY_CATEGORY), CategoryInfo.class));
        // budget is converted to the same MonthSummaryPage type that BudgetCategoryData uses, from
        // its own budget key.
        setBudget(ModelConverter.convertItem(jsonMap.getJsonMap(KEY_BUDGET), MonthSummaryPage.class));
        setEnthusiasm(
                ModelConverter.convertItem(jsonMap.getJsonMap(KEY_ENTHUSIASM), MonthCommentPage.class));
    }
}
