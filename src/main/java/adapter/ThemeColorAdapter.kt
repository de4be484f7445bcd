package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemeColorViewBinding
import app.util.ItemClickListener
import theme.ThemeType
import ui.binding.BindingViewHolder

/**
 * One swatch per theme in its main colour. Each item view is tagged with its [ThemeType], which
 * the click listener reads; the saved theme shows the selected mark, and a list that is not
 * selectable shows the disabled mark and takes no clicks.
 */
class ThemeColorAdapter(
    private val context: Context,
    private val themes: List<ThemeType>,
    private val clickListener: ItemClickListener
) : RecyclerView.Adapter<BindingViewHolder>() {

    private var selectable = true
    private var selectedTheme: ThemeType? = null

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
        notifyDataSetChanged()
    }

    fun setSelectedTheme(theme: ThemeType?) {
        selectedTheme = theme
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.from(parent, ThemeColorViewBinding::inflate)
    }

    override fun getItemCount(): Int = themes.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val theme = themes[position]
        val binding = holder.binding as ThemeColorViewBinding
        binding.root.tag = theme
        binding.themeBackground.setColorFilter(theme.getColorAttr("themeMainColor", context))
        binding.selectedMark.visibility = if (theme == selectedTheme) View.VISIBLE else View.GONE
        binding.disableMark.visibility = if (selectable) View.GONE else View.VISIBLE
        binding.enableRect.visibility = if (selectable) View.VISIBLE else View.GONE
        if (selectable) {
            binding.root.setOnClickListener { clickListener.onItemClick(it, position) }
        } else {
            binding.root.setOnClickListener(null)
        }
    }
}
