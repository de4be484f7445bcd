package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.home.HomeSection
import app.home.TopBannerTracker
import app.resultdialog.DialogState
import app.resultdialog.ResultDialogs
import errors.ErrorMessage
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.topbanner.TopBannerListData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.topbanner.request.TopBannerListRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import card.api.HomeRepository
import app.screen.Resource

abstract class BaseViewModel(
    @get:JvmName("getRakutenCardApplication") val application: RakutenCardApplication,
    private val bannerResultCodes: List<*>? = null,
    private val commonDialogResultCode: List<*>? = null,
    private val commonRepository: HomeRepository? = null
) : AndroidViewModel(application) {
    // The view models name the dialog codes in several ways; each form reads the same list.
    constructor(application: RakutenCardApplication, commonDialogResultCodes: List<*>?) :
        this(application, null, commonDialogResultCodes, null)

    constructor(application: RakutenCardApplication, resultCodes: List<*>?, commonRepository: HomeRepository? = null) :
        this(application, null, resultCodes, commonRepository)

    constructor(application: RakutenCardApplication, dialogResultCodes: Collection<*>?) :
        this(application, null, dialogResultCodes?.toList(), null)

    val context: RakutenCardApplication
        get() = application

    @get:JvmName("rakutenApplication")
    val rakutenApplication: RakutenCardApplication
        get() = application

    fun getRakutenApplication(): RakutenCardApplication = application

    fun getAppContext(): RakutenCardApplication = application

    /**
     * Must be assigned before a Success response arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var topBannerUtil: TopBannerTracker
    var currentScreen: String = ""

    protected val errorResultMutable = MutableLiveData<Resource<Pair<Boolean, DialogState>>>()
    val errorResult: LiveData<Resource<Pair<Boolean, DialogState>>>
        get() = errorResultMutable

    private val topBannerResultMutable = MutableLiveData<Resource<*>>()
    val topBannerResult: LiveData<Resource<*>>
        get() = topBannerResultMutable

    protected fun loadTopBanner(
        screenPath: HomeSection
    ) {
        viewModelScope.launch {
            // Without a repository nothing is published, and topBannerResult keeps its previous
            // value.
            if (commonRepository == null) return@launch

            val response = commonRepository.getTopBannerList(
                TopBannerListRequestBody(
                    screenPath = screenPath.value
                )
            )

            // An Error publishes Resource(null) so observers can clear the banner. Other result
            // kinds change nothing. The cast throws if the data isn't TopBannerListData.
            when (response) {
                is ResultData.Success<*> -> topBannerResultMutable.value =
                    Resource(topBannerUtil.selectBanner(response.data as TopBannerListData))
                is ResultData.Error<*> -> topBannerResultMutable.value = Resource(null)
                else -> Unit
            }
        }
    }

    protected fun setErrorCode(error: ErrorMessage?, showDialog: Boolean = true) {
        val errorCode = error ?: return
        // This cancels the scope's running loads; later launches in viewModelScope (a retry, such as
        // a second login attempt) still run.
        if (showDialog) viewModelScope.coroutineContext.cancelChildren()

        val dialogState = ResultDialogs.instance.toDialogState(errorCode, commonDialogResultCode, bannerResultCodes)
        // The flag travels with the state so observers know whether to show the dialog.
        val state = Pair(showDialog, dialogState)
        // Set on the main thread by a child of this scope (the view models call this from their IO
        // coroutines too): a screen that handles another view model's result first cancels this
        // one's children, and with them a result still on its way, so it is not shown twice.
        viewModelScope.launch(Dispatchers.Main) { errorResultMutable.value = Resource(state) }
    }

    /** Replaces the dialog result the screens observe; null clears one that has been handled (the screens read no data). */
    @Suppress("UNCHECKED_CAST")
    fun setDialogResult(result: Resource<Pair<Boolean, DialogState>>?) {
        errorResultMutable.value = result ?: Resource(null) as Resource<Pair<Boolean, DialogState>>
    }
}
