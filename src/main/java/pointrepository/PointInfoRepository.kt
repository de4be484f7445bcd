package pointrepository

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoData

/**
 * Fetches the point information screen's data: the points used so far, the cash and payment
 * sections and the point banners.
 */
class PointInfoRepository(private val api: IPointInfoApi) {
    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(): ResultData<PointInfoData> =
        api.getPointInformation() as ResultData<PointInfoData>
}
