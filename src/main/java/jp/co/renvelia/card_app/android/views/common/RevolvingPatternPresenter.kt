/*
 * Fetches the user's auto-revolving entry status and routes the outcome. launch builds a presenter
 * and calls registerMiteVan, which shows the progress overlay and sends the request with the
 * presenter passed along. onStatusResult hides the overlay and takes one branch: login handling,
 * the no-data dialog, the not-auth-family error, or dispatch on the entered status. An AZZ02
 * result matches no branch and shows no dialog. userLogic.clear() ends every path.
 */
package jp.co.renvelia.card_app.android.views.common

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade
import jp.co.renvelia.card_app.android.common.constants.EnteredStatus
import jp.co.renvelia.card_app.android.common.utils.DialogUtils
import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.logic.LogicProvider
import jp.co.renvelia.card_app.android.logic.revolving.RevolvingStatusCallback
import jp.co.renvelia.card_app.android.views.base.BaseActivity

/**
 * Requests the auto-revolving status and dispatches the result to the callback.
 */
open class RevolvingPatternPresenter(
    activity: BaseActivity,
    logics: LogicProvider,
    callback: ErrorDialogListener,
    requestCode: Int
) : BaseTaskHelper<RevolvingPatternPresenter.ErrorDialogListener?>(
    activity,
    logics,
    callback,
    requestCode
), RevolvingStatusCallback {

    interface ErrorDialogListener : HelperCallback {
        fun openMiteVanEntry()
        fun openMiteVanExit()
    }

    private fun registerMiteVan() {
        // The overlay shown here is hidden at the start of onStatusResult, before any branch runs.
        activity.showProgressOverlay()
        helper.revolvingDataLogic.requestInfo(this)
    }

    override fun onStatusResult(resultState: ServiceErrorResult, status: EnteredStatus?) {
        val activity = this.activity
        val userLogic = activity.userLogic
        activity.hideProgressOverlay()
        when {
            // Login handling is checked first, so it takes precedence over the no-data,
            // not-auth-family and status cases.
            helper.authenticationLogic.isLoginRequired(resultState) -> {
                AuthNavigator.handleLoginResult(
                    activity,
                    helper,
                    resultState,
                    this
                )
            }
            resultState.isNoData -> {
                // A changed user with no pending registration gets no dialog. clear is called here
                // because the return skips the clear at the end of the method.
                if (userLogic.isUserChanged() && !userLogic.hasPendingRegistration()) {
                    userLogic.clear()
                    return
                } else {
                    val cancelButton = DialogUtils.cancelButton
                    // Offers a cancel button and a call button. ACTION_DIAL opens the dialer with
                    // the number filled in but places no call.
                    DialogUtils.showErrorWithButtons(
                        activity,
                        resultState,
                        cancelButton,
                        object : DialogUtils.DialogAction2(
                            R.string.no_installment_slots_dialog_call_button_text, activity
                        ) {
                            override fun perform(dialog: DialogInterface, parameters: Array<Any>) {
                                // The first dialog parameter is cast to BaseActivity; any other
                                // type there throws ClassCastException.
                                val callingActivity: Activity = parameters[0] as BaseActivity
                                val uriTel = Uri.fromParts(
                                    "tel",
                                    "0570000000",
                                    null
                                )
                                callingActivity.startActivity(Intent(Intent.ACTION_DIAL, uriTel), null)
                                dialog.dismiss()
                            }
                        })
                }
            }
            resultState.isNotAuthFamily -> DialogUtils.showErrorData(activity, resultState)
            !resultState.isAZZ02 -> {
                // status is nullable. A null status, like any value other than the two handled
                // ones, goes to the else branch.
                when (status) {
                    // callback!! throws if the listener held by the helper is null.
                    EnteredStatus.NOT_ENTERED -> callback!!.openMiteVanEntry()
                    EnteredStatus.ENTERED -> {
                        // A pending registration gets the "registered" notice instead of
                        // openMiteVanExit. Closing the notice clears the flag, so a later ENTERED result
                        // reaches openMiteVanExit.
                        if (userLogic.hasPendingRegistration()) {
                            DialogUtils.showAlertCancelable(
                                activity,
                                0,
                                R.string.revolving_pattern_auto_revolving_registered,
                                false,
                                object : DialogUtils.DialogAction2(R.string.common_close, activity) {
                                    override fun perform(
                                        dialog: DialogInterface,
                                        parameters: Array<Any>
                                    ) {
                                        userLogic.setPendingRegistration(false)
                                        dialog.dismiss()
                                    }
                                })
                        } else {
                            callback!!.openMiteVanExit()
                        }
                    }
                    else -> {
                        // Logs both values, then reports the unexpected status to the user as a
                        // timeout error.
                        LogFacade.error("resultState:$resultState, status:$status")
                        DialogUtils.showErrorData(activity, ServiceErrorResult.createTimeoutError())
                    }
                }
            }
        }
        // Runs after every branch except the early return above, including while the registered
        // notice is still on screen.
        userLogic.clear()
    }

    companion object {
        @JvmStatic
        fun launch(activity: BaseActivity, logics: LogicProvider, callback: ErrorDialogListener, requestCode: Int) {
            // The presenter is not stored here; launch returns as soon as the request has been
            // sent.
            RevolvingPatternPresenter(activity, logics, callback, requestCode).registerMiteVan()
        }
    }
}
