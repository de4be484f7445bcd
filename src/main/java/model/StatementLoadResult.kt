package model

import app.datetime.DateTime
import statement2.StatementResultType

/**
 * The month whose statement load finished, and how it ended.
 */
data class StatementLoadResult(
    val month: DateTime?,
    val resultType: StatementResultType
)
