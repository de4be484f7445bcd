package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.bankinfo

import app.datetime.DateTime
import jp.co.valvilio.kc.rakutencardapp.android.R

/**
 * The payment account shown in the bank-account info modal; passed to it as JSON.
 */
data class BankInfo(
    val bankName: String?,
    val paymentYearMonthDay: DateTime?,
    val bankBranchName: String?,
    val accountNo: String?,
    val accountSetting: BankInfoAccountSetting? = null,
    val AccountRegisteredFlag: Boolean = false
) {
    val paymentDate: DateTime?
        get() = paymentYearMonthDay

    @get:JvmName("isAccountRegistered")
    val accountRegisteredFlag: Boolean
        get() = AccountRegisteredFlag

    /** The modal's status icon, colour and text: registered, or not registered yet. */
    val iconResId: Int
        get() = if (accountRegisteredFlag) R.drawable.icon_info else R.drawable.icon_alert

    val colorResId: Int
        get() = if (accountRegisteredFlag) R.color.RcSuccessGreen else R.color.RcDangerRed

    val statusTextResId: Int
        get() = if (accountRegisteredFlag) R.string.bank_info_status_registered else R.string.bank_info_status_unregistered
}
