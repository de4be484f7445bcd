package errors

/**
 * The error of a failed server call: its result code, which picks the dialog or banner texts, and
 * the description the server sent with it, if any.
 */
data class ErrorMessage(val code: String, val description: String? = null)
