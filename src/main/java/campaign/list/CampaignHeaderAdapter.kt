/*
 * Builds the single header row above the campaign list: a grid/list switch, an optional sort
 * button, a tappable title and a horizontal category strip. Each bind creates a fresh
 * CampaignCategoryAdapter over the same categoryList and scrolls the strip to the scrollPosition
 * given at construction. Category taps go through CategorySelectListener, which rewrites every
 * model's selection flag, tells the outer listener, and then redraws the strip.
 */
package campaign.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.campaign.CampaignSortOrder
import app.databinding.FragmentCampaignHeaderCellBinding
import app.util.ItemClickListener
import campaign.CategoryModel
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel
import ui.binding.BindingViewHolder

class CampaignHeaderAdapter(
    private val context: Context,
    private val showSortOptions: Boolean,
    private val categoryList: List<CategoryModel>,
    private var gridMode: Boolean,
    private val onItemClickCampaignExplanationInfoListener: ItemClickListener,
    private val onCampaignSwitchListener: ItemClickListener,
    private val onCampaignSortListener: ItemClickListener,
    private val onCategoryListener: ItemClickListener,
    private val scrollPosition: Int,
    private val campaignViewModel: CampaignViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is assigned on every bindHeader; reading it earlier throws
     * UninitializedPropertyAccessException. CategorySelectListener reads it at tap time, so it
     * refers to the adapter from the latest bind.
     */
    lateinit var categoryAdapter: CampaignCategoryAdapter
    private lateinit var binding: FragmentCampaignHeaderCellBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent) { inflater, parent, attachToParent ->
            FragmentCampaignHeaderCellBinding.inflate(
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
        bindHeader(holder as BindingViewHolder, position)
    }

    fun bindHeader(holder: BindingViewHolder, position: Int) {

        binding = holder.binding as FragmentCampaignHeaderCellBinding

        // The icon shows the mode a tap switches to: in grid mode it shows the list icon.
        when (gridMode) {
            true -> binding.rightArrowIcon.setImageResource(R.drawable.icon_switch_to_list)
            false -> binding.rightArrowIcon.setImageResource(R.drawable.icon_switch_to_grid)
        }
        binding.rightArrowLayer.setOnClickListener {
            when (gridMode) {
                true -> binding.rightArrowIcon.setImageResource(R.drawable.icon_switch_to_grid)
                false -> binding.rightArrowIcon.setImageResource(R.drawable.icon_switch_to_list)
            }
            onCampaignSwitchListener.onItemClick(it, position)
        }
        when (showSortOptions) {
            true -> {
                binding.leftArrowLayer.isVisible = true
                binding.leftArrowIcon.isVisible = true
                // The new-order icon appears only when sortOrder is DATE_NEW_ORDER. Any other
                // value, including null, shows the old-order icon.
                when (campaignViewModel.sortOrder.value == CampaignSortOrder.DATE_NEW_ORDER) {
                    true -> binding.leftArrowIcon.setImageResource(R.drawable.icon_sort_new_order)
                    false -> binding.leftArrowIcon.setImageResource(R.drawable.icon_sort_old_order)
                }
                binding.leftArrowLayer.setOnClickListener {
                    onCampaignSortListener.onItemClick(it, position)
                }
            }
            false -> {
                binding.leftArrowLayer.isVisible = false
                binding.leftArrowIcon.isVisible = false
            }
        }
        categoryAdapter =
            CampaignCategoryAdapter(categoryList, createCategoryListener(categoryList))
        binding.categoryList.adapter = categoryAdapter
        binding.categoryList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // This runs after the adapter and layout manager are set, so the strip opens at the given
        // position.
        binding.categoryList.scrollToPosition(scrollPosition)

        binding.titleText.setOnClickListener {
            onItemClickCampaignExplanationInfoListener.onItemClick(it, position)
        }
        // A tap on the icon itself is reported with leftArrowLayer as the view. The sort listener
        // therefore receives the same view whichever part was tapped.
        binding.leftArrowIcon.setOnClickListener {
            onCampaignSortListener.onItemClick(binding.leftArrowLayer, position)
        }
    }

    private fun createCategoryListener(list: List<CategoryModel>) =
        CategorySelectListener(list)

    inner class CategorySelectListener(private val categories: List<CategoryModel>) :
        ItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            // Only categories whose index equals the tapped position become selected. With unique
            // indexes that is exactly one, and with no match it is none.
            for (category in categories) {
                category.isCategorySelected = category.index == position
            }
            // The outer listener runs after the flags are updated. notifyDataSetChanged then
            // rebinds every cell so the red and white styles follow the new flags.
            onCategoryListener.onItemClick(view, position)
            categoryAdapter.notifyDataSetChanged()
        }
    }
}
