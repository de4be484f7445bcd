package repository

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingRegisterData
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingSalesSequenceNumberData
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.revolvingRegisterRequestBody.RevolvingRegisterRequestBody
import revolvingapi.RevolvingRegisterApi

class RevolvingRegisterRepository(private val api: RevolvingRegisterApi) {

    // Each purchase is sent by its sales sequence number.
    suspend fun register(salesSequenceNumbers: List<String>): ResultData<RevolvingRegisterData> =
        api.register(RevolvingRegisterRequestBody(salesSequenceNumbers.map { RevolvingSalesSequenceNumberData(it) })) as ResultData<RevolvingRegisterData>
}
