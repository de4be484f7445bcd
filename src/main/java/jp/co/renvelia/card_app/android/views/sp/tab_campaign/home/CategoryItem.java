package jp.co.renvelia.card_app.android.views.sp.tab_campaign.home;

import jp.co.renvelia.card_app.android.models.campaign.CampaignInfo;

/**
 * キャンペーンのカテゴリ選択ダイアログの1行．先頭は「すべて」の行.
 */
public class CategoryItem {

    public enum ItemType {
        SELECT_ALL,
        CATEGORY
    }

    private final ItemType type;
    private final String code;
    private final String name;

    private CategoryItem(ItemType type, String code, String name) {
        this.type = type;
        this.code = code;
        this.name = name;
    }

    public static CategoryItem createSelectAll(String label) {
        return new CategoryItem(ItemType.SELECT_ALL, null, label);
    }

    public static CategoryItem createCategory(CampaignInfo category) {
        return new CategoryItem(ItemType.CATEGORY, category.getCode(), category.getName());
    }

    public ItemType getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
