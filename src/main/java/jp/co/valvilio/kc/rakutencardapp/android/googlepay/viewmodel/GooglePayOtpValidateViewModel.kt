/*
 * Holds the one-time password typed on the Google Pay OTP screen and enables the submit button
 * when that text is non-empty. It checks the password with the payment repository for a device, on
 * the IO dispatcher. The outcome is a Boolean LiveData: true on success, or false on error, with
 * the error passed to the base class's setErrorCode.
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
import app.util.TextFormatter

class GooglePayOtpValidateViewModel(
    private val googlePayRepository: PaymentRepository,
    private val dispatcherIO: CoroutineDispatcher,
    private val commonDialogResultCode: MutableList<Int?>,
    application: RakutenCardApplication
) : BaseViewModel(application = application, dialogResultCodes = commonDialogResultCode) {

    private val validateResult = MutableLiveData<Boolean>()
    /**
     * getOtp returns this as mutable so the screen can write into it. It starts empty and is read
     * with `!!` when validateOtp's coroutine runs.
     */
    private val otpLiveData = MutableLiveData<String>("")
    private val buttonEnabled = MutableLiveData(false)

    fun validateOtp(deviceId: String) {
        viewModelScope.launch(dispatcherIO) {
            when (val result = googlePayRepository.validateOtp(deviceId, getOtp().value!!)) {
                is ResultData.Success -> {
                    validateResult.postValue(true)
                }

                is ResultData.Error -> {
                    validateResult.postValue(false)
                    setErrorCode(result.error)
                }
            }
        }
    }

    fun getOtp(): MutableLiveData<String> {
        return otpLiveData
    }

    fun getValidateResult(): LiveData<Boolean> {
        return validateResult
    }

    fun getButtonEnabled(): MutableLiveData<Boolean> {
        return buttonEnabled
    }

    /**
     * Uses postValue, so the new state reaches observers on the main thread after this call
     * returns, not at once.
     */
    fun updateButtonState() {
        buttonEnabled.postValue(!TextFormatter.isNullOrEmpty(otpLiveData.value))
    }

    companion object {
        private val TAG = GooglePayOtpValidateViewModel::class.simpleName!!
    }
}
