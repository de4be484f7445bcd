/*
 * Binds a list of HomeCampaign entries into RecyclerView rows inflated from
 * HomeCampaignItemBinding. Each row tap passes the tapped view and the row's position to the
 * supplied ItemClickListener. An entry whose campaign code, image URL and target URL are all null
 * is drawn as a "see more" tile instead of an image.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidcontext.loadImage
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.R
import app.databinding.HomeCampaignItemBinding
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCampaign
import ui.binding.BindingViewHolder

class CampaignAdapter(data: List<HomeCampaign>, onItemClickListener: ItemClickListener) :
    RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Read by position in onBindViewHolder, and its size is the item count; nothing in this class
     * reassigns it.
     */
    private var items: List<HomeCampaign> = data
    private val clickListener: ItemClickListener = onItemClickListener

    private fun handleCampaignClick(position: Int, view: View) {
        clickListener.onItemClick(view, position)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]

        holder.itemView.setOnClickListener { view: View? ->
            handleCampaignClick(position, view!!)
        }

        val binding = holder.binding as HomeCampaignItemBinding

        // Both branches set all three views because a recycled holder may still carry the other
        // layout. INVISIBLE, unlike GONE, keeps the image's space, so the see-more tile stays the
        // size of an image tile.
        if(item.campaignCode == null && item.imageUrl == null && item.targetUrl == null) {
            binding.campaignImage.visibility = View.INVISIBLE
            binding.seeMoreIcon.visibility = View.VISIBLE
            binding.seeMoreText.visibility = View.VISIBLE
        } else {
            binding.campaignImage.visibility = View.VISIBLE
            binding.campaignImage.loadImage(
                item.imageUrl,
                true,
                R.drawable.icon_no_image
            )
            binding.seeMoreIcon.visibility = View.GONE
            binding.seeMoreText.visibility = View.GONE
        }
    }

    override fun getItemCount() = items.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = BindingViewHolder.fromBinding(HomeCampaignItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

}
