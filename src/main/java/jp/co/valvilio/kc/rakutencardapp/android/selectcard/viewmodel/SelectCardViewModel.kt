/*
 * Loads the card list once when the view model is created, and exposes it as LiveData together
 * with a loading state. It also orders or narrows any given card list by whether each card is
 * stop-selling. The init block calls loadCards, which posts LOADING and then fetches on the IO
 * dispatcher. After the fetch it posts LOADED, then either posts the cards or hands the error to
 * setErrorCode. filterCards works only on the list the caller passes and never reads the cards
 * LiveData.
 */
package jp.co.valvilio.kc.rakutencardapp.android.selectcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cardlist.CardListRepository
import app.screen.Resource
import model.cell.LoadState
import app.util.ApiUtils
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import cardmodel.CardDisplayMode

class SelectCardViewModel(
    private val cardListRepository: CardListRepository,
    private val commonDialogResultCode: List<Int>,
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication
) : BaseViewModel(application = application,
    commonDialogResultCode = commonDialogResultCode) {

    /**
     * Read-only view of the fetched cards; it is posted only when a fetch succeeds with a non-null
     * list, so after an error or a null list it keeps its previous value or stays unset.
     */
    val cards: LiveData<List<CardData>>
        get() = cardsLiveData
    private val cardsLiveData: MutableLiveData<List<CardData>> = MutableLiveData()

    val state: LiveData<Resource<LoadState>>
        get() = stateLiveData
    private val stateLiveData = MutableLiveData<Resource<LoadState>>()

    init {
        loadCards()
    }

    private fun loadCards() {
        // postValue delivers on the main thread later, and if LOADING and LOADED are both posted
        // before that happens, observers receive only LOADED.
        stateLiveData.postValue(Resource(state = LoadState.LOADING))
        viewModelScope.launch(dispatcherIO) {
            val response = cardListRepository.getCardList()
            // Posted before the result is inspected, so the state reads LOADED on both success and
            // error; failures are reported only through setErrorCode.
            stateLiveData.postValue(Resource(state = LoadState.LOADED))
            when (response) {
                is ResultData.Success -> {
                    // A null list skips the post entirely.
                    response.data.cardDataList?.let {
                        // Update card list live data.
                        cardsLiveData.postValue(it as List<CardData>)
                    }
                }

                is ResultData.Error -> {
                    setErrorCode(response.error)
                }
            }
        }
    }

    /**
     * Returns a new list and leaves cardList unchanged; an empty input gives an empty result in
     * both modes.
     */
    fun filterCards(pattern: CardDisplayMode, cardList: List<CardData>): List<CardData> {
        return when (pattern) {
            // Keeps every card and only reorders, using the stable comparator below.
            CardDisplayMode.SHOW_FULL -> {
                // Cards that are not stop-selling come first.
                cardList.sortedWith(CardOrderComparator()) as MutableList<CardData>
            }
            // Returns one group only, either the cards that are not stop-selling or the
            // stop-selling ones: [S1, N1, S2] gives [N1], while [S1, S2] gives [S1, S2].
            CardDisplayMode.SHOW_ONE_TYPE_ONLY -> {
                // Show only the cards that are not stop-selling, or the rest if there are none.
                val cardListStopSelling = arrayListOf<CardData>()
                val cardListDisplay = arrayListOf<CardData>()

                for (card in cardList) {
                    // Input order is kept within each group because cards are appended in the
                    // order they are iterated.
                    if (ApiUtils.isNotStopSelling(card.allRoundServiceFlag)) {
                        cardListDisplay.add(card)
                    } else {
                        cardListStopSelling.add(card)
                    }
                }

                if (cardListDisplay.isEmpty()) {
                    cardListStopSelling
                } else {
                    cardListDisplay
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the context of viewModelScope, which also stops a fetch that is still running.
        viewModelScope.coroutineContext.cancel()
    }

    private class CardOrderComparator : Comparator<CardData> {
        override fun compare(o1: CardData, o2: CardData): Int {
            // Each flag is true for a stop-selling card. Since false sorts before true, cards that
            // are not stop-selling come first. sortedWith is stable, so [S1, N1, S2, N2] becomes
            // [N1, N2, S1, S2].
            val firstStopSelling = !ApiUtils.isNotStopSelling(o1.allRoundServiceFlag)
            val secondStopSelling = !ApiUtils.isNotStopSelling(o2.allRoundServiceFlag)
            // For o1 not stop-selling (false) and o2 stop-selling (true), compareValues returns a
            // negative number, so o1 is placed first; equal flags return 0.
            return compareValues(firstStopSelling, secondStopSelling)
        }
    }

    companion object {
        private val TAG: String = SelectCardViewModel::class.simpleName!!
    }
}
