package util

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData

/** Card rules of the statement screens. */
object CardUtils {
    /** A family card shows its available amount without its limit. */
    fun isLimitHidden(cardData: CardData?): Boolean = cardData?.familyCardFlag == "1"
}
