/*
 * Shows year-month entries, each as a focused text, an unfocused text and a focus bar, with the
 * last entry wrapped in the statementLastYearMonthText format. Binding always draws a row
 * unselected. The caller moves the highlight by passing the old and new view holders to
 * updateSelection, so a rebound row loses its highlight until updateSelection runs again.
 */
package statements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StatementYearMonthItemBinding
import app.datetime.DateTime
import app.util.ItemClickListener
import app.util.ResourceHelper
import jp.co.valvilio.kc.rakutencardapp.android.R
import ui.binding.BindingViewHolder

class StatementYearMonthAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<DateTime> = ArrayList()
    /**
     * Needs setListener before any tap; if it is unset, the tap throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(StatementYearMonthItemBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        bindItem(holder as BindingViewHolder, position)

    }

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    fun setItems(items: List<DateTime>) {
        // Lists compare by contents, so passing an equal list leaves the adapter untouched and
        // skips the full redraw.
        if (this.items != items) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    /**
     * Selected shows the focused text and bar and hides the unfocused text; unselected is the
     * reverse. INVISIBLE keeps the space of all three views.
     */
    private fun setItemSelected(holder: BindingViewHolder, isSelected: Boolean) {
        val binding = holder.binding as StatementYearMonthItemBinding
        if (isSelected) {
            binding.unfocusYearMonthText.visibility = View.INVISIBLE
            binding.focusYearMonthText.visibility = View.VISIBLE
            binding.focusBar.visibility = View.VISIBLE
        } else {
            binding.unfocusYearMonthText.visibility = View.VISIBLE
            binding.focusYearMonthText.visibility = View.INVISIBLE
            binding.focusBar.visibility = View.INVISIBLE
        }
    }

    fun updateSelection(
        previousViewHolder: RecyclerView.ViewHolder?,
        currentViewHolder: RecyclerView.ViewHolder
    ) {
        // A null previous holder is skipped, and only the current one is highlighted.
        if (previousViewHolder != null) {
            setItemSelected(previousViewHolder as BindingViewHolder, false)
        }
        setItemSelected(currentViewHolder as BindingViewHolder, true)
    }

    fun bindItem(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as StatementYearMonthItemBinding

        // Only the final position gets the formatted text: with three items, index 2 uses
        // statementLastYearMonthText, while indices 0 and 1 show displayText as is.
        val yearMonthText = if (position == items.size - 1)
            ResourceHelper.formatString(context, R.string.statementLastYearMonthText, items[position].displayText)
        else
            items[position].displayText
        binding.focusYearMonthText.text = yearMonthText
        binding.unfocusYearMonthText.text = yearMonthText
        setItemSelected(holder, false)

        binding.root.setOnClickListener { listener.onItemClick(it, position) }

    }
}
