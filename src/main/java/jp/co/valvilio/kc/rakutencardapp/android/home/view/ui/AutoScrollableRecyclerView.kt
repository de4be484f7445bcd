package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The home pick-up carousel: once started, it moves on to the next item at a fixed interval and
 * returns to the first item after the last. It stops while detached from the window.
 */
class AutoScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var position = 0
    private var started = false

    private val scrollStep = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            if (count > 0) {
                position = (position + 1) % count
                smoothScrollToPosition(position)
            }
            postDelayed(this, SCROLL_INTERVAL_MS)
        }
    }

    fun startAutoScroll() {
        started = true
        removeCallbacks(scrollStep)
        postDelayed(scrollStep, SCROLL_INTERVAL_MS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (started) startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollStep)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SCROLL_INTERVAL_MS = 3000L
    }
}
