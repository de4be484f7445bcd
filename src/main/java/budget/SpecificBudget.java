/*
 * Keeps one individual budget entry: date, name, category id, amount, three division codes, tags,
 * a list of child amounts, an edit flag, id, server id and an update time. Everything except the
 * two lists is a string and is neither parsed nor checked here. toJsonMap writes the scalar fields
 * and tags, then nests each ChildAmount's map under "children", and BudgetSync collects the
 * results under its "specific" key.
 */
package budget;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 個別予算定義クラス
 */
public class SpecificBudget
        extends CardDataResult
        implements ServiceResponseProvider {
    /**
     * Thirteen keys for toJsonMap; twelve are always passed to the map and "children" only when
     * there are child amounts.
     */
    private static final String editFlagKey = "editFlag";
    private static final String idKey = "id";
    private static final String serverIdKey = "serverId";
    private static final String dateKey = "date";
    private static final String nameKey = "name";
    private static final String categoryIdKey = "categoryId";
    private static final String amountKey = "amount";
    private static final String specificDivisionKey = "specificDivision";
    private static final String payDivisionKey = "payDivision";
    private static final String repeatDivisionKey = "repeatDivision";
    private static final String tagsKey = "tags";
    private static final String childrenKey = "children";
    private static final String updateDatetimeKey = "updateDatetime";

    /** 編集フラグ */
    private String editFlag;
    /** Id */
    private String id;
    /** サーバーId */
    private String serverId;
    /** 日付 */
    private String date;
    /** 名称 */
    private String name;
    /** カテゴリーId */
    private String categoryId;
    /** 金額 */
    private String amount;
    /** 個別区分 */
    private String specificDivision;
    /** 支払区分 */
    private String payDivision;
    /** 繰り返し区分 */
    private String repeatDivision;
    /** タグ */
    private List<String> tags;
    /** 子金額 */
    private List<ChildAmount> children;
    /** 更新日時 */
    private String updateDatetime;

    /**
     * 支払区分を取得する
     */
    public String getPayDivision() {
        return payDivision;
    }

    /**
     * 繰り返し区分を取得する
     */
    public String getRepeatDivision() {
        return repeatDivision;
    }

    /**
     * サーバーIdを取得する
     */
    public String getServerId() {
        return serverId;
    }

    /**
     * 個別区分を取得する
     */
    public String getSpecificDivision() {
        return specificDivision;
    }

    /**
     * タグを取得する
     */
    public List<String> getTags() {
        // Returns the stored tag list itself; it is null until setTags is called.
        return tags;
    }

    /**
     * 更新日時を取得する
     */
    public String getUpdateDatetime() {
        return updateDatetime;
    }

    /**
     * 金額を設定する
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * カテゴリーIdを設定する
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * 子金額を設定する
     */
    public void setChildren(List<ChildAmount> children) {
        // Stores the list reference, so entries added to it afterwards still appear in the next
        // toJsonMap output.
        this.children = children;
    }

    /**
     * 日付を設定する
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 編集フラグを設定する
     */
    public void setEditFlag(String editFlag) {
        this.editFlag = editFlag;
    }

    /**
     * Idを設定する
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 名称を設定する
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 支払区分を設定する
     */
    public void setPayDivision(String payDivision) {
        this.payDivision = payDivision;
    }

    /**
     * 繰り返し区分を設定する
     */
    public void setRepeatDivision(String repeatDivision) {
        this.repeatDivision = repeatDivision;
    }

    /**
     * サーバーIdを設定する
     */
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * 個別区分を設定する
     */
    public void setSpecificDivision(String specificDivision) {
        this.specificDivision = specificDivision;
    }

    /**
     * タグを設定する
     */
    public void setTags(List<String> tags) {
        // Stores the reference as given; a null or empty list is handed to putStringList by
        // toJsonMap without a check.
        this.tags = tags;
    }

    /**
     * 更新日時を設定する
     */
    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

    @Override
    public JsonMap toJsonMap() {
        JsonMap obj = new JsonMap();
        // The scalar keys are written in declaration order, each through putString regardless of
        // null.
        obj.putString(editFlagKey, editFlag);
        obj.putString(idKey, id);
        obj.putString(serverIdKey, serverId);
        obj.putString(dateKey, date);
        obj.putString(nameKey, name);
        obj.putString(categoryIdKey, categoryId);
        obj.putString(amountKey, amount);
        obj.putString(specificDivisionKey, specificDivision);
        obj.putString(payDivisionKey, payDivision);
        obj.putString(repeatDivisionKey, repeatDivision);
        // Tags go out through putStringList unconditionally, unlike children below, so a null or
        // empty tags list still reaches the map call.
        obj.putStringList(tagsKey, tags);
        // Children are nested only when the list is non-empty per CollectionUtils: an entry with
        // two ChildAmount objects gets a "children" array of two maps, each with name, categoryId
        // and amount, while a null list leaves the key out.
        if (!CollectionUtils.isEmpty(children)) {
            List<JsonMap> array = new ArrayList<JsonMap>();
            for (ChildAmount childAmount : children) {
                array.add(childAmount.toJsonMap());
            }
            obj.putMapList(childrenKey, array);
        }
        // updateDatetime comes last, after the optional children array.
        obj.putString(updateDatetimeKey, updateDatetime);
        return obj;
    }

    /**
     * 金額を取得する
     */
    public String getAmount() {
        // Returns the amount text as set; any numeric use must parse it elsewhere.
        return amount;
    }

    /**
     * カテゴリーIdを取得する
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * 子金額を取得する
     */
    public List<ChildAmount> getChildren() {
        // Returns the held list, not a copy, so edits through it change what toJsonMap writes.
        return children;
    }

    /**
     * 日付を取得する
     */
    public String getDate() {
        return date;
    }

    /**
     * 編集フラグを取得する
     */
    public String getEditFlag() {
        return editFlag;
    }

    /**
     * Idを取得する
     */
    public String getId() {
        return id;
    }

    /**
     * 名称を取得する
     */
    public String getName() {
        return name;
    }
}
