/*
 * Lets the user enter a password for the registration held in the shared registration logic, then
 * move on to the agreement screen. onCreate sets up the header buttons, undoes font scaling on the
 * two label views, fetches the logic and wires the text field. Each onResume reloads any saved
 * password into the field. The right button and the keyboard's done, next and go actions share one
 * handler. That handler rejects an empty value and otherwise stores it in the logic before pushing
 * the next screen.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * SP 版: e-navi 用パスワード入力画面
 */
public class CardRegistrationBelriFenPasswordInputSpActivity extends BaseActivity
        implements TextView.OnEditorActionListener {
    /**
     * Shared registration state from the base activity; set in onCreate, so it is non-null by the
     * time onResume or any click handler runs.
     */
    private BelriFenRegistrationLogic registrationLogic;

    private EditText passwordEditText;
    private String password;

    // 端末の文字拡大設定を打ち消し、文字の大きさを1倍に戻す
    private void applyFontScale(TextView targetTextView) {
        // The system font scale falls back to 1.0 when the setting is absent. getTextSize is
        // already in scaled pixels, so dividing by the scale restores the layout size: 48px at
        // scale 1.5 becomes 32px.
        float currentScale = Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE, 1.f);
        targetTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextView.getTextSize() / currentScale);
    }

    private void loadPassword() {
        // A null from the logic becomes an empty string, so setText in onResume never receives
        // null.
        password = StringUtils.nullToEmpty(registrationLogic.getBelrifenPassword());
    }

    @Override
    protected void onRightButtonClick() {
        // The field value is read fresh on every tap, so edits made since onResume are what get
        // checked and saved.
        password = passwordEditText.getText().toString();

        // An empty entry only shows an alert; nothing is stored in the logic and no screen is
        // pushed.
        if (StringUtils.isEmpty(password)) {
            DialogUtils.showAlert(
                    this,
                    R.string.card_registration_empty_password_error_title,
                    R.string.card_registration_empty_password_error_message);

            return;
        }

        // The value is saved before navigating, so onResume shows it again when the user comes
        // back to this screen.
        registrationLogic.setBelrifenPassword(password);
        pushActivity(CardRegistrationAgreementSpActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_registration_belrifen_password_input_sp);
        setTitle(R.string.card_registration_additional_screen_title);
        setLeftButtonText(R.string.common_back);
        setRightButtonText(R.string.common_next);
        // 文字拡大設定を1倍に戻す
        TextView title = findViewById(R.id.card_registration_belrifen_password_input_title);
        applyFontScale(title);
        TextView detail = findViewById(R.id.card_registration_belrifen_password_input_detail);
        applyFontScale(detail);

        // Must be assigned before onResume, which calls loadPassword on it.
        registrationLogic = getBelrifenRegistrationLogic();

        passwordEditText = findViewById(R.id.password_textfield);
        passwordEditText.setOnEditorActionListener(this);

        // The keyboard is requested whenever this window gains focus, so the user can type
        // straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * onEditorAction メソッド<br>
     * EditText ウィジットにて改行入力時のハンドリング<br>
     * 次へボタンタップと等しい処理を行う
     *
     * @param v        入力元のビュー
     * @param actionId アクションID
     * @param event    キーイベント
     * @return ハンドルした場合は true
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only these three IME actions go to the right-button handler; any other action returns
        // false so the field keeps its default behaviour.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_GO) {
            // 改行入力と、次へボタンタップと等しい処理を行う
            onRightButtonClick();

            // リスナーがハンドルした場合は、true
            return true;
        }

        // リスナーでハンドルしなかった場合は、false
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        trackScreen(Analytics.AnalyticsEvent.belrifenInputPassword,
                Analytics.AnalyticsCategory.belrifenReg);

        // Reload, fill, focus, then put the cursor after the last character so typing continues
        // the saved text.
        loadPassword();
        passwordEditText.setText(password);
        passwordEditText.requestFocus();
        passwordEditText.setSelection(passwordEditText.getText().toString().length());
    }

}
