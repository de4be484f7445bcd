/*
 * Runs a phone-call authentication flow. It builds a selectable list from the home and mobile
 * numbers, tracks the chosen number, asks the repository for phone-number data and then an auth
 * number, and exposes each result through LiveData. Repository calls run on dispatcherIO inside
 * viewModelScope. Progress is shown around each call, and failures are mapped by ErrorMapper into
 * one-shot error events. reloadPhoneNumber fills authenticationData, which authenticate,
 * checkSixDigit and updateDisplayPhoneNumber then read. Every update uses postValue, so reading
 * .value right after a post can still return the old value.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.callingauth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bd.DialogData
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.callingauth.response.CallingAuthAuthenticationPhoneNumberData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.callingauth.response.CallingAuthPhoneNumberData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import nc.CallingAuthRepository
import rc.PhoneNumberItem
import sd.Event
import ud.ErrorInfo
import ud.ErrorMapper

/**
 * commonDialogResultCode goes both to BaseViewModel and to every ErrorMapper.map call, so the same
 * codes shape dialogs and mapped errors.
 */
class CallingAuthViewModel(
    application: RakutenCardApplication,
    private val commonDialogResultCode: List<@JvmSuppressWildcards DialogResultCode>,
    private val dispatcherIO: CoroutineDispatcher,
    private val repository: CallingAuthRepository
) : BaseViewModel(application, dialogResultCodes = commonDialogResultCode) {

    private val _authenticationData = MutableLiveData<CallingAuthAuthenticationPhoneNumberData>()
    val authenticationData: LiveData<CallingAuthAuthenticationPhoneNumberData> get() = _authenticationData

    private val _pendingNumberData = MutableLiveData<String>()
    val pendingNumberData: LiveData<String> get() = _pendingNumberData

    private val _sixDigitFlagData = MutableLiveData<Boolean>()
    val sixDigitFlagData: LiveData<Boolean> get() = _sixDigitFlagData

    private val _hasNumberData = MutableLiveData<Boolean>()
    val hasNumberData: LiveData<Boolean> get() = _hasNumberData

    private val _displayPhoneNumberData = MutableLiveData<String?>()
    val displayPhoneNumberData: LiveData<String?> get() = _displayPhoneNumberData

    private val _numberErrorData = MutableLiveData<Event<String>>()
    val numberErrorData: LiveData<Event<String>> get() = _numberErrorData

    private val _selectedNumberData = MutableLiveData<String>()
    val selectedNumberData: LiveData<String> get() = _selectedNumberData

    private val _progressVisibleData = MutableLiveData<Boolean>()
    val progressVisibleData: LiveData<Boolean> get() = _progressVisibleData

    private val _refreshData = MutableLiveData<Unit>()
    val refreshData: LiveData<Unit> get() = _refreshData

    private val _phoneNumberRequestData = MutableLiveData<Unit>()
    val phoneNumberRequestData: LiveData<Unit> get() = _phoneNumberRequestData

    private val _canProceedData = MutableLiveData<Boolean>()
    val canProceedData: LiveData<Boolean> get() = _canProceedData

    private val _confirmedData = MutableLiveData<Boolean>()
    val confirmedData: LiveData<Boolean> get() = _confirmedData

    private val _toolbarTitleData = MutableLiveData<String>()
    val toolbarTitleData: LiveData<String> get() = _toolbarTitleData

    private val _errorEventLiveData = MutableLiveData<Event<ErrorInfo>?>()
    val errorEventLive: LiveData<Event<ErrorInfo>?> get() = _errorEventLiveData

    private val _commonDialogData = MutableLiveData<DialogData?>()
    val commonDialogData: LiveData<DialogData?> get() = _commonDialogData

    private val _phoneNumberListLive = MutableLiveData<ArrayList<PhoneNumberItem>>()
    val phoneNumberListLive: LiveData<ArrayList<PhoneNumberItem>> get() = _phoneNumberListLive

    companion object {
        /**
         * Compared against the string flags (number format, availability) and passed as the first
         * argument of both repository requests.
         */
        private const val ONE = "1"
        /**
         * Only compared with requestCount in checkSixDigit.
         */
        private const val SIX_DIGITS = 6
    }

    /**
     * The refresh signal is posted before the dialog data. The default null posts an empty dialog
     * value.
     */
    fun showCommonDialog(dialogData: DialogData? = null) {
        _refreshData.postValue(Unit)
        _commonDialogData.postValue(dialogData)
    }

    fun authenticate() {
        _progressVisibleData.postValue(true)
        // Set from whatever authentication data is already held, before the request. If there is
        // no data or no format, hasNumberData is left unchanged.
        _authenticationData.value?.mobilePhoneNumberFormat?.let {
            _hasNumberData.postValue(it == ONE)
        }
        viewModelScope.launch(dispatcherIO) {
            // When no auth number is held, an empty string is sent rather than skipping the
            // request.
            when (val result =
                repository.requestAuthNumber(ONE, authenticationData.value?.authNumber ?: "")) {
                is ResultData.Success -> {
                    _refreshData.postValue(Unit)
                    // The pending number is posted only when an auth number exists, even though
                    // the request succeeded.
                    authenticationData.value?.authNumber?.let { _pendingNumberData.postValue(it) }
                }
                is ResultData.Error -> {
                    val errorInfo = ErrorMapper.map(result.error, commonDialogResultCode, null)
                    _errorEventLiveData.postValue(Event(errorInfo))
                }
            }
            // Runs after both branches, so the progress indicator is hidden on success and on
            // error.
            _progressVisibleData.postValue(false)
        }
    }

    /**
     * The request-signal event is posted before the coroutine starts, so observers see it even if
     * the request later fails.
     */
    fun reloadPhoneNumber() {
        _progressVisibleData.postValue(true)
        _phoneNumberRequestData.postValue(Unit)
        viewModelScope.launch(dispatcherIO) {
            when (val result =
                repository.requestPhoneNumber(ONE, selectedNumberData.value ?: "")) {
                is ResultData.Success -> {
                    _authenticationData.postValue(result.data)
                    // confirmedData is true only when the returned format flag is "1".
                    _confirmedData.postValue(result.data.mobilePhoneNumberFormat == ONE)
                }
                is ResultData.Error -> {
                    // Unlike authenticate, the refresh signal here is posted only on failure.
                    _refreshData.postValue(Unit)
                    val errorInfo = ErrorMapper.map(result.error, commonDialogResultCode, null)
                    _errorEventLiveData.postValue(Event(errorInfo))
                }
            }
            _progressVisibleData.postValue(false)
        }
    }

    /**
     * Always resets canProceed to false. The flag is true only when requestCount parses to 6; for
     * example "6" gives true, "5" gives false, and a missing count gives null, which never equals
     * 6.
     */
    fun checkSixDigit() {
        _refreshData.postValue(Unit)
        _canProceedData.postValue(false)
        _sixDigitFlagData.postValue(
            _authenticationData.value?.requestCount?.toInt() == SIX_DIGITS
        )
    }

    fun updateDisplayPhoneNumber() {
        _displayPhoneNumberData.postValue(_authenticationData.value?.destinationPhoneNumber)
    }

    /**
     * The guards make this a no-op for null or empty lists, for single-item lists where there is
     * nothing to switch, and for a disabled target.
     */
    fun selectPhoneNumber(position: Int, items: ArrayList<PhoneNumberItem>?) {
        if (items.isNullOrEmpty()) return
        if (items.size < 2) return
        if (!items[position].enabled) return

        // Builds fresh items instead of mutating. For example, with enabled items [A, B] and
        // position 1, A becomes unselected, B becomes selected, and B is posted as the selected
        // number.
        val selectedList = items.mapIndexed { index, item ->
            if (index == position) {
                val selectedItem = PhoneNumberItem(item.number, item.enabled, true)
                _selectedNumberData.postValue(item.number)
                selectedItem
            } else {
                PhoneNumberItem(item.number, item.enabled, false)
            }
        }
        _phoneNumberListLive.postValue(selectedList.toCollection(ArrayList()))
    }

    /**
     * A code of 0 allows proceeding. Any other code, for example 3, posts the error event "3" and
     * blocks proceeding.
     */
    fun updateCanProceed(recommendErrorCode: Int) {
        when (recommendErrorCode) {
            0 -> _canProceedData.postValue(true)
            else -> {
                _numberErrorData.postValue(Event(recommendErrorCode.toString()))
                _canProceedData.postValue(false)
            }
        }
    }

    /**
     * Page 0 shows the number-selection title and page 1 the number-display title. Any other page
     * gets an empty title.
     */
    fun updateToolbarTitle(pagePosition: Int) {
        _toolbarTitleData.postValue(
            when (pagePosition) {
                0 -> getContext().getString(R.string.calling_auth_toolbar_title_number_selection)
                1 -> getContext().getString(R.string.calling_auth_toolbar_title_number_display)
                else -> ""
            }
        )
    }

    fun loadPhoneNumbers(data: CallingAuthPhoneNumberData) {
        val numbers = ArrayList<PhoneNumberItem>()

        // Also true when both numbers are null. In that case nothing is posted and the method
        // returns with no list.
        val isSamePhoneNumber =
            data.homePhoneNumber == data.mobilePhoneNumber
        if (isSamePhoneNumber) {
            val number = data.mobilePhoneNumber
            val availabilityFlag = data.mobilePhoneAvailabilityFlag
            if (number != null) {
                // In the same-number case, the single item is always preselected, even when the
                // mobile flag marks it unavailable.
                val phoneNumberItem =
                    createPhoneNumberItem(
                        number,
                        availabilityFlag,
                        isOne(availabilityFlag),
                        true
                    )
                if (phoneNumberItem != null) {
                    numbers.add(phoneNumberItem)
                    _phoneNumberListLive.postValue(numbers)
                    _selectedNumberData.postValue(number)
                }
            }
            return
        }
        // The mobile item is preselected exactly when it is available.
        val mobilePhoneItem = createPhoneNumberItem(
            number = data.mobilePhoneNumber,
            availabilityFlag = data.mobilePhoneAvailabilityFlag,
            isAvailable = isOne(data.mobilePhoneAvailabilityFlag),
            isSelected = isOne(data.mobilePhoneAvailabilityFlag)
        )
        if (mobilePhoneItem != null) {
            numbers.add(mobilePhoneItem)
        }

        // The home number is preselected only when it is available and no available mobile number exists
        val homePhoneItem = createPhoneNumberItem(
            number = data.homePhoneNumber,
            availabilityFlag = data.homePhoneAvailabilityFlag,
            isAvailable = isOne(data.homePhoneAvailabilityFlag),
            isSelected = isOne(data.homePhoneAvailabilityFlag) && (data.mobilePhoneNumber == null || !isOne(
                data.mobilePhoneAvailabilityFlag
            ))
        )
        if (homePhoneItem != null) {
            numbers.add(homePhoneItem)
        }

        // map is used only for its side effect. At most one item can be selected here, because
        // home is selected only when there is no mobile number or it is unavailable.
        numbers.map {
            if (it.selected) {
                _selectedNumberData.postValue(it.number)
            }
        }
        // Posted even when empty, for example when both flags are null.
        _phoneNumberListLive.postValue(numbers)
    }

    private fun createPhoneNumberItem(
        number: String?,
        availabilityFlag: String?,
        isAvailable: Boolean,
        isSelected: Boolean
    ): PhoneNumberItem? {
        // An item needs both a number and a flag; a number whose flag is missing is dropped from
        // the list.
        return if (number != null && availabilityFlag != null) {
            PhoneNumberItem(number, isAvailable, isSelected)
        } else {
            null
        }
    }

    private fun isOne(string: String?): Boolean {
        // A null flag counts as not "1".
        return string == ONE
    }
}
