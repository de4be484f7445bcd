/*
 * Reads two explanation texts from a response map. parseResponse copies the "explain_top" and
 * "explain_mail_address" entries into properties that other code can read but not assign.
 */
package jp.co.renvelia.card_app.android.data.enaviregistration

import jp.co.renvelia.card_app.android.data.ResponseParser
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap

class BelrifenRegistrationData: ResponseParser {

    companion object {
        private const val EXPLAIN_TOP = "explain_top"
        private const val EXPLAIN_MAIL_ADDRESS  = "explain_mail_address"
    }

    /**
     * Both fields are assigned only in parseResponse; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var explainTop: String
        /**
         * The private setters leave parseResponse as the only place where either value can change.
         */
        private set
    lateinit var explainMailAddress: String
        private set

    override fun parseResponse(map: JsonMap) {
        explainTop = map.getString(EXPLAIN_TOP)
        explainMailAddress = map.getString(EXPLAIN_MAIL_ADDRESS)
    }
}
