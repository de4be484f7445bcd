package pointinfo

/**
 * Told when a row of the point information list is tapped: the tapped view's id and the data of
 * its row, if any.
 */
interface PointInfoListener {
    fun onAction(actionId: Int, payload: Any?)
}
