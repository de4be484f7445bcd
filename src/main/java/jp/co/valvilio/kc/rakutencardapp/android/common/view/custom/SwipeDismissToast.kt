/*
 * Animates a toast view in along the Y axis and hides it again after a delay that depends on the
 * message length. It also reports vertical drags to a listener. Setup is posted to the view, so it
 * runs once the view has a measured height. Later show and tryDismiss calls post their work to the
 * same queue, so they run after setup. Two flags follow the animation phase: displayed turns on
 * when the slide-in starts, and dismissable turns on only when it ends. A manual dismiss is
 * honoured only while both are set. With a null view, nothing is set up or shown.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.custom

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import jp.co.valvilio.kc.rakutencardapp.android.R

/**
 * @param view container of a custom toast-view, laid out with FrameLayout.LayoutParams.
 * The view needs to display a text-view with the id ikisute_toast_message inside.
 * The horizontal margins are taken from Dimens.ikisuteDialogCommonMarginHorizontal.
 **/
class SwipeDismissToast(private val view: View?) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Never set unless setOnSwipeListener is called; onScroll catches the resulting exception and
     * returns false.
     */
    private lateinit var onSwipeListener: OnSwipeListener
    private lateinit var gestureDetector: GestureDetector
    private lateinit var displayAnimator: ObjectAnimator
    private lateinit var dismissAnimator: ObjectAnimator

    private var message: String? = null
    /**
     * Added to the negated view height to form the container's top margin.
     */
    private var bottomMargin = 0
    /**
     * Assigned by setMessage, but startDisplay schedules the dismissal from durationFor(message)
     * directly.
     */
    private var durationMs = 2_000L
    /**
     * Runs the timed dismissal on the main thread; startDisplay clears it first, so only one timed
     * dismissal is pending.
     */
    private val handler = Handler(Looper.getMainLooper())

    // controls that the display animation has ended before allowing hiding
    private var dismissable: Boolean = true

    // whether the view is currently displayed
    private var displayed: Boolean = false

    interface OnSwipeListener { fun onSwipe(toast: SwipeDismissToast, direction: SwipeDirection) }
    enum class SwipeDirection { SWIPE_UP, SWIPE_DOWN }

    init {
        view?.post { setupViews() }
    }

    /**
     * Posted from init so it.height is measured. With height h, the top margin is -h +
     * bottomMargin and the animators move translationY between -h and h. For example, h = 200 and
     * bottomMargin = 40 give a top margin of -160 and a slide from -200 to 200.
     */
    private fun setupViews() = view?.let {
        gestureDetector = GestureDetector(it.context, this)

        // Every touch goes to the detector; onDown returning true lets the later scroll events
        // arrive.
        it.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        // configure view container
        val layoutParams = it.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            it.context.resources.getDimensionPixelSize(R.dimen.ikisuteDialogCommonMarginHorizontal),
            -it.height + bottomMargin,
            it.context.resources.getDimensionPixelSize(R.dimen.ikisuteDialogCommonMarginHorizontal),
            0
        )
        it.layoutParams = layoutParams

        displayAnimator = ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, -it.height.toFloat(), it.height.toFloat())
        displayAnimator.target = it
        displayAnimator.addListener(DisplayAnimationStartListener(this))
        displayAnimator.addListener(DisplayAnimationEndListener(this))

        dismissAnimator = ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, it.height.toFloat(), -it.height.toFloat())
        dismissAnimator.target = it
        dismissAnimator.addListener(DismissAnimationStartListener(this))
        dismissAnimator.addListener(DismissAnimationEndListener(this))
    }

    /**
     * At slide-in start, the view becomes visible and dismissal is blocked until the slide-in
     * ends.
     */
    private class DisplayAnimationStartListener(private val toast: SwipeDismissToast) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) = toast.showView()
        override fun onAnimationEnd(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
    }

    private class DisplayAnimationEndListener(private val toast: SwipeDismissToast) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) = Unit
        override fun onAnimationEnd(animator: Animator) = toast.markDismissable()
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
    }

    /**
     * At slide-out start, both flags are cleared, so a tryDismiss during the slide-out does
     * nothing.
     */
    private class DismissAnimationStartListener(private val toast: SwipeDismissToast) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) = toast.resetState()
        override fun onAnimationEnd(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
    }

    /**
     * At slide-out end, the view is hidden and dismissable is set back to true.
     */
    private class DismissAnimationEndListener(private val toast: SwipeDismissToast) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) = Unit
        override fun onAnimationEnd(animator: Animator) = toast.hideView()
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
    }

    /**
     * Up to 60 characters gives 2s, 61–100 gives 3s and anything longer gives 5s. A null message
     * matches neither range and gets 5s.
     */
    private fun durationFor(message: String?): Long =
        when (message?.length) {
            in 0..60 -> 2_000L
            in 61..100 -> 3_000L
            else -> 5_000L
        }

    private fun hideView() {
        dismissable = true
        view?.visibility = View.INVISIBLE
    }

    private fun showView() {
        view?.visibility = View.VISIBLE
        dismissable = false
        displayed = true
    }

    private fun markDismissable() {
        dismissable = true
    }

    private fun hasMessage() = !message.isNullOrEmpty()

    private fun resetState() {
        dismissable = false
        displayed = false
    }

    /**
     * Posted so it queues behind setupViews and any pending startDisplay.
     */
    fun tryDismiss() {
        view?.post { tryStartDismiss() }
    }

    private fun startDisplay() {
        displayAnimator.start()
        // Drops any timed dismissal left from an earlier show, so calling show again restarts the
        // timer.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ dismissAnimator.start() }, durationFor(message))
    }

    private fun tryStartDismiss() {
        // Ignored during the slide-in, while dismissable is false, and after a dismissal has
        // begun, while displayed is false.
        if (dismissable && displayed) {
            dismissAnimator.start()
        }
    }

    override fun onDown(e: MotionEvent) = true

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return try {
            // A positive difference means the finger moved down; zero counts as up. A null e1
            // throws, and the catch returns false.
            val diffY = e2.y - e1!!.y
            val direction = if (diffY > 0) SwipeDirection.SWIPE_DOWN else SwipeDirection.SWIPE_UP
            // Called on every scroll event of a drag, not once per swipe.
            onSwipeListener.onSwipe(this, direction)
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
    }

    fun setBottomMargin(bottomMargin: Int?): SwipeDismissToast {
        // A null argument keeps the previous margin. The margin is only read by setupViews, so it
        // must be set before that posted setup runs.
        bottomMargin?.let { this.bottomMargin = it }
        return this
    }

    fun setMessage(message: String?): SwipeDismissToast {
        this.message = message
        durationMs = durationFor(message)
        // The text changes right away; if the view has no such child, only the stored message
        // changes.
        view?.findViewById<TextView>(R.id.ikisute_toast_message)?.text = message
        return this
    }

    fun setOnSwipeListener(onSwipeListener: OnSwipeListener): SwipeDismissToast {
        this.onSwipeListener = onSwipeListener
        return this
    }

    /**
     * Does nothing when the message is null or empty.
     */
    fun show(): SwipeDismissToast = apply { if (hasMessage()) view?.post { startDisplay() } }

    companion object
}
