package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.bankinfo

import app.datetime.DateTime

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
}
