/*
 * Binds MenuGroupCampaignData to image-only rows: each item sets just its imageUrl, with no text.
 * Taps go with the bound position to the ItemClickListener given through setOnItemClickListener.
 * That field is lateinit, so it must be set before a row can be tapped.
 */
package menu.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuGroupServiceCampaignItemBinding
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuGroupCampaignData
import ui.binding.BindingViewHolder
import ui.binding.loadImage

class MenuGroupCampaignAdapter(
    private val context: Context,
    private var contentList: List<MenuGroupCampaignData>
) : RecyclerView.Adapter<BindingViewHolder>() {

    private lateinit var clickListener: ItemClickListener

    fun setOnItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        // Every holder gets a MenuGroupServiceCampaignItemBinding, which the cast in bindItem
        // depends on.
        return BindingViewHolder.from(
            parent,
            MenuGroupServiceCampaignItemBinding::inflate
        )
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int
    ) {
        bindItem(holder, position)
    }

    fun bindItem(
        holder: BindingViewHolder,
        position: Int
    ) {
        val content = contentList[position]
        val itemBinding = holder.binding as MenuGroupServiceCampaignItemBinding
        content?.let {
            itemBinding.run {
                // The click passes the position captured at bind time, not one read when the tap
                // happens.
                root.setOnClickListener {
                    dispatchClick(position, it)
                }

                // Clipping to the outline and the memory-cached load with the medium no-image
                // drawable are the only per-item view work.
                image.clipToOutline = true

                image.loadImage(
                    it.imageUrl,
                    isMemoryCacheEnabled = true,
                    R.drawable.icon_no_image_medium
                )
            }
        }
    }

    private fun dispatchClick(
        position: Int,
        view: View
    ) {
        clickListener.onItemClick(
            view,
            position
        )
    }
}
