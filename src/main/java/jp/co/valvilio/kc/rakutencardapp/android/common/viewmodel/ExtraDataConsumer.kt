/*
 * Pushes a new result code into the combined card, result and header triple, taking the card and
 * header values the shared view model holds at the moment of the call.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel

import androidx.lifecycle.MediatorLiveData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HeaderData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData
import result.ResultCode

class ExtraDataConsumer(
    private val liveData: MediatorLiveData<Triple<CardData?, ResultCode?, HeaderData?>>,
    private val viewModel: SharedViewModel):
    Function1<ResultCode?, Unit> {
    fun postResult(result: ResultCode?) {
        liveData.value = Triple(viewModel.cardInfoState.value, result, viewModel.headerDataLive.value)
    }
    /**
     * Lets this object act as a (ResultCode?) -> Unit function, for example wrapped in
     * FunctionObserver.
     */
    override fun invoke(result: ResultCode?) {
        postResult(result)
    }
}
