/*
 * Collects the card security code for the registration held in the shared logic. The brand chosen
 * earlier drives the detail text, which visible brand view and secure image appear, and the
 * field's maximum length; all of these are refreshed in every onResume. On submit, the logic
 * validates the code and any error is shown in a dialog. A valid code is saved, then the NORMAL
 * mode pushes the birth date screen and every other mode finishes with an OK result. The right
 * button label is set in onResume to match that branch.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * SP 版: セキュリティコード入力画面
 */
public class CardRegistrationCvv2InputSpActivity extends BaseActivity
        implements TextView.OnEditorActionListener {
    private static final String TAG = CardRegistrationCvv2InputSpActivity.class.getSimpleName();

    /**
     * Shared registration state; supplies the brand, mode, required code length and any previously
     * entered code.
     */
    private BelriFenRegistrationLogic registrationLogic;

    private View amexView;
    private View visaView;
    private ImageView secureImage;
    private TextView detailText;
    /**
     * Cached on first use by the getters below, so repeated onResume calls reuse one Drawable per
     * brand.
     */
    private Drawable amexSecureDrawable = null;
    private Drawable visaSecureDrawable = null;
    private EditText cvv2EditText;
    private String cvv2;

    // 端末の文字拡大設定を打ち消し、文字の大きさを1倍に戻す
    private void applyFontScale(TextView targetTextView) {
        // Divides out the system font scale, with 1.0 when the setting is missing: a 48px label at
        // scale 1.5 is set to 32px.
        float currentScale = Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE, 1.f);
        targetTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextView.getTextSize() / currentScale);
    }

    private void updateDetailText() {
        int formatResId;
        // Chooses the format string per brand and fills it with the required code length from the
        // logic.
        switch (registrationLogic.getCardBrand()) {
            case visa:
                formatResId = R.string.card_registration_cvv2_input_detail_visa_format;
                break;
            case amex:
                formatResId = R.string.card_registration_cvv2_input_detail_amex_format;
                break;
            case none:
                // With no brand, the method returns before setText, so the detail text keeps
                // whatever the layout defined.
                LogFacade.warnTagged(TAG, "none of brand is chosen.");
                return;
            default:
                formatResId = 0;
                break;
        }
        String message = ResourceUtils.getFormattedString(this, formatResId, registrationLogic.getCvv2Length());
        detailText.setText(message);
    }

    private void updateBrandImage() {
        switch (registrationLogic.getCardBrand()) {
            case visa:
                secureImage.setImageDrawable(getVisaSecureDrawable());
                visaView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden brand view's space, so the layout
                // does not shift between the two brands.
                amexView.setVisibility(View.INVISIBLE);
                break;
            case amex:
                secureImage.setImageDrawable(getAmexSecureDrawable());
                visaView.setVisibility(View.INVISIBLE);
                amexView.setVisibility(View.VISIBLE);
                break;
            case none:
                // With no brand, neither view's visibility nor the image is changed.
                LogFacade.warnTagged(TAG, "none of brand is chosen.");
                break;
            default:
                break;
        }
    }

    private Drawable getAmexSecureDrawable() {
        // Loaded from resources only on the first call; later calls return the same instance.
        if (amexSecureDrawable == null) {
            amexSecureDrawable = ContextCompat.getDrawable(this, R.drawable.img_belrifen_secure_amex);
        }

        return amexSecureDrawable;
    }

    private Drawable getVisaSecureDrawable() {
        if (visaSecureDrawable == null) {
            visaSecureDrawable = ContextCompat.getDrawable(this, R.drawable.img_belrifen_secure);
        }

        return visaSecureDrawable;
    }

    private void setMaxLength(EditText editText, int maxLength) {
        // Rebuilds the filter list without any existing length filter, so calling this on every
        // onResume replaces the limit instead of stacking several.
        List<InputFilter> inputFilters = new ArrayList<>();

        for (InputFilter filter : editText.getFilters()) {
            if (!(filter instanceof InputFilter.LengthFilter)) {
                inputFilters.add(filter);
            }
        }

        // For example, filters [F, LengthFilter(3)] with maxLength 4 become [F, LengthFilter(4)].
        inputFilters.add(new InputFilter.LengthFilter(maxLength));
        editText.setFilters(inputFilters.toArray(new InputFilter[0]));
    }

    private void loadCvv2() {
        cvv2 = StringUtils.nullToEmpty(registrationLogic.getCvv2());
    }

    @Override
    protected void onRightButtonClick() {
        cvv2 = cvv2EditText.getText().toString();

        // The logic decides validity; on failure the result is shown as a dialog and nothing is
        // saved or navigated.
        ValidationResult validationResult = registrationLogic.validateCvv2(cvv2);
        if (!validationResult.isValid()) {
            DialogUtils.showValidationError(this, validationResult);

            return;
        }

        // Saved before either branch, so the code is kept whether this screen pushes forward or
        // finishes.
        registrationLogic.setCvv2(cvv2);

        // Only the NORMAL flow continues to birth date input. Every other flow goes back to the
        // confirmation screen that opened this one.
        if (registrationLogic.getMode() == BelriFenRegistrationLogic.RegistrationMode.NORMAL) {
            // 生年月日入力画面の呼び出し
            pushActivity(CardRegistrationBirthDateSelfInputSpActivity.class);
        } else {
            // Ends this screen with an OK result so the screen that started it can continue.
            finishOk();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_registration_cvv2_input_sp);
        setTitle(R.string.card_registration_common_screen_title);
        setLeftButtonText(R.string.common_back);
        // 文字拡大設定を1倍に戻す
        TextView cardRegistrationCvv2InputDetailTextView = findViewById(R.id.card_registration_cvv2_input_detail);
        applyFontScale(cardRegistrationCvv2InputDetailTextView);
        registrationLogic = getBelrifenRegistrationLogic();

        amexView = getWindow().findViewById(R.id.amex_view);
        visaView = getWindow().findViewById(R.id.visa_view);
        secureImage = findViewById(R.id.img_belrifen_secure);
        detailText = findViewById(R.id.card_registration_cvv2_input_detail);

        cvv2EditText = findViewById(R.id.cvv2_textfield);
        cvv2EditText.setOnEditorActionListener(this);

        // The keyboard is requested whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * onEditorAction メソッド<br>
     * EditTextウィジットにて改行入力時のハンドリング<br>
     * 次へボタンタップと等しい処理を行う
     *
     * @param v        入力元のビュー
     * @param actionId アクションID
     * @param event    キーイベント
     * @return ハンドルした場合は true
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Done, next and go act like the right button; other actions return false and get default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_GO) {
            // 改行入力と、次へボタンタップと等しい処理を行う
            onRightButtonClick();
            // ハンドルした場合はtrue
            return true;
        }

        // リスナーでハンドルしない場合は、false
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        trackScreen(Analytics.AnalyticsEvent.belrifenInputSecurity,
                Analytics.AnalyticsCategory.belrifenReg);

        // The brand texts and image are refreshed before the field, so a brand changed on an
        // earlier screen shows up when this one resumes.
        updateDetailText();
        updateBrandImage();
        loadCvv2();
        // The limit is set before setText, and Android applies input filters to setText, so a
        // stored code longer than the brand's length is cut to it.
        setMaxLength(cvv2EditText, registrationLogic.getCvv2Length());
        cvv2EditText.setText(cvv2);
        cvv2EditText.requestFocus();
        // The cursor goes to the end of the possibly shortened text, so the index never exceeds
        // the text length.
        cvv2EditText.setSelection(cvv2EditText.getText().toString().length());

        // The right button label matches where onRightButtonClick leads.
        if (registrationLogic.getMode() == BelriFenRegistrationLogic.RegistrationMode.NORMAL) {
            setRightButtonText(R.string.common_next);
        } else {
            // FlowType が NORMAL 以外の場合
            setRightButtonText(R.string.common_done);
        }
    }
}
