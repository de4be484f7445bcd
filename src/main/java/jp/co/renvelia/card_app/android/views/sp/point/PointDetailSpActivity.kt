/*
 * Shows the signed-in user's point summary and a stack of advertisement sections, and routes taps
 * on them. On resume, loadPointDetail picks a step by what is cached: the card status task, then
 * the advertisement request, then the MynuPoint status load. Each step answers through a callback
 * on this activity. onPointInfoLoaded binds the point labels, shows the mission banner and starts
 * the MynuPoint load, while onAdvertisementsUpdated clears advertisementMainLayout and rebuilds
 * every section from advertisementPoint.advertisementPoint. The section and item views built here
 * call back into openUrl or openWebPage, which sort a URL into the pay app, the in-app barcode
 * screen or a browser page.
 */
package jp.co.renvelia.card_app.android.views.sp.point

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import banners.BannerGroup
import banners.BannerImage
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls
import jp.co.renvelia.card_app.android.common.utils.DialogUtils
import jp.co.renvelia.card_app.android.common.utils.ImageLoader
import jp.co.renvelia.card_app.android.common.utils.StringUtils
import jp.co.renvelia.card_app.android.common.utils.UrlUtils
import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.data.mynupoint.MyNuPointStatus
import jp.co.renvelia.card_app.android.logic.advertisementpoint.AdvertisementPointCallback
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener
import jp.co.renvelia.card_app.android.logic.authentication.PasswordCallback
import jp.co.renvelia.card_app.android.logic.mission.PageType
import jp.co.renvelia.card_app.android.logic.mynupoint.MynupointCallback
import jp.co.renvelia.card_app.android.services.analytics.Analytics
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants
import jp.co.renvelia.card_app.android.views.base.BaseActivity
import jp.co.renvelia.card_app.android.views.common.AuthNavigator
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity
import jp.co.renvelia.card_app.android.views.common.MissionPopupController
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity
import jp.co.renvelia.card_app.android.views.sp.external.ExternalRPayDownloadSpActivity
import jp.co.renvelia.card_app.android.views.sp.mission.list.MissionListSpActivity

/**
 * Acts as the listener for its own clicks and as the callback for the advertisement, MynuPoint,
 * password and authentication flows it starts, so each asynchronous result it asks for returns to
 * one of the overrides below on this instance.
 */
class PointDetailSpActivity : BaseActivity(),
    View.OnClickListener,
    AdvertisementPointCallback,
    MynupointCallback,
    PasswordCallback,
    AuthenticationListener {
    companion object {
        /**
         * The ##NAME## markers are passed unchanged to substituteTemplate, and its
         * result is appended as the query string.
         */
        private const val internalBrowserUrlTemplate =
            "cardhash=##CARDHASH##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##"

        /**
         * Joined to a URL in appendInternalBrowserParams: "?" starts a query, and "&" extends a
         * query that already exists.
         */
        private const val questionMark = "?"
        private const val ampersand = "&"
        private const val joinFormat = "%s%s"
        /**
         * Result codes of classifyUrl, matched by the when in openUrl; classifyUrl returns only
         * these three, so each URL reaches exactly one branch.
         */
        private const val payAppKind = 1
        private const val pointBarcodeKind = 2
        private const val otherUrlKind = 3
        private const val pageName = "point"
        /**
         * The top banner has four cells: top-left, top-right, bottom-left, bottom-right.
         */
        private const val maxTopBannerItems = 4
        /**
         * Page name given to MissionPopupController.showBanner, separate from pageName, which goes
         * to myNupointLogic.setScreenName.
         */
        private const val missionBannerPageName = "app:point:"
    }

    // ----- Layout Component -----
    private lateinit var rankIconView: ImageView
    /**
     * Assigned only in bindPointInfo when a rank image URL exists; as with any lateinit, reading
     * it before that would throw.
     */
    private lateinit var imageLoader: ImageLoader
    private lateinit var rankProgressBar: ProgressBar
    private lateinit var userNameLabel: TextView
    private lateinit var allPointValueLabel: TextView
    private lateinit var limitedPointAmount: TextView
    private lateinit var expectedPointAmount: TextView
    private lateinit var pointDefinitionLayout: RelativeLayout
    private lateinit var advertisementMainLayout: LinearLayout

    /**
     * Whether the MynuPoint card goes into the rebuilt list; it is set only in onCreate and
     * onAdvertisementsUpdated, and it is read by addAdvertisements.
     */
    private var mynuPointVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.point_detail)

        setTitle(R.string.point_detail_title)

        // メニュー遷移のため有効かチェック
        val selectedCard = cardLogic.selectedCard
        // Without a selected card the mission menu is disabled. When enabled, the right button's
        // children are replaced and its clicks arrive in onClick.
        if (selectedCard != null && selectedCard.isMissionPointFlag) {
            // 右ボタンのレイアウト直下の view を一旦全てクリアし、専用のレイアウトを追加する
            val group = rightView
            group.removeAllViews()
            layoutInflater.inflate(R.layout.point_detail_right_button, group)
            group.setOnClickListener(this)
        } else {
            // Without a selected card, or with the mission flag off, the right button is hidden,
            // so onClick does not receive rightView clicks here.
            setRightButtonsVisibility(View.GONE)
        }

        // Layout Component
        rankIconView = findViewById<View>(R.id.rank_icon) as ImageView
        rankProgressBar = findViewById<View>(R.id.point_rank_progress_bar) as ProgressBar
        userNameLabel = findViewById<View>(R.id.user_name_label) as TextView
        allPointValueLabel = findViewById<View>(R.id.all_point_value_label) as TextView
        limitedPointAmount = findViewById<View>(R.id.limited_point_amount) as TextView
        expectedPointAmount = findViewById<View>(R.id.expected_point_amount) as TextView
        pointDefinitionLayout = findViewById<View>(R.id.point_definition_layout) as RelativeLayout
        pointDefinitionLayout.setOnClickListener(this)
        advertisementMainLayout = findViewById<View>(R.id.advertisement_main_layout) as LinearLayout

        // Clearing the cached advertisement list and MynuPoint detail makes the first
        // loadPointDetail fetch the list again rather than show data cached before this screen was
        // created.
        advertisementPoint.advertisementPoint = null
        myNupointLogic.mynupointDetail = null
        mynuPointVisible = false
    }

    override fun onResume() {
        super.onResume()

        trackScreen(
            AnalyticsConstants.AnalyticsEvent.pointDetail,
            AnalyticsConstants.AnalyticsCategory.point
        )

        // A logged-out user leaves at once, so no load starts and no callback fires.
        if (!authenticationLogic.isLoggedIn) {
            goBack()
            return
        }

        // ポイント情報を更新
        loadPointDetail()
    }

    override fun onPause() {
        // Removes the mission banner that onPointInfoLoaded showed, so each resume that loads
        // again shows it afresh.
        MissionPopupController.dismissBanner(supportFragmentManager)
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 先ずは固有処理
        if (shouldFinishForPopTo(data)) {
            return
        }
        // 共通処理
        handlePendingResult(requestCode, resultCode)
    }

    /**
     * Chooses the first missing step. With no allPoint, the card status task runs and the flow
     * continues in onPasswordResult. With point info but no list, the list is requested and the
     * flow continues in onAdvertisementPointLoaded. With both cached, both are drawn at once.
     * showLoading is called only on the two branches that wait, and their callbacks call
     * hideLoading.
     */
    private fun loadPointDetail() {
        var advertisementData = advertisementPoint.advertisementPoint
        val pointInfo = authenticationLogic.pendingPayload

        // ★ポイント情報が未取得の場合は取得(完了を待ち受ける)
        if (pointInfo?.allPoint == null) {
            showLoading()
            authenticationLogic.startCardStatusTask(this)
        } else if (advertisementData == null) {
            // ★ポイント情報が取得済みの場合はそのままポイント詳細広告リストを取得(完了を待ち受ける)
            showLoading()
            advertisementPoint.requestAdvertisementPoint(this)
        } else {
            // 取得済みの情報を表示する場合はエラーの可能性がない
            onPointInfoLoaded()
            // The list is drawn straight away, with mynuPointVisible taken from this result's
            // isSuccess and isNotAuthFamily plus the cached MynuPoint detail. It is drawn again
            // when the MynuPoint load started by onPointInfoLoaded answers.
            onAdvertisementsUpdated(ServiceErrorResult.createNullError())
        }
    }

    private fun bindPointInfo() {
        val pointInfo = authenticationLogic.pendingPayload
        // Without a loaded total, the labels keep their previous text, so the header stays
        // unchanged.
        if (pointInfo == null || pointInfo.allPoint == null) {
            return
        }

        // --------------------------------------------
        // ★ランク画像：
        // 　ランク画像をダウンロードして設定する。
        if (pointInfo.rankImageUrl != null) {
            // The progress bar is made visible with the icon and handed to the loader together
            // with the URL and the target view.
            rankProgressBar.visibility = View.VISIBLE
            rankIconView.visibility = View.VISIBLE
            imageLoader = ImageLoader.getInstance()
            imageLoader.load(
                pointInfo.rankImageUrl,
                rankIconView,
                rankProgressBar
            )
        } else {
            rankProgressBar.visibility = View.INVISIBLE
            rankIconView.visibility = View.INVISIBLE
        }
        // ------------------------------------------------
        // ★ユーザー名、ランク名：
        val userName = getString(
            R.string.string_point_user_name,
            authenticationLogic.userDisplayName
        )
        val rank = getString(
            R.string.string_point_rank_name,
            pointInfo.rakutenRankJ
        )
        // joinFormat puts nothing between the two strings, so any spacing between the user name
        // and the rank must come from the string resources.
        userNameLabel.text = String.format(joinFormat, userName, rank)
        // ------------------------------------------------
        // ★保有ポイント：
        allPointValueLabel.text = pointInfo.allPoint
        // ------------------------------------------------
        // ★期間限定ポイント：
        limitedPointAmount.text = pointInfo.limitedPoint
        // ------------------------------------------------
        // ★対象月合計獲得ポイント：
        expectedPointAmount.text = pointInfo.tempPoint
        // ------------------------------------------------
        // ★ランクに応じて背景色を設定する。
        val relativeLayout = findViewById<RelativeLayout>(R.id.point_rank_area)
        // Compares the rank code string with the enum codes. REGULAR, or any code not listed, sets
        // no color, so the area keeps the background it had from the layout or from an earlier
        // bind.
        val rankCode = pointInfo.rakutenRank
        if (rankCode == Rank.SILVER.code) {
            relativeLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.pp_silver
                )
            )
        } else if (rankCode == Rank.GOLD.code) {
            relativeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.pp_gold))
        } else if (rankCode == Rank.PLATINUM.code) {
            relativeLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.pp_platinum
                )
            )
        } else if (rankCode == Rank.DIAMOND.code) {
            relativeLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.pp_diamond
                )
            )
        }
    }

    /**
     * Builds the 2 by 2 top banner section and appends it to advertisementMainLayout, so it lands
     * at whatever position addAdvertisements calls it, which is first.
     */
    private fun showTopBanner(topBanner: BannerGroup) {
        val topBannerItems = topBanner.contents
        // A group with a blank title or no items adds no section at all, unlike
        // addAdvertisementGroup, which still adds the title.
        if (StringUtils.isEmpty(topBanner.groupTitle) || topBannerItems == null || topBannerItems.isEmpty()) {
            return
        }

        // トップバナーレイアウトを表示
        val section = PointTopBannerSection(this)
        section.setDetailActivity(this)
        advertisementMainLayout.addView(section.view)

        // タイトルを表示
        val titleTextView = section.groupTitleView
        titleTextView.text = topBanner.groupTitle
        titleTextView.setTypeface(titleTextView.typeface, Typeface.BOLD)

        // 先頭から最大件数までを表示する(左上、右上、左下、右下の順)
        val imageIds = intArrayOf(
            R.id.image_view_top_left,
            R.id.image_view_top_right,
            R.id.image_view_bottom_left,
            R.id.image_view_bottom_right
        )
        // take caps the count at maxTopBannerItems, which equals the size of imageIds, so index
        // stays in range. With six items only the first four are shown. With two items, only the
        // top-left and top-right cells get an image and a URL, at indexes 0 and 1.
        topBannerItems.take(maxTopBannerItems).forEachIndexed { index, item ->
            section.loadImage(imageIds[index], item.image)
            section.setUrl(item.url, index)
        }
    }

    /**
     * Builds a new card on each call; onAdvertisementsUpdated clears the layout first, so only one
     * card exists after a rebuild.
     */
    private fun showMynuPointCard() {
        val mynuPointView = PointMynuSection(this)
        mynuPointView.setDetailActivity(this)
        advertisementMainLayout.addView(mynuPointView.view)

        val status = myNupointLogic.mynupointDetail
        // A null detail is treated the same as the unregistered flag. Both branches set the same
        // icon and differ only in title and subtitle, with the registered case clearing the
        // subtitle.
        if (status == null || MyNuPointStatus.RegistrationFlag.UNREGISTERED.code == status.registeredFlag) {
            // 未会員意味
            mynuPointView.titleView.setText(R.string.point_detail_mynu_point_unregistered_title_text)
            mynuPointView.imageView.setImageResource(R.drawable.icon_mynumpoint_second)
            mynuPointView.subtitleView.setText(R.string.mynu_point_subtitle)
        } else {
            // 会員意味
            mynuPointView.titleView.setText(R.string.point_detail_mynu_point_registered_title_text)
            mynuPointView.imageView.setImageResource(R.drawable.icon_mynumpoint_second)
            mynuPointView.subtitleView.text = ""
        }
    }

    /**
     * Appends sections in a fixed order: top banner, MynuPoint card, normal groups, wide groups,
     * extra point group, then PR banners. Any null part is skipped, and a null list adds nothing.
     */
    private fun addAdvertisements() {
        val advertisementData = advertisementPoint.advertisementPoint ?: return

        advertisementData.topBanner?.let { showTopBanner(it) }

        // The card shows only when the last onAdvertisementsUpdated saw a successful,
        // non-auth-family result and a loaded MynuPoint detail.
        if (mynuPointVisible) {
            showMynuPointCard()
        }
        advertisementData.advertisementsNormal?.forEach {
            addAdvertisementGroup(
                it,
                R.layout.point_detail_advertisement,
                R.layout.point_detail_advertisement_normal_item
            )
        }
        advertisementData.advertisementsWide?.forEach {
            addAdvertisementGroup(
                it,
                R.layout.point_detail_advertisement,
                R.layout.point_detail_advertisement_wide_item
            )
        }
        advertisementData.extraPoint?.let {
            addExtraPointGroup(
                it,
                R.layout.point_detail_extra_point,
                R.layout.point_detail_extra_point_item
            )
        }
        advertisementData.prBanner?.let {
            addPrBannerItems(it, R.layout.point_detail_pr_banner_item)
        }
    }

    /**
     * Shared by normal and wide groups, which use the same group layout and differ only in item
     * layout. Their items are built with highlighted false.
     */
    private fun addAdvertisementGroup(
        advertisementData: BannerGroup,
        @LayoutRes groupLayout: Int,
        @LayoutRes itemLayout: Int
    ) {
        val advertisementGroupView = PointGridSection(this, groupLayout)
        advertisementMainLayout.addView(advertisementGroupView.view)

        advertisementGroupView.groupTitleView.text = advertisementData.groupTitle
        advertisementGroupView.groupTitleView.setTypeface(
            advertisementGroupView.groupTitleView.typeface,
            Typeface.BOLD
        )
        // A group with null items still shows its title, because the group view was already added.
        val items = advertisementData.contents ?: return
        for (item in items) {
            // アイテムを追加
            advertisementGroupView.contentsGrid.addView(createAdItem(item, itemLayout, false))
        }
    }

    private fun addExtraPointGroup(
        advertisementData: BannerGroup,
        @LayoutRes groupLayout: Int,
        @LayoutRes itemLayout: Int
    ) {
        val extraPointGroupView = PointLinearSection(this, groupLayout)
        advertisementMainLayout.addView(extraPointGroupView.view)

        extraPointGroupView.groupTitleView.text = advertisementData.groupTitle
        extraPointGroupView.groupTitleView.setTypeface(
            extraPointGroupView.groupTitleView.typeface,
            Typeface.BOLD
        )
        // Extra point items pass highlighted true, which makes createAdItem build
        // PointAdItemHighlighted.
        val items = advertisementData.contents ?: return
        for (item in items) {
            // アイテムを追加(特典ポイントの広告は SSO 付きで開く)
            extraPointGroupView.mainLayout.addView(createAdItem(item, itemLayout, true))
        }
    }

    /**
     * PR banners go straight into advertisementMainLayout, one view per item, with no group view
     * or title.
     */
    private fun addPrBannerItems(items: List<BannerImage>, @LayoutRes itemLayout: Int) {
        for (item in items) {
            // アイテムを追加
            advertisementMainLayout.addView(createAdItem(item, itemLayout, false))
        }
    }

    /**
     * highlighted picks which item class wraps the layout. Both branches load the image, set the
     * URL and return the inflated view for the caller to add.
     */
    private fun createAdItem(item: BannerImage, @LayoutRes itemLayout: Int, highlighted: Boolean): View {
        if (highlighted) {
            val adItem = PointAdItemHighlighted(this, itemLayout)
            adItem.setDetailActivity(this)
            adItem.loadImage(item.image)
            adItem.setUrl(item.url)
            return adItem.view
        }
        val adItem = PointAdItem(this, itemLayout)
        adItem.setDetailActivity(this)
        adItem.loadImage(item.image)
        adItem.setUrl(item.url)
        return adItem.view
    }

    /**
     * These listener overrides only start another screen and do not reload point data themselves.
     * Reloading happens in onResume when this screen comes back to the front.
     */
    override fun onAuthSuccess() {
        openActivity(SecondPasswordSpActivity::class.java)
    }

    override fun onLoginRequired() {
        openActivity(LoginSpActivity::class.java)
    }

    /**
     * Runs once point info is known, both on the cached paths and after the advertisement request.
     * The MynuPoint load it starts answers in onMynupointLoaded, which draws the list again.
     */
    private fun onPointInfoLoaded() {
        // ローディング表示を終了
        hideLoading()

        // ポイント情報の表示を更新
        bindPointInfo()

        MissionPopupController.showBanner(
            this,
            logicProvider,
            supportFragmentManager,
            R.id.mission_banner,
            missionBannerPageName,
            PageType.POINT_PAGE
        )

        // ★Mynuポイントの画面種別を設定し、状態を取得する
        myNupointLogic.setScreenName(pageName)
        // setScreenName is called first, so the load runs with this screen's name already set.
        myNupointLogic.loadMynupoint(this)
    }

    override fun onMynupointLoaded(result: ServiceErrorResult) {
        // The MynuPoint card follows the latest status, so the list is drawn again.
        onAdvertisementsUpdated(result)
    }

    /**
     * Auth errors go to the login handling, and no binding or drawing happens. Any other result,
     * failure included, binds the header and draws the list; a failed result turns
     * mynuPointVisible false.
     */
    override fun onAdvertisementPointLoaded(result: ServiceErrorResult) {
        hideLoading()
        if (authenticationLogic.isAuthError(result)) {
            AuthNavigator.handleLoginResult(this, logicProvider, result, this)
            return
        }
        onPointInfoLoaded()
        onAdvertisementsUpdated(result)
    }

    private fun onAdvertisementsUpdated(resultState: ServiceErrorResult) {
        // For example, a successful result with a null mynupointDetail, as right after onCreate,
        // hides the card. The later MynuPoint answer shows it if the detail is present by then.
        mynuPointVisible =
            resultState.isSuccess && !resultState.isNotAuthFamily && myNupointLogic.mynupointDetail != null
        // Clearing before adding keeps each rebuild from stacking a second copy of every section.
        advertisementMainLayout.removeAllViews()
        addAdvertisements()
    }

    /**
     * Answers the card status task started by loadPointDetail. A result that is neither an auth
     * error, a success nor in the not-auth family only hides the loading view and leaves the
     * screen as it is.
     */
    override fun onPasswordResult(resultState: ServiceErrorResult) {
        // ローディングを終了
        hideLoading()

        // When the result is an authentication error, the login handling takes it and nothing
        // else here runs.
        if (authenticationLogic.isAuthError(resultState)) {
            AuthNavigator.handleLoginResult(this, logicProvider, resultState, this)
            return
        }

        // On success, the advertisement list is fetched if it has not been fetched yet. Otherwise
        // the cached data is rendered.
        if (resultState.isSuccess) {
            var advertisementData = advertisementPoint.advertisementPoint
            if (advertisementData == null) {
                // 広告リスト更新を開始
                showLoading()
                // ★ポイント詳細広告リストの取得から再開(完了を待ち受ける)
                advertisementPoint.requestAdvertisementPoint(this)
            } else {
                // With the list already cached, the header and list are drawn from it, the same as
                // the cached branch of loadPointDetail.
                onPointInfoLoaded()
                onAdvertisementsUpdated(resultState)
            }
        } else if (resultState.isNotAuthFamily) {
            // ★エラーはダイアログを表示し、OK で前の画面に戻る
            DialogUtils.showErrorWithButtons(
                this,
                resultState,
                object : DialogUtils.DialogButton(R.string.common_ok) {
                    override fun onButtonClick(dialog: android.content.DialogInterface, args: Array<Any>) {
                        goBack()
                    }
                },
                null
            )
        }
    }

    /**
     * Falls back to the home tab screen with a fade transition.
     */
    override fun onAuthFailure() {
        startScreenWithTransition(HomeTabSpActivity::class.java, BaseActivity.TransitionType.FADE)
    }

    // #region Action
    override fun onClick(view: View) {
        // Only the two ids wired up in onCreate are handled; clicks on any other view do nothing.
        when (view.id) {
            R.id.point_definition_layout -> {
                openExternalBrowser(WebUrls.pointDefinitionUrl())
            }
            R.id.rightView -> {
                // MissionActivityへ遷移
                startScreen(MissionListSpActivity::class.java)
                // GA追跡
                trackEvent(AnalyticsConstants.AnalyticsEvent.pointMissionTop, AnalyticsConstants.AnalyticsCategory.point)
            }
        }
    }

    /**
     * The URL passes through UrlUtils.toHttps before the empty check, so a result that is empty
     * opens nothing. With needSso, the parameters are added by appendInternalBrowserParams with
     * isInternalBrowser set to false.
     */
    fun openWebPage(urlString: String, needSso: Boolean) {
        var url = UrlUtils.toHttps(urlString)
        if (!StringUtils.isEmpty(url)) {
            if (needSso) {
                url = appendInternalBrowserParams(url, false)
            }
            openExternalBrowser(url)
        }
    }

    /**
     * needSso defaults to false and matters only on the browser branch; the pay app and barcode
     * branches ignore it.
     */
    fun openUrl(url: String, needSso: Boolean = false) {
        val payAppUrl = WebUrls.payAppUrl()

        when (classifyUrl(url)) {
            payAppKind -> {
                try {
                    openExternalBrowser(payAppUrl)

                    // GA追跡
                    firebaseService.logAdOpened(payAppUrl)
                } catch (e: Exception) {
                    // URL を保存してから、Payアプリのダウンロード画面へ遷移する
                    sharedValue = url
                    // If opening the pay app URL throws, logAdOpened is skipped because it comes
                    // after the call that threw. The tapped URL is kept in sharedValue, and the
                    // download screen opens instead.
                    startScreen(ExternalRPayDownloadSpActivity::class.java)
                }
            }

            pointBarcodeKind -> {
                // GA追跡
                ratService.trackEvent(Analytics.AnalyticsAction.POINT_DETAIL.value, AnalyticsConstants.AnalyticsCategory.point)
                // アプリ内でポイントバーコード画面へ遷移
                checkBarcodeAfterRevolving()
            }

            otherUrlKind -> {
                // URL の編集やクエリー文字列の追加を行い、
                // ブラウザーを起動
                openWebPage(url, needSso)
            }
        }
    }

    private fun classifyUrl(url: String): Int {
        return when {
            // Pay URLs are matched by exact equality against the three configured URLs. This test
            // runs before the prefix test, so a URL equal to one of them goes to the pay branch
            // even if it starts with "point-barcode".
            listOf(
                WebUrls.payUrl(),
                WebUrls.payDownloadUrl(),
                WebUrls.payOtherUrl(),
            ).contains(url) -> payAppKind
            url.startsWith("point-barcode", ignoreCase = true) -> pointBarcodeKind
            else -> otherUrlKind
        }
    }

    // #endregion

    // #region Method
    private fun appendInternalBrowserParams(
        url: String,
        isInternalBrowser: Boolean
    ): String {
        // substituteTemplate receives the ##NAME## template and the flag; openWebPage, the only
        // caller, always passes false.
        val urlParams =
            authenticationLogic.substituteTemplate(
                internalBrowserUrlTemplate,
                isInternalBrowser
            )
        // URL に「?」が含まれていれば「&」、含まれていなければ「?」で連結する
        return if (url.contains(questionMark)) {
            url + ampersand + urlParams
        } else {
            url + questionMark + urlParams
        }
    }

    // #endregion

    // Rank
    private enum class Rank(val code: String) {
        /**
         * 1:一般
         */
        REGULAR("1"),

        /**
         * 2:Silver
         */
        SILVER("2"),

        /**
         * 3:Gold
         */
        GOLD("3"),

        /**
         * 4:Platinum
         */
        PLATINUM("4"),

        /**
         * 5:Diamond
         */
        DIAMOND("5");
    }
}
