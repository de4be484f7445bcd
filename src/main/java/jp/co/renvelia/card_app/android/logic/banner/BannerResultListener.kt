/*
 * Extends the task listener contract with one banner callback whose service error result is never
 * null.
 */
package jp.co.renvelia.card_app.android.logic.banner

import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.logic.task.TaskListener

interface BannerResultListener : TaskListener {
    fun onBannerResult(resultState: ServiceErrorResult)
}
