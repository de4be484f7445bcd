package menu.section

/**
 * One row of the menu list. [visibility] is the section's allow-close flag ("1" gives a
 * collapsible header) and [sortKey] its display order; [expanded] and [bound] are kept by the
 * adapter while the row is shown.
 */
class MenuSection(
    val title: String?,
    val visibility: String?,
    sectionType: SectionType,
    val sortKey: String?
) {
    val type: SectionType = sectionType
    var expanded: Boolean = false
    var bound: Boolean = false
}
