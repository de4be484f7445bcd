/*
 * Fetches a list of error entries from a server path in a queued background task and caches them
 * by error code. The chain starts in loadRegistrationErrorInformation: loadErrorInformation builds
 * the request and enqueues a task, the task's execute calls requestErrorInformation, and
 * storeErrorInformation fills the shared map. Callers then look entries up by result code, remove
 * a URL from cached entries, or clear the cache. Separately, delayedUrl is opened once in an
 * external browser and then reset.
 */
package jp.co.renvelia.card_app.android.logic.errorInformation

import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap

import request.AdvertisementPointRequest
import response.AdvertisementPointResponse
import repository.AdvertisementPointRepository
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade
import jp.co.renvelia.card_app.android.common.constants.ResultCode
import jp.co.renvelia.card_app.android.common.utils.CastUtils
import jp.co.renvelia.card_app.android.common.utils.StringUtils
import jp.co.renvelia.card_app.android.data.AsyncTaskState
import jp.co.renvelia.card_app.android.data.ServiceErrorResult
import jp.co.renvelia.card_app.android.data.errorInformation.ErrorInformationData
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap
import jp.co.renvelia.card_app.android.logic.BaseLogic
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase
import jp.co.renvelia.card_app.android.models.errorInformation.ErrorInformation
import jp.co.renvelia.card_app.android.views.base.BaseActivity

class ErrorInformationLogic(application: RakutenCardApplication?) :
    BaseLogic(application) {
    /**
     * Single get and put calls lock the map, but iterating it does not, so removeUrl iterates
     * inside a synchronized block on this map.
     */
    private val errorMap: MutableMap<String, ErrorInformation> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * Set from outside this class and consumed by showDelayedUrl.
     */
    var delayedUrl: String? = null

    /**
     * Runs inside the task's execute and reads the request that loadErrorInformation stored in the
     * task state.
     */
    private fun requestErrorInformation(logicTask: LogicTaskBase) {
        val apiRequest = CastUtils.castToClient(logicTask.context.request,
            AdvertisementPointRequest::class.java)

        val repository = AdvertisementPointRepository(appProvider.apiClient)

        // リポジトリ処理を開始
        val responseBase: AdvertisementPointResponse = try {
            // 中断可能な処理の場合、キャンセル要求を受け付けるように登録
            logicTask.setCancelable(repository)
            // リポジトリ処理を実行
            repository.fetch(apiRequest)
        } catch (e: Exception) {
            // サーバー処理失敗時はエラーコードを設定したレスポンスを使用
            val errorResponse = AdvertisementPointResponse()
            // On any failure the substitute response carries EZZ03, so the result code check below
            // returns and nothing is cached.
            errorResponse.setResultCode(ResultCode.EZZ03.toString())
            errorResponse
        } finally {
            // キャンセル要求受付不要に
            logicTask.setCancelable(null)
        }
        // A non-null result code means failure: return without touching the map, so entries
        // already cached stay in place.
        if (responseBase.toServiceResponse().resultCode != null) {
            return
        }
        // サーバー処理成功時、結果をキャッシュ
        try {
            // サーバーより取得した文字列をJSONMapに変換
            val errorInfoMap = JsonMap(responseBase.body)
            // JSONMapより、エラー情報データをパース。
            val errorInfoData = ErrorInformationData()
            errorInfoData.parseResponse(errorInfoMap)
            // Reached only if both the conversion and the parse succeed, so an IOException leaves
            // the map unchanged.
            storeErrorInformation(errorInfoData)
        } catch (e: IOException) {
            LogFacade.errorTaggedThrowable(TAG, e, "JSON Parse Excepsion: ")
        }
    }

    private fun loadErrorInformation(path: String) {
        // リクエストデータオブジェクトを生成
        val requestData = AdvertisementPointRequest()

        // リクエストデータ内容を設定
        requestData.path = path

        // APIリクエストを生成
        val apiRequest = ApiRequest<AdvertisementPointRequest>()

        // HTTPリクエストヘッダーを生成
        apiRequest.header = buildRequestParams()

        // APIリクエストにリクエストデータを設定
        apiRequest.parameter = requestData

        // 非同期処理実行情報を生成
        val taskInfo = AsyncTaskState()
        taskInfo.request = apiRequest

        // 非同期タスクを生成
        val taskManager = appProvider.taskManager
        // Passes the task itself in, so the fetch can register for cancellation and read its
        // request through it.
        val task: LogicTaskBase = object : LogicTaskBase(taskManager, taskInfo) {
            override fun execute() {
                requestErrorInformation(this)
            }

            override fun onCancelled() {
                // タスク中断時は特に何もしない
            }
        }

        // 非同期タスクをキューに追加
        taskManager.enqueue(task)
    }

    /**
     * Returns early when the data or its list is null. Entries with an empty code are skipped. For
     * a duplicate code the later entry replaces the earlier one.
     */
    private fun storeErrorInformation(errorInformationData: ErrorInformationData?) {
        val errorList = errorInformationData?.errorInformationList ?: return
        for (error in errorList) {
            if (!StringUtils.isEmpty(error.errorCode)) {
                errorMap[error.errorCode!!] = error
            }
        }
    }

    /**
     * Returns an entry only when the code is non-null, matches a key, and has a non-empty message.
     * For example, an entry found with an empty message yields null.
     */
    fun getErrorInformation(resultState: ServiceErrorResult?): ErrorInformation? {
        if (resultState != null && resultState.resultCode != null) {
            val errorInformation = errorMap[resultState.resultCode]
            // 表示内容がない場合は表示なし
            if (!StringUtils.isEmpty(errorInformation?.message)) {
                return errorInformation
            }
        }
        return null
    }

    /**
     * Drops the URL from every entry that holds it, so their dialogs show the message alone.
     */
    fun removeUrl(url: String?) {
        synchronized(errorMap) {
            // Changes the cached objects in place, so anyone already holding one of these entries
            // sees its url become null.
            errorMap.values.filter { it.url == url }.forEach { it.url = null }
        }
    }

    fun clearErrorInformation() {
        // Lookups return null after this until a load stores entries again.
        errorMap.clear()
    }

    fun loadRegistrationErrorInformation() {
        loadErrorInformation(PATH_REGISTRATION)
    }

    fun showDelayedUrl(activity: BaseActivity) {
        // A null or empty value returns early. Resetting after the open means each value opens at
        // most once.
        if (StringUtils.isEmpty(delayedUrl)) return
        activity.openExternalBrowser(delayedUrl)
        delayedUrl = null
    }

    companion object {
        private const val TAG = "ErrorInformationLogic"

        private const val PATH_REGISTRATION =
            "e-navi-registration/registration-error-information-list.txt"
    }
}
