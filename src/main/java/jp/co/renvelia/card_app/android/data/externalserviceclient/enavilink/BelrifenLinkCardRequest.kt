/*
 * Builds the JSON body for an authenticated card-link request: toJsonMap starts from a map built
 * from every TokenField value and then adds the card hash.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.enavilink

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient

class BelrifenLinkCardRequest : AuthenticatedServiceClient() {
    companion object {
        private const val CARD_HASH = "cardHash"
    }
    /**
     * Assign this before calling toJsonMap, because the map takes whatever value the field holds
     * at that moment.
     */
    var cardHash: String = ""

    override fun toJsonMap(): JsonMap {
        // base map built from every token field
        val map = buildJsonMap(*TokenField.values())
        map.putString(CARD_HASH, cardHash)
        return map
    }
}
