package menu.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuFaqListCellBinding
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuFaqData
import ui.binding.BindingViewHolder
import ui.binding.loadImage

/**
 * Image tiles of the FAQ links.
 */
class FaqAdapter(
    private val context: Context,
    private var contentList: List<MenuFaqData>
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * setOnItemClickListener must run before the first click, or reading this lateinit throws.
     */
    private lateinit var clickListener: ItemClickListener

    fun setOnItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent, MenuFaqListCellBinding::inflate)
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val content = contentList[position]
        val itemBinding = holder.binding as MenuFaqListCellBinding
        itemBinding.root.setOnClickListener { clickListener.onItemClick(it, position) }

        itemBinding.image.loadImage(content.imageUrl, isMemoryCacheEnabled = true, R.drawable.icon_no_image_medium)
    }
}
