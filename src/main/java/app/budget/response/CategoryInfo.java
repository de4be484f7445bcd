/*
 * Holds one category's id, name, icon and defaultFlag. parseResponse reads each one as a string
 * under its own key and stores it through the setter. The getters return the stored values
 * unchanged, and nothing here converts or checks them.
 */
package app.budget.response;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class CategoryInfo implements ResponseParser {
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_ICON = "icon";
    private static final String KEY_DEFAULT_FLAG = "defaultFlag";
    private String id;
    private String name;
    private String icon;
    /**
     * defaultFlag is kept as the raw response string. This class never compares or converts it, so
     * callers decide how its values are read.
     */
    private String defaultFlag;

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void parseResponse(JsonMap data) {
        // Each step reads only its own key and the setters are plain assignments, so the four
        // lines do not depend on each other's order.
        setId(data.getString(KEY_ID));
        setName(data.getString(KEY_NAME));
        setIcon(data.getString(KEY_ICON));
        setDefaultFlag(data.getString(KEY_DEFAULT_FLAG));
    }

}
