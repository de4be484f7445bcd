/*
 * Lists sort options and shows a check mark on the row whose name equals sortedType. Tapping a row
 * makes it current, calls the click listener and redraws every row so the mark moves.
 */
package statements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StatementDetailSortListViewItemBinding
import app.util.ItemClickListener
import statement2.StatementSortType
import ui.binding.BindingViewHolder

class SortListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<StatementSortType> = ArrayList()
    private var sortedType: String = "DATE_DESCEND"
    /**
     * Must be set through setClickListener before any row is tapped, or the tap throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: ItemClickListener

    val itemsList
        get() = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(StatementDetailSortListViewItemBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BindingViewHolder, position)
    }

    fun setClickListener(clickListener: ItemClickListener) {
        this.clickListener = clickListener
    }

    fun update(sortedType: String, items: List<StatementSortType>) {
        this.sortedType = sortedType
        this.items = items
        notifyDataSetChanged()
    }

    fun bindItem(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as StatementDetailSortListViewItemBinding
        val item = items[position]
        binding.sortName.setText(item.descriptionResId)
        // INVISIBLE, not GONE, so unchecked rows keep the mark's space.
        val sortCheckState = if (item.name == sortedType) View.VISIBLE else View.INVISIBLE
        binding.sortCheck.visibility = sortCheckState

        binding.root.setOnClickListener {
            // The position was captured at bind time; the full redraw after the callback rebinds
            // each row against the new sortedType.
            sortedType = item.name
            clickListener.onItemClick(it, position)
            notifyDataSetChanged()
        }
    }
}
