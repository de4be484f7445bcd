/*
 * Builds a bottom-sheet dialog whose height is a fixed fraction of the screen height, taken from
 * the subclass. onCreateDialog creates a themed BottomSheetDialog and defers all sizing to its
 * show listener. setupBottomSheet then resizes the sheet container, expands it and attaches a
 * callback that relays every slide and state event to whatever `callback` holds at that moment.
 * showOnce uses the class's simple name as the fragment tag so that a second copy is not added.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.custom

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.valvilio.kc.rakutencardapp.android.R

/**
 * Base for bottom sheets whose height is a fixed share of the screen. Subclasses give that share
 * in getPeekHeightRatio.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Multiplied by displayMetrics.heightPixels to give the sheet height, e.g. 0.8 on a
     * 2000px-tall screen gives 1600px.
     */
    abstract fun getPeekHeightRatio(): Float
    /**
     * Read afresh on every event by ForwardingBottomSheetCallback, so a subclass can swap it after
     * the sheet is shown.
     */
    protected open var callback: BottomSheetBehavior.BottomSheetCallback? = null

    private var behavior: BottomSheetBehavior<*>? = null

    private fun getFragmentTag(): String = javaClass.simpleName

    /**
     * True only when a fragment with this tag exists and is a DialogFragment; no fragment under
     * the tag gives false.
     */
    private fun isDialogShown(fragmentManager: FragmentManager): Boolean =
        fragmentManager.findFragmentByTag(getFragmentTag())?.let { it is DialogFragment } ?: false

    /**
     * Skips show when a fragment of the same class is already registered under its tag, so
     * repeated calls open one sheet.
     */
    fun showOnce(fragmentManager: FragmentManager) {
        if (!isDialogShown(fragmentManager)) {
            show(fragmentManager, getFragmentTag())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireActivity(), R.style.CommonBottomSheetTheme).apply {
            // Sizing runs in the show listener, after the dialog's views are in place, rather than
            // here.
            setOnShowListener { dialogInterface -> setupBottomSheet(dialogInterface) }
        }
    }

    /**
     * Keeps the fragment rather than a fixed callback so that replacing `callback` takes effect
     * without re-registering.
     */
    private class ForwardingBottomSheetCallback(
        private val fragment: BaseBottomSheetDialogFragment
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            fragment.callback?.onSlide(bottomSheet, slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            fragment.callback?.onStateChanged(bottomSheet, newState)
        }
    }

    companion object {
        /**
         * Assumes the dialog is the BottomSheetDialog built in onCreateDialog and that its sheet
         * container is a FrameLayout; a failed cast throws.
         */
        private fun BaseBottomSheetDialogFragment.setupBottomSheet(dialogInterface: DialogInterface) {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)

            val bottomSheetLayoutParams = bottomSheetInternal.layoutParams
            bottomSheetLayoutParams.height =
                (requireActivity().resources.displayMetrics.heightPixels * getPeekHeightRatio()).toInt()
            // Reassigning the params makes the view lay out again with the new height.
            bottomSheetInternal.layoutParams = bottomSheetLayoutParams

            // Expanding right away shows the full fixed height instead of a peek.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The show listener runs on each show, and each run adds another forwarding callback.
            behavior.addBottomSheetCallback(ForwardingBottomSheetCallback(this))
            // `this` is needed because the local `behavior` shadows the private field.
            this.behavior = behavior
        }
    }
}
