/*
 * Lists payment services, each row showing a service name and an image loaded from its URL, and
 * reports a tap on a row to the shared click listener with that row's bound position. Assigning
 * items replaces the list and redraws every row.
 */
package statements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidcontext.loadImage
import app.databinding.MelreNiaServiceItemBinding
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceData
import ui.binding.BindingViewHolder

internal class PaymentServiceAdapter : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Must be set through setOnItemClickListener before any row is tapped, since the tap reads it.
     */
    private lateinit var clickListener: ItemClickListener

    var items: List<StatementPaymentServiceData> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setOnItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MelreNiaServiceItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val data = items[position]
        val binding = holder.binding as MelreNiaServiceItemBinding
        binding.serviceName.text = data.serviceName
        binding.serviceImage.loadImage(data.imageUrl, true)
        // The position is captured at bind time, so it matches the list only until rows change
        // without being bound again.
        binding.root.setOnClickListener { sender ->
            clickListener.onItemClick(sender, position)
        }
    }
}
