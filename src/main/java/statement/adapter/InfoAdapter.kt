/*
 * Binds each JalroToInfo of a fixed list to a title/value row that has an optional sub-row and an
 * extra value view. The Context is used only to load the string that decides which rows show
 * valueAdditional.
 */
package statement.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.JalroToInfoItemBinding
import jp.co.valvilio.kc.rakutencardapp.android.R
import jalroto.JalroToInfo
import ui.binding.BindingViewHolder

class InfoAdapter(
    private val context: Context,
    private val infoList: List<JalroToInfo>,
) : RecyclerView.Adapter<BindingViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder {
        return BindingViewHolder.from(
            parent,
            JalroToInfoItemBinding::inflate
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
        val info = infoList[position]
        val b = holder.binding as JalroToInfoItemBinding
        b.title.text = info.title
        b.value.text = info.value
        // Only the title weight follows isBoldContent; the value keeps its layout style.
        b.title.typeface = Typeface.create(b.title.typeface, if (info.isBoldContent) Typeface.BOLD else Typeface.NORMAL)

        // Both subTitle and subValue must be non-null; if either is null, the pair is hidden.
        if (info.subTitle != null && info.subValue != null) {
            b.subTitle.visibility = View.VISIBLE
            b.subValue.visibility = View.VISIBLE
            b.subTitle.text = info.subTitle
            b.subValue.text = info.subValue
        } else {
            b.subTitle.visibility = View.GONE
            b.subValue.visibility = View.GONE
        }

        // Decided by comparing the displayed title with the jalroToPointTitle string, so only a
        // title that matches it exactly shows the additional view.
        b.valueAdditional.visibility = if (info.title == context.getString(R.string.jalroToPointTitle))
            View.VISIBLE else View.GONE
        // INVISIBLE on the last row keeps the space the line takes, unlike GONE.
        b.separateLine.visibility = if (position == infoList.size - 1) View.INVISIBLE else  View.VISIBLE

    }
}
