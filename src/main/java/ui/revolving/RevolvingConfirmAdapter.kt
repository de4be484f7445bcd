/*
 * Shows each RevolvingCellModel in the list as a read-only confirmation row, choosing between a
 * lump-sum layout and an instalment layout that both live inside the same inflated cell.
 * RecyclerView calls onCreateViewHolder to inflate RevolvingConfirmCellListBinding into a
 * BindingViewHolder, then onBindViewHolder, which casts the holder back and hands it to
 * bindConfirmItem. The model's isPayInstallments flag picks the layout, and every bind sets the
 * visibility of both. No click listeners are attached anywhere.
 */
package ui.revolving

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner.RevolvingCellModel
import app.databinding.RevolvingConfirmCellListBinding
import app.util.TextFormatter
import ui.binding.BindingViewHolder

/**
 * [RevolvingConfirmAdapter] はリボ確認セルの RecyclerView アダプターです。
 *
 * 各セルを支払い方法（一括払い / リボ払い）に応じて切り替えて表示します。
 * 選択状態の表示アイコンや背景は持たず、確認用の読み取り専用ビューを提供します。
 *
 * @param data 表示するセルデータリスト。[items] で保持します。
 */
class RevolvingConfirmAdapter(data: MutableList<RevolvingCellModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same list object the caller passed in. getItemCount and bindConfirmItem both
     * read it directly.
     */
    private var items: MutableList<RevolvingCellModel> = data

    /**
     * The position must be within items. The cast assumes the holder came from onCreateViewHolder
     * with this binding type; any other holder throws ClassCastException.
     */
    fun bindConfirmItem(holder: BindingViewHolder, position: Int) {
        val model = items[position]
        val binding = holder.binding as RevolvingConfirmCellListBinding

        // Both branches set the visibility of both layouts because a recycled holder may still
        // show the other layout from the row it last displayed.
        if (!model.isPayInstallments) {
            // 一括払い（トグルセル）表示
            binding.revolvingConfirmCellListPayLumpLayout.setVisibility(View.VISIBLE)
            binding.revolvingConfirmCellListPayInstallmentsLayout.setVisibility(View.GONE)
            // 各セルの値をセット
            binding.revolvingConfirmCellListPayLumpUseName.setText(model.useName)
            binding.revolvingConfirmCellListPayLumpUsageDate.setText(model.usageDate)
            binding.revolvingConfirmCellListPayLumpPayMethodDivisionName.setText(model.payMethodDivisionName)
            // Amounts go through TextFormatter.formatYenOrZero, while names and dates are set as
            // given.
            binding.revolvingConfirmCellListPayLumpPayment.setText(TextFormatter.formatYenOrZero(model.payment))
            // Returning here leaves the instalment-only fields untouched; they stay inside the
            // layout that was just set to GONE.
            return
        }
        // リボ払いセル表示
        // 一括払いセルは非表示
        binding.revolvingConfirmCellListPayInstallmentsLayout.setVisibility(View.VISIBLE)
        binding.revolvingConfirmCellListPayLumpLayout.setVisibility(View.GONE)
        // 各セルの値をセット
        binding.revolvingConfirmCellListPayInstallmentsUseName.setText(model.useName)
        binding.revolvingConfirmCellListPayInstallmentsUsageDate.setText(model.usageDate)
        binding.revolvingConfirmCellListPayInstallmentsPayMethodDivisionName.setText(model.payMethodDivisionName)
        // Instalment rows show the same four values as lump-sum rows, plus the principal label,
        // the principal amount and the payment count.
        binding.revolvingConfirmCellListPayInstallmentsPayment.setText(TextFormatter.formatYenOrZero(model.payment))
        binding.revolvingConfirmCellListPayInstallmentsPrincipalLabel.setText(model.payInstallmentsLabel)
        binding.revolvingConfirmCellListPayInstallmentsPrincipalPayment.setText(TextFormatter.formatYenOrZero(model.principal))
        binding.revolvingConfirmCellListPayInstallmentsPayCountName.setText(model.paymentsNumber)
    }

    /**
     * viewType is ignored because one layout holds both variants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent, RevolvingConfirmCellListBinding::inflate)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindConfirmItem(holder as BindingViewHolder, position)
    }
}
