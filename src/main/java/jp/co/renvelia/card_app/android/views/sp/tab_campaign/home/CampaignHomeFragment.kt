/*
 * Runs the campaign tab. For a logged-in user it asks the card logic for campaign data, and the
 * onCardLoaded callback rebuilds campaignListItems as headers plus running or ended campaigns,
 * with a timer-driven pickup banner pager above them. A category dialog edits
 * selectedCategoryCodes; pressing OK copies them into filterCategoryCodes, which
 * addFilteredCampaigns applies to running campaigns. Choosing a campaign, or a campaign code left
 * pending by a push, a feed link or a stored URL, builds an authenticated entry URL and passes it
 * to LoginRequiredAction, whose login and password callbacks can come back through
 * onActivityResult. Logged-out users see the UnloginFragment child in place of the list.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_campaign.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.util.Timer
import java.util.TimerTask
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder
import jp.co.renvelia.card_app.android.common.constants.ResultCode
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils
import jp.co.renvelia.card_app.android.common.utils.DelayedTask
import jp.co.renvelia.card_app.android.common.utils.DialogUtils
import jp.co.renvelia.card_app.android.common.utils.ImageLoader
import jp.co.renvelia.card_app.android.common.utils.NetworkUtils
import jp.co.renvelia.card_app.android.common.utils.NumberUtils
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils
import jp.co.renvelia.card_app.android.common.utils.StringUtils
import jp.co.renvelia.card_app.android.common.utils.UrlUtils
import jp.co.renvelia.card_app.android.common.utils.ViewUtil
import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.data.pushnotification.PushMessage
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener
import jp.co.renvelia.card_app.android.logic.authentication.PasswordCallback
import jp.co.renvelia.card_app.android.logic.card.CardLoadCallback
import jp.co.renvelia.card_app.android.logic.card.CardResultListener
import jp.co.renvelia.card_app.android.logic.common.AppScreen
import jp.co.renvelia.card_app.android.logic.mission.PageType
import jp.co.renvelia.card_app.android.logic.task.LogicTask
import jp.co.renvelia.card_app.android.models.campaign.CampaignDetail
import jp.co.renvelia.card_app.android.models.campaign.CampaignDispFlag
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants
import jp.co.renvelia.card_app.android.views.base.BaseActivity
import jp.co.renvelia.card_app.android.views.base.BaseFragment
import jp.co.renvelia.card_app.android.views.common.AuthNavigator
import jp.co.renvelia.card_app.android.views.common.LoginRequiredAction
import jp.co.renvelia.card_app.android.views.common.MissionPopupController
import jp.co.renvelia.card_app.android.views.common.ProgressHelper
import jp.co.renvelia.card_app.android.views.common.ResultCallback
import jp.co.renvelia.card_app.android.views.common.UnloginFragment
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity
import jp.co.renvelia.card_app.android.views.sp.point.PointDetailSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange.CardChangeDialogFragment
import jp.co.renvelia.card_app.android.views.sp.tab_others.enavilink.BelriFenLinkWebActivity
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity
import result.CampaignsNewResult

/**
 * Acts as the listener for its own clicks, pager paging, card loading, password and card results,
 * list item taps, card changes and the login-required flow, so most state below is shared across
 * these callbacks.
 */
class CampaignHomeFragment : BaseFragment(), View.OnClickListener, ViewPager.OnPageChangeListener, CardLoadCallback, PasswordCallback, ResultCallback, AuthenticationListener, UnloginFragment.UnloginListener, CardChangeDialogFragment.OnCardChangedListener, LoginRequiredAction.LoginRequiredListener,
    CardResultListener {
    /**
     * Holds EMPTY_STRING, TAB_RUNNING_CAMPAIGNS or TAB_ENDED_CAMPAIGNS; showLoggedInView reads it
     * to reopen the tab that was last shown.
     */
    private lateinit var currentTab: String
    private lateinit var campaignListLayout: RelativeLayout
    /**
     * A java.util.Timer cannot schedule again once cancelled, so showRunningCampaigns cancels this
     * one and replaces it with a new Timer each time.
     */
    private var carouselTimer: Timer? = null
    /**
     * The last auto-advance task; createCarouselTask cancels it before creating the next, so only
     * the newest task keeps paging the banner.
     */
    private var carouselTimerTask: PickupBannerTimerTask? = null
    private var pickupPagerAdapter: PickupPagerAdapter? = null
    private var pickupViewPager: ViewPager? = null
    private var pagerCell: LinearLayout? = null
    /**
     * Handle of the latest card-logic request; LogicTaskCancelRunnable and onDestroyView cancel it
     * through this field.
     */
    private var logicTaskHandle: LogicTask? = null
    private var campaignListAdapter: CampaignListAdapter? = null
    private lateinit var campaignList: RecyclerView
    private var linearLayoutManager: LinearLayoutManager? = null
    private var categoryAdapter: CategoryAdapter? = null
    private var categoryItems: MutableList<CategoryItem> = mutableListOf()
    private var categoryCodes: MutableList<String> = mutableListOf()
    /**
     * Working selection inside the category dialog; it may hold CAMPAIGN_CATEGORY_SELECTED_ALL
     * next to numeric category codes.
     */
    private var selectedCategoryCodes: MutableList<String> = mutableListOf()
    /**
     * Applied filter, copied from selectedCategoryCodes only when OK is pressed; an empty list or
     * one holding CAMPAIGN_CATEGORY_SELECTED_ALL lets every running campaign through.
     */
    private var filterCategoryCodes: MutableList<String> = mutableListOf()
    /**
     * Backing list shared with CampaignListAdapter; it is cleared and refilled in place, so the
     * adapter sees the new rows after notifyDataSetChanged.
     */
    private val campaignListItems: MutableList<CampaignListItem> = mutableListOf()
    private var categoryLayoutManager: LinearLayoutManager? = null
    private lateinit var pointServiceCell: View
    private lateinit var pointServiceImage: ImageView
    private lateinit var pointServiceLabel: TextView
    private lateinit var pointCell: View
    private lateinit var pointCellText: TextView
    private var categoryDialog: AlertDialog? = null
    private var categoryOkButton: Button? = null
    private var categoryRecyclerView: RecyclerView? = null
    private lateinit var helper: ProgressHelper
    private lateinit var fragmentContext: Context
    private lateinit var logics: RakutenCardApplication
    private var informationLabel: TextView? = null
    private var campaignLoginFrame: View? = null
    /**
     * Authenticated URL waiting to be opened; EMPTY_STRING means none is pending, and
     * onLoginRequired, onAuthSuccess and onActivityResult branch on that.
     */
    private var ssoLoginUrlFormat = ""
    /**
     * Text passed to the campaign list adapter for the category button; updateCategoryLabel
     * recomputes it from selectedCategoryCodes.
     */
    private lateinit var currentCategoryName: String
    private val imageLoader: ImageLoader = ImageLoader.getInstance()

    /**
     * The host must be a BaseActivity, because the cast below fails for any other context; the
     * application object obtained here is used later as logics.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
        val ctx = context as BaseActivity
        logics = ctx.getApplication2()
        logics.getFirebaseAnalyticsTracker().setEntrySource(AnalyticsConstants.EntrySource.CAMPAIGN)
    }

    /**
     * Builds the state that lives for the whole fragment: empty category and filter lists, the
     * default category label, the pager adapter and the progress helper. Views are looked up
     * later, once onViewCreated has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTabHeader(R.string.campaign_tab_label, RelativeLayout(activity))
        setPendingCallback(AppScreen.CAMPAIGN)
        getOrCreatePickupPagerAdapter()
        createLinearLayoutManager()
        filterCategoryCodes = ArrayList<String>()
        selectedCategoryCodes = ArrayList<String>()
        categoryLayoutManager = LinearLayoutManager(getHostActivity())
        categoryCodes = ArrayList<String>()
        categoryItems = ArrayList<CategoryItem>()
        currentTab = EMPTY_STRING
        this.currentCategoryName = ResourceUtils.getString2(getHostActivity(), R.string.campaign_select_category)
        this.helper = ProgressHelper(activity)
    }

    /**
     * Inflates campaign_home_sp; all findViewById lookups in the getters below depend on the ids
     * in this layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.campaign_home_sp, container, false)
    }

    /**
     * Adds UnloginFragment under the tag "UnloginFragment", which showLoggedInView and
     * resetLoggedOutView later find to hide or show it. Then it wires the list, pager and click
     * targets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        childFragmentManager.beginTransaction()
            .replace(R.id.unlogin_child_fragment, UnloginFragment(), "UnloginFragment")
            .commit()
        setupViews(view)
        pointServiceImage = this.requireView().findViewById(R.id.campaign_point_service_image)
        pointServiceLabel = this.requireView().findViewById(R.id.campaign_point_service_label)
        getPointServiceCell().setOnClickListener(this)
        getPointCell().setOnClickListener(this)
        setHeaderClickListener(this)
    }

    /**
     * Reloads campaigns on every resume for a logged-in user; otherwise it shows the logged-out
     * view and, when the session had expired, resets the host timer and opens the login screen.
     */
    override fun onResume() {
        // The session-expired state is sampled before super.onResume() is called, and the value
        // read here is the one used in the logged-out branch below.
        val expired = getBalanceLogic().isSessionExpired()
        super.onResume()

        if (getAuthLogic().isLoggedIn()) {
            trackEvent(AnalyticsConstants.AnalyticsEvent2.campaignTop, AnalyticsConstants.AnalyticsCategory.appCampaign)
        } else {
            trackEvent(AnalyticsConstants.AnalyticsEvent2.preLoginOfCampaign, AnalyticsConstants.AnalyticsCategory.registration)
        }
        if (getAuthLogic().isLoggedIn()) {
            loadCampaigns()
        } else {
            showLoggedOutView()
            if (expired) {
                getHostActivity().resetTimer()
                openActivity(LoginSpActivity::class.java)
            }
        }
        // When the card logic asks for the review detail, the progress helper is shown over the
        // tab.
        if (getCardLogic().shouldShowReviewDetail()) {
            helper.show()
        }
    }

    /**
     * Tears down in this order: cancels the pending logic task and unlinks it from its context,
     * hides the overlay, stops the carousel timer, then empties the layout managers and category
     * state and dismisses any open dialog.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (logicTaskHandle != null) {
            logicTaskHandle!!.cancel()
            logicTaskHandle!!.getContext().setTask(null)
        }
        getHostActivity().hideProgressOverlay()

        if (carouselTimer != null) {
            carouselTimer!!.cancel()
            // purge() drops the cancelled tasks from the timer's queue after cancel().
            carouselTimer!!.purge()
        }

        linearLayoutManager!!.removeAllViews()
        filterCategoryCodes.clear()
        selectedCategoryCodes.clear()
        categoryLayoutManager!!.removeAllViews()
        categoryItems.clear()
        categoryCodes.clear()
        // Resetting the tab to EMPTY_STRING means the next showLoggedInView opens the running tab
        // by default.
        currentTab = EMPTY_STRING
        currentCategoryName = EMPTY_STRING

        if (categoryDialog != null) {
            categoryDialog!!.dismiss()
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Header clicks go to handleHeaderClick first. The ids below are the category dialog buttons,
     * the running and ended tab buttons from the list header, the point cells and the category
     * selector button.
     */
    override fun onClick(view: View) {
        handleHeaderClick(view.id, this)
        when (view.id) {
            R.id.campaign_category_selector_close_button -> categoryDialog!!.dismiss()
            R.id.campaign_category_selector_ok_button -> {
                categoryDialog!!.dismiss()
                // A copy is taken so that later changes in the dialog do not alter the applied
                // filter until OK is pressed again.
                filterCategoryCodes = ArrayList(selectedCategoryCodes)
                showRunningCampaigns()
            }
            R.id.campaign_header_ended_campaign_button -> showEndedCampaigns()
            R.id.campaign_header_running_campaign_button -> showRunningCampaigns()
            // The point detail screen opens only when the pending payload carries an all-point
            // value; otherwise the tap does nothing.
            R.id.campaign_point_cell -> {
                val pointData = getAuthLogic().getPendingPayload()
                if (pointData != null && pointData.getAllPoint() != null) {
                    getHostActivity().pushActivity(PointDetailSpActivity::class.java)
                    getRatService().trackEvent("campaign_point_detail", AnalyticsConstants.AnalyticsCategory.appCampaign)
                    getCardLogic().recordOpen()
                }
            }
            R.id.campaign_point_service_cell -> {
                // Without a network connection it shows the EZZ01 message dialog in place of
                // opening the point service link.
                if (!NetworkUtils.isNetworkAvailable(fragmentContext)) {
                    DialogUtils.showMessageDialog(getHostActivity(), ResultCode.EZZ01.toString())
                } else {
                    onPointServiceClicked()
                }
            }
            // Each tap inflates a new dialog view, so the adapter, layout manager and checkbox
            // state are attached to fresh views every time.
            R.id.campaign_select_category_button -> {
                trackEvent(AnalyticsConstants.AnalyticsEvent2.campaignSort, AnalyticsConstants.AnalyticsCategory.appCampaign)
                // No dialog is opened when the pending result has yielded no category codes.
                if (getCategoryCodes().isEmpty()) return
                val layoutInflater = LayoutInflater.from(getHostActivity())
                val dialogView = layoutInflater.inflate(R.layout.campaign_category_selector, null)
                val categoryCloseButton = dialogView.findViewById<ImageView>(R.id.campaign_category_selector_close_button)
                categoryCloseButton.setOnClickListener(this)

                categoryOkButton = dialogView.findViewById<Button>(R.id.campaign_category_selector_ok_button)
                categoryOkButton!!.setOnClickListener(this)

                categoryRecyclerView = dialogView.findViewById<RecyclerView>(R.id.campaign_category_selector_recycler_view)
                // A new RecyclerView from inflation has no adapter yet, so
                // getOrCreateCategoryAdapter supplies one. That adapter is rebuilt when it holds
                // only the select-all row.
                if (categoryRecyclerView!!.getAdapter() == null) {
                    val adapter = getOrCreateCategoryAdapter()
                    categoryRecyclerView!!.setAdapter(adapter)
                    adapter.notifyDataSetChanged()
                }
                if (categoryRecyclerView!!.getLayoutManager() == null) {
                    // createCategoryLayoutManager also replaces categoryLayoutManager, which the
                    // checkbox walks use, so those walks follow the rows of the dialog that is
                    // open now.
                    categoryRecyclerView!!.setLayoutManager(createCategoryLayoutManager())
                }
                // Syncing the checkboxes waits for the first layout pass, because
                // updateCategoryCheckboxes walks the laid-out rows, and they do not
                // exist before layout. The listener removes itself so the sync runs once per
                // dialog.
                categoryRecyclerView!!.getViewTreeObserver()
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            categoryRecyclerView!!.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                            updateCategoryCheckboxes()
                        }
                    })

                val builder = AlertDialog.Builder(getHostActivity())
                builder.setView(dialogView)
                categoryDialog = builder.create()
                categoryDialog!!.show()
            }
        }
    }

    /**
     * Scroll offsets are not needed; only the drag state and the selected page matter.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //Do Nothing
    }

    /**
     * When the user starts dragging, auto-advance restarts. createCarouselTask cancels the
     * previous task and a new one is scheduled, first after 3000 ms and then every 3000 ms.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            getCarouselTimer().schedule(createCarouselTask(), CAROUSEL_BANNER_TIMER_INTERVAL.toLong(), CAROUSEL_BANNER_TIMER_INTERVAL.toLong())
        }
    }

    /**
     * Keeps the adapter's notion of the current page in sync with the pager.
     */
    override fun onPageSelected(position: Int) {
        getOrCreatePickupPagerAdapter().setCurrentPosition(position)
    }

    /**
     * Handles the select-all checkbox. If a box is unchecked while ALL is already absent from the
     * selection, nothing happens. That case arises when setSelectAllChecked(false) removes ALL and
     * then unchecks the box in code, so individual categories are not cleared along with it.
     */
    private fun selectAllCategories(selectAll: Boolean) {
        if (!selectAll && !selectedCategoryCodes.contains(CAMPAIGN_CATEGORY_SELECTED_ALL)) return
        var i = 0
        val total = categoryLayoutManager!!.getChildCount()
        if (total > 0) {
            while (true) {
                // Only the rows laid out on screen are walked; the checkbox tag holds the row's
                // adapter position and must parse as an Int.
                val holderView = categoryLayoutManager!!.getChildAt(i)!!
                val checkbox = holderView.findViewById<CheckBox>(R.id.campaign_category_checkbox)
                val category = getOrCreateCategoryAdapter().getItem(checkbox.tag.toString().toInt())
                // Only CATEGORY rows change here. Each change fires CategoryCheckedChangeListener,
                // which adds or removes that row's code through updateSelectedCategory.
                if (category.getType() == CategoryItem.ItemType.CATEGORY) checkbox.isChecked = selectAll
                if (i + 1 >= total) break
                i++
            }
        }
        updateSelectedCategory(CAMPAIGN_CATEGORY_SELECTED_ALL, selectAll)
    }

    /**
     * Changes the ALL entry first and then the select-all checkbox. The listener that fires when
     * the box changes then sees the list already updated, and selectAllCategories returns early on
     * uncheck.
     */
    private fun setSelectAllChecked(checked: Boolean) {
        if (checked) {
            if (!selectedCategoryCodes.contains(CAMPAIGN_CATEGORY_SELECTED_ALL)) {
                selectedCategoryCodes.add(CAMPAIGN_CATEGORY_SELECTED_ALL)
            }
        } else {
            selectedCategoryCodes.remove(CAMPAIGN_CATEGORY_SELECTED_ALL)
        }

        var i = 0
        val total = categoryLayoutManager!!.getChildCount()
        if (total > 0) {
            while (true) {
                val holderView = categoryLayoutManager!!.getChildAt(i)!!
                val checkbox = holderView.findViewById<CheckBox>(R.id.campaign_category_checkbox)
                val category = getOrCreateCategoryAdapter().getItem(checkbox.tag.toString().toInt())
                if (category.getType() == CategoryItem.ItemType.SELECT_ALL) checkbox.isChecked = checked
                if (i + 1 >= total) break
                i++
            }
        }
    }

    /**
     * Adds or removes one code, keeps the select-all state consistent, then enables the OK button
     * only while something is selected. With an empty selection it gets white text and is
     * disabled; otherwise it gets system_red text.
     */
    private fun updateSelectedCategory(categoryCode: String, isChecked: Boolean) {
        if (isChecked) {
            if (!selectedCategoryCodes.contains(categoryCode)) {
                selectedCategoryCodes.add(categoryCode)
                // Once every code from getCategoryCodes is selected, select-all is turned on
                // automatically.
                if (selectedCategoryCodes.containsAll(getCategoryCodes())) setSelectAllChecked(true)
            }
        } else {
            if (selectedCategoryCodes.contains(categoryCode)) {
                // While "All" is on, it is turned off before the code is removed (rows off screen
                // never had their codes added, so the sizes need not match the rows).
                if (selectedCategoryCodes.contains(CAMPAIGN_CATEGORY_SELECTED_ALL)) setSelectAllChecked(false)
                selectedCategoryCodes.remove(categoryCode)
            }
        }

        if (selectedCategoryCodes.isEmpty()) {
            categoryOkButton!!.isEnabled = false
            categoryOkButton!!.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.white))
        } else {
            categoryOkButton!!.isEnabled = true
            categoryOkButton!!.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.system_red))
        }
    }

    /**
     * Returns true when any of the campaign's categories appears in the applied filter. For
     * example, filter ["2"] with categories ["1","2"] gives true, and with ["3"] gives false.
     */
    private fun containsSelectedCategory(categories: List<String>): Boolean {
        for (code in categories) {
            if (filterCategoryCodes.contains(code)) {
                return true
            }
        }
        return false
    }

    /**
     * Looks the view up again on every call, so this and the other requireView-based getters may
     * run only while the fragment has a view.
     */
    private fun getCampaignListLayout(): RelativeLayout {
        campaignListLayout = this.requireView().findViewById(R.id.campaign_list_layout)
        return campaignListLayout
    }

    /**
     * Creates the adapter once but re-registers the listeners, the list layout and
     * currentCategoryName on every call. Calling it after updateCategoryLabel is how a new
     * category name reaches the adapter.
     */
    private fun getOrCreateCampaignListAdapter(): CampaignListAdapter {
        if (campaignListAdapter == null) {
            campaignListAdapter = CampaignListAdapter(getHostActivity(), campaignListItems)
        }
        campaignListAdapter?.setOnItemClickListener(this@CampaignHomeFragment)
        campaignListAdapter?.setOnCampaignCategoryButtonClickListener(this@CampaignHomeFragment)
        campaignListAdapter?.setOnCampaignHeaderRunningCampaignButtonClickListener(this@CampaignHomeFragment)
        campaignListAdapter?.setOnCampaignHeaderEndedCampaignButtonClickListener(this@CampaignHomeFragment)
        campaignListAdapter?.setCampaignListLayout(getCampaignListLayout())
        campaignListAdapter?.setCategoryName(currentCategoryName)
        return campaignListAdapter!!
    }

    private fun getCampaignLoginFrame(): View {
        campaignLoginFrame = this.requireView().findViewById(R.id.campaign_login_frame)
        return campaignLoginFrame!!
    }

    private fun getOrCreatePickupPagerAdapter(): PickupPagerAdapter {
        if (pickupPagerAdapter == null) {
            pickupPagerAdapter = PickupPagerAdapter()
            pickupPagerAdapter!!.setPageListener(this)
        }
        return pickupPagerAdapter!!
    }

    /**
     * The pager cell is inflated once without a parent; setupPickupBanners hands it to the list
     * adapter as the pickup layout.
     */
    private fun getOrCreatePagerCell(): LinearLayout {
        if (pagerCell == null) {
            pagerCell = LayoutInflater.from(fragmentContext)
                .inflate(R.layout.campaign_pager_cell, null, false) as LinearLayout
        }
        return pagerCell!!
    }

    private fun getPointServiceCell(): View {
        pointServiceCell = this.requireView().findViewById(R.id.campaign_point_service_cell)
        return pointServiceCell
    }

    /**
     * The pager height keeps a 300:700 banner ratio against the screen width. A 1080 px wide
     * screen gives 1080 * 300 / 700 = 462 px after integer division.
     */
    private fun getPickupViewPager(): ViewPager {
        if (pickupViewPager == null) {
            pickupViewPager = getOrCreatePagerCell().findViewById<ViewPager>(R.id.campaign_viewpager)
            val width = ViewUtil.getScreenSize(getHostActivity()).x
            val height = width * PICKUP_CAMPAIGN_BANNER_HEIGHT / PICKUP_CAMPAIGN_BANNER_WIDTH
            pickupViewPager!!.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        }
        return pickupViewPager!!
    }

    /**
     * Returns the timer that showRunningCampaigns created; callers rely on that having happened
     * first.
     */
    private fun getCarouselTimer(): Timer {
        return carouselTimer!!
    }

    private fun createCarouselTask(): PickupBannerTimerTask {
        if (carouselTimerTask != null) {
            carouselTimerTask!!.cancel()
        }
        // Handler() binds to the looper of the calling thread, and the shown callers run on the UI
        // thread, so the task's posted paging runs there.
        val handler = Handler()
        carouselTimerTask = PickupBannerTimerTask(handler)
        return carouselTimerTask!!
    }

    private fun getInformationLabel(): TextView {
        informationLabel = this.requireView().findViewById(R.id.information_label)
        return informationLabel!!
    }

    private fun createLinearLayoutManager(): LinearLayoutManager {
        linearLayoutManager = LinearLayoutManager(getHostActivity())
        return linearLayoutManager!!
    }

    private fun getPointCell(): View {
        pointCell = this.requireView().findViewById(R.id.campaign_point_cell)
        return pointCell
    }

    private fun getPointCellText(): TextView {
        pointCellText = this.requireView().findViewById(R.id.campaign_point_cell_text)
        return pointCellText
    }

    /**
     * Hides the badge on whichever tab is current and stores a display flag of false in the cached
     * detail, so that state is kept in the cache as well.
     */
    private fun hideCampaignTabBadge() {
        val currentIndex = getHostActivity().getTabHost().getCurrentTab()
        val currentCell = getHostActivity().getTabHost().getTabWidget().getChildTabViewAt(currentIndex)
        val badge = currentCell.findViewById<TextView>(R.id.common_tab_badge)
        badge.visibility = View.GONE
        val settings = getCardLogic().getCachedDetail()
        if (settings != null) {
            val disp = CampaignDispFlag()
            disp.setDispFlag(false)
            settings.setCampaignDispFlag(disp)
            getCardLogic().setCachedDetail(settings)
        }
    }

    /**
     * Renders the logged-in view from whatever result is still pending, then clears that result
     * and requests a fresh one; the answer comes back through onCardLoaded.
     */
    private fun loadCampaigns() {
        showLoggedInView()
        getHostActivity().showProgressOverlay(LogicTaskCancelRunnable())
        getInformationLabel().setText(EMPTY_STRING)

        getCardLogic().clearPendingResult()

        val taskHandle = getCardLogic().requestPendingResult(this)
        // A null handle leaves the previous handle in place for cancellation.
        if (taskHandle != null) {
            logicTaskHandle = taskHandle
        }

        setHeaderButtonsEnabled(true)
    }

    /**
     * Attaches the list's layout manager and adapter and sets up the pickup pager with its
     * listener, adapter and start page.
     */
    private fun setupViews(rootView: View) {
        campaignList = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        campaignList.setLayoutManager(createLinearLayoutManager())
        campaignList.setAdapter(getOrCreateCampaignListAdapter())
        getPickupViewPager().addOnPageChangeListener(this)
        // The pager adapter is assigned here and again in setupPickupBanners once campaigns are
        // set.
        getPickupViewPager().adapter = getOrCreatePickupPagerAdapter()
        getPickupViewPager().setCurrentItem(getOrCreatePickupPagerAdapter().getStartPosition())
    }

    /**
     * Rebuilds the running tab. The rows come in this order: an optional pickup header, the top
     * header, the running header, then high-priority, new-arrival, no-new-arrival and
     * finished-entry campaigns, each passed through the category filter.
     */
    private fun showRunningCampaigns() {
        currentTab = TAB_RUNNING_CAMPAIGNS
        campaignListItems.clear()
        carouselTimer?.cancel()
        // A new Timer is needed because the cancelled one cannot schedule the carousel task again.
        carouselTimer = Timer()
        val campaignData = getCardLogic().getPendingResult()
        setupPickupBanners(campaignData)
        campaignListItems.add(CampaignListItem.topHeader())
        campaignListItems.add(CampaignListItem.runningHeader())

        var itemCount = 0
        if (campaignData != null) {
            if (!CollectionUtils.isEmpty(campaignData.getHighPriorityCampaigns())) {
                itemCount += addFilteredCampaigns(campaignData.getHighPriorityCampaigns(), false)
            }
            if (!CollectionUtils.isEmpty(campaignData.getNewArrivalCampaigns())) {
                itemCount += addFilteredCampaigns(campaignData.getNewArrivalCampaigns(), false)
            }
            if (!CollectionUtils.isEmpty(campaignData.getNoNewArrivalCampaigns())) {
                itemCount += addFilteredCampaigns(campaignData.getNoNewArrivalCampaigns(), false)
            }
            if (!CollectionUtils.isEmpty(campaignData.getFinishedEntryCampaigns())) {
                itemCount += addFilteredCampaigns(campaignData.getFinishedEntryCampaigns(), true)
            }
        }

        campaignList.setVisibility(View.VISIBLE)
        // When no rows pass, a null result shows the error text and a present result shows the
        // empty text. A present result also adds a no-entry message row when a selection exists
        // and entry is not available.
        if (itemCount == 0) {
            if (campaignData == null) {
                getInformationLabel().setText(R.string.campaign_list_error)
            } else {
                getInformationLabel().setText(R.string.campaign_list_empty)
                updateCategoryLabel()
                if (!selectedCategoryCodes.isEmpty() && !campaignData.isEntryAvailable()) {
                    campaignListItems.add(CampaignListItem.noEntryMessage())
                }
            }
        } else {
            getInformationLabel().setText(R.string.empty)
            updateCategoryLabel()
        }
        getOrCreateCampaignListAdapter().notifyDataSetChanged()
    }

    /**
     * Shows the list frame, hides the UnloginFragment, refreshes points, and reopens the ended tab
     * only if it was the last one shown; any other state, including EMPTY_STRING, opens the
     * running tab.
     */
    private fun showLoggedInView() {
        setHeaderButtonsEnabled(true)
        getCampaignLoginFrame().setVisibility(View.VISIBLE)
        val unloginFragment = childFragmentManager.findFragmentByTag("UnloginFragment")
        if (unloginFragment != null) {
            childFragmentManager.beginTransaction().hide(unloginFragment).commit()
        }
        updatePointDisplay()
        if (currentTab != EMPTY_STRING) {
            if (currentTab == TAB_ENDED_CAMPAIGNS) {
                showEndedCampaigns()
                return
            }
        }
        showRunningCampaigns()
    }

    private fun showLoggedOutView() {
        resetLoggedOutView()
    }

    /**
     * Always gives the pager cell to the list adapter. Only when pickup campaigns exist does it
     * load them, add the pickup header row and start auto-advance.
     */
    private fun setupPickupBanners(campaignData: CampaignsNewResult?) {
        val adapter = getOrCreatePagerCell()
        getOrCreateCampaignListAdapter().setPickupCampaignLayout(adapter)

        if (campaignData != null && !CollectionUtils.isEmpty(campaignData.getPickupCampaigns())) {
            // The first page is the smaller of the campaign count and the adapter's start
            // position. For example, 3 pickups with a start position of 2 opens on page 2.
            val min = Math.min(campaignData.getPickupCampaigns().size, getOrCreatePickupPagerAdapter().getStartPosition())
            val pickupPagerAdapter = getOrCreatePickupPagerAdapter()
            val cnt = campaignData.getPickupCampaigns()
            pickupPagerAdapter.setCampaigns(cnt)
            getPickupViewPager().adapter = pickupPagerAdapter
            getPickupViewPager().setCurrentItem(min)
            campaignListItems.add(CampaignListItem.pickupHeader())
            getCarouselTimer().schedule(createCarouselTask(), CAROUSEL_BANNER_TIMER_INTERVAL.toLong(), CAROUSEL_BANNER_TIMER_INTERVAL.toLong())
        }
    }

    /**
     * Appends matching campaigns as running or finished rows and returns how many it added;
     * showRunningCampaigns sums these counts to pick the information text.
     */
    private fun addFilteredCampaigns(
        campaigns: List<CampaignDetail>,
        isEnded: Boolean
    ): Int {
        if (campaigns.isEmpty()) {
            return 0
        }
        var added = 0
        for (detail in campaigns) {
            // A campaign is kept when there is no filter, when the filter holds "ALL", or when one
            // of its categories is in filterCategoryCodes.
            if (!filterCategoryCodes.isEmpty() && !containsSelectedCategory(detail.getCategories()) && !filterCategoryCodes.contains(
                    CAMPAIGN_CATEGORY_SELECTED_ALL)) {
                continue
            }
            if (isEnded) {
                campaignListItems.add(CampaignListItem.finishedItem(detail, getCardLogic().isExternalCampaign(detail.getCode())))
            } else {
                campaignListItems.add(CampaignListItem.runningItem(detail, getCardLogic().isExternalCampaign(detail.getCode())))
            }
            added++
        }
        return added
    }

    /**
     * Rebuilds the ended tab: pickup banners, top header, ended header and every ended campaign.
     * Ended rows ignore the category filter, and the carousel timer is not replaced here.
     */
    private fun showEndedCampaigns() {
        currentTab = TAB_ENDED_CAMPAIGNS
        campaignListItems.clear()
        val campaignData = getCardLogic().getPendingResult()
        setupPickupBanners(campaignData)
        campaignListItems.add(CampaignListItem.topHeader())
        campaignListItems.add(CampaignListItem.endedHeader())
        if (campaignData != null && !CollectionUtils.isEmpty(campaignData.getEndedCampaigns())) {
            for (data in campaignData.getEndedCampaigns()) {
                campaignListItems.add(CampaignListItem.endedItem(data, getCardLogic().isExternalCampaign(data.getCode())))
            }
        }
        campaignList.setVisibility(View.VISIBLE)
        // A null result shows the error text, a non-empty ended list clears the label, and an
        // empty list shows the empty text.
        if (campaignData == null) {
            getInformationLabel().setText(R.string.campaign_list_error)
        } else if (!CollectionUtils.isEmpty(campaignData.getEndedCampaigns())) {
            getInformationLabel().setText(R.string.empty)
        } else {
            getInformationLabel().setText(R.string.campaign_list_empty)
        }
        getOrCreateCampaignListAdapter().notifyDataSetChanged()
    }

    private fun createCategoryLayoutManager(): LinearLayoutManager {
        categoryLayoutManager = LinearLayoutManager(getHostActivity())
        return categoryLayoutManager!!
    }

    /**
     * Rebuilt when absent or when it holds at most the select-all row. onCardLoaded sets
     * categoryAdapter to null so new data produces a new adapter.
     */
    private fun getOrCreateCategoryAdapter(): CategoryAdapter {
        // The adapter is rebuilt while it holds only the select-all row, so a dialog opened before
        // campaign data arrived gets categories later.
        if (categoryAdapter == null || categoryAdapter!!.getItemCount() <= 1) {
            val categoryItems = buildCategoryItems()
            categoryAdapter = CategoryAdapter(getHostActivity(), categoryItems)
            categoryAdapter!!.setOnCheckedChangeListener(CategoryCheckedChangeListener(this@CampaignHomeFragment))
        }
        return categoryAdapter!!
    }

    /**
     * Appends each category code from the pending result to categoryCodes and returns that shared
     * list; with no result or no categories it returns the list as it already was.
     */
    private fun getCategoryCodes(): MutableList<String> {
        val campaignData = getCardLogic().getPendingResult()
        if (campaignData != null && campaignData.getCategories() != null) {
            for (categoryData in campaignData.getCategories()) {
                categoryCodes.add(categoryData.getCode())
            }
        }
        return categoryCodes
    }

    /**
     * Returns a new list with the select-all row first, followed by one CATEGORY row per category
     * in the pending result.
     */
    private fun buildCategoryItems(): MutableList<CategoryItem> {
        categoryItems = ArrayList<CategoryItem>()
        val campaignData = getCardLogic().getPendingResult()
        val selectAllLabel = ResourceUtils.getString2(getHostActivity(), R.string.campaign_category_all)
        categoryItems.add(CategoryItem.createSelectAll(selectAllLabel))
        if (campaignData.getCategories() != null) {
            for (category in campaignData.getCategories()) {
                categoryItems.add(CategoryItem.createCategory(category))
            }
        }
        return categoryItems
    }

    /**
     * With ALL selected the label is the default "select category" text. Otherwise it names the
     * selected category with the smallest numeric code and appends "..." when more than one code
     * is selected.
     */
    private fun updateCategoryLabel() {
        if (selectedCategoryCodes.contains(CAMPAIGN_CATEGORY_SELECTED_ALL)) {
            currentCategoryName = ResourceUtils.getString2(getHostActivity(), R.string.campaign_select_category)
            return
        }

        // The label shows the selected category with the lowest code
        var minIndex = buildCategoryItems().size
        var minCode: String? = null
        for (code in selectedCategoryCodes) {
            val index = code.toInt()
            if (index <= minIndex) {
                minIndex = index
                minCode = code
            }
        }

        if (minCode != null) {
            for (item in buildCategoryItems()) {
                if (item.getType() == CategoryItem.ItemType.CATEGORY && item.getCode() == minCode) {
                    val name = item.getName()
                    currentCategoryName = if (selectedCategoryCodes.size > 1) name + "..." else name
                    break
                }
            }
        } else {
            currentCategoryName = ResourceUtils.getString2(getHostActivity(), R.string.campaign_select_category)
        }
    }

    /**
     * Callback for the campaign request. It hides the badge and overlay, routes auth errors,
     * reports other errors, then resets the filter to ALL and redraws. A pending push, feed link
     * or stored URL is opened next, checked in that order, and the first match ends the method.
     */
    override fun onCardLoaded(resultState: ServiceErrorResult) {
        hideCampaignTabBadge()
        val host = getHostActivity()
        host.hideProgressOverlay()

        if (getAuthLogic().isAuthError(resultState)) {
            AuthNavigator.handleLoginResult(host, getRakutenApplication(), resultState, this)
            return
        }

        // An auth-family result other than AZZ02 resets the retry count to 0.
        if (resultState.isAuthFamilyError() && !resultState.isAZZ02()) {
            getAuthLogic().setRetryCount(0)
        }

        // A non-auth-family result shows the result code, hides the list and drops the pending
        // result, then continues to the login check below.
        if (resultState.isNotAuthFamily()) {
            DialogUtils.showMessageDialog(host, resultState.getResultCode())
            campaignList.setVisibility(View.GONE)
            getInformationLabel().setText(R.string.campaign_list_error)
            getCardLogic().clearPendingResult()
        }

        if (!getAuthLogic().isLoggedIn()) {
            resetLoggedOutView()
            return
        }

        filterCategoryCodes.clear()
        filterCategoryCodes.add(CAMPAIGN_CATEGORY_SELECTED_ALL)
        // The dialog selection starts equal to the applied filter, which is ALL only.
        selectedCategoryCodes = ArrayList(filterCategoryCodes)
        categoryAdapter = null

        showLoggedInView()

        if (getPushLogic().isPushDataPresent()) {
            val pendingPush = getPushLogic().getPushPermissionData()
            // A push campaign is opened only when its id is non-blank and made up entirely of
            // digits.
            if (pendingPush != null && !StringUtils.isBlank(pendingPush.getCampaignId())
                && pendingPush.getCampaignId()!!.all { it.isDigit() }
            ) {
                startCampaignFromPush(pendingPush)
                return
            }
        }

        val pendingFeedUrl = getFeedLogic().getCampaignCode()
        if (pendingFeedUrl != null) {
            getHostActivity().hideProgress()
            launchCampaignFromLink(pendingFeedUrl)
            return
        }

        val pendingPriceUrl = getBalanceLogic().getPendingSsoUrl()
        if (pendingPriceUrl != null) {
            getHostActivity().hideProgress()
            startCampaignFromUrl(pendingPriceUrl)
            return
        }

        logics.getCacheStore().clear()

        // The mission banner appears only for an auth-family result while the campaign screen is
        // current and the mission page is not the point page.
        if (resultState.isAuthFamilyError() && getMainLogic().getCurrentScreen() === AppScreen.CAMPAIGN
            && getMissionLogic().getCurrentPage() !== PageType.POINT_PAGE
        ) {
            MissionPopupController.showBanner(
                host,
                getRakutenApplication(),
                childFragmentManager,
                R.id.mission_banner,
                MISSION_BANNER_PAGE_NAME_PREFIX,
                PageType.CAMPAIGN_LIST
            )
        }

        // The card status task reports back through this fragment, and its handle replaces the
        // previous one.
        logicTaskHandle = getAuthLogic().startCardStatusTask(this)
    }

    /**
     * Handles the password result. Auth errors go to AuthNavigator. For an auth-family result
     * other than AZZ02 it resets retries, refreshes points, and may open point detail, either
     * delayed for a point-detail push or directly when the mission page is the point page. Apart
     * from the auth-error path, it always ends by requesting point service data with this fragment
     * as the listener.
     */
    override fun onPasswordResult(resultState: ServiceErrorResult) {
        val host = getHostActivity()

        if (getAuthLogic().isAuthError(resultState)) {
            AuthNavigator.handleLoginResult(host, getRakutenApplication(), resultState, this)
            return
        }

        if (resultState.isAuthFamilyError() && !resultState.isAZZ02()) {
            getAuthLogic().setRetryCount(0)
            updatePointDisplay()

            if (getPushLogic().isPushDataPresent()) {
                val pendingPush = getPushLogic().getPushPermissionData()
                if (pendingPush != null && pendingPush.hasGoToPage()) {
                    val page = pendingPush.getPushType()
                    if (page == PushMessage.PushType.PUSH_TO_POINT_DETAIL) {
                        openPointDetailDelayed()
                        return
                    }
                }
            }

            if (PageType.POINT_PAGE == getMissionLogic().getCurrentPage()) {
                openScreen(PointDetailSpActivity::class.java)
            }
        }

        getCardLogic().requestPointServiceData(this)
    }

    /**
     * A logged-in user gets a fresh campaign request with the overlay shown; a logged-out user is
     * sent to the login screen.
     */
    override fun onLoginClicked() {
        if (getAuthLogic().isLoggedIn()) {
            getHostActivity().showProgressOverlay(LogicTaskCancelRunnable())
            getInformationLabel().setText(EMPTY_STRING)
            getCardLogic().clearPendingResult()
            logicTaskHandle = getCardLogic().requestPendingResult(this)
        } else {
            openActivity(LoginSpActivity::class.java)
        }
    }

    override fun onAuthFailure() {
        openScreenWithCallback(HomeTabSpActivity::class.java, BaseActivity.TransitionType.FADE)
    }

    /**
     * With no URL pending, login opens normally. Otherwise it opens for result with
     * REQUEST_CODE_FOR_SSO_LOGIN, so onActivityResult can retry the saved URL after a successful
     * login.
     */
    override fun onLoginRequired() {
        if (ssoLoginUrlFormat == EMPTY_STRING) {
            openActivity(LoginSpActivity::class.java)
            return
        }
        this.openActivityForResult(LoginSpActivity::class.java, REQUEST_CODE_FOR_SSO_LOGIN)
    }

    /**
     * Follows the same rule as onLoginRequired, but for the second password screen.
     */
    override fun onAuthSuccess() {
        if (ssoLoginUrlFormat == EMPTY_STRING) {
            openActivity(SecondPasswordSpActivity::class.java)
            return
        }
        this.openActivityForResult(SecondPasswordSpActivity::class.java, REQUEST_CODE_FOR_SSO_LOGIN)
    }

    /**
     * Opens the given URL in BelriFenLinkWebActivity when internalBrowser is true, otherwise
     * through openScreenByName, then clears the pending URL. The in-app open waits 1000 ms when
     * delayedFlag was set by a push, link or stored-URL launch, and 0 ms otherwise.
     */
    override fun onFailure(ssoLoginUrl: String, internalBrowser: Boolean) {
        val ssoLoginUrlTemp = ssoLoginUrl
        if (internalBrowser) {
            var localDelay: Long = 0
            if (this.delayedFlag) {
                localDelay = 1000L
            }
            DelayedTask.scheduleDelayed(localDelay) {
                openFragmentByName(
                    BelriFenLinkWebActivity::class.java,
                    ssoLoginUrlTemp)
            }
        } else {
            openScreenByName(ssoLoginUrlTemp)
        }
        ssoLoginUrlFormat = EMPTY_STRING
    }

    /**
     * Only the four campaign row types open an entry; header and message rows do nothing. The cast
     * requires every item passed here to be a CampaignListItem.
     */
    override fun onResult(item: Any, position: Int) {
        if (!NetworkUtils.isNetworkAvailable(fragmentContext)) {
            DialogUtils.showMessageDialog(getHostActivity(), ResultCode.EZZ01.toString())
            return
        }
        when ((item as CampaignListItem).getItemType()) {
            CampaignListItem.ItemType.CAMPAIGN,
            CampaignListItem.ItemType.ENDED_ENTRIED_CAMPAIGN,
            CampaignListItem.ItemType.FINISHED_ENTRY_CAMPAIGN,
            CampaignListItem.ItemType.NOT_NECESSARY_ENTRY_CAMPAIGN -> onCampaignSelected(item.getCampaignCode())
            else -> { }
        }
    }

    /**
     * After a card change the mission banner is removed and campaigns are requested again for the
     * new card.
     */
    override fun onCardChanged() {
        MissionPopupController.dismissBanner(childFragmentManager)
        loadCampaigns()
    }

    /**
     * Acts only when the campaign text's service has a non-empty title, icon URL and link URL. A
     * navi link is rewritten, wrapped into an auth URL, stored in ssoLoginUrlFormat and run
     * through LoginRequiredAction; any other link opens by name.
     */
    fun onPointServiceClicked() {
        if (getCardLogic().getCampaignText() != null) {
            val service = getCardLogic().getCampaignText().getService()
            if (service != null) {
                val label = service.getTitle()
                if (!label.isNullOrEmpty()) {
                    val image = service.getIconUrl()
                    if (!image.isNullOrEmpty()) {
                        val url = service.getLinkUrl()
                        if (!url.isNullOrEmpty()) {
                            if (service.isNaviLink()) {
                                val modUrl = UrlUtils.rewriteNaviUrl(service.getLinkUrl())
                                ssoLoginUrlFormat = getCoreLogic().buildAuthUrl(modUrl, false, false)
                                LoginRequiredAction.execute(getHostActivity(), getRakutenApplication(), ssoLoginUrlFormat, false, this)
                            } else {
                                openScreenByName(service.getLinkUrl())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the applied filter to ALL, logs the selection to both analytics trackers, and opens
     * the entry without the launch delay.
     */
    fun onCampaignSelected(campaignCode: String) {
        filterCategoryCodes.clear()
        filterCategoryCodes.add(CAMPAIGN_CATEGORY_SELECTED_ALL)

        getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.campaignSelectedItem.getValue(), AnalyticsConstants.AnalyticsCategory.appCampaign)
        logics.getFirebaseAnalyticsTracker().logCampaignSelected(campaignCode)

        delayedFlag = false
        openCampaignEntry(campaignCode)
    }

    /**
     * entryRequired is true when the pending result does not report entry as available (null or
     * false) and the matching list row is not marked isEntryNecessary. The URL from
     * getCampaignEntryUrl goes through buildAuthUrl and then String.format with the code, so it
     * needs one placeholder. The pending result is cleared after being read here.
     */
    private fun openCampaignEntry(campaignCode: String) {
        entryRequired = !(getCardLogic().getPendingResult()?.isEntryAvailable() == true) && !isCampaignEntered(campaignCode)
        getCardLogic().clearPendingResult()
        val format = BelrifenUrlBuilder.getCampaignEntryUrl()
        var url = getCoreLogic().buildAuthUrl(format, entryRequired, false)
        url = String.format(url, campaignCode)

        // The URL is kept so onActivityResult can run LoginRequiredAction again after login or
        // password entry.
        ssoLoginUrlFormat = url
        LoginRequiredAction.execute(getHostActivity(), getRakutenApplication(), ssoLoginUrlFormat, entryRequired, this)
    }

    /**
     * Fills the point service icon and title only for an auth-family result other than AZZ02, and
     * only when title, icon URL and link URL are all non-empty, the same three checks as
     * onPointServiceClicked.
     */
    override fun onCardResult(resultState: ServiceErrorResult?) {
        if (resultState!!.isAuthFamilyError() && !resultState.isAZZ02() && getCardLogic().getCampaignText() != null) {
            val service = getCardLogic().getCampaignText().getService()
            if (service != null) {
                val label = service.getTitle()
                if (!label.isNullOrEmpty()) {
                    val icon = service.getIconUrl()
                    if (!icon.isNullOrEmpty()) {
                        val url = service.getLinkUrl()
                        if (!url.isNullOrEmpty()) {
                            imageLoader.load(service.getIconUrl(), pointServiceImage, null)
                            pointServiceLabel.text = service.getTitle()
                        }
                    }
                }
            }
        }
    }

    /**
     * The host activity gets the first chance to consume the result. A successful SSO login with a
     * URL pending re-runs LoginRequiredAction with the saved entryRequired; every other outcome
     * drops the pending URL.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (getHostActivity().handlePendingResult(requestCode, resultCode)) {
            return
        }
        if (requestCode == REQUEST_CODE_FOR_SSO_LOGIN && resultCode == Activity.RESULT_OK && ssoLoginUrlFormat != EMPTY_STRING) {
            LoginRequiredAction.execute(getHostActivity(), getRakutenApplication(), ssoLoginUrlFormat, entryRequired, this)
            return
        }
        ssoLoginUrlFormat = EMPTY_STRING
    }

    /**
     * The mission banner is dismissed before the base pause so it does not stay on while the tab
     * is away.
     */
    override fun onPause() {
        MissionPopupController.dismissBanner(childFragmentManager)
        super.onPause()
    }

    /**
     * Disables the header buttons, hides the list frame, shows the UnloginFragment and empties the
     * list.
     */
    private fun resetLoggedOutView() {
        setHeaderButtonsEnabled(false)
        getCampaignLoginFrame().visibility = View.GONE
        val unloginFragment = childFragmentManager.findFragmentByTag("UnloginFragment")
        if (unloginFragment != null) {
            childFragmentManager.beginTransaction().show(unloginFragment).commit()
        }
        campaignListItems.clear()
        getOrCreateCampaignListAdapter().notifyDataSetChanged()
    }

    /**
     * Returns early without a view, because the getters below call requireView. The point cell is
     * enabled only when an all-point value exists; otherwise it shows the loading text and stays
     * disabled, so taps on it are not delivered.
     */
    private fun updatePointDisplay() {
        if (view == null) return

        val pointData = getAuthLogic().getPendingPayload()
        if (pointData != null && pointData.getAllPoint() != null) {
            val text = ResourceUtils.getFormattedString(getHostActivity(), R.string.string_campaign_all_point_value, pointData.getAllPoint())
            getPointCellText().text = text
            getPointCell().isEnabled = true
        } else {
            getPointCellText().setText(R.string.string_loading_all_point)
            getPointCell().isEnabled = false
        }
    }

    /**
     * Each dialog has new row views, so this copies selectedCategoryCodes onto the rows laid out
     * at the moment. Checkboxes that change here fire CategoryCheckedChangeListener, which
     * repaints their backgrounds.
     */
    private fun updateCategoryCheckboxes() {
        if (selectedCategoryCodes.isEmpty()) {
            categoryOkButton!!.isEnabled = false
            categoryOkButton!!.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.white))
        }

        val total = categoryLayoutManager!!.getChildCount()
        if (total > 0) {
            var i = 0
            while (true) {
                val holderView = categoryLayoutManager!!.getChildAt(i)!!
                val checkbox = holderView.findViewById<CheckBox>(R.id.campaign_category_checkbox)
                val category = getOrCreateCategoryAdapter().getItem(checkbox.tag.toString().toInt())
                if (category.getType() == CategoryItem.ItemType.CATEGORY) {
                    checkbox.isChecked = selectedCategoryCodes.contains(category.getCode())
                }
                if (category.getType() == CategoryItem.ItemType.SELECT_ALL) {
                    checkbox.isChecked = selectedCategoryCodes.contains(CAMPAIGN_CATEGORY_SELECTED_ALL)
                }
                if (i + 1 >= total) break
                i++
            }
        }
    }

    /**
     * Searches only the rows currently built, which means the visible tab after filtering. It
     * returns the first campaign row with that code's isEntryNecessary value, or false when no row
     * matches.
     */
    private fun isCampaignEntered(campaignCode: String): Boolean {
        val matches = campaignListItems
            .filter { it.getItemType() == CampaignListItem.ItemType.CAMPAIGN || it.getItemType() == CampaignListItem.ItemType.ENDED_ENTRIED_CAMPAIGN || it.getItemType() == CampaignListItem.ItemType.FINISHED_ENTRY_CAMPAIGN || it.getItemType() == CampaignListItem.ItemType.NOT_NECESSARY_ENTRY_CAMPAIGN }
            .find { it.getCampaignCode() == campaignCode }
        return matches?.isEntryNecessary() ?: false
    }

    /**
     * Marks the feed link as consumed through prepareDeepLink and sets delayedFlag so the in-app
     * open in onFailure waits 1000 ms.
     */
    private fun launchCampaignFromLink(campaignCode: String) {
        getFeedLogic().prepareDeepLink()
        this.delayedFlag = true
        openCampaignEntry(campaignCode)
    }

    /**
     * Clears the stored URL before opening so it is not launched again on the next card load.
     */
    private fun startCampaignFromUrl(campaignCode: String) {
        getBalanceLogic().clearPendingSsoUrl()
        this.delayedFlag = true
        openCampaignEntry(campaignCode)
    }

    /**
     * Clears the push marker first so a later onCardLoaded does not reopen the same campaign; the
     * id was already checked as non-blank digits.
     */
    private fun startCampaignFromPush(pushData: PushMessage) {
        getPushLogic().clearPushDataPresence()
        this.delayedFlag = true
        val campaignId = pushData.getCampaignId()
        openCampaignEntry(campaignId!!)
    }

    /**
     * Clears the push marker, then opens point detail after 1000 ms.
     */
    private fun openPointDetailDelayed() {
        getPushLogic().clearPushDataPresence()
        DelayedTask.scheduleDelayed(1000L) {
            getHostActivity().pushActivity(PointDetailSpActivity::class.java)
        }
    }

    /**
     * Runs on the Timer thread and only posts to the handler, so the pager is moved on the
     * handler's thread. It advances one page and wraps from the last to the first: with 5 pages,
     * page 4 goes to 0 and page 2 goes to 3.
     */
    inner class PickupBannerTimerTask(var handler: Handler) : TimerTask() {
        override fun run() {
            handler.post {
                getPickupViewPager().setCurrentItem(
                    if (getPickupViewPager().getCurrentItem() == getOrCreatePickupPagerAdapter().getCount() - 1)
                        0 else getPickupViewPager().getCurrentItem() + 1
                )
            }
        }
    }

    /**
     * Passed to showProgressOverlay; when run, it cancels whichever logic task is current at that
     * moment.
     */
    private inner class LogicTaskCancelRunnable : Runnable {
        override fun run() {
            if (logicTaskHandle != null) {
                logicTaskHandle!!.cancel()
            }
        }
    }

    /**
     * Nested rather than inner, so it reaches the fragment through the reference it is given. The
     * checkbox tag must hold the row's adapter position as an Int string.
     */
    class CategoryCheckedChangeListener (private val fragment: CampaignHomeFragment) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(
            compoundButton: CompoundButton?,
            isChecked: Boolean
        ) {
            // The checkbox's parent must be a RelativeLayout; its background shows the checked
            // state.
            val layout = (compoundButton as CompoundButton).parent as RelativeLayout
            if (isChecked) {
                layout.background = ContextCompat.getDrawable(fragment.getHostActivity(), R.drawable.campaign_category_list_item_cell_selected)
            } else {
                layout.background = ContextCompat.getDrawable(fragment.getHostActivity(), R.drawable.campaign_category_list_item_cell)
            }
            val category = fragment.getOrCreateCategoryAdapter().getItem(compoundButton.getTag().toString().toInt())
            if (category.getType() == CategoryItem.ItemType.SELECT_ALL) {
                fragment.selectAllCategories(isChecked)
            } else {
                fragment.updateSelectedCategory(category.getCode(), isChecked)
            }
        }
    }

    companion object {
        private const val MISSION_BANNER_PAGE_NAME_PREFIX = "campaign"
        private const val TAB_RUNNING_CAMPAIGNS = "running"
        private const val TAB_ENDED_CAMPAIGNS = "ended"
        /**
         * Sentinel for "All" stored in the same lists as numeric category codes;
         * updateCategoryLabel checks for it before parsing codes as Int.
         */
        private const val CAMPAIGN_CATEGORY_SELECTED_ALL = "ALL"
        /**
         * With PICKUP_CAMPAIGN_BANNER_WIDTH it sets the pager height ratio used in
         * getPickupViewPager.
         */
        private const val PICKUP_CAMPAIGN_BANNER_HEIGHT = 300
        private const val PICKUP_CAMPAIGN_BANNER_WIDTH = 700
        /**
         * Auto-advance delay and period, in milliseconds.
         */
        private const val CAROUSEL_BANNER_TIMER_INTERVAL = 3000
        private const val EMPTY_STRING = ""
        /**
         * Request code for the login and second password screens when an SSO URL is pending;
         * onActivityResult matches on it.
         */
        private const val REQUEST_CODE_FOR_SSO_LOGIN = 3
    }

    /**
     * Computed in openCampaignEntry and passed to LoginRequiredAction, both there and when
     * onActivityResult resumes after login.
     */
    private var entryRequired = false
    /**
     * Set by the push, link and stored-URL launches and cleared by onCampaignSelected; onFailure
     * waits 1000 ms while it is set.
     */
    private var delayedFlag = false
}
