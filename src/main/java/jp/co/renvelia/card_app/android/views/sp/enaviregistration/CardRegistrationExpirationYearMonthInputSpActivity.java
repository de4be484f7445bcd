/*
 * Collects the card's expiration month and year from two NumberPickers, month 1 to 12 and year 0
 * to 99, both shown as two digits. On every resume it updates the brand image, loads the starting
 * values from the logic (or from the current date when either is empty), positions the pickers and
 * redraws the date label. The label and the values submitted both depend on userPickedDate. The
 * right button validates through the logic and saves two-digit strings. It then opens the CVV2
 * screen in NORMAL mode, or goes back in any other mode.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * The activity itself serves as the pickers' formatter and change listener, so picker display and
 * selection tracking share the code below.
 */
public class CardRegistrationExpirationYearMonthInputSpActivity extends BaseActivity
        implements NumberPicker.Formatter, NumberPicker.OnValueChangeListener {

    /** ログ出力用 */
    private static final String TAG = CardRegistrationExpirationYearMonthInputSpActivity.class.getSimpleName();

    // Pickerの範囲
    final static int MIN_MONTH = 01;
    final static int MAX_MONTH = 12;
    final static int MIN_YEAR = 00;
    final static int MAX_YEAR = 99;
    /**
     * Used to keep only the last two digits of the current four-digit year, matching the 0 to 99
     * range of the year picker.
     */
    final static int YEAR_MODULUS = 100;

    private ImageView brandImage;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;
    /**
     * These mirror the picker positions; they are set by loadInitialDate on resume and by
     * onValueChange when the user moves a picker.
     */
    private int selectedMonth;
    private int selectedYear;
    private TextView dateLabel;
    private View amexView;
    private View visaView;
    private BelriFenRegistrationLogic registrationLogic;

    /**
     * Set to true in onCreate when the logic already holds an expiration date, or on any picker
     * change. It controls whether the label is shown and whether real values or empty strings are
     * submitted.
     */
    private boolean userPickedDate = false;

    /**
     * These are loaded on first use by the getters below and reused afterwards.
     */
    private Drawable amexDrawable = null;
    private Drawable visaDrawable = null;

    /**
     * 端末のフォントスケール設定を解除し、設計値と同じフォントサイズに戻す
     */
    private void applyFontScale(TextView textView) {
        final float fontScale = Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE, 1.0f);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() / fontScale);
    }

    private void updateBrandImage() {

        // ブランドの切り替え
        switch (registrationLogic.getCardBrand()) {
            case visa:
                brandImage.setImageDrawable(getVisaDrawable());
                visaView.setVisibility(View.VISIBLE);
                amexView.setVisibility(View.INVISIBLE);
                break;
            case amex:
                brandImage.setImageDrawable(getAmexDrawable());
                visaView.setVisibility(View.INVISIBLE);
                amexView.setVisibility(View.VISIBLE);
                break;
            case none:
                LogFacade.warnTagged(TAG, "none of brand is chosen.");
                break;
        }

    }

    /**
     * AmexのDrawableを返します。
     * 二回目以降は初回の生成時と同じインスタンスを返します。
     *
     * @return Amex カードの Drawable
     */
    private Drawable getAmexDrawable() {
        if (amexDrawable == null) {
            amexDrawable = ContextCompat.getDrawable(this, R.drawable.img_belrifen_date_amex);
        }
        return amexDrawable;
    }

    /**
     * VisaのDrawableを返します。
     * 二回目以降は初回の生成時と同じインスタンスを返します。
     *
     * @return Visa カードの Drawable
     */
    private Drawable getVisaDrawable() {
        if (visaDrawable == null) {
            visaDrawable = ContextCompat.getDrawable(this, R.drawable.img_belrifen_date);
        }
        return visaDrawable;
    }

    /**
     * 日付ラベルを更新する
     */
    private void updateDateLabel() {

        if (userPickedDate) {
            // 選択された年月で表示を更新
            String selectedDate = String.format("%02d / %02d", selectedMonth, selectedYear);
            dateLabel.setText(selectedDate);
        } else {
            // ラベルを消す
            dateLabel.setText("");
        }
    }

    /**
     * 日付ラベルの初期値を更新する
     */
    private void loadInitialDate() {
        // 初期値を取得
        String initialMonth = registrationLogic.getExpirationMonth();
        String initialYear = registrationLogic.getExpirationYear();

        // 1つでも空文字なら、現在日付を初期値とする
        if (StringUtils.isEmpty(initialMonth) || StringUtils.isEmpty(initialYear)) {
            // 現在日付に切り替える
            DateTime currentDateData = new DateTime();
            selectedMonth = currentDateData.getMonth();
            // For example, a four-digit year ending in 31 gives 31, which is within the year
            // picker's range.
            selectedYear = currentDateData.getYear() % YEAR_MODULUS; // 2 桁に変換
        } else {
            // 既存の日付を使用する
            selectedMonth = Integer.parseInt(initialMonth);
            // Stored strings are two-digit values such as "03", which parse to 3. A non-numeric
            // value would throw NumberFormatException.
            selectedYear = Integer.parseInt(initialYear);
        }
    }

    /**
     * This is shared by both pickers and by onRightButtonClick, so the stored month and year are always
     * two digits, e.g. 3 becomes "03".
     */
    @Override
    public String format(int value) {
        // NumberPickerのフォーマット 01~12月を 01, 02, ... 表記にしたい
        return String.format("%02d", value);
    }

    @Override
    protected void onRightButtonClick() {

        // 日付が選択されていたらその値を、そうでなければ空文字を使う
        String expirationMonth = "";
        String expirationYear = "";
        if (userPickedDate) {
            // Using format here stores the values in the same two-digit form the pickers show.
            expirationMonth = format(monthPicker.getValue());
            expirationYear = format(yearPicker.getValue());
        }

        // バリデーションの結果をチェックし、無効ならダイアログを表示する
        ValidationResult vr = registrationLogic.validateExpirationDate(expirationMonth, expirationYear);

        // If validation fails, nothing is saved and the screen stays open with the error dialog.
        if ( ! vr.isValid()) {
            // 何れかの項目が無効
            DialogUtils.showErrorDialog(this, vr);
            return;
        }

        // 有効なデータであることが確認できたので、データを保存する
        registrationLogic.setExpirationMonth(expirationMonth);
        // Values reach the logic only after they pass validation; when no date was picked, empty
        // strings are the ones that get validated.
        registrationLogic.setExpirationYear(expirationYear);

        // 遷移先を決定する
        if (registrationLogic.getMode() == BelriFenRegistrationLogic.RegistrationMode.NORMAL) {
            // 通常フローなので CVV2 画面へ
            navigateTo(CardRegistrationCvv2InputSpActivity.class);
        } else {
            // 再入力フローなので前画面へ戻る
            goBack();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_registration_expiration_year_month_input_sp);
        setTitle(R.string.card_registration_common_screen_title);
        setBackButtonText(R.string.common_back);

        registrationLogic = getBelrifenRegistrationLogic();

        brandImage = (ImageView) findViewById(R.id.img_belrifen_date);

        // 設計通りのフォントサイズに固定する
        applyFontScale((TextView) findViewById(R.id.card_registration_expiration_year_month_input_detail));
        applyFontScale((TextView) findViewById(R.id.card_registration_expiration_year_month_input_message));

        dateLabel = (TextView) findViewById(R.id.date_label_textview);
        monthPicker = (NumberPicker) findViewById(R.id.picker_month);
        yearPicker = (NumberPicker) findViewById(R.id.picker_year);
        amexView = getWindow().findViewById(R.id.amex_view);
        visaView = getWindow().findViewById(R.id.visa_view);

        monthPicker.setFormatter(this);
        yearPicker.setFormatter(this);
        // This listener is what sets userPickedDate and keeps selectedMonth and selectedYear in
        // sync while the user scrolls.
        monthPicker.setOnValueChangedListener(this);
        yearPicker.setOnValueChangedListener(this);

        // The ranges are set here, before onResume positions the pickers with setValue.
        monthPicker.setMinValue(MIN_MONTH);
        monthPicker.setMaxValue(MAX_MONTH);
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(MAX_YEAR);

        // An existing expiration date counts as already picked, so the label shows it right away
        // and submitting resends it.
        if (StringUtils.isEmpty(registrationLogic.getExpirationDate())) {
            userPickedDate = false;
        } else {
            userPickedDate = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        sendScreenView(Analytics.AnalyticsEvent.belrifenInputExpiry, Analytics.AnalyticsCategory.belrifenReg);

        // ブランド切り替え
        updateBrandImage();

        // 初期値を読み込み
        loadInitialDate();

        // ピッカーの初期位置を設定
        monthPicker.setValue(selectedMonth);
        // Picker positions are restored from the logic on each resume, so any unsaved scrolling is
        // replaced by the stored date (or the current date) when the screen comes back.
        yearPicker.setValue(selectedYear);

        // 日付ラベルの初期値を設定
        updateDateLabel();

        // ナビゲーションバーのボタンテキストを設定
        if (registrationLogic.getMode() == BelriFenRegistrationLogic.RegistrationMode.NORMAL) {
            // 通常フローは、これから先へ進むことを想定し"次へ"
            setNextButtonText(R.string.common_next);
        } else {
            // 再入力フローは、前画面に戻ることを想定し"完了"
            setNextButtonText(R.string.common_done);
        }


    }

    @Override
    public void onValueChange(NumberPicker np, int oldValue, int newValue) {
        // ユーザーが日付を操作したことを記録する
        userPickedDate = true;

        // 値の変更時に日付ラベルを変更する
        if(np == monthPicker)  {
            // Only the changed picker's value is updated; the other selected value stays as it
            // was.
            selectedMonth = newValue;
        }
        if(np == yearPicker) {
            selectedYear = newValue;
        }

        // The label is redrawn on every change, and it is always visible here because
        // userPickedDate was just set.
        updateDateLabel();
    }
}
