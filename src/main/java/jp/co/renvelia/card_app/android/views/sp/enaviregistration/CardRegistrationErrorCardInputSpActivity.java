/*
 * Shows the card-item error screen. It reads the brand, card number, expiration date and CVV2 from
 * the shared registration logic and shows each one in its own cell. An empty value is replaced by
 * a placeholder message in red, and a filled CVV2 is masked. onCreate captures the starting brand
 * and wires up the cells, and the cells are redrawn by refreshErrorCells on every resume and after
 * a successful submit. Tapping a cell switches the logic to REENTERING mode and opens that field's
 * input screen. The done button switches back to NORMAL mode and returns to the previous screen,
 * while goToNextScreen goes to the CVV2 or card number screen depending on whether the brand
 * changed.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenCardBrand;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.enaviregistration.BelriFenRegistrationBaseActivity;

/**
 * SpからのクレジットカードID登録エラー画面（カード項目）
 *
 */
public class CardRegistrationErrorCardInputSpActivity
        extends BelriFenRegistrationBaseActivity implements View.OnClickListener
{
    /** ログ出力用 */
    private static final String TAG = CardRegistrationErrorCardInputSpActivity.class.getSimpleName();

    /** 画面生成時のカードブランド */
    private BelrifenCardBrand originalBrand;

    /**
     * Each of these cell containers holds child views with the ids input_error_cell_label and
     * input_error_cell_value, which are looked up through the container whenever they are needed.
     */
    private View brandCell;
    private View cardNumberCell;
    private View expirationDateCell;
    private View cvv2Cell;
    private Button doneButton;

    /**
     * These are the brand marks inside the brand cell; for visa or amex exactly one of them is
     * made visible.
     */
    private View amexView;
    private View visaView;

    /**
     * Taken from the base activity in onCreate and read on every refresh, so values entered on the
     * input screens show up here when the user comes back.
     */
    private BelriFenRegistrationLogic registrationLogic;

    /**
     * 端末のフォントスケール設定を解除し、設計値と同じフォントサイズに戻す
     */
    private void applyFontScale(TextView textView) {
        // The system font scale defaults to 1.0 when unset, and dividing the current pixel size by
        // it undoes the user's scaling, so 30px at scale 1.5 becomes 20px. A second call on the
        // same view would shrink it again, which is why each view is passed exactly once, in
        // onCreate.
        final float fontScale = Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE, 1.0f);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() / fontScale);
    }

    /**
     * カードブランドのViewを更新する
     */
    private void updateBrandViews() {
        // For none, neither mark's visibility is touched, so both keep whatever state they already
        // had; only a warning is logged.
        switch (registrationLogic.getCardBrand()) {
            case visa:
                visaView.setVisibility(View.VISIBLE);
                amexView.setVisibility(View.INVISIBLE);
                break;
            case amex:
                visaView.setVisibility(View.INVISIBLE);
                amexView.setVisibility(View.VISIBLE);
                break;
            case none:
                LogFacade.warnTagged(TAG, "none of brand is chosen.");
                break;
        }
    }

    /**
     * ブランドに応じたCVV2セルのラベル文言を返す
     */
    private String buildCvv2ErrorText()
    {
        int stringResId = 0;
        switch (registrationLogic.getCardBrand()) {
            case visa:
                stringResId = R.string.card_registration_input_error_cvv2_visa_format;
                break;
            case amex:
                stringResId = R.string.card_registration_input_error_cvv2_amex_format;
                break;
            case none:
                LogFacade.warnTagged(TAG, "none of brand is chosen.");
                break;
        }

        // The CVV2 length from the logic is passed as the format argument, so the label states how
        // many digits the chosen brand needs.
        return ResourceUtils.getFormattedString(this, stringResId, registrationLogic.getCvv2Length());
    }

    /**
     * 前画面の入力値から各セルの表示を更新する。メッセージ文言やカラーなど
     */
    private void refreshErrorCells()
    {
        // The brand marks are updated first, then each value cell in turn, and finally the done
        // button state is set from the same values.
        updateBrandViews();

        String cardNumber = registrationLogic.getCardNumber();
        // An empty card number shows the shared placeholder text in system_red, and a filled one
        // shows the number itself in secondary_label color; the expiration date cell below follows
        // the same rule.
        final TextView cardNumberValueView = (TextView) cardNumberCell.findViewById(R.id.input_error_cell_value);
        if (StringUtils.isEmpty(cardNumber)) {
            cardNumberValueView.setText(R.string.card_registration_input_error_cvv2_value);
            cardNumberValueView.setTextColor(ContextCompat.getColor(this, R.color.system_red));
        } else {
            cardNumberValueView.setText(cardNumber);
            cardNumberValueView.setTextColor(ContextCompat.getColor(this, R.color.secondary_label));
        }

        String expirationDate = registrationLogic.getExpirationDate();
        final TextView expirationDateValueView = (TextView) expirationDateCell.findViewById(R.id.input_error_cell_value);
        if (StringUtils.isEmpty(expirationDate)) {
            expirationDateValueView.setText(R.string.card_registration_input_error_cvv2_value);
            expirationDateValueView.setTextColor(ContextCompat.getColor(this, R.color.system_red));
        } else {
            expirationDateValueView.setText(expirationDate);
            expirationDateValueView.setTextColor(ContextCompat.getColor(this, R.color.secondary_label));
        }

        String cvv2 = registrationLogic.getCvv2();
        final TextView cvv2LabelView = (TextView) cvv2Cell.findViewById(R.id.input_error_cell_label);
        final TextView cvv2ValueView = (TextView) cvv2Cell.findViewById(R.id.input_error_cell_value);
        // Both branches set the input type because this runs on every resume, and the CVV2 can go
        // from empty to filled, or back, between two refreshes.
        if (StringUtils.isEmpty(cvv2)) {
            cvv2ValueView.setText(R.string.card_registration_input_error_cvv2_value);
            // 未入力の場合、入力形式を非秘匿にして未入力の文言を表示する。
            cvv2ValueView.setInputType(InputType.TYPE_CLASS_TEXT);
            cvv2ValueView.setTextColor(ContextCompat.getColor(this, R.color.system_red));
        } else {
            // 入力済みの場合、秘匿表示とする
            cvv2ValueView.setText(cvv2);
            cvv2ValueView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            cvv2ValueView.setTextColor(ContextCompat.getColor(this, R.color.secondary_label));
        }
        // The CVV2 label is rebuilt on every refresh rather than once in onCreate, because the
        // brand, and with it the label format and length, can change on the brand screen.
        cvv2LabelView.setText(buildCvv2ErrorText());

        // Done is enabled only when card number, expiration date and CVV2 are all non-empty; the
        // brand is not part of this check.
        doneButton.setEnabled(allFieldsFilled());
    }

    /**
     * すべての項目が入力されているかどうかを返す。
     * すべての項目に値が入力されていれば true、うち一つでも未入力があれば false
     *
     * @return {@code true} すべて入力済み
     */
    private boolean allFieldsFilled() {
        // Evaluation stops at the first empty field, so for example an empty card number returns
        // false without reading the other two values.
        return !StringUtils.isEmpty(registrationLogic.getCardNumber())
                && !StringUtils.isEmpty(registrationLogic.getExpirationDate())
                && !StringUtils.isEmpty(registrationLogic.getCvv2());
    }

    @Override
    public void onSubmitSuccess(final ServiceErrorResult vr) {
        // The base handling runs first, then the cells are redrawn from the logic's current
        // values.
        super.onSubmitSuccess(vr);
        // セルの表示を更新する
        refreshErrorCells();
    }

    /**
     * 次の画面に遷移します。
     */
    @Override
    protected void goToNextScreen() {
        // 戻ってきたフラグを下す
        getBelrifenRegistrationLogic().setMode(BelriFenRegistrationLogic.RegistrationMode.NORMAL);

        // ブランドが変わっていなければCVV2画面へ、変わっていればカード番号画面へ戻す
        if (originalBrand == registrationLogic.getCardBrand()) {
            // CVV2画面へ戻る
            popToActivity(CardRegistrationCvv2InputSpActivity.class);
        } else {
            // クレジットカード番号画面へ戻る
            popToActivity(CardRegistrationCreditCardNumberInputSpActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        // Every cell branch sets REENTERING before navigating, and the input screens use that mode
        // to return here after saving instead of moving on; for example, the expiration screen
        // calls goBack when the mode is not NORMAL.
        switch (v.getId()) {
            case R.id.card_registration_input_error_brand_cell:
                // 戻ってきたフラグを上げる
                getBelrifenRegistrationLogic().setMode(BelriFenRegistrationLogic.RegistrationMode.REENTERING);
                // ブランド選択画面に遷移する
                navigateTo(CardRegistrationBrandChoiceSpActivity.class);
                break;
            case R.id.card_registration_input_error_card_number_cell:
                // 戻ってきたフラグを上げる
                getBelrifenRegistrationLogic().setMode(BelriFenRegistrationLogic.RegistrationMode.REENTERING);
                // カード番号画面に遷移する
                navigateTo(CardRegistrationCreditCardNumberInputSpActivity.class);
                break;
            case R.id.card_registration_input_error_expiration_date_cell:
                // 戻ってきたフラグを上げる
                getBelrifenRegistrationLogic().setMode(BelriFenRegistrationLogic.RegistrationMode.REENTERING);
                // 有効期限画面に遷移する
                navigateTo(CardRegistrationExpirationYearMonthInputSpActivity.class);
                break;
            case R.id.card_registration_input_error_cvv2_cell:
                // 戻ってきたフラグを上げる
                getBelrifenRegistrationLogic().setMode(BelriFenRegistrationLogic.RegistrationMode.REENTERING);
                // CVV2画面に遷移する
                navigateTo(CardRegistrationCvv2InputSpActivity.class);
                break;
            // The done button can only be pressed once allFieldsFilled holds, because
            // refreshErrorCells disables it otherwise.
            case R.id.card_registration_input_error_done_button:
                // 戻ってきたフラグを下す
                getBelrifenRegistrationLogic().setMode(BelriFenRegistrationLogic.RegistrationMode.NORMAL);
                // 元の画面へ戻る
                popToPrevious();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.card_registration_error_card_input_sp);
        setTitle(R.string.card_registration_error_card_input_title);

        setNextButtonVisibility(4);

        setBackButtonText(R.string.common_back);
        // registrationLogic must be set before onResume calls refreshErrorCells. The brand is
        // captured once here. goToNextScreen later returns to the CVV2 screen if the brand is
        // still the same, and otherwise to the card number screen.
        registrationLogic = getBelrifenRegistrationLogic();
        // 戻るときに必要なブランドを取得
        originalBrand = registrationLogic.getCardBrand();

        /* セルの処理 */
        // 各セルのViewを取得
        brandCell = findViewById(R.id.card_registration_input_error_brand_cell);
        // The cells must be found before their labels are set and before their child views are
        // looked up below.
        cardNumberCell = findViewById(R.id.card_registration_input_error_card_number_cell);
        expirationDateCell = findViewById(R.id.card_registration_input_error_expiration_date_cell);
        cvv2Cell = findViewById(R.id.card_registration_input_error_cvv2_cell);

        // それぞれ、タイトルを表示する
        ((TextView) cardNumberCell.findViewById(R.id.input_error_cell_label)).setText(R.string.card_registration_input_error_card_number);
        ((TextView) expirationDateCell.findViewById(R.id.input_error_cell_label)).setText(R.string.card_registration_input_error_expiration_date);

        // ブランドセルを構成するViewを取得
        amexView = brandCell.findViewById(R.id.amex_view);
        visaView = brandCell.findViewById(R.id.visa_view);

        // セルの文言フォントサイズを、機種側の設定に関わらず、設計と同じサイズに戻す
        applyFontScale((TextView) findViewById(R.id.card_registration_input_error_title));
        // This runs once per view, in onCreate only, so resuming the screen does not shrink the
        // text again.
        applyFontScale((TextView) findViewById(R.id.card_registration_input_error_detail));
        applyFontScale((TextView) brandCell.findViewById(R.id.input_error_cell_label));
        applyFontScale((TextView) cardNumberCell.findViewById(R.id.input_error_cell_label));
        applyFontScale((TextView) cardNumberCell.findViewById(R.id.input_error_cell_value));
        applyFontScale((TextView) expirationDateCell.findViewById(R.id.input_error_cell_label));
        applyFontScale((TextView) expirationDateCell.findViewById(R.id.input_error_cell_value));
        applyFontScale((TextView) cvv2Cell.findViewById(R.id.input_error_cell_label));
        applyFontScale((TextView) cvv2Cell.findViewById(R.id.input_error_cell_value));

        // 各セルにリスナーを登録
        brandCell.setOnClickListener(this);
        // All four cells share this activity as their click listener, and onClick tells them apart
        // by view id.
        cardNumberCell.setOnClickListener(this);
        expirationDateCell.setOnClickListener(this);
        cvv2Cell.setOnClickListener(this);

        // 完了ボタンにもリスナーを設定
        doneButton = (Button) this.findViewById(R.id.card_registration_input_error_done_button);
        doneButton.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The screen view event is sent on every resume, including each return from an input
        // screen.
        sendScreenView(Analytics.AnalyticsEvent.belrifenInputErrorCard, Analytics.AnalyticsCategory.belrifenReg);

        // Redrawing here picks up any values that were changed on the input screens while this
        // screen was in the background.
        refreshErrorCells();
    }
}
