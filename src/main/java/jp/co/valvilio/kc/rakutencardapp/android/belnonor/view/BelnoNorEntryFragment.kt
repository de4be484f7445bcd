/*
 * Runs an entry form screen. On the first onCreateView it inflates and binds the layout, fills the
 * screen view model from the response cached in the shared view model, and requests campaign and
 * banner data. Input fields never open the soft keyboard: focusing one opens a list dialog or date
 * picker, or moves to the passcode screen, and each choice is written back to the view model.
 * LiveData observers rebuild the link list, wire the banner panel, show a swipe message for a
 * matching campaign, and show or hide an HTML web view. The binding is reused when the view is
 * recreated, and lifecycle callbacks manage the toolbar, the back callback and the reappeal
 * helper.
 */
package jp.co.valvilio.kc.rakutencardapp.android.belnonor.view

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.DatePicker
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.cashing.CashingAnalyticsTracker
import app.datetime.DateTimeUtils
import app.databinding.BelnoNorEntryBinding
import app.screen.Resource
import app.screen.Screen
import app.util.ItemClickListener
import app.util.ResourceHelper
import app.util.TextFormatter
import cashing.reappeal.CashingReappealManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.SwipeDismissToast
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorInformationResponseData
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel
import auxiliary.AuxiliaryItem
import belnonor.InfoListAdapter
import belnonor.fragment.BelnoNorEntryFragmentBase
import androidcontext.getMainActivity
import androidcontext.getMainContent
import androidcontext.openLink
import androidcontext.showListDialog
import androidcontext.dismissDialog
import androidcontext.showSwipeDialog
import java.util.Calendar

@AndroidEntryPoint
class BelnoNorEntryFragment : BelnoNorEntryFragmentBase() {

    /**
     * Gives the base class the flag of the entry screen descriptor, which identifies this screen.
     */
    override fun getScreenType(): Int {
        return Screen.BelnoNorEntryScreen().flag
    }

    /**
     * Scoped to the activity, so its cached response, screen name and login state are shared with
     * the activity's other fragments.
     */
    private val activitySharedViewModel: SharedViewModel by activityViewModels<SharedViewModel>()

    override fun getSharedViewModel(): SharedViewModel = activitySharedViewModel

    /**
     * Scoped to the net_cashing_graph navigation graph, so every screen in that graph shares one
     * instance while the graph is on the back stack.
     */
    private val belnoNorViewModel: BelnoNorViewModel by hiltNavGraphViewModels(R.id.net_cashing_graph)

    override fun getAuthViewModel(): BelnoNorViewModel = belnoNorViewModel

    /**
     * Inflated once and kept for the fragment's lifetime; onCreateView checks isInitialized so
     * that a recreated view does not rebind or refetch.
     */
    private lateinit var binding: BelnoNorEntryBinding
    /**
     * Kept in a field so adjustAccountNameLayout can remove this same listener instance after its
     * first layout pass.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Makes sure the web view is configured and its HTML loaded only the first time
     * updateAuxiliaryWebView finds it should be visible.
     */
    private var webViewInitialized: Boolean = false
    /**
     * Holds the last swipe message from observeEnteredCampaign; it is dismissed before any picker
     * opens, before navigation and on pause.
     */
    private var loadingDialog: SwipeDismissToast? = null

    @Inject
    lateinit var cashReAppealHelper: CashingReappealManager

    // 計測タグ送信
    @Inject
    lateinit var belnoNorTrackingService: CashingAnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation; onPause can switch it back with acceptReappeal when
        // isReappealEnabled returns true.
        cashReAppealHelper.declineReappeal()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setup runs only on the first call. When the view comes back from the back stack, only
        // the lifecycle owner is set again, so the campaign and banner are not requested twice.
        if (!this::binding.isInitialized) {
            this.binding = BelnoNorEntryBinding.inflate(inflater, container, false)
            this.binding.setBelnoNorViewModel(authViewModel)
            this.binding.setSharedViewModel(sharedViewModel)
            // The shared LiveData value is cast without a check to a Resource of response data; if
            // the value or its data is null, null is passed on.
            authViewModel.applyResponse(
                (sharedViewModel.nfcLive.value as Resource<BelnoNorInformationResponseData>?)?.data
            )
            authViewModel.fetchCampaign()
            setupTextSizes()
            // The loading indicator turned on here is turned off only by the banner observer in
            // onViewCreated, so it stays on until the banner LiveData emits.
            getMainActivity()?.setLoadingIndicator(true)
            authViewModel.loadCommonBanner()
        }
        // Set on every call because each new view has a new view lifecycle owner, even when the
        // binding is reused.
        this.binding.lifecycleOwner = this.viewLifecycleOwner

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped during configuration changes such as rotation, so the login state and back
        // callback carry over to the recreated fragment.
        if (activity?.isChangingConfigurations != true) {
            this.sharedViewModel.setLoggedIn(false)
            getMainActivity()?.setBackCallback(null)
        }
    }

    override fun onPause() {
        super.onPause()
        dismissDialog(loadingDialog)

        if (cashReAppealHelper.isReappealEnabled()) {
            cashReAppealHelper.acceptReappeal()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered again on each resume, since onDestroy can clear the callback.
        registerBackHandler()
        getMainActivity()?.apply {
            setToolbarTitle(getString(R.string.net_cashing_title))
            showToolbar()
            setBottomNavVisible(true)
            setHeaderVisible(false)
            setTabBarVisible(false)
            setBackButtonVisible(false)
            setMenuVisible(false)
            setSearchVisible(false)
            setNotificationVisible(false)
        }
        // Sent on every resume, so coming back from another screen is tracked again.
        belnoNorTrackingService.trackBelnoNor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A change of payment method checks again whether the web view should be shown.
        this.authViewModel.paymentMethodName.observe(viewLifecycleOwner, {
            updateAuxiliaryWebView()
        })
        this.authViewModel.banner.observe(
            viewLifecycleOwner,
            {
                getMainActivity()?.setLoadingIndicator(false)
                // A banner with a null targetUrl adds no click listener, so any listener set
                // earlier stays on the panel.
                it?.targetUrl?.let { targetUrl ->
                    this@BelnoNorEntryFragment.binding.panel.setOnClickListener {
                        getMainActivity()?.openCampaignLink(
                            targetUrl, authViewModel.paymentMethodCode, "1"
                        )
                    }
                }
            }
        )
        observeSectionList()
        observeEnteredCampaign()

        // セクション背景色
        binding.sectionFive.setBackgroundColor(sharedViewModel.getThemeColor(requireContext()))
    }

    private fun registerBackHandler() {
        // Only a logged-in session gets this back handler; otherwise the activity's current
        // callback is left as it is.
        if (sharedViewModel.isLoggedIn()) {
            getMainActivity()?.setBackCallback {
                getMainActivity()?.handleBack()
            }
        }
    }

    private fun setupTextSizes() {
        // The three labels shrink uniformly and share one minimum size, maximum size and step
        // granularity.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.captionOne,
            resources.getDimensionPixelSize(R.dimen.commonTextSizeMin),
            resources.getDimensionPixelSize(R.dimen.belnoNorStateTextSize),
            resources.getDimensionPixelSize(R.dimen.commonTextSizeDownStep),
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.valueOne,
            resources.getDimensionPixelSize(R.dimen.commonTextSizeMin),
            resources.getDimensionPixelSize(R.dimen.belnoNorStateTextSize),
            resources.getDimensionPixelSize(R.dimen.commonTextSizeDownStep),
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.labelThree,
            resources.getDimensionPixelSize(R.dimen.commonTextSizeMin),
            resources.getDimensionPixelSize(R.dimen.belnoNorStateTextSize),
            resources.getDimensionPixelSize(R.dimen.commonTextSizeDownStep),
            TypedValue.COMPLEX_UNIT_SP
        )
        (sharedViewModel.nfcLive.value as Resource<BelnoNorInformationResponseData>?)?.data?.let {
            // With no branch name, the bank name alone sits on one ellipsized line and the hint is
            // hidden. Otherwise bank and branch are formatted together, and whether that wraps is
            // checked after layout.
            if (it.destinationAccount?.branchName.isNullOrEmpty()) {
                binding.amountText.maxLines = 1
                binding.amountText.ellipsize = TextUtils.TruncateAt.END
                binding.amountText.text = it.destinationAccount?.bankName
                binding.hintText.visibility = View.GONE
            } else {
                binding.amountText.text = String.format(
                    getString(R.string.net_cashing_bank_brand_text_format),
                    it.destinationAccount?.bankName, it.destinationAccount?.branchName
                )
                // lineCount is only valid after layout, so the check waits for a global layout
                // callback.
                this.globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    adjustAccountNameLayout(it)
                }
                this.binding.amountText.viewTreeObserver.addOnGlobalLayoutListener(
                    this.globalLayoutListener
                )
            }
        }
        // The keyboard is suppressed because these fields are filled through dialogs or another
        // screen.
        this.binding.amountInput.showSoftInputOnFocus = false
        this.binding.secondInput.showSoftInputOnFocus = false
        this.binding.thirdInput.showSoftInputOnFocus = false
        this.binding.fourthInput.showSoftInputOnFocus = false
        this.binding.submitButton.setOnClickListener {
            navigateToNextScreen()
        }
        // Each dialog's dismiss callback clears this focus, so tapping the same field again gains
        // focus and reopens the dialog.
        this.binding.amountInput.setOnFocusChangeListener { _, hasFocus ->
            showAmountDialog(hasFocus)
        }
        this.binding.thirdInput.setOnFocusChangeListener { _, hasFocus ->
            handlePaymentMethodFocus(hasFocus)
        }
        this.binding.secondInput.setOnFocusChangeListener { _, hasFocus ->
            handleDateFocus(hasFocus)
        }
        this.binding.fourthInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) getMainActivity()?.navigateTo(
                Screen.BelnoNorPasscodeInputScreen().flag
            )
        }
        // Also called here so the web view matches the current payment method before the observer
        // first emits.
        updateAuxiliaryWebView()
    }

    private fun adjustAccountNameLayout(data: BelnoNorInformationResponseData) {
        // Example: if "bank branch" wraps to 2 lines, the field falls back to the bank name on one
        // ellipsized line and the branch name moves to hintText; with 1 line the hint stays
        // hidden.
        if (binding.amountText.lineCount > 1) {
            binding.amountText.maxLines = 1
            binding.amountText.ellipsize = TextUtils.TruncateAt.END
            binding.amountText.text = data.destinationAccount?.bankName
            binding.hintText.visibility = View.VISIBLE
            binding.hintText.text = data.destinationAccount?.branchName
        } else {
            binding.hintText.visibility = View.GONE
        }
        // Removing the listener after the first pass keeps the check from running again on later
        // layouts after the text has been replaced.
        binding.amountText.viewTreeObserver.removeOnGlobalLayoutListener(this.globalLayoutListener)
    }

    private fun observeSectionList() {
        this.authViewModel.auxiliaryItems.observe(
            viewLifecycleOwner,
            { sectionList ->
                this.binding.itemList.adapter = InfoListAdapter(sectionList, object :
                    ItemClickListener {
                    override fun onItemClick(
                        view: View,
                        position: Int
                    ) {
                        // リスト内の要素が一つタップされた時の処理
                        val item = sectionList[position] as AuxiliaryItem.AuxiliaryLink
                        val data = item.info
                        // The tapped row is read as an AuxiliaryLink; when the browser or SSO flag
                        // is null, "0" is passed.
                        getMainActivity()?.openLink(
                            data.actionKey, data.targetUrl, data
                                .openInternalBrowserFlag ?: "0", data.ssoLoginFlag ?: "0"
                        )
                    }
                })
            }
        )
    }

    private fun observeEnteredCampaign() {
        // Picks the campaign whose code equals the screen name stored in the shared view model,
        // then clears that name, so a later emission finds no match unless the name is set again.
        this.authViewModel.commonCampaignList.observe(viewLifecycleOwner, { enteredCampaignList ->
            val enteredCampaignData =
                enteredCampaignList?.find { it.campaignCode == sharedViewModel.getScreenName() }
            sharedViewModel.setScreenName("")
            loadingDialog =
                SwipeDismissToast(getMainActivity()?.getMainContent())
            showSwipeDialog(
                this@BelnoNorEntryFragment,
                loadingDialog,
                enteredCampaignData?.shortStepEntryDoneMsg
            )
        })
    }

    private fun navigateToNextScreen() {
        // Dismissed first so the message does not stay on top of the next screen.
        dismissDialog(loadingDialog)
        getMainActivity()?.navigateTo(Screen.BelnoNorConfirmScreen().flag)
    }

    /**
     * Each focus handler acts only when focus is gained, and clears any campaign message before
     * opening its dialog.
     */
    private fun showAmountDialog(hasFocus: Boolean) {
        if (hasFocus) {
            dismissDialog(loadingDialog)
            showAmountSelectDialog()
        }
    }

    private fun handlePaymentMethodFocus(hasFocus: Boolean) {
        if (hasFocus) {
            dismissDialog(loadingDialog)
            showPaymentMethodDialog()
        }
    }

    private fun handleDateFocus(hasFocus: Boolean) {
        if (hasFocus) {
            dismissDialog(loadingDialog)
            showDatePicker()
        }
    }

    private fun showPaymentMethodDialog() {
        // A null list shows nothing. A missing name becomes an empty row, and the chosen row's
        // paymentMethodNumber at the same index is stored.
        this.authViewModel.getPaymentMethodList()?.let { paymentList ->
            val itemNameList = Array(paymentList.size) { idx ->
                paymentList[idx]?.paymentMethodName.orEmpty()
            }
            requireContext().showListDialog(itemNameList, { position ->
                this.authViewModel.setPaymentMethod(paymentList[position]?.paymentMethodNumber)
            }, {
                this.binding.thirdInput.clearFocus()
            })
        }
    }

    private fun showAmountSelectDialog() {
        // Each option is cut to an Int, which drops any fraction, then passed through formatNumber
        // and the yen format; the option's own toString is stored as the selected code.
        val amountList = this.authViewModel.buildInstallmentOptions()
        val optionNameList = Array(amountList.size) { idx ->
            String.format(
                ResourceHelper.getStringById(requireContext(), R.string.yenFormat),
                TextFormatter.formatNumber(amountList[idx].toInt().toString())
            )
        }
        val dialog = requireContext().showListDialog(optionNameList, { which ->
            this.authViewModel.setSelectedCode(amountList[which].toString())
        }, {
            this.binding.amountInput.clearFocus()
        })
        val adapter = dialog.listView.adapter
        val parent = dialog.listView
        // The first row is measured with no limits (measure(0, 0)) to get one row's height.
        // Example: sectionFour 1000px gives maxHeight 800; with 100px rows visibleLimit is 8, so
        // 10 options cap the list at 800px and it scrolls, while 8 or fewer leave it unchanged.
        val singleRow = adapter.getView(0, null, parent)
        val scrollHeightRate = 0.8f
        val maxHeight =
            (this.binding.sectionFour.height * scrollHeightRate).toInt()
        singleRow.measure(0, 0)
        val itemHeight = singleRow.measuredHeight
        val visibleLimit = maxHeight / itemHeight
        // 収まりきらない件数の場合はリストの高さを制限する
        if (dialog.listView.adapter.count > visibleLimit) {
            val params = dialog.listView.layoutParams
            params.height = maxHeight
            dialog.listView.layoutParams = params
        }
    }

    private fun showDatePicker() {
        // Nothing opens when no request date exists. The picker's month is 0-based, taken straight
        // from Calendar.MONTH, and the listener adds 1 before calling createDateTime.
        this.authViewModel.getRequestDateTime()?.let {
            val picker = DatePickerDialog(
                requireContext(),
                DatePickerDialog.OnDateSetListener { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                    this.authViewModel.setDateTime(
                        DateTimeUtils.createDateTime(
                            year, month + 1, dayOfMonth
                        )
                    )
                }, it.year,
                it.calendar[Calendar.MONTH],
                it.day
            )
            // Days before the start date cannot be chosen.
            this.authViewModel.getStartDateTime()?.let { dateTime ->
                picker.datePicker.minDate = dateTime.calendar.timeInMillis
            }
            this.authViewModel.getEndDateTime()?.let { dateTime ->
                DateTimeUtils.setEndOfDay(dateTime)
                picker.datePicker.maxDate = dateTime.calendar.timeInMillis
            }
            // Clearing focus on dismiss lets the next tap reopen the picker.
            picker.setOnDismissListener {
                this.binding.secondInput.clearFocus()
            }
            picker.show()
        }
    }

    private fun updateAuxiliaryWebView() {
        // Visibility is updated on every call, but settings and HTML are applied only once, so a
        // later payment change does not reload the content.
        val isVisible = this.authViewModel.isRevoPayment()
        if (!isVisible) {
            this.binding.webView.visibility = View.GONE
            return
        }
        this.binding.webView.visibility = View.VISIBLE
        if (this.webViewInitialized) {
            return
        }
        this.webViewInitialized = true
        // A 1% initial scale together with overview mode and a wide viewport lays the HTML out
        // wide, then zooms it out to the view's width.
        this.binding.webView.setInitialScale(1)
        this.binding.webView.setBackgroundColor(Color.TRANSPARENT)
        this.binding.webView.settings.javaScriptEnabled = true
        this.binding.webView.settings.loadWithOverviewMode = true
        this.binding.webView.settings.useWideViewPort = true
        val displayText = this.authViewModel.getPaymentCodeText()
        // The HTML from getPaymentCodeText is loaded with no base URL and no history URL.
        this.binding.webView.loadDataWithBaseURL(
            null,
            displayText!!,
            "text/html",
            "utf-8",
            null
        )
    }

    companion object
}
