package menu.section

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the items in a menu section: [left] and [right] around each item, [top] above
 * every grid row but the first. A horizontal list ([isFaq]) gets [left] before its first item
 * only and [right] after every item.
 */
class SectionItemDecoration(
    private val left: Int,
    private val right: Int,
    private val top: Int = 0,
    private val spanCount: Int = 1,
    private val isFaq: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (isFaq) {
            outRect.left = if (position == 0) left else 0
            outRect.right = right
            return
        }
        outRect.left = left
        outRect.right = right
        outRect.top = if (position >= spanCount) top else 0
    }
}
