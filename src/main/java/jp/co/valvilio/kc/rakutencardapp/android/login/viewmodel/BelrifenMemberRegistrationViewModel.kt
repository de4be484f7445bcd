/*
 * Holds the user ID, password and member code as nullable fields with plain setters and getters,
 * and exposes a registration result. registerMember does no network work: it wraps the given
 * Boolean in Resource and posts it from the IO dispatcher.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.screen.Resource
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class BelrifenMemberRegistrationViewModel(
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication,
) : BaseViewModel(application) {

    /**
     * These start as null, and each getter returns null until its setter has been called.
     */
    private var belrifenUserId: String? = null
    private var belrifenPassword: String? = null
    private var belrifenMemberCode: String? = null

    /**
     * LiveData keeps the last posted value, so an observer that subscribes later still receives
     * it.
     */
    private val registrationResult = MutableLiveData<Resource<Boolean>>()

    fun setBelrifenPassword(value: String?) {
        belrifenPassword = value
    }

    fun setBelrifenUserId(value: String?) {
        belrifenUserId = value
    }

    fun setBelrifenMemberCode(value: String?) {
        belrifenMemberCode = value
    }

    fun getRegistrationResult(): LiveData<Resource<Boolean>> {
        return registrationResult
    }

    fun getBelrifenPassword(): String? {
        return belrifenPassword
    }

    fun getBelrifenUserId(): String? {
        return belrifenUserId
    }

    fun getBelrifenMemberCode(): String? {
        return belrifenMemberCode
    }

    /**
     * Posts exactly the value passed in, for example registerMember(true) posts Resource(true);
     * postValue is needed off the main thread.
     */
    fun registerMember(value: Boolean) {
        viewModelScope.launch(dispatcherIO) {
            registrationResult.postValue(Resource(value))
        }
    }
}
