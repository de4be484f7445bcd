/*
 * Extends the task listener contract with one card callback that receives a possibly null service
 * error result.
 */
package jp.co.renvelia.card_app.android.logic.card

import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.logic.task.TaskListener

interface CardResultListener : TaskListener {
    fun onCardResult(resultState: ServiceErrorResult?)
}
