/*
 * Holds one month's category totals: an id, the month, a total amount, and a list of
 * CategoryAmount built by ModelConverter.convertList. parseResponse fills all of these except
 * label, which has no key and is written only through setLabel. MonthSummaryPage builds its
 * monthList from this type.
 */
package app.budget.response;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class MonthCategoryTotal implements ResponseParser {
    private static final String KEY_ID = "id";
    private static final String KEY_MONTH = "month";
    private static final String KEY_TOTAL_AMOUNT = "totalAmount";
    private static final String KEY_CATEGORY_AMOUNT = "categoryAmount";
    /**
     * label has no JSON key. It stays null after parseResponse until a caller stores a value
     * through setLabel.
     */
    private String label;
    private String id;
    private String month;
    /**
     * totalAmount is kept as the response string. Nothing here adds up categoryTotals or checks
     * them against this value.
     */
    private String totalAmount;
    /**
     * The field is named categoryTotals but is filled from the "categoryAmount" key. A rename must
     * keep the key and parseResponse in step.
     */
    private List<CategoryAmount> categoryTotals;

    public String getLabel() {
        return label;
    }

    public List<CategoryAmount> getCategoryTotals() {
        return categoryTotals;
    }

    public String getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCategoryTotals(List<CategoryAmount> categoryTotals) {
        this.categoryTotals = categoryTotals;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public void parseResponse(JsonMap data) {
        setId(data.getString(KEY_ID));
        setMonth(data.getString(KEY_MONTH));
        setTotalAmount(data.getString(KEY_TOTAL_AMOUNT));
        // Each element of the "categoryAmount" array becomes one CategoryAmount through its own
        // parseResponse.
        setCategoryTotals(ModelConverter.convertList(data.getJsonMapList(KEY_CATEGORY_AMOUNT), CategoryAmount.class));
    }

}
