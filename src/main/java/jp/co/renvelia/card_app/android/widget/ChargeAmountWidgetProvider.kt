/*
 * Pairs the CHARGE_AMOUNT widget provider with a nested loader whose amount comes from
 * WidgetLogic.searchStatement().
 */
package jp.co.renvelia.card_app.android.widget

import jp.co.renvelia.card_app.android.data.widget.WidgetAmount
import jp.co.renvelia.card_app.android.logic.widget.WidgetLogic

class ChargeAmountWidgetProvider : RakutenCardAppWidgetProviderBase(
    WidgetKind.CHARGE_AMOUNT,
    ChargeAmountWidgetProvider.AmountLoader::class.java
) {

    class AmountLoader : AmountLoaderBase(WidgetKind.CHARGE_AMOUNT, ChargeAmountWidgetProvider::class.java) {
        /**
         * Only this hook differs from the available-amount loader; the kind given to the base must
         * match the provider's CHARGE_AMOUNT.
         */
        override fun selectAmount(logic: WidgetLogic): WidgetAmount {
            return logic.searchStatement()
        }
    }
}
