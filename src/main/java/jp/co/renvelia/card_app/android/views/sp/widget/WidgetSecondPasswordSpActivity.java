/*
 * Second-password entry step of the widget login. start packs the widget ID, user ID, first
 * password and the success and cancel action names into an intent and opens this screen for a
 * result. onCreate reads the user ID and password back, wires the field, clear button and
 * keyboard, and sets the initial button state. The done button (onPrimaryAction) and the
 * keyboard's Done key both call submitPassword. That sends the user ID, the received password and
 * the typed second password to submitCredentials. finishWithResult then returns RESULT_OK and
 * broadcasts the success action.
 */
package jp.co.renvelia.card_app.android.views.sp.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.views.base.widget.BaseWidgetPasswordActivity;

public class WidgetSecondPasswordSpActivity extends BaseWidgetPasswordActivity implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {

    /**
     * Keys written in start and read in onCreate; both sides must use the same constants.
     */
    private static final String USER_ID_EXTRA = "EXTRA_USER_ID";
    private static final String PASSWORD_EXTRA = "EXTRA_PASSWORD";

    /**
     * Both are set only from the launching intent; if either is null or empty, onCreate finishes
     * the screen.
     */
    private String userId;
    private String password;

    private EditText passwordField;
    private Button clearButton;

    /**
     * Cached after the first successful lookup; a null result is looked up again on the next call.
     */
    private EditText getPasswordField() {
        if (passwordField == null) {
            passwordField = findViewById(R.id.second_pwd_value_textfield);
        }
        return passwordField;
    }

    private Button getClearButton() {
        if (clearButton == null) {
            clearButton = findViewById(R.id.second_pwd_value_clear_button);
        }
        return clearButton;
    }

    /**
     * The success and cancel actions go in under literal keys, not the constants above. Request
     * code 0 is used for the result.
     */
    public static void start(Activity activity, int appWidgetId, String userId, String password, String nextAction, String cancelUIActionName) {
        Intent intent = new Intent(activity, WidgetSecondPasswordSpActivity.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra(USER_ID_EXTRA, userId);
        intent.putExtra(PASSWORD_EXTRA, password);
        intent.putExtra("EXTRA_SUCCESS_ACTION", nextAction);
        intent.putExtra("EXTRA_CANCEL_ACTION", cancelUIActionName);
        activity.startActivityForResult(intent, 0);
        // Slide-in animation for entering; onBackAction plays the mirror animation on the way out.
        activity.overridePendingTransition(R.anim.activity_slide_right_in,R.anim.activity_slide_left_out);
    }

    private void submitPassword() {

        // This local value is the typed second password and shadows the field, so the field is
        // reached as this.password.
        String password = getPasswordField().getText().toString();

        // Empty input is ignored: the keyboard stays open and nothing is submitted.
        if (!StringUtils.isNullOrEmpty(password)) {
            KeyEventUtils.KeyboardHelper.hideKeyboard(this);
            submitCredentials(userId, this.password, password);
        }
    }

    @Override
    protected void onPrimaryAction() {
        submitPassword();
    }

    @Override
    protected void finishWithResult() {
        // The result is set before finish so the caller receives RESULT_OK; the success action is
        // broadcast afterwards.
        setResult(RESULT_OK);
        finish();
        broadcastAction(getSuccessAction());
    }

    @Override
    protected void onBackAction() {
        super.onBackAction();
        overridePendingTransition(R.anim.activity_slide_left_in,R.anim.activity_slide_right_out);
    }

    @Override
    protected void updateButtonState() {
        // With an empty field, the clear button is hidden and done is disabled. After one typed
        // character, both flip.
        if (StringUtils.isNullOrEmpty(getPasswordField().getText().toString())) {
            getClearButton().setVisibility(View.GONE);
            getDoneButton().setEnabled(false);
        } else {
            getClearButton().setVisibility(View.VISIBLE);
            getDoneButton().setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.second_pwd_value_clear_button:
                // Only the clear button is handled; other views that use this listener are
                // ignored.
                getPasswordField().setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_pwd_sp);

        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra(USER_ID_EXTRA);
            password = intent.getStringExtra(PASSWORD_EXTRA);
        }
        // finish() does not leave onCreate, so the setup below still runs before the activity
        // closes.
        if (StringUtils.isNullOrEmpty(userId) || StringUtils.isNullOrEmpty(password)) {
            LogFacade.debugTagged(getClass().getSimpleName(), "userId or password is empty.");
            finish();
        }

        setTitle(R.string.string_rakuten_member_second_password);
        setBackButtonText(getResources().getString(R.string.common_back));
        setDoneButtonText(getResources().getString(R.string.common_done));

        getPasswordField().addTextChangedListener(this);
        getPasswordField().setOnEditorActionListener(this);
        getClearButton().setOnClickListener(this);
        setNavigationButton(R.string.common_back, true);

        KeyEventUtils.KeyboardHelper.showKeyboard(this, getPasswordField());

        // Sets the initial state for the field's current contents, normally empty, so done starts
        // disabled.
        updateButtonState();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The keyboard's Done key submits just like the done button. Returning true consumes it,
        // and any other action returns false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitPassword();
            return true;
        }
        return false;
    }
}
