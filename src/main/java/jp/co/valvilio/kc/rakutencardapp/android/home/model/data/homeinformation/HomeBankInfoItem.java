package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

/**
 * One entry of HomeTotalAmountOfBankInfoItem, read from the home screen's response. Its callers
 * read no member of it.
 */
public final class HomeBankInfoItem {
}
