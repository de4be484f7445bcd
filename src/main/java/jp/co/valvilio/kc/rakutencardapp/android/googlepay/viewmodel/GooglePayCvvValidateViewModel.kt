/*
 * Backs the Google Pay CVV entry screen: the screen's text goes into cvvLiveData, and
 * updateButtonState enables the button once that text is non-empty. Either submitCvv or verifyCvv
 * then sends the text, with a device id, to the payment repository on the IO dispatcher. Each call
 * reports through its own LiveData. On success it posts a Resource wrapping the response. On error
 * it posts a Resource holding null and passes the error to the base class's setErrorCode. Both
 * calls read cvvLiveData when the coroutine runs, so the entry must be set before either is
 * called.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import googlepay.api.PaymentRepository
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.screen.Resource
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response.OpcData
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response.ValidateCvv
import app.util.TextFormatter
import app.wallet.WalletInstallChecker

class GooglePayCvvValidateViewModel(
    private val googlePayRepository: PaymentRepository,
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication,
    private val commonDialogResultCode: MutableList<Int?>,
) : BaseViewModel(
    application = application,
    dialogResultCodes = commonDialogResultCode
) {
    /**
     * Holds the CVV typed on the screen and starts empty, so the button stays disabled until text
     * arrives.
     */
    val cvvLiveData = MutableLiveData<String>("")
    private val validateDialog = MutableLiveData<Resource<ValidateCvv?>>()
    private val generateDialog = MutableLiveData<Resource<OpcData?>>()
    val buttonEnabled = MutableLiveData(false)
    /**
     * Kept apart from cvvLiveData: clearCvv resets only this field, and neither network call reads
     * it.
     */
    var cvv: String = ""

    fun getGenerateDialog(): LiveData<Resource<OpcData?>> {
        return generateDialog
    }

    fun getValidateDialog(): LiveData<Resource<ValidateCvv?>> {
        return validateDialog
    }

    fun clearCvv() {
        cvv = ""
    }

    fun submitCvv(deviceId: String) {
        viewModelScope.launch(dispatcherIO) {
            when (val result = googlePayRepository.validateCvv(deviceId, cvvLiveData.value!!)) {
                is ResultData.Success -> {
                    validateDialog.postValue(Resource(result.data))
                }

                is ResultData.Error -> {
                    // postValue delivers later on the main thread, so observers may see this null
                    // result after setErrorCode has already run.
                    validateDialog.postValue(Resource(null))
                    setErrorCode(result.error)
                }
            }
        }
    }

    fun verifyCvv(deviceId: String) {
        viewModelScope.launch(dispatcherIO) {
            // Sent to the repository as the string "1" when NFC HCE is available on this device,
            // and as "0" otherwise.
            val isNfcHce =
                if (WalletInstallChecker.isNfcHceAvailable(application)) "1" else "0"
            when (val result =
                googlePayRepository.generateOpc(deviceId, cvvLiveData.value!!, isNfcHce)) {
                is ResultData.Success -> {
                    generateDialog.postValue(Resource(result.data))
                }

                is ResultData.Error -> {
                    generateDialog.postValue(Resource(null))
                    setErrorCode(result.error)
                }
            }
        }
    }

    fun updateButtonState() {
        buttonEnabled.postValue(!TextFormatter.isNullOrEmpty(cvvLiveData.value))
    }

    companion object {
        private val TAG = GooglePayCvvValidateViewModel::class.simpleName!!
    }
}
