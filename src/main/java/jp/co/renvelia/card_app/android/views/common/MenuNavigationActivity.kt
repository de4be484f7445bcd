/*
 * Routes menu selections and links to screens, web views or login flows, keyed on string action
 * keys. A menu item goes through navigateToMenu into selectTeamSiteItem, which matches the key
 * against NavigationKey values and, if none match, hands any URL to the MyNu point web view or to
 * handleExternalUrl. For links that need single sign-on, handleExternalUrl stores the auth URL and
 * browser mode in ssoLoginUrlFormat and ssoLoginInternalBrowser. While that URL is set, the login
 * and second-password screens open for a result under REQUEST_CODE_FOR_SSO_LOGIN. onActivityResult
 * then runs LoginRequiredAction again with the stored values, and otherwise clears them.
 */
package jp.co.renvelia.card_app.android.views.common

import android.app.Activity
import android.content.Intent
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder
import jp.co.renvelia.card_app.android.common.utils.StringUtils
import jp.co.renvelia.card_app.android.common.utils.UrlUtils
import jp.co.renvelia.card_app.android.logic.common.AppScreen
import jp.co.renvelia.card_app.android.models.app_menu.MenuItemModel
import jp.co.renvelia.card_app.android.views.base.BaseActivity
import jp.co.renvelia.card_app.android.views.base.BaseFragment
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity
import jp.co.renvelia.card_app.android.views.sp.cashadvance.apply.CashAdvanceApplySpActivity
import jp.co.renvelia.card_app.android.views.sp.mynupoint.MynuPointSecondWebView
import jp.co.renvelia.card_app.android.views.sp.tab_card.discoverypage.DiscoveryPageSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan.MiteVanEntrySettingSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan.MiteVanExitSettingSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list.RevolvingListSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_others.enavilink.CardLimitActivity
import jp.co.renvelia.card_app.android.views.sp.tab_others.enavilink.BelriFenLinkWebActivity
import jp.co.renvelia.card_app.android.views.sp.tab_others.setting.SettingSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_others.setting.enavilinkage.revohub.RevolvingHubActivity

open class MenuNavigationActivity : BaseFragment(),
    LoginRequiredAction.LoginRequiredListener, DetailPresenter.DetailView,
    RevolvingPatternPresenter.ErrorDialogListener {
    companion object {
        /**
         * Any result with this code launches RevolvingPatternPresenter again in onActivityResult,
         * whatever the result code.
         */
        const val REQUEST_CODE_FOR_AUTO_REVO_SETTING = 4

        protected const val REQUEST_CODE_LOGIN_BY_SECONDPASSWORD_FROM_GET_CASH_ADVANCE_INFORMATION = 2
        protected const val REQUEST_CODE_FOR_SSO_LOGIN = 3
    }

    /**
     * Non-null only while a single sign-on is pending; the login callbacks check it to decide
     * whether to open screens for a result.
     */
    protected var ssoLoginUrlFormat: String? = null
    protected var ssoLoginInternalBrowser = false

    /**
     * A menu action key is compared with keyName values; a key that matches none falls through to
     * the URL handling in selectTeamSiteItem.
     */
    enum class NavigationKey(val keyName: String) {
        Statement("statement"),
        CreditlimitAvailability("creditlimit-availability"),
        PaymentTop("payment-top"),
        BelnoNor("net-cashing"),
        Discovery("discovery"),
        Setting("setting"),
        PaymentRevolving("payment-revolving"),
        PaymentMiteVan("payment-auto-revolving")
    }

    private fun openDiscoveryPage() {
        this.openActivity(DiscoveryPageSpActivity::class.java)
    }

    override fun onLoginRequired() {
        // With no pending sign-on, login opens as a plain screen; otherwise it opens for a result
        // so onActivityResult can resume the sign-on with the stored URL.
        if (ssoLoginUrlFormat == null) {
            this.openActivity(LoginSpActivity::class.java)
        } else {
            this.openActivityForResult(LoginSpActivity::class.java, REQUEST_CODE_FOR_SSO_LOGIN)
        }
    }

    override fun onConfirmed(requestCode: Int) {
        this.openActivityForResult(SecondPasswordSpActivity::class.java, requestCode)
    }

    fun selectTeamSiteItem(actionKey: String?, urlToOpen: String? = null, isInternal: Boolean = false, isSsoLogin: Boolean = false) {
        // The first matching key wins, and a matched key ignores urlToOpen; for example, the key
        // "setting" opens SettingSpActivity even when a URL is passed.
        if (actionKey == NavigationKey.Statement.keyName) (hostActivity as HomeTabSpActivity?)?.selectPage(AppScreen.ENAVIMEISAI)
        else if (actionKey == NavigationKey.CreditlimitAvailability.keyName) openScreen(CardLimitActivity::class.java)
        else if (actionKey == NavigationKey.PaymentTop.keyName) openScreen(RevolvingHubActivity::class.java)
        else if (actionKey == NavigationKey.PaymentRevolving.keyName) openScreen(RevolvingListSpActivity::class.java)
        else if (actionKey == NavigationKey.PaymentMiteVan.keyName) RevolvingPatternPresenter.launch(hostActivity, rakutenApplication, this, REQUEST_CODE_FOR_AUTO_REVO_SETTING)
        else if (actionKey == NavigationKey.BelnoNor.keyName) {
            val netcaUrl = BelrifenUrlBuilder.getCashAdvancePageUrl()
            openTargetLink(netcaUrl, false)
        }
        else if (actionKey == NavigationKey.Discovery.keyName) openDiscoveryPage()
        else if (actionKey == NavigationKey.Setting.keyName) openScreen(SettingSpActivity::class.java)
        else if (urlToOpen != null && !StringUtils.isEmpty(urlToOpen)) {
            // Regex.matches needs the whole URL to match; the URL is stored in myNuPointLogic
            // before its web view opens.
            if (isInternal && Regex(myNuPointLogic.mynuPointSecondHubBelrifenScreenName).matches(urlToOpen)) {
                myNuPointLogic.setMynuPointSecondHubUrl(urlToOpen)
                openScreen(MynuPointSecondWebView::class.java)
            } else {
                handleExternalUrl(urlToOpen, isInternal, isSsoLogin)
            }
        }
    }

    protected fun navigateToMenu(menuModel: MenuItemModel) {
        // Items with a null actionKey do nothing, even when they carry a URL.
        menuModel.actionKey?.let { action ->
            selectTeamSiteItem(action, menuModel.url, menuModel.isInternalBrowser, menuModel.isSsoLogin)
        }
    }

    override fun showRetryDialog() {
        openScreen(CashAdvanceApplySpActivity::class.java)
    }

    protected fun handleExternalUrl(url: String, isInternal: Boolean, isSsoLogin: Boolean) {
        val targetUrl = UrlUtils.rewriteNaviUrl(url)
        val belrifen = BelrifenUrlBuilder.getBelriFenServiceBaseUrl()
        // Sign-on is used only when the rewritten URL starts with the BelriFen service base URL
        // and the item asks for it; any other link opens at once, either in the in-app web
        // fragment or as an outside screen.
        if (targetUrl.startsWith(belrifen) && isSsoLogin) {
            // The auth URL and browser mode are stored so that later login callbacks and
            // onActivityResult can repeat the same LoginRequiredAction.
            ssoLoginUrlFormat = coreLogic.buildAuthUrl(targetUrl, isInternal, false)
            ssoLoginInternalBrowser = isInternal
            LoginRequiredAction.execute(hostActivity, rakutenApplication, ssoLoginUrlFormat, ssoLoginInternalBrowser, this)
        } else {
            if (isInternal) {
                openFragmentByName(BelriFenLinkWebActivity::class.java, targetUrl)
            } else {
                openScreenByName(targetUrl)
            }
        }
    }

    protected fun openTargetLink(targetLink: String, isInternal: Boolean) {
        // The same request code comes back in onActivityResult, where a successful second password
        // launches DetailPresenter again.
        DetailPresenter.launchWithSource(hostActivity, rakutenApplication, this, REQUEST_CODE_LOGIN_BY_SECONDPASSWORD_FROM_GET_CASH_ADVANCE_INFORMATION, targetLink, isInternal)
    }

    override fun onAuthSuccess() {
        // This uses the same rule as onLoginRequired: it opens for a result only while a sign-on
        // URL is pending.
        if (ssoLoginUrlFormat == null) {
            this.openActivity(SecondPasswordSpActivity::class.java)
        } else {
            this.openActivityForResult(SecondPasswordSpActivity::class.java, REQUEST_CODE_FOR_SSO_LOGIN)
        }
    }

    override fun openMiteVanEntry() {
        openScreen(MiteVanEntrySettingSpActivity::class.java)
    }

    override fun onFailure(ssoLoginUrl: String, isInternal: Boolean) {
        if (isInternal) {
            openFragmentByName(BelriFenLinkWebActivity::class.java, ssoLoginUrl)
        } else {
            openScreenByName(ssoLoginUrl)
        }
        // Clearing after the fallback open makes later login callbacks open screens without
        // expecting a result.
        ssoLoginUrlFormat = null
    }

    override fun openMiteVanExit() {
        openScreen(MiteVanExitSettingSpActivity::class.java)
    }

    override fun onCancelled(requestCode: Int) {
        this.openActivityForResult(LoginSpActivity::class.java, requestCode)
    }

    override fun onAuthFailure() {
        this.openScreenWithCallback(HomeTabSpActivity::class.java, BaseActivity.TransitionType.FADE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results the host activity claims are not handled again here.
        if (hostActivity.handlePendingResult(requestCode, resultCode)) {
            return
        }

        if (requestCode == REQUEST_CODE_LOGIN_BY_SECONDPASSWORD_FROM_GET_CASH_ADVANCE_INFORMATION && resultCode == Activity.RESULT_OK) {
            DetailPresenter.launch(hostActivity, rakutenApplication, this, REQUEST_CODE_LOGIN_BY_SECONDPASSWORD_FROM_GET_CASH_ADVANCE_INFORMATION)
        }

        // Sign-on is retried only on RESULT_OK with a URL still stored; any other result clears
        // the pending sign-on, even results for other request codes, such as a return from the
        // auto revolving setting.
        if (requestCode == REQUEST_CODE_FOR_SSO_LOGIN && resultCode == Activity.RESULT_OK && ssoLoginUrlFormat != null) {
            LoginRequiredAction.execute(hostActivity, rakutenApplication, ssoLoginUrlFormat, ssoLoginInternalBrowser, this)
        } else {
            ssoLoginUrlFormat = null
        }

        if (requestCode == REQUEST_CODE_FOR_AUTO_REVO_SETTING)
            RevolvingPatternPresenter.launch(hostActivity, rakutenApplication, this, REQUEST_CODE_FOR_AUTO_REVO_SETTING)
    }
}
