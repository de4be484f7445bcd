/*
 * Parses the "errorInformationList" array of a response map into ErrorInformation models with
 * ModelConverter.convertList, and keeps the result in a public, nullable, mutable list.
 */
package jp.co.renvelia.card_app.android.data.errorInformation

import model.BaseModel
import jp.co.renvelia.card_app.android.common.utils.ModelConverter
import jp.co.renvelia.card_app.android.data.ResponseParser
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap
import jp.co.renvelia.card_app.android.models.errorInformation.ErrorInformation

class ErrorInformationData: BaseModel(), ResponseParser
{
    companion object {
        private const val ERROR_INFORMATION_LIST = "errorInformationList"
    }

    // Stays null until parseResponse assigns it.
    var errorInformationList: MutableList<ErrorInformation>? = null

    // A null map is accepted, and the safe call then passes null on to convertList instead of
    // failing here, so whatever convertList returns for null becomes the stored list.
    override fun parseResponse(map: JsonMap?) {
        errorInformationList = ModelConverter.convertList(map?.getJsonMapList(ERROR_INFORMATION_LIST), ErrorInformation::class.java)
    }

}
