/*
 * Turns the server's campaign response into the Campaign screen's observable state: a category
 * list, a filtered and sorted list of campaigns not yet entered, a filtered and sorted list of
 * entered campaigns, an empty-message state for each list, and the fields of a bonus campaign.
 * startLoading launches networkFetch on the IO dispatcher. On success the response is kept in
 * cachedResponse, and deriveState converts the categories first, then the not-entered list, then
 * the entered list. Each list is held twice, as the converted response and as its subset for the
 * current category; a category change rebuilds the subset, and every sort posts a fresh sorted
 * copy. All output goes through postValue, and the methods that rebuild the lists are synchronized
 * on the view model, so the IO coroutine and main-thread calls do not interleave there.
 */
package jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import campaign.Campaign
import campaign.CampaignEntryType
import campaign.CampaignHeaderType
import campaign.CampaignImageSize
import campaign.CampaignMessage
import campaign.CampaignMessageState
import campaign.CampaignSortOrder as CampaignSortPriority
import campaign.CampaignState
import campaign.CampaignType
import campaign.CategoryModel
import campaign.IncentiveMethod
import campaign.CampaignRepository
import app.campaign.CampaignCodeChecker
import app.campaign.CampaignSortOrder
import card.api.HomeRepository
import app.datetime.DateTime
import app.datetime.DateTimeUtils
import app.home.HomeSection
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data.CampaignCategoryData
import jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data.CampaignData
import jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data.CampaignEnteredCampaignData
import jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data.CampaignMessageData
import jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data.CampaignNoCampaignExistsMessageData
import jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data.CampaignNotEnteredCampaignData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.prefs.AppPreferences
import app.screen.Resource
import app.util.ResourceHelper

/**
 * ViewModel for Campaign screen.
 */
class CampaignViewModel(
    private val campaignRepository: CampaignRepository,
    private val commonRepository: HomeRepository,
    private val campaignUtil: CampaignCodeChecker,
    private val sharedPreferenceHelper: AppPreferences,
    private val commonDialogResultCode: List<String>,
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication
) : BaseViewModel(application, commonDialogResultCode = commonDialogResultCode, commonRepository = commonRepository) {
    /**
     * Load phase: networkFetch posts START when a fetch begins, then DONE or ERROR. VIEW is posted
     * only by setStateView.
     */
    private val campaignStateLive: MutableLiveData<Resource<CampaignState?>?> = MutableLiveData<Resource<CampaignState?>?>()
    val campaignState: LiveData<Resource<CampaignState?>?>
        get() = campaignStateLive

    /**
     * Receives NONE_ERROR from clearHeaderError and ERROR from setHeaderError; no other method
     * here writes it.
     */
    private val headerStateLive: MutableLiveData<Resource<CampaignHeaderType?>?> = MutableLiveData<Resource<CampaignHeaderType?>?>()
    val headerState: LiveData<Resource<CampaignHeaderType?>?>
        get() = headerStateLive

    var isInitialLoad: Boolean = true
        private set

    /**
     * Seeded synchronously from the stored sort type, so sortNotEnteredCampaigns can read
     * sortOrder.value before any post arrives. setValue requires the main thread, so the view
     * model must be constructed there.
     */
    private val sortOrderLive: MutableLiveData<CampaignSortOrder?> = MutableLiveData<CampaignSortOrder?>().also {
        it.setValue(sharedPreferenceHelper.campaignSortType)
    }
    val sortOrder: LiveData<CampaignSortOrder?>
        get() = sortOrderLive

    /** Controls whether the campaign switch is active. */
    var isCampaignSwitchOn: Boolean = true
    /**
     * Category code "00" stands for all categories: both filters pass every campaign for it, and
     * the category handlers fall back to it on null or empty input. The entered filter, the
     * not-entered filter and convertCategoryList all share it; convertCategoryList marks the
     * matching category as selected.
     */
    private var currentCategoryCode: String = "00"
    /**
     * Copied from campaignUtil each time a response is converted. isCampaignHighlighted compares
     * campaign codes against these, so they must be set before the lists are built.
     */
    private var entryStatusCodes: Array<String?>? = null
    /**
     * Holds the last successful response. deriveState reads it, so after an error whose code is
     * empty the lists are rebuilt from this earlier response.
     */
    private var cachedResponse: CampaignData? = null

    /** Campaign code looked up by [findCampaignByCode]. */
    private var targetPage: String? = null
    /**
     * Campaign code prefix searched by findCampaignByEntryCode. It is independent of targetPage.
     */
    private var entryCode: String? = null

    /**
     * The All lists keep the converted response in response order; they become null when the
     * response has no campaigns or the lists are cleared. The Filtered lists hold the subset for
     * currentCategoryCode: for "00" a Filtered list is the same object as its All list, and
     * otherwise it is a new list. Sorting changes neither, because sortedWith returns a new list.
     */
    private var enteredAll: MutableList<Campaign>? = null
    private var enteredFiltered: MutableList<Campaign>? = null
    private var unenteredAll: MutableList<Campaign>? = null
    private var unenteredFiltered: MutableList<Campaign>? = null

    /**
     * Receives sorted copies from sortEnteredCampaigns, or an empty list when there is nothing to
     * show.
     */
    private val enteredCampaignsLive: MutableLiveData<List<Campaign?>?> = MutableLiveData<List<Campaign?>?>()
    val enteredCampaigns: LiveData<List<Campaign?>?>
        get() = enteredCampaignsLive

    private val unenteredCampaignsLive: MutableLiveData<List<Campaign?>?> = MutableLiveData<List<Campaign?>?>()
    val notEnteredCampaigns: LiveData<List<Campaign?>?>
        get() = unenteredCampaignsLive

    /**
     * Each post is a new CampaignMessageState. It has no flags set when campaigns exist; otherwise
     * it carries not-entered-empty with the server message, filtered-empty, or all-empty.
     */
    private val unenteredMessageLive: MutableLiveData<CampaignMessageState?> = MutableLiveData<CampaignMessageState?>()
    val notEnteredMessageState: LiveData<CampaignMessageState?>
        get() = unenteredMessageLive

    private val enteredMessageLive: MutableLiveData<CampaignMessageState?> = MutableLiveData<CampaignMessageState?>()
    val enteredMessageState: LiveData<CampaignMessageState?>
        get() = enteredMessageLive

    private val categoryListLive: MutableLiveData<List<CategoryModel>?> = MutableLiveData<List<CategoryModel>?>()
    val categoryList: LiveData<List<CategoryModel>?>
        get() = categoryListLive

    /**
     * Width and height for campaign images, filled in by updateImageSize.
     */
    val imageDimensions: CampaignImageSize = CampaignImageSize()

    /**
     * This and the bonus fields below are posted from convertNotEnteredList for a not-entered
     * campaign whose detail type is the bonus type. If the response holds more than one such
     * campaign, the values from the last one converted win. startLoading and setHeaderError post
     * false to bonusVisible, which hides the bonus area until a bonus campaign is converted again.
     */
    private val bonusCampaignCodeLive: MutableLiveData<String?> = MutableLiveData<String?>()
    val bonusCampaignCode: LiveData<String?>
        get() = bonusCampaignCodeLive

    private val bonusEnabledLive: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val bonusEnabled: LiveData<Boolean?>
        get() = bonusEnabledLive

    private val bonusVisibleLive: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val bonusVisible: MutableLiveData<Boolean?>
        get() = bonusVisibleLive

    private val bonusTitleLive: MutableLiveData<String?> = MutableLiveData<String?>("")
    val bonusTitle: MutableLiveData<String?>
        get() = bonusTitleLive

    private val bonusNameLive: MutableLiveData<String?> = MutableLiveData<String?>("")
    val bonusName: MutableLiveData<String?>
        get() = bonusNameLive

    private val bonusIncentiveMethodLive: MutableLiveData<String?> = MutableLiveData<String?>("")
    val bonusIncentiveMethod: MutableLiveData<String?>
        get() = bonusIncentiveMethodLive

    private val bonusIncentiveTextLive: MutableLiveData<String?> = MutableLiveData<String?>("")
    val bonusIncentiveText: MutableLiveData<String?>
        get() = bonusIncentiveTextLive

    private val bonusCountLive: MutableLiveData<Int?> = MutableLiveData<Int?>(0)
    val bonusCount: MutableLiveData<Int?>
        get() = bonusCountLive

    private val bonusOrderLive: MutableLiveData<Int?> = MutableLiveData<Int?>(0)
    val bonusOrder: MutableLiveData<Int?>
        get() = bonusOrderLive

    private val bonusCanEnterLive: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val bonusCanEnter: MutableLiveData<Boolean?>
        get() = bonusCanEnterLive

    private val bonusHighlightedLive: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val bonusHighlighted: MutableLiveData<Boolean?>
        get() = bonusHighlightedLive

    /** Positions kept for the screen. */
    var categoryScrollPosition: Int = 0
    var campaignScrollPosition: Int = 0
    var sortDropdownPosition: Int = 0

    var needsRefresh: Boolean = false
    /**
     * Compared by isCardChanged. Nothing in this class assigns it, so callers set it.
     */
    var currentCard: CardData? = null
    /**
     * Set on a failed fetch or by setHeaderError, and cleared at the start of each fetch and by
     * clearHeaderError. refreshIfNoError does nothing while it is true.
     */
    private var hasNetworkError = false
    /**
     * Guards networkFetch, so a call made while a fetch is running launches nothing. It is reset
     * when the coroutine finishes.
     */
    private var refreshInFlight = false

    /**
     * Returns true if the entry needs external browser navigation.
     */
    private val String?.isExternalBrowser: Boolean
        get() = this == CampaignEntryType.ENTRY_NECESSARY_AND_EXTERNAL_BROWSER.code ||
                this == CampaignEntryType.ENTRY_UNNECESSARY_AND_EXTERNAL_BROWSER.code

    /**
     * Derives entered campaign message state, populates entered list, and applies current category filter and sort.
     */
    private fun deriveEnteredMessageState(message: CampaignNoCampaignExistsMessageData?, responseList: List<CampaignEnteredCampaignData>?) {
        val messageState = CampaignMessageState()
        // With no entered campaigns, the source list is dropped, an empty list is posted and the
        // entered-empty flag is set. The server's entered message is attached only when both the
        // message block and its entered part exist.
        if (responseList.isNullOrEmpty()) {
            enteredAll = null
            enteredCampaignsLive.postValue(ArrayList<Campaign?>())
            messageState.setEnteredEmpty(true)
            if (message != null) {
                val enteredMessage: CampaignMessageData? = message.entered
                if (enteredMessage != null) {
                    val campaignMessage = CampaignMessage()
                    campaignMessage.title = enteredMessage.title
                    campaignMessage.message = enteredMessage.message
                    campaignMessage.imageUrl = enteredMessage.imageUrl
                    messageState.setEnteredMessage(campaignMessage)
                }
            }
            enteredMessageLive.postValue(messageState)
        } else {
            // Posting a state with no flags set clears any earlier empty message.
            // onCategoryChanged may then replace it with filtered-empty if the current category
            // matches nothing.
            enteredMessageLive.postValue(messageState)
            enteredAll = convertEnteredList(responseList)
            // applyFilterEntered overwrites this at once. onCategoryChanged stores
            // currentCategoryCode again unchanged, then filters and posts a sorted list.
            enteredFiltered = enteredAll
            onCategoryChanged(currentCategoryCode)
        }
    }

    /**
     * Filters the entered list by category; posts an empty list and message when nothing matches.
     */
    private fun applyFilterEntered(categoryValue: String) {
        // The subset is reset before the early return, so with no source list the following sort
        // posts an empty list rather than an older subset.
        enteredFiltered = ArrayList<Campaign>()
        val enteredList = enteredAll
        if (enteredList.isNullOrEmpty()) {
            return
        }

        // "00" reuses the full list without copying it, so the filtered-empty message below can
        // only appear for a specific category.
        if (categoryValue == "00") {
            enteredFiltered = enteredAll
        } else {
            val all = enteredAll
            if (all != null) {
                for (campaign in all) {
                    val categories = campaign.categories
                    // A campaign whose categories are null never matches a specific category.
                    if (categories != null && categories.contains(categoryValue)) {
                        enteredFiltered!!.add(campaign)
                    }
                }
            }
            // Example: for category "05" with no campaign tagged for it, the subset stays empty,
            // so an empty list and a filtered-empty state are posted here, and the sort that
            // follows posts another empty list.
            if (enteredFiltered.isNullOrEmpty()) {
                enteredCampaignsLive.postValue(ArrayList<Campaign?>())
                val messageState = CampaignMessageState()
                messageState.setFilteredEmpty(true)
                enteredMessageLive.postValue(messageState)
            }
        }
    }

    /**
     * Derives not-entered campaign message state, populates list from the response, and applies current category filter and sort.
     */
    private fun deriveNotEnteredMessageState(message: CampaignNoCampaignExistsMessageData?, responseList: List<CampaignNotEnteredCampaignData>?) {
        val derivedState = CampaignMessageState()
        // Follows the same rules as deriveEnteredMessageState for the not-entered side, reading
        // the notEntered part of the server message.
        if (responseList.isNullOrEmpty()) {
            unenteredAll = null
            unenteredCampaignsLive.postValue(ArrayList<Campaign?>())
            derivedState.setNotEnteredEmpty(true)
            if (message != null) {
                val notEnteredMessage: CampaignMessageData? = message.notEntered
                if (notEnteredMessage != null) {
                    val messageData = CampaignMessage()
                    messageData.title = notEnteredMessage.title
                    messageData.message = notEnteredMessage.message
                    messageData.imageUrl = notEnteredMessage.imageUrl
                    derivedState.setNotEnteredMessage(messageData)
                }
            }
            unenteredMessageLive.postValue(derivedState)
        } else {
            // Conversion also posts the bonus fields and reads entryStatusCodes for highlighting.
            val list = convertNotEnteredList(responseList)
            unenteredMessageLive.postValue(derivedState)
            unenteredAll = list
            unenteredFiltered = list
            // Filters by currentCategoryCode, then sorts by the current sort order.
            onCategoryChangedNotEntered(currentCategoryCode)
        }
    }

    /**
     * Filters the not-entered list by category; posts an empty list and message when nothing matches.
     */
    private fun applyFilterNotEntered(categoryValue: String) {
        // Follows the same reset rule as applyFilterEntered: an empty subset makes
        // sortNotEnteredCampaigns post an empty list.
        unenteredFiltered = ArrayList<Campaign>()
        val notEnteredList = unenteredAll
        if (notEnteredList.isNullOrEmpty()) {
            return
        }

        if (categoryValue == "00") {
            unenteredFiltered = unenteredAll
        } else {
            val all = unenteredAll
            if (all != null) {
                for (campaign in all) {
                    val categories = campaign.categories
                    if (categories != null && categories.contains(categoryValue)) {
                        unenteredFiltered!!.add(campaign)
                    }
                }
            }
            // Only reached for a specific category. The sort that follows posts another empty
            // list.
            if (unenteredFiltered.isNullOrEmpty()) {
                unenteredCampaignsLive.postValue(ArrayList<Campaign>())
                val messageState = CampaignMessageState()
                messageState.setFilteredEmpty(true)
                unenteredMessageLive.postValue(messageState)
            }
        }
    }

    /**
     * Clears both campaign lists and sets "no campaign" message on both.
     */
    @Synchronized
    private fun clearAllCampaignLists() {
        // The filtered subsets are left as they are. Each filter starts by replacing its subset,
        // so the next category change produces empty lists from the null sources.
        unenteredAll = null
        unenteredCampaignsLive.postValue(ArrayList<Campaign?>())
        enteredAll = null
        enteredCampaignsLive.postValue(ArrayList<Campaign?>())
        // Both message LiveData receive this same state object, which carries the all-empty flag.
        val emptyMessageState = CampaignMessageState()
        emptyMessageState.setAllEmpty(true)
        unenteredMessageLive.postValue(emptyMessageState)
        enteredMessageLive.postValue(emptyMessageState)
    }

    /**
     * Builds category list from the response.
     */
    private fun convertCategoryList(categories: List<CampaignCategoryData>) {
        // Categories are rebuilt in response order with index 0, 1, 2 and so on. The category
        // whose code equals currentCategoryCode is marked selected, so under the default "00" the
        // category with code "00", if present, is selected.
        val categoryModels: MutableList<CategoryModel> = ArrayList<CategoryModel>()
        var position = 0
        for (data in categories) {
            val categoryModel = CategoryModel()
            categoryModel.isCategorySelected = data.code == currentCategoryCode
            categoryModel.index = position++
            categoryModel.code = data.code
            categoryModel.name = data.name
            categoryModel.iconUrl = data.iconUrl
            categoryModel.pageName = data.pageName
            categoryModels.add(categoryModel)
        }
        categoryListLive.postValue(categoryModels)
    }

    /**
     * Converts HTTP to HTTPS for image URLs.
     */
    private fun convertHttpToHttps(url: String?): String? {
        if (!url.isNullOrEmpty() && url.startsWith("http://")) {
            return url.replace("http://", "https://")
        }
        return url
    }

    /**
     * Initiates campaign data fetch from the server.
     */
    private fun networkFetch() {
        // Only one fetch runs at a time. A call made while refreshInFlight is true returns without
        // launching.
        if (!refreshInFlight) {
            refreshInFlight = true
            viewModelScope.launch(dispatcherIO) {
                // This runs on the IO dispatcher, so every state change here uses postValue.
                campaignStateLive.postValue(Resource<CampaignState?>(CampaignState.CAMPAIGN_STATE_START))
                hasNetworkError = false
                val responseData = campaignRepository.getCampaignData()
                // The response is cached before deriveState, which reads cachedResponse. A
                // non-empty result code inside a successful response still clears both lists, and
                // DONE is posted after the lists in either case.
                if (responseData is ResultData.Success) {
                    loadTopBanner(HomeSection.CAMPAIGN)
                    cachedResponse = responseData.data as CampaignData
                    deriveState((responseData.data as CampaignData).resultCode)
                    setStateDone()
                } else if (responseData is ResultData.Error) {
                    // The error code also goes through deriveState: a non-empty code clears both
                    // lists, while an empty one rebuilds them from the previous cachedResponse.
                    // ERROR is posted afterwards.
                    hasNetworkError = true
                    setErrorCode(responseData.error)
                    deriveState(responseData.error.code)
                    campaignStateLive.postValue(Resource<CampaignState?>(CampaignState.CAMPAIGN_STATE_ERROR))
                }
                // Reached after either branch. A result that is neither Success nor Error posts no
                // final state but still releases the guard.
                refreshInFlight = false
            }
        }
    }

    /**
     * Sets the corner bubble on a not-entered campaign. Without displayDateTime it shows the "new"
     * label. Otherwise it shows a deadline label only when getRemainingDays returns 1 to 7: the
     * one-day string for 1, and the other string with the count for 2 to 7. A missing end date or
     * 0 remaining days returns early, leaving isBubbleVisible and bubbleText as a fresh Campaign
     * has them.
     */
    private fun getBubbleText(campaign: Campaign, campaignData: CampaignNotEnteredCampaignData) {
        var bubbleText: String? = ""
        val displayDateTime = campaignData.displayDateTime
        if (displayDateTime.isNullOrEmpty()) {
            campaign.isBubbleVisible = true
            bubbleText = rakutenApplication.getString(R.string.campaignBubbleNewLabel)
        } else {
            val endDate = campaignData.endDate
            if (endDate.isNullOrEmpty()) {
                return
            }

            val remainingDays = getRemainingDays(campaignData.endDate)
            if (remainingDays <= 0) {
                return
            }

            campaign.isBubbleVisible = true
            bubbleText = if (remainingDays == 1) rakutenApplication.getString(R.string.campaignBubbleDeadlineOneDay)
            else ResourceHelper.formatString(rakutenApplication, R.string.campaignBubbleDeadline, remainingDays)
        }

        campaign.bubbleText = bubbleText
    }

    /**
     * Sets the entry label and colours. No entry type disables entry on a white background. The
     * two entry-necessary types get the accepting text on green. Any other non-empty type gets the
     * not-accepting text on blue. The background is written once at the end for all three cases.
     */
    private fun getEntryStatusText(campaign: Campaign, campaignData: CampaignNotEnteredCampaignData) {
        var summaryBackgroundvariable: Int

        if (campaignData.entryType.isNullOrEmpty()) {
            campaign.isEntryEnable = false
            summaryBackgroundvariable = R.drawable.campaign_state_rounded_corner_white
        } else if (campaignData.entryType == CampaignEntryType.ENTRY_NECESSARY.code ||
            campaignData.entryType == CampaignEntryType.ENTRY_NECESSARY_AND_EXTERNAL_BROWSER.code
        ) {
            campaign.isEntryEnable = true
            campaign.entryText = rakutenApplication.getString(R.string.campaignEntryAccepting)
            campaign.entryColor = rakutenApplication.getColor(R.color.RcSuccessGreen)
            summaryBackgroundvariable = R.drawable.campaign_state_rounded_corner_green
        } else {
            campaign.isEntryEnable = true
            campaign.entryText = rakutenApplication.getString(R.string.campaignEntryNoAccepting)
            campaign.entryColor = rakutenApplication.getColor(R.color.RcInfoBlue)
            summaryBackgroundvariable = R.drawable.campaign_state_rounded_corner_blue
        }

        campaign.entryBg = summaryBackgroundvariable
    }

    /**
     * Sets the incentive badge and always copies the method type. No entry type hides the badge on
     * a gray background. A known method type shows its text on a yellow background. An unknown
     * type hides the badge and returns before any background is set.
     */
    private fun getIncentiveMethodRadio(campaign: Campaign, campaignData: CampaignNotEnteredCampaignData) {
        campaign.incentiveId = campaignData.incentiveMethodType

        if (campaignData.entryType.isNullOrEmpty()) {
            campaign.setIncentiveVisible(false)
        } else {
            campaign.incentiveText = getIncentiveMethodText(campaignData.incentiveMethodType)

            if (campaign.incentiveText.isNullOrEmpty()) {
                campaign.setIncentiveVisible(false)
                return
            }

            campaign.setIncentiveVisible(true)

            campaign.incentiveBg = R.drawable.available_amount_progress_background_yellow
            return
        }

        campaign.incentiveBg = R.drawable.campaign_state_rounded_corner_gray
    }

    /**
     * Calculates the number of days until a deadline from the end date.
     * @param endDate end date string
     * @return remaining days, or 0 if outside the alert window or unparseable
     */
    private fun getRemainingDays(endDate: String?): Int {
        // Returns 0 when the seventeen-character parser cannot parse the end date.
        val referenceDate = DateTimeUtils.parseSeventeenCharDate(endDate) ?: return 0
        val currentDate = DateTime()

        val currentYear = currentDate.year
        val currentMonth = currentDate.month

        val currentDay = currentDate.day

        val referenceYear = referenceDate.year
        val referenceMonth = referenceDate.month
        val referenceDay = referenceDate.day

        val daysDiff: Int

        // Only the day of the month is subtracted, so the check below rejects any other year or
        // month. Example: today the 2nd and end date the 9th of the same month gives 7; the 10th
        // gives 8 and therefore 0; an end date early in the next month also gives 0.
        daysDiff = referenceDay - currentDay

        if ((currentYear != referenceYear || currentMonth != referenceMonth || currentDay > referenceDay || daysDiff > 7)) {
            return 0
        }

        return daysDiff
    }

    /**
     * Builds display campaigns from the entered entries in response order. Each one is marked
     * entry enabled with the entered label, gray text and a gray background. The incentive badge
     * follows the rules of getIncentiveMethodRadio, except that its background is gray whenever it
     * is set.
     */
    private fun convertEnteredList(campaignResponse: List<CampaignEnteredCampaignData>): MutableList<Campaign> {
        val enteredList: MutableList<Campaign> = ArrayList<Campaign>()
        for (data in campaignResponse) {
            val campaign = Campaign()
            campaign.name = data.campaignName
            campaign.code = data.campaignCode
            campaign.gds = data.campaignGds
            campaign.imageUrl = convertHttpToHttps(data.imageUrl)
            campaign.targetUrl = data.targetUrl
            campaign.campaignType = data.campaignDetailType
            // Priority comes from the detail type through getSortPriority and is the first key of
            // every sort.
            campaign.priority = getSortPriority(data.campaignDetailType).priority
            campaign.displayDateTime = data.displayDateTime
            campaign.startDate = data.startDate
            campaign.endDate = data.endDate
            campaign.isEntryEnable = true
            campaign.entryText = rakutenApplication.getString(R.string.campaignEntryEntered)
            campaign.entryColor = rakutenApplication.getColor(R.color.RcTextGray1)
            campaign.entryBg = R.drawable.campaign_state_rounded_corner_gray

            campaign.incentiveId = data.incentiveMethodType
            if (data.entryType.isNullOrEmpty()) {
                campaign.setIncentiveVisible(false)
                campaign.incentiveBg = R.drawable.campaign_state_rounded_corner_gray
            } else {
                campaign.incentiveText = getIncentiveMethodText(data.incentiveMethodType)

                if (campaign.incentiveText.isNullOrEmpty()) {
                    campaign.setIncentiveVisible(false)
                } else {
                    campaign.setIncentiveVisible(true)
                    campaign.incentiveBg = R.drawable.campaign_state_rounded_corner_gray
                }
            }

            campaign.categories = data.categories
            // Entered campaigns never show a bubble and are marked as not not-entered;
            // convertNotEnteredList sets the opposite.
            campaign.isBubbleVisible = false
            campaign.setNotEntered(false)
            campaign.setExternalBrowser(data.entryType.isExternalBrowser)
            campaign.setBrowserIcon(rakutenApplication.getDrawable(R.drawable.icon_external_browser))
            // isCampaignHighlighted decides highlighting from the entry type and code, using
            // entryStatusCodes from the current response.
            campaign.setHighlighted(isCampaignHighlighted(data.entryType, data.campaignCode))
            enteredList.add(campaign)
        }

        return enteredList
    }

    /**
     * Sorts the entered campaigns list by: priority asc -> entry type asc -> campaign code asc.
     */
    private fun sortEnteredCampaigns() {
        // A null subset posts nothing; an empty subset posts an empty list.
        val filtered = enteredFiltered

        if (filtered != null) {
            // The comparators wrap each other inside out: priority first, then entryType, then
            // code, each ascending, with nulls first as compareValues orders them. Example: with
            // equal priorities and entry types, codes "B" and "A" come out as "A", "B".
            val deadlineComparator: Comparator<Campaign> = DeadlineComparator()
            val entryTypeComparator: Comparator<Campaign> =
                EntryTypeDescComparator(deadlineComparator)
            val codeComparator: Comparator<Campaign> =
                CampaignCodeDescFallbackComparator(entryTypeComparator)

            val sortedEntered: List<Campaign> = filtered.sortedWith(codeComparator)
            enteredCampaignsLive.postValue(sortedEntered.toList())
        }
    }

    /**
     * Converts not-entered campaign response into POJO list with display properties.
     */
    private fun convertNotEnteredList(campaignResponse: List<CampaignNotEnteredCampaignData>): MutableList<Campaign> {
        // Builds not-entered display campaigns in response order. It derives the bubble, entry
        // label and incentive badge from each entry and records each campaign's response position
        // in index.
        val notEnteredList: MutableList<Campaign> = ArrayList<Campaign>()
        for (data in campaignResponse) {
            val campaign = Campaign()
            campaign.name = data.campaignName
            campaign.code = data.campaignCode
            campaign.gds = data.campaignGds
            campaign.imageUrl = convertHttpToHttps(data.imageUrl)
            campaign.targetUrl = data.targetUrl
            campaign.campaignType = data.campaignDetailType
            campaign.priority = getSortPriority(data.campaignDetailType).priority
            campaign.displayDateTime = data.displayDateTime
            campaign.startDate = data.startDate
            campaign.endDate = data.endDate
            getBubbleText(campaign, data)
            getEntryStatusText(campaign, data)
            getIncentiveMethodRadio(campaign, data)
            campaign.categories = data.categories
            campaign.setNotEntered(true)
            campaign.setExternalBrowser(data.entryType.isExternalBrowser)
            campaign.setBrowserIcon(rakutenApplication.getDrawable(R.drawable.icon_external_browser))
            campaign.setHighlighted(isCampaignHighlighted(data.entryType, data.campaignCode))
            // A bonus-type entry is flagged as bonus, and its display values, read back from the
            // Campaign object, are pushed into the bonus LiveData fields.
            if (data.campaignDetailType != null && data.campaignDetailType == CampaignType.BONUS_CAMPAIGN.code) {
                campaign.setBonus(true)
                campaign.code = data.campaignCode
                bonusCampaignCodeLive.postValue(campaign.code)
                bonusEnabledLive.postValue(campaign.isBonusEnabled)
                bonusVisibleLive.postValue(true)
                bonusTitleLive.postValue(campaign.bonusTitle)
                bonusNameLive.postValue(campaign.name)
                bonusIncentiveMethodLive.postValue(campaign.incentiveId)
                bonusCountLive.postValue(campaign.bonusCount)
                bonusOrderLive.postValue(campaign.bonusOrder)
                bonusIncentiveTextLive.postValue(campaign.incentiveText)
                bonusCanEnterLive.postValue(campaign.isBonusCanEnter)
                bonusHighlightedLive.postValue(campaign.isBonusHighlighted)
            }
            // The response position, the order the two sort orders run forwards and backwards.
            campaign.index = notEnteredList.size
            notEnteredList.add(campaign)
        }

        return notEnteredList
    }

    /**
     * Sorts the not-entered campaigns list by: priority asc -> index desc -> campaign code desc.
     */
    private fun sortNotEnteredByDeadline() {
        // Used for DATE_NEW_ORDER. The keys are priority ascending, then response position
        // descending. Example: three campaigns of equal priority at positions 0, 1 and 2 come out
        // as 2, 1, 0. Because index differs for each campaign from one response, the final code
        // key only separates campaigns with equal index.
        val filtered = unenteredFiltered

        if (filtered != null) {
            val endDateComparator: Comparator<Campaign> = EndDateDescComparator()
            val orderComparator: Comparator<Campaign> =
                OrderIndexDescComparator(endDateComparator)
            val codeComparator: Comparator<Campaign> = CampaignCodeDescComparator(orderComparator)

            val sortedNotEntered: List<Campaign> = filtered.sortedWith(codeComparator)
            unenteredCampaignsLive.postValue(sortedNotEntered.toList())
        }
    }

    /**
     * Sorts the not-entered campaigns list by: priority asc -> index asc -> campaign code desc.
     */
    private fun sortNotEnteredByPriority() {
        // The default sort uses the same priority key, then response position ascending, so
        // campaigns of equal priority keep response order: positions 0, 1 and 2 stay 0, 1, 2.
        val filtered = unenteredFiltered

        if (filtered != null) {
            val startDateComparator: Comparator<Campaign> = StartDateAscComparator()
            val orderComparator: Comparator<Campaign> =
                OrderIndexAscComparator(startDateComparator)
            val codeComparator: Comparator<Campaign> =
                CampaignCodeAscFallbackComparator(orderComparator)

            val sortedNotEntered: List<Campaign> = filtered.sortedWith(codeComparator)
            unenteredCampaignsLive.postValue(sortedNotEntered.toList())
        }
    }

    /**
     * Maps the campaign detail type to its sort priority.
     */
    private fun getSortPriority(campaignDetailType: String?): CampaignSortPriority {
        // Null, empty and unknown detail types map to the "other" priority. Only the bonus,
        // card-receive and top-priority types have their own.
        if (campaignDetailType.isNullOrEmpty()) {
            return CampaignSortPriority.SORT_OTHER_CAMPAIGN
        }
        if (campaignDetailType == CampaignType.BONUS_CAMPAIGN.code) {
            return CampaignSortPriority.SORT_BONUS_CAMPAIGN
        }
        if (campaignDetailType == CampaignType.CARD_RECEIVE_CAMPAIGN.code) {
            return CampaignSortPriority.SORT_CARD_RECEIVE_CAMPAIGN
        }
        if (campaignDetailType == CampaignType.TOP_PRIORITY_CAMPAIGN.code) {
            return CampaignSortPriority.SORT_TOP_PRIORITY_CAMPAIGN
        }
        return CampaignSortPriority.SORT_OTHER_CAMPAIGN
    }

    /**
     * Returns the incentive method text based on the incentive method type.
     * @param incentiveMethodType the type string from API
     * @return the localized incentive method text
     */
    fun getIncentiveMethodText(incentiveMethodType: String?): String {
        // Null, empty and unrecognised types all give "", which the callers treat as a signal to
        // hide the incentive badge. Only the without-omission and lottery types produce text.
        if (incentiveMethodType.isNullOrEmpty()) {
            return ""
        }

        var text = ""
        if (incentiveMethodType == IncentiveMethod.INCENTIVE_METHOD_WITHOUT_OMISSION.code) {
            text = rakutenApplication.getString(R.string.campaignIncentiveMethodWithoutOmission)
        } else if (incentiveMethodType == IncentiveMethod.INCENTIVE_METHOD_LOTTERY.code) {
            text = rakutenApplication.getString(R.string.campaignIncentiveMethodLottery)
        }

        return text
    }

    /**
     * Shared logic for deriving campaign list state from the emitted response.
     * A non-empty code clears both lists.
     */
    @Synchronized
    private fun deriveState(code: String?) {
        // On success this is the response's own result code, and on failure it is the error
        // code. If either is non-empty, both lists are emptied instead of built.
        if (!code.isNullOrEmpty()) {
            clearAllCampaignLists()
        } else {
            val response = cachedResponse
            if (response != null) {
                // An empty or missing category list posts nothing, so the previously posted
                // categories stay on screen.
                if (!response.categoryList.isNullOrEmpty()) {
                    convertCategoryList(response.categoryList)
                }

                // The codes are refreshed before either list is converted, because conversion
                // calls isCampaignHighlighted, which reads them.
                entryStatusCodes = campaignUtil.campaignCodes
                // The not-entered list is built first, then the entered list. Each posts its own
                // message state and, when non-empty, filters by currentCategoryCode and sorts.
                deriveNotEnteredMessageState(response.noCampaignExistsMessage, response.notEnteredCampaignList)
                deriveEnteredMessageState(response.noCampaignExistsMessage, response.enteredCampaignList)
            }
        }
    }

    /**
     * The selected category changed - filter + sort lists.
     */
    @Synchronized
    fun onCategoryChanged(categoryValue: String?) {
        // This filters and sorts only the entered list; the not-entered list needs
        // onCategoryChangedNotEntered. Both methods write currentCategoryCode, so if they are
        // called with different values, the last one stays stored.
        if (categoryValue.isNullOrEmpty()) {
            currentCategoryCode = "00"
        } else {
            currentCategoryCode = categoryValue
        }

        applyFilterEntered(currentCategoryCode)
        sortEnteredCampaigns()
    }

    /**
     * Applies category filter and sort to not-entered campaigns.
     */
    @Synchronized
    fun onCategoryChangedNotEntered(categoryValue: String?) {
        // The sort applied afterwards follows the current value of sortOrder.
        if (categoryValue.isNullOrEmpty()) {
            currentCategoryCode = "00"
        } else {
            currentCategoryCode = categoryValue
        }

        applyFilterNotEntered(currentCategoryCode)
        sortNotEnteredCampaigns()
    }

    /**
     * Sorts not-entered campaigns based on current sort order.
     */
    @Synchronized
    fun sortNotEnteredCampaigns() {
        // Any value other than DATE_NEW_ORDER, including null, uses the priority sort. The value
        // is read from the LiveData, so right after updateSortType it can still be the old order
        // until the posted value is delivered on the main thread.
        if (this.sortOrder.getValue() == CampaignSortOrder.DATE_NEW_ORDER) {
            sortNotEnteredByDeadline()
        } else {
            sortNotEnteredByPriority()
        }
    }

    /**
     * Returns true if the campaign should be highlighted (external browser entry or code listed in the entry status codes).
     */
    fun isCampaignHighlighted(entryType: String?, campaignCode: String?): Boolean {
        // The checks run in this order. An empty entry type gives false, even for a listed code.
        // An external-browser type gives true without looking at the code. Otherwise the code must
        // equal one of entryStatusCodes. Example: an entry-necessary campaign with code "X1" is
        // highlighted only if entryStatusCodes contains "X1".
        if (entryType.isNullOrEmpty()) {
            return false
        }

        if (entryType.isExternalBrowser) {
            return true
        }

        if (campaignCode.isNullOrEmpty()) {
            return false
        }

        val codes = entryStatusCodes
        if (codes == null || codes.size == 0) {
            return false
        }

        for (code in codes) {
            if (code == campaignCode) {
                return true
            }
        }

        return false
    }

    /**
     * Checks if the card has changed compared to the last loaded card.
     * @return true if card ID changed, false if same or null
     */
    fun isCardChanged(card: CardData?): Boolean {
        // Returns true only when the new card is non-null and its cardId differs from the current
        // one. Example: with no current card, any card passed in gives true; a null card always
        // gives false; equal IDs give false. It does not store the new card in currentCard.
        val previousCardId = currentCard?.cardId
        return previousCardId != card?.cardId && card != null
    }

    /**
     * Re-applies the current category to the entered campaigns if no error occurred.
     */
    fun refreshIfNoError() {
        // Re-filters and re-sorts only the entered list, using the stored category.
        if (!hasNetworkError) {
            onCategoryChanged(currentCategoryCode)
        }
    }

    /**
     * Stores the campaign code looked up by [findCampaignByCode].
     */
    fun updateTargetPage(campaignCode: String) {
        targetPage = campaignCode
    }

    /**
     * Stores the campaign code looked up by [findCampaignByEntryCode].
     */
    fun updateEntryCode(campaignCode: String) {
        entryCode = campaignCode
    }

    /**
     * Searches both campaign lists for a campaign whose code starts with the stored target code.
     */
    fun findCampaignByCode(): Campaign? {
        // A prefix search over the unfiltered lists: not-entered first, each in response order,
        // and the first match wins. A stored "AB" finds a not-entered "AB12" before an entered
        // "AB34". Returns null when the code is unset or empty, or after the lists have been
        // cleared.
        val code = targetPage
        if (code.isNullOrEmpty()) {
            return null
        }

        val all = unenteredAll
        if (all != null) {
            for (campaign in all) {
                val campaignCodeValue = campaign.code
                if (campaignCodeValue != null && campaignCodeValue.startsWith(code)) {
                    return campaign
                }
            }
        }

        val enteredAll = enteredAll
        if (enteredAll != null) {
            for (campaign in enteredAll) {
                val campaignCodeValue = campaign.code
                if (campaignCodeValue != null && campaignCodeValue.startsWith(code)) {
                    return campaign
                }
            }
        }

        return null
    }

    /**
     * Searches both campaign lists for a campaign whose code starts with the stored entryCode.
     */
    fun findCampaignByEntryCode(): Campaign? {
        // The same search as findCampaignByCode, but driven by entryCode, which clearEntryCode
        // resets.
        val code = entryCode
        if (code.isNullOrEmpty()) {
            return null
        }

        val all = unenteredAll
        if (all != null) {
            for (campaign in all) {
                val campaignCodeValue = campaign.code
                if (campaignCodeValue != null && campaignCodeValue.startsWith(code)) {
                    return campaign
                }
            }
        }

        val enteredAll = enteredAll
        if (enteredAll != null) {
            for (campaign in enteredAll) {
                val campaignCodeValue = campaign.code
                if (campaignCodeValue != null && campaignCodeValue.startsWith(code)) {
                    return campaign
                }
            }
        }

        return null
    }

    /**
     * Updates image dimensions from screen width.
     */
    fun updateImageSize(screenWidth: Int) {
        // Width is 43% of the screen width and height is 80% of that width, each rounded up: 1080
        // gives 465 by 372.
        val imageWidth = ceil(screenWidth * 0.43).toInt()
        val imageHeight = ceil(imageWidth * 0.8).toInt()
        imageDimensions.setWidth(imageWidth)
        imageDimensions.setHeight(imageHeight)
    }

    /**
     * Clears the stored target page.
     */
    fun clearTargetPage() {
        targetPage = null
    }

    /**
     * Clears the stored entry code.
     */
    fun clearEntryCode() {
        entryCode = null
    }

    /**
     * Resets the positions, the current category and the campaign switch flag.
     */
    fun resetCampaignState() {
        // The lists, the sort order and the stored codes are left untouched.
        this.currentCategoryCode = "00"
        categoryScrollPosition = 0
        campaignScrollPosition = 0
        sortDropdownPosition = 0
        this.isCampaignSwitchOn = true
    }

    /**
     * Updates the campaign switch in SharedPreferences.
     */
    fun updateCampaignSwitch(isOn: Boolean): Boolean {
        // Writes the preference and returns its result. isCampaignSwitchOn is refreshed from it
        // only on the next startLoading.
        return sharedPreferenceHelper.setCampaignSwitchState(isOn)
    }

    /**
     * Updates the campaign sort type in SharedPreferences and LiveData.
     */
    fun updateSortType(sortType: CampaignSortOrder) {
        // The lists are not re-sorted here. sortNotEnteredCampaigns must run after the new value
        // has been delivered.
        sharedPreferenceHelper.setCampaignSortType(sortType)
        sortOrderLive.postValue(sortType)
    }

    /**
     * Starts the campaign list loading process.
     */
    fun startLoading() {
        // Hides the bonus area until a fetched bonus campaign shows it again, reloads the switch
        // flag from preferences, then fetches; the fetch is skipped if one is already running.
        bonusVisibleLive.postValue(false)
        isCampaignSwitchOn = sharedPreferenceHelper.isCampaignSwitchState
        networkFetch()
    }

    /**
     * Sets the campaign state to done.
     */
    fun setStateDone() {
        // networkFetch posts this after a successful response has been converted.
        campaignStateLive.postValue(Resource<CampaignState?>(CampaignState.CAMPAIGN_STATE_DONE))
    }

    /**
     * Sets the campaign state to view.
     */
    fun setStateView() {
        campaignStateLive.postValue(Resource<CampaignState?>(CampaignState.CAMPAIGN_STATE_VIEW))
    }

    /**
     * Clears header error state.
     */
    fun clearHeaderError() {
        // Clearing the flag lets refreshIfNoError re-filter again.
        hasNetworkError = false
        headerStateLive.postValue(Resource<CampaignHeaderType?>(CampaignHeaderType.CAMPAIGN_HEADER_NONE_ERROR))
    }

    /**
     * Sets header error state and clears campaign lists.
     */
    fun setHeaderError() {
        // Blocks refreshIfNoError, empties both lists with the all-empty message, and hides the
        // bonus area.
        hasNetworkError = true
        clearAllCampaignLists()
        headerStateLive.postValue(Resource<CampaignHeaderType?>(CampaignHeaderType.CAMPAIGN_HEADER_ERROR))
        bonusVisibleLive.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the scope's job, which stops a fetch still in flight.
        viewModelScope.coroutineContext.cancel()
    }

    /**
     * Orders by priority ascending, with nulls first as compareValues orders them. This is the
     * innermost key of the entered sort.
     */
    private class DeadlineComparator : Comparator<Campaign> {
        override fun compare(o1: Campaign, o2: Campaign): Int {
            return compareValues(o1.priority, o2.priority)
        }
    }

    /**
     * Falls back to entryType ascending only when the wrapped comparator reports a tie.
     */
    private class EntryTypeDescComparator(private val comp: Comparator<Campaign>) :
        Comparator<Campaign> {
        override fun compare(o1: Campaign, o2: Campaign): Int {
            val comparison = comp.compare(o1, o2)
            return if (comparison != 0) comparison else compareValues(o1.entryType, o2.entryType)
        }
    }

    /**
     * The final key of the entered sort: code ascending on a tie.
     */
    private class CampaignCodeDescFallbackComparator(private val comp: Comparator<Campaign>) :
        Comparator<Campaign> {
        override fun compare(o1: Campaign, o2: Campaign): Int {
            val comparison = comp.compare(o1, o2)
            return if (comparison != 0) comparison else compareValues(o1.code, o2.code)
        }
    }

    /**
     * Compares priority ascending, the same as DeadlineComparator. This is the innermost key of
     * the DATE_NEW_ORDER sort.
     */
    private class EndDateDescComparator : Comparator<Campaign> {
        override fun compare(o1: Campaign, o2: Campaign): Int {
            return compareValues(o1.priority, o2.priority)
        }
    }

    /**
     * On a tie, the larger index comes first, reversing response order.
     */
    private class OrderIndexDescComparator(private val comp: Comparator<Campaign>) :
        Comparator<Campaign> {
        override fun compare(o1: Campaign, o2: Campaign): Int {
            val comparison = comp.compare(o1, o2)
            return if (comparison != 0) comparison else compareValues(o2.index, o1.index)
        }
    }

    /**
     * On a tie, codes sort descending: "B" before "A".
     */
    private class CampaignCodeDescComparator(private val comp: Comparator<Campaign>) :
        Comparator<Campaign> {
        override fun compare(o1: Campaign, o2: Campaign): Int {
            val comparison = comp.compare(o1, o2)
            return if (comparison != 0) comparison else compareValues(o2.code, o1.code)
        }
    }

    /**
     * Compares priority ascending. This is the innermost key of the default not-entered sort.
     */
    private class StartDateAscComparator : Comparator<Campaign> {
        override fun compare(o1: Campaign, o2: Campaign): Int {
            return compareValues(o1.priority, o2.priority)
        }
    }

    /**
     * On a tie, the smaller index comes first, keeping response order.
     */
    private class OrderIndexAscComparator(private val comp: Comparator<Campaign>) :
        Comparator<Campaign> {
        override fun compare(o1: Campaign, o2: Campaign): Int {
            val comparison = comp.compare(o1, o2)
            return if (comparison != 0) comparison else compareValues(o1.index, o2.index)
        }
    }

    /**
     * Swaps the arguments, so ties end with codes descending, the same as
     * CampaignCodeDescComparator.
     */
    private class CampaignCodeAscFallbackComparator(private val comp: Comparator<Campaign>) :
        Comparator<Campaign> {
        override fun compare(o1: Campaign, o2: Campaign): Int {
            val comparison = comp.compare(o1, o2)
            return if (comparison != 0) comparison else compareValues(o2.code, o1.code)
        }
    }

    companion object {
        private val TAG: String = Campaign::class.simpleName!!
    }
}
