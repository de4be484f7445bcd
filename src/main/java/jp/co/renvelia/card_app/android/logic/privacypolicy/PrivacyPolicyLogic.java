/*
 * Loads the privacy policy on a background task, keeps the latest response in memory and copies
 * its version into app preferences. loadPolicy enqueues a LogicTaskBase whose execute runs
 * fetchPolicy on a worker thread. fetchPolicy sends the request, decides from the result whether
 * to save the data, stores the response in the task context and posts to the main thread, where
 * the result is rebuilt from that stored response. Preferences keep the version and the time it
 * was retrieved, and isPolicyExpired compares that time with one day.
 */
package jp.co.renvelia.card_app.android.logic.privacypolicy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.text.SimpleDateFormat;
import java.util.Locale;

import datetime.DateTime;
import privacypolicyresponse.PrivacyPolicyData;
import privacypolicyrepository.PrivacyPolicyRepository;
import privacypolicyrequest.PrivacyPolicyRequest;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase.MainThreadRunnable;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;

/**
 * Logic class for Privacy Policy.
 */
public class PrivacyPolicyLogic extends BaseLogic {

    /**
     * Set only by savePolicyData and reset to null whenever fetchPolicy does not save; null before
     * the first fetch.
     */
    private PrivacyPolicyData policyData = null;

    /**
     * Constructor with application.
     *
     * @param app An app object
     */
    public PrivacyPolicyLogic(@NonNull RakutenCardApplication app) {
        super(app);
    }

    /**
     * Load the privacy policy through callback.
     *
     * @param listener A callback object
     */
    public void loadPolicy(@NonNull final PrivacyPolicyCallback listener) {
        // The request carries no fields of its own; only the shared header is added.
        PrivacyPolicyRequest params = new PrivacyPolicyRequest();

        ApiRequest<PrivacyPolicyRequest> request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(params);

        AsyncTaskState context = new AsyncTaskState();
        context.setRequest(request);
        context.setTask(listener);

        TaskManager manager = getAppProvider().getTaskManager();
        LogicTaskBase task = new LogicTaskBase(manager, context) {
            @Override
            public void execute() {
                fetchPolicy(this);
            }

            @Override
            protected void onCancelled() {
                // On cancel the callback gets onPolicyLoaded with an auth-error result.
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(@NonNull AsyncTaskState context,
                            @NonNull TaskListener listener, @Nullable Object[] params) {
                        ((PrivacyPolicyCallback) listener).onPolicyLoaded(
                                ServiceErrorResult.createAuthError());
                    }
                });
            }
        };

        manager.enqueue(task);
    }

    /**
     * Fetch policy data from server.
     *
     * @param task LogicTask instance
     */
    @WorkerThread
    private void fetchPolicy(@NonNull LogicTaskBase task) {
        final AsyncTaskState context = task.getContext();
        final ApiRequest<PrivacyPolicyRequest> params = CastUtils.castToClient(
                context.getRequest(),
                PrivacyPolicyRequest.class);

        final PrivacyPolicyRepository fetcher = new PrivacyPolicyRepository(
                getAppProvider().getServiceConnector());
        // The repository is the task's cancelable only while send runs.
        task.setCancelable(fetcher);
        final PrivacyPolicyData response = fetcher.send(params);
        task.setCancelable(null);

        final ServiceErrorResult result = response.toServiceResponse();
        // Data is saved only when the result is in the auth error family and is not AZZ02; every
        // other outcome clears policyData.
        if (result.isAuthFamilyError() && !result.isAZZ02()) {
            savePolicyData(response);
        } else {
            policyData = null;
        }

        // onDeliver reads this stored response back, so it must be set before post2.
        context.setResult(response);

        task.post2(new MainThreadRunnable(context) {
            @Override
            protected void onDeliver(@NonNull AsyncTaskState state, @NonNull TaskListener listener,
                    @Nullable Object[] params) {
                // The result is rebuilt from the context's stored response rather than reusing the
                // local variable from the worker thread.
                ServiceErrorResult result = state.getResult().toServiceResponse();
                ((PrivacyPolicyCallback) listener).onPolicyLoaded(result);
            }
        });
    }

    private void savePolicyData(@NonNull PrivacyPolicyData data) {
        // Kept in memory even when isAvailable is false; only the preference writes depend on it.
        policyData = data;
        if (data.isAvailable()) {
            final AppPreferences preference = getAppProvider().getPreferences();
            String preferenceVersion = preference.getPrivacyPolicyVersion();
            String version = data.getPolicyVersion();

            // Writes only when no version is stored or it differs: stored v1 and fetched v1 writes
            // nothing, while stored v1 and fetched v2 writes v2.
            if (preferenceVersion == null || !preferenceVersion.equals(version)) {
                preference.setPrivacyPolicyVersion(version);
            }
            // The retrieval time is updated on every available save, even when the version is
            // unchanged, which restarts the isPolicyExpired window.
            preference.setPrivacyPolicyVersionRetrievalTime(System.currentTimeMillis());
        }
    }

    /**
     * Change format of policy version date string.
     *
     * @param value Original value String
     * @return Formatted value String
     */
    @NonNull
    public String formatPolicyDate(@Nullable String value) {
        DateTime policyDate = DateUtil.parseDateOnly(value);
        // Null or unparsable input gives an empty string instead of an exception.
        if (policyDate == null) {
            return "";
        }

        // The output pattern comes from a string resource and is applied with the Japanese locale.
        SimpleDateFormat outputFormat = new SimpleDateFormat(
                getApplication().getString(R.string.login_rakuten_privacy_policy_version_format),
                Locale.JAPANESE);

        return outputFormat.format(policyDate.getDate());
    }

    @Nullable
    public String getSavedVersion() {
        return getAppProvider().getPreferences().getPrivacyPolicyVersion();
    }

    @Nullable
    public PrivacyPolicyData getPolicyData() {
        return policyData;
    }

    /**
     * Check if need force update the version
     *
     * @return The version should be updated
     */
    public boolean isPolicyExpired() {
        long startTime = getAppProvider().getPreferences()
                .getPrivacyPolicyVersionRetrievalTime();
        long now = System.currentTimeMillis();

        // Strictly greater, so a check at exactly ONE_DAY_MILLIS after retrieval still counts as
        // fresh; the stored time changes only in savePolicyData.
        return now - startTime > AppConstants.ONE_DAY_MILLIS;
    }
}
