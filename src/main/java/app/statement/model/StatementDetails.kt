package app.statement.model

import app.datetime.DateTime

/**
 * The statement month the summary screen opens with, and whether the detail filter may be used.
 */
class StatementDetails {
    var date: DateTime? = null
    var filterButtonEnable: Boolean = false
}
