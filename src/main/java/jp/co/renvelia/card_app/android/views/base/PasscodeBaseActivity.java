/*
 * Four-digit passcode entry screen for subclasses to finish by implementing onPasswordEntered.
 * onCreate installs the lock layout and makes this activity the listener for the ten digit keys
 * and the back key. onClick turns each key into a digit string, or null for delete, and inputKey
 * writes it into the next of four EditTexts, tracked by inputIndex. When the fourth digit lands,
 * the four fields are joined and passed to onPasswordEntered, then the fields and index are reset.
 * The keypad can be disabled as a whole, and the warning and direction views are exposed for
 * subclasses.
 */
package jp.co.renvelia.card_app.android.views.base;

import android.os.Bundle;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;

/**
 * Common UI for password entry
 */
public abstract class PasscodeBaseActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Must match the four EditTexts built in getPasswordEditTexts and the indices 0 to 3 that
     * getPassword reads. Raising it alone makes inputKey index a fifth field that doesn't exist.
     */
    private static final int PASSWORD_LENGTH = 4;

    /**
     * Each string is both the label set on its key and the text written into a field, so a key
     * shows exactly the digit it enters.
     */
    private static final String DIGIT_1 = "1";
    private static final String DIGIT_2 = "2";
    private static final String DIGIT_3 = "3";
    private static final String DIGIT_4 = "4";
    private static final String DIGIT_5 = "5";
    private static final String DIGIT_6 = "6";
    private static final String DIGIT_7 = "7";
    private static final String DIGIT_8 = "8";
    private static final String DIGIT_9 = "9";
    private static final String DIGIT_0 = "0";

    /**
     * Cached on first lookup by the getters below.
     */
    private Button key1Button = null;
    private Button key2Button = null;
    private Button key3Button = null;
    private Button key4Button = null;
    private Button key5Button = null;
    private Button key6Button = null;
    private Button key7Button = null;
    private Button key8Button = null;
    private Button key9Button = null;
    private Button key0Button = null;
    private Button backButton = null;

    /**
     * Built lazily in slot order; position n holds the n-th digit.
     */
    private ArrayList<EditText> passwordEditTexts = null;
    private TextView directionTextView = null;
    private TextView warningTextView = null;

    /**
     * Number of digits entered so far and the next slot to fill; it ranges from 0 to
     * PASSWORD_LENGTH and returns to 0 after each submission.
     */
    private int inputIndex = 0;

    /**
     * Triggered when user has entered 4 digits
     * @param pass entered password
     */
    public abstract void onPasswordEntered(String pass);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the key getters run, because they use findViewById on it.
        this.setContentView(R.layout.application_lock_sp);
        this.setTitle(R.string.application_lock_title);
        this.setLeftButtonsVisibility(View.GONE);
        this.getKey1Button().setText(DIGIT_1);
        this.getKey1Button().setOnClickListener(this);
        this.getKey2Button().setText(DIGIT_2);
        this.getKey2Button().setOnClickListener(this);
        this.getKey3Button().setText(DIGIT_3);
        this.getKey3Button().setOnClickListener(this);
        this.getKey4Button().setText(DIGIT_4);
        this.getKey4Button().setOnClickListener(this);
        this.getKey5Button().setText(DIGIT_5);
        this.getKey5Button().setOnClickListener(this);
        this.getKey6Button().setText(DIGIT_6);
        this.getKey6Button().setOnClickListener(this);
        this.getKey7Button().setText(DIGIT_7);
        this.getKey7Button().setOnClickListener(this);
        this.getKey8Button().setText(DIGIT_8);
        this.getKey8Button().setOnClickListener(this);
        this.getKey9Button().setText(DIGIT_9);
        this.getKey9Button().setOnClickListener(this);
        this.getKey0Button().setText(DIGIT_0);
        this.getKey0Button().setOnClickListener(this);
        // The back key gets no label here, so it keeps the text from its layout.
        this.getBackButton().setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // Ids other than the ten digits and back fall to default and are ignored.
        switch (v.getId()) {
        case R.id.pass_key_1:
            this.inputKey(DIGIT_1);
            break;
        case R.id.pass_key_2:
            this.inputKey(DIGIT_2);
            break;
        case R.id.pass_key_3:
            this.inputKey(DIGIT_3);
            break;
        case R.id.pass_key_4:
            this.inputKey(DIGIT_4);
            break;
        case R.id.pass_key_5:
            this.inputKey(DIGIT_5);
            break;
        case R.id.pass_key_6:
            this.inputKey(DIGIT_6);
            break;
        case R.id.pass_key_7:
            this.inputKey(DIGIT_7);
            break;
        case R.id.pass_key_8:
            this.inputKey(DIGIT_8);
            break;
        case R.id.pass_key_9:
            this.inputKey(DIGIT_9);
            break;
        case R.id.pass_key_0:
            this.inputKey(DIGIT_0);
            break;
        case R.id.pass_key_back:
            // nullは一桁削除を表す
            this.inputKey(null);
            break;
        default:
            break;
        }
    }

    private Button getKey1Button() {
        if (this.key1Button == null) {
            this.key1Button = (Button) this.findViewById(R.id.pass_key_1);
        }
        return this.key1Button;
    }

    private Button getKey2Button() {
        if (this.key2Button == null) {
            this.key2Button = (Button) this.findViewById(R.id.pass_key_2);
        }
        return this.key2Button;
    }

    private Button getKey3Button() {
        if (this.key3Button == null) {
            this.key3Button = (Button) this.findViewById(R.id.pass_key_3);
        }
        return this.key3Button;
    }

    private Button getKey4Button() {
        if (this.key4Button == null) {
            this.key4Button = (Button) this.findViewById(R.id.pass_key_4);
        }
        return this.key4Button;
    }

    private Button getKey5Button() {
        if (this.key5Button == null) {
            this.key5Button = (Button) this.findViewById(R.id.pass_key_5);
        }
        return this.key5Button;
    }

    private Button getKey6Button() {
        if (this.key6Button == null) {
            this.key6Button = (Button) this.findViewById(R.id.pass_key_6);
        }
        return this.key6Button;
    }

    private Button getKey7Button() {
        if (this.key7Button == null) {
            this.key7Button = (Button) this.findViewById(R.id.pass_key_7);
        }
        return this.key7Button;
    }

    private Button getKey8Button() {
        if (this.key8Button == null) {
            this.key8Button = (Button) this.findViewById(R.id.pass_key_8);
        }
        return this.key8Button;
    }

    private Button getKey9Button() {
        if (this.key9Button == null) {
            this.key9Button = (Button) this.findViewById(R.id.pass_key_9);
        }
        return this.key9Button;
    }

    private Button getKey0Button() {
        if (this.key0Button == null) {
            this.key0Button = (Button) this.findViewById(R.id.pass_key_0);
        }
        return this.key0Button;
    }

    private Button getBackButton() {
        if (this.backButton == null) {
            this.backButton = (Button) this.findViewById(R.id.pass_key_back);
        }
        return this.backButton;
    }

    private void inputKey(final String number) {
        // Delete moves the index back first, then clears that slot. For example, after
        // "1","2","3", inputIndex 3 becomes 2 and the third field is emptied. At 0, delete does
        // nothing.
        if (number == null) {
            // 消す
            if (this.inputIndex > 0) {
                this.inputIndex--;
                this.getPasswordEditTexts().get(this.inputIndex).setText(number);
            }
        } else if (this.inputIndex < PASSWORD_LENGTH) {
            this.getPasswordEditTexts().get(this.inputIndex).setText(number);
            this.inputIndex++;
            // For example, the keys 1, 2, 3, 4 raise the index to 4, which joins the fields to
            // "1234". onPasswordEntered runs before the fields are cleared, so the fields still
            // show all four digits during that call.
            if (this.inputIndex == PASSWORD_LENGTH) {
                // Submit and reset
                final String pass = this.getPassword();
                this.onPasswordEntered(pass);
                this.clearPasswordFields();
            }
        }
    }

    private String getPassword() {
        // Joins the four fields in slot order; a field left empty contributes nothing, so the
        // result can be shorter than four characters.
        return this.getPasswordEditTexts().get(0).getText().toString()
                + this.getPasswordEditTexts().get(1).getText().toString()
                + this.getPasswordEditTexts().get(2).getText().toString()
                + this.getPasswordEditTexts().get(3).getText().toString();
    }

    private ArrayList<EditText> getPasswordEditTexts() {
        // The list is rebuilt whenever it is null or empty, so the first caller creates it from
        // the current layout.
        if (CollectionUtils.isEmpty(this.passwordEditTexts)) {
            this.passwordEditTexts = new ArrayList<EditText>();
            this.passwordEditTexts.add((EditText) this
                    .findViewById(R.id.passwd_edittext_1));
            this.passwordEditTexts.add((EditText) this
                    .findViewById(R.id.passwd_edittext_2));
            this.passwordEditTexts.add((EditText) this
                    .findViewById(R.id.passwd_edittext_3));
            this.passwordEditTexts.add((EditText) this
                    .findViewById(R.id.passwd_edittext_4));
        }
        return this.passwordEditTexts;
    }

    private void clearPasswordFields() {
        for (final EditText edit : this.getPasswordEditTexts()) {
            // TextKeyListener.clear empties each field's Editable in place. inputIndex is reset
            // too, so the next digit goes to the first slot.
            TextKeyListener.clear(edit.getText());
        }
        this.inputIndex = 0;
    }

    /**
     * This method is overridable
     *
     * @param enabled whether the keypad buttons are enabled
     */
    protected void setKeypadEnabled(final boolean enabled) {
        // Turns every key on or off, including back. Taps on disabled keys never reach onClick, so
        // inputIndex and the fields stay unchanged.
        this.getKey0Button().setEnabled(enabled);
        this.getKey1Button().setEnabled(enabled);
        this.getKey2Button().setEnabled(enabled);
        this.getKey3Button().setEnabled(enabled);
        this.getKey4Button().setEnabled(enabled);
        this.getKey5Button().setEnabled(enabled);
        this.getKey6Button().setEnabled(enabled);
        this.getKey7Button().setEnabled(enabled);
        this.getKey8Button().setEnabled(enabled);
        this.getKey9Button().setEnabled(enabled);
        this.getBackButton().setEnabled(enabled);
    }

    /**
     * Looked up once on first call and cached for later calls.
     */
    public TextView getWarningTextView() {
        if (this.warningTextView == null) {
            this.warningTextView = (TextView) this
                    .findViewById(R.id.warning_textview);
        }
        return this.warningTextView;
    }

    /**
     * @return the directionTextView
     */
    public TextView getDirectionTextView() {
        // Cached the same way as the warning view.
        if (this.directionTextView == null) {
            this.directionTextView = (TextView) this
                    .findViewById(R.id.direction_textview);
        }
        return this.directionTextView;
    }

}
