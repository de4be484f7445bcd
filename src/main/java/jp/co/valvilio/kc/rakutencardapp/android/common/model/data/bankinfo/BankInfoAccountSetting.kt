package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.bankinfo

import com.google.gson.annotations.SerializedName

/**
 * The account-registration promotion and banner that the statement and home replies carry for a
 * card's payment account.
 */
data class BankInfoAccountSetting(
    @SerializedName("accountRegistrationPromotion")
    val accountRegistrationPromotion: Link? = null,
    @SerializedName("accountBanner")
    val accountBanner: Link? = null
) {
    data class Link(
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
        @SerializedName("targetUrl")
        val targetUrl: String? = null,
        @SerializedName("openInternalBrowserFlag")
        val openInternalBrowserFlag: String? = null,
        @SerializedName("ssoLoginFlag")
        val ssoLoginFlag: String? = null
    )
}
