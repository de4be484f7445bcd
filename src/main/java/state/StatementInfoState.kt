package state

import app.statement.model.StatementInfo

/**
 * What the statement detail screen shows for one month: its rows, and whether the previous and
 * the next month can be opened from the toolbar.
 */
class StatementInfoState {
    var items: List<StatementInfo>? = null
    var previousEnabled: Boolean = false
    var nextEnabled: Boolean = false
}
