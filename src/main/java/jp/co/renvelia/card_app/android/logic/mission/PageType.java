/*
 * Lists the pages a startup link or mission name can refer to, each with its string name.
 */
package jp.co.renvelia.card_app.android.logic.mission;

public enum PageType {
    STATEMENT("statement"),
    HOUSEHOLD("household"),
    CAMPAIGN_LIST("campaign_list"),
    STORE_ATM("store_atm"),
    BELRIFEN("belrifen"),
    POINT_PAGE("point_page");

    private String pageName;

    PageType(String page) {
        pageName = page;
    }

    /**
     * Case-sensitive linear search; null or unmatched names give null, e.g. household gives
     * HOUSEHOLD but Household gives null.
     */
    public static PageType fromName(String name) {
        if (name == null) return null;

        for (PageType page : values()) {
            if (name.equals(page.getPageName())) return page;
        }

        return null;

    }

    public String getPageName() {
        return pageName;
    }
}
