/*
 * Binds each StatementCancelData of a fixed list to one cancel-info row. The shop name is
 * normalized through MerchantNameHelper, the amount is formatted as yen, the cancel date is
 * reformatted, the liquidation month gets slashes, and the payment method is shown as given. The
 * list is only read at bind time, so getItemCount follows its size.
 */
package statement.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.JalroToCancelInfoItemBinding
import app.datetime.DateTimeUtils
import app.util.TextFormatter
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementCancelData
import statement2.MerchantNameHelper
import ui.binding.BindingViewHolder
import java.util.regex.Pattern

class CancelInfoAdapter(
    private val infoList: List<StatementCancelData>,
) : RecyclerView.Adapter<BindingViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder {
        return BindingViewHolder.from(
            parent,
            JalroToCancelInfoItemBinding::inflate
        )
    }

    override fun getItemCount() = infoList.size

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
    ) {
        bindInfo(holder, position)
    }

    private fun bindInfo(
        holder: BindingViewHolder,
        position: Int,
    ) {
        val data = infoList[position]
        // This cast holds because onCreateViewHolder always inflates
        // JalroToCancelInfoItemBinding.
        with (holder.binding as JalroToCancelInfoItemBinding) {
            // yyyyMMdd -> yyyy/MM/dd, otherwise the raw value
            val fmtDate = {
                var fmtDate = data.cancelDate
                val p = Pattern.compile("(\\d{4})(\\d{2})(\\d{2})")
                val m = p.matcher(data.cancelDate)
                if (m.find()) {
                    // find() takes the first run of eight digits anywhere in the value. Example:
                    // 12345678 gives groups 1234, 56 and 78, shown as 1234/56/78. Characters
                    // outside the match are dropped, and a value without eight consecutive digits
                    // is shown unchanged.
                    fmtDate = "%s/%s/%s".format(m.group(1), m.group(2), m.group(3))
                }
                fmtDate
            }
            // A null shopName sets the text to null rather than calling the normalizer;
            // liquidationMonth below follows the same rule.
            shopName.text = data.shopName?.let { MerchantNameHelper.INSTANCE.normalizeShopName(it) }
            usePrice.text = TextFormatter.formatYen(data.usageAmount)
            cancelDateValue.text = fmtDate()
            liquidationMonthValue.text = data.liquidationMonth?.let { DateTimeUtils.formatYearMonthSlash(it) }
            payMethod.text = data.paymentMethodName
        }
    }
}
