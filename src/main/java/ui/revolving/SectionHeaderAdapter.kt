/*
 * Shows one section heading row whose text is fixed at construction. onCreateViewHolder inflates
 * FragmentRevolvingSectionHeaderBinding, and onBindViewHolder passes the cast holder to bindTitle,
 * which writes title into headerTitle.
 */
package ui.revolving

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentRevolvingSectionHeaderBinding
import ui.binding.BindingViewHolder

/**
 * [SectionHeaderAdapter] はセクションの見出しテキストを
 * RecyclerView に表示するアダプターです。
 *
 * 常に1行のみを返し、[title] に設定されたテキストを表示します。
 *
 * @param titleName セクション見出しテキスト。[title] で保持します。
 */
class SectionHeaderAdapter(titleName: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var title: String = titleName

    /**
     * position is ignored because the adapter has only one row, and the cast assumes a holder from
     * onCreateViewHolder.
     */
    fun bindTitle(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as FragmentRevolvingSectionHeaderBinding
        binding.headerTitle.text = title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent, FragmentRevolvingSectionHeaderBinding::inflate)
    }

    /** 固定値: 常に 1（見出し1行のみ） */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTitle(holder as BindingViewHolder, position)
    }
}
