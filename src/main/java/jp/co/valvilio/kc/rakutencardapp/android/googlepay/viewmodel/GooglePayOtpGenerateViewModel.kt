/*
 * Asks the payment repository, on the IO dispatcher, to generate a one-time password for a device.
 * It exposes only whether that worked, as a Boolean LiveData. On failure it posts false and passes
 * the error to the base class's setErrorCode, so the screen gets the error details from there
 * rather than from this result.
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

class GooglePayOtpGenerateViewModel(
    private val googlePayRepository: PaymentRepository,
    private val dispatcherIO: CoroutineDispatcher,
    private val commonDialogResultCode: MutableList<Int?>,
    application: RakutenCardApplication
) : BaseViewModel(application = application, dialogResultCodes = commonDialogResultCode) {

    private val generateResult = MutableLiveData<Boolean>()

    fun generateOtp(deviceId: String) {
        viewModelScope.launch(dispatcherIO) {
            when (val result = googlePayRepository.generateOtp(deviceId)) {
                is ResultData.Success -> {
                    generateResult.postValue(true)
                }

                is ResultData.Error -> {
                    // This is posted before setErrorCode runs, but postValue delivers later on the
                    // main thread, so observers may see false after the error code is already set.
                    generateResult.postValue(false)
                    setErrorCode(result.error)
                }
            }
        }
    }

    fun getGenerateResult(): LiveData<Boolean> {
        return generateResult
    }

    companion object {
        private val TAG = GooglePayOtpGenerateViewModel::class.simpleName!!
    }
}
