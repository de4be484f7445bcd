/*
 * Shows the registration completion screen, built once in onCreate from values held by the
 * registration logic. updateBanner shows a tappable banner only when both its image URL and id are
 * present. updateServiceArea toggles the point area, the membership point image and either the
 * add-on service box or a close button, then resets the authentication logic. Every exit path
 * returns to the login screen through popToActivity, whether by the back key, the right button or
 * any handled tap. The banner tap and the add-on register button each set a flag in the logic
 * before leaving.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.ImageLoader;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;

/**
 * SP 版: 登録完了画面
 */
public class CardRegistrationDoneSpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned only when a banner is loaded.
     */
    private ImageLoader imageLoader;

    // 端末の文字拡大設定を打ち消し、文字の大きさを1倍に戻す
    private void applyFontScale(TextView targetTextView) {
        // Cancels the system font scale, which defaults to 1.0: a 48px label at scale 1.5 is reset
        // to 32px.
        float currentScale = Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE, 1.f);
        targetTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextView.getTextSize() / currentScale);
    }

    /**
     * Every exit from this screen goes through here, popping back to the existing login screen.
     */
    private void navigateToLogin() {
        // ログイン画面に戻る
        popToActivity(LoginSpActivity.class);
    }

    private void updateBanner() {
        ImageView bannerImage = findViewById(R.id.card_registration_done_banner_image);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        LinearLayout bannerUnderLayout = findViewById(R.id.card_registration_done_banner_under_layout);
        LinearLayout bannerLayout = findViewById(R.id.card_registration_done_banner_layout);

        String imageUrl = getBelrifenRegistrationLogic().getBannerImageUrl();
        String bannerId = getBelrifenRegistrationLogic().getBannerId();

        // Both the URL and the id must be non-empty; if either is missing the banner becomes
        // non-clickable, the image and progress bar are hidden, and both layouts collapse.
        if (StringUtils.isEmpty(imageUrl)
                || StringUtils.isEmpty(bannerId)) {
            bannerImage.setOnClickListener(null);
            bannerImage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            bannerUnderLayout.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);

            return;
        }

        // The click listener is attached only when a banner will be shown, so onClick's banner
        // case can only come from this path.
        bannerImage.setOnClickListener(this);

        // The loader fills the image view and uses the progress bar while the image loads.
        imageLoader = ImageLoader.getInstance();
        imageLoader.load(imageUrl, bannerImage, progressBar);
        bannerLayout.setVisibility(View.VISIBLE);
        bannerUnderLayout.setVisibility(View.VISIBLE);
    }

    private void updateServiceArea() {
        LinearLayout rPointArea = findViewById(R.id.card_registration_rpoint_area);
        LinearLayout addOnServiceArea = findViewById(R.id.card_registration_add_on_service_area);
        LinearLayout membershipPointImageLayout = findViewById(R.id.card_registration_done_membership_point_image_layout);
        LinearLayout closeButtonArea = findViewById(R.id.card_registration_close_button_area);

        Button completeButton = findViewById(R.id.card_registration_done_close_button);
        Button addOnServiceRegistrationButton = findViewById(R.id.card_registration_done_register_service_button);
        TextView skipServiceTextView = findViewById(R.id.card_registration_done_skip_service_text);

        TextView addServiceTitleView = findViewById(R.id.card_registration_done_add_on_service_registration_view);
        ImageView utiliImage = findViewById(R.id.card_registration_done_membership_point_imageview);
        ProgressBar utiliImageProgress = findViewById(R.id.card_registration_done_membership_point_image_progress_bar);

        // R-Point付与サービス設定
        if (getBelrifenRegistrationLogic().shouldShowRPointArea()) {
            rPointArea.setVisibility(View.VISIBLE);
        } else {
            rPointArea.setVisibility(View.GONE);
        }

        // ポイントカード設定
        if (getBelrifenRegistrationLogic().shouldShowMembershipPointImage()
                && !StringUtils.isEmpty(getBelrifenRegistrationLogic().getRegistrationResult().getMembershipPointImageUrl())) {
            membershipPointImageLayout.setVisibility(View.VISIBLE);
            utiliImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().removeCache(getBelrifenRegistrationLogic().getRegistrationResult().getMembershipPointImageUrl());
            ImageLoader.getInstance().load(getBelrifenRegistrationLogic().getRegistrationResult().getMembershipPointImageUrl(), utiliImage, utiliImageProgress);
        } else {
            membershipPointImageLayout.setVisibility(View.GONE);
            utiliImage.setVisibility(View.GONE);
        }

        // 任意加入サービス設定
        if (getBelrifenRegistrationLogic().shouldShowAddOnService()) {
            closeButtonArea.setVisibility(View.GONE);

            // 任意加入サービス登録・利用確認ボックスの表示設定
            addOnServiceArea.setVisibility(View.VISIBLE);

            // タイトル設定
            addServiceTitleView.setText(getBelrifenRegistrationLogic().getRegistrationResult().getAddOnServiceTitle());

            // 「設定する」ボタン
            addOnServiceRegistrationButton.setVisibility(View.VISIBLE);
            addOnServiceRegistrationButton.setOnClickListener(this);

            // 「今は設定しない」テキストリンク
            skipServiceTextView.setVisibility(View.VISIBLE);
            skipServiceTextView.setOnClickListener(this);
        } else {
            // Only the complete button gets a listener in this branch; the service controls stay
            // without one.
            closeButtonArea.setVisibility(View.VISIBLE);

            // 完了ボタンを表示
            completeButton.setOnClickListener(this);

            addOnServiceArea.setVisibility(View.GONE);
            addOnServiceRegistrationButton.setVisibility(View.GONE);
            skipServiceTextView.setVisibility(View.GONE);
        }

        // The login state and the logic caches are cleared once the screen has been built. This
        // runs only from onCreate.
        getAuthenticationLogic().resetAll();
    }

    /**
     * {@inheritDoc}
     * <br>
     * 戻るキー押下時はログイン画面に戻る。
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only the key-down of the back key is consumed and sent to login; every other event goes
        // to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // ログイン画面に戻る
            navigateToLogin();

            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns to login like the other exits.
     */
    @Override
    protected void onRightButtonClick() {
        // ログイン画面に戻る
        navigateToLogin();
    }

    @Override
    public void onClick(View v) {
        // Every listed view leads to login; the banner and the register button first set a flag in
        // the logic so the choice is recorded before the screen leaves.
        switch (v.getId()) {
            // The banner tap is recorded as a flag in the logic.
            case R.id.card_registration_done_banner_image:
                // 大画面バナーをタップしたか
                getBelrifenRegistrationLogic().setBannerTapped(true);

                // ログイン画面に戻る
                navigateToLogin();

                break;

            case R.id.card_registration_done_close_button:
                // ログイン画面に戻る
                navigateToLogin();

                break;

            // Records that the user asked to set up the add-on service.
            case R.id.card_registration_done_register_service_button:
                // 任意加入サービス設定フラグをオンにする
                getBelrifenRegistrationLogic().setAddOnServiceRequested(true);

                // ログイン画面に戻る
                navigateToLogin();

                break;

            case R.id.card_registration_done_skip_service_text:

                // ログイン画面に戻る
                navigateToLogin();

                break;

            default:
                // 該当なし
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_registration_done_sp);
        setTitle(R.string.card_registration_done_screen_title);
        // Both header buttons are hidden; leaving uses the screen's own buttons or the back key.
        setLeftButtonVisibility(View.INVISIBLE);
        setRightButtonVisibility(View.INVISIBLE);

        // 文字拡大設定を1倍に戻す
        TextView cardRegistrationDoneTitleLabel = findViewById(R.id.card_registration_done_title_label);
        applyFontScale(cardRegistrationDoneTitleLabel);
        TextView cardRegistrationDoneDetailLabel = findViewById(R.id.card_registration_done_detail_label);
        applyFontScale(cardRegistrationDoneDetailLabel);

        TextView rpointMessageTitleTextView = findViewById(R.id.card_registration_done_rpoint_message_title_text);
        applyFontScale(rpointMessageTitleTextView);
        TextView rpointMessageDetailTextView = findViewById(R.id.card_registration_done_rpoint_message_detail_text);
        applyFontScale(rpointMessageDetailTextView);

        TextView cardRegistrationDoneAddOnServiceRegistrationViewTextView = findViewById(R.id.card_registration_done_add_on_service_registration_view);
        applyFontScale(cardRegistrationDoneAddOnServiceRegistrationViewTextView);

        // updateBanner reads its values from the logic before updateServiceArea, whose last step
        // calls resetAll.
        updateBanner();
        updateServiceArea();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recorded on each resume, unlike the layout setup, which runs once.
        trackScreen(Analytics.AnalyticsEvent.belrifenComplete,
                Analytics.AnalyticsCategory.belrifenReg);
    }
}
