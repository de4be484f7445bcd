/*
 * Shows a flat list of AuxiliaryItem rows in a RecyclerView, where section rows show a title and
 * link rows show a clickable entry. Every row inflates the same binding layout, and bindItem
 * switches which container is visible for the row type. A link row's background and separator
 * depend on its index within its section's group. That group size is found by scanning back to the
 * nearest preceding section, so it does not depend on bind order. Clicks go to the listener with
 * the adapter position.
 */
package belnonor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.util.ItemClickListener
import auxiliary.AuxiliaryItem
import ui.binding.BindingViewHolder
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.databinding.RecycleViewBelnoNorAuxiliaryViewBinding

class InfoListAdapter(
    private val infoList: List<AuxiliaryItem>,
    private val clickListener: ItemClickListener
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * This holds the groupSize of the section bound most recently. Link rows look up the
     * groupSize of their own section instead.
     */
    private var groupSize: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RecycleViewBelnoNorAuxiliaryViewBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return infoList.size
    }

    /**
     * Walks backward from position, including it, to the nearest section and returns that
     * section's groupSize. It returns 0 when no section comes before the position, which gives the
     * link the standalone background.
     */
    private fun sectionGroupSizeFor(position: Int): Int {
        for (i in position downTo 0) {
            val candidate = infoList[i]
            if (candidate is AuxiliaryItem.AuxiliarySection) return candidate.groupSize
        }
        return 0
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(
        viewHolder: BindingViewHolder,
        position: Int
    ) {
        val item = infoList[position]

        (viewHolder.binding as RecycleViewBelnoNorAuxiliaryViewBinding).apply {
            val binding = this

            if (item is AuxiliaryItem.AuxiliarySection) {
                // Holders are recycled between row types, so each branch sets both containers'
                // visibility and the enabled state again.
                childContainer.visibility = View.GONE
                if (item.title.isNullOrEmpty()) {
                    sectionContainer.visibility = View.GONE
                } else {
                    sectionContainer.visibility = View.VISIBLE
                    contentContainer.isEnabled = false
                    sectionTitle.text = item.title
                }
                // Link rows do not read this field, since the row bound last may belong to another
                // section.
                groupSize = item.groupSize
            } else if (item is AuxiliaryItem.AuxiliaryLink) {
                // This local shadows the field, so the size always comes from this row's own
                // section.
                val groupSize = sectionGroupSizeFor(position)
                sectionContainer.visibility = View.GONE
                childContainer.visibility = View.VISIBLE
                contentContainer.isEnabled = true
                childName.text = item.info.linkTitle
                contentContainer.setOnClickListener {
                    // The position is captured at bind time and reported to the listener on click.
                    clickListener.onItemClick(it, position)
                }

                // With groupSize 3, index 0 gets the top-rounded shape, index 2 the bottom-rounded
                // one and index 1 the plain pressed colour. A groupSize of 1 or 0 gets the
                // standalone shape.
                val resourceDrawableId: Int = if (groupSize > 1) {
                    if (item.indexInGroup == 0) {
                        R.drawable.common_list_first_item_top_radius_gray_button_pressed
                    } else if (item.indexInGroup == groupSize - 1) {
                        R.drawable.common_list_last_item_bottom_radius_gray_button_pressed
                    } else {
                        R.color.common_statement_cell_list_pressed_background
                    }
                } else {
                    R.drawable.common_cell_alone_angle_circle_selector_stroke_none
                }

                contentContainer.background = ContextCompat.getDrawable(
                    binding.contentContainer.context,
                    resourceDrawableId
                )

                // The separator shows under every row except the last of its group, so with
                // groupSize 3 only index 2 hides it.
                separatorLine.visibility = if (item.indexInGroup != groupSize - 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
