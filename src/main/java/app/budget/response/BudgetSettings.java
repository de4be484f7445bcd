/*
 * Maps a settings response into five lists of ServerRecord and one ResultCodeResponse.
 * parseResponse reads each list key from the given JsonMap and passes the nested maps to
 * ModelConverter.convertList with ServerRecord.class. It then stores each result through the
 * matching setter. The autoSave object goes through convertItem instead. The getters return
 * whatever parseResponse or a caller last stored, so a new instance holds nulls until
 * parseResponse or a setter fills it.
 */
package app.budget.response;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class BudgetSettings implements ResponseParser {
    /**
     * One JSON key per field. Changing a key here changes which part of the response fills the
     * matching field, while the getter and setter names stay the same.
     */
    private static final String KEY_SPECIFIC = "specific";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_BUDGET = "budget";
    private static final String KEY_ENTHUSIASM = "enthusiasm";
    private static final String KEY_FAVORITE = "favorite";
    private static final String KEY_AUTO_SAVE = "autoSave";
    /**
     * specific, category, budget, enthusiasm and favorite all use the same ServerRecord shape, so
     * the same convertList call serves all five.
     */
    private List<ServerRecord> specific;
    private List<ServerRecord> category;
    private List<ServerRecord> budget;
    private List<ServerRecord> enthusiasm;
    private List<ServerRecord> favorite;
    /**
     * Unlike the five list fields, autoSave is a single object that carries only a result code.
     */
    private ResultCodeResponse autoSave;

    public ResultCodeResponse getAutoSave() {
        return autoSave;
    }

    public List<ServerRecord> getBudget() {
        return budget;
    }

    public List<ServerRecord> getCategory() {
        return category;
    }

    public List<ServerRecord> getEnthusiasm() {
        return enthusiasm;
    }

    public List<ServerRecord> getFavorite() {
        return favorite;
    }

    public List<ServerRecord> getSpecific() {
        return specific;
    }

    public void setAutoSave(ResultCodeResponse autoSave) {
        this.autoSave = autoSave;
    }

    public void setBudget(List<ServerRecord> budget) {
        this.budget = budget;
    }

    public void setCategory(List<ServerRecord> category) {
        this.category = category;
    }

    public void setEnthusiasm(List<ServerRecord> enthusiasm) {
        this.enthusiasm = enthusiasm;
    }

    public void setFavorite(List<ServerRecord> favorite) {
        this.favorite = favorite;
    }

    public void setSpecific(List<ServerRecord> specific) {
        this.specific = specific;
    }

    @Override
    public void parseResponse(JsonMap data) {
        setSpecific(ModelConverter.convertList(data.getJsonMapList(KEY_SPECIFIC), ServerRecord.class));
        setCategory(ModelConverter.convertList(data.getJsonMapList(KEY_CATEGORY), ServerRecord.class));
        setBudget(ModelConverter.convertList(data.getJsonMapList(KEY_BUDGET), ServerRecord.class));
        setEnthusiasm(ModelConverter.convertList(data.getJsonMapList(KEY_ENTHUSIASM), ServerRecord.class));
        setFavorite(ModelConverter.convertList(data.getJsonMapList(KEY_FAVORITE), ServerRecord.class));
        // autoSave is read with getJsonMap and convertItem as one object, unlike the five array
        // keys above, which use getJsonMapList and convertList.
        setAutoSave(ModelConverter.convertItem(data.getJsonMap(KEY_AUTO_SAVE), ResultCodeResponse.class));
    }

}
