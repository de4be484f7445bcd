/*
 * Shows a menu tab that, for a logged-in member, requests menu data with coreLogic.loadMenu and
 * then fills five sections (useful-service grid, useful-service list, group services, settings and
 * banners) from coreLogic.menuScreenInformationModel; otherwise it shows the child UnloginFragment
 * and hides the menu frame. onViewCreated must run before anything renders: it adds the child
 * fragment, binds the lateinit section views and hides every section. onResume then starts the
 * request. The reply arrives in onResult, which sends login-required results to AuthNavigator,
 * shows other non-auth-family results as a message dialog, and passes the rest to
 * handleResultState, which renders. Tapped cells carry their MenuItemModel as a view tag, and both
 * onClick and onItemClick end in onMenuItemSelected.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.enavilink

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils
import jp.co.renvelia.card_app.android.common.utils.DialogUtils
import jp.co.renvelia.card_app.android.common.utils.ImageLoader
import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.data.menu.MenuData
import jp.co.renvelia.card_app.android.logic.ResultCallback2
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener
import jp.co.renvelia.card_app.android.logic.common.AppScreen
import jp.co.renvelia.card_app.android.logic.task.LogicTask
import jp.co.renvelia.card_app.android.models.app_menu.MenuItemModel
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants
import jp.co.renvelia.card_app.android.views.common.AuthNavigator
import jp.co.renvelia.card_app.android.views.common.DetailPresenter
import jp.co.renvelia.card_app.android.views.common.ExpandableGridView
import jp.co.renvelia.card_app.android.views.common.LoginRequiredAction
import jp.co.renvelia.card_app.android.views.common.MenuNavigationActivity
import jp.co.renvelia.card_app.android.views.common.RevolvingPatternPresenter
import jp.co.renvelia.card_app.android.views.common.UnloginFragment
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange.CardChangeDialogFragment

/**
 * Menu tab screen that builds its sections from coreLogic.menuScreenInformationModel when logged in, and otherwise
 * shows the child UnloginFragment in place of the menu.
 */
class AppMenuFragment :
    MenuNavigationActivity(),
    View.OnClickListener,
    AdapterView.OnItemClickListener,
    ResultCallback2,
    AuthenticationListener,
    UnloginFragment.UnloginListener,
    CardChangeDialogFragment.OnCardChangedListener,
    DetailPresenter.DetailView,
    LoginRequiredAction.LoginRequiredListener,
    RevolvingPatternPresenter.ErrorDialogListener {

    /** The login view. */
    private lateinit var viewLogin: View
    /**
     * Grid for usefulService.gridItems; onViewCreated marks it expanded and attaches the adapter
     * and this item listener.
     */
    private lateinit var usefulServiceGridView: ExpandableGridView
    /**
     * Built in onViewCreated from whatever grid items the model held then, which may be null;
     * renderUsefulServiceGrid later hands it fresh items through updateItems.
     */
    private lateinit var usefulServiceGridViewAdapter: UsefulServiceGridAdapter

    /** The image loader object for downloading from URLs. */
    private lateinit var imgLoader: ImageLoader

    /**
     * Section containers. onViewCreated sets each one to GONE, and each render method makes only
     * its own section visible, and only when that section has items.
     */
    private lateinit var usefulServiceGridArea: View
    private lateinit var usefulServiceListArea: View
    private lateinit var groupServiceArea: View
    private lateinit var settingsArea: View
    private lateinit var bannerArea: View
    /**
     * Only read in onDestroyView, where the task's context is detached before the task is
     * cancelled; no code here assigns it.
     */
    private var getInformationLogicTaskHandle: LogicTask? = null

    /**
     * In showViewState, DEFAULT and LOADING do the same work: hide the child fragment, show the
     * menu frame and scroll to the top. NOT_LOGGED_IN shows the child and hides the frame.
     */
    private enum class MenuViewState {
        DEFAULT, LOADING, NOT_LOGGED_IN
    }

    /**
     * Handles the result state obtained in the authentication, and displays the appropriate dialog/page.
     *
     * @param resultState           the result state obtained in the authentication
     */
    private fun handleResultState(resultState: ServiceErrorResult) {
        // The login-required check comes first, so AuthNavigator handles those results even when
        // other conditions also hold. When called from onResult's else branch, the auth-family
        // branch is the one that matches.
        when {
            authLogic.isLoginRequired(resultState) -> {
                AuthNavigator.handleLoginResult(hostActivity, rakutenApplication, resultState, this)
            }
            resultState.isAuthFamilyError() -> {
                // A successful load ends the login retries, as the campaign tab does; the member stays
                // signed in.
                authLogic.setRetryCount(0)
                renderMenu()
            }
            // Reached only for results that are neither login-required nor auth-family; the
            // not-logged-in view wins over an error dialog.
            !authLogic.isLoggedIn -> { // Not logged in
                showNotLoggedIn()
            }

            // Display error
            else -> {
                // The menu is rendered from the current model before the dialog, so the screen
                // behind the dialog still shows data.
                renderMenu()
                DialogUtils.showErrorData(hostActivity, resultState)
            }
        }
    }

    private fun showNotLoggedIn() {
        showViewState(MenuViewState.NOT_LOGGED_IN)
    }

    /**
     * Called from onResume, onLoginClicked and onCardChanged; the spinner is hidden again in
     * onResult.
     */
    private fun refreshMenuData() {
        // The spinner is shown before the request is sent; the result comes back through this
        // callback object.
        hostActivity.showLoading()
        // Request menu data
        coreLogic.loadMenu(this)
    }

    /**
     * Uses requireView, which throws when no view exists; showViewState returns before reaching
     * here in that case.
     */
    private fun resetScrollPositions() {
        requireView().findViewById<ScrollView>(R.id.menu_scroll).scrollTo(0, 0)
        requireView().findViewById<HorizontalScrollView>(R.id.menu_financial_scroll).scrollTo(0, 0)
    }

    /**
     * Navigation happens for every item. Only the five listed keys send a menu analytics event;
     * every other key is navigated without tracking.
     */
    private fun onMenuItemSelected(menuItem: MenuItemModel) {
        navigateToMenu(menuItem)
        when (menuItem.key) {
            NavigationKey.CreditlimitAvailability.keyName -> ratService.trackEvent(menuItem.key, AnalyticsConstants.AnalyticsCategory.menu)
            NavigationKey.PaymentTop.keyName -> ratService.trackEvent(menuItem.key, AnalyticsConstants.AnalyticsCategory.menu)
            NavigationKey.BelnoNor.keyName -> ratService.trackEvent(menuItem.key, AnalyticsConstants.AnalyticsCategory.menu)
            NavigationKey.Discovery.keyName -> ratService.trackEvent(menuItem.key, AnalyticsConstants.AnalyticsCategory.menu)
            NavigationKey.Setting.keyName -> ratService.trackEvent(menuItem.key, AnalyticsConstants.AnalyticsCategory.menu)
            else -> {
            }
        }
    }

    /**
     * The layout is emptied before the data is checked, so an empty or missing banner list also
     * removes the banners from an earlier render.
     */
    private fun renderBannerMenu() {
        val layout = requireView().findViewById<LinearLayout>(R.id.menu_banners)
        layout.removeAllViews()
        val menuData: MenuData? = coreLogic.menuScreenInformationModel
        val menuBanner = menuData?.banner
        val list = menuBanner?.items
        // The extra null test in the else-if lets the compiler treat list as non-null inside the
        // loop.
        if (CollectionUtils.isEmpty(list)) {
            bannerArea.visibility = View.GONE
        } else if (list != null) {
            bannerArea.visibility = View.VISIBLE
            // Switching to LOADING here also scrolls both scroll views back to the start after
            // each render that has banners.
            showViewState(MenuViewState.LOADING)

            layout.visibility = View.VISIBLE
            for (item in list) {
                val frame = layoutInflater.inflate(R.layout.app_menu_banner_item, null) as FrameLayout
                val image = frame.findViewById<ImageView>(R.id.image)
                // Banners pass no progress bar, unlike the other sections, which pass the cell's
                // ProgressBar.
                imgLoader.load(item.imageUrl, image, null)
                // set the menu object as tag for the event listener
                frame.tag = item
                // onClick reads the tag back and dispatches the item, so the tag must be set
                // before the view is clickable.
                frame.setOnClickListener(this)
                layout.addView(frame)
            }
        }
    }

    /**
     * With no model or no groupService it returns before clearing anything, so views and
     * visibility from an earlier render stay as they were.
     */
    private fun renderGroupServiceMenu() {
        val menuData = coreLogic.menuScreenInformationModel ?: return
        val groupService = menuData.groupService
        if (groupService != null) {
            val layoutGroup = requireView().findViewById<LinearLayout>(R.id.menu_group_service_layout)
            layoutGroup.removeAllViews()
            if (CollectionUtils.isEmpty(groupService.items)) {
                groupServiceArea.visibility = View.GONE
            } else {
                groupServiceArea.visibility = View.VISIBLE
                val groupServiceTitle = requireView().findViewById<TextView>(R.id.menu_group_service_area_title)
                // The title is only set when there are items; an empty section keeps its old title
                // but is hidden.
                groupServiceTitle.text = groupService.title
                val list = groupService.items

                if (list != null) {
                    for (item in list) {
                        val frameGroupServiceItem =
                            layoutInflater.inflate(R.layout.app_menu_group_service_item, null) as FrameLayout
                            val groupServiceImage = frameGroupServiceItem.findViewById<ImageView>(R.id.image)
                            imgLoader.load(item.imageUrl, groupServiceImage,
                                frameGroupServiceItem.findViewById<ProgressBar>(R.id.progress)
                            )

                            // set the menu object as tag for the event listener
                            frameGroupServiceItem.tag = item
                            frameGroupServiceItem.setOnClickListener(this)
                            layoutGroup.addView(frameGroupServiceItem)
                    }
                }
            }
        }
    }

    /**
     * Same early returns as the group-service menu: no model or no settings leaves the earlier
     * views in place.
     */
    private fun renderSettingsMenu() {
        val menuData = coreLogic.menuScreenInformationModel ?: return
        val setting = menuData.settings
        if (setting != null) {
            // The cast requires settings.items to be an ArrayList; a null value or another List
            // type throws here.
            val list = setting.items as ArrayList<MenuItemModel>
            val layout = requireView().findViewById<LinearLayout>(R.id.menu_settings)
            layout.removeAllViews()
            if (CollectionUtils.isEmpty(list)) {
                settingsArea.visibility = View.GONE
            } else {
                settingsArea.visibility = View.VISIBLE
                val settingTitle = requireView().findViewById<TextView>(R.id.menu_settings_area_title)
                settingTitle.text = setting.title
                for (item in list) {
                    val frame = layoutInflater.inflate(R.layout.app_menu_list_cell, null) as FrameLayout
                    val image = frame.findViewById<ImageView>(R.id.image)
                    imgLoader.load(item.imageUrl, image, frame.findViewById<ProgressBar>(R.id.progress))
                    val text = frame.findViewById<TextView>(R.id.text)
                    text.text = item.title

                    // set the menu object as tag for the event listener
                    frame.tag = item
                    frame.setOnClickListener(this)
                    layout.addView(frame)
                }
            }
        }
    }

    /**
     * A null model, usefulService or listItems skips the whole method, so only a non-null list
     * clears and rebuilds the cells.
     */
    private fun renderUsefulServiceList() {
        val menuData = coreLogic.menuScreenInformationModel
        val usefulService = menuData?.usefulService

        val list = usefulService?.listItems
        if (list != null) {
            val layout = requireView().findViewById<LinearLayout>(R.id.menu_useful_service_cell)
            layout.removeAllViews()
            if (CollectionUtils.isEmpty(list)) {
                usefulServiceListArea.visibility = View.GONE
            } else {
                usefulServiceListArea.visibility = View.VISIBLE
                for (item in list) {
                    val frame = layoutInflater.inflate(R.layout.app_menu_list_cell, null) as FrameLayout
                    val image = frame.findViewById<ImageView>(R.id.image)
                    imgLoader.load(item.imageUrl, image, frame.findViewById<ProgressBar>(R.id.progress))
                    val text = frame.findViewById<TextView>(R.id.text)
                    text.text = item.title

                    // set the menu object as tag for the event listener
                    frame.tag = item
                    frame.setOnClickListener(this)
                    layout.addView(frame)
                }
            }
        }
    }


    /**
     * Render the useful service menu grid.
     */
    private fun renderUsefulServiceGrid() {
        // Entering LOADING first hides the child fragment and resets scrolling, even when
        // usefulService is null.
        showViewState(MenuViewState.LOADING)
        val menuData = coreLogic.menuScreenInformationModel
        val usefulService = menuData?.usefulService
        if (usefulService != null) {
            // set the title of the useful service area
            val title = requireView().findViewById<TextView>(R.id.menu_useful_service_area_title)
            // The shared title is set whenever usefulService exists, including when the grid
            // itself is hidden.
            title.text = usefulService.title
            if (CollectionUtils.isEmpty(usefulService.gridItems)) {
                // hide entire container
                usefulServiceGridArea.visibility = View.GONE
            } else {
                // unhide container
                usefulServiceGridArea.visibility = View.VISIBLE
                val gridItems = usefulService.gridItems
                // With an empty grid list the adapter keeps its previous items, but the grid area
                // is hidden.
                gridItems?.let { usefulServiceGridViewAdapter.updateItems(it) }
            }
        }

        // Runs on every call, even when usefulService is null and nothing was updated.
        usefulServiceGridViewAdapter.notifyDataSetChanged()
    }

    /**
     * Render the menu
     */
    private fun renderMenu() {
        // Sections render in a fixed order; the banner render runs last, so its LOADING switch and
        // scroll reset come after all the other sections are built.
        if (authLogic.isLoggedIn) {
            renderUsefulServiceGrid()
            renderUsefulServiceList()
            renderGroupServiceMenu()
            renderSettingsMenu()
            renderBannerMenu()
        } else {
            // A logged-out state here shows the unlogin child even when the call came from a
            // result callback.
            showNotLoggedIn()
        }
    }

    private fun showViewState(state: MenuViewState) {
        // Result callbacks can arrive after onDestroyView; returning early keeps requireView and
        // the fragment transactions from running without a view.
        if (view == null) {
            return
        }

        // This tag must match the one used when onViewCreated adds the child; a lookup that finds
        // nothing skips the transaction and only changes viewLogin.
        val unloginFragment = childFragmentManager.findFragmentByTag("UnloginFragment")
        when (state) {
            MenuViewState.DEFAULT -> {
                if (unloginFragment != null) {
                    // The child is only hidden, so a later NOT_LOGGED_IN can show it again.
                    childFragmentManager.beginTransaction()
                        .hide(unloginFragment)
                        .commit()
                }

                viewLogin.visibility = View.VISIBLE
                resetScrollPositions()

            }
            MenuViewState.LOADING -> {
                if (unloginFragment != null) {
                    childFragmentManager.beginTransaction()
                        .hide(unloginFragment)
                        .commit()
                }

                viewLogin.visibility = View.VISIBLE
                resetScrollPositions()

            }
            MenuViewState.NOT_LOGGED_IN -> {
                if (unloginFragment != null) {
                    childFragmentManager.beginTransaction()
                        .show(unloginFragment)
                        .commit()
                }

                viewLogin.visibility = View.GONE
            }
        }
    }

    /**
     * A null result returns before hideProgressOverlay, so the overlay stays as it was.
     */
    override fun onResult(result: ServiceErrorResult?) {
        if (result == null) {
            return
        }
        hostActivity.hideProgressOverlay()
        when  {
            authLogic.isLoginRequired(result) ->
                AuthNavigator.handleLoginResult(hostActivity, rakutenApplication, result, this)

            // Results that are neither login-required nor auth-family show the settings button and
            // a message for the result code, and the menu is not re-rendered.
            !result.isAuthFamilyError() -> {
                // Display setting button
                showSettingButton()
                DialogUtils.showMessageDialog(hostActivity, result.getResultCode())
            }

            else -> {
                // Hide setting button
                hideSettingButton()
                handleResultState(result)
                // The application cache is cleared only after handleResultState has rendered.
                rakutenApplication.cacheStore.clear()
            }
        }

    }

    /**
     * Comes from the UnloginFragment button. coreLogic's cache is cleared first, then the session
     * is refreshed and reloaded if possible; otherwise the login screen opens.
     */
    override fun onLoginClicked() {
        coreLogic.clearCache()
        if (authLogic.canRefreshSession()) {
            refreshMenuData()
        } else {
            hostActivity.openActivity(LoginSpActivity::class.java)
        }
    }

    /**
     * Every click goes to the header handler first; only views tagged with a MenuItemModel go on
     * to menu selection.
     */
    override fun onClick(view: View) {
        if (activity == null) {
            return
        }

        handleHeaderClick(view.id, this)
        if (view.tag is MenuItemModel) {
            val menuItem = view.tag as MenuItemModel
            onMenuItemSelected(menuItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tab header gets the menu label and an empty RelativeLayout.
        setTabHeader(R.string.menu_tab_label, RelativeLayout(activity))
        // Registers a pending callback for the AppScreen.BELRIFEN_LINK screen.
        setPendingCallback(AppScreen.BELRIFEN_LINK)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.app_menu, container, false)
    }

    /**
     * Stops card work and image loads, then hides both header button groups so they do not stay
     * visible after this view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cardLogic.cancelRunningTask()
        imgLoader.cancelAll()
        hostActivity.setRightButtonsVisibility(View.GONE)
        hostActivity.setLeftButtonsVisibility(View.GONE)
        val task = getInformationLogicTaskHandle
        task?.context?.setTask(null)
        task?.cancel()
    }

    /**
     * position is used to index the model's current gridItems, so it only matches when the adapter
     * holds that same list; a null item at that position is ignored.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val menuData = coreLogic.menuScreenInformationModel
        val usefulService = menuData?.usefulService
        val items = usefulService?.gridItems
        if (!CollectionUtils.isEmpty(items) && items != null) {
            items[position]?.let { onMenuItemSelected(it) }
        }
    }

    override fun onResume() {
        // Read before super.onResume runs, so the flag is taken as it was before the base class
        // resumed.
        val isLoginRequested = mainLogic.isPendingLogout
        super.onResume()
        trackEvent(AnalyticsConstants.AnalyticsEvent2.menu, AnalyticsConstants.AnalyticsCategory.menu)
        // Set the header button listener
        setHeaderClickListener(this)

        // Logged-in members get enabled header buttons and a fresh menu request on every resume.
        if (authLogic.isLoggedIn) {
            setHeaderButtonsEnabled(true)
            // Request menu data
            refreshMenuData()
        } else {
            setHeaderButtonsEnabled(false)
            // Set it to "not logged in" mode if not logged in
            showNotLoggedIn()
            // When a logout is pending, the timer is reset and the login screen opens on top of
            // the not-logged-in view.
            if (isLoginRequested) {
                hostActivity.resetTimer()
                openActivity(
                    LoginSpActivity::class.java
                )
            }
        }

        // Sets the final state after the branches above, so a logged-in resume ends in DEFAULT
        // while the request runs.
        showViewState(if (authLogic.isLoggedIn) MenuViewState.DEFAULT else MenuViewState.NOT_LOGGED_IN)
    }

    /**
     * Order matters: the child fragment and every lateinit view must exist before showViewState or
     * any render method runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeaderClickListener(this)

        // Create Unlogin fragment
        childFragmentManager.beginTransaction()
            .replace(R.id.unlogin_child_fragment, UnloginFragment(), "UnloginFragment")
            .commit()

        // Get the image loader that downloads images from URLs
        imgLoader = ImageLoader.getInstance()

        viewLogin = requireView().findViewById(R.id.app_menu_login_frame)
        usefulServiceGridView = requireView().findViewById(R.id.menu_useful_service_grid)
        val fragmentActivity = requireActivity()

        val menuData = coreLogic.menuScreenInformationModel
        val usefulService = menuData?.usefulService
        val items = usefulService?.gridItems

        // Built from the grid items in the model at this moment; these may be null until a later
        // render supplies items.
        usefulServiceGridViewAdapter = UsefulServiceGridAdapter(fragmentActivity, items)
        usefulServiceGridArea = requireView().findViewById(R.id.menu_useful_service_grid_area)
        usefulServiceListArea = requireView().findViewById(R.id.menu_useful_service_list_area)
        groupServiceArea = requireView().findViewById(R.id.menu_group_service_area)
        settingsArea = requireView().findViewById(R.id.menu_settings_area)
        bannerArea = requireView().findViewById(R.id.menu_banner_area)

        // All sections start hidden so nothing from an empty or missing model shows before the
        // first successful render.
        usefulServiceGridArea.visibility = View.GONE
        usefulServiceListArea.visibility = View.GONE
        groupServiceArea.visibility = View.GONE
        settingsArea.visibility = View.GONE
        bannerArea.visibility = View.GONE

        // Picks the starting state from login status so the correct panel shows before onResume.
        showViewState(if (authLogic.isLoggedIn) MenuViewState.DEFAULT else MenuViewState.NOT_LOGGED_IN)
        // Set the grid view container AS expanded
        usefulServiceGridView.setExpanded(true)
        // Set the grid view adapter onto it
        usefulServiceGridView.adapter = usefulServiceGridViewAdapter
        // Set the on item click listener on it
        usefulServiceGridView.onItemClickListener = this
    }

    /**
     * A card change reloads the menu through the same spinner, request and result path.
     */
    override fun onCardChanged() {
        // when card changed, Menu UI should be reloaded
        refreshMenuData()
    }

    companion object
}
