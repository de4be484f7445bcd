/*
 * Request body for the home screen call: toJsonMap writes the inherited token fields and then the
 * card hash into one JsonMap.
 */
package jp.co.renvelia.card_app.android.services.externalserviceclient.home

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient

class HomeInputData : AuthenticatedServiceClient() {

    // Starts from every common request parameter, then adds the card hash
    override fun toJsonMap(): JsonMap = buildJsonMap(*AuthenticatedServiceClient.TokenField.values()).apply {
        putString(CARD_HASH, cardHash)
    }

    /**
     * Starts empty, so set it before toJsonMap runs, because the hash is read when the map is
     * built.
     */
    var cardHash: String = ""

    companion object {
        private const val CARD_HASH = "cardHash"
    }
}
