/*
 * Binds each Campaign to a list cell: an image, a speech bubble, the title with an optional
 * external-browser icon inline, and entry and incentive status badges. Two views take clicks, the
 * whole cell and helperLayer, and both report the bind-time position to the same
 * ItemClickListener. Only helperLayer first records the holder's current adapter position into
 * campaign.listPosition. Each Campaign flag picks a branch that sets visibility explicitly, since
 * a recycled cell keeps the previous row's views.
 */
package campaign.list

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidcontext.loadImage
import app.databinding.CampaignListOneItemCellBinding
import app.util.ItemClickListener
import campaign.Campaign
import jp.co.valvilio.kc.rakutencardapp.android.R
import ui.binding.BindingViewHolder

class CampaignListAdapter(
    private var data: List<Campaign>,
    private val onItemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent) { inflater, parent, attachToParent ->
            CampaignListOneItemCellBinding.inflate(
                inflater,
                parent,
                attachToParent
            )
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder returning only BindingViewHolder instances.
        bindCampaign(holder as BindingViewHolder, position)
    }

    fun bindCampaign(holder: BindingViewHolder, position: Int) {
        val campaign = data[position]
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(it, position)
        }
        val binding = holder.binding as CampaignListOneItemCellBinding
        val imageView = binding.imageView
        // Only a null imageUrl sets the placeholder directly. Any non-null value, including an
        // empty one, goes through loadImage with the same placeholder as its default.
        if (campaign.imageUrl == null) {
            binding.imageView.setImageResource(R.drawable.icon_no_image)
        } else {
            imageView.loadImage(
                url = campaign.imageUrl,
                true,
                defaultImageUri = R.drawable.icon_no_image
            )
        }
        binding.helperLayer.setOnClickListener {
            // adapterPosition is read at tap time, while position was captured at bind time. The
            // value is written before the listener runs, so the listener can read it from the
            // campaign.
            campaign.listPosition = holder.adapterPosition
            onItemClickListener.onItemClick(it, position)
        }

        // Visibility comes from `isBubbleVisible` and is then read back to choose the branch.
        binding.speechBubblesLayout.isVisible = campaign.isBubbleVisible
        when (binding.speechBubblesLayout.isVisible) {
            true -> {
                // triangleImage follows the bubble's visibility and takes the same orange or gray
                // colour.
                binding.triangleImage.isVisible = true
                binding.speechBubblesText.text = campaign.bubbleText
                // The bubble and triangle are orange when `bubbleSubText` is null or empty, and
                // gray when it has text.
                when (campaign.bubbleSubText.isNullOrEmpty()) {
                    true -> {
                        binding.speechBubblesLayout.setBackgroundResource(R.drawable.campaign_bubble_circle_stroke_orange)
                        binding.triangleImage.setImageResource(R.drawable.icon_bubble_triangle_orange)
                    }
                    false -> {
                        binding.speechBubblesLayout.setBackgroundResource(R.drawable.campaign_bubble_circle_stroke_gray)
                        binding.triangleImage.setImageResource(R.drawable.icon_bubble_triangle_gray)
                    }
                }
            }
            false -> {
                binding.speechBubblesLayout.isVisible = false
                binding.triangleImage.isVisible = false
            }
        }

        when (campaign.isExternalBrowser) {
            true -> {
                binding.cautionWordingLayout.visibility = View.VISIBLE
                // Requires `browserIcon` to be non-null whenever `isExternalBrowser` is true; a null value throws
                // `NullPointerException`.
                val cautionIcon = campaign.browserIcon!!
                // An ImageSpan draws its drawable inside the drawable's bounds, so the icon is
                // sized to a square one text line high. With a 48 px line height the bounds are 0,
                // 0, 48, 48.
                cautionIcon.setBounds(
                    0,
                    0,
                    binding.explanationText.lineHeight,
                    binding.explanationText.lineHeight
                )
                // ALIGN_BASELINE places the bottom of the icon on the text baseline.
                val imageSpan = ImageSpan(cautionIcon, ImageSpan.ALIGN_BASELINE)
                val text = SpannableStringBuilder()
                text.append(campaign.name)
                text.append("　")
                // The trailing "-" is replaced by the caution icon
                text.append("-")
                // The span covers only the last character. Example: for the name "Sale" the text
                // is the name, the separator appended above and "-", giving length 6, so the span
                // covers 5 to 6. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out
                // of the span.
                text.setSpan(imageSpan, text.length - 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.explanationText.text = text
            }
            false -> {
                binding.cautionWordingLayout.visibility = View.GONE
                binding.explanationText.text = campaign.name
            }
        }

        // isEntryEnable controls only the label; the entry background is handled separately below.
        when (campaign.isEntryEnable) {
            true -> {
                binding.stateEntryNameLayout.isVisible = true
                binding.stateEntryName.text = campaign.entryText
                // The text colour changes only when `entryColor` is non-null.
                campaign.entryColor?.let { color ->
                    binding.stateEntryName.setTextColor(color)
                }
            }
            false -> {
                binding.stateEntryNameLayout.isVisible = false
            }
        }
        // Applied regardless of `isEntryEnable`, and only when non-null. The raffle background
        // below follows the same rule.
        campaign.entryBg?.let { background ->
            binding.stateEntryLayout.setBackgroundResource(background)
        }
        // This follows the same pattern as the entry badge: isIncentiveShown controls only the
        // label, and incentiveBg is applied outside this switch.
        when (campaign.isIncentiveShown) {
            true -> {
                binding.stateRaffleNameLayout.isVisible = true
                binding.stateRaffleName.text = campaign.incentiveText
            }
            false -> {
                binding.stateRaffleNameLayout.isVisible = false
            }
        }
        campaign.incentiveBg?.let { background ->
            binding.stateRaffleLayout.setBackgroundResource(background)
        }
    }
}
