/*
 * Runs data synchronisation as background tasks on the app's TaskManager. requestSimpleSync and
 * requestFullSync each enqueue a task built on the inner SyncDataTask, which holds the shared
 * steps. Those steps are a reset check against the local DAO, a reset call to the external service
 * while authentication is in progress, and a reload through RaldeVexListLogic. Each task posts a
 * callback object that hands its result to the caller's ErrorCallback on the main thread.
 */
package jp.co.renvelia.card_app.android.logic;

import app.hha.HhaResetService;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.services.dao.datareset.DataResetDao;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import result.HhaResetResult;
import app.tablesync.SchemaInfo;

public class DataSyncLogic extends BaseLogic {
	/**
	 * Its only use in this class is as the argument to SchemaInfo.setSchemaVersion in
	 * fetchFromExternalService.
	 */
	private static final int PAGE_SIZE = 10;
	/**
	 * Package-private so both result callbacks can report it in place of a task's result when the
	 * task was cancelled and isNotAuthFamily is true.
	 */
	static final ServiceErrorResult DEFAULT_RESULT = new ServiceErrorResult(ResultCode.AZZ02);

	public DataSyncLogic(RakutenCardApplication app) {
		super (app);
	}

	public ServiceErrorResult getSyncResult() {
		// EZZ05 is returned only when the session can neither be refreshed nor has authentication
		// in progress; every other case yields the null-error result.
		if (!getLogicProvider().getAuthenticationLogic().canRefreshSession() && !getLogicProvider().getAuthenticationLogic().isInProgress()) {
			return new ServiceErrorResult(ResultCode.EZZ05);
		}
		return ServiceErrorResult.createNullError();
	}

	public LogicTask requestSimpleSync(ErrorCallback callback) {
		TaskManager taskManager = getAppProvider().getTaskManager();
		// The callback is wrapped in a fresh AsyncTaskState, which the posted callback objects
		// later read as their listener. Whatever enqueue returns is handed back to the caller.
		return taskManager.enqueue(new SimpleSyncDataTask(this, taskManager, new AsyncTaskState(callback)));
	}

	public LogicTask requestFullSync(ErrorCallback callback) {
		TaskManager taskManager = getAppProvider().getTaskManager();
		return taskManager.enqueue(new FullSyncDataTask(this, taskManager, new AsyncTaskState(callback)));
	}

	/**
	 * Declared as an inner class so its methods can call DataSyncLogic's inherited helpers such as
	 * applyAuthParams. That is why subclasses construct it with logic.super(...).
	 */
	abstract class SyncDataTask extends LogicTaskBase {
		private static final String TASK_NAME = "RequestSyncDataTask";

		SyncDataTask(TaskManager manager, AsyncTaskState bundle) {
			super(manager, bundle);
		}

		/**
		 * Used by the simple sync. Both paths return the checkDataReset result as it is.
		 */
		ServiceErrorResult getResult() {
			ServiceErrorResult result = checkDataReset();

			if (result.isNotAuthFamily()) {
				return result;
			}

			return result;
		}

		private ServiceErrorResult checkDataReset() {
			boolean isResetNeeded = new DataResetDao(getAppProvider()).isResetNeeded();
			ServiceErrorResult result;

			// A needed reset gives the null-error result, and no reset gives EDS04.
			if (isResetNeeded) {
				result = ServiceErrorResult.createNullError();
			}
			else {
				result = new ServiceErrorResult(ResultCode.EDS04);
			}

			return result;
		}

		private ServiceErrorResult fetchFromExternalService() {

			SchemaInfo schemaInfo = new SchemaInfo();
			// The auth params are applied before the schema version and device header, so the
			// request carries the tokens as they stand at this moment.
			applyAuthParams(schemaInfo);
			schemaInfo.setSchemaVersion(PAGE_SIZE);

			ApiRequest<SchemaInfo> request = new ApiRequest<>(
					buildRequestParams(),
					schemaInfo);

			ConnectionFactory factory = getAppProvider().getConnectionFactory();
			HhaResetService service = new HhaResetService(factory);
			setCancelable(service);

			HhaResetResult result = service.resetHha(request);

			// Login data from the response is applied only on a clean success
			if (result.getErrorResult().isSuccess() && !result.getErrorResult().isNotAuthFamily()) {
				applyLoginResult(result);
			}

			// The error result is returned whether or not the login data was applied.
			return result.getErrorResult();
		}

		/**
		 * Used by the full sync. The external call is made only while authentication is in
		 * progress, and a result with isNotAuthFamily true returns at once, skipping the reset
		 * check and reload. Otherwise the reset check runs, and reloadData is called only when
		 * that check's isNotAuthFamily is false.
		 */
		ServiceErrorResult fetchSyncData() {
			ServiceErrorResult result;
			AuthenticationLogic auth = getLogicProvider().getAuthenticationLogic();

			if (auth.isInProgress()) {
				result = fetchFromExternalService();

				if (result.isNotAuthFamily()) {
					return result;
				}
			}

			result = checkDataReset();

			if (result.isNotAuthFamily()) {
				return result;
			}

			getLogicProvider().getRaldeVexListLogic().reloadData();
			return result;
		}
	}
}
