package menu.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuUsefulServiceListCellBinding
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuItemModelData
import ui.binding.BindingViewHolder
import ui.binding.loadImage

/**
 * Rows of the useful services: name, optional description and image.
 */
class UsefulServicesAdapter(
    private val context: Context,
    private var contentList: List<MenuItemModelData>
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * setOnItemClickListener must run before the first click, or reading this lateinit throws.
     */
    private lateinit var clickListener: ItemClickListener

    fun setOnItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent, MenuUsefulServiceListCellBinding::inflate)
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val content = contentList[position]
        val itemBinding = holder.binding as MenuUsefulServiceListCellBinding
        itemBinding.root.setOnClickListener { clickListener.onItemClick(it, position) }
        itemBinding.text.text = content.name
        if (content.serviceDescription != null) {
            itemBinding.descriptionText.text = content.serviceDescription
            itemBinding.descriptionText.visibility = View.VISIBLE
        } else {
            itemBinding.descriptionText.visibility = View.GONE
        }
        itemBinding.image.loadImage(content.imageUrl, isMemoryCacheEnabled = true, R.drawable.icon_no_image_small)
    }
}
