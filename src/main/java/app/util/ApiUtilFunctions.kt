package app.util

/*
 * Kotlin forms of the ApiUtils statics for the Kotlin callers.
 */

fun isNotStopSelling(status: String?): Boolean = ApiUtils.isNotStopSelling(status)
