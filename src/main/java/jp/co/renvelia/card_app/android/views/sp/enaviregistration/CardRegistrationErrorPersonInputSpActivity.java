/*
 * Shows the person-info error screen, with two cells: one for the birth date text and one for the
 * string form of the logic's getBirthInfo value. Tapping a cell sets REENTERING mode and opens the
 * birth date or telephone number input screen. The done button sets NORMAL mode and returns to the
 * previous screen. A snapshot of both values is taken in onCreate and again in onRetry, and
 * onResume enables done only when the current values differ from that snapshot.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.enaviregistration.BelriFenRegistrationBaseActivity;

/**
 * SpからのクレジットカードID登録エラー画面（本人情報）
 *
 */
public class CardRegistrationErrorPersonInputSpActivity
        extends BelriFenRegistrationBaseActivity implements View.OnClickListener
{
    /**
     * Found in onCreate, and read again in onResume to fill in each cell's value view.
     */
    View birthdayCell;
    View telephoneCell;
    private Button doneButton;

    /** フォームの初期入力値（生年月日） */
    private String savedFirstInput = "";
    /** フォームの初期入力値（電話番号） */
    private String savedSecondInput = "";

    /**
     * 端末のフォントスケール設定を解除し、設計値と同じフォントサイズに戻す
     */
    private void applyFontScale(TextView textView) {
        // Same unscaling as on the other screens: for example, 30px at font scale 1.5 becomes
        // 20px. Each view is passed only once, in onCreate.
        final float fontScale = Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE, 1.0f);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() / fontScale);
    }

    /**
     * 入力値が変更されているかを返します。
     * 1つでも変更されていれば true、変更無しなら false
     *
     * @return {@code true} いずれかの入力値が変更されている
     */
    private boolean hasInputChanged() {
        BelriFenRegistrationLogic logic = getBelrifenRegistrationLogic();
        String firstInput = logic.getBirthDateText();
        String secondInput = logic.getBirthInfo().toString();
        // Returns true if either value differs from its snapshot. The current birth date text must
        // be non-null, because equals is called on it.
        return !firstInput.equals(savedFirstInput) || !secondInput.equals(savedSecondInput);
    }

    /**
     * 現在の入力値を保持する
     */
    private void saveInputSnapshot() {
        BelriFenRegistrationLogic logic = getBelrifenRegistrationLogic();
        // Records the same two strings that hasInputChanged later compares against, so the two
        // methods must read the values the same way.
        savedFirstInput = logic.getBirthDateText();
        savedSecondInput = logic.getBirthInfo().toString();
    }

    @Override
    public void onRetry(final ServiceErrorResult vr) {
        // After a retry, the snapshot is retaken so that done stays disabled until the user
        // changes a value again.
        super.onRetry(vr);

        // 入力値を保持する
        saveInputSnapshot();

        // 完了ボタンを無効化する
        doneButton.setEnabled(false);
    }

    /**
     * 次の画面に遷移します。
     * 戻ってきたフラグを下すのみで、あとは親に任せる
     */
    @Override
    protected void goToNextScreen() {
        // 戻ってきたフラグを下す
        getBelrifenRegistrationLogic().setMode(BelriFenRegistrationLogic.RegistrationMode.NORMAL);

        // Only the mode reset happens here; where the screen goes next is decided by the base
        // class.
        super.goToNextScreen();
    }

    @Override
    public void onClick(View v) {
        // Each cell branch sets REENTERING before navigating so that the input screen returns here
        // after saving, and done resets the mode to NORMAL before popping.
        switch (v.getId()) {
            case R.id.card_registration_input_error_birthday_cell:
                // 戻ってきたフラグを上げる
                getBelrifenRegistrationLogic().setMode(BelriFenRegistrationLogic.RegistrationMode.REENTERING);
                // 生年月日画面に遷移する
                navigateTo(CardRegistrationBirthDateSelfInputSpActivity.class);
                break;

            case R.id.card_registration_input_error_telephone_number_cell:
                // 戻ってきたフラグを上げる
                getBelrifenRegistrationLogic().setMode(BelriFenRegistrationLogic.RegistrationMode.REENTERING);
                // 電話番号画面に遷移する
                navigateTo(CardRegistrationTelephoneNumberInputSpActivity.class);
                break;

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

        setContentView(R.layout.card_registration_error_person_input_sp);
        setTitle(R.string.card_registration_error_card_input_title);

        setNextButtonVisibility(4);

        setBackButtonText(R.string.common_back);

        /* セルの処理 */
        // 生年月日セルのViewを取得
        birthdayCell = findViewById(R.id.card_registration_input_error_birthday_cell);
        // 電話番号セルのViewを取得
        telephoneCell = findViewById(R.id.card_registration_input_error_telephone_number_cell);
        // それぞれ、タイトルを表示する
        ((TextView) birthdayCell.findViewById(R.id.input_error_cell_label)).setText(R.string.card_registration_input_error_birthday);
        ((TextView) telephoneCell.findViewById(R.id.input_error_cell_label)).setText(R.string.card_registration_input_error_telephone_number);

        // セルの文言フォントサイズを、機種側の設定に関わらず、設計と同じサイズに戻す
        applyFontScale((TextView) findViewById(R.id.card_registration_input_error_title));
        applyFontScale((TextView) findViewById(R.id.card_registration_input_error_detail));
        applyFontScale((TextView) birthdayCell.findViewById(R.id.input_error_cell_label));
        applyFontScale((TextView) birthdayCell.findViewById(R.id.input_error_cell_value));
        applyFontScale((TextView) telephoneCell.findViewById(R.id.input_error_cell_label));
        applyFontScale((TextView) telephoneCell.findViewById(R.id.input_error_cell_value));

        // セルにリスナーを登録
        birthdayCell.setOnClickListener(this);
        // Both cells share this activity as their listener, and onClick tells them apart by view
        // id.
        telephoneCell.setOnClickListener(this);

        // 完了ボタンにもリスナーを設定
        doneButton = (Button) this.findViewById(R.id.card_registration_input_error_done_button);
        // The done button is enabled or disabled in onResume, which always runs after onCreate.
        doneButton.setOnClickListener(this);

        // この画面への遷移時に入力値を保存
        saveInputSnapshot();
    }

    @Override
    protected void onResume() {
        super.onResume();

        sendScreenView(Analytics.AnalyticsEvent.belrifenInputErrorPerson, Analytics.AnalyticsCategory.belrifenReg);

        BelriFenRegistrationLogic logic = getBelrifenRegistrationLogic();

        // The cells are refilled from the logic on every resume, so edits made on the input
        // screens appear here before the change check below.
        String firstInput = logic.getBirthDateText();
        TextView valueView = (TextView) birthdayCell.findViewById(R.id.input_error_cell_value);
        valueView.setText(firstInput);
        // This value is shown in the telephone cell and compared in the same string form as the
        // snapshot.
        String secondInput = logic.getBirthInfo().toString();
        valueView = (TextView) telephoneCell.findViewById(R.id.input_error_cell_value);
        valueView.setText(secondInput);

        // 入力値未変化なら完了ボタンを無効化する
        doneButton.setEnabled(hasInputChanged());
    }
}
