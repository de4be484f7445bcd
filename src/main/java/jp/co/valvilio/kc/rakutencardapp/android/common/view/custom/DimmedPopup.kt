/*
 * Shows a view in a focusable popup at the top of the activity window and darkens the screen
 * behind it. The dimming is a black drawable added to the root view's overlay. Dismissing the
 * popup clears that overlay and then calls the optional listener.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.custom

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import kotlin.math.roundToInt

class DimmedPopup(
    private val activity: Activity,
    private val contentView: View,
    private val dimAlpha: Float,
    private val yOffset: Float,
    private val xOffset: Float,
    private val dismissListener: (() -> Unit)? = null
) {

    /**
     * Maps alpha from 0..1 to 0..255, e.g. 0.5 gives 127. The bounds match the root's size at the
     * time of the call.
     */
    private fun addDimOverlay(root: ViewGroup, alpha: Float) {
        val overlay = ColorDrawable(Color.BLACK).apply {
            setBounds(0, 0, root.width, root.height)
            this.alpha = (alpha * 0xFF).toInt()
        }
        root.overlay.add(overlay)
    }

    private fun removeDimOverlay(root: ViewGroup) {
        // clear removes every drawable in the root's overlay, not only the one added here.
        root.overlay.clear()
    }

    fun show() {
        // The last argument makes the popup focusable, so it takes key input such as back.
        val popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        val rootView = activity.window.decorView.rootView as ViewGroup
        popupWindow.setOnDismissListener {
            removeDimOverlay(rootView)
            dismissListener?.invoke()
        }
        // Offsets are rounded to whole pixels, e.g. 12.6 becomes 13. They are measured from the
        // top of the root view.
        popupWindow.showAtLocation(
            rootView,
            Gravity.TOP,
            xOffset.roundToInt(),
            yOffset.roundToInt())
        // The dim is added only after the popup is placed.
        addDimOverlay(rootView, dimAlpha)
    }
}
