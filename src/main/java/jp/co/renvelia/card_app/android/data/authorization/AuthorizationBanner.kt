/*
 * Turns a response map into one banner: parseResponse takes the nested "banner" map and converts
 * it with ModelConverter into the lateinit banner field.
 */
package jp.co.renvelia.card_app.android.data.authorization

import jp.co.renvelia.card_app.android.common.utils.ModelConverter
import jp.co.renvelia.card_app.android.data.ResponseParser
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap

class AuthorizationBanner : ResponseParser{

    companion object {
        private const val KEY_BANNER  = "banner"
    }

    lateinit var banner: AuthorizationBannerItemData

    override fun parseResponse(map: JsonMap) {
        // The unchecked "as" cast throws if convertItem returns null or another type, so banner is
        // never left holding a wrong value.
        banner = ModelConverter.convertItem(map.getJsonMap(KEY_BANNER) , AuthorizationBannerItemData::class.java) as AuthorizationBannerItemData
    }
}
