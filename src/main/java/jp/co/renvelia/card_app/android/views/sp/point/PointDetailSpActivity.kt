package jp.co.renvelia.card_app.android.views.sp.point

import advertisement.AdvertisementGroup
import advertisement.AdvertisementItem
import android.content.DialogInterface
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
import androidx.recyclerview.widget.RecyclerView
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls
import jp.co.renvelia.card_app.android.common.utils.DialogUtils
import jp.co.renvelia.card_app.android.common.utils.ImageLoader
import jp.co.renvelia.card_app.android.common.utils.MessageFormatter
import jp.co.renvelia.card_app.android.common.utils.StringUtils
import jp.co.renvelia.card_app.android.common.utils.UrlBuilder
import jp.co.renvelia.card_app.android.data.ValidationResult
import jp.co.renvelia.card_app.android.data.mynupoint.MynuPoint
import jp.co.renvelia.card_app.android.logic.advertisementpoint.AdvertisementPointListener
import jp.co.renvelia.card_app.android.logic.authentication.AuthCallback
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationCallback
import jp.co.renvelia.card_app.android.logic.mission.MissionPage
import jp.co.renvelia.card_app.android.logic.mynupoint.MynuPointListener
import jp.co.renvelia.card_app.android.services.analytics.Analytics
import jp.co.renvelia.card_app.android.views.base.BaseActivity
import jp.co.renvelia.card_app.android.views.common.ActivityListener
import jp.co.renvelia.card_app.android.views.common.ApiErrorHandler
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity
import jp.co.renvelia.card_app.android.views.common.MissionBannerHelper
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity
import jp.co.renvelia.card_app.android.views.sp.external.ExternalRPayDownloadSpActivity
import jp.co.renvelia.card_app.android.views.sp.mission.list.MissionListSpActivity

class PointDetailSpActivity : BaseActivity(),
    View.OnClickListener,
    AdvertisementPointListener,
    MynuPointListener,
    AuthenticationCallback,
    AuthCallback,
    ActivityListener {
    companion object {
        /**
         * The ##NAME## markers are passed unchanged to userManager().buildUrlParams, and its
         * result is appended as the query string.
         */
        private const val internalBrowserUrlTemplate =
            "cardhash=##CARDHASH##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##"

        private const val questionMark = "?"
        private const val ampersand = "&"
        private const val joinFormat = "%s%s"
        /**
         * These are the kinds returned by classifyUrl, and openUrl handles each one.
         */
        private const val payAppKind = 1
        private const val pointBarcodeKind = 2
        private const val otherUrlKind = 3
        private const val pageName = "point"
        /**
         * This caps the top banner at four rows of two items.
         */
        private const val maxTopBannerItems = 8
    }

    // ----- Layout Component -----
    private lateinit var rankIconView: ImageView
    private lateinit var imageLoader: ImageLoader
    private lateinit var rankProgressBar: ProgressBar
    private lateinit var userNameLabel: TextView
    private lateinit var allPointValueLabel: TextView
    private lateinit var limitedPointAmount: TextView
    private lateinit var expectedPointAmount: TextView
    private lateinit var pointDefinitionLayout: RelativeLayout
    private lateinit var advertisementMainLayout: LinearLayout

    private var mynuPointVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.point_detail)

        setTitle(R.string.point_detail_title)
        subtitleRes = R.string.empty

        // メニュー遷移のため有効かチェック
        val missionState = missionManager().missionState
        // A null mission state is treated as disabled. When enabled, the right button's children
        // are replaced and its clicks arrive in onClick.
        if (missionState != null && missionState.isEnabled) {
            // 右ボタンのレイアウト直下の view を一旦全てクリアし、専用のレイアウトを追加する
            val group = rightButtonGroup
            group.removeAllViews()
            layoutInflater.inflate(R.layout.point_detail_right_button, group)
            group.setOnClickListener(this)
        } else {
            setRightButtonVisibility(View.GONE)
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

        // Cached advertisement and MynuPoint data are cleared here, so the first loadPointDetail
        // of this activity fetches the list again instead of reusing data from an earlier screen.
        viewModel().setAdvertisementData(null)
        mynuPointManager().setMynuPointInfo(null)
        mynuPointVisible = false
    }

    override fun onResume() {
        super.onResume()

        trackScreen(
            Analytics.AnalyticsEvent.pointDetail,
            Analytics.AnalyticsCategory.point
        )

        // A logged-out user is sent back before any load starts, so no callback runs for this
        // resume.
        if (!userManager().isLoggedIn) {
            goBack()
            return
        }

        // ポイント情報を更新
        loadPointDetail()
    }

    override fun onPause() {
        // The mission banner is hidden before super.onPause, and onPointInfoLoaded shows it again
        // after the next load.
        MissionBannerHelper.hide(supportFragmentManager)
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 先ずは固有処理
        if (handleIntentResult(data)) {
            return
        }
        // 共通処理
        handleActivityResult(requestCode, resultCode)
    }

    /**
     * There are three outcomes. If point info is missing, it is loaded and the list follows in
     * onErrorResult. If only the list is missing, the list is loaded. If both are cached, they are
     * rendered at once, with no loading indicator.
     */
    private fun loadPointDetail() {
        var advertisementData = viewModel().advertisementData
        val pointInfo = userManager().pointInfo

        // ★ポイント情報が未取得の場合は取得(完了を待ち受ける)
        if (pointInfo?.allPointValue == null) {
            showLoading()
            userManager().loadPointInfo(this)
        } else if (advertisementData == null) {
            // ★ポイント情報が取得済みの場合はそのままポイント詳細広告リストを取得(完了を待ち受ける)
            showLoading()
            viewModel().load(this)
        } else {
            // 取得済みの情報を表示する場合はエラーの可能性がない
            val pointInfoState = ValidationResult.makeResultNormal()
            onPointInfoLoaded(pointInfoState)
        }
    }

    private fun bindPointInfo() {
        val pointInfo = userManager().pointInfo
        if (pointInfo == null || pointInfo.allPointValue == null) {
            return
        }

        // --------------------------------------------
        // ★ランク画像：
        // 　ランク画像をダウンロードして設定する。
        if (pointInfo.rankImageUrl != null) {
            rankProgressBar.visibility = View.VISIBLE
            rankIconView.visibility = View.VISIBLE
            // This is the only place imageLoader is assigned, so it stays uninitialized until a
            // rank image URL has been seen.
            imageLoader = ImageLoader.getInstance()
            imageLoader.load(
                pointInfo.rankImageUrl,
                rankIconView,
                rankProgressBar
            )
        } else {
            // INVISIBLE keeps the icon's space in the layout, so the name row does not shift when
            // there is no rank image.
            rankProgressBar.visibility = View.INVISIBLE
            rankIconView.visibility = View.INVISIBLE
        }
        // ------------------------------------------------
        // ★ユーザー名、ランク名：
        val userName = MessageFormatter.format(
            this, R.string.string_point_user_name,
            userManager().userName
        )
        val rank = MessageFormatter.format(
            this, R.string.string_point_rank_name,
            pointInfo.rankName
        )
        // joinFormat joins the two strings with no separator, so any spacing must come from the
        // string resources.
        userNameLabel.text = String.format(joinFormat, userName, rank)
        // ------------------------------------------------
        // ★保有ポイント：
        allPointValueLabel.text = pointInfo.allPointValue
        // ------------------------------------------------
        // ★期間限定ポイント：
        limitedPointAmount.text = pointInfo.limitedPointAmount
        // ------------------------------------------------
        // ★対象月合計獲得ポイント：
        expectedPointAmount.text = pointInfo.expectedPointAmount
        // ------------------------------------------------
        // ★ランクに応じて背景色を設定する。
        val relativeLayout = findViewById<RelativeLayout>(R.id.point_rank_area)
        val rankCode = pointInfo.rankCode
        // Rank codes are compared as strings. REGULAR and unknown codes keep the layout's default
        // background.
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

    private fun showTopBanner() {
        // 読み出し済みの広告データを取得 (すでに null チェック済み)
        val advertisementData = viewModel().advertisementData!!

        val topBanner = advertisementData.topBanner
        val topBannerItems = topBanner.items
        // An empty title or an empty or missing item list adds no top banner at all.
        if (StringUtils.isEmpty(topBanner.title) || topBannerItems == null || topBannerItems.isEmpty()) {
            return
        }

        // トップバナーレイアウトを表示
        val topBannerView = layoutInflater.inflate(R.layout.point_detail_top_banner, null, false)
        advertisementMainLayout.addView(topBannerView)

        // タイトルを表示
        val titleTextView = topBannerView.findViewById<TextView>(R.id.group_title_textview)
        titleTextView.text = topBanner.title
        // Bold is applied on top of the current typeface, so the font family stays the same.
        titleTextView.setTypeface(titleTextView.typeface, Typeface.BOLD)

        // リサイクラービューのレイアウトの高さを設定 2行で表示
        val imageView = topBannerView.findViewById<RecyclerView>(R.id.point_detail_top_banner_recycler_view)
        // The count is capped at maxTopBannerItems before the rows are computed, so the height
        // never exceeds 4 rows even when more items arrive.
        val topBannerItemSize = topBannerItems.size.coerceAtMost(maxTopBannerItems)
        // The minimum height is the row count times one banner height plus one margin, with two
        // banners per row. Math.rint rounds a .5 to the even neighbour. For example, 6 items give
        // 3.0, so 3 rows, and 8 items give 4 rows.
        val singleLineHeight = topBannerItemSize.toDouble() / 2
        imageView.minimumHeight =
            Math.rint(singleLineHeight).toInt() *
                    (this.resources.getDimensionPixelSize(R.dimen.point_detail_top_banner_image_height) +
                            this.resources.getDimensionPixelSize(R.dimen.point_definition_layout_margin)
                            )
        // 先頭から最大件数までを表示する
        val list: List<AdvertisementItem> = topBannerItems.take(topBannerItemSize)

        val adapter = TopBannerAdapter(list)
        adapter.setListener(this)
        imageView.adapter = adapter
    }

    private fun showMynuPointCard() {
        val mynuPointView = MynuPointView(this)
        advertisementMainLayout.addView(mynuPointView.rootView)

        val status = mynuPointManager().mynuPointInfo.status
        // Any status other than UNREGISTERED is treated as registered.
        if (status.equals(MynuPoint.MynuPointStatus.UNREGISTERED.value)) {
            // 未会員意味
            mynuPointView.titleView.setText(R.string.point_detail_mynu_point_unregistered_title_text)
            mynuPointView.iconView.setImageResource(R.drawable.icon_mynumpoint_second)
            mynuPointView.subtitleView.setText(R.string.mynu_point_subtitle)
        } else {
            // 会員意味
            mynuPointView.titleView.setText(R.string.point_detail_mynu_point_registered_title_text)
            mynuPointView.iconView.setImageResource(R.drawable.icon_mynumpoint_second)
            mynuPointView.subtitleView.text = ""
        }
    }

    private fun addAdvertisements() {
        val advertisementData = viewModel().advertisementData ?: return

        if (advertisementData.topBanner != null) {
            showTopBanner()
        }

        // The order of addView calls is the order on screen: top banner, MynuPoint card, normal
        // groups, wide groups, extra point group, then PR banners.
        if (mynuPointVisible) {
            showMynuPointCard()
        }
        advertisementData.normalGroups?.forEach {
            addAdvertisementGroup(
                it,
                R.layout.point_detail_advertisement,
                R.layout.point_detail_advertisement_normal_item
            )
        }
        advertisementData.wideGroups?.forEach {
            addAdvertisementGroup(
                it,
                R.layout.point_detail_advertisement,
                R.layout.point_detail_advertisement_wide_item
            )
        }
        advertisementData.extraPointGroup?.let {
            addExtraPointGroup(
                it,
                R.layout.point_detail_extra_point,
                R.layout.point_detail_extra_point_item
            )
        }
        advertisementData.prBanners?.let {
            addPrBannerItems(it, R.layout.point_detail_pr_banner_item)
        }
    }

    private fun addAdvertisementGroup(
        advertisementData: AdvertisementGroup,
        @LayoutRes groupLayout: Int,
        @LayoutRes itemLayout: Int
    ) {
        val advertisementGroupView = AdvertisementGroupView(this, groupLayout)
        advertisementMainLayout.addView(advertisementGroupView.rootView)

        advertisementGroupView.titleView.text = advertisementData.title
        advertisementGroupView.titleView.setTypeface(
            advertisementGroupView.titleView.typeface,
            Typeface.BOLD
        )
        addAdvertisementItems(advertisementData, advertisementGroupView, itemLayout)
    }

    private fun addAdvertisementItems(
        advertisementData: AdvertisementGroup,
        advertisementGroupView: AdvertisementGroupView,
        @LayoutRes itemLayout: Int
    ) {
        // A group with null items still shows its title, because the group view was already added
        // by the caller.
        val items = advertisementData.items ?: return
        for (item in items) {
            // アイテムを追加
            val advertisementItemView = AdvertisementItemView(this, itemLayout)
            advertisementItemView.setImageUrl(item.imageUrl)
            advertisementItemView.setClickListener(this)
            advertisementItemView.setLinkUrl(item.url)
            advertisementGroupView.itemContainer.addView(advertisementItemView.rootView)
        }
    }

    private fun addExtraPointGroup(
        advertisementData: AdvertisementGroup,
        @LayoutRes groupLayout: Int,
        @LayoutRes itemLayout: Int
    ) {
        val extraPointGroupView = ExtraPointGroupView(this, groupLayout)
        advertisementMainLayout.addView(extraPointGroupView.rootView)

        extraPointGroupView.titleView.text = advertisementData.title
        extraPointGroupView.titleView.setTypeface(
            extraPointGroupView.titleView.typeface,
            Typeface.BOLD
        )
        addExtraPointItems(advertisementData, extraPointGroupView, itemLayout)
    }

    private fun addExtraPointItems(
        advertisementData: AdvertisementGroup,
        extraPointGroupView: ExtraPointGroupView,
        @LayoutRes itemLayout: Int
    ) {
        // As with normal groups, null items leave the title with no items beneath it.
        val items = advertisementData.items ?: return
        for (item in items) {
            // アイテムを追加
            val extraPointItemView = ExtraPointItemView(this, itemLayout)
            extraPointItemView.setImageUrl(item.imageUrl)
            extraPointItemView.setClickListener(this)
            extraPointItemView.setLinkUrl(item.url)
            extraPointGroupView.itemContainer.addView(extraPointItemView.rootView)
        }
    }

    /**
     * PR banners are added straight into the main layout, with no group title.
     */
    private fun addPrBannerItems(items: List<AdvertisementItem>, @LayoutRes itemLayout: Int) {
        for (item in items) {
            // アイテムを追加
            val advertisementItemView = AdvertisementItemView(this, itemLayout)
            advertisementItemView.setImageUrl(item.imageUrl)
            advertisementItemView.setClickListener(this)
            advertisementItemView.setLinkUrl(item.url)
            advertisementMainLayout.addView(advertisementItemView.rootView)
        }
    }

    override fun onSecondPasswordRequired() {
        openScreen(SecondPasswordSpActivity::class.java)
    }

    override fun onLoginRequired() {
        openScreen(LoginSpActivity::class.java)
    }

    override fun onPointInfoLoaded(resultState: ValidationResult) {
        // ローディング表示を終了
        hideLoading()

        // ポイント情報の表示を更新
        bindPointInfo()

        MissionBannerHelper.show(
            this,
            screenId,
            supportFragmentManager,
            R.id.mission_banner,
            pageName,
            MissionPage.POINT_PAGE
        )

        // ★Mynuポイントの画面種別と通知先を設定
        mynuPointManager().setScreen(MynuPoint.MynuPointScreen.POINT_DETAIL.value)
        mynuPointManager().setListener(this)
    }

    override fun onAdvertisementsUpdated(resultState: ValidationResult) {
        // The MynuPoint card is shown only after an update that succeeded without error. It must
        // be set before addAdvertisements, which reads it.
        mynuPointVisible =
            resultState.isSucceeded && !resultState.isError && mynuPointManager() != null
        // Views are cleared before rebuilding, because this callback can run again for the same
        // activity and each run re-adds every group.
        advertisementMainLayout.removeAllViews()
        addAdvertisements()
    }

    override fun onErrorResult(resultState: ValidationResult?) {
        // ローディングを終了
        hideLoading()

        // When handleError takes the result, ApiErrorHandler shows the error and nothing else here
        // runs.
        if (userManager().handleError(resultState)) {
            // ユーザー情報の読み込みに失敗したので、独自のメッセージボックスを表示する場合がある
            ApiErrorHandler.handle(this, screenId, resultState, this)
            return
        }

        // A null result that handleError did not take ends here, with only the loading indicator
        // removed.
        if (resultState == null) {
            return
        }

        // On success, the advertisement list is fetched if it has not been fetched yet. Otherwise
        // the cached data is rendered with a normal result.
        if (resultState.isSucceeded && !resultState.isError) {
            var advertisementData = viewModel().advertisementData
            if (advertisementData == null) {
                // 広告リスト更新を開始
                showLoading()
                // ★ポイント詳細広告リストの取得から再開(完了を待ち受ける)
                viewModel().load(this)
            } else {
                val pointInfoState = ValidationResult.makeResultNormal()
                onPointInfoLoaded(pointInfoState)
            }
        }
        // ★メッセージがある場合はダイアログを表示し、OK で前の画面に戻る
        if (resultState.hasMessage()) {
            DialogUtils.showAlert(
                this,
                resultState.message,
                null,
                object : DialogUtils.DialogButton(R.string.common_ok) {

                    override fun onClick(dialog: DialogInterface, parameters: Array<Any>) {
                        goBack()
                    }
                }
            )
        }
    }

    override fun onItemClick(item: Any?, position: Int) {
        // Clicks on anything that is not an AdvertisementItem are ignored. Item clicks use the
        // default needSso of false.
        if (item is AdvertisementItem) {
            val advertisementItem = item
            val url = advertisementItem.url
            openUrl(url)
        }
    }

    override fun onHomeRequested() {
        openScreenWithTransition(HomeTabSpActivity::class.java, BaseActivity.TransitionType.FADE)
    }

    // #region Action
    override fun onClick(view: View) {
        when (view.id) {
            R.id.point_definition_layout -> {
                openBrowser(WebUrls.pointDefinitionUrl())
            }
            R.id.rightView -> {
                // MissionActivityへ遷移
                startScreen(MissionListSpActivity::class.java)
                // GA追跡
                navigator.onMissionOpened()
            }
        }
    }

    fun openWebPage(urlString: String, needSso: Boolean) {
        var url = UrlBuilder.normalize(urlString)
        // A URL that normalizes to empty opens nothing.
        if (!StringUtils.isEmpty(url)) {
            if (needSso) {
                url = appendInternalBrowserParams(url, false)
            }
            openBrowser(url)
        }
    }

    fun openUrl(url: String, needSso: Boolean = false) {
        val payAppUrl = WebUrls.payAppUrl()

        when (classifyUrl(url)) {
            payAppKind -> {
                // This opens the fixed pay app URL, not the clicked one. If opening fails, the
                // clicked URL is saved before the download screen is shown.
                try {
                    openBrowser(payAppUrl)

                    // GA追跡
                    navigator.onPayAppOpened()
                } catch (e: Exception) {
                    // URL を保存してから、Payアプリのダウンロード画面へ遷移する
                    saveFallbackUrl(url)
                    startScreen(ExternalRPayDownloadSpActivity::class.java)
                }
            }

            pointBarcodeKind -> {
                // GA追跡
                tracker.trackAction(Analytics.AnalyticsAction.POINT_DETAIL)
                // アプリ内でポイントバーコード画面へ遷移
                showPointBarcode()
            }

            otherUrlKind -> {
                // URL の編集やクエリー文字列の追加を行い、
                // ブラウザーを起動
                openWebPage(url, needSso)
            }
        }
    }

    /**
     * The pay URLs must match the whole string exactly, including case. The barcode test is a
     * case-insensitive prefix. The pay list is checked first, and anything unmatched is treated as
     * a plain web URL.
     */
    private fun classifyUrl(url: String): Int {
        return when {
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
        val urlParams =
            userManager().buildUrlParams(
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
