package pointcollect

import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointAdvertiseCollectData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointClickData

/**
 * The point collection section: the click-to-earn entry and the collection advertisement.
 */
data class PointCollectServicesData(
    val pointClick: PointClickData?,
    val pointAdvertiseCollect: PointAdvertiseCollectData?
)
