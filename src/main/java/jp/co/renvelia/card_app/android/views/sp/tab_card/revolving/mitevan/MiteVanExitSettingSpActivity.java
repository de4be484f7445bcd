/*
 * リボ自動解約設定: the screen shown to a user already entered in automatic revolving, where they read the
 * exit note and go on to the exit confirmation screen. It uses the same setting views as the entry
 * screen but hides the agreement area, so there is no checkbox gate and the confirm button works
 * at once. A missing view shows an error dialog whose OK button closes the screen. Resume logs the
 * input event, and the exit link opens a caution popup.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.NoticeType;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils.DialogButton;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent;
import jp.co.renvelia.card_app.android.views.base.tab_card.revolving.mitevan.MiteVanBaseActivity;

/**
 * リボ自動解約設定SP画面
 */
public class MiteVanExitSettingSpActivity extends MiteVanBaseActivity {

    /**
     * Passes the exit string resource to the base class.
     */
    public MiteVanExitSettingSpActivity() {
        super(R.string.auto_revo_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.empty);

        final TextView mainText = (TextView) findViewById(R.id.auto_revolving_setting_main_text);
        final TextView noteText = (TextView) findViewById(R.id.auto_revolving_setting_note);
        final ViewGroup aboutExitLink = (ViewGroup) findViewById(R.id.auto_revo_setting_about_exit_link);
        final ViewGroup agreementArea = (ViewGroup) findViewById(R.id.auto_revo_setting_agreement_area);
        final Button confirmButton = (Button) findViewById(R.id.auto_revolving_confirm_button);

        // agreementArea is looked up only so it can be hidden, yet if it is missing the screen
        // still counts as broken and shows the error dialog.
        if (mainText == null || noteText == null || aboutExitLink == null || agreementArea == null || confirmButton == null) {
            DialogUtils.showDialog(
                    this,
                    ValidationResult.getErrorMessage(),
                    new DialogButton(R.string.common_ok, new Object[0]) {
                        @Override
                        public void onButtonClick(final DialogInterface dialog, final Object[] fmt) {
                            // Closes the screen so the user cannot confirm from an incomplete
                            // page.
                            finishScreen();
                        }
                    },
                    null
            );
        } else {
            // Main text tells the user they are already entered, as opposed to the entry screen's
            // not-entered text.
            mainText.setText(R.string.auto_revo_service_entered);
            noteText.setText(R.string.auto_revo_setting_exit_note);
            aboutExitLink.setVisibility(View.VISIBLE);
            // 規約同意エリアは非表示
            agreementArea.setVisibility(View.GONE);

            // ポップアップ画面へ
            aboutExitLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Opens the exit notice popup; unlike the entry screen's explanation popup,
                    // this sends only an analytics event and no screen tracking.
                    showExitPopup();
                }
            });

            // 確認画面へ
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // No enabled state is managed here, so the button is usable as soon as setup
                    // completes.
                    openExitConfirm();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // Logged on every resume, including when returning from the exit confirmation screen.
        super.onResume();

        // アナリティクス
        sendAnalytics(AnalyticsEvent.miteVanOffInput, AnalyticsCategory.miteVan);
    }

    /**
     * ポップアップ画面へ
     */
    private void showExitPopup() {
        // ポップアップ のデータ取得
        showNoticePopup(NoticeType.AUTO_REVO_EXIT_NOTICE);

        // アナリティクス
        sendAnalytics(AnalyticsEvent.miteVanCautionPopup, AnalyticsCategory.miteVan);
    }

    /**
     * 確認画面へ
     */
    private void openExitConfirm() {
        // Opens the exit confirmation screen through the base class's navigateTo.
        navigateTo(MiteVanExitConfirmSpActivity.class);
    }
}
