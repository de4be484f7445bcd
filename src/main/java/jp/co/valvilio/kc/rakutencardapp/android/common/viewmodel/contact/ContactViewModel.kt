/*
 * Backs a contact screen with LiveData state: fetchContactData loads contact data from the
 * repository on the IO dispatcher and posts it with its sub numbers sorted by order, plus a
 * chat-support flag. The loading flag stays true from the start of the fetch until the result is
 * handled. Click handlers post one-shot Unit values for the view to observe. updateMainNumber
 * reads from the contact data already published, so it gives null until a fetch has succeeded and
 * its posted value has been delivered. showWarning turns a dialog type into a warning dialog, or
 * into null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import contactrepository.ContactRepository
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.contact.ContactData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.contact.ContactSubNumbersData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import warningdialog.WarningDialog
import bd.DialogData

/**
 * dispatcherIO is used only for the repository fetch; commonDialogResultCode is passed through to
 * the base class.
 */
class ContactViewModel(
    application: RakutenCardApplication,
    private val commonDialogResultCode: List<Int>,
    private val repository: ContactRepository,
    private val dispatcherIO: CoroutineDispatcher
) : BaseViewModel(application, commonDialogResultCode = commonDialogResultCode) {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * The first element is the full fetched data; the second is its sub-number list sorted by
     * order, or null when the data has no sub numbers.
     */
    private val _contactData = MutableLiveData<Pair<ContactData, List<ContactSubNumbersData>?>?>()
    val contactData: LiveData<Pair<ContactData, List<ContactSubNumbersData>?>?> = _contactData

    private val _mainNumber = MutableLiveData<String?>()
    val mainNumber: LiveData<String?> = _mainNumber

    private val _chatClick = MutableLiveData<Unit?>()
    val chatClick: LiveData<Unit?> = _chatClick

    private val _warningDialog = MutableLiveData<WarningDialog?>()
    val warningDialog: LiveData<WarningDialog?> = _warningDialog

    private val _callClick = MutableLiveData<Unit?>()
    val callClick: LiveData<Unit?> = _callClick

    private val _chatSupportEnabled = MutableLiveData<Boolean>()
    val chatSupportEnabled: LiveData<Boolean> = _chatSupportEnabled

    fun onCallClicked() {
        _callClick.postValue(Unit)
    }

    fun updateMainNumber() {
        // postValue delivers later, so calling this straight after a fetch can still read the
        // previous value or null.
        _mainNumber.postValue(contactData.value?.first?.content?.contact?.mainNumber?.number)
    }

    fun onChatClicked() {
        _chatClick.postValue(Unit)
    }

    fun showWarning(warningType: DialogData) {
        // FromCallingAuth yields null, which is posted below and clears any shown warning.
        when (warningType) {
            DialogData.FromCallingAuth -> null
            DialogData.CallingAuthLocked -> {
                buildWarning(
                    title = context.getString(R.string.contact_request_count_over_warning_title),
                    message = context.getString(R.string.contact_request_count_over_warning_message)
                )
            }
            DialogData.AllRegisteredPhoneNumbersUnavailable -> {
                buildWarning(
                    title = context.getString(R.string.contact_registered_phone_number_unavailable_warning_title),
                    message = context.getString(R.string.contact_registered_phone_number_unavailable_warning_message)
                )
            }
        }.apply {
            _warningDialog.postValue(this)
        }
    }

    private fun buildWarning(title: String, message: String) = WarningDialog(title, message)

    fun fetchContactData() {
        _loading.postValue(true)
        viewModelScope.launch(dispatcherIO) {
            when (val result = repository.fetch()) {
                is ResultData.Success -> result.data.let {
                    // When content is null nothing is posted, so the earlier contact data and chat
                    // flag stay as they were.
                    it.content?.let { content ->
                        _contactData.postValue(
                            Pair(
                                it,
                                content.contact?.subNumbers?.sortedWith { n1, n2 -> compareValues(n1.order, n2.order) }
                            )
                        )
                        // Only the exact string "1" enables chat; a missing chatSupport or any
                        // other flag value gives false.
                        _chatSupportEnabled.postValue(content.chatSupport?.displayFlag == "1")
                    }
                }
                is ResultData.Error -> {
                    // On error no contact data is posted; the base class handles the error.
                    handleError(result.error)
                }
            }
            // This runs after both branches, including when content was null.
            _loading.postValue(false)
        }
    }
}
