/*
 * リボ自動入会設定: the screen where a user not yet entered in automatic revolving reads the terms,
 * agrees, and goes on to the entry confirmation screen. onCreate looks up every view it needs; if
 * any is missing, it shows only an error dialog whose OK button closes the screen. Otherwise it
 * fills in the texts, wires the two explanation links, the agreement toggle and the confirm
 * button, then starts in the unchecked state. The agreed flag and confirmButton are shared by
 * toggleAgreement and setAgreementChecked, which keep the confirm button enabled only while the
 * user has agreed.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.NoticeType;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils.DialogButton;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent;
import jp.co.renvelia.card_app.android.views.base.tab_card.revolving.mitevan.MiteVanBaseActivity;

/**
 * リボ自動入会設定SP画面
 */
public class MiteVanEntrySettingSpActivity extends MiteVanBaseActivity {
    private static final boolean featureFlag = false;

    private LinearLayout agreementCheckbox;
    /**
     * Kept as a field because setAgreementChecked enables or disables it on every toggle.
     */
    private Button confirmButton;
    /**
     * Current agreement state; toggleAgreement reads it to decide the next state, so it must
     * always match what the checkbox shows.
     */
    private boolean agreed;

    /**
     * Passes the entry string resource to the base class; the exit setting screen passes its own.
     */
    public MiteVanEntrySettingSpActivity() {
        super(R.string.auto_revo_entry);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.empty);

        final TextView mainText = (TextView) findViewById(R.id.auto_revolving_setting_main_text);
        final TextView noteText = (TextView) findViewById(R.id.auto_revolving_setting_note);
        final ViewGroup aboutRevoGroup = (ViewGroup) findViewById(R.id.auto_revo_setting_about_revo_link);
        final ViewGroup aboutAutoRevoGroup = (ViewGroup) findViewById(R.id.auto_revo_setting_about_auto_revo_link);
        agreementCheckbox = (LinearLayout) findViewById(R.id.auto_revo_setting_agreement_checkbox);
        confirmButton = (Button) findViewById(R.id.auto_revolving_confirm_button);

        // All six views are required; one missing view aborts the whole setup, so none of the
        // listeners below are set.
        if (mainText == null || noteText == null || aboutRevoGroup == null || aboutAutoRevoGroup == null || agreementCheckbox == null || confirmButton == null) {
            DialogUtils.showDialog(
                this,
                ValidationResult.getErrorMessage(),
                new DialogButton(R.string.common_ok, new Object[0]) {
                    @Override
                    public void onButtonClick(final DialogInterface dialog, final Object[] fmt) {
                        // OK closes the screen instead of leaving a half-built page on display.
                        finishScreen();
                    }
                },
                null
            );
        } else {
            mainText.setText(R.string.auto_revo_service_not_entered);
            noteText.setText(R.string.auto_revo_setting_entry_note);
            aboutRevoGroup.setVisibility(View.VISIBLE);
            aboutAutoRevoGroup.setVisibility(View.VISIBLE);
            aboutRevoGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // リボ説明画面(WebView)へ
                    openRevolvingInstructions();
                }
            });
            aboutAutoRevoGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // ポップアップを表示する
                    showExplanationPopup();
                }
            });
            agreementCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // 同意するボタン処理へ
                    toggleAgreement();
                }
            });
            // setAgreementChecked is reached only from this branch and the agreement listener set
            // here, so it can rely on confirmButton having been found.
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // 確認画面へ
                    openEntryConfirm();
                }
            });

            // 同意する　初期状態にしておく
            setAgreementChecked(false);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back from the confirmation screen or the explanation web
        // view logs the input screen again.
        super.onResume();

        // アナリティクス
        sendAnalytics(AnalyticsEvent.miteVanInput, AnalyticsCategory.miteVan);
    }

    /**
     * ポップアップを表示する
     */
    private void showExplanationPopup() {
        // ポップアップ のデータ取得
        showNoticePopup(NoticeType.AUTO_REVO_EXPLANATION);

        // アナリティクス
        sendAnalytics(AnalyticsEvent.miteVanGuidePopup, AnalyticsCategory.miteVan);

        // The explanation popup is also recorded as a screen view; the exit setting screen's popup
        // sends only the event.
        trackScreen(AnalyticsEvent.miteVanGuidePopup, AnalyticsCategory.miteVan);
    }

    /**
     * リボ説明画面(WebView)へ
     */
    private void openRevolvingInstructions() {
        navigateTo(RevolvingInstructionsFromAutoRevoSpWebActivity.class);
    }

    /**
     * 同意するボタン処理へ
     */
    private void toggleAgreement() {
        // Flips the stored state, e.g. false becomes true, which turns the checkbox on, darkens
        // the label and enables the confirm button.
        setAgreementChecked(!agreed);
    }

    /**
     * 確認画面へ
     */
    private void openEntryConfirm() {
        navigateTo(MiteVanEntryConfirmSpActivity.class);
    }

    /**
     * 同意にチェックする確認を与える
     * @param agreed 同意
     */
    private void setAgreementChecked(final boolean agreed) {
        // Stored first so the next toggle reads the state the UI is about to show.
        this.agreed = agreed;
        // true picks the checked icon and false the unchecked one; the same flag picks the label
        // colour below.
        int resource = agreed? R.drawable.icon_checkbox_on : R.drawable.icon_checkbox_off;
        final ImageView imageView = (ImageView) findViewById(R.id.auto_revo_setting_agreement_check_imageview);
        // A missing icon or label is skipped; the flag and the button are still updated.
        if (imageView != null) {
            imageView.setImageResource(resource);
        }

        int resourceColor = agreed? R.color.rc_black_1 : R.color.secondary_label;
        final TextView textView = (TextView) findViewById(R.id.auto_revo_setting_agreement_textview);
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(this, resourceColor));
        }

        // Confirm is usable only while agreed: true enables it, false disables it.
        confirmButton.setEnabled(agreed);
    }

}
