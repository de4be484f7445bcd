/*
 * Shows the campaign sort orders as a list, with a check mark on the entry whose name equals
 * selectedSort. updateSortList replaces both the list and the selection and redraws every row. A
 * tap moves the selection to that row, calls the registered ItemClickListener with the row
 * position, then redraws so the check mark follows. setItemClickListener has to be called before
 * the first tap.
 */
package campaign.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.campaign.CampaignSortOrder
import app.util.ItemClickListener
import app.databinding.CampaignSortListItemBinding
import ui.binding.BindingViewHolder

/**
 * This is an Adapter class for sort item list.
 */
class SortListAdapter : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Readable from outside, but only updateSortList replaces it.
     */
    var sortTypes: List<CampaignSortOrder> = mutableListOf()
        private set
    /**
     * Compared with CampaignSortOrder.name in onBindViewHolder; this default stays selected until
     * updateSortList or a tap changes it.
     */
    private var selectedSort: String = "DATE_NEW_ORDER"
    // Create click listener for item selection
    private lateinit var clickListener: ItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(CampaignSortListItemBinding.inflate(inflater, parent, false))
    }

    /**
     * Must run before any row is tapped: clickListener is lateinit, so a tap before this throws
     * UninitializedPropertyAccessException.
     */
    fun setItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    fun updateSortList(sortedType: String, list: List<CampaignSortOrder>) {
        this.selectedSort = sortedType
        this.sortTypes = list
        notifyDataSetChanged()
    }
    private fun onSortItemClick(adapter: SortListAdapter, sortType: CampaignSortOrder, position: Int, view: View) {
        // The selection is stored before the listener runs and the redraw comes after it, so if
        // the listener calls updateSortList, its selection is the one drawn.
        adapter.selectedSort = sortType.name
        adapter.clickListener.onItemClick(view, position)
        adapter.notifyDataSetChanged()
    }
    /**
     * Binds the data to the view.
     *
     * @param holder View-holder object [BindingViewHolder].
     * @param position Represents the position of item in the list.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as CampaignSortListItemBinding
        val sortType = sortTypes[position]
        with(holder.binding as CampaignSortListItemBinding) {
            sortName.setText(sortType.descriptionRes)
            // INVISIBLE rather than GONE keeps the check mark's space in unchecked rows.
            sortCheck.visibility = if (sortType.name == selectedSort)
                View.VISIBLE
            else
                View.INVISIBLE
            root.setOnClickListener {
                onSortItemClick(this@SortListAdapter, sortType, position, it)
            }
        }
    }


    override fun getItemCount(): Int {
        return sortTypes.size
    }


}
