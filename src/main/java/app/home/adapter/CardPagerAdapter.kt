/*
 * Displays a swipeable pager of pages, one per entry in data: a HomeCardInfo becomes a card page
 * and any other entry is cast to HomeAdvertising and becomes an advertising page. On construction
 * the longest notice message across all cards is found once, and both page kinds put that text
 * into an invisible placeholder so they reserve the same banner space. instantiateItem inflates
 * and binds a page. bindCard hands off to bindStatusStyle, which styles the banner by statement
 * division and then calls bindStatement, which shows either a second-card guide or the card's
 * notice. Taps go to the injected listeners, and the view tag tells them which area was tapped.
 */
package app.home.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.PagerAdapter
import app.databinding.AdvertiseCardItemBinding
import app.databinding.HomeCardInfoItemBinding
import app.util.ItemClickListener
import app.util.TextFormatter
import app.util.isNotStopSelling
import androidcontext.loadImage
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeAdvertising
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardInfo
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeSecondCardGuidePage
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeStatement
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeStatementNotice
import model.cell.CardStatus
import model.cell.CardType
import statement2.FixedStatus as InstallmentPlan

class CardPagerAdapter constructor(private val context: Context,
                                   var data: List<Any>,
                                   var amountVisible: Boolean,
                                   private var dividerVisible: Boolean,
                                   private val onCardNameTouchListener: CardNameTouchListener,
                                   private val onItemClickListener: ItemClickListener,
                                   private val onCardPanDisclosureButtonClick: ItemClickListener) : PagerAdapter() {
    /**
     * Plain text of the longest parsed notice message, or null when no card has a notice; it is
     * set only in init, so later changes to data do not update it.
     */
    private var maxCardNoticeMessage: String? = null
    /**
     * Visibility value for the placeholder's arrow space; it starts as GONE and bindNotice
     * switches it to VISIBLE once a clickable notice as long as maxCardNoticeMessage is bound.
     */
    private var width = View.GONE

    /**
     * カードお知らせメッセージ最大文字数設定処理
     */
    init {
        val cardMessageList = data.filterIsInstance<HomeCardInfo>()
                .filter { it.statement?.statementNotice?.message != null }
        if (cardMessageList.isNotEmpty()) {
            //カードお知らせメッセージでは、最大の文字数を取得用
            val maxCardNoticeMessageInfo = cardMessageList.maxBy {
                // Length is measured after HTML parsing, so markup does not count: parsed lengths
                // of 12 and 30 pick the 30-character message.
                TextFormatter.parseHtml(it.statement!!.statementNotice!!.message).length
            }
            maxCardNoticeMessageInfo?.statement?.statementNotice?.message?.let {
                maxCardNoticeMessage = TextFormatter.parseHtml(it).toString()
            }
        }
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager drop and re-create every page on
        // notifyDataSetChanged, so new values of data or amountVisible show on pages already on
        // screen.
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // Any entry that is not a HomeCardInfo is cast to HomeAdvertising, so an entry of a third
        // type throws ClassCastException here.
        val binding =
                if (data[position] is HomeCardInfo) {
                    val homeCardInfoItemBinding = HomeCardInfoItemBinding.inflate(inflater, container, false)
                    bindCard(homeCardInfoItemBinding, data[position] as HomeCardInfo, position)
                    homeCardInfoItemBinding
                } else {
                    val advertiseCardItemBinding = AdvertiseCardItemBinding.inflate(inflater, container, false)
                    bindAdvertising(advertiseCardItemBinding, data[position] as HomeAdvertising, position)
                    advertiseCardItemBinding
                }
        container.addView(binding.root)
        // The root view is also the page's key object, which destroyItem and isViewFromObject
        // depend on.
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the same root view it adds to
        // the container.
        return view === `object` as View
    }

    private fun bindAdvertising(binding: AdvertiseCardItemBinding, homeAdvertising: HomeAdvertising,
                                position: Int) = with(binding) {
        advertiseImage.loadImage(homeAdvertising.imageUrl, false)
        advertiseMessage.text = TextFormatter.parseHtml(homeAdvertising.message)
        //フォントサイズ制御処理
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                advertiseMessage,
                context.resources.getDimensionPixelSize(R.dimen.homeAdvertiseCardMessageTextSizeMin),
                context.resources.getDimensionPixelSize(R.dimen.homeAdvertiseCardMessageTextSize),
                context.resources.getDimensionPixelSize(R.dimen.homeAdvertiseCardMessageTextSizeDownStep),
                TypedValue.COMPLEX_UNIT_SP
        )
        advertiseButton.text = homeAdvertising.buttonName
        // The tag lets the shared onItemClickListener tell an advertising button tap from the
        // card-page taps, which use the other tags.
        advertiseButton.tag = ADVERTISE_CARD_CLICK_TAG
        advertiseButton.setOnClickListener {
            onItemClickListener.onItemClick(it, position)
        }
        // INVISIBLE keeps the space that the longest notice would take, so advertising pages line
        // up with card pages that show a banner.
        if (!maxCardNoticeMessage.isNullOrEmpty()) {
            //最大文字数のカードでのお知らせメッセージあるときの表示処理
            homeCardInfoItemSpace.longestMessageBannerLayout.visibility = View.INVISIBLE
            homeCardInfoItemSpace.arrowIconSpace.visibility = width
            homeCardInfoItemSpace.noticeLongestMessage.text = maxCardNoticeMessage
        } else {
            homeCardInfoItemSpace.longestMessageBannerLayout.visibility = View.GONE
        }
    }

    private fun bindCard(binding: HomeCardInfoItemBinding,
                         homeCardInfo: HomeCardInfo,
                         position: Int) = with(binding) {
        // Returning false reports every touch to onTouch without consuming it, so the pager still
        // gets the event and can swipe.
        root.setOnTouchListener { _, _ ->
            onCardNameTouchListener.onTouch()
            false
        }
        setupCardNameTouch(binding)

        cardPanDisclosureButton.setOnClickListener {
            onCardPanDisclosureButtonClick.onItemClick(it, position)
        }

        // The banner starts hidden, and bindStatusStyle and bindStatement decide later whether it
        // is shown.
        messageBannerLayout.visibility = View.GONE
        cardNumber.text =
                String.format(root.context.getString(R.string.home_card_info_card_number_mask_format),
                        homeCardInfo.cardDigit)
        val statement = homeCardInfo.statement
        // When the date cannot be formatted the result is null and both date views keep their
        // inflated text.
        val formattedDate = TextFormatter.formatCompactDate(statement?.paymentYearMonthDay)
        formattedDate?.let {
            paymentDateValue.text = formattedDate
            paymentDateValueWeekday.text =
                    String.format(root.context.getString(R.string.home_card_info_payment_weekday),
                            TextFormatter.formatDayOfWeek(formattedDate))
        }

        if (!homeCardInfo.cardBrandImageUrl.isNullOrEmpty()) {
            cardBrand.apply {
                visibility = View.VISIBLE
                loadImage(homeCardInfo.cardBrandImageUrl, false)
            }
        } else {
            cardBrand.visibility = View.GONE
        }
        // With amounts hidden the hidden-amount string is shown; with amounts visible but no
        // total, the blank-amount string is shown.
        amountText.run {
            if (amountVisible) {
                if (statement?.currentMonthTotalAmount != null) {
                    setText(TextFormatter.formatYenIfNotEmpty(statement.currentMonthTotalAmount))
                } else {
                    setText(R.string.home_card_info_blank_amount)
                }
            } else {
                setText(R.string.home_card_info_hidden_amount)
            }
        }
        statementDivisionLayout.apply {
            // Tagged so the click listener can recognise an amount tap.
            tag = AMOUNT_CLICK_TAG
            setOnClickListener {
                onItemClickListener.onItemClick(it, position)
            }
        }
        statement?.statementDivisionName?.let {
            statementDivisionNameContainer.apply {
                visibility = View.VISIBLE
                statementDivisionName.text = it
            }
        }
        bindStatusStyle(binding, homeCardInfo, position)
        // This runs after the division name was shown, so for FAMILY cards it hides the name
        // container again; types not matched here leave cardTypeImg unchanged.
        when (CardType.Companion.findByCode(homeCardInfo.cardType)) {
            CardType.NORMAL -> cardTypeImg.visibility = View.GONE
            CardType.FAMILY -> {
                cardTypeImg.apply {
                    visibility = View.VISIBLE
                    setImageResource(CardType.FAMILY.drawableId!!)
                }
                statementDivisionNameContainer.visibility = View.GONE
            }
            CardType.BUSINESS -> {
                cardTypeImg.apply {
                    visibility = View.VISIBLE
                    setImageResource(CardType.BUSINESS.drawableId!!)
                }
            }
            else -> {
            }
        }
        // Despite its name, dividerVisible only sets the visibility of the card-number disclosure
        // button.
        setDividerVisible(dividerVisible, binding)
    }

    private fun setupCardNameTouch(binding: HomeCardInfoItemBinding) {
        binding.cardName.setOnTouchListener { _, event ->
            val lines = binding.cardName.layout.getEllipsisCount(binding.cardName.maxLines - 1)
            if (lines != 0) {
                val text = binding.cardName.text.toString()
                if (event != null && text.isNotEmpty()) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_MOVE -> onCardNameTouchListener.onTextTouch(text)
                    }
                }
            }
            // Always consuming the event stops touches on the name from reaching the listener set
            // on the page root.
            true
        }
    }

    /**
     * カードステータス関連項目のスタイリング(色の設定)
     */
    private fun bindStatusStyle(binding: HomeCardInfoItemBinding, homeCardInfo: HomeCardInfo, position: Int) {
        // With no statement nothing below runs, so the card icon, the card name and the
        // placeholder keep their inflated state.
        homeCardInfo.statement?.let {
            val resources = binding.root.context
            val statementDivision =
                    InstallmentPlan.companion.fromCode(it.statementDivision)
            statementDivision?.run {
                // A colour id of 0 means no colour is set, and the division name keeps its layout
                // colours.
                if (textColorResId != 0 && backgroundColorResId != 0) {
                    binding.statementDivisionName.setTextColor(resources.getColor(textColorResId))
                    binding.statementDivisionNameContainer.setCardBackgroundColor(resources.getColor(backgroundColorResId))
                }
                // Confirmed divisions are styled by card type in bindCardStatusColor, while the
                // other listed divisions get a gray banner and arrow.
                when (this) {
                    InstallmentPlan.TEMP_FIXED,
                    InstallmentPlan.FIXED -> bindCardStatusColor(homeCardInfo, binding)

                    InstallmentPlan.PREVIOUS,
                    InstallmentPlan.UN_FIXED,
                    InstallmentPlan.UN_FIXED_NEXT,
                    InstallmentPlan.FAMILY -> {
                        binding.messageBannerLayout.setCardBackgroundColor(resources.getColor(R.color.RcBackgroundGray))
                        binding.arrowIcon.setImageResource(R.drawable.icon_chevron_right_gray)
                    }
                    else -> {
                    }
                }
            }

            binding.cardIcon.loadImage(homeCardInfo.cardIconUrl, false)
            when (isNotStopSelling(homeCardInfo.allRoundServiceFlag)) {
                true -> {
                    binding.cardIcon.alpha = 1.0f
                    binding.cardBanIcon.visibility = View.GONE
                    binding.cardName.text = homeCardInfo.cardName
                }
                // Cards for which isNotStopSelling is false are faded to 25% opacity, show the ban
                // icon and get a gray banner background.
                false -> {
                    binding.cardIcon.alpha = 0.25f
                    binding.cardBanIcon.visibility = View.VISIBLE
                    binding.cardName.text = homeCardInfo.cardName
                    binding.messageBannerLayout.setCardBackgroundColor(resources.getColor(R.color.RcObjectGray5))
                }
            }
            // bindStatement runs after the colour steps, so its banner settings win, and it runs
            // before the placeholder step, so this card's own notice can turn width to VISIBLE
            // first.
            bindStatement(homeCardInfo, it, binding, position)
            if (!maxCardNoticeMessage.isNullOrEmpty()) {
                //最大文字数のカードでのお知らせメッセージあるときの表示処理
                binding.homeCardInfoItemSpace.longestMessageBannerLayout.visibility = View.INVISIBLE
                binding.homeCardInfoItemSpace.arrowIconSpace.visibility = width
                binding.homeCardInfoItemSpace.noticeLongestMessage.text = maxCardNoticeMessage
            } else {
                binding.homeCardInfoItemSpace.longestMessageBannerLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Only the exact string "1" counts as set, so null or any other value is false.
     */
    private fun isFlagSet(statement: HomeStatement?) = statement?.accountRegisteredFlag == "1"
    private fun isNormalType(allRoundServiceFlag: String?): Boolean {
        return allRoundServiceFlag == CardStatus.NORMAL.code
    }

    /**
     * A guide missing its title or its target URL counts as empty, as does a null guide.
     */
    private fun isGuideEmpty(homeSecondCardGuidePage: HomeSecondCardGuidePage?) =
            homeSecondCardGuidePage?.let {
                TextFormatter.isNullOrEmpty(it.title) || TextFormatter.isNullOrEmpty(it.targetUrl)
            } ?: true

    /**
     * True only when type, service status and account flag all match; for example a normal card
     * whose accountRegisteredFlag is "0" gets the gray banner.
     */
    private val HomeCardInfo.isNormalCard
        get() = (cardType == CardType.NORMAL.code
                && isNormalType(allRoundServiceFlag) && isFlagSet(statement))

    private fun InstallmentPlan.isConfirmedStatus() =
            this == InstallmentPlan.TEMP_FIXED || this == InstallmentPlan.FIXED

    /**
     * Shows the banner in blue with a blue arrow and the banner icon; the caller sets the text and
     * the click action.
     */
    private fun HomeCardInfoItemBinding.showBlueGuide() {
        messageBannerLayout.visibility = View.VISIBLE
        messageBannerLayout.setCardBackgroundColor(context.getColor(R.color.RcInfoBackgroundBlue))
        arrowIcon.setImageResource(R.drawable.icon_chevron_right_blue)
        bannerIcon.visibility = View.VISIBLE
    }

    /**
     * セカンドカードガイドを更に設定
     */
    private fun bindSecondGuide(statement: HomeStatement, binding: HomeCardInfoItemBinding,
                                homeCardInfo: HomeCardInfo, position: Int) {
        // An unknown division code or a division that is not confirmed leaves the banner hidden as
        // bindCard set it.
        InstallmentPlan.companion.fromCode(statement.statementDivision)?.let {
            if (it.isConfirmedStatus()) {
                binding.showBlueGuide()
                binding.arrowIcon.visibility = View.VISIBLE
                binding.noticeMessage.text = homeCardInfo.secondCardGuidePage?.title
                binding.messageBannerLayout.apply {
                    tag = SECOND_CARD_GUIDE_CLICK_TAG
                    setOnClickListener {
                        onItemClickListener.onItemClick(it, position)
                    }
                }
            }
        }
    }

    /**
     * カードお知らせメッセージを更に設定
     */
    private fun bindNotice(statement: HomeStatement, binding: HomeCardInfoItemBinding,
                           homeStatementNotice: HomeStatementNotice, position: Int) {
        // A null or empty message hides the banner even when a target URL or action key is
        // present.
        if (!statement.statementNotice?.message.isNullOrEmpty()) {
            binding.noticeMessage.text = TextFormatter.parseHtml(statement.statementNotice!!.message)
            // With no target URL and no action key the banner is shown as plain text, with its
            // click listener removed and no arrow.
            if (homeStatementNotice.targetUrl.isNullOrEmpty()
                    && homeStatementNotice.actionKey.isNullOrEmpty()) {
                binding.messageBannerLayout.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(null)
                }
                binding.arrowIcon.visibility = View.GONE
            } else {
                binding.messageBannerLayout.apply {
                    visibility = View.VISIBLE
                    tag = NOTICE_MSG_CLICK_TAG
                    setOnClickListener {
                        onItemClickListener.onItemClick(it, position)
                    }
                }
                binding.arrowIcon.visibility = View.VISIBLE

                // The match is by length only, so a different message with the same parsed length
                // also switches width to VISIBLE.
                if (!maxCardNoticeMessage.isNullOrEmpty()) {
                    maxCardNoticeMessage?.let { maxCardMessage ->
                        if (binding.noticeMessage.text.length == maxCardMessage.length) {
                            //最大文字数のお知らせメッセージを更に表示する照準
                            width = View.VISIBLE
                        }
                    }
                }
            }
        } else {
            binding.messageBannerLayout.visibility = View.GONE
        }
    }

    /**
     * カードお知らせメッセージとセカンドカードガイドの設定
     */
    private fun bindStatement(homeCardInfo: HomeCardInfo, statement: HomeStatement, binding: HomeCardInfoItemBinding,
                              position: Int) {
        // A usable second-card guide takes precedence, so the notice is bound only when the guide
        // is empty.
        when (isGuideEmpty(homeCardInfo.secondCardGuidePage)) {
            true -> statement.statementNotice?.let { bindNotice(statement, binding, it, position) }
            false -> homeCardInfo.statement?.let { bindSecondGuide(it, binding, homeCardInfo, position) }
        }
    }

    private fun bindCardStatusColor(homeCardInfo: HomeCardInfo, binding: HomeCardInfoItemBinding) {
        // Normal cards get the blue banner, which also makes the banner visible, and all other
        // cards get the gray style.
        when (homeCardInfo.isNormalCard) {
            true -> binding.showBlueGuide()
            false -> {
                binding.messageBannerLayout.setCardBackgroundColor(context.getColor(R.color.RcBackgroundGray))
                binding.arrowIcon.setImageResource(R.drawable.icon_chevron_right_gray)
            }
        }
    }

    private fun setDividerVisible(dividerVisible: Boolean,
                                  binding: HomeCardInfoItemBinding) {
        val visibility = if (dividerVisible) View.VISIBLE else View.GONE
        binding.cardPanDisclosureButton.visibility = visibility
    }

    /**
     * onTouch is called for every touch on a card page, while onTextTouch gets the full card name
     * only when it is shown cut off.
     */
    interface CardNameTouchListener {
        fun onTextTouch(text: String)
        fun onTouch()
    }

    companion object {
        /**
         * These values go into view tags so a single onItemClickListener can tell which area was
         * tapped.
         */
        private const val ADVERTISE_CARD_CLICK_TAG = "ADVERTISE_CARD_CLICK"
        private const val AMOUNT_CLICK_TAG = "AMOUNT_CLICK"
        private const val NOTICE_MSG_CLICK_TAG = "NOTICE_MESSAGE_CLICK"
        private const val SECOND_CARD_GUIDE_CLICK_TAG = "SECOND_CARD_GUIDE_CLICK_TAG"
    }
}
