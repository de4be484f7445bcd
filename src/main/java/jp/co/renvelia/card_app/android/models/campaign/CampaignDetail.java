/*
 * Holds one campaign entry that parseResponse fills from a JsonMap through each setter. Some
 * setters normalise their input. For dispDateTime only a flag saying whether a value was present
 * is kept, a null incentiveMethod becomes an empty string, and a null or empty entryNecessaryFlag
 * becomes "-1". isEntryRequired and isEntryExempt both read the stored entry flag, and the code
 * "3" makes both of them true.
 */
package jp.co.renvelia.card_app.android.models.campaign;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class CampaignDetail implements ResponseParser {
    /**
     * キャンペーンコード：campaignCode
     */
    private String code;
    /**
     * キャンペーン名：campaignName
     */
    private String name;
    /**
     * カテゴリー：categories
     */
    private List<String> categories;
    /**
     * キャンペーンGDS用パラメータ：campaignGds
     */
    private String gds;

    /**
     * キャンペーンバナーURL：campaignBannerUrl
     */
    private String bannerUrl;

    /**
     * キャンペーン紹介ページURL：campaignLinkUrl
     */
    private String linkUrl;

    /**
     * 対象キャンペーン優先表示フラグ：displayPriorityCheckIcon
     */
    private boolean displayPriorityCheckIcon;

    /**
     * ボーナスメール配信確認対象フラグ：displayBonusMailCheckIcon
     */
    private boolean displayBonusMailCheckIcon;

    /**
     * 表示期間(dispDateTime)が設定されているか
     */
    private boolean dispDateTimeSet;

    /**
     * 加算方法区分：incentiveMethod
     */
    private String incentiveMethod;

    /**
     * エントリー必要フラグ：entryNecessaryFlag
     * 未設定の場合は -1
     */
    private String entryNecessaryFlag;

    /**
     * These are the codes isEntryRequired and isEntryExempt compare the stored entry flag against.
     */
    public static final String FLAG_ZERO = "0";
    public static final String FLAG_ONE = "1";
    public static final String FLAG_FOUR = "4";
    public static final String FLAG_THREE = "3";
    /**
     * Stored by setEntryNecessaryFlag when the incoming value is null or empty, so it makes both
     * entry checks false.
     */
    public static final String FLAG_MINUS_ONE = "-1";


    private static final String BANNER_URL_KEY = "campaignBannerUrl";
    private static final String LINK_URL_KEY = "campaignLinkUrl";
    private static final String DISPLAY_PRIORITY_KEY = "displayPriorityCheckIcon";
    private static final String DISPLAY_BONUS_MAIL_KEY = "displayBonusMailCheckIcon";
    private static final String DISP_DATE_TIME_KEY = "dispDateTime";
    private static final String INCENTIVE_METHOD_KEY = "incentiveMethod";
    private static final String ENTRY_NECESSARY_KEY = "entryNecessaryFlag";
    private static final String CODE_KEY = "campaignCode";
    private static final String NAME_KEY = "campaignName";
    private static final String CATEGORIES_KEY = "categories";
    private static final String GDS_KEY = "campaignGds";

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCode() {
        return code;
    }

    public String getGds() {
        return gds;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public List<String> getCategories() {
        return categories;
    }

    public String getIncentiveMethod() {
        return this.incentiveMethod;
    }

    public boolean isDisplayBonusMailCheckIcon() {
        return displayBonusMailCheckIcon;
    }

    /**
     * Reports only whether setDispDateTime last received a non-empty value, because the date-time
     * string itself is not kept.
     */
    public boolean hasDispDateTimeSet() {
        return dispDateTimeSet;
    }

    public boolean isDisplayPriorityCheckIcon() {
        return displayPriorityCheckIcon;
    }

    /**
     * Examples: "1" gives true here and false for isEntryExempt, "3" gives true for both, "4"
     * gives only exempt, and "0" or "-1" give neither. The field is null until
     * setEntryNecessaryFlag or parseResponse has run, so equals needs one of them first.
     */
    public boolean isEntryRequired() {
        return entryNecessaryFlag.equals(FLAG_ONE) || entryNecessaryFlag.equals(FLAG_THREE);
    }

    public boolean isEntryExempt() {
        return entryNecessaryFlag.equals(FLAG_THREE) || entryNecessaryFlag.equals(FLAG_FOUR);
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGds(String gds) {
        this.gds = gds;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setDisplayBonusMailCheckIcon(boolean displayBonusMailCheckIcon) {
        this.displayBonusMailCheckIcon = displayBonusMailCheckIcon;
    }

    /**
     * Keeps no copy of the value. An empty or null string sets the flag to false.
     */
    public void setDispDateTime(String dispDateTime) {
        if (StringUtils.isNotEmpty(dispDateTime)) {
            this.dispDateTimeSet = true;
        } else {
            this.dispDateTimeSet = false;
        }
    }


    public void setDisplayPriorityCheckIcon(boolean displayPriorityCheckIcon) {
        this.displayPriorityCheckIcon = displayPriorityCheckIcon;
    }

    public void setEntryNecessaryFlag(String entryNecessaryFlag) {
        // Null and "" are folded together here, so both end up stored as FLAG_MINUS_ONE.
        String uEntryNecessaryFlag = StringUtils.nullToEmpty(entryNecessaryFlag);
        if (uEntryNecessaryFlag.equals("")){
            this.entryNecessaryFlag = FLAG_MINUS_ONE;
        } else {
            this.entryNecessaryFlag = uEntryNecessaryFlag;
        }
    }


    @Override
    public void parseResponse(JsonMap response) {
        // Each key is read independently, so keys missing from the response simply pass whatever
        // the JsonMap getters return into the setters.
        setCode(response.getString(CODE_KEY));
        setName(response.getString(NAME_KEY));
        setCategories(response.getStringList(CATEGORIES_KEY));
        setGds(response.getString(GDS_KEY));
        setBannerUrl(response.getString(BANNER_URL_KEY));
        setLinkUrl(response.getString(LINK_URL_KEY));
        // Both icon flags pass false as their default to getBooleanWithDefault.
        setDisplayPriorityCheckIcon(response.getBooleanWithDefault(DISPLAY_PRIORITY_KEY, Boolean.FALSE));
        setDisplayBonusMailCheckIcon(response.getBooleanWithDefault(DISPLAY_BONUS_MAIL_KEY, Boolean.FALSE));
        setDispDateTime(response.getString(DISP_DATE_TIME_KEY));
        setIncentiveMethod(response.getString(INCENTIVE_METHOD_KEY));
        // Goes through the normalising setter, so after parsing the field holds either the
        // received code or "-1".
        setEntryNecessaryFlag(response.getString(ENTRY_NECESSARY_KEY));
    }

    public void setIncentiveMethod(String incentiveMethod) {
        // Stores "" for null, so getIncentiveMethod never returns null once this setter has run.
        this.incentiveMethod = StringUtils.nullToEmpty(incentiveMethod);
    }
}
