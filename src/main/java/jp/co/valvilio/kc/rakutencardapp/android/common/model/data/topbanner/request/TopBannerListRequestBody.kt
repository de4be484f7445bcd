package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.topbanner.request

import com.google.gson.annotations.SerializedName

/**
 * The request body of the top banner list: the screen whose banners are asked for.
 */
data class TopBannerListRequestBody(@SerializedName("screenPath") val screenPath: String)
