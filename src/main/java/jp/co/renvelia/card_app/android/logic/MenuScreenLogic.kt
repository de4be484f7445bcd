/*
 * Loads menu screen data for the selected card, caches it, and builds link URLs that carry menu
 * parameters. loadMenu either answers at once from the cache or enqueues a task that runs
 * executeBelrifenLink. That method calls MenuScreenInformationService and posts the result back
 * through post2, where the cache is updated before the callback runs. previousCardHash,
 * menuLastUpdateTime and menuScreenInformationModel are shared by loadMenu, clearCache and that
 * delivery step.
 */
package jp.co.renvelia.card_app.android.logic

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.renvelia.card_app.android.common.constants.ResultCode
import jp.co.renvelia.card_app.android.common.utils.CastUtils
import jp.co.renvelia.card_app.android.data.AsyncTaskState
import jp.co.renvelia.card_app.android.data.BaseResult
import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest
import jp.co.renvelia.card_app.android.data.externalserviceclient.enavilink.BelrifenLinkCardRequest
import jp.co.renvelia.card_app.android.data.menu.MenuData
import jp.co.renvelia.card_app.android.logic.task.TaskManager
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase
import jp.co.renvelia.card_app.android.logic.task.TaskListener
import jp.co.renvelia.card_app.android.services.externalserviceclient.enavilink.MenuScreenInformationService

class MenuScreenLogic(application: RakutenCardApplication?) : BaseLogic(application) {
    private var previousCardHash: String? = null
    private var menuLastUpdateTime: Long = 0
    var menuScreenInformationModel: MenuData? = null

    fun buildAuthUrl(plainUrl: String, internalBrowser: Boolean, withCredentials: Boolean): String {
        // The menu parameters are joined with "?" or "&" depending on whether a query is already
        // present. For example, "/menu" becomes "/menu?cardhash=##CARDHASH##&…" and "/menu?a=1"
        // becomes "/menu?a=1&cardhash=##CARDHASH##&…".
        var url = "$plainUrl${if (plainUrl.contains("?")) "&" else "?"}$MENU_URL_PARAM"
        // The ## placeholders are passed to substituteTemplate only when withCredentials is true.
        // Otherwise the URL is returned with them still in place.
        if (withCredentials) url = logicProvider.authenticationLogic.substituteTemplate(url, internalBrowser)
        return url
    }

    fun loadMenu(rcCallback: ResultCallback2) {
        // TIME_LIMIT is 300,000 ms (five minutes). With a last update at 1,000,000 ms the cache
        // expires after 1,300,000 ms. The initial value of 0 makes the cache count as expired on
        // the first call.
        val dueMenuTime: Long = menuLastUpdateTime + TIME_LIMIT
        val isTimer = dueMenuTime < systemTime()
        val menuCardHash = previousCardHash
        val nowCardHash = logicProvider.cardLogic.getSelectedCardId()
        // The cached menu is reused while the card is unchanged and the cache has not expired.
        val isValid = (menuCardHash != null
                && menuCardHash == nowCardHash
                && menuScreenInformationModel != null
                && !isTimer)
        if (isValid) {
            // On a cache hit the callback is called synchronously with createNullError, and no
            // request is sent.
            rcCallback.onResult(ServiceErrorResult.createNullError())
            return
        }

        val payload: BelrifenLinkCardRequest = BelrifenLinkCardRequest()
        this.applyAuthParams(payload)
        // cardHash is set only for a non-null, non-empty card id.
        if (nowCardHash != null && !nowCardHash.isEmpty()) payload.cardHash = nowCardHash

        val apiRequest: ApiRequest<BelrifenLinkCardRequest?> = ApiRequest<BelrifenLinkCardRequest?>()
        apiRequest.setHeader(this.buildRequestParams())
        apiRequest.setParameter(payload)

        val state: AsyncTaskState = AsyncTaskState()
        state.setData(apiRequest)
        state.setCallback(rcCallback)

        val mgr: TaskManager? = appProvider.taskManager
        // The !! throws if appProvider has no task manager, so nothing is enqueued in that case.
        mgr!!.enqueue(object : LogicTaskBase(mgr, state) {
            override fun execute() {
                executeBelrifenLink(this)
            }

            // On cancellation the callback receives createAuthError, delivered through post2 like
            // a normal result.
            override fun onCancelled() {
                val data: AsyncTaskState? = this.getContext()
                post2(object : LogicTaskBase.MainThreadRunnable(data, *arrayOfNulls<Any>(0)) {
                    override fun onDeliver(
                        logicTaskData: AsyncTaskState,
                        callbackBase: TaskListener,
                        args: Array<Any>) {
                        (callbackBase as ResultCallback2).onResult(ServiceErrorResult.createAuthError())
                    }
                })
            }
        })
    }

    /**
     * menuLastUpdateTime is left as is. The null card hash alone makes the next loadMenu refetch.
     */
    fun clearCache() {
        previousCardHash = null
        menuScreenInformationModel = null
    }

    private fun systemTime(): Long = System.currentTimeMillis()

    private fun executeBelrifenLink(task: LogicTaskBase) {
        val data: AsyncTaskState? = task.getContext()
        val apiRequest: ApiRequest<BelrifenLinkCardRequest>? = CastUtils.castToClient(
            data!!.getData(),
            BelrifenLinkCardRequest::class.java)
        val service = MenuScreenInformationService(this.appProvider.apiClient)

        var menuData: BaseResult?
        try {
            // The service is registered as cancelable only for the duration of the call, and the
            // finally block always clears it.
            task.setCancelable(service)
            menuData = service.getMenuScreenInformation(apiRequest)
        } catch (e: Exception) {
            // Any exception from the service is turned into a MenuData carrying ResultCode.EZZ03,
            // so the callback still runs.
            menuData = MenuData(ResultCode.EZZ03)
        } finally {
            task.setCancelable(null)
        }

        val callbackState: ServiceErrorResult = menuData!!.toServiceResponse()
        data.setResult(menuData)
        // onDeliver relies on this order: index 0 holds the state and index 1 holds the model.
        val args = arrayOf<Any?>(callbackState, menuData)

        task.post2(object : LogicTaskBase.MainThreadRunnable(data, *args) {
            override fun onDeliver(
                logicTaskData: AsyncTaskState,
                callbackBase: TaskListener,
                args: Array<Any>
            ) {
                val state = args[0] as ServiceErrorResult
                val model = args[1] as MenuData
                // The cache is filled only when isAuthFamilyError holds and isAZZ02 does not. In
                // every case the callback is called afterwards.
                if (state.isAuthFamilyError && !state.isAZZ02) {
                    menuLastUpdateTime = systemTime()
                    // The card id is read again at delivery time, not taken from the one sent with
                    // the request.
                    previousCardHash = logicProvider.cardLogic.getSelectedCardId()
                    menuScreenInformationModel = model
                    this@MenuScreenLogic.applyLoginResult(model)
                }
                (callbackBase as ResultCallback2).onResult(state)
            }
        })
    }

    companion object {
        private const val MENU_URL_PARAM: String =
            "cardhash=##CARDHASH##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##"
        private const val TIME_LIMIT: Long = 5 * 60 * 1000
    }

    /** 本人認証が必要なリンクの URL(メニューのパラメータ付き)。 */
    fun createAuthUrl(plainUrl: String, internalBrowser: Boolean, withCredentials: Boolean): String =
        buildAuthUrl(plainUrl, internalBrowser, withCredentials)
}
