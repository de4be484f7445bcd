package jp.co.valvilio.kc.rakutencardapp.android.messagebox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.date.DateUtils
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HomeMessageBox
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.model.data.MessageBoxData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.util.Logger
import app.messagebox.api.MessageBoxRepository
import app.messagebox.MessageBoxReadItem
import app.common.priority.PriorityLevel
import app.remoteconfig.RemoteConfigManager
import java.net.HttpURLConnection

class MessageBoxViewModel(
    private val messageBoxRepository: MessageBoxRepository,
    private val remoteConfigService: RemoteConfigManager,
    private val commonDialogResultCode: List<Int>,
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication
) : BaseViewModel(application, resultCodes = commonDialogResultCode) {
    var isRefreshing: Boolean = false
    var loadingFlag = MutableLiveData(true)
        private set

    private val messageBoxState = MutableLiveData<MessageBoxData?>()
    val messageBoxLiveData: LiveData<MessageBoxData?> get() = messageBoxState
    private val _errorState = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<Boolean> get() = _errorState
    val readCompleteState = MutableLiveData(false)
    var messageList: List<HomeMessageBox> = ArrayList()
    var messageIdList: List<String> = ArrayList()
    var folderList: List<HomeMessageBox> = ArrayList()
    val emptyFlag = MutableLiveData(false)
    var loadingState = MutableLiveData(false)
        private set
    var unreadCount: Int = 0
    var totalCount: Int = 0
    var hasUnread: Boolean = false
    var importantList: List<HomeMessageBox> = ArrayList()
    var messageCategory: PriorityLevel = PriorityLevel.IMPORTANT

    private fun loadMessageBoxes() {
        viewModelScope.launch(dispatcherIO) {
            val result = messageBoxRepository.fetchMessageBoxes()
            when (result) {
                is ResultData.Success -> {
                    messageBoxState.postValue(result.data)
                }
                is ResultData.Error -> {
                    if (!messageBoxLiveData.isInitialized || messageBoxLiveData.value == null) {
                        readCompleteState.postValue(true)
                        messageBoxState.postValue(null)
                    }
                    Logger.logDebugWithTag(TAG, "error: ${result.error}")
                    setErrorCode(result.error)
                }
            }
        }
    }

    fun countUnread(readList: List<HomeMessageBox>?, readMessageIds: List<String>): Int {
        var count = 0
        readList?.takeIf { it.isNotEmpty() }?.forEach { item ->
            if (item.newerFlag == "1" &&
                !readMessageIds.contains(item.messageBoxId) &&
                DateUtils.isWithinTwoWeeks(item.startDate)
            ) {
                count = count.plus(1)
            }
        }
        return count
    }

    fun refresh() {
        loadingFlag.postValue(true)
        readCompleteState.postValue(false)
        loadMessageBoxes()
    }

    fun markAsRead(readList: List<HomeMessageBox>?) {
        viewModelScope.launch(dispatcherIO) {
            val cardId = messageBoxState.value?.cardData?.cardId ?: return@launch
            val readMessageList = messageBoxRepository.readItemsForCard(cardId)
            readList?.forEach { msg ->
                if (!readMessageList.contains(msg.messageBoxId)) {
                    val messageBoxReadItem = MessageBoxReadItem(0, msg.messageBoxId, cardId)
                    messageBoxRepository.markItemRead(messageBoxReadItem)
                }
            }
        }
    }

    fun checkMessageBoxCode(code: String?) {
        viewModelScope.launch(dispatcherIO) {
            val appCode = code?.let { messageBoxRepository.fetchAssetStatusCode(it) }
            _errorState.postValue(appCode == HttpURLConnection.HTTP_OK)
        }
    }

    fun loadMessagesForCard(): List<String> {
        val cardId = messageBoxState.value?.cardData?.cardId ?: return arrayListOf()
        return messageBoxRepository.readItemsForCard(cardId)
    }

    // "0" when the code is listed in the remote config value, otherwise "1"
    fun resolveMessageBoxVisibility(messageBoxCode: String): String {
        val value = remoteConfigService.getString("android_external_messagebox_code").replace(" ", "")
        return if (value.isEmpty()) {
            "1"
        } else {
            val invisibleList = value.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (invisibleList.contains(messageBoxCode)) "0" else "1"
        }
    }

    companion object {
        private val TAG: String = MessageBoxViewModel::class.simpleName.toString()
    }
}
