package jp.co.valvilio.kc.rakutencardapp.android.common.view.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import jp.co.valvilio.kc.rakutencardapp.android.R

/**
 * 年月選択用のRecyclerView
 */

class CenterItemRecycleView(
  context: Context,
  attrs: AttributeSet
) : RecyclerView(context, attrs) {
  private val smoothScroller = CenterSmoothScroller(context)
  private var listener: ItemSelectionListener? = null
  private var lastPosition = NO_POSITION
  private var selectedPosition = NO_POSITION
  private var forceUpdate = false
  private var itemCount = 0

  init {
    val snapHelper: SnapHelper = LinearSnapHelper()
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(object : OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The selection is reported once, after scrolling has settled, not
        // on every frame.
        if (newState == SCROLL_STATE_IDLE) {
          listener?.onItemSelected(selectedPosition)
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Every scroll step rechecks which child sits at the horizontal middle.
        updateSelectedItem()
      }
    })
    addItemDecoration(object : ItemDecoration() {
      override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: State
      ) {
        // Decorations can be asked for before the child is laid out. A width of 0 would give the
        // wrong edge offset, so the child is measured first.
        if (view.width == 0) {
          measureAndLayout(view, parent)
        }
        val horizontalSpace = context.resources.getDimensionPixelSize(R.dimen.statementScreenYearMonthItemHorizontalSpace)
        // This puts the item's center on the parent's center. For example, a parent of 1080 px and
        // an item of 200 px give 540 - 100 = 440 px.
        val offset = parent.width / 2 - view.width / 2
        val position = parent.getChildAdapterPosition(view)

        /**
         * Horizontal space on both sides of every item; the first and the last item
         * get an outer offset so that they can be scrolled to the center
         */
        outRect.left = horizontalSpace
        outRect.right = horizontalSpace
        // Cached for the range check in selectItem. Until the first decoration pass it stays 0, so
        // selectItem ignores every position before then.
        itemCount = state.itemCount

        if (position == 0) {
          outRect.left = offset
        }

        // With a single item, both sides get the centering offset.
        if (position == itemCount - 1) {
          outRect.right = offset
        }
      }
    })
  }

  private fun measureAndLayout(view: View, parent: RecyclerView) {
    if (view.layoutParams == null) {
      view.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
      )
    }
    // The width is fixed to the parent. The height is unspecified, so the child takes the height
    // it wants.
    val widthSpec = MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY)
    val heightSpec = MeasureSpec.makeMeasureSpec(parent.height, MeasureSpec.UNSPECIFIED)
    val childWidthSpec = getChildMeasureSpec(
      widthSpec,
      parent.paddingLeft + parent.paddingRight, view.layoutParams.width
    )
    val childHeightSpec = getChildMeasureSpec(
      heightSpec,
      parent.paddingTop + parent.paddingBottom, view.layoutParams.height
    )
    view.measure(childWidthSpec, childHeightSpec)
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
  }

  /**
   * Compute the amount of scroll needed to focus selected item in center.
   * @param position to focus.
   * @return the scroll offset.
   */
  private fun computeScrollOffset(position: Int): Int {
    // Assumes a LinearLayoutManager. The !! throws if no layout manager is set.
    val layoutManager = layoutManager as LinearLayoutManager?
    val firstChildPos = layoutManager!!.findFirstVisibleItemPosition()
    val firstChild = layoutManager.findViewByPosition(firstChildPos)
    if (firstChild != null) {
      val horizontalSpace = context.resources.getDimensionPixelSize(R.dimen.statementScreenYearMonthItemHorizontalSpace)
      val center = width / 2
      // Each later position adds one item width plus the space on both sides. This assumes every
      // item is as wide as the first visible one. With width 1080, item 200 and space 20: position
      // 0 → 440, 1 → 680, 2 → 920.
      val offset = center - firstChild.width / 2
      // This is the distance to move to the left so that the first element is allocated in the center.

      /*
       1.
       |                         <---firstChild--->
       |___________________________________________________________
       | padding <item> padding <item> padding <item> padding
       |
       <------------------center--------------------->

       To allocate the first item in center, we could omit the first padding.
       */
      return if (position == 0) offset else offset + firstChild.width + horizontalSpace + (horizontalSpace * 2 + firstChild.width) * (position - 1) + horizontalSpace
    }
    // With no visible first child, both offsets in selectItem are 0 and no scroll happens.
    return 0
  }

  /**
   * View that is in middle of all others.
   * @return middle view.
   */
  private fun getCenterView(): View? {
    // Returns null while the middle falls on the spacing between items. updateSelectedItem then
    // keeps the previous selection.
    return findChildViewUnder(width / 2f, height / 2f)
  }

  /**
   * Method called every time the item in center could be changed.
   */
  private fun updateSelectedItem() {
    val center = getCenterView() ?: return
    val center_vh = getChildViewHolder(center)
    val position = getChildAdapterPosition(center)
    selectedPosition = position
    // forceUpdate lets an unchanged position still notify the listener.
    if (lastPosition != selectedPosition || forceUpdate) {
      val lastItem = layoutManager?.findViewByPosition(lastPosition)
      // The previous holder is null when lastPosition is NO_POSITION or that item is no longer
      // laid out.
      listener?.onSelectionChanged(if (lastItem == null) null else getChildViewHolder(lastItem), center_vh)
      lastPosition = selectedPosition
      forceUpdate = false
    }
  }

  /**
   * Defines which position is in center.
   * @param position    to put in center.
   * @param smoothScroll if true the scrolling will be animated.
   */
  fun selectItem(position: Int, smoothScroll: Boolean, forceUpdate: Boolean = false) {
    if (selectedPosition != position || forceUpdate) {
      // Out-of-range positions are ignored. The bound comes from the item count seen in the last
      // decoration pass.
      if (position < 0 || position > itemCount - 1) {
        return
      }
      selectedPosition = position
      this.forceUpdate = forceUpdate
      smoothScroller.targetPosition = position
      if (smoothScroll) {
        val layoutManager = layoutManager as LinearLayoutManager
        layoutManager.startSmoothScroll(smoothScroller)
      } else {
        // The instant path scrolls by the difference between the two positions' offsets, both
        // measured from the same first visible child. The listener is told right away instead of
        // waiting for an idle state.
        val offset = computeScrollOffset(lastPosition)
        val scrollLength = computeScrollOffset(position) - offset
        scrollBy(scrollLength, 0)
        listener?.onItemSelected(selectedPosition)
      }

      // Re-reads the center at once, so onSelectionChanged fires even when the position did not
      // change.
      if (forceUpdate) updateSelectedItem()
    }
  }

  /**
   * Add an ItemSelectionListener to this CenterItemRecyclerView.
   * @param listener concerned.
   */
  fun setListener(listener: ItemSelectionListener) {
    this.listener = listener
  }
  /*                                                                      *
   * -------------------------- Inner classes --------------------------- *
   * */ 
  /**
   * Object to center items on screen.
   * Can customize animation.
   */
  private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
      // The result moves the view's center onto the box's center. For example, a box 0..1080
      // (center 540) and a view 100..300 (center 200) give 340.
      val dtStart = boxStart + (boxEnd - boxStart) / 2
      val dtEnd = viewStart + (viewEnd - viewStart) / 2
      return dtStart - dtEnd
    }

    /**
     * Time in milliseconds to scroll one pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
      // At 420 dpi this is 50 / 420 ≈ 0.12 ms per pixel. Higher densities scroll faster per pixel.
      return DEFAULT_SCROLL_SPEED / displayMetrics.densityDpi
    }
  }

  interface ItemSelectionListener {
    /**
     * Event fired when this CenterItemRecyclerView is no longer scrolling and has selected an item in center.
     * @param position of the selected item.
     */
    fun onItemSelected(position: Int)

    /**
     * Event fired when center item changed.
     * lastVH is null if there is no previous item.
     * @param lastVH   viewHolder of last selected item.
     * @param newVH    viewHolder of new selected item.
     */
    fun onSelectionChanged(lastVH: ViewHolder?, newVH: ViewHolder)
  }

  companion object {
    private const val DEFAULT_SCROLL_SPEED = 50f
  }
}
