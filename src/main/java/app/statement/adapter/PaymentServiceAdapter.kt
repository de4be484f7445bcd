/*
 * Binds payment-service entries into RecyclerView rows, each showing a payment method name and an
 * icon. Each row's background depends on its position, so several rows read as one rounded block,
 * while a single row gets its own standalone drawable. Taps on a row go to the supplied listener
 * along with the row view and its position.
 */
package app.statement.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.ItemClickListener
import androidcontext.loadImage
import jp.co.valvilio.kc.rakutencardapp.android.R
import app.databinding.StatementDetailMelreNiaItemBinding
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceDetailData
import ui.binding.BindingViewHolder

class PaymentServiceAdapter(
    private val paymentServiceList: List<StatementPaymentServiceDetailData>,
    private var clickListener: ItemClickListener) :
    RecyclerView.Adapter<BindingViewHolder>(){

    private fun onItemClicked(position: Int, itemView: View) {
        clickListener.onItemClick(itemView,position)
    }

    fun bind(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as StatementDetailMelreNiaItemBinding
        val melreNiaItem = paymentServiceList[position]
        binding.serviceName.text = melreNiaItem.getPaymentMethod()
        binding.icon.loadImage(melreNiaItem.getIconUrl(), true)
        // Only the last row hides its separator; with one item, position 0 is also the last.
        binding.separateLine.visibility = if (position == paymentServiceList.size - 1) View.GONE else View.VISIBLE
        //set background
        val background = if (paymentServiceList.size > 1) {
            // Position 0 is checked before lastIndex, so with two items index 0 gets the
            // top-rounded drawable and index 1 the bottom-rounded one; middle rows use a plain
            // pressed color.
            when (position) {
                0 -> R.drawable.common_list_first_item_top_radius_gray_button_pressed
                paymentServiceList.lastIndex -> R.drawable.common_list_last_item_bottom_radius_gray_button_pressed
                else -> R.color.common_statement_cell_list_pressed_background
            }
        } else {
            R.drawable.common_cell_alone_angle_circle_selector_stroke_none
        }
        binding.contentLayout.background = ContextCompat.getDrawable(binding.contentLayout.context, background)
        //set click event
        binding.contentLayout.setOnClickListener {
            // The position is captured at bind time, so the listener receives the index the row
            // had when it was last bound.
            onItemClicked(position, it)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent, StatementDetailMelreNiaItemBinding::inflate)
    }

    override fun getItemCount(): Int {
        return paymentServiceList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bind(holder, position)
    }
}
