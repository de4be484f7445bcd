/*
 * Shows a single header row above the revolving-input list, with a title, a select-all icon, a
 * sort icon and a background colour, all fixed when the adapter is built. The init block copies
 * the constructor values into private fields, and bindHeader reads them on each bind. No method in
 * the class changes them afterwards. Taps on the month and sort helper layers go straight to the
 * two listeners with the bound position, which is 0 because getItemCount returns 1.
 */
package ui.revolving

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner.RevolvingSortType
import app.databinding.FragmentRevolvingInputCellHeaderBinding
import app.util.ItemClickListener
import ui.binding.BindingViewHolder

class RevolvingInputHeaderAdapter(
    headerTitle: String,
    selectedAll: Boolean,
    sortOrder: RevolvingSortType,
    backgroundColor: Int,
    onSelectAllClickListener: ItemClickListener,
    onSortClickListener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerTitle: String
    private var selectedAll: Boolean
    private var sortOrder: RevolvingSortType
    private var backgroundColor: Int

    /**
     * ヘッダーの全選択ボタンをクリックした時のコールバック。
     */
    private val selectAllClickListener: ItemClickListener

    /**
     * ヘッダーのソートボタンをクリックした時のコールバック。
     */
    private val sortClickListener: ItemClickListener

    init {
        this.headerTitle = headerTitle
        this.selectedAll = selectedAll
        this.sortOrder = sortOrder
        this.backgroundColor = backgroundColor
        this.selectAllClickListener = onSelectAllClickListener
        this.sortClickListener = onSortClickListener
    }

    /**
     * The listener is called synchronously inside the click, whereas RevolvingInputCellAdapter
     * queues its callback on a coroutine.
     */
    private fun onSelectAllClicked(adapter: RevolvingInputHeaderAdapter, position: Int, view: View) {
        adapter.selectAllClickListener.onItemClick(view, position)
    }

    private fun onSortClicked(adapter: RevolvingInputHeaderAdapter, position: Int, view: View) {
        adapter.sortClickListener.onItemClick(view, position)
    }

    fun bindHeader(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as FragmentRevolvingInputCellHeaderBinding
        binding.monthHelperLayer.setOnClickListener { v -> onSelectAllClicked(this, position, v) }
        binding.sortHelperLayer.setOnClickListener { v -> onSortClicked(this, position, v) }
        // The icon shows selectedAll as given at construction; unlike the cell adapter, a tap here
        // does not toggle it.
        binding.monthSelectIcon.isSelected = selectedAll
        binding.headerMonth.text = headerTitle
        // The sort order supplies the drawable through its iconResId.
        binding.sortImage.setImageResource(sortOrder.iconResId)
        // The value goes to setBackgroundColor, so it is a colour value, not a colour resource id.
        binding.headerLayout.setBackgroundColor(backgroundColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent, FragmentRevolvingInputCellHeaderBinding::inflate)
    }

    /** 固定値: 常に 1（ヘッダー1行のみ） */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHeader(holder as BindingViewHolder, position)
    }
}
