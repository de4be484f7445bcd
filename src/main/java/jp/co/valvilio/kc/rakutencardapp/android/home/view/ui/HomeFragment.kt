/*
 * Drives the home screen: it watches HomeViewModel, which is scoped to this fragment, and
 * SharedViewModel, which is scoped to the activity, and rebuilds the card pager, service grids,
 * campaigns, banners and status icons from what they emit. Home data goes through bindHomeData,
 * which builds the card list and the pager. Each page change is passed to the view model's card
 * selection, and the shared cardData emission then drives all per-card binding. Showing the card
 * number is a chain of steps: support check, PAN status check, biometric prompt, lockout result,
 * PAN dialog. The loading overlay depends on the load states of both view models together, and
 * onViewCreated has to register the observers that the binding and lifecycle callbacks rely on.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidcontext.getMainActivity
import androidcontext.isDarkTheme
import androidcontext.loadImage
import androidcontext.openWebLink
import androidcontext.showAlertDialog
import androidcontext.showOkAlertDialog
import app.login.BiometricSupport
import cashing.reappeal.CashingReappealManager
import app.screen.Screen
import app.databinding.HomeFragmentBinding
import app.resultdialog.DialogResource
import errors.ErrorMessage
import app.resultdialog.DialogState
import app.resultdialog.ResultDialogs
import app.wallet.WalletInstallChecker
import app.home.adapter.CampaignAdapter
import app.home.adapter.CardPagerAdapter
import app.home.adapter.GroupServicesAdapter
import app.home.adapter.NfcServicesAdapter
import app.home.adapter.PickUpAdapter
import model.cell.GooglePayStatus
import model.cell.LockoutResult
import model.cell.LoadState as HomeLoading
import app.home.nfc.HiltBaseFragment
import app.home.nfc.HomeCardsFragment
import app.home.nfc.SecurityOptionsFragment
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.customermeasuresinfo.CustomerMeasuresData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.PanCheckStatusData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCampaign
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardInfo
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeData
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeGroupServiceDescription
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeNfcCashService
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeNfcPayInstalled
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeNfcServiceDetail
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeTotalReductionPoint
import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.HomeViewModel
import kotlinx.coroutines.launch
import app.quickaccess.LoadState
import pancard.PanDialogType
import pancard.PanStatus
import pan.ui.PanCardDialog
import app.revolving2.RevolvingReappealScheduler
import app.model.ServiceType
import theme.ThemeType
import app.util.ApiUtils
import app.util.ItemClickListener
import app.util.Logger
import deviceinfo.DeviceInfo
import ui.binding.ViewBindingsKt
import java.util.concurrent.Executors

/**
 * Overrides the base fragment's authentication hooks (view model, banner views, auth response,
 * result handling and dialogs) and reports the home screen id from getScreenType, which the
 * screen-flag and re-appeal calls use.
 */
class HomeFragment : HiltBaseFragment() {
    /**
     * Inflated only the first time onCreateView runs, so one binding object is reused each time
     * the view is recreated; reading it before the first onCreateView throws.
     */
    private lateinit var binding: HomeFragmentBinding
    /**
     * Assigned only in bindHomeData, and only when maintenanceFlag is not "1", so it can still be
     * unset while observers run; observeCardNumberVisibility checks isInitialized before touching
     * it.
     */
    private lateinit var cardInfoAdapter: CardPagerAdapter
    private lateinit var groupServiceAdapter: GroupServicesAdapter
    private lateinit var nfcGroupServiceAdapter: NfcServicesAdapter
    private lateinit var homeCampaignAdapter: CampaignAdapter
    /**
     * Never assigned in this class, so both re-appeal helpers must be set from outside before
     * onViewCreated, because updateReAppealHelpers calls them there and again on every resume.
     */
    lateinit var cashReAppealHelper: CashingReappealManager
    lateinit var revoReAppealHelper: RevolvingReappealScheduler

    /**
     * Also assigned from outside; almost every click, refresh and screen event below reports
     * through it, so it must be set before the view is bound.
     */
    lateinit var homeTrackingService: HomeTrackingService
    /**
     * Rebuilt on each showBiometricPrompt call, so it always belongs to the current activity
     * instance.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    /**
     * Runs the biometric callbacks off the main thread. It is created once per fragment instance
     * and shut down only in onDestroy, not when the view is destroyed.
     */
    private val biometricExecutor = Executors.newSingleThreadExecutor()
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Scoped to the activity, so card data, screen flags, saved bundles and the stored reduction
     * point outlive this fragment's view and are shared with other screens.
     */
    internal val sharedViewModel: SharedViewModel by activityViewModels()

    companion object {
        // simpleName is nullable only for anonymous classes, so the non-null assertion holds for
        // this named class.
        private val TAG: String = HomeFragment::class.simpleName!!
    }

    /**
     * Controls to observe view model state
     */
    private fun observeViewModel() {
        // Registers the observers that depend on the view lifecycle; it runs after
        // observeCardLoading in onViewCreated, so the view model refresh has already been
        // triggered by then.
        observeHomeInformation()
        observeCardInfo()
        observeCardNumberVisibility()
        observeBiometricAuth()
        observeCardStatus()
        // Uses peekContent on both states so this first sync of the loading UI does not mark the
        // events handled, and the observers in observeCardLoading can still consume them.
        updateLoadingState(
            sharedViewModel.screenState.value?.peekContent(),
            homeViewModel.loadState.value?.peekContent(),
        )
        observeAuthResponse()
    }

    /**
     * Picks which reduction-point path to take for each home data emission, then binds cards and
     * banners. Example: totalPoint "120" gives 120, which is above zero, so the detail load starts
     * and the dialog opens later from observeReductionPoint. "0" opens the dialog at once.
     */
    private fun observeHomeInformation() {
        homeViewModel.homeData.observe(
            viewLifecycleOwner,
        ) { homeData ->
            var showNotice = false
            // Reduction Point
            val homeTotalReductionPoint = homeData.totalReductionPoint
            // With no reduction point in the home data, none of the point logic runs and
            // showNotice stays false, so bindHomeData may open the notice screen.
            if (homeTotalReductionPoint != null) {
                if (homeViewModel.shouldShowReductionPoint(
                        homeTotalReductionPoint.yearMonth,
                        homeTotalReductionPoint.totalPoint,
                    )
                ) {
                    val pointCount = homeTotalReductionPoint.totalPoint?.toInt()
                    if (pointCount != null && pointCount > 0) {
                        // The dialog result observer is registered before the detail load starts,
                        // so the result emitted by loadReductionPointDetail has a listener when it
                        // arrives.
                        observeReductionPoint()
                        loadReductionPointDetail(pointCount)
                        // Holds the notice screen back in bindHomeData; observeReductionPoint
                        // calls showNoticeScreenIfNeeded after the point dialog opens, so the two
                        // screens do not compete.
                        showNotice = true
                    } else {
                        openPointDetail(homeTotalReductionPoint)
                    }
                } else {
                    // When the view model says not to show the point now, the last point saved by
                    // openPointDetail is shown again, together with its extraDialogContent as the
                    // auth argument; if nothing was saved, nothing opens.
                    sharedViewModel.totalReductionPoint?.let { reductionPoint ->
                        openPointDetail(reductionPoint, reductionPoint.extraDialogContent)
                    }
                }
            }

            // A null or empty card list skips both pager binding and the automatic biometric
            // check, so the previous pager content stays in place.
            if (!homeData.cardList.isNullOrEmpty()) {
                bindHomeData(homeData, showNotice)
                checkBiometricStatus()
            }

            // Banner updates run even without cards, so the precaution and one-app banners track
            // every home data emission.
            showPrecautionBanner(homeData)
            updateOneAppBanner(homeData)
        }
    }

    private fun observeCustomerMeasures() {
        // getContentIfNotHandled makes each result tracked once even after the view is recreated;
        // a result that is not CustomerMeasuresData, or that has no resultDetail, is dropped
        // silently.
        homeViewModel.customerMeasuresResult.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                val customerMeasuresData = it.getContentIfNotHandled() as? CustomerMeasuresData ?: return@let
                customerMeasuresData.riaCustomerMeasuresDto?.resultDetail?.also { properties ->
                    homeTrackingService.trackCustomerMeasuresInfo(properties.toString())
                }
            }
        }
    }

    private fun observeCardInfo() {
        // Acts only when the emitted card matches the saved card id. A non-null card with a
        // different id is ignored; a null card resets the card-dependent state.
        homeViewModel.selectedCardInfo.observe(viewLifecycleOwner) { card ->
            if (card != null && card.cardId == homeViewModel.getSavedCardId()) {
                if (homeViewModel.selectedCardIndex != null) {
                    // A stored selectedCardIndex wins over the card's position in the adapter, so
                    // the pager lands back on the page the user last picked.
                    binding.pagerBanners.currentItem = homeViewModel.selectedCardIndex!!
                } else {
                    binding.pagerBanners.currentItem = cardInfoAdapter.data.indexOf(card)
                }

                // Store card info
                sharedViewModel.homeCardInfo = card
                // Runs after homeCardInfo is stored, because loadGooglePayStatus and
                // updateNfcService read sharedViewModel.homeCardInfo rather than taking the card
                // as an argument.
                loadGooglePayStatus()
                // Update card status list
                val updateCard = homeViewModel.toCardData(card)
                // Writes the converted card back into the shared card list so other screens see
                // its current status.
                sharedViewModel.updateCard(updateCard)
            } else if (card == null) {
                // With no card selected, the activity gets -1 as the expiry status, the service
                // cards are hidden, and biometric login is turned off in both the activity and the
                // shared view model.
                getMainActivity()?.setCardExpiryStatus(-1)
                updateServiceVisibility(null)
                getMainActivity()?.setBiometricLogin(false)
                sharedViewModel.setBiometricLogin(false)
            }
        }

        // Full per-card rebind. It runs for each cardData emission that findCardInfo can match to
        // a HomeCardInfo; an unmatched or null emission changes nothing.
        sharedViewModel.cardData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                // Get card info
                val card = homeViewModel.findCardInfo(data)
                if (card != null) {
                    val position = if (homeViewModel.selectedCardIndex != null) {
                        homeViewModel.selectedCardIndex!!
                    } else {
                        cardInfoAdapter.data.indexOf(card)
                    }
                    binding.pagerBanners.currentItem = position

                    // Save current card
                    homeViewModel.updateCardDetails(card)

                    // bindCardButtons reattaches every click listener so their lambdas capture
                    // this card and not the one from an earlier emission.
                    bindCardButtons(card)
                    bindGroupServiceSection(card)
                    setupAuthButton()

                    // Campaign adapter
                    bindCampaigns(card)

                    // Message banner
                    bindMessageBanners(card)

                    // Has to run before bindRakutenBank, because it hides bannerTop; calling it
                    // afterwards would hide the bank banner again.
                    updateServiceVisibility(card)
                    bindCardStatusColor(card)

                    // Create pickup item adapter
                    bindCardServices(card)

                    // Show rakuten bank banner
                    bindRakutenBank(card)

                    // Example: a card whose banners are one MEMBERSHIP_POINT_BEFORE_GRANT banner
                    // and one other gives a count of 1, so true is passed; a null banner list
                    // gives 0 and false.
                    val statusCode = card.allRoundServiceFlag

                    // Count banners other than the membership point notice
                    val count =
                        card.messageBanner?.count {
                            it.bannerType != ServiceType.MEMBERSHIP_POINT_BEFORE_GRANT.value
                        } ?: 0

                    getMainActivity()?.setKeepScreenOnSetting(statusCode, count > 0)
                }
            }
        }
    }

    private fun observeCardNumberVisibility() {
        // Toggling the amount visibility redraws every pager page, since each page shows the
        // amount.
        homeViewModel.showAmount.observe(viewLifecycleOwner) { isVisible ->
            if (::cardInfoAdapter.isInitialized) {
                cardInfoAdapter.amountVisible = isVisible
                cardInfoAdapter.notifyDataSetChanged()
            }
        }
    }

    // Binding methods
    private fun bindClickListeners() {
        // Index 0 opens the options dialog on its security tab content and index 1, below, on the
        // option-service content; showOnce is called with the activity's fragment manager, not
        // this fragment's child manager.
        binding.cardMenu.setOnClickListener {
            val dialog = SecurityOptionsFragment.newInstance(0)
            homeTrackingService.trackSecurityServiceModalClick()
            dialog.showOnce(requireActivity().supportFragmentManager)
        }

        binding.cardFifth.setOnClickListener {
            val dialog = SecurityOptionsFragment.newInstance(1)
            homeTrackingService.trackOptionServiceModalClick()
            dialog.showOnce(requireActivity().supportFragmentManager)
        }
    }

    /**
     * Called on each card emission, so listeners are replaced rather than stacked, and each
     * handler reads the card passed in here.
     */
    private fun bindCardButtons(card: HomeCardInfo) {
        binding.textBottomTitle.setOnClickListener {
            onClickUnavailable(card)
        }

        binding.paymentCard.setOnClickListener {
            // The screen flag is saved on every tap, but the payment and home screen flags are
            // added only when a non-empty link is opened. onResume reloads when isScreenHidden
            // reports the home screen type, then removes that flag.
            sharedViewModel.saveScreenFlag("1")
            card.pointPayment?.let { action ->
                action.targetUrl?.let {
                    if (it.isNotEmpty()) {
                        getMainActivity()?.openLink(
                            it,
                            action.openInternalBrowserFlag,
                            action.ssoLoginFlag,
                        )

                        sharedViewModel.addScreenFlags(Screen.PaymentScreen().id, Screen.HomeScreen().id)
                    }
                }
            }
        }

        binding.infoButton.setOnClickListener {
            getMainActivity()?.launchFragment(Screen.PointInformationScreen().id)
        }

        // change constraint to support spacing
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.layoutBannerContent)

        // Family-card status comes from sharedViewModel.cardData, not from the card parameter, so
        // it follows whatever card data the shared view model holds.
        if (ApiUtils.isFamilyCard(sharedViewModel.cardData.value)) {
            // Remove constraint
            constraintSet.clear(
                binding.creditLimitLayout.id,
                ConstraintSet.END,
            )
        } else {
            // Increases spacing
            constraintSet.connect(
                binding.creditLimitLayout.id,
                ConstraintSet.END,
                binding.paymentStatusText.id,
                ConstraintSet.START,
                resources.getDimensionPixelSize(R.dimen.commonMarginDouble),
            )
        }
        constraintSet.applyTo(binding.layoutBannerContent)

        binding.paymentStatusText.setOnClickListener {
            card.increaseAvailableAmount?.let { action ->
                action.targetUrl?.let {
                    if (it.isNotEmpty()) {
                        getMainActivity()?.openLink(
                            it,
                            action.openInternalBrowserFlag,
                            action.ssoLoginFlag,
                        )
                    }
                }
            }
        }

        // Opens a fixed page through openWebLink with a null first argument and flags "0" and "1";
        // onResume opens the same page through openLink with "1" and "1".
        binding.creditLimitLayout.setOnClickListener {
            getMainActivity()?.openWebLink(
                null,
                "https://www.card-member.example/e-navi/sd/members/credit-limit/availability/index.xhtml?scid=wi_rkc_raap_home_creditlimitavailability",
                "0",
                "1",
            )
        }

        binding.textHeaderTitle.setOnClickListener {
            // Setting this flag to "1" makes the next onResume reload the home data, because
            // onResume compares pointRefreshFlag with "1".
            sharedViewModel.getSharedPreferenceHelper().setPointRefreshFlag("1")

            // Opens a link only when the statement, changeBankAccount and its targetUrl are all
            // present; unlike the other buttons, an empty URL is not filtered out here.
            card.statement?.let { statement ->
                statement.changeBankAccount?.let { action ->
                    action.targetUrl?.let { link ->
                        getMainActivity()?.openLink(
                            link,
                            action.openInternalBrowserFlag,
                            action.ssoLoginFlag,
                        )
                    }
                }
            }
        }

        binding.layoutActions.setOnClickListener {
            // lifecycleScope belongs to the fragment, not to viewLifecycleOwner, so the send can
            // outlive a destroyed view and is cancelled only when the fragment is destroyed.
            lifecycleScope.launch {
                SendCardInfoSuspend(this@HomeFragment, card).runSuspend(this)
            }
        }
    }

    // Group Service - NFC
    private fun updateNfcService(list: List<HomeNfcServiceDetail>) {
        binding.layoutLinksContent.visibility = View.GONE
        val card = sharedViewModel.homeCardInfo
        card?.let {
            it.nfcCashService?.let { data ->
                if (bindInstalledService(data, list)) {
                    return
                }
                // Example: limitedPoint "1,200" becomes "1200", which parses to 1200, above zero,
                // so bindNfcPoints runs; a missing value counts as 0 and leads to bindNfcNoPoints.
                if ((
                        sharedViewModel.getHeaderDataLive().value
                            ?.pointData
                            ?.limitedPoint
                            ?.replace(",", "")
                            ?.toInt()
                            ?: 0
                    ) > 0
                ) {
                    bindNfcPoints(data, list)
                } else {
                    bindNfcNoPoints(data, list)
                }
            }
        }
    }

    /**
     * Returns true whenever the pay app is installed, even when nothing gets shown, so
     * updateNfcService never falls through to the point pitches on such devices; false only when
     * the app is not installed.
     */
    private fun bindInstalledService(
        data: HomeNfcCashService,
        list: List<HomeNfcServiceDetail>,
    ): Boolean {
        with(binding) {
            if (DeviceInfo.isPayInstalled(requireContext())) {
                val installed = data.payInstalledItem
                // With no installed item and no service list, the whole NFC section is hidden.
                // With a list but no installed item, the section stays for the grid while the
                // links block stays hidden.
                if (installed == null && list.isEmpty()) {
                    layoutFourth.visibility = View.GONE
                    return true
                }
                if (installed == null) {
                    return true
                }
                layoutLinksContent.visibility = View.VISIBLE
                // Payment banner
                val merit =
                    installed.meritMessage
                        ?: getString(R.string.home_nfc_service_installed_default_merit_text)
                val qrText =
                    installed.qrButton?.buttonText
                        ?: getString(R.string.home_nfc_service_installed_default_qr_text)
                val charge =
                    installed.chargeButton?.buttonText
                        ?: getString(R.string.home_nfc_service_installed_default_charge_text)
                // A non-empty charge text is passed here, so setMeritTexts shows the textAction
                // charge button next to the QR button.
                setMeritTexts(merit, qrText, charge)

                bindPaymentRow(installed)
                bindPayInstalled(installed)
                bindCashlessBanner(installed.darkImageUrl, installed.lightImageUrl)
                return true
            }
            return false
        }
    }

    // Group Service - NFC
    private fun bindNfcPoints(
        data: HomeNfcCashService,
        list: List<HomeNfcServiceDetail>,
    ) {
        // Same decision as the installed case: no item and no list hides the section; no item but
        // a list leaves only the grid.
        with(binding) {
            val point = data.payPointItem
            if (point == null && list.isEmpty()) {
                layoutFourth.visibility = View.GONE
                return
            }
            if (point == null) {
                return
            }
            layoutLinksContent.visibility = View.VISIBLE
            // Payment banner
            val merit =
                point.meritMessage ?: getString(R.string.home_nfc_service_point_default_merit_text)
            val qrText =
                point.buttonText ?: getString(R.string.home_nfc_service_point_default_qr_text)
            // The empty charge argument hides textAction, so only the single footer button shows.
            setMeritTexts(merit, qrText, "")

            bindCashlessBanner(point.darkImageUrl, point.lightImageUrl)
            // A missing buttonType falls back to "red"; any value other than "red" gets the white
            // bordered style.
            styleButton(point.buttonType ?: "red", buttonFooter, null)

            buttonFooter.setOnClickListener { onClickNfcRowButton(data) }
            // setOnClickListener makes a view clickable, so clickability is assigned after it; the
            // button is then clickable only when the point item has a non-empty targetUrl.
            buttonFooter.isClickable = !point.targetUrl.isNullOrEmpty()
        }
    }

    // Group Service - NFC
    private fun bindNfcNoPoints(
        data: HomeNfcCashService,
        list: List<HomeNfcServiceDetail>,
    ) {
        with(binding) {
            val noPoint = data.payNoPointItem
            if (noPoint == null && list.isEmpty()) {
                layoutFourth.visibility = View.GONE
                return
            }
            if (noPoint == null) {
                return
            }
            layoutLinksContent.visibility = View.VISIBLE
            // Payment banner
            val merit =
                noPoint.meritMessage
                    ?: getString(R.string.home_nfc_service_no_point_default_merit_text)
            val qrText =
                noPoint.buttonText ?: getString(R.string.home_nfc_service_no_point_default_qr_text)
            setMeritTexts(merit, qrText, "")
            bindCashlessBanner(noPoint.darkImageUrl, noPoint.lightImageUrl)
            styleButton(noPoint.buttonType ?: "red", buttonFooter, null)

            buttonFooter.setOnClickListener { onClickNfcNoPointsRowButton(data) }
            // Set after the listener for the same reason as in bindNfcPoints; a null or empty
            // targetUrl leaves the button unclickable.
            buttonFooter.isClickable = !noPoint.targetUrl.isNullOrEmpty()
        }
    }

    /**
     * The charge button defaults to the white style when no type is given, while the QR buttons
     * default to red.
     */
    private fun bindPayInstalled(it: HomeNfcPayInstalled) {
        with(binding) {
            val chargeButton = it.chargeButton?.buttonType ?: "white"
            styleButton(chargeButton, null, textAction)

            val connectBtn = it.chargeButton?.targetUrl ?: ""

            textAction.setOnClickListener { _ ->
                homeTrackingService.trackEvent("onclick_charge_button")
                getMainActivity()?.openLink(
                    it.chargeButton?.targetUrl,
                    it.chargeButton?.openInternalBrowserFlag,
                    it.chargeButton?.ssoLoginFlag,
                )
            }
            // Only ever switches clickability off; a non-empty URL keeps the clickable state that
            // setOnClickListener gave the view.
            if (connectBtn.isEmpty()) {
                textAction.isClickable = false
            }
        }
    }

    /**
     * Styles and wires the QR/payment button. Its click tracks the event and forwards the QR
     * button's URL and flags as they are, even when null.
     */
    private fun bindPaymentRow(it: HomeNfcPayInstalled) {
        with(binding) {
            // Bind payment button
            val paymentStyle =
                it.qrButton?.buttonType ?: "red"
            styleButton(paymentStyle, buttonFooter, null)

            val connectBtn = it.qrButton?.targetUrl ?: ""
            buttonFooter.setOnClickListener { _ ->
                homeTrackingService.trackEvent("onclick_rpay_payment_button")
                getMainActivity()?.openLink(
                    it.qrButton?.targetUrl,
                    it.qrButton?.openInternalBrowserFlag,
                    it.qrButton?.ssoLoginFlag,
                )
            }
            buttonFooter.isClickable = connectBtn.isNotEmpty()
        }
    }

    /**
     * Fills at most one grid row of four. Example: 6 services give the first 3 plus a "see more"
     * tile, while exactly 4 are shown as they are. The click listener receives the full list, not
     * the shortened one.
     */
    private fun bindGroupServices(list: List<HomeNfcServiceDetail>) {
        // Render group service icon
        nfcGroupServiceAdapter =
            if (list.size > 4) {
                val shortItems = mutableListOf<HomeNfcServiceDetail>()
                for (i in 0 until 3) {
                    shortItems.add(list[i])
                }
                shortItems.add(
                    HomeNfcServiceDetail(
                        null, null, null, null, null, null, null, null,
                        getString(R.string.home_group_services_see_more),
                        "more_icon",
                        null, null,
                    ),
                )
                NfcServicesAdapter(shortItems)
            } else {
                NfcServicesAdapter(list)
            }
        nfcGroupServiceAdapter.setOnItemClickListener(createNfcServiceListener(list))
        binding.recyclerFourth.adapter = nfcGroupServiceAdapter
        binding.recyclerFourth.layoutManager =
            GridLayoutManager(context, 4)
    }

    private fun addGroupServiceDecoration() {
        // Decorations add up on each rebind, so one is added only while the RecyclerView has none.
        if (binding.recyclerFourth.itemDecorationCount == 0) {
            binding.recyclerFourth.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        // Spreads four fixed-width columns across the screen width minus the
                        // recycler padding. Example: 1040 px usable and 4 × 200 px items leave a
                        // gap of 80. The columns then get left/right offsets of 0/60, 20/40, 40/20
                        // and 60/0, so each item gives up 60 px and every inner gap is 80.
                        val itemWidth =
                            resources.getDimensionPixelSize(R.dimen.homeGroupServicesItemIconSize) +
                                (resources.getDimensionPixelSize(R.dimen.commonMargin) * 2)
                        val totalScreenWidth = requireContext().resources.displayMetrics.widthPixels
                        val space =
                            binding.recyclerFourth.paddingLeft + binding.recyclerFourth.paddingRight
                        val totalWidth = totalScreenWidth - space

                        val totalItemsWidth = itemWidth * 4

                        val spaceInterval =
                            if (totalWidth > totalItemsWidth) {
                                (totalWidth - totalItemsWidth) / 3
                            } else {
                                0
                            }

                        // Views without an adapter position, such as ones being removed, get a
                        // zero offset on every side.
                        val position = parent.getChildAdapterPosition(view)
                        if (position >= 0) {
                            val column = position % 4
                            outRect.left = column * spaceInterval / 4
                            outRect.right = spaceInterval - (column + 1) * spaceInterval / 4
                        } else {
                            // Item is not within adapter's bounds, so no extra space
                            outRect.left = 0
                            outRect.right = 0
                            outRect.top = 0
                            outRect.bottom = 0
                        }
                    }
                },
            )
        }
    }

    private fun bindNfcServices(list: List<HomeNfcServiceDetail>) {
        // The section is shown first because updateNfcService only ever hides it; it is hidden
        // again below if there is neither a list nor a cash-service block.
        binding.layoutFourth.visibility = View.VISIBLE
        updateNfcService(list)
        val card = sharedViewModel.homeCardInfo
        val service = card?.nfcCashService
        if (list.isEmpty() && service == null) {
            binding.layoutFourth.visibility = View.GONE
            return
        }
        if (list.isNotEmpty()) {
            binding.recyclerFourth.visibility = View.VISIBLE
            bindGroupServices(list)
            // The item decoration is added before the adapter refresh, so the first layout pass
            // already uses the column spacing.
            addGroupServiceDecoration()
            nfcGroupServiceAdapter.notifyDataSetChanged()
        } else {
            // With no service grid, the links block gets a bottom padding so the banner does not
            // touch the card edge.
            binding.recyclerFourth.visibility = View.GONE
            val bottomPadding = requireContext().resources
                .getDimensionPixelSize(R.dimen.homeNfcBannerLayoutMargin)
            val zeroPadding = requireContext().resources
                .getDimensionPixelSize(R.dimen.commonZeroValue)
            binding.layoutLinksContent.setPadding(zeroPadding, zeroPadding, zeroPadding, bottomPadding)
        }
    }

    /**
     * Hidden first so a banner from the previous card does not stay. It is shown only when the
     * message is non-empty and the type is non-null, and its click opens targetUrl, or an empty
     * string when that is missing.
     */
    private fun bindRakutenBank(card: HomeCardInfo) {
        with(binding) {
            bannerTop.visibility = View.GONE
            card.advertiseRakutenBank?.let { bankAd ->
                if (!bankAd.message.isNullOrEmpty()) {
                    val serviceType = bankAd.type
                    if (serviceType != null) {
                        bannerTop.visibility = View.VISIBLE
                        ViewBindingsKt.bindBannerView(bannerTop, bankAd.targetUrl, bankAd.type, bankAd.message, null, null, false)
                        bannerTop.onBannerClick = {
                            getMainActivity()?.openLink(
                                bankAd.targetUrl ?: "",
                                bankAd.openInternalBrowserFlag,
                                bankAd.ssoLoginFlag,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the image for the current theme: a server URL when one is given, otherwise a bundled
     * drawable for that theme.
     */
    private fun bindCashlessBanner(
        darkThemeLink: String?,
        lightThemeLink: String?,
    ) {
        with(binding.imageSummaryIcon) {
            if (requireContext().isDarkTheme()) {
                if (darkThemeLink.isNullOrEmpty()) {
                    setImageResource(R.drawable.icon_nfc_group_banner_dark)
                } else {
                    loadImage(darkThemeLink, false)
                }
            } else {
                if (lightThemeLink.isNullOrEmpty()) {
                    setImageResource(R.drawable.icon_nfc_group_banner)
                } else {
                    loadImage(lightThemeLink, false)
                }
            }
        }
    }

    /**
     * Opens the unavailable-card link only when a non-empty URL is present; otherwise the tap does
     * nothing.
     */
    private fun onClickUnavailable(card: HomeCardInfo) {
        card.unavailableCard?.let { unavailableItem ->
            unavailableItem.targetUrl?.let {
                if (it.isNotEmpty()) {
                    getMainActivity()?.openLink(
                        it,
                        unavailableItem.openInternalBrowserFlag,
                        unavailableItem.ssoLoginFlag,
                    )
                }
            }
        }
    }

    /**
     * When the point item gives no flags, the internal-browser flag falls back to "0" and the SSO
     * flag to "1".
     */
    private fun onClickNfcRowButton(data: HomeNfcCashService) {
        homeTrackingService.trackEvent("onclick_rpay_dl_with_limited_pt")
        getMainActivity()?.openLink(
            data.payPointItem.targetUrl ?: "",
            data.payPointItem.openInternalBrowserFlag ?: "0",
            data.payPointItem.ssoLoginFlag ?: "1",
        )
    }

    /**
     * Unlike the point variant, the no-point item's URL and flags are passed on without defaults.
     */
    private fun onClickNfcNoPointsRowButton(data: HomeNfcCashService) {
        homeTrackingService.trackEvent("onclick_rpay_dl_no_limited_pt")
        getMainActivity()?.openLink(
            data.payNoPointItem.targetUrl,
            data.payNoPointItem.openInternalBrowserFlag,
            data.payNoPointItem.ssoLoginFlag,
        )
    }

    /**
     * An empty charge string is how callers ask to hide the second button; any other value shows
     * it with that text.
     */
    private fun setMeritTexts(
        merit: String,
        qrText: String,
        charge: String,
    ) {
        with(binding) {
            textSummaryTitle.text = merit
            buttonFooter.text = qrText
            if (charge == "") {
                textAction.visibility = View.GONE
            } else {
                textAction.visibility = View.VISIBLE
                textAction.text = charge
            }
        }
    }

    /**
     * Either view may be null, so one call can style just the footer button or just the text
     * action; the text colour of the text view is set for both styles.
     */
    private fun styleButton(style: String, button: AppCompatButton?, textView: TextView?) {
        val isRed = style == "red"
        if (isRed) {
            button?.setBackgroundResource(R.drawable.common_red_button_small_radius)
            button?.setTextColor(
                binding.root.context
                    .getColor(R.color.RcWhite),
            )
            textView?.setBackgroundResource(R.drawable.common_red_button_small_radius)
        } else {
            button?.setBackgroundResource(R.drawable.common_white_background_with_border)
            button?.setTextColor(
                binding.root.context
                    .getColor(R.color.RcTextGray1),
            )
            textView?.setBackgroundResource(R.drawable.common_white_background_with_border)
        }
        textView?.setTextColor(
            binding.root.context
                .getColor(if (isRed) R.color.RcWhite else R.color.RcTextGray1),
        )
    }

    /**
     * Only the campaign code is filled in by String.format; the ##...## tokens stay in the URL
     * unchanged, and the link opens with both flags set to "1".
     */
    private fun openCampaignDetail(campaignCode: String) {
        val url = String.format(
            "https://www.card-member.example/e-navi/sd/members/campaign/entry.xhtml?camc=%s&scid=wi_rkc_raap_campaigndetail&cardhash=##CARDID##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##",
            campaignCode,
        )
        getMainActivity()?.openLink(url, "1", "1")
    }

    /**
     * Converts each home card to CardData and, for the card whose id matches homeData.cardData,
     * copies four fields (second status, type name, brand key, design code) that the per-card list
     * lacks, then publishes the list.
     */
    private fun bindHomeData(homeData: HomeData, showNotice: Boolean) {
        val cardList = mutableListOf<CardData>()
        homeData.cardList?.forEach { card ->
            val cardData = homeViewModel.toCardData(card)
            if (card.cardId == homeData.cardData?.cardId) {
                cardData.secondCardStatus = homeData.cardData.secondCardStatus
                cardData.cardTypeName = homeData.cardData.cardTypeName
                cardData.cardBrandKey = homeData.cardData.cardBrandKey
                cardData.cardDesignCode = homeData.cardData.cardDesignCode
            }
            cardList.add(cardData)
        }
        sharedViewModel.setCardList(cardList)

        // While maintenanceFlag is "1" the pager adapter is not rebuilt, so the pager keeps its
        // old adapter, or none on first load.
        if (homeData.maintenanceFlag != "1") {
            // showAmount must already hold a value, because it is read with a non-null assertion;
            // panSuspendFlag "0" is passed as true, and any other value as false.
            cardInfoAdapter = CardPagerAdapter(
                requireContext(),
                homeViewModel.cardInfoList,
                homeViewModel.showAmount.value!!,
                homeData.panSuspendFlag == "0",
                createCardPageCallback(),
                createCardInfoListener(homeViewModel.cardInfoList),
                createRefreshListener(),
            )
            binding.pagerBanners.adapter = cardInfoAdapter
            // Old page listeners are cleared so repeated home data emissions don't stack listeners
            // that would each handle a selection again.
            binding.pagerBanners.clearOnPageChangeListeners()
            binding.pagerBanners.addOnPageChangeListener(createPageChangeListener())
            binding.tabsBanners.setupWithViewPager(binding.pagerBanners)
            if (!showNotice) {
                showNoticeScreenIfNeeded()
            }
        }
    }

    /**
     * A null card hides all three service cards and their header. The header stays visible while
     * at least one of security, option or card service exists.
     */
    private fun updateServiceVisibility(card: HomeCardInfo?) {
        binding.cardMenu.visibility =
            if (card?.securityService == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.cardFifth.visibility =
            if (card?.optionService == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.cardSecond.visibility =
            if (card?.cardService == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.textSecond.visibility =
            if (card?.securityService == null &&
                card?.optionService == null &&
                card?.cardService == null
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // Always hides the bank banner; bindRakutenBank runs afterwards in the card observer and
        // shows it again when its data allows.
        binding.bannerTop.visibility = View.GONE
    }

    /**
     * Colours the three lock icons by the number of registered security options: 0 tints only the
     * main icon, 1–2 tint icon and badge, and 3 or more fill and tint all three.
     */
    private fun bindCardStatusColor(card: HomeCardInfo) {
        val position = homeViewModel.countRegisteredSecurityOptions(card)
        val activeColor = ContextCompat.getColor(requireContext(), R.color.RcDangerRed)
        val inactiveColor = ContextCompat.getColor(requireContext(), R.color.RcObjectGray3)
        val panColor = ContextCompat.getColor(requireContext(), R.color.RcWarningYellow)
        val revolvingColor = ContextCompat.getColor(requireContext(), R.color.RcSuccessGreen)

        when (position) {
            0 -> {
                binding.imageStatusIcon.setImageResource(R.drawable.icon_card_services_lock_filled)
                binding.imageStatusBadge.setImageResource(R.drawable.icon_card_services_lock_outlined)
                binding.imageStatusArrow.setImageResource(R.drawable.icon_card_services_lock_outlined)
                ImageViewCompat.setImageTintList(binding.imageStatusIcon, ColorStateList.valueOf(activeColor))
                ImageViewCompat.setImageTintList(binding.imageStatusBadge, ColorStateList.valueOf(inactiveColor))
                ImageViewCompat.setImageTintList(binding.imageStatusArrow, ColorStateList.valueOf(inactiveColor))
            }

            1, 2 -> {
                binding.imageStatusIcon.setImageResource(R.drawable.icon_card_services_lock_filled)
                binding.imageStatusBadge.setImageResource(R.drawable.icon_card_services_lock_filled)
                binding.imageStatusArrow.setImageResource(R.drawable.icon_card_services_lock_outlined)
                ImageViewCompat.setImageTintList(binding.imageStatusIcon, ColorStateList.valueOf(panColor))
                ImageViewCompat.setImageTintList(binding.imageStatusBadge, ColorStateList.valueOf(panColor))
                ImageViewCompat.setImageTintList(binding.imageStatusArrow, ColorStateList.valueOf(inactiveColor))
            }

            else -> {
                // The else branch also catches negative counts; those return early and leave the
                // icons as they were.
                if (position < 3) return

                binding.imageStatusIcon.setImageResource(R.drawable.icon_card_services_lock_filled)
                binding.imageStatusBadge.setImageResource(R.drawable.icon_card_services_lock_filled)
                binding.imageStatusArrow.setImageResource(R.drawable.icon_card_services_lock_filled)
                ImageViewCompat.setImageTintList(binding.imageStatusIcon, ColorStateList.valueOf(revolvingColor))
                ImageViewCompat.setImageTintList(binding.imageStatusBadge, ColorStateList.valueOf(revolvingColor))
                ImageViewCompat.setImageTintList(binding.imageStatusArrow, ColorStateList.valueOf(revolvingColor))
            }
        }
    }

    /**
     * Hides the pick-up row when the filtered list is null or empty; otherwise it rebuilds a
     * horizontal auto-scrolling list. The safe calls let the binding work when recyclerAutoScroll
     * is absent.
     */
    private fun bindCardServices(card: HomeCardInfo) {
        val pickUpList = homeViewModel.getFilteredPickupList(card)
        if (pickUpList.isNullOrEmpty()) {
            binding.layoutFifth.visibility = View.GONE
            return
        }
        binding.layoutFifth.visibility = View.VISIBLE
        val layoutManager =
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false,
            )
        binding.recyclerAutoScroll?.layoutManager = layoutManager
        val clickListener = createPickUpListener(pickUpList)
        binding.recyclerAutoScroll?.adapter = PickUpAdapter(pickUpList, clickListener, requireContext())

        binding.recyclerAutoScroll?.startAutoScroll()
        binding.recyclerAutoScroll?.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Extra space only after the last item
                    val params = view.layoutParams as RecyclerView.LayoutParams
                    // Gives the last item a double right margin and resets it to zero for the
                    // others, because recycled views keep their old layout params.
                    params.rightMargin =
                        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                            resources.getDimensionPixelSize(R.dimen.commonMarginDouble)
                        } else {
                            0
                        }
                }
            },
        )
    }

    private fun createPickUpListener(pickUpList: List<Any?>): ItemClickListener =
        PickUpClickListener(pickUpList, this)

    /**
     * Keeps pull-to-refresh off while the pager is being dragged or settling, so a horizontal
     * swipe does not also start a refresh.
     */
    private fun createPageChangeListener() =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                // Pull to refresh only while the pager is idle
                binding.layoutSwipeRefresh.isEnabled = state == 0
            }

            override fun onPageSelected(position: Int) {
                // cardSelectionListener() returns a function that is called with the new page
                // index; the card-name tooltip is closed on every page change.
                homeViewModel.cardSelectionListener()(position)
                binding.frameFooter.visibility = View.GONE
                binding.viewFooterDivider.visibility = View.GONE
            }
        }

    private fun createCardPageCallback(): CardPagerAdapter.CardNameTouchListener =
        object : CardPagerAdapter.CardNameTouchListener {
            override fun onTouch() {
                binding.frameFooter.visibility = View.GONE
                binding.viewFooterDivider.visibility = View.GONE
            }

            // Shows the full card name in the footer tooltip; onTouch, as well as any page change,
            // hides it again.
            override fun onTextTouch(cardName: String) {
                // Show card name tooltip
                binding.frameFooter.visibility = View.VISIBLE
                binding.viewFooterDivider.visibility = View.VISIBLE
                binding.textFooter.text = cardName
                homeTrackingService.trackCardNameTooltipClick()
            }
        }

    private fun createRefreshListener(): ItemClickListener =
        object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A tap on the card display starts the card-number flow through checkBiometric,
                // which ends at the PAN status check.
                checkBiometric()
                homeTrackingService.trackCardDisplayClick()
            }
        }

    private fun createCampaignListener(offerList: List<HomeCampaign>): ItemClickListener =
        object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Position 5 is treated as the link to the full campaign list; the other positions
                // index into offerList, and an offer without a campaign code does nothing.
                if (position == 5) {
                    getMainActivity()?.launchFragment(Screen.CampaignListScreen().id)
                } else {
                    val offer = offerList[position]
                    offer.campaignCode?.let { code ->
                        openCampaignDetail(code)
                    }
                }
            }
        }

    private fun createCardInfoListener(cardList: List<Any>): ItemClickListener =
        CardItemClickListener(cardList, this)

    private fun createGroupServiceListener(groupServiceList: List<HomeGroupServiceDescription>): ItemClickListener =
        ServiceGridClickListener(groupServiceList, this)

    /**
     * Tracks the service when it has an event name, then calls openIfInstalled with the install
     * URL, which must be non-null. The lambda either asks first with a dialog, when
     * isOpenStoreLink is true, or runs ServiceLinkAction straight away.
     */
    internal fun onGroupServiceClick(currentDesc: HomeGroupServiceDescription) {
        currentDesc.trackingEventName?.let {
            homeTrackingService.trackOneAppService(it)
        }
        getMainActivity()?.let { activity ->
            activity.openIfInstalled(currentDesc.appInstalledUrl!!) {
                if (homeViewModel.isOpenStoreLink(currentDesc)) {
                    requireContext().showAlertDialog(
                        null,
                        getString(R.string.home_group_services_more_store_dialog_message),
                        getString(R.string.commonOpen),
                        ServiceLinkAction(this, currentDesc),
                        getString(R.string.commonCancel),
                    )
                } else {
                    ServiceLinkAction(this, currentDesc).invoke()
                }
            }
        }
    }

    private fun createNfcServiceListener(groupServiceList: List<HomeNfcServiceDetail>): ItemClickListener =
        HeaderItemClickListener(groupServiceList, this)

    /**
     * targetUrl can carry a registration status code instead of a URL: registered opens the
     * confirm screen, unregistered opens the explanation screen, and any other non-null value is
     * opened as a URL.
     */
    internal fun onNfcItemClick(position: Int, groupServiceList: List<HomeNfcServiceDetail>) {
        Logger.logDebug("onItemClickListener $position")
        val item = groupServiceList[position]
        when (item.targetUrl) {
            GooglePayStatus.GOOGLE_PAY_REGISTERED.code -> getMainActivity()?.launchFragment(
                Screen.NfcRegGooglePayConfirmScreen().id,
            )

            GooglePayStatus.GOOGLE_PAY_UNREGISTERED.code -> {
                getMainActivity()?.launchFragment(
                    Screen.NfcRegGooglePayExplanationScreen().id,
                )
            }

            else -> {
                item.targetUrl?.let { url ->
                    getMainActivity()?.openUrl(url)
                }
            }
        }
    }

    /**
     * Shown when the device has biometric hardware but isAuthenticatorAvailable reports false.
     */
    private fun showNoBiometricEnrolled() {
        val message = getString(R.string.pan_error_no_biometric_enrolled_message)
        val positiveButtonText = getString(R.string.commonOk)

        requireContext().showOkAlertDialog(
            null,
            message,
            positiveButtonText,
        )
    }

    /**
     * The lockout flag picks between the lock-out and plain failure messages; both dialogs have
     * only an OK button.
     */
    private fun showBiometricFailure(isLockOut: Boolean) {
        val message =
            if (isLockOut) {
                getString(R.string.pan_biometric_lock_out_message)
            } else {
                getString(R.string.pan_biometric_authentication_failed_message)
            }
        val positiveButtonText = getString(R.string.commonOk)

        requireContext().showOkAlertDialog(
            null,
            message,
            positiveButtonText,
        )
    }

    /**
     * OK logs out and only then observes logoutCompleted, navigating to login when it emits;
     * Cancel does nothing.
     */
    private fun showRetryLoginDialog(messageId: Int) {
        val message = getString(messageId)
        val positiveButtonText = getString(R.string.commonOk)
        val negativeButtonText = getString(R.string.commonCancel)
        requireContext().showAlertDialog(
            null,
            message,
            positiveButtonText,
            {
                sharedViewModel.logout()
                sharedViewModel.logoutCompleted.observe(viewLifecycleOwner) {
                    getMainActivity()?.navigateToLogin()
                }
            },
            negativeButtonText,
        )
    }

    // Cards
    private fun setupRefresh() {
        // A pull reloads both home data and card info; handleAuthResult and updateLoadingState
        // stop the spinner afterwards.
        binding.layoutSwipeRefresh.setOnRefreshListener {
            reloadHomeData()
            homeTrackingService.trackPullToRefresh()
        }
    }

    /**
     * The content layouts show only when both the home state and the screen state are LOADED; any
     * other pair shows the loading animation, paused on ERROR. postValue sets the shared flag
     * later on the main thread.
     */
    private fun updateLoadingState(screenState: LoadState?, homeState: HomeLoading?) {
        if (homeState == HomeLoading.LOADED && screenState == LoadState.LOADED) {
            // Stop showing loading
            sharedViewModel.loadingVisible.postValue(false)
            binding.layoutLoading.visibility = View.VISIBLE
            binding.layoutFooter.visibility = View.VISIBLE
            binding.animationLoading.visibility = View.GONE
            binding.layoutSwipeRefresh.isRefreshing = false
        } else {
            sharedViewModel.loadingVisible.postValue(true)
            binding.layoutLoading.visibility = View.GONE
            binding.layoutFooter.visibility = View.GONE
            binding.animationLoading.visibility = View.VISIBLE
            if (homeState == HomeLoading.ERROR) {
                binding.animationLoading.pauseAnimation()
            } else {
                binding.animationLoading.playAnimation()
            }
        }
    }

    /**
     * Refreshes only when the home state is not LOADED yet, so recreating the view with data
     * already loaded does not fetch again.
     */
    private fun observeCardLoading() {
        if (homeViewModel.loadState.value?.peekContent() != HomeLoading.LOADED) {
            homeViewModel.refresh()
        }
        // Each observer consumes its own event and peeks the other state, so the loading UI
        // reflects the newest value of both.
        homeViewModel.loadState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { homeState ->
                updateLoadingState(
                    sharedViewModel.screenState.value?.peekContent(),
                    homeState,
                )
            }
        }
        sharedViewModel.screenState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { screenState ->
                updateLoadingState(
                    screenState,
                    homeViewModel.loadState.value?.peekContent(),
                )
            }
        }
    }

    /**
     * All earlier observers this owner placed on the result are removed first, so repeated home
     * data emissions leave one active observer that opens the dialog once.
     */
    private fun observeReductionPoint() {
        homeViewModel.pointDialogResult.removeObservers(viewLifecycleOwner)
        homeViewModel.pointDialogResult.observe(
            viewLifecycleOwner,
        ) {
            // Check if we have home information
            val homeData = homeViewModel.homeData.value
            val homeTotalReductionPoint = homeData?.totalReductionPoint
            if (homeTotalReductionPoint != null) {
                // The dialog result is consumed here, so the dialog opens with auth content once;
                // if the result was already handled, it opens with a null auth argument.
                openPointDetail(homeTotalReductionPoint, it.getContentIfNotHandled())
                showNoticeScreenIfNeeded()
            }
        }
    }

    private fun loadReductionPointDetail(pointCount: Int) {
        homeViewModel.loadJalraLix(pointCount)
    }

    /**
     * Opens the notice screen only while push notifications are disabled, and the move to it is
     * not added to the back stack by this call's false argument.
     */
    private fun showNoticeScreenIfNeeded() {
        if (sharedViewModel.isPushDisabled()) {
            getMainActivity()?.navigateToScreen(Screen.NoticeScreen().id, false)
        }
    }

    /**
     * The point is stored in the shared view model first, so a later home emission that should not
     * show the point again can still reopen it from there.
     */
    private fun openPointDetail(point: HomeTotalReductionPoint, auth: String? = null) {
        sharedViewModel.totalReductionPoint = point
        getMainActivity()?.let { activity ->
            val destination = Screen.ReductionPointDialogScreen().id
            val bundle = Bundle()
            bundle.putString("YEAR_MONTH", point.yearMonth)
            bundle.putString("TOTAL_POINT", point.totalPoint)
            bundle.putString("bundle_data", auth)
            activity.navigateWithBundle(destination, false, bundle)
        }
    }

    /**
     * Loading is hidden on both the result and the error path before the event is checked, so even
     * an already-handled event clears the spinner started in checkBiometric.
     */
    private fun observeCardStatus() {
        homeViewModel.panCheckResult.observe(viewLifecycleOwner) { event ->
            getMainActivity()?.showLoading(false)
            val data = event.getContentIfNotHandled() as? PanCheckStatusData ?: return@observe
            handlePanCheckStatus(data)
        }
        homeViewModel.panCheckError.observe(viewLifecycleOwner) { event ->
            getMainActivity()?.showLoading(false)
            val error = event.getContentIfNotHandled() as? ErrorMessage ?: return@observe
            // Only the PAN-check error code sends the user to registration; other errors just end
            // the loading state.
            if (error.code == sharedViewModel.getResultCodeSet().panCheckErrorCode) {
                showPanDialog(PanDialogType.REGISTRATION)
            }
        }
    }

    /**
     * The birth year list is stored before branching, for use by the PAN dialog. A status that
     * matches no branch does nothing more.
     */
    private fun handlePanCheckStatus(data: PanCheckStatusData) {
        sharedViewModel.panBirthYearList = data.birthYearList
        when (data.panStatus) {
            PanStatus.NOT_REGISTERED.code, PanStatus.CANCELED_BY_USER.code -> {
                showPanDialog(PanDialogType.REGISTRATION)
            }

            // A registered PAN goes straight to the biometric prompt, passing the passcode suspend
            // flag that decides which authenticators are allowed.
            PanStatus.REGISTERED.code -> startBiometricAuth(data.passcodeSuspendFlag)
            PanStatus.AUTOMATICALLY_CANCELED.code -> {
                val message = getString(R.string.pan_need_re_authentication_message)
                val positiveButtonText = getString(R.string.commonOk)
                val negativeButtonText = getString(R.string.commonCancel)
                requireContext().showAlertDialog(
                    null,
                    message,
                    positiveButtonText,
                    { showPanDialog(PanDialogType.REGISTRATION) },
                    negativeButtonText,
                )
            }
        }
    }

    private fun showPanDialog(type: PanDialogType) {
        // The dialog type is passed by enum name, so PanCardDialog has to map that string back to
        // the type.
        val dialog = PanCardDialog.newInstance(type.name)
        dialog.showOnce(requireActivity().supportFragmentManager)
    }

    /**
     * Hides the block when either the block name or the service list is missing; otherwise it
     * fills a four-column grid.
     */
    private fun bindGroupServiceSection(card: HomeCardInfo) {
        if (card.groupService?.blockName == null || card.groupService.serviceList == null) {
            binding.textThird.visibility = View.GONE
            binding.cardThird.visibility = View.GONE
            return
        }

        // Show group service
        binding.textThird.visibility = View.VISIBLE
        binding.textThird.text = card.groupService.blockName

        val groupServiceList = card.groupService.serviceList
        binding.cardThird.visibility = View.VISIBLE

        groupServiceAdapter =
            if (groupServiceList.size > 8) {
                val shortItems = mutableListOf<HomeGroupServiceDescription>()
                for (i in 0 until 7) {
                    shortItems.add(groupServiceList[i])
                }
                shortItems.add(
                    HomeGroupServiceDescription(
                        "more_icon",
                        getString(R.string.home_group_services_see_more),
                        null, null, null, null, null, null,
                    ),
                )
                GroupServicesAdapter(shortItems)
            } else {
                GroupServicesAdapter(groupServiceList)
            }
        groupServiceAdapter.setOnItemClickListener(createGroupServiceListener(groupServiceList))
        binding.recyclerThird.adapter = groupServiceAdapter
        binding.recyclerThird.layoutManager =
            GridLayoutManager(context, 4)

        // Add the decoration only once
        if (binding.recyclerThird.itemDecorationCount == 0) {
            binding.recyclerThird.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        // Same column spacing as the NFC grid, but the usable width also subtracts
                        // the card's side margins before the recycler padding.
                        val itemWidth =
                            resources.getDimensionPixelSize(R.dimen.homeGroupServicesItemIconSize) +
                                (resources.getDimensionPixelSize(R.dimen.commonMargin) * 2)
                        val totalScreenWidth = requireContext().resources.displayMetrics.widthPixels
                        val leftMargin =
                            (binding.cardThird.layoutParams as? ViewGroup.MarginLayoutParams)
                                ?.leftMargin ?: 0
                        val rightMargin =
                            (binding.cardThird.layoutParams as? ViewGroup.MarginLayoutParams)
                                ?.rightMargin ?: 0
                        val horizontalMargins = leftMargin + rightMargin

                        val totalWidth = totalScreenWidth - horizontalMargins
                        val paddingWidth =
                            binding.recyclerThird.paddingLeft + binding.recyclerThird.paddingRight
                        val effectiveWidth = totalWidth - paddingWidth
                        val totalItemsWidth = itemWidth * 4

                        val spaceInterval =
                            if (effectiveWidth > totalItemsWidth) {
                                (effectiveWidth - totalItemsWidth) / 3
                            } else {
                                0
                            }

                        val spaceTop = requireContext().resources.getDimensionPixelOffset(R.dimen.commonMarginDouble)

                        val position = parent.getChildAdapterPosition(view)
                        if (position >= 0) {
                            val column = position % 4
                            outRect.left = column * spaceInterval / 4
                            outRect.right = spaceInterval - (column + 1) * spaceInterval / 4
                            // Items from the second row on (position 4 and up) get a double-margin
                            // top gap; first-row items get none.
                            if (position >= 4) {
                                outRect.top = spaceTop
                            }
                        } else {
                            // Item is not within adapter's bounds, so no extra space
                            outRect.left = 0
                            outRect.right = 0
                            outRect.top = 0
                            outRect.bottom = 0
                        }
                    }
                },
            )
        }
        // Runs after the adapter is replaced and the decoration added, so the grid is laid out
        // once with both in place.
        groupServiceAdapter.notifyDataSetChanged()
    }

    private fun bindCampaigns(card: HomeCardInfo) {
        val offerList = homeViewModel.getFilteredCampaignList(card)
        // A null list leaves the previous adapter and listeners as they were; an empty list still
        // gets a new, empty adapter.
        if (offerList != null) {
            homeCampaignAdapter =
                CampaignAdapter(offerList, createCampaignListener(offerList))
            binding.recyclerOffers.adapter = homeCampaignAdapter

            binding.imageOfferIcon.setOnClickListener {
                getMainActivity()?.launchFragment(Screen.CampaignListScreen().id)
            }

            binding.textOfferLabel.setOnClickListener {
                getMainActivity()?.launchFragment(Screen.CampaignListScreen().id)
            }
        }
    }

    private fun bindMessageBanners(card: HomeCardInfo) {
        val banners =
            homeViewModel.getFilteredMessageBanners(card)
        homeTrackingService.trackBannerStatus(banners)
        if (banners.isNullOrEmpty()) {
            binding.layoutLinks.visibility = View.GONE
        } else {
            val layout = binding.layoutLinks
            layout.visibility = View.VISIBLE
            // Old banner views are removed first, so each call rebuilds the whole list from the
            // filtered banners.
            layout.removeAllViews()

            banners.forEachIndexed { index, banner ->
                val bannerView = BannerView(layout.context, null)
                bannerView.tag = banner
                ViewBindingsKt.bindBannerView(
                    bannerView,
                    banner.targetUrl,
                    banner.bannerType,
                    banner.homeMessage,
                    banner.closeDialogMessage,
                    banner.allowCloseFlag,
                    false,
                )

                bannerView.onBannerClick = {
                    homeTrackingService.trackMessageBannerClick()
                    getMainActivity()?.openLink(
                        banner.targetUrl ?: "",
                        banner.openInternalBrowserFlag,
                        banner.ssoLoginFlag,
                    )
                }

                homeTrackingService.trackBannerClick(banner.serviceType)

                // Both close actions record a display time, temporary or permanent, and then
                // rebuild the list by calling this method again with the same card.
                bannerView.onCloseBannerPeriod = {
                    homeViewModel.setBannerDisplayTime(banner, false)
                    bindMessageBanners(card)
                }

                bannerView.onCloseBannerForever = {
                    homeViewModel.setBannerDisplayTime(banner, true)
                    bindMessageBanners(card)
                }

                // Only top banner
                if (index == 0 && banner.displayPriority == "0") {
                    bannerView.topSpace.visibility = View.VISIBLE
                } else {
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    params.topMargin =
                        layout.resources.getDimension(R.dimen.homeCommonMarginBannerSpace).toInt()
                    bannerView.layoutParams = params
                }
                layout.addView(bannerView)
            }
        }
    }

    /**
     * The footer banner follows the home data: shown and bound when a precaution banner exists,
     * hidden otherwise.
     */
    private fun showPrecautionBanner(homeData: HomeData) {
        val banner = homeData.precautionsBanner
        if (banner != null) {
            binding.bannerFooter.visibility = View.VISIBLE
            ViewBindingsKt.bindBannerView(binding.bannerFooter, banner.targetUrl, banner.bannerType, banner.message, null, null, false)
            binding.bannerFooter.onBannerClick = {
                getMainActivity()?.openLink(
                    banner.targetUrl ?: "",
                    banner.openInternalBrowserFlag,
                    banner.ssoLoginFlag,
                )
            }
        } else {
            binding.bannerFooter.visibility = View.GONE
        }
    }

    private fun trackCreditRate(rate: Float) {
        // Family and business cards report -1 instead of the rate, but the under-10 event below
        // still fires for them when the rate is 10 or less.
        val isFamilyCard = ApiUtils.isFamilyCard(sharedViewModel.cardData.value)
        val isBusinessCard = ApiUtils.isBusinessCard(sharedViewModel.cardData.value?.cardType)
        if (!isFamilyCard && !isBusinessCard) {
            homeTrackingService.trackCreditLimit(rate)
        } else {
            homeTrackingService.trackCreditLimit(-1.0f)
        }
        if (rate <= 10.0f) {
            homeTrackingService.trackCreditLimitUnder10()
        }
    }

    private fun startBiometricAuth(passcodeSuspendFlag: String) {
        // Users who are not on biometric login are offered a logout and fresh login instead of a
        // prompt.
        if (sharedViewModel.isNotBiometricLogin()) {
            showRetryLoginDialog(R.string.pan_error_change_to_biometric_login_message)
        } else {
            sharedViewModel.isBiometricLogin()
            showBiometricPrompt(passcodeSuspendFlag)
        }
    }

    private fun showBiometricPrompt(passcodeSuspendFlag: String) {
        biometricPrompt =
            BiometricPrompt(
                requireActivity(),
                biometricExecutor,
                homeViewModel.biometricCallback(),
            )

        // With passcodeSuspendFlag "0", device credentials are allowed alongside strong
        // biometrics. Android 11 and later use setAllowedAuthenticators, older versions use
        // setDeviceCredentialAllowed, and no negative button is set because the library rejects
        // one when device credentials are allowed.
        val promptInfo =
            if (passcodeSuspendFlag == "0") {
                if (Build
                        .VERSION
                        .SDK_INT >= Build.VERSION_CODES.R
                ) {
                    BiometricPrompt.PromptInfo
                        .Builder()
                        .setTitle(getString(R.string.pan_biometric_authentication_title))
                        .setDescription(getString(R.string.common_unlock))
                        .setAllowedAuthenticators(
                            BiometricManager
                                .Authenticators
                                .BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL,
                        )
                } else {
                    BiometricPrompt.PromptInfo
                        .Builder()
                        .setTitle(getString(R.string.pan_biometric_authentication_title))
                        .setDescription(getString(R.string.common_unlock))
                        .setDeviceCredentialAllowed(true)
                }
            } else {
                // Any other flag value allows strong biometrics only; the library then requires a
                // negative button, and confirmation after a passive biometric is skipped.
                BiometricPrompt.PromptInfo
                    .Builder()
                    .setTitle(getString(R.string.pan_biometric_authentication_title))
                    .setDescription(getString(R.string.common_unlock))
                    .setNegativeButtonText(getString(R.string.commonCancel))
                    .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                    .setConfirmationRequired(false)
            }.build()
        // The outcome is delivered to homeViewModel's callback on biometricExecutor, and from
        // there it reaches lockoutResult, which observeBiometricAuth handles.
        biometricPrompt.authenticate(promptInfo)
    }

    private fun observeAuthResponse() {
        homeViewModel.utilizableLimitLoaded.observe(viewLifecycleOwner) { loaded ->
            if (loaded) {
                homeViewModel.availableAmountCell.value?.let { lastState ->
                    val limitAmount = lastState.maxUtilizableValue
                    val usedAmount = lastState.currentUtilizableValue
                    if (limitAmount != null && usedAmount != null) {
                        // Truncates the percentage to two decimals. Example: 1 of 3 gives 33.333…,
                        // ×100 is 3333.33, truncated to 3333, /100 is 33.33; 30000 of 200000 gives
                        // 15.0.
                        val lastStateDisplay =
                            (usedAmount * 100f / limitAmount * 100).toInt() / 100f
                        trackCreditRate(lastStateDisplay)
                    }
                }
                // The flag is reset after reading, so each load of the limits is tracked once.
                homeViewModel.setUtilizableLimitLoaded(false)
            }
        }
    }

    /**
     * Checks hardware first, then enrolled authenticators; only when both pass does it show
     * loading and ask the view model for the PAN status, which observeCardStatus receives.
     */
    private fun checkBiometric() {
        if (!BiometricSupport.isBiometricSupported(requireContext())) {
            val message = getString(R.string.pan_error_no_biometric_hardware_message)
            val positiveButtonText = getString(R.string.commonOk)
            requireContext().showOkAlertDialog(
                null,
                message,
                positiveButtonText,
            )
        } else if (!BiometricSupport.isAuthenticatorAvailable(requireContext())) {
            showNoBiometricEnrolled()
        } else {
            getMainActivity()?.showLoading(true)
            homeViewModel.checkPanStatus()
        }
    }

    private fun observeBiometricAuth() {
        homeViewModel.lockoutResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { homeBiometricAuthenticationState ->
                when (homeBiometricAuthenticationState) {
                    // A successful authentication opens the PAN dialog in display mode.
                    LockoutResult.SUCCEEDED -> {
                        Logger.logDebugWithTag(
                            TAG,
                            "LockoutResult.SUCCEEDED",
                        )
                        showPanDialog(PanDialogType.DISPLAY)
                    }

                    LockoutResult.ERROR_NO_LOCKOUT -> {
                        Logger.logDebugWithTag(
                            TAG,
                            "LockoutResult.ERROR_NO_LOCKOUT",
                        )
                        // Failures without lockout and with lockout show different messages; any
                        // other result is ignored.
                        showBiometricFailure(false)
                    }

                    LockoutResult.ERROR_LOCKOUT -> {
                        Logger.logDebugWithTag(
                            TAG,
                            "LockoutResult.ERROR_LOCKOUT",
                        )
                        showBiometricFailure(true)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Runs on every home data emission that has cards, so a home load can start the card-number
     * chain on its own when credentials are stored.
     */
    private fun checkBiometricStatus() {
        if (sharedViewModel.hasCredentials()) {
            sharedViewModel.setCampaignFlag(false)
            checkBiometric()
        }
    }

    private fun updateOneAppBanner(homeInformationItem: HomeData) {
        val banner = homeInformationItem.oneAppBanner
        // Stored as given, so a null banner clears any earlier value.
        sharedViewModel.oneAppBanner = banner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refresh and loading observers come first so the initial refresh and the loading UI are
        // set up before the other observers run their first sync.
        setupRefresh()

        observeCardLoading()

        setupHelpButton()

        observeViewModel()

        bindClickListeners()

        // Needs both re-appeal helpers to be set already; onResume calls this again.
        updateReAppealHelpers()

        observeCustomerMeasures()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs on every view state restore, so the loading animation matches the theme in effect
        // when the view is rebuilt.
        val animation = if (requireContext().isDarkTheme()) R.raw.home_loading_dark else R.raw.home_loading_light
        binding.animationLoading.setAnimation(animation)
    }

    private fun loadGooglePayStatus() {
        var status = sharedViewModel.googlePayServices
        // Binds the NFC services twice: once at once from the stored services, then again inside
        // the wallet check callback with statuses merged with the registration result.
        bindNfcServices(
            sharedViewModel.filterServicesByCard(status, DeviceInfo.isPayInstalled(requireContext())),
        )
        val cardData = sharedViewModel.cardData.value
        WalletInstallChecker.instance.checkRegistered(
            requireContext(),
            cardData?.cardDigit,
        ) { isRegistered ->
            Logger.logDebug("isGooglePayRegistered-callback:$isRegistered")
            val nfcServiceDetails = sharedViewModel.nfcServiceDetails
            // status is reassigned in the callback, so the merged list replaces the stored one for
            // the rebinding.
            status =
                sharedViewModel.mergeGooglePayServices(status, nfcServiceDetails, isRegistered)
            val statuses =
                sharedViewModel.filterServicesByCard(
                    status,
                    DeviceInfo.isPayInstalled(requireContext()),
                )
            bindNfcServices(statuses)
        }
    }

    private fun setupAuthButton() {
        // The card benefit tile opens HomeCardsFragment through showOnce with the activity's
        // fragment manager.
        binding.cardSecond.setOnClickListener {
            val dialog = HomeCardsFragment()
            dialog.showOnce(requireActivity().supportFragmentManager)
            homeTrackingService.trackCardBenefitClick()
        }
    }

    private fun setupHelpButton() {
        binding.buttonHelp.setOnClickListener {
            getMainActivity()?.launchFragment(
                Screen.HelpScreen().id,
            )
        }
    }

    private fun updateReAppealHelpers() {
        cashReAppealHelper.startReappealTimer(sharedViewModel.isLoginSuccess(), getScreenType())
        revoReAppealHelper.scheduleReappeal(sharedViewModel.isLoginSuccess(), getScreenType())
    }

    override fun onResume() {
        super.onResume()
        // A pending app link with code 1100 opens its one-click link, and is then cleared so a
        // later resume doesn't open it again.
        if (sharedViewModel.getAppLinkBundle() != null && sharedViewModel.appLink.matchedCode == 1100) {
            // Opens lastUrl only when it is non-null; the bundle is cleared in both cases.
            sharedViewModel.appLink.lastUrl?.let { openUniversalLink(it) }
            sharedViewModel.clearAppLinkBundle()
        }
        getMainActivity()?.updateBottomNavigation()

        getMainActivity()?.setRippleEffectEnabled(true)

        // isDeviceNameSaved is true when pointRefreshFlag is "1", which the header-title click
        // sets before opening its link.
        val isDeviceNameSaved = sharedViewModel.getSharedPreferenceHelper().pointRefreshFlag == "1"
        val isStoredString = sharedViewModel.getLatestCardInfoAcquisitionFlag() == "1"

        // Reload home when this screen was flagged
        if (sharedViewModel.isScreenHidden(getScreenType()) || isDeviceNameSaved || isStoredString) {
            // After any of the three reload triggers, the home screen flag is removed, so the next
            // resume does not reload again for the same reason.
            reloadHomeData()

            // Clear the saved screen.
            sharedViewModel.removeScreenFlags(getScreenType())
        }

        sharedViewModel.savedBundle?.let {
            // Check avail cash limit zero click.
            if (it.getBoolean("creditLimit", false)) {
                getMainActivity()?.openLink(
                    "https://www.card-member.example/e-navi/sd/members/credit-limit/availability/index.xhtml?scid=wi_rkc_raap_home_creditlimitavailability",
                    "1",
                    "1",
                )
            }

            sharedViewModel.clearSavedBundle()
        }

        // Reload
        if (homeViewModel.isCustomerMeasuresExpired()) {
            homeViewModel.loadCustomerMeasures()
        }

        homeTrackingService.trackHomeScreen()
        homeViewModel.trackAvailabilityEvent()
        updateReAppealHelpers()
        homeTrackingService.trackIamHome()
    }

    // Authentication
    public override fun getAuthViewModel(): HomeViewModel = homeViewModel

    override fun getSharedViewModel(): SharedViewModel = sharedViewModel

    override fun getBannerView(): BannerView = binding.bannerBottom

    override fun getBannerImageView(): ImageView = binding.imageFooter

    /**
     * Always reloads home data after an auth response; two keys also show loading and start
     * fetchMiteVan or fetchBelnoNorState.
     */
    override fun onAuthResponse(authResponseKey: String) {
        super.onAuthResponse(authResponseKey)

        reloadHomeData()

        if (authResponseKey == "auth_by_auto_revolving_click") {
            getMainActivity()?.showLoading(true)
            sharedViewModel.fetchMiteVan()
        } else if (authResponseKey == "authentication_request_by_net_cashing") {
            getMainActivity()?.showLoading(true)
            sharedViewModel.fetchBelnoNorState()
        }
    }

    private fun reloadHomeData() {
        // Load data from service
        homeViewModel.clearUtilizableLimits()

        homeViewModel.refresh()

        // Load card status
        sharedViewModel.fetchCardInfo()
    }

    override fun handleAuthResult(dialogState: DialogState?) {
        super.handleAuthResult(dialogState)
        // Stops the pull-to-refresh spinner after the base class handles the auth result.
        binding.layoutSwipeRefresh.isRefreshing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Reuses the existing binding when the view is recreated; lifecycleOwner is still
        // reassigned below, because each view gets a new viewLifecycleOwner.
        if (!::binding.isInitialized) {
            binding = HomeFragmentBinding.inflate(inflater, container, false)
        }

        // Set the lifecycle owner to ensure LiveData updates.
        binding.lifecycleOwner = viewLifecycleOwner

        // Assigns the HomeViewModel instance
        // to the binding, allowing the XML to bind
        // directly to ViewModel properties.
        binding.setHomeViewModel(homeViewModel)

        // Assigns the SharedViewModel instance
        // to the binding, allowing the XML to bind
        // directly to ViewModel properties.
        binding.setSharedViewModel(sharedViewModel)

        // Loading backgrounds follow the theme setting; any theme not listed gets the gray
        // container.
        when (sharedViewModel.getThemeSetting()) {
            ThemeType.LIGHT_RED -> {
                val backgroundDrawable = R.drawable.rounded_home_red_container
                binding.layoutLoading.setBackgroundResource(backgroundDrawable)
                binding.animationLoading.setBackgroundResource(backgroundDrawable)
            }

            ThemeType.LIGHT_ORANGE -> {
                val backgroundDrawable = R.drawable.rounded_home_orange_container
                binding.layoutLoading.setBackgroundResource(backgroundDrawable)
                binding.animationLoading.setBackgroundResource(backgroundDrawable)
            }

            ThemeType.LIGHT_PURPLE -> {
                val backgroundDrawable = R.drawable.rounded_home_purple_container
                binding.layoutLoading.setBackgroundResource(backgroundDrawable)
                binding.animationLoading.setBackgroundResource(backgroundDrawable)
            }

            ThemeType.LIGHT_PINK -> {
                val backgroundDrawable = R.drawable.rounded_home_pink_container
                binding.layoutLoading.setBackgroundResource(backgroundDrawable)
                binding.animationLoading.setBackgroundResource(backgroundDrawable)
            }

            ThemeType.LIGHT_GREEN -> {
                val backgroundDrawable = R.drawable.rounded_home_green_container
                binding.layoutLoading.setBackgroundResource(backgroundDrawable)
                binding.animationLoading.setBackgroundResource(backgroundDrawable)
            }

            else -> {
                val backgroundDrawable = R.drawable.rounded_home_gray_container
                binding.layoutLoading.setBackgroundResource(backgroundDrawable)
                binding.animationLoading.setBackgroundResource(backgroundDrawable)
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shut down only when the fragment itself is destroyed, so later prompts in the same
        // fragment instance can still use it.
        biometricExecutor.shutdown()
    }

    override fun getScreenType(): Int = Screen.HomeScreen().id

    /**
     * Loading is hidden for every dialog. The card-number display error gets a result dialog whose
     * action opens the customer information page; all other codes go to the base class.
     */
    override fun showDialog(dialogResource: DialogResource) {
        getMainActivity()?.showLoading(false)
        if (dialogResource.resultCode.code == sharedViewModel.getResultCodeSet().cardNumberDisplayErrorCode) {
            ResultDialogs.showDialog(
                ResultDialogs.instance,
                requireContext(),
                dialogResource,
                {
                    getMainActivity()?.openLink(
                        "https://www.card-member.example/e-navi/sd/members/information/customer/index.xhtml?scid=wi_rkc_raap_cardnumberdisplay_error_informationcustomer",
                        "0",
                        "1",
                    )
                },
                0f,
                8,
                null,
            )
        } else {
            super.showDialog(dialogResource)
        }
    }
}
