/*
 * Holds a campaign's name, its code and three platform-specific icon strings. parseResponse reads
 * each from its own JsonMap key and stores it through the matching setter. No value is normalised
 * or defaulted, so the fields keep whatever getString returns.
 */
package jp.co.renvelia.card_app.android.models.campaign;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class CampaignInfo implements ResponseParser {

    private static final String NAME_KEY = "name";
    private static final String CODE_KEY = "code";

    /**
     * The key strings keep their response spelling ("iPhoneIcon", "iPadIcon"), while the accessors
     * use an IPhone/IPad prefix.
     */
    private static final String IPHONE_ICON_KEY = "iPhoneIcon";
    private static final String IPAD_ICON_KEY = "iPadIcon";
    private static final String ANDROID_ICON_KEY = "androidIcon";

    private String code;
    private String androidIcon;
    private String name;
    private String iPhoneIcon;
    private String iPadIcon;

    public String getAndroidIcon() {
        return this.androidIcon;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public void setAndroidIcon(String androidIcon) {
        this.androidIcon = androidIcon;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIPadIcon() {
        return iPadIcon;
    }

    public void setIPadIcon(String iPadIcon) {
        this.iPadIcon = iPadIcon;
    }

    public String getIPhoneIcon() {
        return iPhoneIcon;
    }

    public void setIPhoneIcon(String iPhoneIcon) {
        this.iPhoneIcon = iPhoneIcon;
    }

    @Override
    public void parseResponse(JsonMap response) {
        // The five fields are independent, so the order of these calls does not matter.
        setName(response.getString(NAME_KEY));
        setCode(response.getString(CODE_KEY));
        setIPhoneIcon(response.getString(IPHONE_ICON_KEY));
        setIPadIcon(response.getString(IPAD_ICON_KEY));
        setAndroidIcon(response.getString(ANDROID_ICON_KEY));
    }
}
