/*
 * Declares a TaskListener that is also handed a nullable ServiceErrorResult through onResult.
 */
package jp.co.renvelia.card_app.android.logic.mynupoint

import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.logic.task.TaskListener

/**
 * <p>結果戻り用のコールバック.</p>
 *
 */
interface ResultCallback : TaskListener {

    fun onResult(resultState: ServiceErrorResult?)
}
