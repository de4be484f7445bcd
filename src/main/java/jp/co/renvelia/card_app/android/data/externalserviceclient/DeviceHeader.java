/*
 * Holds six descriptive strings about the device and app, and flattens them into a JsonMap used as
 * the "header" part of ApiRequest. Values come in only through the setters, without validation or
 * formatting. toJsonMap writes them under fixed key strings.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient;

import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;

/**
 * 外部サービス埋め込み用のヘッダー管理クラス
 */

public class DeviceHeader implements ServiceResponseProvider {

    /** プラットフォーム区分フィールド名 */
    protected static final String PLATFORM_TYPE_KEY   = "platformTypeKey";

    /** アプリバージョンフィールド名 */
    protected static final String APP_VERSION_KEY     = "appVersion";

    /** OS バージョンフィールド名 */
    protected static final String OS_VERSION_KEY      = "osVersion";

    /** モデル名フィールド名 */
    protected static final String MODEL_NAME_KEY      = "modelName";

    /** 最終HHA APIアクセス日時フィールド名 */
    protected static final String LAST_HHA_ACCESS_KEY = "lastHhaAccess";

    /** インストールIDフィールド名 */
    protected static final String INSTALLATION_ID_KEY = "installationId";

    /** プラットフォーム区分 */
    private String platformType;

    /** アプリバージョン */
    private String appVersion;

    /** OS バージョン */
    private String osVersion;

    /** モデル名 */
    private String modelName;

    /** 最終HHA APIアクセス日時 */
    private String lastHhaAccess;

    /** インストールID */
    private String installationId;

    @Override
    public JsonMap toJsonMap() {
        // A fresh JsonMap is built on every call, so later setter calls show up in the next
        // serialization and not in maps already returned.
        final JsonMap map = new JsonMap();
        // The keys are written in a fixed order, which the map keeps: platform type, app version,
        // OS version, model name, last access, installation ID. An unset field is still written,
        // as a null value, so hasKey is true and hasNonNullValue is false for it.
        map.putString(PLATFORM_TYPE_KEY, getPlatformType());
        map.putString(APP_VERSION_KEY, getAppVersion());
        map.putString(OS_VERSION_KEY, getOsVersion());
        map.putString(MODEL_NAME_KEY, getModelName());
        // The last-access value goes out as the exact string held; nothing here parses or
        // reformats it.
        map.putString(LAST_HHA_ACCESS_KEY, getLastHhaAccess());
        map.putString(INSTALLATION_ID_KEY, getInstallationId());
        return map;
    }

    // Getter & Setter

    public String getAppVersion() {
        return appVersion;
    }

    public String getInstallationId() {
        return installationId;
    }

    public String getLastHhaAccess() {
        return lastHhaAccess;
    }

    public String getModelName() {
        return modelName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public void setLastHhaAccess(String lastHhaAccess) {
        this.lastHhaAccess = lastHhaAccess;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

}
