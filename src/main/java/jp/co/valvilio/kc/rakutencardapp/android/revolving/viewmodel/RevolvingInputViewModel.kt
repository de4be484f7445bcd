/*
 * Loads a revolving-payment statement, turns it into one RevolvingModel with up to four lists of
 * selectable rows (current-month shopping and caching, following-month shopping and caching), and
 * publishes it to the screen through LiveData. initialize resets state and starts the campaign
 * fetches. onFetchStatement then builds the model through handleStatementData and sorts it with
 * refreshSortedList, and updateView copies banners, flags and amounts into the display fields.
 * Each selection handler mutates the shared revolvingModel in place, recalculates counts,
 * select-all flags and totals, and then re-posts the same instance. Call order matters: setSort
 * must come before the statement fetch, which consumes and clears it. The campaign banner must
 * already be stored when the statement is handled, since resolveSortOrder reads it only then.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.CommonCampaignBannerData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingAssistData
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingData
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingSalesSequenceNumberData
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingStatementData
import app.util.AmountFormat
import app.util.ResourceHelper
import app.campaign.CampaignCodeChecker
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.AnnouncementBannerData as AnnouncementBannerModel
import app.banner.CampaignBannerModel
import app.banner.RevolvingModel
import app.banner.SalesSequenceNumberModel as RevolvingSalesSequenceNumberModel
import app.banner.RevolvingSortModel as RevolvingSortItemModel
import app.banner.RevolvingCellModel as RevolvingSortModel
import app.banner.RevolvingSortType
import app.banner.RevolvingRequestState as RevolvingStep
import app.banner.ExpandState as OpenState
import app.banner.InstallmentFlag
import app.banner.PriceSortOrder
import app.banner.SplitPaymentCount as SplitCount
import app.screen.Resource as Event
import errors.ResultCodeSet
import revolving.RevolvingPreferences
import app.repository.RevolvingRepository
import app.repository.RevolvingAssistRepository
import campaign.CampaignRepository
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * リボ払い入力画面のViewModelクラス
 */
class RevolvingInputViewModel(
    private val revolvingRepository: RevolvingRepository,
    private val revolvingAssistRepository: RevolvingAssistRepository,
    private val campaignRepository: CampaignRepository,
    private val revolvingPreferenceHelper: RevolvingPreferences,
    private val campaignUtil: CampaignCodeChecker,
    val resultCodeSet: ResultCodeSet,
    private val commonDialogResultCode: List<String>,
    application: RakutenCardApplication
) : BaseViewModel(application, commonDialogResultCode = commonDialogResultCode) {

    /**
     * 前画面から渡されたソート値
     */
    private var sort: String? = null

    /**
     * Public and never read in this class; clearAll is the only code here that changes it,
     * resetting it to 0.
     */
    var scrollPosition = 0

    /**
     * キャンペーンバナーの表示状態フラグ
     */
    var isShowCampaignBanner = false
        private set

    /**
     * updateBanner replaces this with a fresh CampaignBannerModel on every call, even when the
     * campaign banner is hidden. After the first updateView it is therefore non-null, but it may
     * carry no campaign code.
     */
    var campaignBannerModel: CampaignBannerModel? = null
        private set

    /**
     * お知らせバナーの表示状態フラグ
     */
    var isShowAnnouncementBanner = false
        private set

    /**
     * Assigned only when an announcement banner is shown; clearAll does not reset it, so it keeps
     * the last banner until another one replaces it.
     */
    var announcementBannerModel: AnnouncementBannerModel? = null
        private set

    /**
     * Set by markSubmitted and reset only by clearAll.
     */
    var isSubmitted = false
        private set

    /**
     * キャンペーンバナー取得結果
     */
    private var campaignBanner: CommonCampaignBannerData? = null

    /**
     * リボ商品情報を保持する
     */
    var revolvingModel: RevolvingModel? = null
        private set

    /**
     * リボアシストデータ
     */
    private var revolvingAssistData: RevolvingAssistData? = null

    /**
     * Each fetch posts a START step and later a DONE step, each wrapped in Event. The statement
     * and assist fetches post DONE after both success and error, so observers can use DONE to stop
     * a progress indicator.
     */
    private val _revolvingStep = MutableLiveData<Event<RevolvingStep>>()
    val revolvingStep: LiveData<Event<RevolvingStep>>
        get() = _revolvingStep

    /**
     * Every selection or sort change mutates the same RevolvingModel and posts it again, so
     * observers receive the identical instance each time. They cannot detect changes by comparing
     * references.
     */
    var revolvingModelLiveData = MutableLiveData<RevolvingModel?>()
        private set

    /**
     * Filled by loadSortItems with one entry per sort type.
     */
    private var _sortItemList = MutableLiveData<List<RevolvingSortItemModel>>()
    val sortItemList: LiveData<List<RevolvingSortItemModel>>
        get() = _sortItemList

    /**
     * Holds the pending choice from onSortOrderChanged; it reaches revolvingModel.sortOrder only
     * when applySortType is called.
     */
    private var currentSortType: RevolvingSortType = RevolvingSortType.DATE_DESCEND

    val sortTypeLiveData = MutableLiveData<RevolvingSortType>()
    val assistInfoTitle = MutableLiveData<String>()
    val simulatorTitle = MutableLiveData<String>()
    /**
     * Display fields filled by updateAmounts from the model's string amounts after AmountFormat
     * formatting; clearAll sets all three to an empty string.
     */
    val beforeChangePaymentTotalText = MutableLiveData<String>()
    val afterChangePaymentTotalText = MutableLiveData<String>()
    val selectPaymentTotalText = MutableLiveData<String>()
    /**
     * Copied from revolvingModel only inside updateView; selection handlers do not touch these
     * fields.
     */
    val hasDataCurrentMonth = MutableLiveData(false)
    val isStatementLoaded = MutableLiveData(false)
    val isCampaignBannerVisible = MutableLiveData(false)
    val campaignBannerImageUrl = MutableLiveData<String?>("")
    val campaignBannerIconUrl = MutableLiveData<String?>("")
    val isAnnouncementBannerVisible = MutableLiveData(false)
    val announcementBannerTitle = MutableLiveData<String>("")
    val hasSelectedItem = MutableLiveData(false)
    val isViewUpdated = MutableLiveData(false)
    val selectedTabIndex = MutableLiveData(0)
    /**
     * Starts closed; initialize then overwrites it with the accordion state stored in preferences
     * through changeInfoOpen.
     */
    val isInfoOpenLiveData = MutableLiveData(OpenState.CLOSE.isOpen)

    /**
     * Plain mirror of isInfoOpenLiveData; both are written together only by changeInfoOpen.
     */
    var isInfoOpen: Boolean = OpenState.CLOSE.isOpen

    var inputText = MutableLiveData("")
        private set

    /**
     * Not derived automatically from inputText. It changes only when updateInputState runs and is
     * true exactly when the text is non-empty.
     */
    val isInputValid = MutableLiveData(false)

    /**
     * 売上連番の重複判定用リスト
     */
    private var baseSortList: MutableList<RevolvingSalesSequenceNumberModel> = ArrayList()

    /**
     * Holds enteredCampaignList from a successful getCampaigns call; on error the previous value
     * stays and only the error code is set.
     */
    private val _campaignList = MutableLiveData<List<Any?>?>()
    val campaignList: LiveData<List<Any?>?>
        get() = _campaignList

    /**
     * 前画面からのソート値をクリアする
     * */
    private fun clearSortPaymentCode() {
        // Called right after resolveSortOrder, so a sort passed from the previous screen affects
        // only the first statement load; later loads fall back to the stored preference.
        sort = null
    }

    /**
     * 当月の選択数カウント更新
     *
     *  @param  sortModels: 利用データリスト
     *  @param  code      : 売上連番
     *  @param  flag      : 更新後の選択・未選択識別フラグ
     *  @param  revolvingModel : リボ商品情報を保持する
     */
    private fun updateSelectedCount(
        sortModels: List<RevolvingSortModel>?, code: String?, flag: Boolean,
        revolvingModel: RevolvingModel
    ) {
        // Every row with a matching number whose state changes is counted, so a number present
        // twice in one list moves the count by two.
        sortModels?.forEach { item ->
            if (item.salesSequenceNumber == code && item.isSelectChecked != flag) {
                // Cells are mutated in place, so the same object seen in revolvingModelLiveData
                // changes too.
                item.isSelectChecked = flag
                // One increment or decrement per changed row keeps countSelectedCurrentMonth equal
                // to the number of checked current-month rows, as long as all changes go through
                // here or through the select-all paths.
                updateCount(flag, revolvingModel)
            }
        }
    }

    /**
     * カウントを加算/減算して設定する
     */
    private fun updateCount(flag: Boolean, revolvingModel: RevolvingModel) {
        // No bounds are applied: each call moves the count by exactly one in the given direction.
        var countSelectedCurrentMonth = revolvingModel.countSelectedCurrentMonth
        if (flag) countSelectedCurrentMonth++ else countSelectedCurrentMonth--
        revolvingModel.countSelectedCurrentMonth = countSelectedCurrentMonth
    }

    /**
     * 選択変更前、選択合計の金額を設定
     */
    private fun setCountTexts(beforeRevolvingPaymentTotalAmount: Int,
                              revolvingPaymentTotalAmount: Int,
                              revolvingModel: RevolvingModel) {
        // The before-change total is clamped at zero, but the selected total is not. For example,
        // after 10000 with 12000 selected gives before -2000, so it is stored as "0", while
        // selectPaymentTotal becomes "12000".
        revolvingModel.beforeChangePaymentTotal = when {
            beforeRevolvingPaymentTotalAmount > 0 -> beforeRevolvingPaymentTotalAmount.toString()
            else -> "0"
        }
        revolvingModel.selectPaymentTotal = revolvingPaymentTotalAmount.toString()
    }

    /**
     * 翌月以降の選択数カウント更新
     *
     * @param  sortModels : 利用データリスト
     * @param  code       : 売上連番
     * @param  flag       : 更新後の選択・未選択識別フラグ
     */
    private fun updateSelectedFollowingCount(
        sortModels: List<RevolvingSortModel>?,
        code: String?,
        flag: Boolean,
        revolvingModel: RevolvingModel
    ) {
        // Same logic as updateSelectedCount, but it adjusts countSelectedFollowingMonth instead. A
        // number that appears twice in one list moves the count by two.
        sortModels?.forEach { item ->
            if (item.salesSequenceNumber == code && item.isSelectChecked != flag) {
                item.isSelectChecked = flag
                updateFollowingCount(flag, revolvingModel)
            }
        }
    }

    /**
     * 加算/減算後にカウントを再設定する
     */
    private fun updateFollowingCount(flag: Boolean, revolvingModel: RevolvingModel) {
        // Moves countSelectedFollowingMonth by exactly one per call, with no bounds.
        var countSelectedFollowingMonth = revolvingModel.countSelectedFollowingMonth
        if (flag) countSelectedFollowingMonth++ else countSelectedFollowingMonth--
        revolvingModel.countSelectedFollowingMonth = countSelectedFollowingMonth
    }

    /**
     * リボアシスト対象の当月利用データを選択する
     */
    private fun selectAllCells() {
        // Rebuilds the current-month selection from the assist result: rows whose number is in
        // revolvingTargetList become checked and all others unchecked. The count is recomputed
        // from scratch rather than adjusted. Following-month rows are left as they were. With no
        // assist data, every current-month row ends up unchecked with a count of 0.
        val revolving = revolvingModel
        if (revolving != null && revolving.isHasDataCurrentMonth) {
            var count = 0
            revolving.currentMonthShoppingList?.forEach { item ->
                if (isSelectedCodeFor(item.salesSequenceNumber)) {
                    count++
                }
                item.isSelectChecked = isSelectedCodeFor(item.salesSequenceNumber)
            }
            revolving.currentMonthCachingList?.forEach { item ->
                if (isSelectedCodeFor(item.salesSequenceNumber)) {
                    count++
                }
                item.isSelectChecked = isSelectedCodeFor(item.salesSequenceNumber)
            }
            // Overwrites any earlier incremental count, so it matches the checked rows exactly.
            revolving.countSelectedCurrentMonth = count
            // The select-all flag, totals and LiveData post must follow the new selection, or the
            // header checkbox and amounts would show the old state.
            updateSelectAllCurrentMonth()
            updateBeforeChangePaymentTotal()
            revolvingModelLiveData.value = revolvingModel
        }
    }

    /**
     * 選択済み利用データから選択変更前金額と選択合計金額を再計算する
     */
    private fun updateBeforeChangePaymentTotal() {
        // Starts from afterChangePaymentTotal, the statement amount set at load. It subtracts each
        // checked current-month row's inclusiveOfChargesPayment from it and adds the same value to
        // the selected total. Example: after "30000" with rows of 5000 and 8000 checked gives
        // selected 13000 and before 17000. Following-month rows are never counted, and a
        // non-numeric amount string makes Integer.valueOf throw NumberFormatException.
        val revolving = revolvingModel
        if (revolving != null && revolving.isHasDataCurrentMonth) {
            var beforeAmount: Int = if (!revolving.afterChangePaymentTotal.isNullOrEmpty()) {
                Integer.valueOf(revolving.afterChangePaymentTotal!!)
            } else {
                0
            }
            var selectedAmount = 0
            revolving.currentMonthShoppingList?.forEach { data ->
                if (data.isSelectChecked && !data.inclusiveOfChargesPayment.isNullOrEmpty()) {
                    selectedAmount += Integer.valueOf(data.inclusiveOfChargesPayment!!)
                    beforeAmount -= Integer.valueOf(data.inclusiveOfChargesPayment!!)
                }
            }
            revolving.currentMonthCachingList?.forEach { data ->
                if (data.isSelectChecked && !data.inclusiveOfChargesPayment.isNullOrEmpty()) {
                    selectedAmount += Integer.valueOf(data.inclusiveOfChargesPayment!!)
                    beforeAmount -= Integer.valueOf(data.inclusiveOfChargesPayment!!)
                }
            }
            // An empty or missing afterChangePaymentTotal starts from 0, so any selection drives
            // before negative, and setCountTexts then stores "0".
            setCountTexts(beforeAmount, selectedAmount, revolving)
        }
    }

    /**
     * リボアシスト検索結果を保持する
     *
     * @param  revolvingAssistData ：リボアシスト検索結果 [RevolvingAssistData]
     */
    private fun handleAssistFetch(errorCode: String?, revolvingAssistData: RevolvingAssistData?) {
        // Stores the result only when there is no error code and the data is present. Otherwise
        // the earlier assist data, or null, stays, and selectAllCells runs against that.
        if (errorCode.isNullOrEmpty() && revolvingAssistData != null) {
            this.revolvingAssistData = revolvingAssistData
        }
    }

    /**
     * 利用明細情報を取得
     *
     * @param  revolvingData　：利用明細検索結果 [RevolvingData]
     */
    private fun handleStatementData(revolvingData: RevolvingData?) {
        // A null statement yields a bare RevolvingModel with no data flags, which replaces the old
        // model and its selections. One instance passes through buildCurrentMonthModel,
        // buildAssistInfo, buildFlags and buildCells, and each of these mutates it and returns it.
        var newRevolvingModel = RevolvingModel()
        revolvingData?.let { revolving ->
            buildCurrentMonth(revolving)
            // buildCurrentMonth must run before buildCells, because buildCellList's duplicate
            // check reads the baseSortList filled here.
            val model = buildAssistInfo(buildCurrentMonthModel(revolving), revolving)
            // resolveSortOrder also decides which banner the model shows; it must read sort before
            // clearSortPaymentCode erases it.
            model.sortOrder = resolveSortOrder(revolving, model)
            clearSortPaymentCode()
            // A fresh load starts with both select-all flags off; they are only recalculated later
            // by selection handlers.
            model.isSelectAllCurrentMonth = false
            model.isSelectAllFollowingMonth = false

            // Copied only when present; absent values leave the RevolvingModel defaults.
            revolving.fixDate?.let { model.fixDate = it }
            revolving.temporaryFixedFlag?.let { model.temporaryFixedFlag = it }
            revolving.currentMonthPeriodName?.let { model.currentMonthPeriodName = it }

            newRevolvingModel = buildCells(revolving, buildFlags(revolving, model))
        }
        // The new model is published to revolvingModel only here, after it is fully built;
        // fetchStatement then sorts and posts it.
        revolvingModel = newRevolvingModel
    }

    /**
     * 売上連番の重複判定用リストを作成する
     *
     * @param  revolvingData      ： 利用明細検索結果 [RevolvingData]
     */
    private fun buildCurrentMonth(revolvingData: RevolvingData) {
        // Reset first so numbers from a previous load cannot count as duplicates. All four lists
        // go into one list, so a number found in both current and following month counts twice.
        baseSortList = ArrayList()
        revolvingData.currentMonthStatementList
                ?.let { data -> baseSortList = addData(data, baseSortList) }
        revolvingData.currentMonthCaStatementList
                ?.let { data -> baseSortList = addData(data, baseSortList) }
        revolvingData.followingMonthStatementList
                ?.let { data -> baseSortList = addData(data, baseSortList) }
        revolvingData.followingMonthCaStatementList
                ?.let { data -> baseSortList = addData(data, baseSortList) }
    }

    /**
     * リボアシスト案内の当月タイトルを設定する
     */
    private fun buildAssistInfo(revolvingModel: RevolvingModel, revolvingData: RevolvingData): RevolvingModel {
        // The title stays unset when currentMonth is null, and then updateAmounts leaves
        // assistInfoTitle unchanged.
        revolvingData.currentMonth?.let {
            revolvingModel.assistInfoCurrentMonthTitle =
                    ResourceHelper.formatString(
                        getRakutenApplication(),
                        R.string.revolving_input_assist_info_current_month,
                        it
                    )
        }
        return revolvingModel
    }

    /**
     * [RevolvingModel]を生成する
     *
     * @param  revolvingData  ： 利用明細検索結果 [RevolvingData]
     * @return  [RevolvingModel]
     */
    private fun buildCurrentMonthModel(revolvingData: RevolvingData): RevolvingModel {
        val revolvingModel = RevolvingModel()
        revolvingData.currentMonth?.let {
            revolvingModel.simulatorCurrentMonthTitle =
                    ResourceHelper.formatString(
                        getRakutenApplication(),
                        R.string.revolving_input_simulator_current_month,
                        it
                )
        }
        // The billing amount is preferred, then currentMonthTotalIncludingFeeAmount, then an empty
        // string. Example: billingAmount null with a total of "12000" sets both before and after
        // to "12000" and leaves selectPaymentTotal empty until a selection is made.
        val billingAmount = revolvingData.billingAmount
        val paymentAmount = if (billingAmount.isNullOrEmpty()) {
            revolvingData.currentMonthTotalIncludingFeeAmount ?: ""
        } else {
            billingAmount
        }
        revolvingModel.afterChangePaymentTotal = paymentAmount
        revolvingModel.beforeChangePaymentTotal = paymentAmount
        revolvingModel.selectPaymentTotal = ""
        return revolvingModel
    }

    /**
     * 売上連番と利用日をリストに追加する
     *
     * @param  statementList : [RevolvingStatementData] リスト
     * @param  sortList      ： 追加先リスト
     * @return                [RevolvingSalesSequenceNumberModel] リスト
     */
    private fun addData(
            statementList: List<RevolvingStatementData>,
            sortList: MutableList<RevolvingSalesSequenceNumberModel>
    ): MutableList<RevolvingSalesSequenceNumberModel> {
        // Appends to and returns the list it was given. A null or empty number is stored as "0",
        // so all such rows share "0" in the duplicate count.
        for (statementData in statementList) {
            val revolvingSortModel = RevolvingSalesSequenceNumberModel()
            revolvingSortModel.salesSequenceNumber =
                    if (statementData.salesSequenceNumber.isNullOrEmpty()) "0" else statementData.salesSequenceNumber
            revolvingSortModel.usageDate = statementData.usageDate
            sortList.add(revolvingSortModel)
        }
        return sortList
    }

    /**
     * データ有無フラグと月タイトルを設定する
     *
     * @param  revolvingData  ： 利用明細検索結果 [RevolvingData]
     * @param  revolvingModel ： リボモデル
     * @return                [RevolvingModel]
     */
    private fun buildFlags(revolvingData: RevolvingData, revolvingModel: RevolvingModel): RevolvingModel {
        // Flags are only ever set to true here; the fresh model's defaults cover months without
        // rows.
        if (revolvingData.currentMonthStatementList?.isNotEmpty() == true
                || revolvingData.currentMonthCaStatementList?.isNotEmpty() == true) {
            revolvingModel.isHasDataCurrentMonth = true
        }
        if (revolvingData.followingMonthStatementList?.isNotEmpty() == true
                || revolvingData.followingMonthCaStatementList?.isNotEmpty() == true) {
            revolvingModel.isHasDataFollowingMonth = true
        }
        // Both the raw month and a formatted header are stored; with no month value, both keep
        // their defaults.
        revolvingData.currentMonth?.let {
            revolvingModel.currentMonth = it
            revolvingModel.currentMonthHeaderTitle = ResourceHelper.formatString(
                    getRakutenApplication(),
                    R.string.revolving_input_cell_current_month,
                    it
            )
        }
        revolvingData.followingMonth?.let {
            revolvingModel.followingMonth = it
            revolvingModel.followingMonthHeaderTitle = ResourceHelper.formatString(
                    getRakutenApplication(),
                    R.string.revolving_input_cell_following_month,
                    it
            )
        }
        return revolvingModel
    }

    /**
     * [RevolvingModel]のセル部分にデータ生成する
     *
     * @param  revolvingData  ： 利用明細検索結果 [RevolvingData]
     * @param  revolvingModel ： リボモデル
     * @return                [RevolvingModel]
     */
    private fun buildCells(revolvingData: RevolvingData, revolvingModel: RevolvingModel): RevolvingModel {
        // 当月ショッピングセル作成
        revolvingData.currentMonthStatementList
                ?.takeUnless { it.isEmpty() }
                ?.let {
                    // The count is set only for a non-empty list and equals its size.
                    // setLastItemFlag depends on this, using count - 1 as the index of the final
                    // row.
                    revolvingModel.countCurrentMonthShopping = it.size
                    revolvingModel.currentMonthShoppingList = buildCellList(it)
                }
        // 当月キャッシングセル作成
        revolvingData.currentMonthCaStatementList
                ?.takeUnless { it.isEmpty() }
                ?.let {
                    revolvingModel.countCurrentMonthCaching = it.size
                    revolvingModel.currentMonthCachingList = buildCellList(it)
                }
        // 翌月以降ショッピングセル作成
        revolvingData.followingMonthStatementList
                ?.takeUnless { it.isEmpty() }
                ?.let {
                    revolvingModel.countFollowingMonthShopping = it.size
                    revolvingModel.followingMonthShoppingList = buildCellList(it)
                }
        // 翌月以降キャッシングセル作成
        revolvingData.followingMonthCaStatementList
                ?.takeUnless { it.isEmpty() }
                ?.let {
                    revolvingModel.countFollowingMonthCaching = it.size
                    revolvingModel.followingMonthCachingList = buildCellList(it)
                }
        return revolvingModel
    }

    /**
     * [RevolvingSortModel]にデータ適用する
     *
     * @param  revolvingStatementData ： [RevolvingStatementData] リスト
     */
    private fun buildCellList(revolvingStatementData: List<RevolvingStatementData>): MutableList<RevolvingSortModel> {
        // Builds one cell per statement row, in input order; sorting happens later in
        // refreshSortedList.
        val shoppingList = ArrayList<RevolvingSortModel>()
        for (statementData in revolvingStatementData) {
            val revolvingSortModel = RevolvingSortModel()
            revolvingSortModel.apply {
                useName = statementData.useName
                usageDate = statementData.usageDate
                paymentsNumber = statementData.payCountName
                payment = statementData.revolvingAmount
                if (!statementData.revolvingAmount.isNullOrEmpty()) {
                    // Left at its default when the amount is empty; the amount sorts compare this
                    // numeric value, not the payment string. A non-numeric amount string makes
                    // parseInt throw NumberFormatException.
                    paymentValue = Integer.parseInt(statementData.revolvingAmount)
                }
                // True whenever the usage amount differs from this month's payment amount, as for
                // instalments, including when only one of them is null.
                isPayInstallments = !statementData.usageAmount
                        .equals(statementData.revolvingAmount, ignoreCase = false)
                // A label is set only for the two known flag values; any other value leaves
                // payInstallmentsLabel unset.
                statementData.installmentFlag?.let { division ->
                    if (division == InstallmentFlag.INSTALLMENT.value) {
                        payInstallmentsLabel = getAppContext().getString(R.string.revolving_installment_usage_amount_title)
                    } else if (division == InstallmentFlag.NOT_INSTALLMENT.value) {
                        payInstallmentsLabel = getAppContext().getString(R.string.revolving_usage_amount_title)
                    }
                }
                inclusiveOfChargesPayment = statementData.revolvingAmount
                principal = statementData.usageAmount
                // A null or empty number leaves the cell's default salesSequenceNumber in place.
                if (!statementData.salesSequenceNumber.isNullOrEmpty()) {
                    salesSequenceNumber = statementData.salesSequenceNumber
                }
                // True when the number appears at least twice across all four statement lists, for
                // example a purchase billed in both current and following month. onSelectAll
                // handlers use it to mirror selection across months. It is not computed for a null
                // number, and an empty number never matches because addData stored it as "0".
                statementData.salesSequenceNumber?.let { isSalesSequenceDuplicate = isSelectedCode(it) }
                payMethodDivisionName = statementData.payMethodDivisionName
            }
            shoppingList.add(revolvingSortModel)
        }
        return shoppingList
    }

    /**
     *　ソート順を決定し、バナー情報を設定する
     *
     *  @param  revolvingData  ： 利用明細検索結果 [RevolvingData]
     *  @param  revolvingModel ： リボモデル
     *  @return RevolvingSortType [RevolvingSortType]
     */
    private fun resolveSortOrder(revolvingData: RevolvingData, revolvingModel: RevolvingModel): RevolvingSortType {
        // The sort passed from the previous screen wins only when it equals one of the two
        // PriceSortOrder values. PRICE_ASC maps to AMOUNT_ASCEND and PRICE_DESC maps to
        // AMOUNT_DESCEND, and any other value, null or empty falls back to the order stored in
        // preferences.
        val sortOrderParam = sort
        val sortType = if (!sortOrderParam.isNullOrEmpty()) {
            when {
                sortOrderParam.equals(PriceSortOrder.PRICE_ASC.value, ignoreCase = false) -> RevolvingSortType.AMOUNT_ASCEND
                sortOrderParam.equals(PriceSortOrder.PRICE_DESC.value, ignoreCase = false) -> RevolvingSortType.AMOUNT_DESCEND
                else -> revolvingPreferenceHelper.getRevolvingSortOrder()
            }
        } else {
            revolvingPreferenceHelper.getRevolvingSortOrder()
        }
        val announcementBanner = revolvingData.announcementBanner
        // An announcement always takes priority. The campaign banner is flagged only when
        // campaignBanner was already stored with a non-empty code; if onFetchCampaignBanner has
        // not finished by now, the model shows neither banner.
        if (announcementBanner == null) {
            // お知らせが無い場合はキャンペーンバナーを表示する
            campaignBanner?.let { banner ->
                if (!banner.campaignCode.isNullOrEmpty()) {
                    revolvingModel.isShowCampaignBanner = true
                    revolvingModel.isShowAnnouncementBanner = false
                    revolvingModel.campaignCode = banner.campaignCode
                    // The image slot takes the banner's iconUrl, while the icon slot gets a fixed
                    // address.
                    revolvingModel.campaignBannerImageUrl = banner.iconUrl
                    revolvingModel.campaignBannerIconUrl =
                            "https://static.example/images/common/icon_promotioncampaign.png"
                    // True exactly when checkCampaignCode returns "0"; updateBanner passes it on
                    // as externalBrowser.
                    revolvingModel.campaignBannerStatusFlag = campaignUtil.checkCampaignCode(banner.campaignCode) == "0"
                }
            }
        } else {
            revolvingModel.isShowAnnouncementBanner = true
            revolvingModel.isShowCampaignBanner = false
            revolvingModel.announcementBannerData = announcementBanner
        }
        return sortType
    }

    /**
     * sortTypeに合わせて各リストをソートする
     */
    private fun loadSortList(sortType: RevolvingSortType) {
        // Each non-null list is replaced by a new sorted list holding the same cell objects, so
        // checked state and flags survive re-sorting. Null lists stay null.
        revolvingModel?.let { revolving ->
            revolving.currentMonthShoppingList?.let {
                revolving.currentMonthShoppingList = getSortedList(sortType, it)
            }
            revolving.currentMonthCachingList?.let {
                revolving.currentMonthCachingList = getSortedList(sortType, it)
            }
            revolving.followingMonthShoppingList?.let {
                revolving.followingMonthShoppingList = getSortedList(sortType, it)
            }
            revolving.followingMonthCachingList?.let {
                revolving.followingMonthCachingList = getSortedList(sortType, it)
            }
        }
    }

    /**
     * バナー情報を画面へ反映する
     */
    private fun updateBanner() {
        // Recreated before checking visibility, so a hidden campaign banner still leaves an empty
        // model here.
        campaignBannerModel = CampaignBannerModel()
        revolvingModel?.let { revolving ->
            isCampaignBannerVisible.value = revolving.isShowCampaignBanner
            isShowCampaignBanner = revolving.isShowCampaignBanner
            if (revolving.isShowCampaignBanner) {
                revolving.campaignCode?.let {
                    campaignBannerModel!!.campaignCode = it
                }
                revolving.campaignBannerImageUrl?.let {
                    campaignBannerImageUrl.value = it
                    campaignBannerModel!!.setCampaignName(it)
                }
                campaignBannerIconUrl.value = revolving.campaignBannerIconUrl
                campaignBannerModel!!.externalBrowser = revolving.campaignBannerStatusFlag
            }
            isAnnouncementBannerVisible.value = revolving.isShowAnnouncementBanner
            isShowAnnouncementBanner = revolving.isShowAnnouncementBanner
            // announcementBannerTitle receives the banner's imageUrl; when there is no
            // announcement, the title and announcementBannerModel keep their previous values.
            if (revolving.isShowAnnouncementBanner && revolving.announcementBannerData != null) {
                announcementBannerModel = revolving.announcementBannerData
                revolving.announcementBannerData?.imageUrl?.let {
                    announcementBannerTitle.value = it
                }
            }
        }
    }

    /**
     * タイトルと金額を画面へ反映する
     */
    private fun updateAmounts() {
        // Cleared first so that isStatementLoaded ends true only when a model exists; after
        // clearAll with no new statement, it stays false.
        isStatementLoaded.value = false
        revolvingModel?.let { revolving ->
            isStatementLoaded.value = true
            revolving.assistInfoCurrentMonthTitle?.let { assistInfoTitle.value = it }
            revolving.simulatorCurrentMonthTitle?.let { simulatorTitle.value = it }
            beforeChangePaymentTotalText.value = AmountFormat.formatAmount(revolving.beforeChangePaymentTotal)
            afterChangePaymentTotalText.value = AmountFormat.formatAmount(revolving.afterChangePaymentTotal)
            selectPaymentTotalText.value = AmountFormat.formatAmount(revolving.selectPaymentTotal)
        }
    }

    /**
     * With no model, the previous value is kept rather than reset.
     */
    private fun updateCurrentMonthVisibility() {
        revolvingModel?.let {
            hasDataCurrentMonth.value = it.isHasDataCurrentMonth
        }
    }

    /**
     * The checked entry follows the model's applied sortOrder, not currentSortType, so a choice
     * not yet applied by applySortType is not shown as checked here.
     */
    private fun createSortItem(sortType: RevolvingSortType): RevolvingSortItemModel {
        val item = RevolvingSortItemModel()
        item.sortType = sortType
        item.isSelectChecked = item.sortType == getCurrentSortOrder()
        return item
    }

    /**
     * 利用店名でソートする
     */
    private fun sortByName(
        revolvingSortModels: List<RevolvingSortModel>?
    ): MutableList<RevolvingSortModel> {
        // Ties are broken by salesSequenceNumber compared as a string, so "10" sorts before "9".
        // compareBy places null keys first.
        var sortedList: MutableList<RevolvingSortModel> = ArrayList()
        if (revolvingSortModels != null) {
            sortedList = revolvingSortModels.sortedWith(
                    compareBy<RevolvingSortModel> { it.useName }.thenBy { it.salesSequenceNumber }
            ).toMutableList()
        }
        return sortedList
    }

    private fun getSortedList(
        sortType: RevolvingSortType,
        revolvingSortModels: List<RevolvingSortModel>
    ): MutableList<RevolvingSortModel> {
        // The when is an expression over the enum, so adding a RevolvingSortType constant fails to
        // compile until a branch is added here.
        return when (sortType) {
            RevolvingSortType.DATE_DESCEND -> sortByDateDescend(revolvingSortModels)
            RevolvingSortType.DATE_ASCEND -> sortByDateAscend(revolvingSortModels)
            RevolvingSortType.AMOUNT_DESCEND -> sortByAmountDescend(revolvingSortModels)
            RevolvingSortType.AMOUNT_ASCEND -> sortByAmountAscend(revolvingSortModels)
            RevolvingSortType.NAME -> sortByName(revolvingSortModels)
        }
    }

    /**
     * 金額の昇順でソートする
     */
    private fun sortByAmountAscend(
        revolvingSortModels: List<RevolvingSortModel>?
    ): MutableList<RevolvingSortModel> {
        // Uses the parsed paymentValue, so rows with an empty amount sort at that field's default
        // value.
        var sortedList: MutableList<RevolvingSortModel> = ArrayList()
        if (revolvingSortModels != null) {
            sortedList = revolvingSortModels.sortedWith(
                    compareBy<RevolvingSortModel> { it.paymentValue }.thenBy { it.salesSequenceNumber }
            ).toMutableList()
        }
        return sortedList
    }

    /**
     * 金額の降順でソートする
     */
    private fun sortByAmountDescend(
        revolvingSortModels: List<RevolvingSortModel>?
    ): MutableList<RevolvingSortModel> {
        // Highest amount first; equal amounts are still ordered by ascending sales number through
        // thenBy.
        var sortedList: MutableList<RevolvingSortModel> = ArrayList()
        if (revolvingSortModels != null) {
            sortedList = revolvingSortModels.sortedWith(
                    compareByDescending<RevolvingSortModel> { it.paymentValue }.thenBy { it.salesSequenceNumber }
            ).toMutableList()
        }
        return sortedList
    }

    /**
     * 利用日の昇順でソートする
     */
    private fun sortByDateAscend(
        revolvingSortModels: List<RevolvingSortModel>?
    ): MutableList<RevolvingSortModel> {
        // Oldest usageDate first by natural ordering of the field, with nulls first.
        var sortedList: MutableList<RevolvingSortModel> = ArrayList()
        if (revolvingSortModels != null) {
            sortedList = revolvingSortModels.sortedWith(
                    compareBy<RevolvingSortModel> { it.usageDate }.thenBy { it.salesSequenceNumber }
            ).toMutableList()
        }
        return sortedList
    }

    /**
     * 利用日の降順でソートする
     */
    private fun sortByDateDescend(
        revolvingSortModels: List<RevolvingSortModel>?
    ): MutableList<RevolvingSortModel> {
        // Default order of this screen: newest usageDate first, with null dates placed last by
        // compareByDescending.
        var sortedList: MutableList<RevolvingSortModel> = ArrayList()
        if (revolvingSortModels != null) {
            sortedList = revolvingSortModels.sortedWith(
                    compareByDescending<RevolvingSortModel> { it.usageDate }.thenBy { it.salesSequenceNumber }
            ).toMutableList()
        }
        return sortedList
    }

    /**
     * 現在のソート順でリストを並べ替え、最終行フラグを設定する
     */
    private fun refreshSortedList() {
        // Sorts by the model's own sortOrder, marks the new final row of each month and posts the
        // model. Without a model, nothing is posted.
        revolvingModel?.let {
            loadSortList(it.sortOrder)
            setLastItemFlag(true)
            revolvingModelLiveData.value = revolvingModel
        }
    }

    /**
     * 各月の最終行のフラグを設定する
     */
    private fun setLastItemFlag(isLast: Boolean) {
        // The final row of a month section is the last caching row when caching rows exist,
        // otherwise the last shopping row. It is addressed by count - 1, so after a re-sort a
        // different cell sits at that index. That is why applySortType clears the flag before
        // sorting and refreshSortedList sets it again afterwards.
        revolvingModel?.let { revolving ->
            if (revolving.isHasDataCurrentMonth) {
                if (revolving.countCurrentMonthCaching > 0) {
                    revolving.currentMonthCachingList!![revolving.countCurrentMonthCaching - 1].isLastCell = isLast
                } else {
                    revolving.currentMonthShoppingList!![revolving.countCurrentMonthShopping - 1].isLastCell = isLast
                }
            }
            if (revolving.isHasDataFollowingMonth) {
                if (revolving.countFollowingMonthCaching > 0) {
                    revolving.followingMonthCachingList!![revolving.countFollowingMonthCaching - 1].isLastCell = isLast
                } else {
                    revolving.followingMonthShoppingList!![revolving.countFollowingMonthShopping - 1].isLastCell = isLast
                }
            }
        }
    }

    /**
     * 当月の利用データを全選択・全解除する
     */
    private fun selectAllCurrentMonth(isSelected: Boolean) {
        // The count jumps straight to all rows or 0 instead of being adjusted per row. Rows are
        // touched only when the month has data.
        revolvingModel?.let { revolving ->
            revolving.isSelectAllCurrentMonth = isSelected
            revolving.countSelectedCurrentMonth =
                    if (isSelected) revolving.countCurrentMonthShopping + revolving.countCurrentMonthCaching else 0
            if (revolving.isHasDataCurrentMonth) {
                revolving.currentMonthShoppingList?.forEach { item -> item.isSelectChecked = isSelected }
                revolving.currentMonthCachingList?.forEach { item -> item.isSelectChecked = isSelected }
            }
        }
    }

    /**
     * 翌月以降の利用データを全選択・全解除する
     */
    private fun selectAllFollowingMonth(isSelected: Boolean) {
        revolvingModel?.let { revolving ->
            revolving.isSelectAllFollowingMonth = isSelected
            revolving.countSelectedFollowingMonth =
                    if (isSelected) revolving.countFollowingMonthShopping + revolving.countFollowingMonthCaching else 0
            if (revolving.isHasDataFollowingMonth) {
                revolving.followingMonthShoppingList?.forEach { item -> item.isSelectChecked = isSelected }
                revolving.followingMonthCachingList?.forEach { item -> item.isSelectChecked = isSelected }
            }
        }
    }

    /**
     * Falls back to DATE_DESCEND, matching the initial currentSortType, when no statement has been
     * loaded.
     */
    private fun getCurrentSortOrder(): RevolvingSortType {
        return revolvingModel?.sortOrder ?: RevolvingSortType.DATE_DESCEND
    }

    /**
     * Does nothing without a model or current-month rows, so a following-month-only number changes
     * no current count.
     */
    private fun updateCurrentMonthSelection(flag: Boolean, code: String?) {
        val revolving = revolvingModel
        if (revolving != null && revolving.isHasDataCurrentMonth) {
            updateSelectedCount(revolving.currentMonthShoppingList, code, flag, revolving)
            updateSelectedCount(revolving.currentMonthCachingList, code, flag, revolving)
        }
    }

    private fun updateFollowingMonthSelection(flag: Boolean, code: String?) {
        val revolving = revolvingModel
        if (revolving != null && revolving.isHasDataFollowingMonth) {
            updateSelectedFollowingCount(revolving.followingMonthShoppingList, code, flag, revolving)
            updateSelectedFollowingCount(revolving.followingMonthCachingList, code, flag, revolving)
        }
    }

    /**
     * 当月の全件が選択されているかで全選択フラグを更新する
     */
    private fun updateSelectAllCurrentMonth() {
        // Example: 3 rows with 3 selected sets the flag true, and 2 selected sets it false. A
        // month with no rows keeps its previous flag because of the total > 0 guard.
        revolvingModel?.let {
            val total = it.countCurrentMonthShopping + it.countCurrentMonthCaching
            val selected = it.countSelectedCurrentMonth
            if (total > 0) {
                it.isSelectAllCurrentMonth = total == selected
            }
        }
    }

    /**
     * 翌月以降の全件が選択されているかで全選択フラグを更新する
     */
    private fun updateSelectAllFollowingMonth() {
        revolvingModel?.let {
            val total = it.countFollowingMonthShopping + it.countFollowingMonthCaching
            val selected = it.countSelectedFollowingMonth
            if (total > 0) {
                it.isSelectAllFollowingMonth = total == selected
            }
        }
    }

    /**
     * 同じ売上連番の利用データが2件以上あれば true を返す
     */
    private fun isSelectedCode(code: String): Boolean =
            baseSortList.count { res -> res.salesSequenceNumber.equals(code, ignoreCase = false) } >= 2

    /**
     * リボアシストの対象に含まれていれば true を返す
     */
    private fun isSelectedCodeFor(code: String?): Boolean =
            revolvingAssistData?.revolvingTargetList
                    ?.find { res -> res.salesSequenceNumber == code } != null

    /**
     * 選択されている利用データを追加する
     */
    private fun addSalesSequenceNumber(
        item: RevolvingSortModel,
        list: MutableList<RevolvingSalesSequenceNumberData>
    ): MutableList<RevolvingSalesSequenceNumberData> {
        // Unchecked rows are skipped; the given list is appended to in place and returned.
        if (item.isSelectChecked) {
            list.add(RevolvingSalesSequenceNumberData(item.salesSequenceNumber))
        }
        return list
    }

    /**
     * checked is the row state before the tap, so the new state is !checked. Both months are
     * updated by number, so tapping an unchecked row whose number "A" exists in both months checks
     * both rows and raises both counts by one. hasSelectedItem is not refreshed here; that happens
     * only through updateSelectedState or updateView.
     */
    fun onRefreshCell(checked: Boolean, salesSequenceNumber: String) {
        updateCurrentMonthSelection(!checked, salesSequenceNumber)
        updateFollowingMonthSelection(!checked, salesSequenceNumber)
        updateSelectAllCurrentMonth()
        updateSelectAllFollowingMonth()
        updateBeforeChangePaymentTotal()
        revolvingModelLiveData.value = revolvingModel
    }

    /**
     * revolvingModel is nulled without posting to revolvingModelLiveData, so observers keep the
     * last model until the next post. Banner models, assist data, baseSortList, sort and the
     * display titles are not cleared.
     */
    fun clearAll() {
        revolvingModel = null
        beforeChangePaymentTotalText.value = ""
        afterChangePaymentTotalText.value = ""
        selectPaymentTotalText.value = ""
        inputText.value = ""
        isCampaignBannerVisible.value = false
        isAnnouncementBannerVisible.value = false
        scrollPosition = 0
        hasSelectedItem.value = OpenState.CLOSE.isOpen
        isSubmitted = false
        isViewUpdated.value = false
        hasDataCurrentMonth.value = false
        isStatementLoaded.value = false
    }

    /**
     * 選択中の利用データが有るかを更新する
     */
    fun updateSelectedState() {
        // With no model, hasSelectedItem keeps its previous value. It becomes true as soon as
        // either month's count is non-zero.
        revolvingModel?.let {
            if (it.countSelectedCurrentMonth == 0 && it.countSelectedFollowingMonth == 0) {
                hasSelectedItem.value = false
            } else {
                hasSelectedItem.value = true
            }
        }
    }

    /**
     * Must be called before onFetchStatement; the next handleStatementData reads this value once
     * and then clears it.
     */
    fun setSort(sort: String) {
        this.sort = sort
    }

    /**
     * キャンペーンバナーとキャンペーン一覧を取得する
     * */
    fun onFetchCampaignBanner() {
        // Two independent coroutines run concurrently. A failed banner fetch stores null without
        // setting an error code, while a failed campaign list fetch sets one. CAMPAIGN_DONE is
        // posted after the banner is stored, whatever its result.
        viewModelScope.launch {
            _revolvingStep.value = Event(RevolvingStep.REVOLVING_CAMPAIGN_START)
            setCampaignBannerData(
                    when (val result = revolvingRepository.getCampaignBanner()) {
                        is ResultData.Success -> result.data
                        is ResultData.Error -> null
                        else -> null
                    }
            )
            _revolvingStep.value = Event(RevolvingStep.REVOLVING_CAMPAIGN_DONE)
        }
        viewModelScope.launch {
            val result = campaignRepository.getCampaigns()
            if (result is ResultData.Success) {
                _campaignList.value = result.data.enteredCampaignList
            } else if (result is ResultData.Error) {
                setErrorCode(result.error)
            }
        }
    }

    /**
     * Updates both mirrors and persists the state, so the next initialize restores it.
     */
    fun changeInfoOpen(isOpen: Boolean) {
        isInfoOpen = isOpen
        isInfoOpenLiveData.value = isOpen
        revolvingPreferenceHelper.setRevolvingAssistAccordionOpen(isOpen)
    }

    /**
     * Read only by resolveSortOrder during statement handling, so a banner stored after the
     * statement loads appears only after the next statement fetch.
     */
    fun setCampaignBannerData(campaignBanner: CommonCampaignBannerData?) {
        this.campaignBanner = campaignBanner
    }

    fun markSubmitted() {
        isSubmitted = true
    }

    fun setSelectedTabIndex(index: Int) {
        selectedTabIndex.value = index
    }

    /**
     * 選択中のソート順で並べ替える
     */
    fun applySortType() {
        // The last-row flag must be cleared while the old order is still in place, because
        // refreshSortedList re-marks by index after sorting.
        setLastItemFlag(false)
        revolvingModel?.sortOrder = currentSortType
        refreshSortedList()
    }

    /**
     * ソート選択肢を作成する
     */
    fun loadSortItems() {
        // Five entries in a fixed order; exactly one is checked when the model's sortOrder is one
        // of them.
        val list = ArrayList<RevolvingSortItemModel>()
        list.add(createSortItem(RevolvingSortType.DATE_DESCEND))
        list.add(createSortItem(RevolvingSortType.DATE_ASCEND))
        list.add(createSortItem(RevolvingSortType.AMOUNT_DESCEND))
        list.add(createSortItem(RevolvingSortType.AMOUNT_ASCEND))
        list.add(createSortItem(RevolvingSortType.NAME))
        _sortItemList.value = list
    }

    /**
     * リボアシスト情報を取得する
     */
    fun onFetchAssist(payment: String) {
        // Public entry point that delegates to fetchAssist.
        fetchAssist(payment)
    }

    /**
     * リボアシスト情報を取得
     *
     *  @param  payment 支払い金額
     */
    private fun fetchAssist(payment: String) {
        // Sends the payment text with a fixed split-count value. On success, selectAllCells runs
        // even when handleAssistFetch kept older data because resultCode was set. On error, only
        // the error code is recorded. ASSIST_DONE follows in both cases.
        viewModelScope.launch {
            _revolvingStep.value = Event(RevolvingStep.REVOLVING_ASSIST_START)
            val result = revolvingAssistRepository.getAssist(payment, SplitCount.SPLIT_TWO_TIMES.value)
            if (result is ResultData.Success) {
                handleAssistFetch(result.data.resultCode, result.data)
                selectAllCells()
            } else if (result is ResultData.Error) {
                setErrorCode(result.error)
            }
            _revolvingStep.value = Event(RevolvingStep.REVOLVING_ASSIST_DONE)
        }
    }

    /**
     * ソートオーダーを変更する
     */
    fun onSortOrderChanged(value: RevolvingSortType) {
        // The choice is persisted to preferences at once, so it becomes the default order of the
        // next load even if applySortType is never called.
        currentSortType = value
        sortTypeLiveData.value = value
        revolvingPreferenceHelper.setRevolvingSortOrder(value)
    }

    /**
     * 利用明細情報を取得する
     */
    fun onFetchStatement() {
        // Public entry point that delegates to fetchStatement.
        fetchStatement()
    }

    private fun fetchStatement() {
        // On success the model is built, sorted and posted, but banners, amounts and visibility
        // change only when updateView is called. On error the previous model stays and the error
        // code is set.
        viewModelScope.launch {
            _revolvingStep.value = Event(RevolvingStep.REVOLVING_STATEMENT_START)
            val result = revolvingRepository.getStatement(SplitCount.SPLIT_TWO_TIMES.value)
            if (result is ResultData.Success) {
                handleStatementData(result.data)
                refreshSortedList()
            } else if (result is ResultData.Error) {
                setErrorCode(result.error)
            }
            _revolvingStep.value = Event(RevolvingStep.REVOLVING_STATEMENT_DONE)
        }
    }

    /**
     * 取得結果を画面へ反映する
     */
    fun updateView() {
        // updateBanner and updateAmounts read only revolvingModel, so calling this before a
        // statement has loaded hides banners and leaves isStatementLoaded false.
        updateBanner()
        updateSelectedState()
        updateCurrentMonthVisibility()
        updateAmounts()
        isViewUpdated.value = true
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any fetch coroutines still running so they stop updating LiveData after the view
        // model is cleared.
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * チェックされている利用データの salesSequenceNumber を取得
     * @return [MutableList]
     */
    fun getSalesSequenceNumbers(): MutableList<RevolvingSalesSequenceNumberData> {
        // Numbers are gathered in the order current shopping, current caching, following shopping,
        // following caching, each in the current sort order. A number checked in both months
        // appears twice.
        var list: MutableList<RevolvingSalesSequenceNumberData> = ArrayList()
        revolvingModel?.let {
            if (it.isHasDataCurrentMonth) {
                it.currentMonthShoppingList?.forEach { item -> list = addSalesSequenceNumber(item, list) }
                it.currentMonthCachingList?.forEach { item -> list = addSalesSequenceNumber(item, list) }
            }
            if (it.isHasDataFollowingMonth) {
                it.followingMonthShoppingList?.forEach { item -> list = addSalesSequenceNumber(item, list) }
                it.followingMonthCachingList?.forEach { item -> list = addSalesSequenceNumber(item, list) }
            }
        }
        return list
    }

    /**
     * 当月の全選択を切り替え、同じ売上連番の翌月以降データも合わせる
     */
    fun onSelectAllCurrentMonth(isSelected: Boolean) {
        // isSelected is the header state before the tap, so every current-month row takes
        // !isSelected. Each duplicated row then pushes its new state to following-month rows with
        // the same number, adjusting countSelectedFollowingMonth through
        // updateFollowingMonthSelection.
        selectAllCurrentMonth(!isSelected)
        val revolving = revolvingModel
        if (revolving != null && revolving.isHasDataCurrentMonth) {
            revolving.currentMonthShoppingList?.forEach { item ->
                if (item.isSalesSequenceDuplicate) {
                    updateFollowingMonthSelection(item.isSelectChecked, item.salesSequenceNumber)
                }
            }
            revolving.currentMonthCachingList?.forEach { item ->
                if (item.isSalesSequenceDuplicate) {
                    updateFollowingMonthSelection(item.isSelectChecked, item.salesSequenceNumber)
                }
            }
        }
        // Both months' select-all flags are rechecked because mirroring may have filled or emptied
        // the following month.
        updateSelectAllCurrentMonth()
        updateSelectAllFollowingMonth()
        updateBeforeChangePaymentTotal()
        revolvingModelLiveData.value = revolvingModel
    }

    /**
     * 翌月以降の全選択を切り替え、同じ売上連番の当月データも合わせる
     */
    fun onSelectAllFollowingMonth(isSelected: Boolean) {
        // Mirror of onSelectAllCurrentMonth: following-month rows take !isSelected, and duplicated
        // numbers are copied into the current month, adjusting its count.
        selectAllFollowingMonth(!isSelected)
        val revolving = revolvingModel
        if (revolving != null && revolving.isHasDataFollowingMonth) {
            revolving.followingMonthShoppingList?.forEach { item ->
                if (item.isSalesSequenceDuplicate) {
                    updateCurrentMonthSelection(item.isSelectChecked, item.salesSequenceNumber)
                }
            }
            revolving.followingMonthCachingList?.forEach { item ->
                if (item.isSalesSequenceDuplicate) {
                    updateCurrentMonthSelection(item.isSelectChecked, item.salesSequenceNumber)
                }
            }
        }
        updateSelectAllCurrentMonth()
        updateSelectAllFollowingMonth()
        // Totals are recalculated because mirrored current-month rows change the amounts, even
        // though only following-month rows were toggled directly.
        updateBeforeChangePaymentTotal()
        revolvingModelLiveData.value = revolvingModel
    }

    /**
     * Resets state, restores the accordion from preferences and starts the campaign fetches; the
     * statement fetch is not started here.
     */
    fun initialize() {
        clearAll()
        changeInfoOpen(revolvingPreferenceHelper.isRevolvingAssistAccordionOpen())
        onFetchCampaignBanner()
    }

    /**
     * Must be called after inputText changes for isInputValid to follow.
     */
    fun updateInputState() {
        val text: CharSequence? = inputText.value
        isInputValid.value = !text.isNullOrEmpty()
    }

    companion object
}
