package pointitem

/**
 * One section of the point information list; the list shows the sections in the order the view
 * model adds them.
 */
data class PointInfoItem(val serviceType: PointInfoServiceType)
