package belnonor

import api.INetCashingApi
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorInformationResponseData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData

/**
 * Fetches the member's net cashing state: the amount that can be borrowed and the payment choices.
 */
class BelnoNorRepository(private val api: INetCashingApi) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getBelnoNorState(): ResultData<BelnoNorInformationResponseData> =
        api.getNetCashingInformation() as ResultData<BelnoNorInformationResponseData>
}
