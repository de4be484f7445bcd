/*
 * Hub screen that lists revolving-payment functions and sends each tapped cell to its destination.
 * onCreate inflates the layout, sets up the toolbar and binds this activity as click listener on
 * seven cells. onClick logs analytics for some cells. It then opens a native screen, the
 * installment web view, a templated web link, or hands the automatic-revolving case to
 * RevolvingPatternPresenter. The presenter reports back through the ErrorDialogListener callbacks.
 * These push the login or second-password screen for a result, and onActivityResult re-runs the
 * presenter when such a screen returns RESULT_OK under REQUEST_CODE.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.setting.enavilinkage.revohub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.RevolvingPatternPresenter;
import jp.co.renvelia.card_app.android.views.sp.tab_others.enavilink.BelriFenLinkWebActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan.MiteVanEntrySettingSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan.MiteVanExitSettingSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list.RevolvingListSpActivity;

public class RevolvingHubActivity extends BaseActivity implements View.OnClickListener, RevolvingPatternPresenter.ErrorDialogListener {
    /**
     * Request code given to the presenter launch; onActivityResult matches it to decide whether to
     * retry the presenter.
     */
    private static final int REQUEST_CODE = 4;

    /**
     * ツールバーセットアップ
     */
    private void setupToolbar() {
        setActionBarVisibility(View.VISIBLE);
        setBackButtonVisibility(View.GONE);
        setTitle(R.string.revolving_hub_title);
        // header にcloseボタン設定
        setRightButtonText(R.string.common_close);
    }

    /**
     * 各リボの各項目に処理をひもづける
     */
    private void setupItemClickListeners() {
        // Each ID here must also be a case in onClick. A cell left out of this list never receives
        // taps, and an ID missing from the layout is silently skipped.
        setClickListeners(
                R.id.revolving_hub_change_revolving_item_cell,
                R.id.revolving_hub_change_installment_item_cell,
                R.id.revolving_hub_automatic_revolving_item_cell,
                R.id.revolving_hub_change_revolving_course_item_cell,
                R.id.revolving_hub_pay_reminder_of_revolving_item_cell,
                R.id.revolving_hub_revolving_simulation_item_cell,
                R.id.revolving_hub_revolving_guide_item_cell
        );
    }

    /**
     * 各リボ機能Linkを各viewに適用
     * @param viewIds 対象view id
     */
    private void setClickListeners(int... viewIds) {
        // Needs setContentView to have run first, or every lookup returns null and no listener is
        // attached.
        for (int id : viewIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * 各リボ機能のwebViewのactivityを開く。
     * @param url linkするURL
     */
    private void openLink(String url) {
        // The false flag is the only difference from the installment screen's substitution; every
        // link opened this way goes to BelriFenLinkWebActivity.
        openWebView(BelriFenLinkWebActivity.class, getAuthenticationLogic().substituteTemplate(url, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come before the two setup calls, because both look up views in this
        // layout.
        setContentView(R.layout.belrifen_linkage_revolving_hub);
        setupToolbar();
        setupItemClickListeners();
    }

    /**
     * Perform on click action views.
     *
     * @param view {@link View}
     */
    @Override
    public void onClick(View view) {
        // IDs not listed below fall through and do nothing.
        switch (view.getId()) {
            case R.id.revolving_hub_change_revolving_item_cell:
                getRatService().trackEvent(Analytics.AnalyticsEvent.paymentTopAtoRevolving.getValue(), Analytics.AnalyticsCategory.payment);
                getFirebaseService().logPaymentTopAtoRevolving();
                // リボ変更するリボ種別一覧
                launchActivity(RevolvingListSpActivity.class);
                break;
            case R.id.revolving_hub_change_installment_item_cell:
                // 分割払い回数変更
                TextView textView = findViewById(R.id.revolving_hub_change_installment_title);
                getRatService().trackEvent(textView.getText().toString(), Analytics.AnalyticsCategory.payment);
                launchActivity(ChangeInstallmentWebViewActivity.class);
                break;
            case R.id.revolving_hub_automatic_revolving_item_cell:
                // リボ登録、解除選択画面を実行する。
                // 再認証
                getRatService().trackEvent(Analytics.AnalyticsEvent.paymentTopMiteVan.getValue(), Analytics.AnalyticsCategory.payment);
                getFirebaseService().logPaymentTopMiteVan();
                // This activity is passed both as the host and as the listener, so the dialog
                // outcomes arrive in onCancelled, onConfirmed, openMiteVanEntry or openMiteVanExit
                // below.
                RevolvingPatternPresenter.launch(this, getCardApplication(), this, REQUEST_CODE);
                break;
            case R.id.revolving_hub_change_revolving_course_item_cell:
                // リボコース変更のwebViewを開く
                openLink(WebUrls.getChangeRevolvingCourseUrl());
                break;
            case R.id.revolving_hub_pay_reminder_of_revolving_item_cell:
                // リボ残高支払いのwebViewを開く
                openLink(WebUrls.getPayReminderOfRevolvingUrl());
                break;
            case R.id.revolving_hub_revolving_simulation_item_cell:
                // リボシミュレーションのwebViewを開く
                openLink(WebUrls.getRevolvingSimulationUrl());
                break;
            case R.id.revolving_hub_revolving_guide_item_cell:
                // リボガイドのwebViewを開く
                openLink(WebUrls.getRevolvingGuideUrl());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any sub-screen logs the screen view again.
        trackScreen(Analytics.AnalyticsEvent.paymentTop, Analytics.AnalyticsCategory.payment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When shouldFinishForPopTo accepts the returned data, the request code is not examined at
        // all.
        if (shouldFinishForPopTo(data)) {
            return;
        } else if (requestCode == REQUEST_CODE) {
            // セカパス変更 または ログイン画面から復帰時
            if (resultCode == RESULT_OK) {
                // セカパス入力済みの場合、再実行。
                RevolvingPatternPresenter.launch(this, getCardApplication(), this, REQUEST_CODE);
                return;
            } else {
                hideProgressOverlay();
                return;
            }
        }
    }

    @Override
    public void onCancelled(int requestCode) {
        // The login screen is pushed for a result with the given code; a RESULT_OK return under
        // REQUEST_CODE retries the presenter.
        pushActivityForResult(LoginSpActivity.class, requestCode);
    }

    @Override
    public void onConfirmed(int requestCode) {
        // Same return path as onCancelled, but for the second-password screen.
        pushActivityForResult(SecondPasswordSpActivity.class, requestCode);
    }

    @Override
    public void openMiteVanEntry() {
        // Started without a result, so returning here does not re-run the presenter.
        launchActivity(MiteVanEntrySettingSpActivity.class);
    }

    @Override
    public void openMiteVanExit() {
        launchActivity(MiteVanExitSettingSpActivity.class);
    }
}
