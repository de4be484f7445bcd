package jp.co.renvelia.card_app.android.views.common;

import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.privacypolicy.PrivacyPolicyCallback;
import jp.co.renvelia.card_app.android.logic.privacypolicy.PrivacyPolicyListener;
import jp.co.renvelia.card_app.android.logic.privacypolicy.PrivacyPolicyLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;

/**
 * Presenter for Privacy Policy checks.
 */
public class PrivacyPolicyPresenter implements PrivacyPolicyCallback {

    private PrivacyPolicyListener view;
    private PrivacyPolicyLogic logic;

    private PrivacyPolicyPresenter(PrivacyPolicyListener view, PrivacyPolicyLogic logic) {
        this.view = view;
        this.logic = logic;
    }

    /**
     * Resolves the policy URL through the logic.
     */
    private String resolveUrl(String version) {
        return logic.formatPolicyDate(version);
    }

    /**
     * Loads the policy if it has expired, otherwise passes the resolved saved URL to the listener.
     */
    private void load() {
        // Only an expired policy starts a load. Otherwise the listener is called synchronously,
        // before start returns, with the value resolved from the saved version.
        if (logic.isPolicyExpired()) {
            logic.loadPolicy(this);
        } else {
            String url = resolveUrl(logic.getSavedVersion());
            view.onError(url);
        }
    }

    // --- Static Factory Methods ---

    /**
     * Checks the status of the Privacy Policy and notifies the listener.
     */
    public static void start(PrivacyPolicyListener view, PrivacyPolicyLogic logic) {
        new PrivacyPolicyPresenter(view, logic).load();
    }

    // --- PrivacyPolicyCallback Implementation ---

    @Override
    public void onPolicyLoaded(ServiceErrorResult result) {
        // An auth-family error passes the value resolved from the loaded policy version. Any other
        // result, success included, counts as accepted.
        if (result.isAuthFamilyError()) {
            String url = resolveUrl(logic.getPolicyData().getPolicyVersion());
            view.onError(url);
        } else {
            view.onAccepted();
        }
    }

    @Override
    public void onError(Exception e) {
        // An exception during loading is reported as accepted, not as an error.
        view.onAccepted();
    }

    /**
     * Task and progress events are not used.
     */
    @Override public void onTaskComplete(LogicTaskBase task) {}
    @Override public void onProgress(AsyncTaskState state, float progress) {}
}
