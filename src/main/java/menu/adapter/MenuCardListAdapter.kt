/*
 * Binds a list of MenuItemModelData to rows showing a name, a description and an icon, with a
 * divider under every row but the last. Each row's tap is forwarded with its adapter position to
 * the ItemClickListener set through setOnItemClickListener. That listener must be set before any
 * row is tapped, because the field is lateinit.
 */
package menu.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuCardListItemBinding
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuItemModelData
import ui.binding.BindingViewHolder
import ui.binding.loadImage

class MenuCardListAdapter(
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
            MenuCardListItemBinding::inflate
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
        holder: BindingViewHolder,
        position: Int
    ) {
        val content = contentList[position]
        // The cast holds because every holder comes from onCreateViewHolder, which inflates
        // MenuCardListItemBinding.
        val itemBinding = holder.binding as MenuCardListItemBinding
        content?.let {
            itemBinding.run {
                // The position is captured at bind time and is what the listener receives.
                root.setOnClickListener {
                    dispatchClick(position, it)
                }

                name.text = it.name
                description.text = it.serviceDescription
                icon.clipToOutline = true

                icon.loadImage(
                    it.imageUrl,
                    isMemoryCacheEnabled = true,
                    R.drawable.icon_no_image_small
                )

                // Both branches are needed because recycled rows keep their old visibility; with 3
                // items, positions 0 and 1 show the line and position 2 hides it.
                if (position == contentList.size - 1) {
                    separateLine.visibility = View.GONE
                } else {
                    separateLine.visibility = View.VISIBLE
                }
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
