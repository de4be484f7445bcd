/*
 * Each constant's toString returns its API name rather than the constant name, so string
 * conversion gives the API name, e.g. GET_HHA_LIST becomes getHhaList.
 */
package jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums;

/**
 * 家計簿APIの種類
 *
 */
public enum HhaApiMethod {

    UPLOAD_HHA_DATA("uploadHhaData"), //履歴情報登録
    GET_HHA_LIST("getHhaList"), //履歴情報一覧
    GET_HHA_FAVORITE_LIST("getHhaFavoriteList"), //お気に入り情報一覧
    GET_HHA_CATEGORY_LIST("getHhaCategoryList"), //カテゴリ情報一覧
    GET_HHA_AUTO_SAVE("getHhaAutoSave"), //AutoSave情報設定
    GET_HHA_BUDGET_LIST("getHhaBudgetList"), //予算情報一覧
    GET_HHA_GRAPH_DATA("getHhaGraphData"), //グラフ情報
    GET_HHA_TAG_LIST("getHhaTagList"), //タグ情報一覧
    GET_HHA_SPECIFIC_DATES("getHhaSpecificDates"), //指定日履歴一覧
    GET_HHA_LIST_FOR_TAG("getHhaListForTag"), //タグ履歴情報一覧
    ;

    /**
     * Set once by the constructor and returned by toString.
     */
    private String apiName;

    HhaApiMethod(String apiName) {
        this.apiName = apiName;
    }

    @Override
    public String toString() {
        return apiName;
    }
}
