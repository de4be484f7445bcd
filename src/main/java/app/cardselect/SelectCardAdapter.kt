/*
 * Shows a list of CardData as selectable card rows and passes each tapped row's position to the
 * given ItemClickListener. Each bind fills the icon, name and masked number. It also sets a
 * sold-state dimming, a type badge and a check mark when cardId equals selectedCardId. The
 * dividers depend on displayMode and the row's place in the list. Every view touched is set on
 * both branches, since recycled holders would otherwise keep the previous card's state.
 */
package app.cardselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ApiUtils
import app.util.ItemClickListener
import androidcontext.loadImage
import app.databinding.SelectCardModalItemBinding
import model.cell.CardType
import ui.binding.BindingViewHolder
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData

class SelectCardAdapter(
    private var data: List<CardData>,
    private var selectedCardId: String,
    private val displayMode: String,
    private val onSelectCardListener: ItemClickListener
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(SelectCardModalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = data[position]
        // The lambda captures the position given at bind time, so the click reports that index,
        // not one re-read when the tap happens.
        holder.itemView.setOnClickListener { onSelectCardListener.onItemClick(it, position) }
        with(holder.binding as SelectCardModalItemBinding) {
            cardIcon.loadImage(item.cardIconUrl, true)
            cardName.text = item.cardName

            // Transparent card icon & set visibility of cardBanIcon
            if (ApiUtils.isNotStopSelling(item.allRoundServiceFlag)) {
                // Alpha and the ban icon are reset on both branches; a recycled row from a dimmed
                // card would otherwise stay at 0.25 alpha.
                cardIcon.alpha = 1.0f
                cardBanIcon.visibility = View.GONE
            } else {
                cardIcon.alpha = 0.25f
                cardBanIcon.visibility = View.VISIBLE
            }

            // Set card number
            val maskedCardNumber = String.format(root.context.getString(R.string.home_card_info_card_number_mask_format), item.cardDigit)
            // The resource string is used as a format pattern with cardDigit as its single
            // argument.
            cardNumber.text = maskedCardNumber

            // Show the card type icon for family and business cards, hide it for normal cards
            when (val cardType = CardType.Companion.findByCode(item.cardType)) {
                // drawableId is nullable; the !! throws if the FAMILY or BUSINESS entry has no
                // drawable.
                CardType.FAMILY -> {
                    cardTypeIcon.visibility = View.VISIBLE
                    cardTypeIcon.setImageResource(cardType.drawableId!!)
                }
                CardType.BUSINESS -> {
                    cardTypeIcon.visibility = View.VISIBLE
                    cardTypeIcon.setImageResource(cardType.drawableId!!)
                }
                // Both NORMAL and any code that findByCode does not match to a listed case hide
                // the badge.
                CardType.NORMAL -> {
                    cardTypeIcon.visibility = View.GONE
                }
                else -> cardTypeIcon.visibility = View.GONE
            }

            // If it is a card currently in use, set the checkbox to display
            if (selectedCardId == item.cardId) {
                // A plain string equality on cardId, so at most the rows sharing that id show the
                // check mark.
                selectedCardIcon.visibility = View.VISIBLE
            } else {
                selectedCardIcon.visibility = View.GONE
            }

            // Display top or bottom divider
            if (displayMode == "display_without_footer") {
                // In this mode only row 0 shows a top divider.
                if (position == 0) topDivider.visibility = View.VISIBLE else topDivider.visibility = View.GONE
            } else {
                topDivider.visibility = View.GONE
                // Otherwise there is never a top divider, and every row but the last shows a
                // bottom one; with 3 cards, rows 0 and 1 show it and row 2 does not.
                if (position == data.size - 1) bottomDivider.visibility = View.GONE else bottomDivider.visibility = View.VISIBLE
            }
        }
    }

}
