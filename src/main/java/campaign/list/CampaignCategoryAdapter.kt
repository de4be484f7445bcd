/*
 * Drives a horizontal strip of category chips. Each bind fills one cell from a CategoryModel: its
 * name, an optional icon, outer spacing, and a red or white style chosen by isCategorySelected. A
 * click writes a scroll target into the tapped model and then passes the position to the supplied
 * ItemClickListener, so the model list is both read and changed here. The adapter never changes
 * selection itself; a caller must set isCategorySelected and notify the adapter before the colours
 * change.
 */
package campaign.list

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidcontext.loadImage
import app.databinding.CampaignCategoryItemCellBinding
import app.util.ItemClickListener
import campaign.CategoryModel
import jp.co.valvilio.kc.rakutencardapp.android.R
import ui.binding.BindingViewHolder

class CampaignCategoryAdapter(
    private var data: List<CategoryModel>,
    private val onItemCategoryClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent) { inflater, parent, attachToParent ->
            CampaignCategoryItemCellBinding.inflate(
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
        bindCategory(holder as BindingViewHolder, position)
    }

    fun bindCategory(holder: BindingViewHolder, position: Int) {
        val category = data[position]
        // position is fixed when the cell is bound. holder.adapterPosition is read only when the
        // tap happens, so it gives the holder's place at that moment. Example: tapping position 2
        // stores 0, while tapping position 6 stores the holder's current position, normally 6.
        holder.itemView.setOnClickListener {
            // The first few categories keep the list scrolled to the start
            category.scrollPosition =
                when (position <= 3) {
                    true -> 0
                    false -> holder.adapterPosition
                }
            // This call runs after scrollPosition is written, so the listener can read the new
            // value from the model.
            onItemCategoryClickListener.onItemClick(it, position)
        }
        val binding = holder.binding as CampaignCategoryItemCellBinding

        // Spacing follows category.index, not position. Only the model with index 0 gets the
        // leading space, and only the one whose index equals data.size - 1 gets the trailing
        // space, so indexes are expected to match list order. Both branches set visibility because
        // a recycled cell keeps the previous row's state.
        when (category.index == 0) {
            true -> binding.campaignCategoryItemCellStartSpaceLayout.visibility = View.VISIBLE
            false -> binding.campaignCategoryItemCellStartSpaceLayout.visibility = View.GONE
        }
        when (category.index == data.size - 1) {
            true -> binding.campaignCategoryItemCellEndSpaceLayout.visibility = View.VISIBLE
            false -> binding.campaignCategoryItemCellEndSpaceLayout.visibility = View.GONE
        }
        // A null name is cleared to an empty string so that a recycled cell does not keep its old
        // text.
        if (category.name != null) {
            binding.categoryName.text = category.name
        } else {
            binding.categoryName.text = ""
        }
        val categoryImage = binding.categoryImage
        when (category.iconUrl == "") {
            true -> categoryImage.visibility = View.GONE
            false -> {
                categoryImage.visibility = View.VISIBLE
                categoryImage.loadImage(url = category.iconUrl, true, null)
            }
        }
        // Selected cells get the red background with a white icon tint and white text. Unselected
        // cells get the white background with a gray tint and gray text. setColorFilter tints
        // whatever image loadImage placed in the icon.
        when (category.isCategorySelected) {
            true -> {
                binding.campaignCategoryItemCellConstraintLayout.background =
                    ContextCompat.getDrawable(
                        binding.campaignCategoryItemCellConstraintLayout.context,
                        R.drawable.campaign_category_rounded_corners_red
                    )
                categoryImage.setColorFilter(
                    ContextCompat.getColor(
                        binding.campaignCategoryItemCellConstraintLayout.context,
                        R.color.RcWhite
                    )
                )
                binding.categoryName.setTextColor(
                    ContextCompat.getColor(
                        binding.campaignCategoryItemCellConstraintLayout.context,
                        R.color.RcWhite
                    )
                )
            }
            false -> {
                binding.campaignCategoryItemCellConstraintLayout.background =
                    ContextCompat.getDrawable(
                        binding.campaignCategoryItemCellConstraintLayout.context,
                        R.drawable.campaign_category_rounded_corners_white
                    )
                categoryImage.setColorFilter(
                    ContextCompat.getColor(
                        binding.campaignCategoryItemCellConstraintLayout.context,
                        R.color.RcObjectGray1
                    )
                )
                binding.categoryName.setTextColor(
                    ContextCompat.getColor(
                        binding.campaignCategoryItemCellConstraintLayout.context,
                        R.color.RcObjectGray1
                    )
                )
            }
        }
    }

    companion object
}
