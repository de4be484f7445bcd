package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One service campaign. Dates are "yyyy-MM-dd'T'HH:mm:ssZ" strings; browser 1 opens the link in
 * the app, any other value in an outside browser.
 */
public class DataResponse {

    private String title;
    private String image;
    private String link;
    @SerializedName("sc_code")
    private String scCode;
    private int browser;
    private int priority;
    @SerializedName("start_datetime")
    private String startDatetime;
    @SerializedName("end_datetime")
    private String endDatetime;
    private List<String> tags = new ArrayList<>();
    /**
     * 1 when the campaign is shown on Android.
     */
    private int android;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getScCode() {
        return scCode;
    }

    public int getBrowser() {
        return browser;
    }

    public int getPriority() {
        return priority;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isAndroidTargeted() {
        return android == 1;
    }
}
