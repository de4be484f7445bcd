/*
 * Pushes new header data into the combined card, result and header triple, reading the card and
 * result values from the shared view model at call time.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel

import androidx.lifecycle.MediatorLiveData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HeaderData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData
import result.ResultCode

class HeaderDataConsumer(
    private val liveData: MediatorLiveData<Triple<CardData?, ResultCode?, HeaderData?>>,
    private val viewModel: SharedViewModel
    ):
    Function1<HeaderData?, Unit> {

    fun postHeaderData(data: HeaderData?) {
        // Whichever of the three consumers ran last decides the triple. Each one reads the other
        // two values fresh, not from the previous triple.
        liveData.value = Triple(viewModel.cardInfoState.value, viewModel.resultCodeSource.dialogResultCode.value, data)
    }

    override fun invoke(data: HeaderData?) {
        postHeaderData(data)
    }
}
