package pointitem

import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointBanner
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoAdvertisementServicesData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoAvailablePointServicesData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoBalanceServicesData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoUsagePointServicesData
import pointcollect.PointCollectServicesData

/**
 * The kind of a point information section, with the data that section shows.
 */
sealed class PointInfoServiceType {
    data class PointInfoPointAvailableType(val data: PointInfoAvailablePointServicesData) : PointInfoServiceType()
    data class PointInfoBalanceServiceType(val data: PointInfoBalanceServicesData) : PointInfoServiceType()
    data class PointInfoAdvertisementType(val data: PointInfoAdvertisementServicesData) : PointInfoServiceType()
    data class PointInfoUsageServiceType(val data: PointInfoUsagePointServicesData) : PointInfoServiceType()
    data class PointInfoCollectPointType(val data: PointCollectServicesData) : PointInfoServiceType()
    data class PointInfoBannerType(val data: PointBanner) : PointInfoServiceType()
    data class PointInfoTopBannerType(val data: PointBanner) : PointInfoServiceType()
}
