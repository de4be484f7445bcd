package jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MessageBoxItemBinding
import app.util.TextFormatter
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HomeMessageBox
import ui.binding.BindingViewHolder

/**
 * Rows of the message box: title and start date, the title in bold while the message is new
 * and unread.
 */
class MessageBoxListAdapter(
    private val messages: List<HomeMessageBox>,
    private val readIds: List<*>,
    private val onClick: (HomeMessageBox) -> Unit
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder.from(parent, MessageBoxItemBinding::inflate)

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val message = messages[position]
        val binding = holder.binding as MessageBoxItemBinding
        binding.title.text = message.title
        binding.startDate.text = TextFormatter.formatCompactDate(message.startDate)
        val unread = message.newerFlag == "1" && !readIds.contains(message.messageBoxId)
        binding.title.setTypeface(null, if (unread) Typeface.BOLD else Typeface.NORMAL)
        binding.root.setOnClickListener { onClick(message) }
    }
}
