/*
 * Extends the task listener contract with one callback that receives a possibly null service error
 * result.
 */
package jp.co.renvelia.card_app.android.logic.app_home

import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.logic.task.TaskListener

interface AppHomeResultListener : TaskListener {
    fun onResultState(resultState: ServiceErrorResult?)
}
