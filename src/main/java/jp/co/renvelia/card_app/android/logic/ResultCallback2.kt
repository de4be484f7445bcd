/*
 * Callback that receives the ServiceErrorResult, which may be null, when a logic task completes.
 */
package jp.co.renvelia.card_app.android.logic

import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.logic.task.TaskListener

interface ResultCallback2 : TaskListener {
    fun onResult(resultState: ServiceErrorResult?)
}
