/*
 * Shows a store tab screen whose title, explanation text, external search button and logo grid are
 * filled from storePoint, and sends the search button either straight to a screen by URL or
 * through an SSO login flow. Each resume checks login state and the network, then calls
 * storePoint.requestShopPoints(this), and the StorePointCallback results (onStoreLoaded,
 * onStoreFailed, onError) show or hide the four layouts and hide the progress overlay.
 * ssoLoginUrlFormat is the state the login flow shares: onClick fills it with an auth URL, the
 * LoginRequiredAction callbacks and onActivityResult read it to choose a plain or for-result
 * launch, and it is emptied when the flow ends.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_store.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder
import jp.co.renvelia.card_app.android.common.constants.ResultCode
import jp.co.renvelia.card_app.android.common.utils.UrlUtils
import jp.co.renvelia.card_app.android.common.utils.ImageLoader
import jp.co.renvelia.card_app.android.common.utils.NetworkUtils
import jp.co.renvelia.card_app.android.common.utils.DialogUtils
import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener
import jp.co.renvelia.card_app.android.logic.common.AppScreen
import jp.co.renvelia.card_app.android.logic.mission.PageType
import jp.co.renvelia.card_app.android.logic.storepoint.StorePointCallback
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants
import jp.co.renvelia.card_app.android.views.base.BaseActivity
import jp.co.renvelia.card_app.android.views.base.BaseFragment
import jp.co.renvelia.card_app.android.views.common.ExpandableGridView
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity
import jp.co.renvelia.card_app.android.views.common.LoginRequiredAction
import jp.co.renvelia.card_app.android.views.common.MissionPopupController
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity

class StorePointSpFragment : BaseFragment(), View.OnClickListener,
    AuthenticationListener, StorePointCallback,
    LoginRequiredAction.LoginRequiredListener {

    /**
     * REQUEST_CODE_FOR_SSO_LOGIN is the only request code onActivityResult acts on, and
     * EMPTY_STRING is the value that means no SSO URL is pending.
     */
    companion object {
        private const val MISSION_BANNER_PAGE_NAME_PREFIX = "search"
        private const val REQUEST_CODE_FOR_SSO_LOGIN = 2
        private const val EMPTY_STRING = ""
    }

    private lateinit var titleTextView: TextView
    private lateinit var explainTextView: TextView
    private lateinit var externalStoreSearchButton: Button
    private lateinit var storeLogoGridView: ExpandableGridView
    private lateinit var storeLogoAdapter: StoreLogoAdapter
    private lateinit var titleLayout: RelativeLayout
    private lateinit var logoLayout: RelativeLayout
    private lateinit var buttonLayout: RelativeLayout
    private lateinit var explainLayout: RelativeLayout
    /**
     * Empty means no SSO login is pending. onClick sets it, and onLoginRequired, onAuthSuccess and
     * onActivityResult read it. onFailure clears it, and so does onActivityResult unless it
     * continues the SSO flow.
     */
    private var ssoLoginUrlFormat: String = EMPTY_STRING

    private lateinit var imgLoader: ImageLoader
    /**
     * Assigned in onAttach from the host BaseActivity, so any use before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logics: RakutenCardApplication

    /**
     * Each find helper looks the view up again on every call and overwrites the cached field.
     * requireView throws IllegalStateException if a helper runs while the fragment has no view.
     */
    private fun findButtonLayout(): RelativeLayout {
        buttonLayout = requireView().findViewById<View>(R.id.store_point_sp_button_layout) as RelativeLayout
        return buttonLayout
    }

    private fun findExplainLayout(): RelativeLayout {
        explainLayout = requireView().findViewById<View>(R.id.store_point_sp_explain_layout) as RelativeLayout
        return explainLayout
    }

    private fun findExplainTextView(): TextView {
        explainTextView = requireView().findViewById<View>(R.id.store_point_sp_explain_textview) as TextView
        return explainTextView
    }

    private fun findExternalStoreSearchButton(): Button {
        externalStoreSearchButton = requireView().findViewById<View>(R.id.store_point_sp_search_store_button) as Button
        return externalStoreSearchButton
    }

    private fun findLogoLayout(): RelativeLayout {
        logoLayout = requireView().findViewById<View>(R.id.store_point_sp_store_logo_layout) as RelativeLayout
        return logoLayout
    }

    /**
     * Created lazily so onViewCreated and bindStorePointData share one adapter instance.
     * Construction reads storePoint.shopLogos at once.
     */
    private fun getOrCreateStoreLogoAdapter(): StoreLogoAdapter {
        if (!::storeLogoAdapter.isInitialized) {
            storeLogoAdapter = StoreLogoAdapter()
        }
        return storeLogoAdapter
    }

    private fun findStoreLogoGridView(): ExpandableGridView {
        storeLogoGridView = requireView().findViewById<View>(R.id.store_point_sp_shop_logo_greadview) as ExpandableGridView
        return storeLogoGridView
    }

    /**
     * Unlike the other helpers, this one refreshes the field only while a view exists. Otherwise
     * it returns the layout cached earlier and throws if none was ever cached.
     */
    private fun findTitleLayout(): RelativeLayout {
        if (view != null) {
            titleLayout =
                requireView().findViewById<View>(R.id.store_point_sp_title_layout) as RelativeLayout
        }
        return titleLayout
    }

    private fun findTitleTextView(): TextView {
        titleTextView = requireView().findViewById<View>(R.id.store_point_sp_title_textview) as TextView
        return titleTextView
    }

    /**
     * The button is shown only when both its text and URL are non-null. For example, text present
     * with a null URL leaves it INVISIBLE, which keeps its space in the layout, unlike GONE.
     */
    private fun bindStorePointData() {
        val summary = storePoint.staticTextData

        val title = summary.titleText.text
        val explain = summary.explainText.text
        val externalSearchText = summary.buttonText.text
        val externalSearchUrl = summary.buttonText.url

        findTitleTextView().text = title
        findExplainTextView().text = explain
        if (externalSearchText != null && externalSearchUrl != null) {
            findExternalStoreSearchButton().visibility = VISIBLE
            findExternalStoreSearchButton().text = externalSearchText
        } else {
            findExternalStoreSearchButton().visibility = INVISIBLE
        }

        // The refresh takes the newly loaded logo list into the adapter.
        getOrCreateStoreLogoAdapter().notifyDataSetChanged()
    }

    /**
     * Triggered when login is required.
     */
    override fun onLoginRequired() {
        // If there is no SSO URL to go to, start the normal login process.
        if (ssoLoginUrlFormat == EMPTY_STRING) {
            // A plain launch is used when no SSO URL is pending, so no result comes back to
            // onActivityResult with this request code.
            openActivity(LoginSpActivity::class.java)
        } else {
            openActivityForResult(
                LoginSpActivity::class.java,
                REQUEST_CODE_FOR_SSO_LOGIN
            )
        }
    }

    /**
     * The layouts are made visible before binding. Afterwards the overlay is hidden and the
     * settings cache is cleared, the same cleanup that onError does.
     */
    override fun onStoreLoaded(resultState: ServiceErrorResult) {
        showStorePointViews()
        bindStorePointData()
        hostActivity.hideProgressOverlay()
        logics.settingsLogic.clearCache()
    }

    /**
     * GONE collapses all four sections, so none of them keeps its space while there is no data.
     */
    private fun hideStorePointViews() {
        findTitleLayout().visibility = GONE
        findLogoLayout().visibility = GONE
        findButtonLayout().visibility = GONE
        findExplainLayout().visibility = GONE
    }

    /**
     * Mirrors onLoginRequired but opens the second password screen. With a pending SSO URL, the
     * result returns through onActivityResult, which runs LoginRequiredAction again with the same
     * URL.
     */
    override fun onAuthSuccess() {
        if (ssoLoginUrlFormat == EMPTY_STRING) {
            openActivity(SecondPasswordSpActivity::class.java)
        } else {
            openActivityForResult(
                SecondPasswordSpActivity::class.java,
                REQUEST_CODE_FOR_SSO_LOGIN
            )
        }
    }

    /**
     * Opens the URL handed back by the callback by name and drops the pending SSO URL, so later
     * auth callbacks use plain launches.
     */
    override fun onFailure(ssoLoginUrl: String, internalBrowser: Boolean) {
        openScreenByName(ssoLoginUrl)
        ssoLoginUrlFormat = EMPTY_STRING
    }

    /**
     * On an exception the content is hidden without a dialog, whereas onStoreFailed shows one and
     * skips the cache clear.
     */
    override fun onError(ex: Exception) {
        hideStorePointViews()
        hostActivity.hideProgressOverlay()
        logics.settingsLogic.clearCache()
    }

    private fun showStorePointViews() {
        findTitleLayout().visibility = VISIBLE
        findLogoLayout().visibility = VISIBLE
        findButtonLayout().visibility = VISIBLE
        findExplainLayout().visibility = VISIBLE
    }

    /**
     * The dialog text is chosen by the service result code.
     */
    override fun onStoreFailed(resultState: ServiceErrorResult) {
        hideStorePointViews()
        hostActivity.hideProgressOverlay()
        DialogUtils.showMessageDialog(hostActivity, resultState.resultCode)
    }

    override fun onAuthFailure() {
        openScreenWithCallback(HomeTabSpActivity::class.java, BaseActivity.TransitionType.FADE)
    }

    /**
     * The flow continues only when the request code matches, the result is RESULT_OK and a URL is
     * pending. It then returns early and keeps the URL for the next callback. Any other outcome,
     * such as the user backing out (RESULT_CANCELED), clears the URL and ends the flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After a successful login, continue to the pending SSO URL.
        if (requestCode == REQUEST_CODE_FOR_SSO_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                if (ssoLoginUrlFormat != EMPTY_STRING) {
                    LoginRequiredAction.execute(
                        hostActivity,
                        rakutenApplication,
                        ssoLoginUrlFormat,
                        false,
                        this
                    )
                    return
                }
            }

        }

        ssoLoginUrlFormat = EMPTY_STRING
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity. Otherwise the cast fails and is rethrown with the
        // context's string form as the message.
        logics = try {
            (context as BaseActivity).cardApplication
        } catch (e: ClassCastException) {
            throw ClassCastException("$context")
        }

    }

    override fun onClick(view: View) {
        // Header clicks are handled for every view first, and the when below reacts only to the
        // search button.
        handleHeaderClick(view.id, this)

        when (view.id) {
            R.id.store_point_sp_search_store_button -> {
                // take user to the corresponding e-navi URL
                val shopUrl = UrlUtils.rewriteNaviUrl(storePoint.staticTextData.buttonText.url)
                val shouldOpenInternalBrowser = storePoint.staticTextData.buttonText.internalBrowser

                logics.firebaseAnalyticsTracker.logBelrifenEntryPoint(externalStoreSearchButton.text.toString(), shopUrl)

                // Stays false unless the URL is sent through SSO, so exactly one of the two paths
                // below runs for each click.
                var shouldLeaveAppForSurfurl = false

                if (shouldOpenInternalBrowser) {
                    val belriFenBasePath = BelrifenUrlBuilder.getBelriFenServiceBaseUrl()
                    // Only URLs that begin with the service base path go through SSO. An
                    // internal-browser URL with any other prefix falls through to openScreenByName
                    // like an external one.
                    if (shopUrl.startsWith(belriFenBasePath)) {
                        // we have an e-navi URL that needs to go through SSO authentication.
                        // Get that URL; then start the process to check for browser & login.
                        shouldLeaveAppForSurfurl = true
                        // Stored before execute runs so that the LoginRequiredAction callbacks and
                        // onActivityResult can see the pending URL.
                        ssoLoginUrlFormat = coreLogic.buildAuthUrl(shopUrl, false, false)
                        LoginRequiredAction.execute(
                            hostActivity,
                            rakutenApplication,
                            ssoLoginUrlFormat,
                            false,
                            this
                        )
                    }
                }

                if (!shouldLeaveAppForSurfurl) {
                    openScreenByName(shopUrl)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tab header is given a new, empty RelativeLayout built on the activity.
        this.setTabHeader(R.string.store_tab_label, RelativeLayout(activity))

        // onResume shows the mission banner only while pendingCallback still equals this screen.
        this.setPendingCallback(AppScreen.STORE_SP)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.store_top_sp, container, false)
    }

    /**
     * Called when fragment is paused.
     */
    override fun onPause() {
        // The banner is dismissed each time the screen pauses and is shown again from onResume.
        MissionPopupController.dismissBanner(childFragmentManager)
        super.onPause()
    }

    override fun onResume() {
        // Captured before super.onResume runs, so it holds the value from before the base class
        // resumes.
        val wasLoggedIn = mainLogic.isPendingLogout

        super.onResume()
        // The analytics event differs between logged-in and logged-out visits, both under the same
        // category.
        if (authLogic.isLoggedIn) {
            trackEvent(AnalyticsConstants.AnalyticsEvent2.ixraVanTop,  AnalyticsConstants.AnalyticsCategory.household)
        } else {
            trackEvent(AnalyticsConstants.AnalyticsEvent2.preLoginOfStore,  AnalyticsConstants.AnalyticsCategory.household)
        }

        if (!authLogic.isLoggedIn) {
            setHeaderButtonsEnabled(false)
            // In this case the timer is reset and login opens, and the return skips both the data
            // request and the banner.
            if (wasLoggedIn) {
                hostActivity.resetTimer()
                openActivity(LoginSpActivity::class.java)
                return
            }

        } else {
            setHeaderButtonsEnabled(true)
        }

        // Data is requested again on every resume while online, and the outcome arrives through
        // the StorePointCallback methods. Offline, the EZZ01 dialog is shown, the layouts are
        // hidden and no request is made.
        if (NetworkUtils.isNetworkAvailable(context)) {
            hostActivity.hideProgress()
            storePoint.requestShopPoints(this)
        } else {
            DialogUtils.showMessageDialog(
                hostActivity,
                ResultCode.EZZ01.toString()
            )
            hideStorePointViews()
        }

        //show mission banner
        if (pendingCallback == AppScreen.STORE_SP) {
            // The banner goes into the mission_banner container through the child fragment
            // manager, which onPause uses to dismiss it.
            MissionPopupController.showBanner(
                hostActivity,
                rakutenApplication,
                childFragmentManager,
                R.id.mission_banner,
                MISSION_BANNER_PAGE_NAME_PREFIX,
                PageType.STORE_ATM
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Guard so that none of the find helpers, which call requireView, run without a view.
        if (this.view == null) return

        imgLoader = ImageLoader.getInstance()

        findTitleTextView()
        findExplainTextView()
        findExternalStoreSearchButton().setOnClickListener(this)
        findStoreLogoGridView().setExpanded(true)
        // The adapter is attached only here. Later loads just call notifyDataSetChanged on the
        // same instance.
        findStoreLogoGridView().adapter = getOrCreateStoreLogoAdapter()
        setHeaderClickListener(this)
    }

    /**
     * Each grid cell shows one logo URL from ixraVanLogic. The list is taken again when the data set
     * is reported changed (on the main thread), so the grid's count and items stay in step while the
     * logic replaces its list in the background.
     */
    private inner class StoreLogoAdapter : BaseAdapter() {

        /**
         * Holds the list taken at construction until the next notifyDataSetChanged.
         */
        private var shopLogoImageUrls: List<String> = storePoint.shopLogos

        /**
         * The list is swapped in before super notifies observers, so the grid's next getCount and
         * getItem calls see it. For example, if shopLogos grows from 3 to 5 entries, getCount
         * returns 5 only after this reassignment.
         */
        override fun notifyDataSetChanged() {
            shopLogoImageUrls = storePoint.shopLogos
            super.notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return shopLogoImageUrls.size
        }

        override fun getItem(position: Int): String {
            return shopLogoImageUrls[position]
        }

        override fun getItemId(position: Int): Long {
            // Every item reports id 0. BaseAdapter's hasStableIds defaults to false, so the grid
            // does not rely on these ids.
            return 0L
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            var view = convertView

            // A recycled cell is reused as is, and the layout is inflated only when no convertView
            // is supplied.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.store_point_logo_grid_cell, parent, false)
            }

            val url = getItem(position)

            val image = view!!.findViewById<View>(R.id.store_logo_image) as ImageView
            val progress = view.findViewById<View>(R.id.progress) as ProgressBar

            // Loading runs on every bind, recycled cells included, so a reused ImageView is given
            // the URL for its new position, along with its own progress bar.
            imgLoader.load(url, image, progress)

            return view
        }
    }
}
