package app.statement.model

import app.statement.adapter.StatementInfoAdapter.ItemType

/**
 * One row of the statement detail: its layout type, a title and value with an optional second
 * value, or the lines of a node row.
 */
class StatementInfo(
    @get:JvmName("getType") val key: ItemType,
    val title: String? = null,
    val value: String? = null,
    val subValue: String? = null,
    @get:JvmName("getNodes") val nodeTexts: List<String>? = null
)
