/*
 * Builds the pages of the home screen's swipeable card carousel from a mixed list of models. Each
 * entry becomes a card page or an advertise page, chosen by its runtime type, and each page view
 * itself serves as the pager's item key. Taps and touches on those pages are routed back to the
 * owning HomeSpFragment, using the model or label text stored in the view's tag. The
 * amount-visibility flag and the list are read only when a page is bound. Because every item
 * reports POSITION_NONE, the pager rebuilds all pages once a data change is notified.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_home

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import model.BaseModel
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade
import statement2.FixedStatus
import jp.co.renvelia.card_app.android.common.utils.ImageLoader
import jp.co.renvelia.card_app.android.common.utils.StringUtils
import jp.co.renvelia.card_app.android.models.app_home.HomeAdvertiseCardModel
import jp.co.renvelia.card_app.android.models.app_home.HomeCardInfoModel
import jp.co.renvelia.card_app.android.models.card.CardInfo

/**
 * Implements both click and touch listeners itself, so one adapter instance is attached to many
 * child views and tells them apart by view id or by tag type.
 */
class AppHomeCardPagerAdapter(
        var homeSpFragment: HomeSpFragment,
        var cardList: List<BaseModel?>
) : PagerAdapter(), View.OnClickListener, View.OnTouchListener {

    private val imageLoader = ImageLoader.getInstance()

    /**
     * Read only inside bindHomeCard, so changing it affects only pages inflated afterwards;
     * existing pages keep whatever they showed when bound.
     */
    private var isAmountVisible = true

    override fun getCount(): Int {
        return cardList.size
    }

    /**
     * Identity check works because instantiateItem returns the inflated view itself as the item
     * key.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view === item as View
    }

    /**
     * Picks the layout from the model's runtime type: a HomeCardInfoModel gets the card layout and
     * a HomeAdvertiseCardModel gets the advertise layout.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view: View? = null

        val context = homeSpFragment.context
        val inflater = LayoutInflater.from(context)

        if (context != null) {
            if (this.cardList[position] is HomeCardInfoModel) {
                view = inflater.inflate(R.layout.home_card_pager, container, false)
                val model = this.cardList[position] as HomeCardInfoModel
                this.bindHomeCard(context, view, model)
            } else if (this.cardList[position] is HomeAdvertiseCardModel) {
                view = inflater.inflate(R.layout.home_card_advertise, container, false)
                val model = this.cardList[position] as HomeAdvertiseCardModel
                this.bindAdvertiseCard(context, view, model)
            }
        }

        // The page view is added to the container and also returned, so destroyItem can later
        // remove that same object.
        container.addView(view, 0)
        return view as View
    }

    /**
     * Dispatch order matters: the two status areas are matched by id first, then by the model
     * stored in the tag, because the status areas carry no model tag.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            if (view.id == R.id.fixed_status_text_area) {
                this.homeSpFragment.onFixedStatusClicked()
            } else if (view.id == R.id.temp_fixed_status_text_area) {
                this.homeSpFragment.onTempFixedStatusClicked()
            } else if (view.tag is HomeCardInfoModel) {
                // The open_statement view is tagged with its HomeCardInfoModel, so only the id and
                // digit are copied into a new CardInfo for the fragment.
                val model = view.tag as HomeCardInfoModel
                val card = CardInfo()
                card.cardId = model.cardId
                card.cardDigit = model.cardDigit
                this.homeSpFragment.onCardSelected(card)
            } else if (view.tag is HomeAdvertiseCardModel) {
                val model = view.tag as HomeAdvertiseCardModel
                // The tag is set on the action button in bindAdvertiseCard, so only that button
                // reaches this branch for advertise pages.
                this.homeSpFragment.openAdvertise(model.advertiseId, model.advertiseId, model.advertiseUrl, model.advertiseTitle)
            }
        }
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Only the card label gets this listener, and its tag holds its displayed text, for
        // example the invalid prefix followed by the card label for a suspended card.
        val type = view?.tag as String?
        if (event != null && (type?.isNotEmpty() == true)) {
            // DOWN reports the label text to the fragment, MOVE is ignored, and every other
            // action, such as UP or CANCEL, counts as a release.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    this.homeSpFragment.onTouchDown(type)
                    LogFacade.debug("AppHomeCardPagerAdapter.ACTION_DOWN: ")
                }
                MotionEvent.ACTION_MOVE -> {
                }
                else -> {
                    this.homeSpFragment.onTouchReleased()
                    LogFacade.debug("AppHomeCardPagerAdapter.event: reave ? ")
                }
            }
        }

        //onTouch --> Accept any input never pass to below
        return true
    }

    /**
     * Fills one card page from the model. It sets the division icon, exactly one status area, the
     * card image and label, the masked digits, the payment day and the amount, then wires click
     * and touch listeners.
     */
    private fun bindHomeCard(context: Context, view: View, model: HomeCardInfoModel) {

        val cardLabel = view.findViewById<TextView>(R.id.home_card_label)
        val paymentAmount = view.findViewById<TextView>(R.id.home_card_pager_amount_text)
        val paymentAmountHidden = view.findViewById<TextView>(R.id.home_card_pager_amount_hidden_text)
        val cardTypeIcon = view.findViewById<ImageView>(R.id.home_card_type_icon_image)

        val statementDivisionLayout = view.findViewById<View>(R.id.home_card_statement_division)
        val statementDivisionText = view.findViewById<TextView>(R.id.home_card_statement_division_name)

        // Family cards show the family icon and hide the statement division block. Business cards
        // show their own icon and keep the block. Any other division hides the icon and keeps the
        // block.
        if (model.cardDivision == HomeCardInfoModel.CardDivision.FAMILY.toString()){
            cardTypeIcon.visibility = View.VISIBLE
            cardTypeIcon.setImageResource(R.drawable.icon_division_family)
            statementDivisionLayout.visibility = View.GONE
        } else if (model.cardDivision == HomeCardInfoModel.CardDivision.BUISINESS.toString()){
            cardTypeIcon.visibility = View.VISIBLE
            cardTypeIcon.setImageResource(R.drawable.icon_division_buisiness)
            statementDivisionLayout.visibility = View.VISIBLE
        } else {
            cardTypeIcon.visibility = View.GONE
            statementDivisionLayout.visibility = View.VISIBLE
        }

        val familyStatus = view.findViewById<View>(R.id.family_status_text_area)
        val unfixedStatus = view.findViewById<View>(R.id.unfixed_status_text_area)
        val tempFixedStatus = view.findViewById<View>(R.id.temp_fixed_status_text_area)
        val fixedStatus = view.findViewById<View>(R.id.fixed_status_text_area)

        // All four status areas start hidden, so that after the status branch below at most one of
        // them is visible.
        familyStatus.visibility = View.GONE
        unfixedStatus.visibility = View.GONE
        tempFixedStatus.visibility = View.GONE
        fixedStatus.visibility = View.GONE

        statementDivisionText.text = model.statusInfo?.divisionName
        statementDivisionText.visibility = View.VISIBLE

        // Status codes are compared as the enum's string form, so a null statusInfo fails every
        // check and ends in the final else.
        if (model.statusInfo?.statusCode == FixedStatus.TEMP_FIXED.toString()) {
            statementDivisionText.setTextColor(ContextCompat.getColor(context, R.color.rc_info_blue_1))
            statementDivisionText.setBackgroundResource(R.drawable.home_card_division_temp)
            tempFixedStatus.visibility = View.VISIBLE

            val tempDivisionText = view.findViewById<TextView>(R.id.temp_fixed_status_text)
            tempDivisionText.text = model.statusInfo?.statusText

            val tempFixedStatusArrow = view.findViewById<ImageView>(R.id.temp_fixed_status_arrow_icon)
            // The temporary status area is clickable, with an arrow, only when the card is valid
            // and a statement is available; otherwise it is shown but inert.
            if (model.isValid && model.isStatementAvailable) {
                tempFixedStatusArrow.visibility = View.VISIBLE
                tempFixedStatus.setOnClickListener(this)
            } else {
                tempFixedStatusArrow.visibility = View.GONE
            }
        } else if (model.statusInfo?.statusCode == FixedStatus.UN_FIXED.toString()) {
            unfixedStatus.visibility = View.VISIBLE
            statementDivisionText.setTextColor(ContextCompat.getColor(context, R.color.rc_warning_yellow_1))
            statementDivisionText.setBackgroundResource(R.drawable.home_card_division_unfixed)

            val unfixedDivisionText = view.findViewById<TextView>(R.id.unfixed_status_text)
            unfixedDivisionText.text = model.statusInfo?.statusText
        } else if (model.statusInfo?.statusCode == FixedStatus.FIXED.toString()) {
            fixedStatus.visibility = View.VISIBLE
            // Unlike the temporary status, the fixed status area is always clickable.
            fixedStatus.setOnClickListener(this)
            statementDivisionText.setTextColor(ContextCompat.getColor(context, R.color.rc_success_green_1))
            statementDivisionText.setBackgroundResource(R.drawable.home_card_division_fixed)

            val divisionText = view.findViewById<TextView>(R.id.fixed_status_text)
            divisionText.text = model.statusInfo?.statusText
        } else if (model.statusInfo?.statusCode == FixedStatus.PREVIOUS.toString()) {
            // previous statement: the division label stays as set above
        } else if (model.statusInfo?.statusCode == FixedStatus.FAMILY.toString()) {

            familyStatus.visibility = View.VISIBLE
            // Family status replaces the division label entirely; the family text area is shown
            // instead.
            statementDivisionText.visibility = View.GONE

            val divisionText = view.findViewById<TextView>(R.id.family_status_text)
            divisionText.text = model.statusInfo?.statusText
        }else{
            // Unknown or missing status codes hide the division label and leave all status areas
            // hidden.
            statementDivisionText.visibility = View.GONE
        }


        val cardImage = view.findViewById<ImageView>(R.id.card_image)
        val cardImageFilter = view.findViewById<ImageView>(R.id.card_suspend_image)
        val url = model.cardImageUrl
        if (url != null) {
            // The context is cast to Activity, so this requires the fragment to be attached to an
            // Activity; with a null URL the image view is left as inflated.
            this.imageLoader.load(url, cardImage, null, context as Activity, false)
        }

        if (model.isValid) {
            cardImage.alpha = 1.0F
            //hide suspend text
            cardImageFilter.visibility = View.GONE
            cardLabel.text = model.cardLabel
        } else {
            // Suspended cards dim the card image to a quarter opacity and show the overlay image,
            // and the label is prefixed with the invalid-card string.
            cardImage.alpha = 0.25F
            //show suspend text
            cardImageFilter.visibility = View.VISIBLE
            cardLabel.text = context.resources.getString(R.string.card_invalid_label) + model.cardLabel
        }
        // Stores the final label text as the tag; onTouch reads it back as the value passed to
        // onTouchDown.
        cardLabel.tag = cardLabel.text

        cardLabel.setOnTouchListener(this)


        //card digit
        val digitView = view.findViewById<TextView>(R.id.home_card_digit)
        val format = context.resources.getString(R.string.home_card_no_mask_format)
        // The format string from resources receives the card digits as its single argument.
        digitView.text = String.format(format, model.cardDigit)

        //payment day
        val day = StringUtils.formatPaymentDay(model.statusInfo?.paymentDay)
        val paymentDayView = view.findViewById<TextView>(R.id.home_card_payment_day)
        paymentDayView.text = day

        //view/blinded amount
        var amount: String? = null
        // With an amount present, the flag decides between the formatted amount and the hidden
        // placeholder view.
        if (model.statusInfo != null && model.statusInfo?.paymentAmount != null) {
            amount = model.statusInfo?.paymentAmount
            if (this.isAmountVisible) {
                paymentAmountHidden.visibility = View.GONE
                paymentAmount.visibility = View.VISIBLE
                paymentAmount.text = StringUtils.formatAmount(model.statusInfo?.paymentAmount)
            } else {
                paymentAmountHidden.visibility = View.VISIBLE
                paymentAmount.visibility = View.GONE
            }
        }

        // With no amount, the blank text is shown in the normal amount view, regardless of
        // isAmountVisible.
        if (amount == null) {
            paymentAmountHidden.visibility = View.GONE
            paymentAmount.visibility = View.VISIBLE

            paymentAmount.text = context.getResources().getString(R.string.home_payment_amount_blank)
        }

        // The model tag set here is what onClick reads to build the CardInfo for onCardSelected.
        view.findViewById<View>(R.id.open_statement).setOnClickListener(this)
        view.findViewById<View>(R.id.open_statement).setTag(model)
    }

    /**
     * Fills one advertise page; only the action button is clickable, and it carries the model in
     * its tag for onClick.
     */
    private fun bindAdvertiseCard(context: Context, view: View, model: HomeAdvertiseCardModel) {

        val advertiseImage = view.findViewById<ImageView>(R.id.advertise_image)
        val messageView = view.findViewById<TextView>(R.id.advertise_message)
        val buttonText = view.findViewById<TextView>(R.id.action_button)

        val url = model.imageUrl
        if (url != null) {
            this.imageLoader.load(url, advertiseImage, null, context as Activity, false)
        }

        // The message is passed through StringUtils.toDisplayText before display, while the button
        // text is used as is.
        messageView.text = StringUtils.toDisplayText(model.message)
        buttonText.text = model.buttonText
        buttonText.setOnClickListener(this)
        buttonText.tag = model
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Removes the same view object that instantiateItem added and returned as the item key.
        container.removeView(item as View)
    }

    override fun getItemPosition(item: Any): Int {
        // Marks every existing page as gone, so after a data change notification the pager
        // destroys and re-instantiates each page instead of reusing stale bindings.
        return POSITION_NONE
    }

    /**
     * Takes effect only for pages bound after this call, which with POSITION_NONE means after the
     * next data change notification.
     */
    fun setAmountVisible(isVisible: Boolean) {
        this.isAmountVisible = isVisible
    }

    /**
     * Replaces the list reference only; getCount and the pages reflect it once the pager is told
     * the data changed.
     */
    fun updateCardList(cardList: List<BaseModel>) {
        this.cardList = cardList
    }
}
