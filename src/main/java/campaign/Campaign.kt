package campaign

import android.graphics.drawable.Drawable

/**
 * One campaign of the campaign lists. CampaignViewModel builds it from the server's entered and
 * not-entered campaign data; the list adapters show it.
 */
class Campaign {
    var name: String? = null
    var code: String? = null
    var gds: String? = null
    var imageUrl: String? = null
    var targetUrl: String? = null
    var campaignType: String? = null
    var entryType: String? = null
    var priority: Int = 0
    var index: Int = 0
    var displayDateTime: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var categories: List<String>? = null

    /** Entry state label: shown when true, with its text, text colour and background. */
    var isEntryEnable: Boolean = false
    var entryText: String? = null
    var entryColor: Int? = null
    var entryBg: Int? = null

    /** Incentive (raffle) label: the incentive method code, its text and background. */
    var incentiveId: String? = null
    var incentiveText: String? = null
    var incentiveBg: Int? = null
    var isIncentiveShown: Boolean = false
        private set

    var isBubbleVisible: Boolean = false
    var bubbleText: String? = null
    var bubbleSubText: String? = null
    var isExcepted: Boolean = false

    /** The adapter position of the cell last tapped. */
    var listPosition: Int = 0

    private var notEntered = false
    private var externalBrowser = false
    private var externalBrowserIcon: Drawable? = null
    private var highlighted = false
    private var bonus = false

    val isNotEntered: Boolean
        get() = notEntered
    val isExternalBrowser: Boolean
        get() = externalBrowser
    val browserIcon: Drawable?
        get() = externalBrowserIcon
    val isHighlighted: Boolean
        get() = highlighted
    val isBonus: Boolean
        get() = bonus

    var isBonusEnabled: Boolean = false
    var bonusTitle: String? = null
    var bonusCount: Int = 0
    var bonusOrder: Int = 0
    var isBonusCanEnter: Boolean = false
    var isBonusHighlighted: Boolean = false

    fun setIncentiveVisible(visible: Boolean) {
        isIncentiveShown = visible
    }

    fun setNotEntered(notEntered: Boolean) {
        this.notEntered = notEntered
    }

    fun setExternalBrowser(externalBrowser: Boolean) {
        this.externalBrowser = externalBrowser
    }

    fun setBrowserIcon(icon: Drawable?) {
        externalBrowserIcon = icon
    }

    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }

    fun setBonus(bonus: Boolean) {
        this.bonus = bonus
    }
}
