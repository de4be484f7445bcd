package jp.co.renvelia.card_app.android.common.utils.tooltip

/**
 * Callback when a bubble showcase view is dismiss
 */
interface DismissListener {
    /**
     * Call when a bubble showcase is dismissed.
     */
    fun onDismiss()
}
