package app.repository

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingAssistData
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.revolvingRequestBody.RevolvingAssistRequestBody
import revolvingapi.RevolvingAssistApi

class RevolvingAssistRepository(private val api: RevolvingAssistApi) {

    suspend fun getAssist(payableAmountLimitThousands: String, searchType: String): ResultData<RevolvingAssistData> =
        api.fetchAssist(RevolvingAssistRequestBody(payableAmountLimitThousands, searchType)) as ResultData<RevolvingAssistData>
}
