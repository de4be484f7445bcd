/*
 * Pushes new card data into a shared LiveData triple, paired with the shared view model's current
 * dialog result code and header data, so observers get all three together.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel

import androidx.lifecycle.MediatorLiveData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HeaderData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData
import result.ResultCode

class CardDataConsumer(
    private val liveData: MediatorLiveData<Triple<CardData?, ResultCode?, HeaderData?>>,
    private val viewModel: SharedViewModel):
    Function1<CardData?, Unit> {
    fun postCardData(data: CardData?) {
        // The other two values are read at call time and may still be null.
        liveData.value = Triple(data, viewModel.resultCodeSource.dialogResultCode.value, viewModel.headerDataLive.value)
    }

    override fun invoke(data: CardData?) {
        postCardData(data)
    }
}
