/*
 * Lists payment methods as parent header rows and child entry rows, both drawn from one layout
 * whose two containers are shown or hidden by the item's view type. Header rows show either a name
 * or an amount and take no taps. Child rows show a service name and icon and report taps with
 * their bound position. Assigning items redraws the whole list.
 */
package statements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidcontext.loadImage
import app.databinding.MelreNiaMethodItemBinding
import app.statement.model.StatementPaymentServiceItem
import app.util.ItemClickListener
import ui.binding.BindingViewHolder

internal class PaymentMethodAdapter : RecyclerView.Adapter<BindingViewHolder>(){

    /**
     * Set through setOnItemClickListener before any child row is tapped, or the tap throws.
     */
    private lateinit var clickListener: ItemClickListener

    var items = mutableListOf<StatementPaymentServiceItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setOnItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MelreNiaMethodItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val data = items[position]
        val binding = holder.binding as MelreNiaMethodItemBinding
        if (data.viewType == StatementPaymentServiceItem.ViewType.PARENT_VIEW) {
            binding.childContainer.visibility = View.GONE
            binding.parentContainer.visibility = View.VISIBLE
            // Disabling the root stops a click listener left from an earlier child binding of this
            // recycled view from firing on a header.
            binding.itemRoot.isEnabled = false
            // The first row drops the top margin of its parent container
            if (position == 0) {
                val set = ConstraintSet()
                set.clone(binding.itemRoot)
                set.setMargin(binding.parentContainer.id, ConstraintSet.TOP, 0)
                set.applyTo(binding.itemRoot)
            }
            // A non-empty name takes precedence over the amount, and each branch clears the other
            // text so a recycled header never shows both.
            if (!data.name.isNullOrEmpty()) {
                binding.title.text = data.name
                binding.descriptionText.text = null
            } else {
                binding.title.text = null
                binding.descriptionText.text = data.amount
            }
        } else {
            binding.parentContainer.visibility = View.GONE
            binding.childContainer.visibility = View.VISIBLE
            binding.itemRoot.isEnabled = true
            // When paymentServiceDetail is null, the name and icon are cleared.
            if (data.paymentServiceDetail == null) {
                binding.serviceName.text = null
                binding.icon.setImageDrawable(null)
            }
            data.paymentServiceDetail?.let { detail ->
                binding.serviceName.text = detail.paymentMethod
                binding.icon.loadImage(detail.iconUrl, true)
            }
            // Only child rows get a listener, which passes the tapped root and the position
            // captured at bind time.
            binding.itemRoot.setOnClickListener { sender ->
                clickListener.onItemClick(sender, position)
            }
        }
    }
}
