/*
 * Shows a banner at the top of the screen in its own window: it slides in, stays, then slides out
 * and removes itself. show wraps the view in a new FrameLayout added through WindowManager and
 * chains two animations, where the end of the slide-in starts the slide-out. The slide-out starts
 * after a delay, and its end removes the window and fires the callback. The close button replaces
 * that chain with an immediate slide-out that uses the same removal listener. dismiss removes the
 * window without animating and without calling the callback.
 */
package pan.ui

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.birthyear.ActionListener
import app.util.ApiUtils

import jp.co.valvilio.kc.rakutencardapp.android.R

class ResendToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private const val ANIM_DURATION_SHOW: Long = 300
        private const val ANIM_DURATION_HIDE: Long = 300
        /**
         * Delay before the slide-out begins, so the banner stays visible for about 2 s after
         * sliding in.
         */
        private const val ANIM_START_OFFSET: Long = 2_000
    }

    /**
     * Called once, when a hide animation ends, and then cleared.
     */
    private var callback: ActionListener? = null
    /**
     * Set by show and cleared after removal. The safe calls on it make later removal attempts
     * no-ops, including dismiss before show, because the container argument is then never read.
     */
    private var windowManager: WindowManager? = null
    /**
     * Slide distance in pixels, recomputed on each show.
     */
    private var offsetY = 0
    /**
     * The window root created by each show and removed from the WindowManager on hide or dismiss.
     */
    private lateinit var container: FrameLayout

    init {
        // Inflating into this view attaches the layout's views as its children, so findViewById
        // can find the close button.
        inflate(
            context,
            R.layout.pan_toast_resend_message,
            this
        )
    }

    private fun computeOffset() {
        offsetY = ApiUtils.dpToPx(53f)
    }

    private fun bindCloseButton(
        inAnim: TranslateAnimation,
        outAnim: TranslateAnimation,
        listener: AnimationListener
    ) {
        findViewById<View>(R.id.pan_toast_resend_close_button).setOnClickListener {
            // Both pending animations are reset before the close animation starts. The close
            // animation has no start offset, so closing is immediate but ends through the same
            // removal listener.
            inAnim.reset()
            outAnim.reset()
            val anim = TranslateAnimation(0f, 0f, 0f, -offsetY.toFloat())
            anim.duration = ANIM_DURATION_SHOW
            anim.startOffset = 0
            anim.setAnimationListener(listener)
            startAnimation(anim)
        }
    }

    private fun createRemoveViewListener(container: FrameLayout): AnimationListener {
        return object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The window is removed before the callback runs, and the fields are cleared
                // afterwards so a later end or dismiss does nothing more.
                windowManager?.removeView(container)
                callback?.onAction()
                callback = null
                windowManager = null
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }
    }

    private fun createRestartListener(anim: TranslateAnimation): AnimationListener {
        return object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Starts the slide-out once the 300 ms slide-in ends, giving about 2.6 s from show
                // to removal.
                startAnimation(anim)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }
    }

    fun setCallback(callback: ActionListener) {
        this.callback = callback
    }

    fun show(context: Context) {
        container = FrameLayout(context)
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.TOP
        layoutParams.format = PixelFormat.TRANSLUCENT
        // Not focusable, so key input stays with the window underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

        computeOffset()

        // Create animation listener for removing view after "hide" animation finished
        val listenerRemoveView = createRemoveViewListener(container)

        val outAnim = TranslateAnimation(0f, 0f, 0f, -offsetY.toFloat()).apply {
            duration = ANIM_DURATION_HIDE
            startOffset = ANIM_START_OFFSET
            setAnimationListener(listenerRemoveView)
        }

        val listenerRestart = createRestartListener(outAnim)

        val inAnim = TranslateAnimation(0f, 0f, -offsetY.toFloat(), 0f).apply {
            duration = ANIM_DURATION_SHOW
            setAnimationListener(listenerRestart)
        }

        bindCloseButton(inAnim, outAnim, listenerRemoveView)

        windowManager?.addView(container, layoutParams)
        (parent as? ViewGroup)?.removeView(this@ResendToastView)
        container.addView(this@ResendToastView)
        this@ResendToastView.startAnimation(inAnim)
    }

    fun dismiss() {
        windowManager?.removeView(container)
        callback = null
        windowManager = null
    }
}
