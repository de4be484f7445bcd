/*
 * Pairs the AVAILABLE_AMOUNT widget provider with a nested loader that supplies the available
 * amount from WidgetLogic.
 */
package jp.co.renvelia.card_app.android.widget

import jp.co.renvelia.card_app.android.data.widget.WidgetAmount
import jp.co.renvelia.card_app.android.logic.widget.WidgetLogic

class AvailableAmountWidgetProvider : RakutenCardAppWidgetProviderBase(
    WidgetKind.AVAILABLE_AMOUNT,
    AvailableAmountWidgetProvider.AmountLoader::class.java
) {

    /**
     * Passes the same kind and the provider class back to its base, so provider and loader name
     * each other.
     */
    class AmountLoader : AmountLoaderBase(WidgetKind.AVAILABLE_AMOUNT, AvailableAmountWidgetProvider::class.java) {
        override fun selectAmount(logic: WidgetLogic): WidgetAmount {
            return logic.getAvailableAmount()
        }
    }
}
