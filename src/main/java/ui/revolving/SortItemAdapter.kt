/*
 * Lists sort options as rows, each with a localized name and a check mark, and reports taps with
 * the row's position. bindSortItem resolves the name from the sort type's titleResId, sets the
 * check from isSelectChecked and attaches the click listener on each bind. The adapter never
 * changes isSelectChecked itself, so a new check appears only after the models change and the row
 * is bound again.
 */
package ui.revolving

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner.RevolvingSortModel
import app.databinding.RevolvingSortItemBinding
import app.util.ItemClickListener
import ui.binding.BindingViewHolder

/**
 * [SortItemAdapter] はソート選択リストの RecyclerView アダプターです。
 *
 * ソートオプションをリスト表示し、各アイテムの選択状態をチェックに反映します。
 *
 * @param data 表示するソートオプションリスト。[items] で保持します。
 * @param onSortClickListener アイテムタップ時に呼ばれるリスナー。
 *   タップされたビューとアダプター内の位置（position）を受け取ります。
 */
class SortItemAdapter(data: MutableList<RevolvingSortModel>, onSortClickListener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<RevolvingSortModel> = data

    /**
     * ソートをクリックした時のコールバック。
     */
    private val sortClickListener: ItemClickListener = onSortClickListener

    /**
     * The listener is called directly within the click, with the position captured when the row
     * was bound.
     */
    private fun onSortItemClicked(adapter: SortItemAdapter, position: Int, view: View) {
        adapter.sortClickListener.onItemClick(view, position)
    }

    fun bindSortItem(holder: BindingViewHolder, position: Int) {
        val model = items[position]
        val binding = holder.binding as RevolvingSortItemBinding
        val context = binding.root.context
        // 各セルの値をセット
        binding.revolvingSortName.text = context.resources.getString(model.sortType.titleResId)
        binding.revolvingSortCheck.isSelected = model.isSelectChecked
        // Setting the listener on every bind replaces the position left from the holder's previous
        // row.
        binding.revolvingSortHelperLayer.setOnClickListener { v -> onSortItemClicked(this, position, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent, RevolvingSortItemBinding::inflate)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * RecyclerViewアイテム表示を行います。
     * 各セルデータを各ビューにバインドします。
     *
     * @param holder ViewHolder
     * @param position セルの位置
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindSortItem(holder as BindingViewHolder, position)
    }
}
