@file:JvmName("ApiCallHelper")

package coroutines

import i0.FlowApi

/**
 * Applies [transform] to a mutable copy of the stored values and stores the result.
 */
suspend fun callWithApi(api: FlowApi<Prefs>, transform: suspend (MutablePrefs) -> Unit): Prefs {
    return api.updateData {
        // transform edits a copy in place, and that copy becomes the stored value.
        it.toMutablePrefs().apply { transform(this) }
    }
}
