/*
 * Hosts the five bottom tabs of the home area and maps each app screen to the tab fragment that
 * shows it. On creation it opens the start page chosen by the startup manager, records it as the
 * home screen and logs the choice, then opens any pending push URL in the external browser. It
 * shows or hides the campaign tab badge from cached card data. It also cancels the card task when
 * paused and sends the back key to the device home screen.
 */
package jp.co.renvelia.card_app.android.views.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.authentication.AuthListener;
import jp.co.renvelia.card_app.android.logic.card.CardListener;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.models.campaign.CampaignInfo;
import jp.co.renvelia.card_app.android.views.base.BaseFragment;
import jp.co.renvelia.card_app.android.views.base.TabBaseActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_campaign.home.CampaignHomeFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list.CardStatementListSpFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_home.HomeFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_others.enavilink.AppMenuFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_store.home.StorePointSpFragment;
import result.NewBadgeFlagResult;

/**
 * ホームタブ．<br>
 * <p/>
 * ホームタブの機能と各サブタブ（フラグメント）の管理を行う.
 */
public class HomeTabSpActivity extends TabBaseActivity
        implements AuthListener, CardListener {
    /*------------------------------------------------------------*
     * メンバ定数
     *------------------------------------------------------------*/

    /**
     * ロガー用ClassNameプレフィックス
     */
    private static final String TAG = "HomeTabSpActivity";

    /*------------------------------------------------------------*
     * privateメソッド
     *------------------------------------------------------------*/

    /**
     * プリファレンスで指定されているページ番号の入るHomeTabから対応するクラスを返す．.
     *
     * @return ページのフラグメントクラス
     */
    @SuppressWarnings("EnumSwitchStatementWhichMissesCases")
	private Class<? extends BaseFragment> getFragmentClass(AppScreen page) {
        // Several screens share one tab: for example, POINT_INFORMATION_SCREEN and
        // NET_CASHING_SCREEN both resolve to HomeFragment. Any screen not listed logs an error and
        // yields null, which callers must check.
        Class<? extends BaseFragment> result;

        switch (page) {
            case HOME_SCREEN:
            case POINT_INFORMATION_SCREEN:
            case HOUSEHOLD_ACCOUNT_SCREEN:
            case CREDIT_LIMIT_AVAILABILITY_SCREEN:
            case NET_CASHING_SCREEN:
                result = HomeFragment.class;
                break;
            case REVO:
            case ENAVIMEISAI:
            case MESSAGEBOX:
                result = CardStatementListSpFragment.class;
                break;
            case CAMPAIGN:
                result = CampaignHomeFragment.class;
                break;
            case STORE:
            case STORE_SP:
            case ATM:
                result = StorePointSpFragment.class;
                break;
            case BELRIFEN_LINK:
            case SETTING:
                result = AppMenuFragment.class;
                break;
            default:
                LogFacade.errorFormat(TAG, "getFragmentClassFromPageIndex: Unknown page index '%s'", page.name());
                result = null;
        }

        return result;
    }

    /**
     * キャンペーンバッジ表示.
     *
     * @return true：表示 ,false：非表示
     */
    private boolean hasCampaignBadge() {
        boolean result = false;
        // With no cached detail, the method returns false and the badge stays hidden.
        NewBadgeFlagResult badge = getCardLogic().getCachedDetail();
        if (badge != null) {
            // 新着キャンペーンがある場合にバッジを表示する
            if (badge.hasNewCampaign()) {
                result = true;
            }
        }
        return result;
    }

    private void registerCardListener() {
        // Registers this activity with the card logic so the card logic can call its listener
        // methods. It is called only from onResume, while an authentication with the remember
        // option is in progress.
        getCardLogic().addCardListener(this);

    }

    /*------------------------------------------------------------*
     * protectedメソッド
     *------------------------------------------------------------*/

    @Override
    protected void onTabsFound(View tabBar) {
        tabBar.setBackgroundResource(R.drawable.tabbar_home_background);
    }

    @Override
    protected TabInfo[] createTabInfos() {
        // The array order gives the tab positions. updateCampaignBadge finds the campaign tab by
        // its fragment class, so it relies on CampaignHomeFragment being listed here.
        return new TabInfo[]{
                new TabInfo(
                        HomeFragment.class,
                        R.string.home_tab_label,
                        R.drawable.icon_home
                ),
                new TabInfo(
                        CardStatementListSpFragment.class,
                        R.string.card_tab_label, R.drawable.icon_specific
                ),
                new TabInfo(
                        CampaignHomeFragment.class,
                        R.string.campaign_tab_label,
                        R.drawable.icon_campaign
                ),
                new TabInfo(
                        StorePointSpFragment.class,
                        R.string.store_tab_label,
                        R.drawable.icon_store
                ),
                new TabInfo(
                        AppMenuFragment.class,
                        R.string.menu_tab_label,
                        R.drawable.icon_others
                )
        };
    }

    @Override
    public void onDataRefreshed() {
        // ここで処理する必要はない
    }

    /**
     * ホーム画面の表示を完了するヘルパー.
     *
     * @param page ホーム画面のページ
     */
    public void selectPage(AppScreen page) {
        // For an unmapped screen nothing is switched, stored or logged. Otherwise the tab is
        // selected first, then the screen is saved as the home screen and reported to analytics.
        Class<? extends BaseFragment> activityClass = getFragmentClass(page);
        if (activityClass != null) {
            setCurrentTabByClass(activityClass);

            getGeneralLogic().setHomeScreen(page);
            getFirebaseService().logCommonMenuTabSelected(page);
        }
    }


    @Override
    public void updateCampaignBadge(ValidationResult result) {
        Class<? extends BaseFragment> activityClass = getFragmentClass(AppScreen.CAMPAIGN);
        // The index is the position of CampaignHomeFragment in the tab class list. The badge view
        // inside that tab is shown or hidden from the cached new-campaign flag; the result
        // argument is not read.
        Integer tabIndex = getTabClasses().indexOf(activityClass);
        TextView textView = (TextView) getTabHost().getTabWidget().getChildTabViewAt(tabIndex)
                .findViewById(R.id.common_tab_badge);
        if (hasCampaignBadge()) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Starts the device home screen instead of calling super, so the back key does not finish
        // this activity.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogFacade.debugTagged(TAG, "Entering onCreate().");
        // StartupActivity sets this start page from push, shortcut, widget, message or statement
        // data.
        selectPage(getStartupManager().getStartPage());
        // URLをこの画面で開くオプションがある場合
        if (getPushNotificationLogic().isPushDataPresent()) {
            // The push data is cleared only after a non-empty URL has been opened, so the same URL
            // is not opened again on a later creation.
            if (!StringUtils.isEmpty(getPushNotificationLogic().getPushPermissionData().getGo2Url())) {
                openExternalBrowser(getPushNotificationLogic().getPushPermissionData().getGo2Url());
                getPushNotificationLogic().clearPushDataPresence();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getCardLogic().cancelRunningTask();
    }

    @Override
    protected void onResume() {
        // The popup-shown flag is read before super.onResume and written back after it, so
        // whatever the base class does to the flag during resume is undone.
        boolean hadPopup = getStartupManager().isPopupShown();
        super.onResume();
        getStartupManager().setPopupShown(hadPopup);
        // Card events are registered only while an authentication with the remember option is in
        // progress; on every other resume the feature data is refreshed instead.
        if (getAuthenticationLogic().isInProgress() && getAuthenticationLogic().isRememberSet()) {
            registerCardListener();
        } else {
            getFeatureLogic().refresh();
        }
    }

}
