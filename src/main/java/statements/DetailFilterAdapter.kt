/*
 * Lists statement filter rows, each showing a card name, a yen amount, an optional user name and a
 * check icon for its selection state. Taps report the row position to the listener, which must
 * change the items and rebind them; the adapter itself never changes a selection. Binding the last
 * row also tells the listener whether any row is selected.
 */
package statements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StatementDetailFilterItemBinding
import app.statement.model.StatementLabelItem
import app.util.TextFormatter
import jp.co.valvilio.kc.rakutencardapp.android.R
import ui.binding.BindingViewHolder

class DetailFilterAdapter(private val context: Context)
    : RecyclerView.Adapter<BindingViewHolder>() {

    interface FilterListener {
        fun onItemClicked(position: Int)
        fun onSelectionChanged(canProceed: Boolean)
    }

    /**
     * Must be set before the last row is bound, not only before a tap, because binding that row
     * calls it.
     */
    private lateinit var clickListener: FilterListener
    private var items: List<StatementLabelItem> = ArrayList()

    fun setItems(newItems: List<StatementLabelItem>) {
        this.items = newItems
        notifyDataSetChanged()
    }

    fun setFilterListener(listener: FilterListener) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StatementDetailFilterItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as StatementDetailFilterItemBinding
        val item = items[position]
        binding.cardNameText.text = item.primaryLabel
        binding.paymentAmountText.text = TextFormatter.formatYen(item.thirdLabel)
        // Both branches set the visibility, so a recycled row that hid the name shows it again.
        if (item.secondaryLabel.isNullOrEmpty()) {
            binding.userNameText.visibility = View.GONE
        } else {
            binding.userNameText.visibility = View.VISIBLE
            binding.userNameText.text = item.secondaryLabel
        }
        updateCheckIcon(binding, item.isSelected)
        // Whether any item in the list is selected is reported when the last row is bound.
        // An empty list binds no rows and reports nothing.
        if (position == items.size - 1) {
            // any scans the whole list, and this report is sent on every bind of the last row,
            // including rebinds caused by scrolling.
            clickListener.onSelectionChanged(items.any { it.isSelected })
        }
        binding.mainLayout.setOnClickListener {
            clickListener.onItemClicked(position)
        }
    }

    private fun updateCheckIcon(
        binding: StatementDetailFilterItemBinding,
        selected: Boolean
    ) {
        // Picks the checked or unchecked drawable, so the icon reflects isSelected only as it was
        // at the last bind.
        val drawableId = if (selected) {
            R.drawable.state_detail_filter_item_selected
        } else {
            R.drawable.state_detail_filter_item_unselected
        }
        val drawable = AppCompatResources.getDrawable(context, drawableId)
        binding.filterCheck.setImageDrawable(drawable)
    }
}
