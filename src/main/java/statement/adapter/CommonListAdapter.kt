/*
 * Binds a fixed list of JalroToCommonInfo to one row layout and shapes each row by the item's
 * viewType. NORMAL and SUMMARY rows show a text value and take no clicks. SERVICE rows show an
 * arrow and an optional icon, and report clicks through itemClickListener with the row position.
 * After that branch, every row gets a background chosen by its place in the list, a bold or normal
 * title and value, and a separator line unless it is last.
 */
package statement.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidcontext.loadImage
import app.databinding.JalroToListItemBinding as JalroToCommonListItemBinding
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.R
import jalroto.JalroToCommonInfo
import ui.binding.BindingViewHolder

class CommonListAdapter(
    private val infoList: List<JalroToCommonInfo>,
    private val itemClickListener: ItemClickListener,
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * SUMMARY binds like NORMAL except that its title and value are bold.
     */
    enum class ItemType {
        NORMAL,
        SUMMARY,
        SERVICE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent, JalroToCommonListItemBinding::inflate)
    }

    override fun getItemCount() = infoList.size

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
    ) {
        bindItem(holder, position)
    }

    private fun bindItem(
        holder: BindingViewHolder,
        position: Int,
    ) {
        val item = infoList[position]
        val b = holder.binding as JalroToCommonListItemBinding
        // Every branch sets icon, arrow and value visibility and isEnabled, because a recycled
        // holder keeps the previous item's state.
        when (item.viewType) {
            ItemType.NORMAL -> {
                b.icon.visibility = View.GONE
                b.arrow.visibility = View.GONE
                b.value.visibility = View.VISIBLE
                b.value.text = item.value
                // A disabled root does not deliver clicks.
                b.itemRoot.isEnabled = false
            }

            ItemType.SUMMARY -> {
                b.icon.visibility = View.GONE
                b.arrow.visibility = View.GONE
                b.value.visibility = View.VISIBLE
                b.value.text = item.value
                b.itemRoot.isEnabled = false
            }

            ItemType.SERVICE -> {
                b.arrow.visibility = View.VISIBLE
                b.value.visibility = View.GONE
                // A null iconUrl hides the icon; any non-null value, even an empty one, is passed
                // to loadImage.
                item.iconUrl?.let {
                    b.icon.visibility = View.VISIBLE
                    b.icon.loadImage(it, true)
                } ?: run {
                    b.icon.visibility = View.GONE
                }
                b.itemRoot.isEnabled = true
                b.itemRoot.setOnClickListener {
                    // The position captured at bind time is the index handed to the listener.
                    itemClickListener.onItemClick(it, position)
                }
            }
        }

        // Example with three items: index 0 gets the top-rounded drawable, index 2 the
        // bottom-rounded one, and index 1 the plain pressed color. With two items, 0 is first and
        // 1 is last, so the middle color is never used. A single item gets the all-round selector.
        val drawable = if (infoList.size > 1) {
            when (position) {
                0 -> R.drawable.common_list_first_item_top_radius_gray_button_pressed
                infoList.lastIndex -> R.drawable.common_list_last_item_bottom_radius_gray_button_pressed
                else -> R.color.common_statement_cell_list_pressed_background
            }
        } else {
            R.drawable.common_cell_alone_angle_circle_selector_stroke_none
        }
        b.itemRoot.background =
            ContextCompat.getDrawable(
                b.itemRoot.context,
                drawable
            )

        b.title.text = item.title
        val styleType = if (item.viewType == ItemType.SUMMARY) Typeface.BOLD else Typeface.NORMAL
        // Both the title and value typefaces are derived from the title's current typeface, so the
        // value takes the title's family with the chosen weight.
        b.title.setTypeface(Typeface.create(b.title.typeface, styleType), styleType)
        b.value.setTypeface(Typeface.create(b.title.typeface, styleType), styleType)

        // Hidden only on the last index, the same row that gets the bottom-rounded background.
        b.separateLine.visibility = if (position != infoList.size - 1) View.VISIBLE else View.GONE
    }
}
