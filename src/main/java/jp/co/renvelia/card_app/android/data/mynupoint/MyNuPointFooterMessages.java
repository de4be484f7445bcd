/*
 * Holds thirteen text values, each read by parseResponse from its own snake_case key of a JsonMap
 * response. parseResponse fills every field in one pass, and each field has a getter that hands
 * the raw string back unchanged. No value is formatted, validated or combined here.
 */
package jp.co.renvelia.card_app.android.data.mynupoint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * Its parseResponse does not call super.parseResponse, unlike MyNuPointStatus, so only the
 * thirteen keys below are read when this type parses a response.
 */
public class MyNuPointFooterMessages extends CardDataResult {

    /**
     * Keys here use snake_case, while MyNuPointStatus uses camelCase; each must match the response
     * key exactly, since lookup is by string.
     */
    private static final String COMMON_END_NEWS_KEY = "common_end_news";
    private static final String COMMON_CONTACT_INFO_KEY = "common_contact_info";
    private static final String THREE_UNDER_KEY = "three_under";
    private static final String FOUR_CENTER_KEY = "four_center";
    private static final String FIVE_CENTER_KEY = "five_center";
    private static final String SIX_TOP_KEY = "six_top";
    private static final String SIX_CENTER_KEY = "six_center";
    private static final String SEVEN_TOP_KEY = "seven_top";
    private static final String SEVEN_CENTER_KEY = "seven_center";
    /**
     * Differs from EIGHT_CHANGE_INFO_KEY only by its suffix, so the two keys and their fields must
     * stay paired correctly when editing.
     */
    private static final String EIGHT_CHANGE_INFO_IMAGE_KEY = "eight_change_info_image";
    private static final String EIGHT_CHANGE_INFO_KEY = "eight_change_info";
    private static final String EIGHT_CENTER_KEY = "eight_center";
    private static final String END_DATE_KEY = "end_date";

    private String commonEndNews;
    private String commonContactInfo;
    private String threeUnder;
    private String fourCenter;
    private String fiveCenter;
    private String sixTop;
    private String sixCenter;
    private String sevenTop;
    private String sevenCenter;
    private String eightChangeInfoImage;
    private String eightChangeInfo;
    private String eightCenter;
    /**
     * endDate stays a raw String; no date parsing happens in this class, so any format rules
     * belong to the code that reads it.
     */
    private String endDate;

    @Nullable
    public String getFourCenter() {
        return fourCenter;
    }

    @Nullable
    public String getSevenCenter() {
        return sevenCenter;
    }

    @Nullable
    public String getSevenTop() {
        return sevenTop;
    }

    @Nullable
    public String getSixCenter() {
        return sixCenter;
    }

    @Nullable
    public String getSixTop() {
        return sixTop;
    }

    @Nullable
    public String getThreeUnder() {
        return threeUnder;
    }

    @Nullable
    public String getCommonContactInfo() {
        return commonContactInfo;
    }

    @Nullable
    public String getCommonEndNews() {
        return commonEndNews;
    }


    @Nullable
    public String getEightCenter() {
        return eightCenter;
    }

    @Nullable
    public String getEightChangeInfo() {
        return eightChangeInfo;
    }

    @Override
    public void parseResponse(@NonNull final JsonMap json) {
        // Each assignment overwrites the previous value, so calling parseResponse again on the
        // same instance replaces all thirteen fields with the new response's values.
        commonEndNews = json.getString(COMMON_END_NEWS_KEY);
        commonContactInfo = json.getString(COMMON_CONTACT_INFO_KEY);
        threeUnder = json.getString(THREE_UNDER_KEY);
        fourCenter = json.getString(FOUR_CENTER_KEY);
        fiveCenter = json.getString(FIVE_CENTER_KEY);
        sixTop = json.getString(SIX_TOP_KEY);
        sixCenter = json.getString(SIX_CENTER_KEY);
        sevenTop = json.getString(SEVEN_TOP_KEY);
        sevenCenter = json.getString(SEVEN_CENTER_KEY);
        eightChangeInfoImage = json.getString(EIGHT_CHANGE_INFO_IMAGE_KEY);
        eightChangeInfo = json.getString(EIGHT_CHANGE_INFO_KEY);
        eightCenter = json.getString(EIGHT_CENTER_KEY);
        endDate = json.getString(END_DATE_KEY);
    }

    @Nullable
    public String getEightChangeInfoImage() {
        return eightChangeInfoImage;
    }

    @Nullable
    public String getEndDate() {
        return endDate;
    }

    @Nullable
    public String getFiveCenter() {
        return fiveCenter;
    }
}
