/*
 * Shows a point-information screen as a vertical list and sends taps from that list to pages
 * opened through the main activity. When the view is created, it shows the loading indicator and
 * asks the view model to refresh. Each non-null pointInfo is paired with the shared header's
 * pointData, which is fetched first if missing, and the adapter is rebuilt from the view model's
 * buildItems. Taps arrive in onAction as a view id plus an optional payload; payload handlers act
 * only on the expected data type, default missing flags to "0" and send the payload's tracking
 * event when it has one. Pull-to-refresh repeats the refresh, and the spinner is cleared when
 * loading ends, when items are bound or when an error screen is shown.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import javax.inject.Inject

import pointinfo.PointInfoListener
import pointinfo.PointInfoTrackingService
import base.BaseFragment
import adapter.PointInfoContentAdapter
import app.resultdialog.DialogState as ErrorInfo
import app.databinding.PointInformationBinding
import androidcontext.ActivityExtensionsKt.getMainActivity as findMainActivity

import tracking.ScreenView

import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.PointData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.OnUrlClickListener
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.CashCpnData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.CashDescData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PayData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointBannerData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.viewmodel.PointInformationViewModel

/**
 * Serves as the PointInfoListener handed to the adapter, so every list item click comes back to
 * onAction.
 */
class PointInformationFragment : BaseFragment(), PointInfoListener {

    /**
     * Injected; onResume uses it for the screen view and trackPointInfo uses it for click events,
     * so it must be set before the fragment resumes.
     */
    @Inject
    lateinit var pointInfoTrackingService: PointInfoTrackingService

    /**
     * Observers, listeners and click handlers all read this, so each of them assumes onCreateView
     * has run at least once.
     */
    private lateinit var binding: PointInformationBinding

    /**
     * Scoped to this fragment, so pointInfo and loadingState survive configuration changes but not
     * removal of the fragment.
     */
    private val pointInformationViewModel by viewModels<PointInformationViewModel>()
    override fun getViewModel(): PointInformationViewModel = pointInformationViewModel

    override val screenName: Int
        get() = ScreenView.PointInformation().screenId()

    /**
     * Scoped to the activity, so header data fetched here is shared with other screens of the same
     * activity.
     */
    override val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * A new instance replaces this on every bind, so it always reflects the latest pointInfo and
     * header pair.
     */
    private lateinit var pointInfoContentAdapter: PointInfoContentAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate only once; the binding is reused when the view is recreated.
        if (!::binding.isInitialized) {
            binding = PointInformationBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay stays visible until bindPointInfo hides it after a non-null pointInfo is
        // bound.
        findMainActivity(this).let { activity -> activity?.showLoading(true) }
        getViewModel().refresh()
        // Null emissions are ignored, so the list and the spinner keep their previous state.
        getViewModel().pointInfo.observe(viewLifecycleOwner) { point ->
            if (point != null) {
                val headerData = sharedViewModel.headerData.value
                val pointData = headerData?.pointData
                if (pointData != null) {
                    bindPointInfo(point, pointData)
                } else {
                    // Header not loaded yet: fetch it and bind once it arrives.
                    sharedViewModel.fetchHeaderData()
                    // Clearing earlier observers first keeps repeated pointInfo emissions from
                    // stacking several header observers, each of which would rebuild the list.
                    sharedViewModel.headerData.removeObservers(viewLifecycleOwner)
                    sharedViewModel.headerData.observe(viewLifecycleOwner) { data ->
                        val header = data?.pointData
                        // Prefers the newest pointInfo, since it may change between the fetch and
                        // the header's arrival; a header without pointData still binds, passing
                        // null.
                        bindPointInfo(getViewModel().pointInfo.value ?: point, header)
                    }
                }
            }
        }
        // Only the false value acts here; true does not start the spinner, because the refresh
        // listener sets that itself.
        getViewModel().loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        findMainActivity(this).let { activity ->
            activity?.resetToolbar()
            activity?.setToolbarTitle(getString(R.string.point_info_screen_title))
            activity?.setBackButtonVisible(false)
            activity?.setMenuButtonVisible(false)
            activity?.setCloseButtonVisible(false)
            activity?.setBottomNavigationVisible(true)
            activity?.setShareButtonVisible(false)
            activity?.setReloadButtonVisible(false)
        }
        // The reset, track and refresh sequence runs on every resume, so the screen view is
        // reported each time the screen returns to the foreground.
        sharedViewModel.resetScreenState()
        pointInfoTrackingService.trackScreenView()
        sharedViewModel.refreshScreenState()
    }

    /**
     * Ids not listed fall through the when and are ignored; only handlers that need typed data
     * read the payload.
     */
    override fun onAction(actionId: Int, payload: Any?) {
        when (actionId) {
            R.id.expectedEarnedPointLayout -> openFutureCalendar()
            R.id.reductionPointLayout -> openPointHistoryCard()
            R.id.achievementButton -> openPointHistory()
            R.id.limitedPointNumberLayout -> openPointTop()
            R.id.rPayButton -> onPayClick(payload)
            R.id.rPayBubble -> onCashCpnClick(payload)
            R.id.cashDescButton -> onCashDescClick(payload)
            R.id.confirmButton -> openRakutenCashLogin()
            R.id.guidelineButton -> scrollToGuideline()
            R.id.serviceItem -> onBannerClick(payload)
        }
    }

    /**
     * Stops the pull-to-refresh spinner before passing error handling to the activity, naming this
     * screen by its class name.
     */
    override fun onScreenVisible(errorInfo: ErrorInfo) {
        super.onScreenVisible(errorInfo)
        binding.swipeRefreshLayout.isRefreshing = false
        findMainActivity(this).let { activity ->
            activity?.handleError(PointInformationFragment::class.java.name)
        }
    }

    private fun setupRecyclerView(items: List<Any>) {
        // The view model and this fragment as listener go into the adapter, so item clicks return
        // to onAction.
        pointInfoContentAdapter = PointInfoContentAdapter(requireContext(), getViewModel(), items, this)
        pointInfoContentAdapter.setOnUrlClickListener(object : OnUrlClickListener {
            override fun openUrl(url: String?, openInternalBrowserFlag: String?, ssoLoginFlag: String?) {
                findMainActivity(this@PointInformationFragment).let { activity ->
                    activity?.openUrl(url, openInternalBrowserFlag, ssoLoginFlag)
                }
            }
        })
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.adapter = pointInfoContentAdapter
        // A fixed size lets the RecyclerView skip relayout of itself when item contents change;
        // change animations are turned off above, so rebinding does not flash rows.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.swipeRefreshLayout.isEnabled = true
        // Sets isRefreshing explicitly and then reloads; loadingState, bindPointInfo or
        // onScreenVisible clear it again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            getViewModel().refresh()
        }
    }

    private fun openPointHistory() {
        findMainActivity(this).let { activity ->
            activity?.openWebView("https://points.example/openwebview/?url=https://points.example/history/?scid=wi_grp_gmx_gadget_history_app")
        }
    }

    /**
     * Payloads of any other type are ignored; a missing URL becomes an empty string and missing
     * flags become "0".
     */
    private fun onCashDescClick(payload: Any?) {
        if (payload is CashDescData) {
            findMainActivity(this).let { activity ->
                activity?.openUrl(payload.buttonUrl.orEmpty(), payload.openInternalBrowserFlag ?: "0", payload.ssoLoginFlag ?: "0")
            }
            // Tracking happens after the URL request and only when the payload carries an event
            // name.
            payload.trackingEventName?.let { trackPointInfo(it) }
        }
    }

    private fun openRakutenCashLogin() {
        findMainActivity(this).let { activity ->
            activity?.openWebView("https://login.example/sso/authorize?client_id=YOUR_CLIENT_ID&redirect_uri=https://cash.example&scope=openid&response_type=code")
        }
    }

    private fun openFutureCalendar() {
        findMainActivity(this).let { activity ->
            activity?.openWebView("https://points.example/openwebview/?url=https://points.example/history/calendar/?scid=wi_grp_gmx_gadget_future_app")
        }
    }

    /**
     * Treats the view model's itemCount as the adapter position of the guideline row; if that row
     * has no laid-out view, findViewByPosition returns null and nothing scrolls.
     */
    private fun scrollToGuideline() {
        val layoutManager = binding.recyclerView.layoutManager
        val position = getViewModel().itemCount
        layoutManager?.findViewByPosition(position)?.also { view ->
            val top = view.top
            // Scrolls the outer scroll view to the row's top minus a double margin over 2000 ms;
            // for example, top 1200 px with a 32 px margin gives y 1168.
            binding.scrollView.smoothScrollTo(
                0,
                top - context?.resources?.getDimensionPixelOffset(R.dimen.commonMarginDouble)!!,
                2000
            )
        }
    }

    private fun openPointTop() {
        findMainActivity(this).let { activity ->
            activity?.openWebView("https://points.example/app/?scid=wi_grp_gmx_gadget_point_app")
        }
    }

    /**
     * Follows the same pattern as onCashDescClick but reads targetUrl instead of buttonUrl.
     */
    private fun onCashCpnClick(payload: Any?) {
        if (payload is CashCpnData) {
            findMainActivity(this).let { activity ->
                activity?.openUrl(payload.targetUrl.orEmpty(), payload.openInternalBrowserFlag ?: "0", payload.ssoLoginFlag ?: "0")
            }

            payload.trackingEventName?.let { trackPointInfo(it) }
        }
    }

    /**
     * Works the same way as onCashCpnClick for PayData payloads, including the "0" defaults and
     * optional tracking.
     */
    private fun onPayClick(payload: Any?) {
        if (payload is PayData) {
            findMainActivity(this).let { activity ->
                activity?.openUrl(payload.targetUrl.orEmpty(), payload.openInternalBrowserFlag ?: "0", payload.ssoLoginFlag ?: "0")
            }

            payload.trackingEventName?.let { trackPointInfo(it) }
        }
    }

    /**
     * Unlike the payload handlers, this passes fixed "1" values for both flags instead of
     * defaulting to "0", and it sends no tracking event.
     */
    private fun openPointHistoryCard() {
        findMainActivity(this).let { activity ->
            activity?.openUrl("https://members.example/members/point-history/index.xhtml?scid=wi_app_point_info_point_history", "1", "1")
        }
    }

    /**
     * Works like onPayClick but never sends a tracking event, even when the banner data has one.
     */
    private fun onBannerClick(payload: Any?) {
        if (payload is PointBannerData) {
            findMainActivity(this).let { activity ->
                activity?.openUrl(payload.targetUrl.orEmpty(), payload.openInternalBrowserFlag ?: "0", payload.ssoLoginFlag ?: "0")
            }
        }
    }

    /**
     * The single path by which click events reach the tracking service; callers pass it only
     * non-null event names.
     */
    private fun trackPointInfo(gpm: String) {
        pointInfoTrackingService.trackEvent(gpm)
    }

    /**
     * Builds the full item list from both sources and replaces the adapter, then hides both the
     * loading overlay and the swipe spinner.
     */
    private fun bindPointInfo(info: PointInfoData, pointData: PointData?) {
        setupRecyclerView(getViewModel().buildItems(info, pointData))
        findMainActivity(this)?.showLoading(false)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    companion object
}
