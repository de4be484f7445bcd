/*
 * Shows the revolving-input list and lets the user toggle the selection of each row. Each
 * RevolvingCellModel is drawn as either a lump-sum row or an instalment row inside one inflated
 * cell. bindItem uses isPayInstallments to route to bindUnselectedCell or bindSelectedCell. Each
 * of those sets visibility, the select icon from isSelectChecked, the background and the text, and
 * attaches a click listener to that variant's helper layer. A tap flips the icon's selected state,
 * redraws the background through the matching update method, and then queues the callback with the
 * bound position on the main dispatcher. The adapter never writes isSelectChecked, so what a later
 * bind shows depends on what the listener does to the model.
 */
package ui.revolving

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView
import app.banner.RevolvingCellModel
import app.databinding.RevolvingInputCellListBinding
import app.util.ItemClickListener
import app.util.TextFormatter
import jp.co.valvilio.kc.rakutencardapp.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.binding.BindingViewHolder

/**
 * [RevolvingInputCellAdapter] はリボ入力セルの RecyclerView アダプターです。
 *
 * 一括払いとリボ払いの2種類のセルレイアウトを持ち、
 * 選択状態・最終セルかどうかに応じた背景スタイルを切り替えます。
 *
 * @param data 表示するセルデータリスト。[items] で保持します。
 * @param onItemClickListener セルタップ時に呼ばれるリスナー。
 *   タップされたビューとアダプター内の位置（position）を受け取ります。
 */
class RevolvingInputCellAdapter(data: MutableList<RevolvingCellModel>, onItemClickListener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is held as given. The bind methods and both click handlers read isLastCell from it
     * by position.
     */
    private var items: MutableList<RevolvingCellModel> = data

    /**
     * セルをタップしたときのコールバック。
     * [onCellClicked] と [onToggleClicked] で使用されます。
     */
    private val itemClickListener: ItemClickListener = onItemClickListener

    /**
     * リボ払いセルのクリックリスナーを設定します。
     *
     * @param position セルの位置
     * @param binding ViewBinding
     */
    private fun bindCellClick(position: Int, binding: RevolvingInputCellListBinding) {
        // This replaces any listener left from the holder's previous row. The position captured
        // here is the one the callback receives.
        binding.payInstallmentsHelperLayer.setOnClickListener { v ->
            onCellClicked(binding, this, position, v)
        }
    }

    /**
     * リボ払いセルのタップ時に背景と選択状態を切り替え、リスナーへ通知します。
     *
     * @param binding ViewBinding
     * @param adapter アダプター
     * @param position セルの位置
     * @param v クリックされたビュー
     */
    private fun onCellClicked(
        binding: RevolvingInputCellListBinding,
        adapter: RevolvingInputCellAdapter,
        position: Int,
        v: View,
    ) {
        // The toggle works from the icon's current view state, not from the model. For example, a
        // row bound with isSelectChecked false becomes selected on the first tap and unselected on
        // the second.
        binding.payInstallmentsSelectIcon.setSelected(!binding.payInstallmentsSelectIcon.isSelected)
        // The background follows the state the icon has just taken, as a bind draws it.
        updateCellBackground(binding.payInstallmentsSelectIcon.isSelected, adapter.items[position].isLastCell, binding)
        // The callback is launched on the main dispatcher, so it runs after this click handler
        // returns rather than inside it.
        CoroutineScope(Dispatchers.Main).launch {
            adapter.itemClickListener.onItemClick(v, position)
        }
    }

    /**
     * リボ払いセルの背景を更新します。
     * 選択/未選択、最終セルかどうかに応じて背景を更新します。
     *
     * @param selected 選択状態
     * @param lastCell 最終セルかどうか
     * @param binding ViewBinding
     */
    private fun updateCellBackground(selected: Boolean, lastCell: Boolean, binding: RevolvingInputCellListBinding) {
        // There are four outcomes. A selected last cell gets the selected bottom_circle drawable,
        // and any other selected cell gets the pressed gray colour. An unselected last cell gets
        // the unselected bottom_circle drawable, and any other unselected cell gets white. For
        // example, selected=false with lastCell=true takes the second last-cell branch.
        val context = binding.root.context
        if (selected) {
            // 選択の場合
            if (lastCell) {
                // 最終セルの場合
                binding.payInstallmentsLayout.setBackground(
                    getDrawable(
                        binding.revolvingInputCellListLayout.getContext(),
                        R.drawable.revolving_input_cell_bottom_circle_selected,
                    ),
                )
                return
            }
            // Colour and drawable backgrounds replace each other. Because every branch sets one, a
            // recycled cell never keeps the previous row's background.
            binding.payInstallmentsLayout.setBackgroundColor(getColor(context, R.color.RcListBackgroundPressedGray))
            return
        }
        // 未選択の場合
        if (lastCell) {
            // 最終セルの場合
            binding.payInstallmentsLayout.setBackground(
                getDrawable(
                    binding.revolvingInputCellListLayout.getContext(),
                    R.drawable.revolving_input_cell_bottom_circle_unselected,
                ),
            )
            return
        }
        binding.payInstallmentsLayout.setBackgroundColor(getColor(context, R.color.RcBackgroundWhite1))
    }

    /**
     * 一括払いセルのクリックリスナーを設定します。
     *
     * @param position セルの位置
     * @param binding ViewBinding
     */
    private fun bindToggleClick(position: Int, binding: RevolvingInputCellListBinding) {
        // This mirrors bindCellClick for the lump-sum helper layer, with the same bind-time
        // position.
        binding.payLumpHelperLayer.setOnClickListener { v ->
            onToggleClicked(binding, this, position, v)
        }
    }

    /**
     * 一括払いセルのタップ時に背景と選択状態を切り替え、リスナーへ通知します。
     *
     * @param binding ViewBinding
     * @param adapter アダプター
     * @param position セルの位置
     * @param v クリックされたビュー
     */
    private fun onToggleClicked(
        binding: RevolvingInputCellListBinding,
        adapter: RevolvingInputCellAdapter,
        position: Int,
        v: View,
    ) {
        // The same toggle-from-the-view rule as in onCellClicked applies, here to the lump-sum
        // icon.
        binding.payLumpSelectIcon.setSelected(!binding.payLumpSelectIcon.isSelected)
        // As in onCellClicked, the background follows the state the icon has just taken.
        updateToggleBackground(binding.payLumpSelectIcon.isSelected, adapter.items[position].isLastCell, binding)
        // The callback is queued on the main dispatcher in the same way as in onCellClicked.
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            adapter.itemClickListener.onItemClick(v, position)
        }
    }

    /**
     * 一括払いセルの背景を更新します。
     * 選択/未選択、最終セルかどうかに応じて背景を更新します。
     *
     * @param selected 選択状態
     * @param lastCell 最終セルかどうか
     * @param binding ViewBinding
     */
    private fun updateToggleBackground(selected: Boolean, lastCell: Boolean, binding: RevolvingInputCellListBinding) {
        // This is the same four-way choice as in updateCellBackground, applied to payLumpLayout
        // instead of payInstallmentsLayout.
        val context = binding.root.context
        if (selected) {
            // 選択の場合
            if (lastCell) {
                // 最終セルの場合
                binding.payLumpLayout.setBackground(
                    getDrawable(
                        binding.revolvingInputCellListLayout.getContext(),
                        R.drawable.revolving_input_cell_bottom_circle_selected,
                    ),
                )
                return
            }
            binding.payLumpLayout.setBackgroundColor(getColor(context, R.color.RcListBackgroundPressedGray))
            return
        }
        // 未選択の場合
        if (lastCell) {
            // 最終セルの場合
            binding.payLumpLayout.setBackground(
                getDrawable(
                    binding.revolvingInputCellListLayout.getContext(),
                    R.drawable.revolving_input_cell_bottom_circle_unselected,
                ),
            )
            return
        }
        binding.payLumpLayout.setBackgroundColor(getColor(context, R.color.RcBackgroundWhite1))
    }

    /**
     * リボ払いモードのセルのバインドを行います。
     *
     * 各セルの値・表示を設定します。
     *
     * @param position セルの位置
     * @param model RevolvingCellModel
     * @param binding ViewBinding
     */
    private fun bindSelectedCell(position: Int, model: RevolvingCellModel, binding: RevolvingInputCellListBinding) {
        // リボ払いセルを表示
        binding.payInstallmentsLayout.setVisibility(View.VISIBLE)
        // Each helper layer is shown and hidden together with its layout, so only the visible
        // variant's layer can take a tap.
        binding.payInstallmentsHelperLayer.setVisibility(View.VISIBLE)
        // The listener is reattached on every bind, which replaces the position from the cell's
        // previous use.
        bindCellClick(position, binding)
        // 一括払いセルは非表示
        binding.payLumpLayout.setVisibility(View.GONE)
        binding.payLumpHelperLayer.setVisibility(View.GONE)
        // 各セルの選択状態・背景をセット
        binding.payInstallmentsSelectIcon.setSelected(model.isSelectChecked)
        updateCellBackground(model.isSelectChecked, model.isLastCell, binding)
        // 各セルの値をセット
        binding.payInstallmentsUseName.setText(model.useName)
        binding.payInstallmentsUsageDate.setText(model.usageDate)
        binding.payInstallmentsPayMethodDivisionName.setText(model.payMethodDivisionName)
        binding.payInstallmentsPayment.setText(TextFormatter.formatYenOrZero(model.payment))
        binding.payInstallmentsPrincipalLabel.setText(model.payInstallmentsLabel)
        binding.payInstallmentsPrincipalPayment.setText(TextFormatter.formatYenOrZero(model.principal))
        binding.payInstallmentsPayCountName.setText(model.paymentsNumber)
        // 重複ありかつ選択済みの場合のみ情報レイアウトを表示
        if (model.isSalesSequenceDuplicate && model.isSelectChecked) {
            binding.payInstallmentsInformationLayout.setVisibility(View.VISIBLE)
        } else {
            binding.payInstallmentsInformationLayout.setVisibility(View.GONE)
        }
    }

    /**
     * 一括払いモードのセルのバインドを行います。
     *
     * 各セルの値・表示を設定します。
     *
     * @param position セルの位置
     * @param model RevolvingCellModel
     * @param binding ViewBinding
     */
    private fun bindUnselectedCell(position: Int, model: RevolvingCellModel, binding: RevolvingInputCellListBinding) {
        // 一括払いセルを表示
        binding.payLumpLayout.setVisibility(View.VISIBLE)
        binding.payLumpHelperLayer.setVisibility(View.VISIBLE)
        // Only the lump-sum layer gets a listener here. The instalment layer keeps any listener
        // from an earlier bind, but it is GONE.
        bindToggleClick(position, binding)
        // リボ払いセルは非表示
        binding.payInstallmentsLayout.setVisibility(View.GONE)
        binding.payInstallmentsHelperLayer.setVisibility(View.GONE)
        // 各セルの選択状態・背景をセット
        binding.payLumpSelectIcon.isSelected = model.isSelectChecked
        updateToggleBackground(model.isSelectChecked, model.isLastCell, binding)
        // 各セルの値をセット
        binding.payLumpUseName.setText(model.useName)
        binding.payLumpUsageDate.setText(model.usageDate)
        binding.payLumpPayMethodDivisionName.setText(model.payMethodDivisionName)
        binding.payLumpPayment.setText(TextFormatter.formatYenOrZero(model.payment))
    }

    /**
     * RecyclerViewアイテム表示を行います。
     * 各セルデータを各ビューにバインドします。
     *
     * @param holder ViewHolder
     * @param position セルの位置
     */
    fun bindItem(holder: BindingViewHolder, position: Int) {
        // The position must be within items, and the cast assumes a holder created by
        // onCreateViewHolder.
        val model = items[position]
        val binding = holder.binding as RevolvingInputCellListBinding
        if (!model.isPayInstallments) {
            // 一括払い（トグルセル）表示
            bindUnselectedCell(position, model, binding)
            return
        }
        // リボ払いセル表示
        bindSelectedCell(position, model, binding)
    }

    /**
     * viewType is unused because both variants share RevolvingInputCellListBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent, RevolvingInputCellListBinding::inflate)
    }

    /**
     * RecyclerViewアイテムの数を取得します。
     *
     * @return アイテムの数
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BindingViewHolder, position)
    }
}
