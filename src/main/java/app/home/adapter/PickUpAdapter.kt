/*
 * Renders pick-up rows whose two background halves are tinted with the item's bannerColorCode.
 * Each row also shows an icon with a small no-image resource passed alongside it, and the
 * contentDetail text. Taps report the bind-time position to the given listener. The context passed
 * in supplies the stroke width from resources.
 */
package app.home.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ItemClickListener
import app.databinding.HomePickupItemBinding
import ui.binding.BindingViewHolder
import ui.binding.loadImage
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomePickUp

class PickUpAdapter(
    private var data: List<HomePickUp>,
    private val onItemClickListener: ItemClickListener,
    private val context: Context
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(HomePickupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.setOnClickListener { onItemClickListener.onItemClick(it, position) }
        with(holder.binding as HomePickupItemBinding) {
            // Fill and outline the item with the banner color
            val drawable = bgTop.background.mutate() as GradientDrawable
            // The same pixel width is used for the stroke on both halves.
            val dimenDp = context.resources.getDimensionPixelSize(R.dimen.homePickUpItemStroke)
            // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else, such as an empty string.
            drawable.setColor(Color.parseColor(item.bannerColorCode))
            drawable.setStroke(dimenDp, Color.parseColor(item.bannerColorCode))
            val layerDrawableInitial = bgBottom.background.mutate() as LayerDrawable
            // The bottom background must be a layer list with a layer whose id is bottom_half,
            // else the cast fails. Only its stroke is recolored, not its fill.
            val bottomDrawable = layerDrawableInitial.findDrawableByLayerId(R.id.bottom_half) as GradientDrawable
            bottomDrawable.setStroke(dimenDp, Color.parseColor(item.bannerColorCode))
            itemIcon.loadImage(item.iconUrl, true, R.drawable.icon_no_image_small)
            itemText.text = item.contentDetail
        }
    }

}
