/*
 * Fills each monthly statement row from a StatementMonthlyState, hiding the note block and the
 * two-part amount block when their text is null or empty. A tap passes the row's view and position
 * to the click listener, then rebinds only that row, so it shows whatever the item holds after the
 * callback.
 */
package statements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StatementDetailItemBinding
import app.statement.model.StatementMonthlyState
import app.util.ItemClickListener
import ui.binding.BindingViewHolder

class StatementDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<StatementMonthlyState> = ArrayList()
    /**
     * Has to be set before a row is tapped; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: ItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(StatementDetailItemBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BindingViewHolder, position)
    }

    fun setItems(items: List<StatementMonthlyState>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: ItemClickListener) {
        this.clickListener = clickListener
    }

    fun bindItem(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as StatementDetailItemBinding
        val item = items[position]

        binding.usageName.text = item.dueDateText
        binding.usageDate.text = item.dueDateLabel
        // GONE takes the note block out of the layout, so the row closes up when there is no text.
        if (item.dueAmountText.isNullOrEmpty()) {
            binding.statementNoteLayout.visibility = View.GONE
        } else {
            binding.statementNoteContent.text = item.dueAmountText
            binding.statementNoteLayout.visibility = View.VISIBLE
        }
        // INVISIBLE keeps the mark's space whether or not isDetailsExpanded is set.
        val statementNewMarkState =
            if (item.isDetailsExpanded) View.VISIBLE else View.INVISIBLE
        binding.statementNewMark.visibility = statementNewMarkState
        binding.payMethod.text = item.cardLimitText
        if (item.previousBalanceText.isNullOrEmpty()) {
            binding.revoInstallmentUsageAmountTitle.visibility = View.GONE
            binding.revoInstallementUsageAmount.visibility = View.GONE
        } else {
            binding.revoInstallmentUsageAmountTitle.visibility = View.VISIBLE
            // pointsValue is used as a string resource id and must be non-null whenever
            // previousBalanceText has text, or !! throws NullPointerException.
            binding.revoInstallmentUsageAmountTitle.setText(item.pointsValue!!)
            binding.revoInstallementUsageAmount.visibility = View.VISIBLE
            binding.revoInstallementUsageAmount.text = item.previousBalanceText
        }
        binding.usageAmount.text = item.minimumDueText

        binding.root.setOnClickListener {
            clickListener.onItemClick(it, position)
            // Only this position is rebound; other rows stay as they are.
            notifyItemChanged(position)
        }
    }
}
