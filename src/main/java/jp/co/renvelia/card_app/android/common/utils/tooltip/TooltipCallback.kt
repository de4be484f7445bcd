/*
 * Declares a pair of hooks for reacting when a tooltip opens and when it closes.
 */
package jp.co.renvelia.card_app.android.common.utils.tooltip

interface TooltipCallback {
    fun onOpen()
    fun onClose()
}
