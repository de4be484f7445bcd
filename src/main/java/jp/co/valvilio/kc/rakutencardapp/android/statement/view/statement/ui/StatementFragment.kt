/*
 * Shows monthly statements as a horizontally paged ViewPager2 kept in step with a centred
 * year-month selector list, inside a vertical scroll view with pull-to-refresh. Statement lists
 * flow from StatementViewModel LiveData into both adapters; the first delivery picks the starting
 * month (possibly from a pending push message), and later page changes write the month index back
 * to the view model. Scrolling the current page past its state area or its payment support list
 * toggles a top panel in the main activity and a floating button, each debounced through a 150 ms
 * coroutine that only animates while resumed. onCreateView must run setupViews before the
 * observers, because the observers use the lateinit adapters.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.ui

import adapter.StatementPagerAdapter
import statements.StatementYearMonthAdapter
import android.animation.Animator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.resultdialog.DialogState
import statement.ui.HiltStatementFragment
import statement.ui.StatementFragment2
import app.datetime.DateTime
import app.screen.Screen
import app.databinding.FragmentStatementBinding
import androidcontext.getMainActivity
import androidcontext.isDarkTheme
import app.util.ItemClickListener
import app.util.Logger
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BaseBottomSheetDialogFragment
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.CenterItemRecycleView
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.custom.StatementScrollView
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementViewModel
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.quickaccess.LoadState
import push.message.PushMessage
import model.MonthlyStatementList
import statement2.StatementTracker

class StatementFragment : HiltStatementFragment() {
    /**
     * Scoped to the statements_graph navigation graph, so other destinations in that graph share
     * this instance and it outlives this fragment's view.
     */
    private val statementViewModel: StatementViewModel by hiltNavGraphViewModels(R.id.statements_graph)

    /**
     * Renames the JVM getter of this delegated property so it does not clash with the
     * getSharedViewModel override below.
     */
    @get:JvmName("activitySharedViewModel")
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * lateinit: it must be assigned before onResume, animateTopPanel or any click handler runs, or
     * access throws.
     */
    lateinit var statementTrackingService: StatementTracker

    lateinit var binding: FragmentStatementBinding
    private lateinit var yearMonthListAdapter: StatementYearMonthAdapter
    private lateinit var pagerAdapter: StatementPagerAdapter
    /**
     * Set once so the panel is moved off-screen only on the first animated call; later calls
     * animate from wherever the panel currently sits.
     */
    private var translationInitialized = false

    /**
     * Stays false until the first statement list arrives, so page selections made while the pager
     * is first filled are not written to the view model; a card change resets it so the next list
     * picks the month again.
     */
    private var statementsLoaded = false
    /**
     * Wanted visibility of the top panel and the button, kept apart from the actual view state so
     * hide listeners and onResume can check or replay the latest wish.
     */
    private var topPanelShown = false
    private var melreNiaShown = false
    /**
     * Last debounce job per element; the next change waits for it before scheduling its own.
     */
    private var topPanelJob: Job? = null
    private var melreNiaJob: Job? = null

    /**
     * Shared by pull-to-refresh, onAuthResponse and onResume: raises the shared visibility flag,
     * refetches card info and reloads the statements, passing whether the spinner was
     * user-triggered.
     */
    private fun refreshStatements(isPullToRefresh: Boolean) {
        sharedViewModel.visibilityFlag.postValue(true)
        sharedViewModel.fetchCardInfo()
        statementViewModel.reloadStatements(isPullToRefresh)
    }

    private fun requestStatementLoad() {
        // Called once per view creation from onCreateView.
        statementViewModel.loadIfEmpty()
    }

    override fun getScreenType(): Int = Screen.Statement().screen

    override fun getSharedViewModel(): SharedViewModel = sharedViewModel

    override fun getAuthViewModel(): StatementViewModel = statementViewModel

    override fun getBannerView(): BannerView = binding.bannerView

    override fun getBannerImageView(): ImageView = binding.scrollToTopIcon

    /**
     * After any auth response the statements reload in non-pull mode; the two known keys also show
     * the top panel and fetch their own data, and other keys do nothing more.
     */
    override fun onAuthResponse(authResponseKey: String) {
        super.onAuthResponse(authResponseKey)
        refreshStatements(false)
        when (authResponseKey) {
            "auth_by_auto_revolving_click" -> {
                getMainActivity()?.setTopPanelVisible(true)
                sharedViewModel.fetchMiteVan()
            }

            "authentication_request_by_net_cashing" -> {
                getMainActivity()?.setTopPanelVisible(true)
                sharedViewModel.fetchBelnoNorState()
            }
        }
    }

    override fun handleAuthResult(dialogState: DialogState?) {
        super.handleAuthResult(dialogState)
        // The spinner stops for every result; a null dialog state just skips the view-model
        // handling.
        binding.swipeRefreshLayout.isRefreshing = false
        dialogState?.let { statementViewModel.handleDialogState(it) }
    }

    /**
     * Fades the floating card view over 300 ms. Showing sets it VISIBLE first and clears the
     * listener, so a hide listener left on the shared ViewPropertyAnimator cannot later set it
     * GONE. Hiding sets GONE only when alpha really reached 0 and melreNiaShown is still false, so
     * a show requested mid-fade keeps the view.
     */
    private fun animateMelreNiaButton(show: Boolean) {
        val cardView = binding.cardView
        val animation = if (show) {
            cardView.animation?.cancel()
            cardView.visibility = View.VISIBLE
            cardView.animate()
                .alpha(1.0f)
                .setDuration(300)
                .setListener(null)
        } else {
            cardView.animation?.cancel()
            cardView.animate()
                .alpha(0.0f)
                .setDuration(300)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animator: Animator) {
                        if (cardView.alpha == 0f && !melreNiaShown) {
                            cardView.visibility = View.GONE
                        }
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        if (cardView.alpha == 0f && !melreNiaShown) {
                            cardView.visibility = View.GONE
                        }
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationStart(animator: Animator) {
                    }
                })
        }

        // start() begins the animation now instead of on the next frame.
        animation.start()
    }

    /**
     * Slides the main activity's nav bar card along Y between 0 and a fully hidden offset. With
     * animate false (used by onPause) it just cancels running animations and snaps visibility. Any
     * show also sends a tracking event.
     */
    private fun animateTopPanel(show: Boolean, animate: Boolean) {
        val view = getMainActivity()!!.binding.includedNavBar.cardView
        if (show) {
            statementTrackingService.trackFloatingScreen()
        }
        if (!animate) {
            view.clearAnimation()
            view.animation?.cancel()
            view.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            // Hidden offset is the top margin plus the view's height, negated: a margin of 16 px
            // and height of 120 px give -136, just above the screen edge.
            val top = -(resources.getDimensionPixelOffset(R.dimen.statementScreenTopPanelMarginTop) +
                    view.height).toFloat()
            // On the first animated call the panel jumps to the hidden offset, so the first show
            // slides in from above.
            if (!translationInitialized) {
                translationInitialized = true
                view.translationY = top
            }
            val animation = if (show) {
                view.animation?.cancel()
                view.visibility = View.VISIBLE
                view.animate()
                    .translationY(0.toFloat())
                    .setDuration(300)
                    .setListener(null)
            } else {
                view.animation?.cancel()
                view.animate()
                    .translationY(top)
                    .setDuration(300)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animator: Animator) {
                            // Comparing with top ensures only a completed hide sets GONE, and only
                            // if no show was requested since.
                            if (view.translationY == top && !topPanelShown) {
                                view.visibility = View.GONE
                            }
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            if (view.translationY == top && !topPanelShown) {
                                view.visibility = View.GONE
                            }
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }

                        override fun onAnimationStart(animator: Animator) {
                        }
                    })
            }

            animation.start()
        }
    }

    /**
     * Shows the main activity's mainContainer overlay over the statements, once: it returns early
     * if the overlay is already visible. Tapping the loading animation records the experience and
     * app version, then restores the statements through hideTopPanelNavigation.
     */
    private fun showTopPanelBackButton() {
        getMainActivity()?.binding?.let { binding ->
            if (binding.mainContainer.visibility == View.VISIBLE) {
                return
            }
            // INVISIBLE rather than GONE keeps the refresh layout measured while the overlay
            // covers it.
            this@StatementFragment.binding.swipeRefreshLayout.visibility = View.INVISIBLE
            statementTrackingService.trackTutorialScreen()
            binding.mainContainer.visibility = View.VISIBLE
            binding.loadingAnimation.setOnClickListener {
                statementViewModel.markStatementScreenExperience()
                statementViewModel.saveAppVersion()
                hideTopPanelNavigation()
            }
        }
    }

    /**
     * Height is the larger of the page's minHeight and the room between the pager's top and the
     * bottom of the refresh layout: 2000 px with an offset of 400 gives 1600, so a minHeight of
     * 1200 yields 1600 and 2400 yields 2400. Only the page shown now may resize the pager, and
     * only when the height changes, to avoid needless relayouts.
     */
    private fun updatePagerHeight(minHeight: Int, currentPage: Int?) {
        val viewPager = binding.statementPager
        val contentTopOffset = binding.contentLayout.top + binding.statementPager.top
        val screenHeightWithoutOffset = binding.swipeRefreshLayout.height - contentTopOffset
        val height = max(minHeight, screenHeightWithoutOffset)
        val curPosition = viewPager.currentItem
        if (currentPage != null && currentPage == curPosition && viewPager.layoutParams.height != height) {
            Logger.logDebugWithTag(TAG, "$currentPage $height")
            val layoutParams = viewPager.layoutParams
            layoutParams.height = height
            viewPager.layoutParams = layoutParams
        }
    }

    /**
     * Builds a six-character year-month key per date, padding the month so 3 becomes "03", and
     * returns the first index whose key equals statementMonth; no match or an empty list gives
     * null.
     */
    private fun findStatementIndex(
        dates: List<DateTime>,
        statementMonth: String
    ): Int? {
        for (i in dates.indices) {
            if ("${dates[i].year}${dates[i].month.toString().padStart(2, '0')}" == statementMonth) {
                return i
            }
        }
        return null
    }

    /**
     * "default" clears the selection and uses firstMonth's position in months, "last" stores and
     * uses the last index, and any other value keeps data.selectedIndex; a null result falls back
     * to 0. The scroll is posted so the list is laid out first, and the saved bundle is cleared so
     * onResume does not apply the same month again.
     */
    private fun selectStatementMonth(statementMonth: String, data: MonthlyStatementList) {
        val index = (if (statementMonth == "default") {
            statementViewModel.resetSelection()
            data.firstMonth?.let { selectedDate ->
                data.months?.indexOf(selectedDate)
            }
        } else if (statementMonth == "last") {
            data.months?.let {
                statementViewModel.setMonthIndex(it.lastIndex)
                it.lastIndex
            }
        } else {
            data.selectedIndex
        }) ?: 0

        binding.transactionList.post {
            scrollYearMonthListToIndex(index)
        }
        sharedViewModel.clearSavedBundle()
    }

    private fun scrollYearMonthListToIndex(index: Int) {
        binding.transactionList.selectItem(index, true)
    }

    /**
     * Reverse of showTopPanelBackButton; onDestroyView also calls it so the activity overlay does
     * not outlive this view.
     */
    private fun hideTopPanelNavigation() {
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        getMainActivity()?.binding?.let { binding ->
            binding.mainContainer.visibility = View.GONE
        }
    }

    /**
     * Every tap is tracked, but the bottom sheet opens only when the view model has a
     * paymentServiceModal; it uses the activity's fragment manager through showOnce.
     */
    private fun setupMelreNiaClick() {
        binding.cardView.setOnClickListener {
            statementTrackingService.trackPaymentTopClick()
            statementViewModel.paymentServiceModal?.let {
                val bottomSheetFragment: BaseBottomSheetDialogFragment = StatementFragment2()
                bottomSheetFragment.showOnce(requireActivity().supportFragmentManager)
            }
        }
    }

    /**
     * The spinner's resting offset is the year-month title height plus the loading icon margin,
     * e.g. 48 + 16 = 64 px, so it stops below the title; the start offset stays as it was.
     */
    private fun setupRefresh() {
        val yearMonthHeight =
            resources.getDimensionPixelOffset(R.dimen.statementScreenYearMonthTitleHeight)
        val loadingTopMargin = resources
            .getDimensionPixelOffset(R.dimen.statementScreenRefreshLoadingIconMarginTop)
        val containerHeight = yearMonthHeight + loadingTopMargin
        val progressViewStart =
            binding.swipeRefreshLayout.progressViewStartOffset
        binding.swipeRefreshLayout.setProgressViewOffset(false, progressViewStart, containerHeight)
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshStatements(true)
        }
    }

    /**
     * onPress blocks pager paging while a press lands in the band covered by the visible payment
     * support and additional info lists, so horizontal swipes there scroll the lists; onRelease
     * always re-enables paging.
     */
    private fun setupScrollListener() {
        val scrollView = binding.statementScrollView
        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onContentScroll(view, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        scrollView.setGestureDetectListener(object : StatementScrollView.GestureDetectListener {
            override fun onRelease() {
                binding.statementPager.isUserInputEnabled = true
            }

            override fun onPress(event: MotionEvent?): Boolean {
                event?.let {
                    val viewPager = binding.statementPager
                    // ViewPager2's first child is its internal RecyclerView, used here to reach
                    // the current page's view.
                    val recyclerView = viewPager.get(0) as RecyclerView
                    val layoutManager = recyclerView.layoutManager
                    val currentPage = layoutManager?.findViewByPosition(viewPager.currentItem)
                    val melreNiaListView =
                        currentPage?.findViewById<View>(R.id.payment_support_service_list)
                    val miteVanListView =
                        currentPage?.findViewById<View>(R.id.additional_info_list)
                    // Keep horizontal swipes inside the lists from paging the statements
                    if (melreNiaListView != null && miteVanListView != null &&
                        (melreNiaListView.isVisible || miteVanListView.isVisible)
                    ) {
                        // Touch points are converted to content coordinates by adding the scroll
                        // offset, matching list bounds that are offset by contentTopOffset.
                        val horizontal = event.x.toInt() + scrollView.scrollX
                        val vertical = event.y.toInt() + scrollView.scrollY
                        val contentTopOffset =
                            binding.contentLayout.top + binding.statementPager.top
                        // The band runs from the top of the payment list (or the additional list
                        // if that one is hidden) to the bottom of the additional list (or the
                        // payment list): tops of 300 and bottoms of 900 with an offset of 200 give
                        // 500 to 1100, so a touch at y 100 with scrollY 450 (550) is inside.
                        val adjustedTop =
                            if (melreNiaListView.isVisible) {
                                melreNiaListView.top + contentTopOffset
                            } else {
                                miteVanListView.top + contentTopOffset
                            }
                        val adjustedBottom =
                            if (miteVanListView.isVisible) {
                                miteVanListView.bottom + contentTopOffset
                            } else {
                                melreNiaListView.bottom + contentTopOffset
                            }
                        val touchRect = Rect(
                            0,
                            adjustedTop,
                            scrollView.right,
                            adjustedBottom
                        )
                        // Returning true reports that the press was taken for the lists.
                        if (touchRect.contains(horizontal, vertical)) {
                            binding.statementPager.isUserInputEnabled = false
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * On each scroll, compares scrollY with the bottom of the current page's state area and
     * payment support list. While that page shows its loading or error container, both elements
     * are wanted hidden. Work is scheduled only when a wanted flag actually flips.
     */
    private fun onContentScroll(
        nestedScrollView: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val contentTopOffset = binding.contentLayout.top + binding.statementPager.top
        val statementViewPager = binding.statementPager
        val statementRecyclerView = statementViewPager.get(0) as RecyclerView
        val layoutManager = statementRecyclerView.layoutManager
        val currentView = layoutManager?.findViewByPosition(binding.statementPager.currentItem)
        val loading = currentView?.findViewById<View>(R.id.loading_container)
        val error = currentView?.findViewById<View>(R.id.error_container)
        val state = currentView?.findViewById<View>(R.id.state_notify_container)
        var isLoading = loading?.isVisible == true
        var isError = error?.isVisible == true

        // Show the top panel once the state area has scrolled out of view
        state?.let {
            // With contentTopOffset 200 and a state bottom of 150, the panel is wanted once
            // scrollY passes 350.
            val stateTop = contentTopOffset + it.bottom
            val newValue = scrollY > stateTop && !isLoading && !isError
            if (newValue != topPanelShown) {
                topPanelShown = newValue

                // Waits for the previous job, then delays 150 ms and animates the flag's value at
                // that moment, not at scheduling, so quick flips end in the latest state;
                // isResumed stops animating after a pause.
                viewLifecycleOwner.lifecycleScope.launch {
                    topPanelJob?.join()
                    topPanelJob = launch {
                        delay(150)
                        if (isResumed) {
                            animateTopPanel(topPanelShown, true)
                        }
                    }
                }
            }
        }

        // Show the payment support button once its list has scrolled out of view
        val melreNiaView = currentView?.findViewById<View>(R.id.payment_support_service_list)
        melreNiaView?.let {
            // The button is wanted only while its list is visible and scrolled fully past, by the
            // same offset rule as the top panel.
            val shouldShowMelreNia =
                it.isVisible && scrollY > contentTopOffset + it.bottom && !isLoading && !isError
            if (shouldShowMelreNia != melreNiaShown) {
                melreNiaShown = shouldShowMelreNia

                viewLifecycleOwner.lifecycleScope.launch {
                    melreNiaJob?.join()
                    melreNiaJob = launch {
                        delay(150)
                        if (isResumed) {
                            animateMelreNiaButton(melreNiaShown)
                        }
                    }
                }
            }
        }
    }

    /**
     * setupPager and setupYearMonthList create the adapters that the observers later use.
     */
    private fun setupViews() {
        setupScrollListener()
        setupPager()
        setupYearMonthList()
        setupRefresh()
        setupMelreNiaClick()
    }

    /**
     * The adapter starts with whatever months the view model already holds, which can be null
     * before the first load.
     */
    private fun setupPager() {
        pagerAdapter = StatementPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            statementViewModel.monthlyStatementsLiveData.value?.months
        )

        // Keeps one neighbouring page each side created, so swipes reach a laid-out page.
        binding.statementPager.offscreenPageLimit = 1
        binding.statementPager.adapter = pagerAdapter
        binding.statementPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the year-month list on the page; the index goes back to the view model only
            // after the first statement list has arrived.
            override fun onPageSelected(position: Int) {
                binding.transactionList.selectItem(position, true)
                if (statementsLoaded) {
                    statementViewModel.setMonthIndex(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // A drag disables pull-to-refresh so a horizontal swipe cannot start a refresh,
                // and resets the scroll to the top (also in the saved position) for the next page;
                // every other state re-enables refresh.
                if (state ==
                    ViewPager2.SCROLL_STATE_DRAGGING
                ) {
                    binding.swipeRefreshLayout.isEnabled = false
                    binding.statementScrollView.scrollTo(0, 0)
                    statementViewModel.saveScrollPosition(0)
                } else {
                    binding.swipeRefreshLayout.isEnabled = true
                }
            }
        })
    }

    private fun setupYearMonthList() {
        yearMonthListAdapter = StatementYearMonthAdapter(requireContext())
        yearMonthListAdapter.setListener(object : ItemClickListener {
            // Only a tap on a different month than the current page is tracked; selection, page
            // change and scroll reset are posted so they run after the current layout pass.
            override fun onItemClick(view: View, position: Int) {
                if (position != binding.statementPager.currentItem) {
                    statementTrackingService.trackSortClick()
                }
                binding.transactionList.post {
                    binding.transactionList.selectItem(position, true)
                    binding.statementPager.setCurrentItem(position)
                    statementViewModel.saveScrollPosition(0)
                }
            }
        })

        binding.transactionList.setAdapter(yearMonthListAdapter)
        binding.transactionList.setListener(object : CenterItemRecycleView.ItemSelectionListener {
            // Called when the centred list settles on an item, moving the pager to match.
            override fun onItemSelected(position: Int) {
                binding.statementPager.setCurrentItem(position)
            }

            override fun onSelectionChanged(
                oldViewHolder: RecyclerView.ViewHolder?,
                newViewHolder: RecyclerView.ViewHolder
            ) {
                // Moves the highlight to the new holder and scrolls the content back to the top.
                yearMonthListAdapter.updateSelection(oldViewHolder, newViewHolder)
                binding.statementScrollView.fullScroll(View.FOCUS_UP)
            }
        })
    }

    private fun observeRefreshState() {
        // When statement loading ends the spinner stops, and the shared visibility flag drops only
        // if the shared load is also LOADED; peekContent reads that event without consuming it.
        // The old-version check can then show the overlay.
        statementViewModel.loading.observe(viewLifecycleOwner) {
            if (!it) {
                binding.swipeRefreshLayout.isRefreshing = false
                if (sharedViewModel.loadingState.value?.peekContent() == LoadState.LOADED &&
                    statementViewModel.loading.value == false
                ) {
                    sharedViewModel.visibilityFlag.postValue(false)
                }
                if (statementViewModel.isPreviousMajorVersionOld()) {
                    showTopPanelBackButton()
                }
            }
        }
        // getContentIfNotHandled hands each state out once, so an error message is not shown again
        // when the view is recreated.
        statementViewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state.getContentIfNotHandled()) {
                LoadState.ERROR -> {
                    showErrorMessage(getString(R.string.commonErrorMessage))
                    sharedViewModel.visibilityFlag.postValue(true)
                }

                else -> {
                }
            }
        }
    }

    private fun observeStatements() {
        // Each list delivery refreshes both adapters, but only the first after a load or card
        // change picks the starting month. A pending new-statement push message overrides
        // selectedIndex when its month is found and is then cleared; the pager jumps there without
        // smooth scrolling.
        statementViewModel.monthlyStatementsLiveData.observe(viewLifecycleOwner) { data ->
            data?.months?.let { dates ->
                yearMonthListAdapter.setItems(dates)
                pagerAdapter.setDates(dates)
                if (!statementsLoaded) {
                    statementsLoaded = true
                    val pushMessageData = sharedViewModel.getSettings()
                    if (pushMessageData != null &&
                        pushMessageData.destination == PushMessage.PushDestination.PUSH_TO_NEW_STATEMENT
                    ) {
                        pushMessageData.statementYearMonth?.let { statementMonth ->
                            val index = findStatementIndex(dates, statementMonth)
                            index?.let {
                                data.selectedIndex = it
                            }
                        }
                        sharedViewModel.clearSettings()
                    }
                    val index = data.selectedIndex
                    binding.transactionList.post {
                        binding.transactionList.selectItem(index, false, true)
                    }
                    binding.statementPager.setCurrentItem(index, false)
                }
            }
        }
    }

    private fun observeViewModel() {
        // This check and the loading observer in observeRefreshState mirror each other, so
        // whichever load finishes last lowers the visibility flag.
        sharedViewModel.loadingState.observe(viewLifecycleOwner) { resource ->
            when (resource.getContentIfNotHandled()) {
                LoadState.LOADED -> {
                    if (statementViewModel.loading.value == false) {
                        sharedViewModel.visibilityFlag.postValue(false)
                    }
                }

                else -> {
                }
            }
        }
        // A changed card resets statementsLoaded so the next list selects its month again, stores
        // the card and reloads; onCardSelected runs for every non-null card, changed or not.
        sharedViewModel.cardData.observe(viewLifecycleOwner) { card ->
            card?.let {
                if (statementViewModel.isCardChanged(it)) {
                    statementsLoaded = false
                    statementViewModel.selectedCard = it
                    statementViewModel.reloadStatements(false)
                }
            }
            card?.let { statementViewModel.onCardSelected(it) }
        }
        // Only a non-empty month with a non-empty list is applied, after which the keyword is
        // posted empty so the same month is not applied again.
        statementViewModel.combinedStatementState.observe(viewLifecycleOwner) { (statementMonth, data) ->
            if (!statementMonth.isNullOrEmpty() && data != null && data.months?.isNotEmpty() == true) {
                selectStatementMonth(statementMonth, data)
                statementViewModel.searchKeywordState.postValue("")
            }
        }

        observeRefreshState()
        observeStatements()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatementBinding.inflate(inflater, container, false)
        // Lets data-bound LiveData in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setStatementViewModel(statementViewModel)
        binding.setSharedViewModel(sharedViewModel)
        setupViews()
        observeViewModel()

        requestStatementLoad()

        return binding.root
    }

    /**
     * The height update is posted so the pager and refresh layout have real sizes; a saved scroll
     * position of 0 leaves the scroll view as it is.
     */
    fun restoreScrollPosition(currentPage: Int?, minHeight: Int) {
        binding.statementPager.post {
            updatePagerHeight(minHeight, currentPage)
        }

        if (statementViewModel.getSavedScrollPosition() != 0) {
            binding.statementScrollView.scrollY = statementViewModel.getSavedScrollPosition()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideTopPanelNavigation()
        // Saves the scroll offset so restoreScrollPosition can reapply it after the view is
        // recreated, and cancels pending debounce jobs.
        statementViewModel.saveScrollPosition(binding.statementScrollView.scrollY)
        topPanelJob?.cancel()
        melreNiaJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // The top panel lives in the activity, so it is snapped hidden without animation; the
        // flags keep their values for onResume.
        animateTopPanel(false, false)
        animateMelreNiaButton(false)
    }

    override fun onResume() {
        super.onResume()
        // sayfaya donuldugunde isteyin
        val newDeviceName = sharedViewModel.getLatestCardInfoAcquisitionFlag()
        // Refreshes when this screen was flagged as hidden or the card info flag is "1", then
        // clears this screen's flags.
        if (sharedViewModel.isScreenHidden(getScreenType()) || newDeviceName == "1") {
            refreshStatements(true)
            sharedViewModel.removeScreenFlags(getScreenType())
        }
        getMainActivity()?.let { activity ->
            activity.setBottomNavVisible(true)
            activity.refreshHeader()
        }
        // Replays the last wanted panel and button visibility that onPause hid.
        animateTopPanel(topPanelShown, true)
        animateMelreNiaButton(melreNiaShown)
        val pushMessageData = sharedViewModel.getSettings()
        if (pushMessageData != null &&
            pushMessageData.destination == PushMessage.PushDestination.PUSH_TO_MESSAGE_BOX
        ) {
            // bildirim mesajı üzerinden gezinmeyi işleyin
            getMainActivity()?.openUrl(
                "https://card-service.example/members/message/index.xhtml?scid=app_home_to_messagebox",
                "0", "1"
            )
            sharedViewModel.clearSettings()
        }

        // A saved bundle's month is put into the search keyword, which feeds the month selection;
        // the bundle is then cleared.
        sharedViewModel.getSavedBundle()?.let { bundle ->
            statementViewModel.searchKeywordState.value = bundle.getString("statementMonth", "")
            sharedViewModel.clearSavedBundle()
        }

        statementTrackingService.trackStatementMenuClick()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after each view creation and picks the loading animation that matches the current
        // theme.
        val animationId = if (requireContext().isDarkTheme()) {
            R.raw.loading_statement_dark
        } else {
            R.raw.loading_statement_light
        }
        binding.loadingAnimation.setAnimation(animationId)
    }

    companion object {
        /**
         * Tag used by the debug log in updatePagerHeight.
         */
        private val TAG: String = StatementFragment::class.simpleName.toString()
    }
}
