/*
 * Binds MenuItemModelData to rows with a name, an optional description and an image. Taps are
 * forwarded with the bound position to the ItemClickListener from setOnItemClickListener. That
 * field is lateinit and must be set before the first tap.
 */
package menu.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuGroupServiceOtherOptionItemBinding
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuItemModelData
import ui.binding.BindingViewHolder
import ui.binding.loadImage

class MenuGroupServiceOtherOptionAdapter(
    private val context: Context,
    private var contentList: List<MenuItemModelData>
) : RecyclerView.Adapter<BindingViewHolder>() {

    private lateinit var clickListener: ItemClickListener

    fun setOnItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        return BindingViewHolder.from(
            parent,
            MenuGroupServiceOtherOptionItemBinding::inflate
        )
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder, position: Int
    ) {
        bindItem(holder, position)
    }

    fun bindItem(
        holder: BindingViewHolder, position: Int
    ) {
        val content = contentList[position]
        // The cast depends on onCreateViewHolder inflating MenuGroupServiceOtherOptionItemBinding
        // for every holder.
        val itemBinding = holder.binding as MenuGroupServiceOtherOptionItemBinding
        content?.let {
            itemBinding.run {
                // The listener gets the position captured at bind time.
                root.setOnClickListener {
                    dispatchClick(position, it)
                }
                text.text = it.name
                // Only null hides the description; an empty string still leaves the view visible
                // with no text. Both branches set visibility because a recycled row may carry the
                // other state.
                if (it.serviceDescription != null) {
                    descriptionText.text = it.serviceDescription
                    descriptionText.visibility = View.VISIBLE
                } else {
                    descriptionText.visibility = View.GONE
                }
                image.clipToOutline = true

                // Uses the memory cache and the small no-image drawable, like the other small-icon
                // adapters.
                image.loadImage(
                    it.imageUrl,
                    isMemoryCacheEnabled = true,
                    R.drawable.icon_no_image_small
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
