/*
 * Builds a diagnostic screen that lists device, network, app and partner-app status as descriptive
 * or true/false texts. onCreate inflates the layout, sets the title bar and runs init, which
 * caches the true/false and connection strings and looks up every value view. onResume then
 * refills all values each time the screen is shown, so they reflect changes made while the screen
 * was away. The partner-app section is rebuilt from the PartnerAppInfo constants, with one
 * inflated row per constant.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.information.deviceinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.AppInfo;
import jp.co.renvelia.card_app.android.common.utils.ResponseCallback;
import jp.co.renvelia.card_app.android.common.utils.NetworkUtils;
import jp.co.renvelia.card_app.android.common.utils.DeviceInfo;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * 端末情報画面 (SP)
 */
public class DeviceInfoSpActivity extends BaseActivity {

    /**
     * Value views are bound once in init and stay null until onCreate has run it.
     */
    private TextView deviceNameView;
    private TextView osView;
    private TextView languageView;
    private TextView keyboardView;
    private TextView connectionMethodView;
    private TextView connectionStatusView;
    private TextView proxyView;
    private TextView appVersionView;
    private TextView loginStatusView;
    private TextView cloudTokenView;
    private LinearLayout appListLayout;

    /**
     * Localized texts are read once in init and reused for every boolean and connection value
     * shown in onResume.
     */
    private String trueText;
    private String falseText;
    private String wifiText;
    private String cellularText;
    private String noConnectionText;

    /**
     * 連携アプリ情報
     */
    private enum PartnerAppInfo {
        /**
         * Each constant pairs a row label with the package name that DeviceInfo.isAppInstalled
         * checks, and declaration order is the order in which rows appear.
         */
        RAKUTEN("サンプル通販アプリ", "jp.co.valvilio.android"),
        RAKUTEN_PAY("サンプル決済アプリ", "jp.co.valvilio.pay"),
        RAKUTEN_TRAVEL("サンプル旅行アプリ", "jp.co.valvilio.travel.andro"),
        RAKUTEN_MOBILE("サンプル通信アプリ", "jp.co.valvilio.broadband.sim")
        ;

        private String label;
        private String packageName;

         /**
          * コンストラクタ
          *
          * @param label ラベル
          * @param packageName パッケージ名
          */
        PartnerAppInfo(String label, String packageName) {
            this.label = label;
            this.packageName = packageName;
        }

        /**
         * ラベルを取得
         *
         * @return ラベル
         */
        public String getLabel() {
            return label;
        }

        /**
         * パッケージ名を取得
         *
         * @return パッケージ名
         */
        public String getPackageName() {
            return packageName;
        }
    }

    /**
     * 初期化
     */
    private void init() {
        // These strings are loaded in onCreate, and onResume only runs after onCreate, so the
        // texts are set before any value is shown.
        trueText = ResourceUtils.getString2(this, R.string.common_true);
        falseText = ResourceUtils.getString2(this, R.string.common_false);
        wifiText = ResourceUtils.getString2(this, R.string.common_connection_wifi);
        cellularText = ResourceUtils.getString2(this, R.string.common_connection_cellular);
        noConnectionText = ResourceUtils.getString2(this, R.string.common_connection_none);

        deviceNameView = (TextView) findViewById(R.id.device_info_item_device_name_text);
        osView = (TextView) findViewById(R.id.device_info_sp_item_device_os_textview);
        languageView = (TextView) findViewById(R.id.device_info_sp_item_device_language_textview);
        keyboardView = (TextView) findViewById(R.id.device_info_sp_item_device_keyboard_textview);
        connectionMethodView = (TextView) findViewById(R.id.device_info_sp_item_connection_method_textview);
        connectionStatusView = (TextView) findViewById(R.id.device_info_sp_item_connection_status_textview);
        proxyView = (TextView) findViewById(R.id.device_info_sp_item_connection_proxy_textview);

        appVersionView = (TextView) findViewById(R.id.device_info_sp_item_app_version_textview);
        loginStatusView = (TextView) findViewById(R.id.device_info_sp_item_app_login_status_textview);
        cloudTokenView = (TextView) findViewById(R.id.device_info_sp_item_app_cloud_token_textview);
        appListLayout = (LinearLayout) findViewById(R.id.device_info_sp_item_app_listview);
    }

    /**
     * アプリ情報ビュー
     * @param appInfo アプリ情報
     */
    private void addAppInfoRow(PartnerAppInfo appInfo) {
        // アプリ情報セル追加
        LayoutInflater inflater = getLayoutInflater();
        // With a non-null root and no attach flag, inflate attaches the cell to the new
        // FrameLayout and returns that FrameLayout. Each row is therefore wrapped in its own fresh
        // parent, and the label and value are looked up inside it.
        View appCellLayout =  inflater.inflate(R.layout.device_info_sp_appinfo_cell, new FrameLayout(this));
        TextView textLabel = (TextView) appCellLayout.findViewById(R.id.device_info_sp_appinfo_cell_label);
        TextView textValue = (TextView) appCellLayout.findViewById(R.id.device_info_sp_appinfo_cell_value);
        textLabel.setText(appInfo.getLabel());
        // An installed package shows the true text, and any other result shows the false text.
        if (DeviceInfo.isAppInstalled(this, appInfo.getPackageName())) {
            textValue.setText(trueText);
        } else {
            textValue.setText(falseText);
        }
        // Rows are only appended, so callers must clear appListLayout first to avoid duplicate
        // rows.
        appListLayout.addView(appCellLayout);
    }

    /**
     * タイトル枠セットアップ
     */
    private void setupTitleBar() {
        setBackButtonVisibility(View.VISIBLE);
        setActionButtonVisibility(View.GONE);
        setTitle(R.string.device_info_label);

        setBackButtonText(R.string.common_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before init, since the findViewById calls in init look inside
        // this layout.
        setContentView(R.layout.device_info_sp);

        // 共通タイトル枠セットアップ
        setupTitleBar();

        // 初期化
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        trackScreen(
            Analytics.AnalyticsEvent.settingDeviceInfo
            , Analytics.AnalyticsCategory.setting
        );

        deviceNameView.setText(DeviceInfo.getDeviceName());
        osView.setText(DeviceInfo.getSystemVersion());
        languageView.setText(DeviceInfo.getSystemLanguage());
        keyboardView.setText(DeviceInfo.getCurrentInputMethod(this));

        // Only WIFI and CELLULAR get their own text, and every other connection type is shown as
        // no connection.
        switch (DeviceInfo.getConnectionType(this)) {
            case WIFI:
                connectionMethodView.setText(wifiText);
                break;
            case CELLULAR:
                connectionMethodView.setText(cellularText);
                break;
            default:
                connectionMethodView.setText(noConnectionText);
                break;
        }

        // The connection status keeps its previous text until one of these callbacks sets it.
        // Success shows the true text and failure shows the false text.
        NetworkUtils.checkPrivacyPolicy(new ResponseCallback() {
            @Override
            public void onSuccess() {
                connectionStatusView.setText(trueText);
            }

            @Override
            public void onFailure() {
                connectionStatusView.setText(falseText);
            }
        });

        proxyView.setText(DeviceInfo.isUsingProxy() ? trueText : falseText);

        appVersionView.setText(AppInfo.getVersionName(this));
        loginStatusView.setText(getAuthenticationLogic().isLoggedIn() ? trueText : falseText);
        // Shows true only when a device token is stored; a token that StringUtils.isEmpty judges
        // empty shows false.
        cloudTokenView.setText(StringUtils.isEmpty(getCardApplication().getPreferences().getFcmDeviceToken()) ? falseText : trueText);

        // Clearing first keeps the list at exactly one row per partner app, four in all, however
        // many times onResume runs.
        appListLayout.removeAllViews();
        for (PartnerAppInfo info : PartnerAppInfo.values()) {
            addAppInfoRow(info);
        }
    }
}
