package jp.co.renvelia.card_app.android.views.common;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.cashadvance.CashAdvanceLoadCallback;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * Loads cash advance data and handles the result.
 */
public class DetailPresenter extends BaseTaskHelper<DetailPresenter.DetailView> implements CashAdvanceLoadCallback {

    /**
     * Used only for family-auth errors other than A2001.
     */
    public interface DetailView extends HelperCallback {
        void showRetryDialog();
    }

    private final String source;
    /**
     * Passed to buildPageUrl together with source; launch always uses false.
     */
    private final boolean flag;

    /**
     * Private constructor - use {@link #launch} or {@link #launchWithSource} factory methods.
     */
    private DetailPresenter(BaseActivity activity, LogicProvider helper, DetailView callback,
                            int flowType, String source, boolean flag) {
        super(activity, helper, callback, flowType);
        this.source = source;
        this.flag = flag;
    }

    /**
     * Starts loading with the default cash advance page URL.
     *
     * @param activity host Activity
     * @param helper   context helper
     * @param callback UI callback
     */
    public static void launch(BaseActivity activity, LogicProvider helper, DetailView callback, int flowType) {
        DetailPresenter p = new DetailPresenter(activity, helper, callback, flowType,
                BelrifenUrlBuilder.getCashAdvancePageUrl(), false);
        p.loadAndRegister();
    }

    /**
     * Starts loading with the given source.
     *
     * @param activity host Activity
     * @param helper   context helper
     * @param callback UI callback
     */
    public static void launchWithSource(BaseActivity activity, LogicProvider helper, DetailView callback, int flowType,
                                        String source, boolean flag) {
        DetailPresenter p = new DetailPresenter(activity, helper, callback, flowType, source, flag);
        p.loadAndRegister();
    }

    /**
     * Common initialization.
     */
    private void loadAndRegister() {
        // The result of the load arrives later in onCashAdvanceLoaded, which hides the progress
        // overlay.
        getActivity().hideProgress();
        getHelper().getCashAdvanceLogic().register(this);
    }

    @Override
    public void onCashAdvanceLoaded(ServiceErrorResult result) {
        getActivity().hideProgressOverlay();

        // The order matters: AZZ02 ends silently before any auth check, and only results matching
        // none of the branches reach the error dialog. result must not be null.
        if (result.isAZZ02()) {
            return;

        } else if (getHelper().getAuthenticationLogic().isAuthError(result)) {
            AuthNavigator.handleLoginResult(getActivity(), getActivity().getApplication2(), result, this);
            return;

        } else if (result.isAuthFamilyError()) {
            // Only A2001 opens the external browser, with a URL built from source, flag and true;
            // any other family error asks the UI to retry.
            if (result.isA2001()) {
                String url = getHelper().getStatementLogic().buildPageUrl(source, flag, true);
                getActivity().openExternalBrowser(url);
            } else {
                getCallback().showRetryDialog();
            }
            return;
        }

        // Error screen
        DialogUtils.showErrorData(getActivity(), result);
    }
}
