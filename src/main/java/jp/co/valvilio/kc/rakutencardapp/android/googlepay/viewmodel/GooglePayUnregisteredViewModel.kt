/*
 * Drives the Google Pay screen for a card that is not yet registered. registerCard asks the
 * payment repository, on the IO dispatcher, for the card's registration status and posts it to
 * dialogData. On error it posts a Resource holding null and records the error through
 * setErrorCode. The screen can then test the status with isRegistrationIncomplete and pick its
 * next screen flag with mapStatusToCode. A separate flag in app preferences is written by
 * setRegistrationFlag and read by isRegistered.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import googlepay.api.PaymentRepository
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response.RegistrationStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.prefs.AppPreferences
import registration.RegistrationState
import app.screen.Resource
import app.screen.Screen
import app.wallet.WalletInstallChecker

class GooglePayUnregisteredViewModel(
    private val googlePayRepository: PaymentRepository,
    private val sharedPreferenceHelper: AppPreferences,
    private val commonDialogResultCode: MutableList<Int?>,
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication
) : BaseViewModel(application = application, dialogResultCodes = commonDialogResultCode) {

    private val dialogData = MutableLiveData<Resource<RegistrationStatus?>>()

    fun registerCard(deviceId: String) {
        viewModelScope.launch(dispatcherIO) {
            // Sent as "1" when NFC HCE is available on this device, and as "0" otherwise.
            val isNfcHce =
                if (WalletInstallChecker.isNfcHceAvailable(application)) "1" else "0"
            when (val result = googlePayRepository.checkRegistrationStatus(deviceId, isNfcHce)) {
                is ResultData.Success -> {
                    dialogData.postValue(Resource(result.data))
                }

                is ResultData.Error -> {
                    dialogData.postValue(Resource(null))
                    setErrorCode(result.error)
                }
            }
        }
    }

    /**
     * True when the status has no registration screen, or when that screen lacks a button action
     * or a body; all three must be present for the status to count as complete.
     */
    fun isRegistrationIncomplete(registrationStatus: RegistrationStatus): Boolean =
        (registrationStatus.paymentRegistrationScreen).let {
            it == null || it.buttonAction == null || it.body == null
        }

    fun setRegistrationFlag(value: Boolean) {
        sharedPreferenceHelper.setFelicaPermission(value)
    }

    fun isRegistered(): Boolean {
        return sharedPreferenceHelper.isFelicaPermission()
    }

    /**
     * For example, NOT_DONE and LOCKED both give the OTP generate flag, ON_GOING and
     * ON_GOING_FAILED give the OTP validate flag, and DONE gives the CVV flag. A null or unknown
     * status falls back to the OTP generate flag.
     */
    fun mapStatusToCode(status: String?): Int? {
        return when (status) {
            RegistrationState.NOT_DONE.value -> Screen.GooglePayOtpGenerateScreen().flag
            RegistrationState.LOCKED.value -> Screen.GooglePayOtpGenerateScreen().flag
            RegistrationState.ON_GOING.value -> Screen.GooglePayOtpValidateScreen().flag
            RegistrationState.ON_GOING_FAILED.value -> Screen.GooglePayOtpValidateScreen().flag
            RegistrationState.DONE.value -> Screen.GooglePayCvvValidateScreen().flag
            else -> Screen.GooglePayOtpGenerateScreen().flag
        }
    }

    fun getDialogData(): LiveData<Resource<RegistrationStatus?>> {
        return dialogData
    }
}
