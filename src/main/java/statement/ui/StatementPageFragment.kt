/*
 * Shows one month's statement as a page inside a parent StatementFragment, using the
 * "year_month_position" argument to pick its month from the nav-graph-scoped StatementViewModel.
 * That shared model caches each month's data. loadData copies a cached month into this page's own
 * StatementPageViewModel, whose LiveData then fills the adapters, the banners, the parent's header
 * icon and the activity's top nav panel. The lifecycle order matters: onCreateView inflates and
 * grabs the parent binding, onViewCreated resolves the month and then sets up the adapters before
 * registering observers, and onResume chooses between fetching, loading or refreshing. Before
 * navigating elsewhere, click handlers write page state onto fields of the shared
 * StatementViewModel.
 */
package statement.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import ui.binding.loadImageWithOptions
import ui.binding.setLocalizedText
import app.databinding.FragmentStatementBinding
import app.databinding.StatementPageContentBinding
import app.datetime.DateTime
import app.revolving2.RevolvingReappealScheduler
import app.screen.Screen
import app.statement.model.AdditionalAvailableAmountModel
import app.statement.model.AdditionalPointInfoModel
import app.statement.model.StatementBannerState
import app.statement.model.StatementTopPanelData
import app.util.ApiUtils
import app.util.ItemClickListener
import app.util.Logger
import app.util.TextFormatter
import cashing.reappeal.CashingReappealManager
import androidcontext.getMainActivity
import androidcontext.isDarkTheme
import androidcontext.loadImage
import androidcontext.openLink
import selectcard.SelectCardFragment2
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementNoticeData
import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.custom.StatementPageContainer
import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.ui.StatementFragment
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementPageViewModel
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import statement2.StatementResultType
import statement2.StatementTracker
import statements.AdditionalInfoAdapter
import statements.PaymentServiceAdapter
import statements.StatementDetailAdapter

class StatementPageFragment : HiltStatementFragmentAlt() {

    companion object {
        /**
         * simpleName is nullable, and Kotlin's toString on null yields the text "null", so the tag
         * is never null.
         */
        private val LOG_TAG = StatementPageFragment::class.simpleName.toString()

        /**
         * Create new instance.
         *
         * @param argument Bundle
         */
        fun newInstance(argument: Bundle): StatementPageFragment {
            val fragment = StatementPageFragment()
            // onViewCreated reads an Int under "year_month_position" from this bundle.
            // Bundle.getInt returns 0 for a missing key, so a bundle without it selects the month
            // at position 0.
            fragment.arguments = argument
            return fragment
        }
    }

    /**
     * Kept across view recreation, because onCreateView inflates only when this is not yet
     * initialized.
     */
    private lateinit var binding: StatementPageContentBinding
    /**
     * The enclosing StatementFragment's binding, assigned in every onCreateView;
     * checkShowingBannerZero draws the zero banner on its headerIcon.
     */
    private lateinit var bindingParentFragment: FragmentStatementBinding

    @Inject
    lateinit var statementTrackingService: StatementTracker

    private lateinit var statementDetailListAdapter: StatementDetailAdapter
    private lateinit var melreNiaServiceListAdapter: PaymentServiceAdapter
    private lateinit var additionalPanelAdapter: AdditionalInfoAdapter
    /**
     * Stays null when the fragment has no arguments; needsReload then returns false, and loadData
     * is asked about a null month.
     */
    private var yearMonthModel: DateTime? = null
    private var yearMonthPosition: Int? = null

    @Inject
    lateinit var cashReAppealHelper: CashingReappealManager

    @Inject
    lateinit var reAppealHelper: RevolvingReappealScheduler

    /**
     * Scoped to the statements_graph navigation graph, so every page and the parent share one
     * instance. The page model is per fragment, and the shared model lives as long as the
     * activity.
     */
    private val statementViewModel: StatementViewModel by hiltNavGraphViewModels(R.id.statements_graph)
    private val statementPageViewModel: StatementPageViewModel by viewModels()
    /**
     * Renames the generated getter so that it does not clash on the JVM with the
     * getSharedViewModel() override below.
     */
    @get:JvmName("activitySharedViewModel")
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun getAuthViewModel(): StatementPageViewModel = statementPageViewModel

    override fun getSharedViewModel(): SharedViewModel = sharedViewModel

    /**
     * Because && binds tighter than ||, the panel hides when the data is null, when both targetUrl
     * and actionKey are empty, or when the message is empty. For example, a message with only an
     * actionKey still shows. The two spacers are always set to the opposite visibility of the
     * panel.
     */
    private fun bindNotice(noticeData: StatementNoticeData?, activity: MainActivity) {
        val topPanel = activity.binding.includedNavBar
        if (noticeData == null || noticeData.targetUrl.isNullOrEmpty() && noticeData.actionKey.isNullOrEmpty()
            || noticeData.message.isNullOrEmpty()
        ) {
            topPanel.rootLayout.visibility = View.GONE
            topPanel.bottomSpacer.visibility = View.VISIBLE
            topPanel.spacer.visibility = View.VISIBLE
        } else {
            topPanel.rootLayout.visibility = View.VISIBLE
            topPanel.bottomSpacer.visibility = View.GONE
            topPanel.spacer.visibility = View.GONE
            // The parsed HTML is converted to a String, so only its text reaches statusText.
            topPanel.statusText.text = TextFormatter.parseHtml(noticeData.message).toString()
            setNoticeClick(topPanel.rootLayout, activity, noticeData)
        }
    }

    /**
     * Writes into the activity's shared nav bar, not into this page's binding. A null summary
     * formats a null amount, clears the details, skips the card block and hides the notice through
     * bindNotice.
     */
    private fun bindStatementInfo(summary: StatementTopPanelData?) {
        val activity = getMainActivity()
        // The !! throws if the fragment is not attached to a MainActivity.
        val topPanel = activity!!.binding.includedNavBar
        topPanel.amountText.text = TextFormatter.formatYen(summary?.amount)
        topPanel.detailsText.text = summary?.detailText
        val cardData = summary?.cardData
        cardData?.let {
            // The subtitle becomes null when cardDigit is null; otherwise the digits go into the
            // asterisk format string.
            topPanel.subtitleText.text = cardData.cardDigit?.let {
                String.format(
                    activity.getString(R.string.statementTopPanelDigitAsteriskFormat), it
                )
            }
            topPanel.chevronIcon.loadImage(it.cardIconUrl, true)
            // Cards that pass isNotStopSelling show a fully opaque icon with the extra icon
            // hidden. Other cards are dimmed to 25% alpha and show the extra icon.
            if (ApiUtils.isNotStopSelling(it.allRoundServiceFlag)) {
                topPanel.chevronIcon.alpha = 1.0f
                topPanel.icon.visibility = View.GONE
            } else {
                topPanel.chevronIcon.alpha = 0.25f
                topPanel.icon.visibility = View.VISIBLE
            }
        }
        // Replaced on every bind, so the handler always holds the latest activity.
        topPanel.layer.setOnClickListener {
            showHelpDialog(activity, it)
        }
        bindNotice(summary?.notice, activity)
    }

    private fun showHelpDialog(activity: MainActivity, view: View) {
        val statementFragment = SelectCardFragment2()
        statementFragment.showOnce(activity.supportFragmentManager)
    }

    /**
     * Returns true when the jalroToLayout view is visible or the shared model has no data for this
     * month. Without a month it returns false, which sends loadOrRefresh to the local paths.
     */
    private fun needsReload(): Boolean {
        if (yearMonthModel == null) {
            return false
        }
        return binding.jalroToLayout.visibility == View.VISIBLE || !statementViewModel.hasMonthData(
            yearMonthModel
        )
    }

    /**
     * Copies the page's selected month into the shared model, rebinds the top panel only when a
     * summary exists, then asks the parent to restore its scroll using this page's position and
     * current container height.
     */
    private fun refreshViews() {
        statementViewModel.selectedMonth = statementPageViewModel.selectedMonth
        val summary = statementPageViewModel.summaryState().value?.selectedAction
        summary?.let { bindStatementInfo(it) }
        // The cast throws if this page is hosted by anything other than StatementFragment.
        val containerFragment = parentFragment as StatementFragment
        containerFragment.restoreScrollPosition(
            yearMonthPosition,
            binding.statementPageContainer.height
        )
    }

    /**
     * Drives the image on the parent's header, not on this page. bringToFront keeps it drawn above
     * its siblings while visible.
     */
    private fun checkShowingBannerZero(bannerData: StatementBannerState) {
        val imageView = bindingParentFragment.headerIcon
        if (bannerData.isZeroBannerVisible) {
            val zeroBanner = bannerData.zeroBanner
            imageView.loadImageWithOptions(zeroBanner?.imageUrl)
            imageView.visibility = View.VISIBLE
            imageView.bringToFront()
            imageView.setOnClickListener {
                onZeroBannerClick(bannerData, it)
            }
        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Does nothing when zeroBanner is null or the fragment has no MainActivity.
     */
    private fun onZeroBannerClick(bannerData: StatementBannerState, view: View) {
        val banner = bannerData.zeroBanner
        banner?.let {
            val activity = getMainActivity()
            activity?.openInternalBrowser(
                banner.targetUrl,
                banner.openInternalBrowserFlag,
                banner.ssoLoginFlag
            )
        }
    }

    /**
     * Acts only when the shared model already holds this month. Otherwise nothing happens here,
     * and the statementResult observer calls this again once a successful result for the month
     * arrives.
     */
    private fun loadData() {
        val model = statementViewModel
        if (model.hasMonthData(yearMonthModel)) {
            Logger.logDebugWithTag(LOG_TAG, "getLoadedData ${yearMonthModel?.yearMonthString()}")
            val statementData = model.getStatementData(yearMonthModel)
            val bannerData = model.getBanner(yearMonthModel)
            val searchData = model.getSearchData(yearMonthModel)
            statementPageViewModel.loadStatement(
                yearMonthModel,
                searchData,
                statementData,
                bannerData,
                model.utilizableLimit,
                model.isLastMonth(yearMonthModel)
            )
        }
    }

    /**
     * The clicked view's tag must be an Int holding a PanelType ordinal; a non-Int tag throws on
     * the cast. A tag that matches no listed type is ignored.
     */
    private fun setupAdditionalPanel() {
        val context = requireContext()
        additionalPanelAdapter = AdditionalInfoAdapter(context)
        additionalPanelAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val item = additionalPanelAdapter.items[position]
                val type = view.tag as Int
                if (type == AdditionalInfoAdapter.PanelType.AVAILABLE_AMOUNT_INFO_PANEL.ordinal) {
                    val availableAmountModel = item as AdditionalAvailableAmountModel
                    statementTrackingService.trackCreditLimitClick()
                    val activity = getMainActivity()
                    activity?.let {
                        // The URL carries ##...## placeholders that are passed to openLink
                        // unchanged. The literal "0" and "1" sit in the positions where other
                        // calls pass openInternalBrowserFlag and ssoLoginFlag.
                        it.openLink(
                            null,
                            "https://www.card-service.example/members/credit-limit/availability/index.xhtml?cardhash=##CARDID##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##&scid=wi_app_statement_creditlimitavailability",
                            "0",
                            "1"
                        )
                    }
                } else if (type == AdditionalInfoAdapter.PanelType.BANK_INFO_PANEL.ordinal) {
                    statementTrackingService.trackBankClick()
                    // bankInfo is awaited inside a coroutine on the fragment's lifecycleScope. A
                    // null result opens nothing; otherwise the info is sent as JSON under
                    // "bundle_data".
                    lifecycleScope.launch {
                        val bankInfo = statementPageViewModel.bankInfo()
                        bankInfo?.let {
                            val bundle = Bundle()
                            bundle.putString("bundle_data", ApiUtils.toJson(it))
                            val activity = getMainActivity()
                            activity?.openScreenWithBundle(Screen.BankInfoModalScreen().flag, bundle)
                        }
                    }
                } else if (type == AdditionalInfoAdapter.PanelType.POINT_INFO_PANEL.ordinal) {
                    statementTrackingService.trackPointClick()
                    val pointInfoModel = item as AdditionalPointInfoModel
                    val activity = getMainActivity()
                    activity?.showScreen(Screen.PointInformationScreen().flag)
                }
            }
        })

        val recyclerView = binding.statementRecyclerView
        recyclerView.adapter = additionalPanelAdapter
    }

    /**
     * The container is given this page's position so that its size changes can be reported with
     * it. The parent then restores scroll for that position and height. onDestroyView clears this
     * listener.
     */
    private fun setupPageContainer() {
        binding.statementPageContainer.setPagePosition(yearMonthPosition)
        binding.statementPageContainer.setOnPageSizeChangeListener(object :
            StatementPageContainer.OnPageSizeChangeListener {
            override fun onPageSizeChanged(position: Int?, height: Int) {
                val containerFragment = parentFragment as StatementFragment
                containerFragment.restoreScrollPosition(position, height)
            }
        })
    }

    /**
     * Every item opens its link, with missing browser and SSO flags defaulting to "0". Items
     * without an actionKey also record the statement and payment-service screen flags on the
     * shared model.
     */
    private fun setupPaymentList() {
        melreNiaServiceListAdapter = PaymentServiceAdapter()
        melreNiaServiceListAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val data = melreNiaServiceListAdapter.items[position]
                val service = data as StatementPaymentServiceData
                val activity = getMainActivity()
                activity?.openLink(
                    service.actionKey,
                    service.targetUrl,
                    service.openInternalBrowserFlag ?: "0",
                    service.ssoLoginFlag ?: "0"
                )
                if (service.actionKey.isNullOrEmpty()) {
                    // serviceName!! throws when the name is null in this branch. Only an item
                    // whose name equals the point-title string also saves flag "1".
                    if (service.serviceName!!.equals(getString(R.string.statementPageFragmentServiceNamePointTitle))) {
                        sharedViewModel.saveScreenFlag("1")
                    }
                    sharedViewModel.addScreenFlags(
                        Screen.StatementScreen().flag,
                        Screen.PaymentServiceScreen().flag
                    )
                }
                statementTrackingService.trackPaymentMenuClick(service.actionKey, false)
            }
        })

        val recyclerView = binding.statementListRecyclerView
        recyclerView.adapter = melreNiaServiceListAdapter
    }

    /**
     * An item click stores the page's filter and personal state on the shared model and the index
     * on the page model, all before the detailed screen is shown.
     */
    private fun setupDetailList() {
        binding.statementPickupLayout.setOnClickListener {
            onReloadClick(it)
        }
        binding.statementOptionLayout.setOnClickListener {
            onCreditLimitClick(it)
        }
        binding.statementPickupContainer.setOnClickListener {
            onPointInfoClick(it)
        }
        statementDetailListAdapter = StatementDetailAdapter()
        statementDetailListAdapter.setClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                statementTrackingService.trackDetailClick()
                statementViewModel.monthlyDetailListModel = statementPageViewModel.activeFilterState()
                statementViewModel.paymentServiceIndividual = statementPageViewModel.getPersonalState()
                statementPageViewModel.setSelectedIndex(position)
                val activity = getMainActivity()
                activity?.showScreen(Screen.StatementDetailedScreen().flag)
            }
        })
        val recyclerView = binding.statementSecondRecyclerView
        recyclerView.adapter = statementDetailListAdapter
    }

    /**
     * Shows progress and starts a save; the saveCompleted observer hides the progress again.
     */
    private fun onReloadClick(view: View?) {
        requestReload()
    }

    /**
     * Despite its name, this records a sort click and shows StatementFragment3 in the child
     * fragment manager.
     */
    private fun onCreditLimitClick(view: View) {
        statementTrackingService.trackSortClick()
        val statementFragment = StatementFragment3()
        statementFragment.showOnce(childFragmentManager)
    }

    /**
     * Despite its name, this records a search click and shows StatementPageFragment2 in the child
     * fragment manager.
     */
    private fun onPointInfoClick(view: View) {
        statementTrackingService.trackSearchClick()
        val statementFragment = StatementPageFragment2()
        statementFragment.showOnce(childFragmentManager)
    }

    private fun setupClickListeners() {
        binding.statementDateText.setOnClickListener {
            onNavigateClick(it)
        }
    }

    private fun onNavigateClick(view: View) {
        statementTrackingService.trackJalroToClick()
        // The analytics state is copied onto the shared model before the screen is shown.
        statementViewModel.statementDetails = statementPageViewModel.analyticsState()
        val activity = getMainActivity()
        activity?.showScreen(Screen.JalroToScreen().flag)
    }

    /**
     * Must run before observeViewModel, because the observers write into these lateinit adapters
     * and would throw if the adapters were unset.
     */
    private fun setupViews() {
        setupPageContainer()
        setupPaymentList()
        setupDetailList()
        setupAdditionalPanel()
        setupClickListeners()
    }

    private fun observeViewModel() {
        // Only true is handled: it marks the page not ready and loading. A false emission changes
        // nothing here.
        statementViewModel.loading.observe(viewLifecycleOwner) { refreshing: Boolean ->
            if (refreshing) {
                statementPageViewModel.setPageReady(false)
                statementPageViewModel.setLoading(true)
            }
        }
        statementViewModel.statementResult.observe(viewLifecycleOwner) {
            // Results for other months are ignored, and so are results arriving once the page is
            // ready. Each page therefore reacts only to its own month's first result after a load.
            if (it?.month == yearMonthModel && !statementPageViewModel.pageReady()) {
                Logger.logDebugWithTag(LOG_TAG, "loadedYearMonthModel trigger ${yearMonthModel?.yearMonthString()}")
                if (it?.resultType != StatementResultType.SUCCESSFUL) {
                    statementPageViewModel.setLoading(false)
                    statementPageViewModel.setFilterLoading(true)
                    // The error text becomes null when the result type has no resourceId.
                    binding.textView5.text = it?.resultType?.resourceId?.let { it1 ->
                        getString(it1)
                    }
                } else {
                    statementPageViewModel.setFilterLoading(false)
                    loadData()
                }
            }
        }

        // Every emission rebinds all three banner click handlers, and each handler captures the
        // state emitted at that moment.
        statementPageViewModel.previewBanner().observe(viewLifecycleOwner) {
            binding.statementBanner.setOnBannerClick {
                it?.dunningLetter?.let { banner ->
                    statementTrackingService.trackDunningLetterClick()
                    val activity = getMainActivity()
                    activity?.openInternalBrowser(
                        banner.targetUrl, banner.openInternalBrowserFlag, banner.ssoLoginFlag
                    )
                }
            }
            // When the state or topBanner is null, both checks see null and count as empty, so the
            // view is GONE. It is visible if either field has text.
            binding.imageView10.visibility =
                if (it?.topBanner?.targetUrl.isNullOrEmpty() && it?.topBanner?.actionKey.isNullOrEmpty()) View.GONE
                else View.VISIBLE
            binding.statementOptionContainer.setOnClickListener { v ->
                statementTrackingService.trackUpperBannerClick()
                it?.topBanner?.let { b ->
                    val activity = getMainActivity()
                    activity?.openLink(
                        b.actionKey,
                        b.targetUrl,
                        b.openInternalBrowserFlag ?: "0",
                        b.ssoLoginFlag ?: "0"
                    )
                }
            }
            binding.statementContainer.setOnClickListener { v ->
                statementTrackingService.trackLowerBannerClick()
                it?.bottomBanner?.let { b ->
                    val activity = getMainActivity()
                    activity?.openInternalBrowser(
                        b.targetUrl, b.openInternalBrowserFlag, b.ssoLoginFlag
                    )
                }
            }
            // A null emission leaves the header icon as it was.
            it?.let { checkShowingBannerZero(it) }
        }

        // A null summary clears the top panel. For a non-null summary, only the page whose month
        // the shared model reports as selected rebinds the activity panel and scroll. The lists,
        // titles and notice are updated on every page.
        statementPageViewModel.summaryState().observe(viewLifecycleOwner) {
            if (it == null) {
                bindStatementInfo(null)
            } else {
                if (statementViewModel.isSelectedMonth(yearMonthModel)) {
                    refreshViews()
                }
                setLocalizedText(binding.textView1, it.secondTitle)
                it.detailList?.let { list -> melreNiaServiceListAdapter.items = list as List<StatementPaymentServiceData> }
                // Unlike detailList, items is not null-checked here, and both casts are unchecked.
                additionalPanelAdapter.items = it.items as MutableList<AdditionalInfoAdapter.PanelItem>
                additionalPanelAdapter.setGraphEnabled(statementViewModel.isUtilizableLimitPanelVisible)
                // Reset to false after every non-null summary.
                statementViewModel.isDataLoaded = false
                binding.statementListIcon.visibility =
                    if (it.notice?.targetUrl.isNullOrEmpty() && it.notice?.actionKey.isNullOrEmpty()) View.GONE
                    else View.VISIBLE
                // The listener is set only when a notice exists, so a summary without a notice
                // leaves any earlier listener in place.
                it.notice?.let { info ->
                    binding.statementListLayout.setOnClickListener { b ->
                        val activity = getMainActivity()
                        activity?.openLink(
                            info.actionKey,
                            info.targetUrl,
                            info.openInternalBrowserFlag ?: "0",
                            info.ssoLoginFlag ?: "0"
                        )
                        statementTrackingService.trackPaymentTopClick()
                    }
                }
            }
        }

        statementPageViewModel.filterState().observe(viewLifecycleOwner) {
            it?.let {
                it.statementDetailList?.let { list -> statementDetailListAdapter.setItems(list) }
            }
        }

        // The emitted value is not read; any change asks the page model to re-sort if needed.
        statementViewModel.sortTypeState.observe(viewLifecycleOwner) {
            statementPageViewModel.refreshSortIfNeeded()
        }

        statementViewModel.scrollEvent.observe(viewLifecycleOwner) {
            (it.data as Boolean?)?.let {
                statementPageViewModel.selectAllCardFilters()
            }
        }

        // Fired by notifyRouteReset in onResume; it reapplies the zero banner from the current
        // preview-banner value, if any.
        statementPageViewModel.routeResetEvent().observe(viewLifecycleOwner) {
            (it.data as Boolean?)?.let {
                statementPageViewModel.previewBanner().value?.let {
                    checkShowingBannerZero(it)
                }
            }
        }

        statementPageViewModel.saveCompleted().observe(viewLifecycleOwner) {
            (it.data as Boolean?)?.let { result ->
                val activity = getMainActivity()
                activity?.setProgressVisible(false)
                // A false result only hides the progress, leaving isSaveEnabled unchanged.
                if (result) {
                    statementViewModel.isSaveEnabled = true
                }
            }
        }
    }

    private fun requestReload() {
        val activity = getMainActivity()
        activity?.setProgressVisible(true)
        statementPageViewModel.saveStatementStatus()
        // The click is tracked only when the shared model has a current month key.
        statementViewModel.currentMonthKey()?.let {
            statementTrackingService.trackHouseholdImportWithMonthClick(it)
        }
    }

    /**
     * Takes one of three paths. If needsReload is true, the page shows loading and the shared
     * model changes month, with data arriving later through statementResult. If the month is
     * cached but the page is not ready, loadData fills it. Otherwise the summary is re-emitted.
     */
    private fun loadOrRefresh() {
        if (needsReload()) {
            statementPageViewModel.setLoading(true)
            statementViewModel.onMonthChanged(yearMonthModel)
        } else {
            if (!statementPageViewModel.pageReady()) {
                loadData()
            } else {
                statementPageViewModel.refreshSummaryState()
            }
        }
    }

    /**
     * Replaces any earlier listener, so repeated binds keep one handler with the latest notice.
     */
    private fun setNoticeClick(view: View, activity: MainActivity, noticeData: StatementNoticeData) {
        view.setOnClickListener { onNoticeClick(activity, noticeData, it) }
    }

    private fun onNoticeClick(
        activity: MainActivity,
        noticeData: StatementNoticeData,
        view: View
    ) {
        activity.openLink(
            noticeData.actionKey,
            noticeData.targetUrl,
            noticeData.openInternalBrowserFlag ?: "0",
            noticeData.ssoLoginFlag ?: "0"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        if (!::binding.isInitialized) {
            binding = StatementPageContentBinding.inflate(inflater, container, false)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setStatementPageViewModel(statementPageViewModel)
        binding.setSharedViewModel(sharedViewModel)
        // requireParentFragment throws when there is no parent, and the cast throws for a parent
        // other than StatementFragment.
        bindingParentFragment = (requireParentFragment() as StatementFragment).binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the container no longer calls back into this fragment and its parent once the
        // view is gone.
        binding.statementPageContainer.setOnPageSizeChangeListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Logger.logDebugWithTag(LOG_TAG, yearMonthModel.toString())
        // Loading or refreshing runs before the route reset and refreshViews, so both see the
        // state this call sets.
        loadOrRefresh()
        statementPageViewModel.notifyRouteReset()
        refreshViews()
        // A flag of "1" makes the shared model reload all statements in addition to this page's
        // own refresh.
        if (sharedViewModel.getLatestCardInfoAcquisitionFlag().equals("1")) {
            statementViewModel.reloadStatements()
        }
        yearMonthModel?.yearMonthString()?.let { statementTrackingService.trackStatementMonthScreen(it) }
        // Both timers receive the current login state and the screen type from getScreenType.
        cashReAppealHelper.startReappealTimer(sharedViewModel.isLoginSuccess(), getScreenType())
        reAppealHelper.scheduleReappeal(sharedViewModel.isLoginSuccess(), getScreenType())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val isDark = context.isDarkTheme()
        // Only light theme sets the container background to the shared theme colour; dark theme
        // keeps the layout default.
        if (!isDark) {
            binding.statementContainer
                .setBackgroundColor(sharedViewModel.getThemeColor(requireContext()))
        }
        val arguments = arguments
        if (arguments != null) {
            // The month is resolved here, so every call that relies on yearMonthModel must come
            // after this point.
            val position = arguments.getInt("year_month_position")
            yearMonthPosition = position
            yearMonthModel = statementViewModel.getMonthAt(position)
            Logger.logDebugWithTag(LOG_TAG, "Page Created ${yearMonthModel?.yearMonthString()}")
        }
        setupViews()
        observeViewModel()
    }

    /**
     * Runs after onViewCreated, and it picks the loading animation that matches the current theme
     * each time the view state is restored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val context = requireContext()
        val isDark = context.isDarkTheme()
        if (isDark) {
            binding.statementLottieView.setAnimation(R.raw.loading_statement_month_change_dark)
        } else {
            binding.statementLottieView.setAnimation(R.raw.loading_statement_month_change_light)
        }
    }

    /**
     * Used as the screen type when starting both reappeal timers in onResume.
     */
    override fun getScreenType(): Int = Screen.StatementScreen().flag
}
