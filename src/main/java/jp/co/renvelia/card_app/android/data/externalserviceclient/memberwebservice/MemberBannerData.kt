/*
 * Holds a banner list parsed from a member web service response. After the base class parses the
 * map, the entries under the "bannerList" key are converted into BannerDisplayInfo objects and
 * stored in bannerList.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.memberwebservice

import jp.co.renvelia.card_app.android.common.utils.ModelConverter
import jp.co.renvelia.card_app.android.data.BaseResult
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap
import jp.co.renvelia.card_app.android.models.bannerdisplayinformation.BannerDisplayInfo

class MemberBannerData : BaseResult() {
    var bannerList: List<BannerDisplayInfo>? = null

    override fun parseResponse(map: JsonMap?) {
        super.parseResponse(map)
        val list = map?.getJsonMapList(BANNER_LIST)
        bannerList = ModelConverter.convertList(list, BannerDisplayInfo::class.java)
    }

    companion object {
        private const val BANNER_LIST = "bannerList"
    }
}
