/*
 * Fetches the privacy policy version from the API and wraps it in a ResultData. Callers get the
 * data on success, or an ErrorMessage whose code comes from resultCodeSet on failure, and do not
 * have to catch exceptions.
 */
package app.auth2

import java.util.concurrent.CancellationException

import errors.ErrorMessage
import errors.ResultCodeSet
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.login.model.data.PrivacyPolicyData
import network.ApiException

class PrivacyPolicyRepository(
    private val api: PrivacyPolicyApi,
    private val resultCodeSet: ResultCodeSet,
) {
    suspend fun fetchPrivacyPolicy(): ResultData<PrivacyPolicyData> {
        return try {
            ResultData.Success(api.fetchPrivacyPolicyVersion())
        } catch (e: Exception) {
            // ApiException is mapped by its error code and other exceptions by the exception
            // itself. Cancellation is rethrown so coroutine cancellation still reaches the caller
            // instead of becoming an error result.
            when (e) {
                is ApiException -> ResultData.Error(
                    ErrorMessage(
                        code = resultCodeSet.titleForCode(e.errorCode),
                    ), null,
                )
                is CancellationException -> throw e
                else -> ResultData.Error(
                    ErrorMessage(
                        code = resultCodeSet.titleForException(e),
                    ), null,
                )
            }
        }
    }
}
