/*
 * Shows a list of statement summary panels, each drawn by one of three layouts chosen from the row
 * item's view type. Callers assign items, which redraws the whole list, and set the click listener
 * and the graph flag before rows are bound. The view type picks the layout in onCreateViewHolder,
 * and onBindViewHolder then picks the model class from that layout, so each item's class must
 * match the type it reports. Taps pass the tapped view, tagged with the panel's view type, and the
 * bound position to the shared listener.
 */
package statements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.animation.AnimationHelper as ProgressBarHelper
import app.databinding.StatementAdditionalAvailableAmountPanelBinding
import app.databinding.StatementAdditionalPointPanelBinding
import app.databinding.StatementBankPanelBinding
import app.statement.model.AdditionalAvailableAmountModel
import app.statement.model.AdditionalBankInfoModel
import app.statement.model.AdditionalPointInfoModel
import app.util.ItemClickListener
import app.util.TextFormatter
import ui.binding.BindingViewHolder

class AdditionalInfoAdapter(private val context: Context) : RecyclerView.Adapter<BindingViewHolder>() {

    interface PanelItem {
        fun getViewType(): Int
    }

    enum class PanelType {
        AVAILABLE_AMOUNT_INFO_PANEL,
        BANK_INFO_PANEL,
        POINT_INFO_PANEL
    }

    /**
     * Set through setOnItemClickListener; a tap on any panel before that throws, because the
     * property is still uninitialized.
     */
    private lateinit var clickListener: ItemClickListener
    /**
     * Read only while binding, so changing it through setGraphEnabled affects rows only when they
     * are bound again.
     */
    private var graphEnabled: Boolean = false

    var items = mutableListOf<PanelItem>()
        set(value) {
            // Replacing the list redraws every row; changing the list in place does not notify the
            // adapter.
            field = value
            notifyDataSetChanged()
        }

    fun setGraphEnabled(flag: Boolean) {
        graphEnabled = flag
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // View types are PanelType ordinals, so reordering the enum changes which layout each type
        // gets; any value other than the first two falls through to the point panel layout.
        return if (viewType == PanelType.AVAILABLE_AMOUNT_INFO_PANEL.ordinal) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = StatementAdditionalAvailableAmountPanelBinding.inflate(inflater, parent, false)
            BindingViewHolder(binding)
        } else if (viewType == PanelType.BANK_INFO_PANEL.ordinal) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = StatementBankPanelBinding.inflate(inflater, parent, false)
            BindingViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = StatementAdditionalPointPanelBinding.inflate(inflater, parent, false)
            BindingViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The returned type must be a PanelType ordinal that matches the item's model class, since
        // onBindViewHolder casts the item according to the layout.
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        when (binding) {
            is StatementAdditionalAvailableAmountPanelBinding -> {
                item as AdditionalAvailableAmountModel
                // A null drawable id sets no drawable, which clears one left by a recycled row.
                binding.shoppingAvailableGraph.progressDrawable =
                    item.progressDrawableId?.let { ContextCompat.getDrawable(context, it) }
                // When availableAmount is null, the amount text and the bar range are not set
                // here.
                item.availableAmount?.let { path ->
                    if (graphEnabled && item.availableLimit.toInt() > 0 && !item.isFamilyCard) {
                            // In the animated case, amount 100000 and limit 30000 start with the
                            // text at 100000 and the bar full at 100000 of 100000, and then both
                            // helper calls are given the limit, 30000, as the second value.
                            binding.shoppingAvailableAmount.text = TextFormatter.formatCurrency(path.toInt())
                            binding.shoppingAvailableGraph.apply {
                                max = path.toInt()
                                progress = path.toInt()
                            }
                            ProgressBarHelper()
                                .animateValue(
                                    binding.shoppingAvailableAmount,
                                    path.toFloat(),
                                    item.availableLimit.toFloat()
                                )
                            ProgressBarHelper()
                                .animateProgress(
                                    binding.shoppingAvailableGraph,
                                    item.availableLimit.toInt()
                                )
                    } else {
                        // Otherwise no animation runs: the text shows the limit, and the bar shows
                        // the limit against the amount, so amount 100000 and limit 30000 give a
                        // bar 30 percent filled.
                        binding.shoppingAvailableAmount.text = TextFormatter.formatYen(item.availableLimit)
                        binding.shoppingAvailableGraph.apply {
                            max = path.toInt()
                            progress = item.availableLimit.toInt()
                        }
                    }
                }

                // Family cards show the label in place of the bar, whatever values either branch
                // above gave the bar.
                if (item.isFamilyCard) {
                    binding.paymentAvailableAmountLabel.visibility = View.VISIBLE
                    binding.shoppingAvailableGraph.visibility = View.GONE
                } else {
                    binding.paymentAvailableAmountLabel.visibility = View.GONE
                    binding.shoppingAvailableGraph.visibility = View.VISIBLE
                }

                // The clicked view carries the panel's view type as its tag
                binding.shoppingAvailableContainer.setOnClickListener { sender ->
                    sender.tag = item.getViewType()
                    // The position is the one captured at bind time, so it can be stale if rows
                    // move without being bound again.
                    clickListener.onItemClick(sender, position)
                }
            }
            is StatementBankPanelBinding -> {
                item as AdditionalBankInfoModel
                item.bankName.let { value ->
                    binding.bankName.text = value
                }

                // Bank and point panels report taps the same way, tagging the tapped view with the
                // panel's view type.
                binding.rootLayout.setOnClickListener { sender ->
                    sender.tag = item.getViewType()
                    clickListener.onItemClick(sender, position)
                }
            }
            is StatementAdditionalPointPanelBinding -> {
                item as AdditionalPointInfoModel
                item.pointAmount.let { point ->
                    binding.pointAmount.text = point
                }

                binding.pointPanel.setOnClickListener { sender ->
                    sender.tag = item.getViewType()
                    clickListener.onItemClick(sender, position)
                }
            }
        }
    }
}
