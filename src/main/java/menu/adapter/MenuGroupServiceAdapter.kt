/*
 * Binds MenuItemModelData to small rows with an image and a name, using the small no-image
 * drawable. Each tap is sent with the row's bound position to the ItemClickListener set via
 * setOnItemClickListener. Because that field is lateinit, it must be assigned before the first
 * tap.
 */
package menu.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuGroupServiceItemBinding
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuItemModelData
import ui.binding.BindingViewHolder
import ui.binding.loadImage

class MenuGroupServiceAdapter(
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
            MenuGroupServiceItemBinding::inflate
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
        // The cast assumes the holder was made by onCreateViewHolder here, which inflates
        // MenuGroupServiceItemBinding.
        val itemBinding = holder.binding as MenuGroupServiceItemBinding
        content?.let {
            itemBinding.run {
                // The listener receives the position bound here, which is this item's index in
                // contentList.
                root.setOnClickListener {
                    dispatchClick(position, it)
                }

                // The image is clipped to the view's outline before loadImage draws into it.
                imageView.clipToOutline = true

                imageView.loadImage(
                    it.imageUrl,
                    isMemoryCacheEnabled = true,
                    R.drawable.icon_no_image_small
                )

                nameText.text = it.name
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
