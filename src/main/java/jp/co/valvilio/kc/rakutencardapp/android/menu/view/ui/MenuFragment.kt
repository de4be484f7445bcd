/*
 * Drives the menu screen: it binds two view models into the layout, watches their LiveData and
 * rebuilds the section list whenever menu data arrives. Clicks from the section adapter come back
 * through onResult, which sends each payload by its type to a handler that navigates, opens a link
 * or a sheet, and records tracking. Loading is shared state: reloadMenu sets the shared visibility
 * flag, and it is cleared only once the shared load state is LOADED and the menu's own loading
 * flag is false. Observers are registered in onViewCreated against the view lifecycle, while click
 * listeners and the reappeal helpers run again on each onResume.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.view.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import auth.AuthState
import selectcard.SelectCardFragment2
import cashing.reappeal.CashingReappealManager
import app.screen.Screen
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentMenuBinding
import app.resultdialog.DialogResource
import app.resultdialog.DialogState
import app.resultdialog.ResultDialogs
import androidcontext.getMainActivity
import androidcontext.isDarkTheme
import androidcontext.openLink
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BaseBottomSheetDialogFragment
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuCardMakingServicesData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuFaqData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuGroupCampaignData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuItemModelData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuOtherOptionData
import jp.co.valvilio.kc.rakutencardapp.android.menu.viewmodel.MenuViewModel
import app.launch.LaunchType
import app.quickaccess.LoadState
import menu.section.MenuAction
import menu.section.MenuSection
import menu.adapter.MenuSectionAdapter
import app.menu.ui.MenuBottomSheetFragment
import app.menu.ui.HiltMenuFragmentBase
import app.menu.ui.MenuLogoutDialogFragment
import app.menu2.LogoutToastDialog
import app.menu2.MenuTrackingHelper
import app.menu2.ResultCallback
import app.revolving2.RevolvingReappealScheduler
import app.wallet.WalletInstallChecker

/**
 * **メニュー画面（Fragment）** の本体です。
 *
 * ### 主な責務
 * - ViewModel（[MenuViewModel] / [SharedViewModel]）の監視と UI 反映
 * - [MenuSectionAdapter] によるセクション表示とクリックの受け取り（[ResultCallback]）
 * - クリック種別の分岐処理（カード作成・FAQ・キャンペーン・その他・ログアウト・設定）
 * - 再訴求ヘルパーやトラッキングの呼び出し
 */
@AndroidEntryPoint
class MenuFragment : HiltMenuFragmentBase(), ResultCallback {

    /**
     * Negative-button text of the dialog now shown; showDialog skips any dialog whose text matches
     * it, and the dismiss callback resets it to empty so the same dialog can appear again.
     */
    private var dialogKey: String = ""

    /** `MenuFragment` のスコープに紐づく [MenuViewModel] を遅延取得するホルダーです。 */
    private val menuViewModelHolder: Lazy<MenuViewModel> = viewModels()

    /** アプリ共通の [SharedViewModel] を Activity スコープで取得します。 */
    private val sharedViewModelHolder: Lazy<SharedViewModel> = activityViewModels()
    /**
     * Exposes the fragment-scoped menu view model to the base class; every access in this class
     * also goes through here, so the view model is created on first use.
     */
    override fun getAuthViewModel(): MenuViewModel = menuViewModelHolder.value

    /** DataBinding により生成されたビューバインディング。 */
    private lateinit var binding: FragmentMenuBinding

    /** メニューの表示/クリック等のトラッキングを委譲する [MenuTrackingHelper]。 */
    @Inject
    lateinit var menuTrackingService: MenuTrackingHelper

    /**
     * Receives the shared navigation id and this screen's flag on each onResume.
     */
    @Inject
    lateinit var cashReAppealHelper: CashingReappealManager

    /**
     * Receives the login-success flag and this screen's flag on each onResume.
     */
    @Inject
    lateinit var reAppealHelper: RevolvingReappealScheduler

    /**
     * Screen flag for the menu, also passed to both reappeal helpers as the current screen.
     */
    override fun getScreenType() = Screen.Menu().flag
    override fun getBannerView(): BannerView {
        return binding.bannerView
    }
    override fun getBannerImageView(): ImageView {
        return binding.topImage
    }
    override fun getSharedViewModel() = sharedViewModelHolder.value
    /**
     * MenuSectionAdapter のメニュークリックを受け取り、各ケースに処理を委譲します。
     * - [MenuItemModelData] → メニュー項目
     * - String（null を含む） → カード関連リンク
     * - [MenuFaqData] / [MenuGroupCampaignData] / [MenuOtherOptionData] → 各種リンク
     * - [MenuAction.LOGOUT]（ログアウト）／[MenuAction.SETTING]（設定）
     *
     * @param data 選択された項目に応じたオブジェクト
     */
    override fun onResult(data: Any?) {
        // Branches are tried in order, so a null argument matches the nullable String case first
        // and reaches handleCardLink, where tracking is skipped but the wallet check still runs;
        // the later nullable cases therefore only ever receive non-null values.
        when (data) {
            is MenuItemModelData -> handleMenuItem(data)
            is String? -> handleCardLink(data)
            is MenuFaqData? -> handleFaq(data)
            is MenuGroupCampaignData? -> handleCampaign(data)
            is MenuOtherOptionData? -> handleOtherOption(data)
            is MenuAction -> {
                if (data == MenuAction.LOGOUT) {
                    // Setting the display flag to false disables the logout entry through the
                    // adapter's observer and arms observeLogin to handle the next login state
                    // once.
                    getSharedViewModel().getDisplayFlag().value = false
                    handleLogout()
                } else if (data == MenuAction.SETTING) {
                    openSettings()
                }
            }
        }
    }

    /**
     * メニューデータからカード作成サービスのセクションを取り出します。
     * `serviceList` が空の場合は `null`。
     *
     * @return カード作成サービスのセクション（存在しない場合は `null`）
     */
    private fun findCardMakingData(): MenuCardMakingServicesData? {
        // Pushes the card-making section, possibly null, into the shared view model on every call,
        // even when the method then returns null.
        getSharedViewModel().setCardMakingServices(getAuthViewModel().menuListLiveData.value?.cardMakingServices)

        // Returns the section only when the menu data, its card-making section and a non-empty
        // service list all exist; for example a section whose serviceList is empty yields null,
        // and handleMenuItem then falls back to the web view.
        return if (getAuthViewModel().menuListLiveData.value != null
            && getAuthViewModel().menuListLiveData.value?.cardMakingServices != null
            && getAuthViewModel().menuListLiveData.value?.cardMakingServices?.serviceList
                ?.isNotEmpty() == true
        ) {
            getAuthViewModel().menuListLiveData.value?.cardMakingServices
        } else {
            null
        }
    }

    /**
     * Tracks the given name if there is one, then asks the wallet checker about the current card's
     * digits; its callback navigates to wallet settings when it reports installed, or to the
     * wallet install screen otherwise.
     */
    private fun handleCardLink(trackingName: String?) {
        if (trackingName != null) {
            menuTrackingService.trackSettingNameClick(trackingName)
        }
        WalletInstallChecker.instance.checkRegistered(
            requireContext(),
            getSharedViewModel().getCardData().value?.cardDigit
        ) { installed ->
            if (installed) {
                getMainActivity()?.navigateTo(Screen.WalletSetting().flag)
            } else {
                getMainActivity()?.navigateTo(Screen.WalletInstall().flag)
            }
        }
    }

    /**
     * Opens the FAQ link with its action key, URL and browser and SSO flags, then tracks its event
     * name if set; null does nothing.
     */
    private fun handleFaq(data: MenuFaqData?) {
        if (data != null) {
            getMainActivity()?.openLink(data.actionKey, data.targetUrl, data.openInternalBrowserFlag, data.ssoLoginFlag)
            data.trackingEventName?.let { menuTrackingService.trackSettingNameClick(it) }
        }
    }

    /**
     * Same flow as handleFaq, for a campaign entry.
     */
    private fun handleCampaign(data: MenuGroupCampaignData?) {
        if (data != null) {
            getMainActivity()?.openLink(data.actionKey, data.targetUrl, data.openInternalBrowserFlag, data.ssoLoginFlag)
            data.trackingEventName?.let { menuTrackingService.trackSettingNameClick(it) }
        }
    }

    /**
     * メニュー項目のクリック処理。
     * カード作成（`make-card`）はサービス一覧があればダイアログ、無ければ Web 表示に遷移します。
     */
    private fun handleMenuItem(data: MenuItemModelData) {
        // Only the "make-card" key is special: its click is tracked, then a bottom sheet is shown
        // when findCardMakingData finds services, otherwise its target URL opens in the web view;
        // every other key goes through openLink.
        if (data.actionKey == "make-card") {
            menuTrackingService.trackApplyCardClick()
            if (findCardMakingData() != null) {
                val dialog: BaseBottomSheetDialogFragment = MenuBottomSheetFragment()
                dialog.showOnce(requireActivity().supportFragmentManager)
            } else {
                getMainActivity()?.openWebView(data.targetUrl, "0", data.ssoLoginFlag)
            }
        } else {
            getMainActivity()?.openLink(data.actionKey, data.targetUrl, data.openInternalBrowserFlag, data.ssoLoginFlag)
        }
        // Runs for every item, so a make-card click is tracked twice: once as an apply-card click
        // and once by event name when one is set.
        data.trackingEventName?.let { menuTrackingService.trackSettingNameClick(it) }
    }

    /**
     * Same flow as handleFaq, for an other-option entry.
     */
    private fun handleOtherOption(data: MenuOtherOptionData?) {
        if (data != null) {
            getMainActivity()?.openLink(data.actionKey, data.targetUrl, data.openInternalBrowserFlag, data.ssoLoginFlag)
            data.trackingEventName?.let { menuTrackingService.trackSettingNameClick(it) }
        }
    }

    /**
     * ログアウト処理。ログイン中ならログアウトを要求し、
     * そうでなければ状態をクリアしてホーム起動として再起動します。
     */
    private fun handleLogout() {
        // Loading is shown first; in the logged-in branch it is hidden only in observeLogout once
        // logout display data arrives, while the other branch hides it right away.
        getMainActivity()?.showLoading(true)
        menuTrackingService.trackLogoutClick()
        if (getSharedViewModel().isLoggedIn()) {
            getSharedViewModel().fetchLogoutDisplay()
        } else {
            // Not logged in: stores the logged-out state and the home launch type without any
            // logout request.
            getSharedViewModel().setLoggedIn(false)
            getSharedViewModel().setLaunchScreenTypeName(LaunchType.LAUNCH_HOME.toString())
            getMainActivity()?.showLoading(false)
        }
    }

    private fun openSettings() {
        getMainActivity()?.navigateTo(Screen.Setting().flag)
    }

    /**
     * Runs on every return to the screen: shows the bottom navigation, refreshes the toolbar,
     * rebinds footer listeners, records the menu opening, and hands the current navigation id,
     * login success and screen flag to both reappeal helpers.
     */
    override fun onResume() {
        super.onResume()
        getMainActivity()?.let {
            it.setBottomNavigationVisible(true)
            it.refreshToolbar()
        }
        bindClickListeners()
        menuTrackingService.trackMenuOpen()
        cashReAppealHelper.acceptReappeal(getSharedViewModel().getNavigationId(), getScreenType())
        reAppealHelper.scheduleReappeal(getSharedViewModel().isLoginSuccess(), getScreenType())
        menuTrackingService.trackSettingClick()
    }

    companion object {
        /**
         * Fragment クラス名のタグ。ダイアログの識別子として用います。
         */
        private val TAG = MenuFragment::class.simpleName.toString()
    }

    /**
     * ログアウト表示データを受け取り、[MenuLogoutDialogFragment] を表示します。
     * 表示時に Activity 側のローディング表示を解除します。
     */
    private fun observeLogout() {
        // Only results carrying data act: the logout display data is stored, loading is hidden and
        // the logout dialog is shown under TAG before the shared logout call.
        getSharedViewModel().loginBannerLive.observe(viewLifecycleOwner) { result ->
            result.data?.let {
                getSharedViewModel().setLogoutDisplay(it)
                getMainActivity()?.showLoading(false)
                MenuLogoutDialogFragment().show(
                    requireActivity().supportFragmentManager,
                    TAG
                )
                // The session ends once the dialog's data has come, so the menu is still here to show it.
                getSharedViewModel().logout()
            }
        }
    }

    /**
     * 読み込み状態とメニュー側のローディングフラグを監視し、
     * 両方が完了していれば共通のローディング表示を解除します。
     */
    private fun observeLoading() {
        // Both observers apply the same two-part test, so the shared visibility flag is cleared by
        // whichever signal arrives last; for example if the menu flag turns false while the load
        // state is not yet LOADED, nothing happens until LOADED arrives.
        getSharedViewModel().getLoadingStateLive().observe(viewLifecycleOwner) { result ->
            result.data?.let {
                if (it == LoadState.LOADED) {
                    if (getAuthViewModel().loadingFlagLiveData.value == false) {
                        getSharedViewModel().getVisibilityFlag().value = false
                    }
                }
            }
        }
        // Any false value also stops the pull-to-refresh spinner, whatever the shared load state.
        getAuthViewModel().loadingFlagLiveData.observe(viewLifecycleOwner) { loading ->
            if (!loading) {
                binding.swipeRefresh.setRefreshing(false)
                if (getSharedViewModel().getLoadingStateLive().value?.peekContent() == LoadState.LOADED) {
                    if (getAuthViewModel().loadingFlagLiveData.value == false) {
                        getSharedViewModel().getVisibilityFlag().value = false
                    }
                }
            }
        }
    }

    /**
     * After the base class handles an auth response, the whole menu is reloaded.
     */
    override fun onAuthResponse(authResponseKey: String) {
        super.onAuthResponse(authResponseKey)
        reloadMenu()
    }

    /**
     * Stops the refresh spinner once the base class has handled the auth result state.
     */
    override fun handleAuthResult(state: DialogState?) {
        super.handleAuthResult(state)
        binding.swipeRefresh.setRefreshing(false)
    }
    /**
     * [RecyclerView] をセットアップし、[MenuSectionAdapter] を適用します。
     * - コンテキスト/アダプタ/アニメーション設定
     * - 高さ確定後に少し遅らせてローディング解除
     * - ログアウト有効フラグの反映
     *
     * @param itemList adapter に渡すセクションリスト
     */
    private fun setupRecycler(itemList: List<MenuSection>) {
        // A new adapter is built on every call from the given list, so each menu update replaces
        // the adapter rather than updating items in place.
        val ctx = requireContext()
        val adapter = MenuSectionAdapter(ctx, getAuthViewModel(), itemList)
        (binding.listView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.listView.adapter = adapter
        binding.listView.setHasFixedSize(true)
        binding.listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // リストの高さが確定したらローディング解除
        val listView = binding.listView
        val observer = listView.viewTreeObserver
        // The listener waits for a layout pass where the list has nonzero width and height,
        // removes itself, then after 200 ms clears the menu loading flag, but only if the menu
        // data still has an active observer at that moment.
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width = listView.measuredWidth
                val height = listView.measuredHeight
                if (width > 0 && height > 0) {
                    // 2回目以降は呼ばれないようにする
                    listView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    Handler(Looper.getMainLooper()).postDelayed({

                        if (getAuthViewModel().menuListLiveData.hasActiveObservers()) {
                            getAuthViewModel().loadingFlagLiveData.value = false
                        }

                    }, 200)
                }
            }
        })
        adapter.setOnMenuItemClickListener(this)
        // Removing earlier observers first stops repeated calls from stacking one display-flag
        // observer per rebuild; the remaining one enables or disables logout in the newest
        // adapter.
        getSharedViewModel().getDisplayFlag().removeObservers(viewLifecycleOwner)
        getSharedViewModel().getDisplayFlag().observe(viewLifecycleOwner) {
            adapter.setLogoutEnabled(it)
        }
    }

    /**
     * 認証状態の通知を監視します。
     * `mobilePhoneNo` が false のときのみ処理し、重複処理を避けます。
     */
    private fun observeLogin() {
        // Acts only while the display flag is false and the result has data, and sets the flag
        // true first, so each arming in onResult handles one login state; only LOGGED_OUT
        // navigates to login and shows the logout toast.
        getSharedViewModel().getLoginState().observe(viewLifecycleOwner) { result ->
            // 連続で処理されないようにガード
            if (getSharedViewModel().getDisplayFlag().value == false) {
                result.data?.let {
                    getSharedViewModel().getDisplayFlag().value = true
                    when (it) {
                        AuthState.LOGGED_OUT -> {
                            getMainActivity()?.navigateTo(
                                Screen.Login().flag
                            )
                            LogoutToastDialog(requireContext()).show()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * メニューデータやカード差し替えを監視します。
     * - メニューデータ更新で [RecyclerView] を再構築し、カードデータがあれば反映
     * - SHARED のカード切替を検知し、変更があれば再取得
     */
    private fun observeData() {

        // Each menu update rebuilds the list and stores the card data it carries in the menu view
        // model, which the card observer below uses as its baseline.
        getAuthViewModel().menuListLiveData.observe(viewLifecycleOwner) {
            setupRecycler(getAuthViewModel().buildMenuItems(it))
            getAuthViewModel().menuListLiveData.value?.cardData?.let { cardData ->
                getAuthViewModel().cardData = cardData
            }
        }

        // A shared card change refreshes the menu only when both the new card and the stored
        // baseline exist and isCardChanged reports a difference; before the first menu load with
        // card data nothing happens.
        getSharedViewModel().getCardData().observe(viewLifecycleOwner) { cardData ->
            if (cardData == null) return@observe
            if (getAuthViewModel().cardData == null) return@observe

            if (getAuthViewModel().isCardChanged(cardData)) {
                getAuthViewModel().refresh()
            }
        }
    }

    /**
     * 同じダイアログの重複表示を避けてダイアログを表示します。
     */
    override fun showDialog(dialogResource: DialogResource) {
        // The negative-button text serves as the dialog's key; for example a second dialog with
        // the same text while the first is still open is ignored.
        if (dialogKey != dialogResource.negativeButtonText) {
            dialogKey = dialogResource.negativeButtonText
            // When menu data has no active observer, the loading flag is raised and the list is
            // built from buildMenuItems(null).
            if (!getAuthViewModel().menuListLiveData.hasActiveObservers()) {
                getAuthViewModel().loadingFlagLiveData.value = true
                setupRecycler(getAuthViewModel().buildMenuItems(null))
            }

            // The dismiss callback clears the loading flag and resets the key so a later dialog
            // with the same text can be shown again.
            ResultDialogs.showDialog(ResultDialogs.instance, requireContext(), dialogResource, {
                getAuthViewModel().loadingFlagLiveData.value = false
                dialogKey = ""

            }, 0f, 8, null)
        }

    }

    /**
     * View のバインド（DataBinding）を初期化し、root を返します。
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view lifecycle owner lets LiveData bound in the layout update its views; both view
        // models are bound before the root is returned.
        binding = FragmentMenuBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.bindMenuViewModel(getAuthViewModel())
        binding.bindSharedViewModel(getSharedViewModel())
        return binding.root
    }
    /**
     * ViewCreated 後のUI初期化/監視/初回データロード/保存済み Bundle のクリアを行います。
     *
     * - リフレッシュ設定、各種 LiveData の監視登録
     * - 初回ロード
     * - SHARED 側に Bundle が保存済みの場合はクリア
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before the initial load so its result reaches them.
        super.onViewCreated(view, savedInstanceState)

        setupRefresh()
        observeData()
        observeLogout()
        observeLoading()
        observeLogin()
        // The observers just registered follow the view lifecycle, which has not started yet here,
        // so this check normally passes and the first load is requested.
        if (!getAuthViewModel().menuListLiveData.hasActiveObservers()) {
            reloadMenu()
        }
        // A bundle held by the shared view model is dropped once the menu view exists.
        if (getSharedViewModel().getSavedBundle() != null) {
            getSharedViewModel().clearSavedBundle()
        }
    }

    /**
     * テーマに合わせてローディングアニメーションを切り替えます。
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Chooses the dark or light loading animation from the current theme.
        super.onActivityCreated(savedInstanceState)
        if (requireContext().isDarkTheme()) {
            binding.loadingAnimation.setAnimation(R.raw.loading_menu_dark)
        } else {
            binding.loadingAnimation.setAnimation(R.raw.loading_menu_light)
        }
    }

    /**
     * フッター（`footerContainer`）のクリックで呼ばれ、
     * カード選択ダイアログを表示します。
     */
    private fun onFirstButtonClick(view: View) {
        // Tracks the card-change click, then shows the card selection sheet through showOnce.
        menuTrackingService.trackCardChangeClick()

        val dialog: BaseBottomSheetDialogFragment = SelectCardFragment2()
        dialog.showOnce(requireActivity().supportFragmentManager)
    }

    /**
     * `noticeArrow` のクリックで会員情報ページを開きます。
     */
    private fun onCustomerInfoClick(view: View) {
        // Opens a fixed member-information address in the web view with the flag arguments "0" and
        // "1".
        getMainActivity()
            ?.openWebView(
                "https://www.cardmember.example/members/information/customer/index.xhtml?scid=menu_to_customer-information",
                "0",
                "1"
            )
    }

    /**
     * フッターのリロード（`footerIcon`）クリックで [reloadMenu] を呼びます。
     */
    private fun onReloadClick(view: View) {
        // Same reload as pull-to-refresh, without its tracking call.
        reloadMenu()
    }

    /**
     * リロード要求。
     * 処理順:
     * 1) ローディングON
     * 2) [SharedViewModel.fetchMenuData]
     * 3) [MenuViewModel.fetchAnnouncements]
     */
    private fun reloadMenu() {
        // Shows shared loading, requests card info through the shared view model, then refreshes
        // the menu view model; observeLoading clears the flag once both loads finish.
        getSharedViewModel().getVisibilityFlag().value = true
        getSharedViewModel().fetchCardInfo()

        getAuthViewModel().refresh()
    }

    /**
     * フッターボタン群に click リスナーを割り当て、それぞれのハンドラへ委譲します。
     */
    private fun bindClickListeners() {
        // Called on every onResume; each call replaces the previous listener, so listeners do not
        // stack.
        binding.footerContainer.setOnClickListener(::onFirstButtonClick)
        binding.noticeArrow.setOnClickListener(::onCustomerInfoClick)
        binding.footerIcon.setOnClickListener(::onReloadClick)
    }

    /**
     * SwipeRefreshLayout のリフレッシュを初期化し、引いたら [onRefresh] を呼びます。
     * Progress の表示位置を調整します。
     */
    private fun setupRefresh() {
        // A pull triggers onRefresh, which reloads and tracks.
        binding.swipeRefresh.setOnRefreshListener(::onRefresh)

        // Keeps the layout's own start offset and moves only the end offset, so the spinner stops
        // at the screen's configured top margin.
        val start = binding.swipeRefresh.progressViewStartOffset
        val end = resources.getDimensionPixelOffset(R.dimen.menuScreenRefreshLoadingIconMarginTop)
        binding.swipeRefresh.setProgressViewOffset(false, start, end)
    }


    /**
     * プルリフレッシュ実行時のハンドラ。
     * reloadMenu() を呼び、トラッキングを行う。
     */
    private fun onRefresh() {
        // Reloads like the footer icon, then records a tracking event for the pull.
        reloadMenu()

        menuTrackingService.trackSettingOpened()
    }

}
