package model

import app.datetime.DateTime

/**
 * The months the statement tab pages through, oldest first, and the selected one; -1 while
 * nothing is selected.
 */
class MonthlyStatementList {
    var months: List<DateTime>? = null
    var firstMonth: DateTime? = null
    var latestMonth: DateTime? = null
    var selectedIndex: Int = -1
}
