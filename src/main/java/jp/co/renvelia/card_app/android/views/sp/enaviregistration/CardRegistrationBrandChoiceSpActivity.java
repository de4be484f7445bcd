/*
 * Lets the user pick VISA or AMEX for card registration. It keeps the pick in selectedBrand and
 * redraws the two check icons and the decide button's enabled state from it. Each resume reloads
 * the pick from the shared registration logic. Row taps only change the local pick. Pressing
 * decide writes it back: it installs a fresh input set when the brand changed, then either opens
 * the card number screen (NORMAL mode) or ends this screen.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenCardBrand;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenInputSetA;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenInputSetB;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic.RegistrationMode;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class CardRegistrationBrandChoiceSpActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = CardRegistrationBrandChoiceSpActivity.class.getSimpleName();
    private ImageView amexCheckBox;
    private ImageView visaCheckBox;
    private Button decideButton;
    private BelriFenRegistrationLogic registrationLogic;
    /**
     * Starts as none, so the decide button stays disabled until a brand is tapped. It is
     * overwritten from the logic on every resume.
     */
    private BelrifenCardBrand selectedBrand = BelrifenCardBrand.none;
    /**
     * Both icons are created and tinted on first use and then reused, so each drawable is loaded
     * and tinted once per activity.
     */
    private Drawable uncheckedIcon = null;
    private Drawable checkedIcon = null;

    @Override
    protected void onResume() {
        super.onResume();

        sendAnalytics(AnalyticsEvent.belrifenBrandSelect, AnalyticsCategory.belrifenReg);
        // Reloading on every resume, and not only in onCreate, makes the checks follow the brand
        // stored in the logic. A tap that was never confirmed with decide is discarded when the
        // screen returns.
        loadSelectedBrand();
    }

    @Override
    public void onClick(View v) {
        // Row taps only change the local selection. Nothing reaches the registration logic until
        // decide_button is pressed.
        switch (v.getId()) {
            case R.id.decide_button:
                submitBrand();
                break;
            case R.id.visa_view:
                setSelectedBrand(BelrifenCardBrand.visa);
                break;
            case R.id.amex_view:
                setSelectedBrand(BelrifenCardBrand.amex);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 必要な属性値をセットアップ
        setContentView(R.layout.card_registration_brand_choice_sp);
        setTitle(R.string.card_registration_common_screen_title);
        setBackButtonText(R.string.common_back);

        // 進捗ステッパー定義
        setProgressStep(4);

        // The logic object is shared with the other registration screens. This screen reads the
        // stored brand from it and writes the chosen input set to it.
        registrationLogic = getBelrifenRegistrationLogic();

        // 変数を設定
        amexCheckBox = (ImageView) getWindow().findViewById(R.id.amex_check_box);
        visaCheckBox = (ImageView) getWindow().findViewById(R.id.visa_check_box);
        View amexView = getWindow().findViewById(R.id.amex_view);
        View visaView = getWindow().findViewById(R.id.visa_view);
        // The whole row views take the taps. The check box ImageViews are updated only by
        // updateCheckBoxes.
        amexView.setOnClickListener(this);
        visaView.setOnClickListener(this);
        decideButton = (Button) getWindow().findViewById(R.id.decide_button);
        decideButton.setOnClickListener(this);
    }

    /**
     * 進捗ステッパーの手順数を設定する。この画面がその最初の手順となる
     *
     * @param stepCount カード情報入力の手順数(ブランド・カード番号・有効期限・セキュリティコード)
     */
    private void setProgressStep(int stepCount) {
        ((ProgressBar) findViewById(R.id.progress_stepper)).setMax(stepCount);
    }

    /**
     * 保持されたブランドを画面に反映
     */
    private void loadSelectedBrand() {
        // 現在値を反映
        setSelectedBrand(registrationLogic.getCardBrand());
    }

    /**
     * 選択されたブランドを確定する
     */
    private void submitBrand() {
        // 選択ブランドコードを取得
        BelrifenCardBrand brand = getSelectedBrand();

        // 選択ブランドを保存
        if (registrationLogic.getCardBrand() != brand) {
            // The input set is replaced only when the choice differs from the stored brand, so
            // confirming the same brand keeps the card data already entered.
            switch (brand) {
                // VISA gets BelrifenInputSetB and AMEX gets BelrifenInputSetA. The new set
                // replaces the previous data, so parts typed for the other brand are not carried
                // over.
                case visa:
                    registrationLogic.setRegistrationData(new BelrifenInputSetB());
                    break;
                case amex:
                    registrationLogic.setRegistrationData(new BelrifenInputSetA());
                    break;
                // If the selection is none and the stored brand differs, this logs and returns
                // without leaving the screen.
                case none:
                    LogFacade.warnTagged(TAG, "none of brand is chosen.");
                    return;
                default:
                    break;
            }
        }

        // 次の画面の表示
        if (registrationLogic.getMode() == RegistrationMode.NORMAL) {
            // Any mode other than NORMAL ends this screen through finishOk instead of continuing
            // to the card number step.
            pushActivity(CardRegistrationCreditCardNumberInputSpActivity.class);
        } else {
            finishOk();
        }
    }

    /**
     * 未チェックアイコンを取得
     *
     * @return ラジオボタン未選択時アイコン
     */
    private Drawable getUncheckedIcon() {
        // The tint is applied to the cached instance, so later calls return the already tinted
        // gray icon.
        if (uncheckedIcon == null) {
            uncheckedIcon = ContextCompat.getDrawable(this, R.drawable.hh_icon_list_checkbox_off);
            uncheckedIcon.setTint(ContextCompat.getColor(this, R.color.system_gray));
        }
        return uncheckedIcon;
    }

    /**
     * チェック済みアイコンを取得
     *
     * @return ラジオボタン選択時アイコン
     */
    private Drawable getCheckedIcon() {
        if (checkedIcon == null) {
            checkedIcon = ContextCompat.getDrawable(this, R.drawable.hh_icon_list_checkbox_on);
            checkedIcon.setTint(ContextCompat.getColor(this, R.color.rc_red_2));
        }
        return checkedIcon;
    }

    /**
     * 選択されたブランドを取得する
     */
    private BelrifenCardBrand getSelectedBrand() {
        return selectedBrand;
    }

    /**
     * チェックボックスの描画を更新
     */
    private void updateCheckBoxes() {
        // Both icons start null and the button starts disabled. Only the visa and amex cases
        // enable decide.
        Drawable visaIcon = null;
        Drawable amexIcon = null;
        boolean isEnabledDecideButton = false;

        switch (getSelectedBrand()) {
            case visa:
                visaIcon = getCheckedIcon();
                amexIcon = getUncheckedIcon();
                isEnabledDecideButton = true;
                break;
            case amex:
                visaIcon = getUncheckedIcon();
                amexIcon = getCheckedIcon();
                isEnabledDecideButton = true;
                break;
            // With no brand, both boxes show unchecked and the decide button stays disabled.
            case none:
                visaIcon = getUncheckedIcon();
                amexIcon = getUncheckedIcon();
                break;
        }

        // チェックアイコンを設定
        visaCheckBox.setImageDrawable(visaIcon);
        amexCheckBox.setImageDrawable(amexIcon);

        // ボタンのenableを設定
        decideButton.setEnabled(isEnabledDecideButton);
    }

    /**
     * 内部値保持とチェックボックスの描画を更新
     */
    private void setSelectedBrand(BelrifenCardBrand brand) {
        // The field and the drawn check boxes are always changed together here, so the screen
        // never shows a state different from selectedBrand.
        selectedBrand = brand;
        updateCheckBoxes();
    }
}
