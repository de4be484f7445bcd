/*
 * Shows one error cell for a CampaignMessage, in a list that always has exactly one item. With no
 * image URL the cell shows only the title line, which holds the message text. With an image it
 * hides the title and shows the icon, the detail and the message instead.
 */
package campaign.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidcontext.loadImage
import app.databinding.CampaignErrorMessageCellBinding
import campaign.CampaignMessage
import jp.co.valvilio.kc.rakutencardapp.android.R
import ui.binding.BindingViewHolder

class CampaignErrorAdapter(
    private val campaignMessage: CampaignMessage
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent) { inflater, parent, attachToParent ->
            CampaignErrorMessageCellBinding.inflate(
                inflater,
                parent,
                attachToParent
            )
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindError(holder as BindingViewHolder, position)
    }

    /**
     * position is not used, because the adapter has only one row.
     */
    fun bindError(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as CampaignErrorMessageCellBinding
        // isNullOrEmpty treats both null and an empty URL as no image. Each branch sets the
        // visibility of all four views, so a rebind never leaves views from the other layout
        // showing.
        when (campaignMessage.imageUrl.isNullOrEmpty()) {
            true -> {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = campaignMessage.message
                binding.iconImage.visibility = View.GONE
                binding.detailText.visibility = View.GONE
                binding.messageText.visibility = View.GONE
            }
            false -> {
                binding.titleText.visibility = View.GONE
                binding.iconImage.visibility = View.VISIBLE
                binding.iconImage.loadImage(
                    url = campaignMessage.imageUrl,
                    true,
                    defaultImageUri = R.drawable.icon_no_image
                )
                binding.detailText.visibility = View.VISIBLE
                binding.detailText.text = campaignMessage.detail
                binding.messageText.visibility = View.VISIBLE
                binding.messageText.text = campaignMessage.message
            }
        }
    }
}
