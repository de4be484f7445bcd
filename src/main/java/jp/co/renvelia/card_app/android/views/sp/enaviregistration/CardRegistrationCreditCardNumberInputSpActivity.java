/*
 * Card number entry screen of the registration flow. Each resume rebuilds the input row for the
 * brand stored in the shared registration logic: four fields for VISA, three for AMEX, each with
 * its own width weight and max length. It then refills the fields from the stored parts and
 * focuses the first empty one. The text watcher and the key dispatcher move focus between fields
 * as parts fill up or empty. The right button or an IME action copies the fields into the logic
 * and validates them. In NORMAL mode it then starts an async number check with this activity as
 * the listener, under a cancellable progress overlay. The listener callbacks undo that waiting
 * state and then either move on to the expiration screen or show dialogs.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.AppConfig;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenNumberSequence;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelrifenLoadListener;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;

/**
 * e-Naviカード登録 カード番号入力画面
 */
public class CardRegistrationCreditCardNumberInputSpActivity extends BaseActivity
        implements TextWatcher, TextView.OnEditorActionListener, BelrifenLoadListener {
    /**
     * ログ用タグ
     */
    private static final String TAG = CardRegistrationCreditCardNumberInputSpActivity.class.getSimpleName();
    /**
     * AMEXの各フォームの幅比率
     */
    private static final float AMEX_WIDTH_WEIGHTS[] = {1.098f, 1.647f, 1.255f, 0.000f};
    /**
     * VISAの各フォームの幅比率
     */
    private static final float VISA_WIDTH_WEIGHTS[] = {1.000f, 1.000f, 1.000f, 1.000f};
    private ImageView brandImage;
    private View amexView;
    private View visaView;
    private TextView detailText;
    private TextView detailSubtext;
    private EditText cardNumberField1;
    private EditText cardNumberField2;
    private EditText cardNumberField3;
    private EditText cardNumberField4;
    private TextView rightHyphen;
    private BelriFenRegistrationLogic registrationLogic;
    /**
     * Kept so the progress overlay's cancel action can cancel the number check request that is
     * running.
     */
    private LogicTaskBase pendingTask;
    /**
     * Brand images are loaded lazily and reused for the lifetime of the activity.
     */
    private Drawable cachedAmexDrawable = null;
    private Drawable cachedVisaDrawable = null;
    /**
     * カード番号フィールドのリスト
     */
    private List<EditText> cardNumberFields = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();

        // アナリティクス送信
        sendAnalytics(AnalyticsEvent.belrifenInputCardNum, AnalyticsCategory.belrifenReg);

        // 説明文の初期化
        updateDetailText();

        // 画面の各Viewを構成
        configureFields();
        updateBrandImage();
        // configureFields runs before these setText calls, so the field list and the new
        // LengthFilters are already in place when the stored parts are written. Field 4 is filled
        // even for AMEX, where it is hidden.
        cardNumberField1.setText(registrationLogic.getCardNumberPart(0));
        cardNumberField2.setText(registrationLogic.getCardNumberPart(1));
        cardNumberField3.setText(registrationLogic.getCardNumberPart(2));
        cardNumberField4.setText(registrationLogic.getCardNumberPart(3));

        // ソフトキーボードの制御
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // This runs after the fields are filled, so the final focus comes from the stored parts
        // and not from any focus jump made by afterTextChanged during setText.
        focusFirstIncompleteField();

        // 右上ボタン表示文言
        if (registrationLogic.getMode() == BelriFenRegistrationLogic.RegistrationMode.NORMAL) {
            // The right button reads "next" when the flow continues, and "done" in other modes,
            // which finish after validation.
            setRightButtonText(R.string.common_next);
        } else {
            setRightButtonText(R.string.common_done);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 必要な属性値をセットアップ
        setContentView(R.layout.card_registration_credit_card_number_input_sp);
        setTitle(R.string.card_registration_common_screen_title);
        setBackButtonText(R.string.common_back);

        // 変数を設定
        registrationLogic = getBelrifenRegistrationLogic();
        amexView = getWindow().findViewById(R.id.amex_view);
        visaView = getWindow().findViewById(R.id.visa_view);
        brandImage = (ImageView) findViewById(R.id.img_belrifen_number);
        detailText =
                (TextView) findViewById(R.id.card_registration_credit_card_number_input_detail);
        detailSubtext =
                (TextView) findViewById(R.id.card_registration_credit_card_number_input_detail_subtext);
        cardNumberField1 = (EditText) findViewById(R.id.card_number_1_textfield);
        cardNumberField2 = (EditText) findViewById(R.id.card_number_2_textfield);
        cardNumberField3 = (EditText) findViewById(R.id.card_number_3_textfield);
        cardNumberField4 = (EditText) findViewById(R.id.card_number_4_textfield);
        rightHyphen = (TextView) findViewById(R.id.right_hyphen);

        // イベント設定
        cardNumberField1.addTextChangedListener(this);
        // One watcher serves all four fields. afterTextChanged works out which field changed from
        // the input method target, not from its Editable argument.
        cardNumberField2.addTextChangedListener(this);
        cardNumberField3.addTextChangedListener(this);
        cardNumberField4.addTextChangedListener(this);

        // キーボードのアクションボタンのイベント設定
        cardNumberField1.setOnEditorActionListener(this);
        // An IME action on any field submits the whole form.
        cardNumberField2.setOnEditorActionListener(this);
        cardNumberField3.setOnEditorActionListener(this);
        cardNumberField4.setOnEditorActionListener(this);
    }

    /**
     * 入力完了ボタンが押された時イベント
     */
    @Override
    protected void onRightButtonClick() {
        // 入力値取得
        registrationLogic.setCardNumberPart(0,
                cardNumberField1.getText().toString());
        // All four parts are written every time, including field 4 for AMEX, where it is hidden.
        registrationLogic.setCardNumberPart(1,
                cardNumberField2.getText().toString());
        registrationLogic.setCardNumberPart(2,
                cardNumberField3.getText().toString());
        registrationLogic.setCardNumberPart(3,
                cardNumberField4.getText().toString());

        // バリデート
        final BelrifenNumberSequence registrationInfo = registrationLogic.getCardInfo();
        // A null card info ends the handler silently. The parts written above stay stored in the
        // logic.
        if (registrationInfo == null) {
            return;
        }
        // The validation result decides the path. A success either starts the server check or
        // finishes; any error only shows a dialog and keeps the typed text.
        ServiceErrorResult error = registrationLogic.validateAmount(registrationInfo);
        if (error.isSuccess()) {
            // 次画面への遷移
            if (registrationLogic.getMode() == BelriFenRegistrationLogic.RegistrationMode.NORMAL) {
                // 操作を無効化
                setButtonsEnabled(false);

                // 一旦ソフトキーボードを隠す
                hideKeyboard();

                // ぐるぐるのダイアログを表示 + キャンセルを実装
                showProgressOverlay(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read when cancel is pressed, so this cancels the task
                        // assigned just below. The null check covers a cancel made before any task
                        // was stored.
                        if (pendingTask != null) {
                            pendingTask.cancel();
                        }
                    }
                });

                // API発行
                pendingTask = registrationLogic.requestCardNumberCheck(this);
            } else {
                // Modes other than NORMAL finish right after local validation, without the server
                // check.
                finishOk();
            }
        } else {
            // The error is logged to analytics before the dialog, and the screen stays as it is.
            sendAnalytics(AnalyticsEvent.belrifenInputCardNumError,
                    AnalyticsCategory.belrifenReg);
            // 失敗時はエラーダイアログ表示のみ
            DialogUtils.showErrorDialog(this, error);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // DONE, NEXT and GO all submit. Returning true stops the IME from moving focus itself; any
        // other action gets default handling.
        if ((actionId == EditorInfo.IME_ACTION_DONE)
                || (actionId == EditorInfo.IME_ACTION_NEXT)
                || (actionId == EditorInfo.IME_ACTION_GO)) {
            onRightButtonClick();
            return true;
        }
        return false;
    }

    @Override
    public void afterTextChanged(Editable text) {
        int fieldIndex = 0;
        // The fields are walked in list order to find the one the input method is typing into.
        for (EditText cardNumber : cardNumberFields) {
            // 最後のフィールドなら何もしない
            if (isLastField(fieldIndex)) {
                // The last field has no next field, so nothing happens once the walk reaches it.
                break;
            }

            if (cardNumber.isInputMethodTarget()) {
                // 桁数に達したら次のフィールドへ移動
                int maxLength = registrationLogic.getCardNumberPartLength(fieldIndex);
                // For example, if getCardNumberPartLength(0) returns 4, typing the fourth digit in
                // field 1 moves focus to field 2.
                if (cardNumber.getText().toString().length() >= maxLength) {
                    cardNumberFields.get(fieldIndex + 1).requestFocus();
                }
                // The walk stops at the active field whether or not it is full.
                break;
            }

            fieldIndex++;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /* 利用しない */
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /* 利用しない */
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are checked; key-up and all other keys go straight to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_0:
                case KeyEvent.KEYCODE_1:
                case KeyEvent.KEYCODE_2:
                case KeyEvent.KEYCODE_3:
                case KeyEvent.KEYCODE_4:
                case KeyEvent.KEYCODE_5:
                case KeyEvent.KEYCODE_6:
                case KeyEvent.KEYCODE_7:
                case KeyEvent.KEYCODE_8:
                case KeyEvent.KEYCODE_9:
                    // 数字が入力された場合 長さが桁数に達していれば次のフィールドへ移動
                    if (moveToNextFieldIfFull()) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DEL:
                    // 削除が行われたら前のフィールドへ移動
                    if (moveToPreviousField()) {
                        return true;
                    }
                    break;
                default:
                    // 他はなにもしない
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 入力欄説明文の更新
     */
    private void updateDetailText() {
        // 表示文字列の組み立て
        String detailString = ResourceUtils.getFormattedString(this,
                R.string.card_registration_credit_card_number_input_detail_format,
                registrationLogic.getBrandName());

        // 文章を作成
        String detailSubtextString = ResourceUtils.getFormattedString(this,
                R.string.card_registration_credit_card_number_input_detail_subtext,
                registrationLogic.getBrandName());

        // 文字列の設定
        detailText.setText(detailString);
        // Both texts are rebuilt from getBrandName on every resume, so they follow a brand changed
        // on the previous screen.
        detailSubtext.setText(detailSubtextString);
    }

    /**
     * ブランドイメージの更新
     */
    private void updateBrandImage() {
        // The brand image is swapped along with the matching overlay view. INVISIBLE keeps the
        // hidden view's space in the layout. With no brand, only a warning is logged and the image
        // is left as it was.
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
     * フィールドの幅と入力桁数を整える
     */
    private void configureFields() {
        switch (registrationLogic.getCardBrand()) {
            case visa:
                // 汎用フィールド4つ分が使われる
                cardNumberFields.clear();
                // The list is cleared and rebuilt on each resume. Its order is the part index used
                // with getCardNumberPartLength, and the focus helpers walk it in that order.
                cardNumberFields.add(cardNumberField1);
                cardNumberFields.add(cardNumberField2);
                cardNumberFields.add(cardNumberField3);
                cardNumberFields.add(cardNumberField4);

                // フィールドの幅を設定
                cardNumberField4.setVisibility(View.VISIBLE);
                rightHyphen.setVisibility(View.VISIBLE);
                rightHyphen.setText(R.string.card_registration_credit_card_number_hyphen);
                // VISA uses equal weights, so any spare width is split evenly across the four
                // fields.
                setWeight(cardNumberField1, VISA_WIDTH_WEIGHTS[0]);
                setWeight(cardNumberField2, VISA_WIDTH_WEIGHTS[1]);
                setWeight(cardNumberField3, VISA_WIDTH_WEIGHTS[2]);
                setWeight(cardNumberField4, VISA_WIDTH_WEIGHTS[3]);
                break;
            case amex:
                // 汎用フィールド3つ分が使われる
                cardNumberFields.clear();
                cardNumberFields.add(cardNumberField1);
                cardNumberFields.add(cardNumberField2);
                cardNumberFields.add(cardNumberField3);

                // フィールドの幅を設定
                cardNumberField4.setVisibility(View.INVISIBLE);
                // For AMEX, field 4 and the right hyphen are made INVISIBLE rather than GONE, so
                // they keep their place in the row. Field 4 gets weight 0, so it takes no share of
                // the spare width.
                rightHyphen.setVisibility(View.INVISIBLE);
                rightHyphen.setText("");
                // The AMEX weights give field 2 the largest share and field 1 the smallest.
                setWeight(cardNumberField1, AMEX_WIDTH_WEIGHTS[0]);
                setWeight(cardNumberField2, AMEX_WIDTH_WEIGHTS[1]);
                setWeight(cardNumberField3, AMEX_WIDTH_WEIGHTS[2]);
                setWeight(cardNumberField4, AMEX_WIDTH_WEIGHTS[3]);
                break;
            case none:
                LogFacade.warnTagged(TAG, "none of brand is chosen.");
                // With no brand, this returns before the length loop, leaving the list and filters
                // from the previous setup. On a first resume the list is still empty.
                return;
        }

        // 桁数設定
        int fieldIndex = 0;
        // Each visible field gets the max length that the logic reports for its index.
        for (EditText cardNumber : cardNumberFields) {
            setMaxLength(cardNumber, registrationLogic.getCardNumberPartLength(fieldIndex));
            fieldIndex++;
        }
    }

    /**
     * AMEX用のドローアブルを取得
     *
     * @return AMEX用画像リソース
     */
    private Drawable getAmexDrawable() {
        if (cachedAmexDrawable == null) {
            cachedAmexDrawable = ContextCompat.getDrawable(this, R.drawable.img_belrifen_number_amex);
        }
        return cachedAmexDrawable;
    }

    /**
     * VISA用のドローアブルを取得
     *
     * @return VISA用画像リソース
     */
    private Drawable getVisaDrawable() {
        if (cachedVisaDrawable == null) {
            cachedVisaDrawable = ContextCompat.getDrawable(this, R.drawable.img_belrifen_number);
        }
        return cachedVisaDrawable;
    }

    /**
     * ソフトキーボードを隠す
     */
    private void hideKeyboard() {
        // Nothing happens when no view has focus, because the window token comes from the focused
        // view.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 最後のフィールドかどうか
     *
     * @param index 判定対象のフィールドのインデックス
     * @return true:最後のフィールド, false:それ以外
     */
    private boolean isLastField(int index) {
        // The last index depends on the current list: 3 for VISA and 2 for AMEX. With an empty
        // list it is -1, so index 0 never matches.
        return index == (cardNumberFields.size() - 1);
    }

    /**
     * 現在の入力カーソルが設定可能な桁数に達していたら次のフィールドへ移動する
     *
     * @return true: これ以上入力できないため入力を止める false: 通常の入力処理を続ける
     */
    private boolean moveToNextFieldIfFull() {
        int fieldIndex = 0;
        for (EditText cardNumber : cardNumberFields) {
            int maxLength = registrationLogic.getCardNumberPartLength(fieldIndex);
            // When the last field is focused and full, true is returned and the typed digit is
            // dropped.
            if (isLastField(fieldIndex)) {
                if (cardNumber.isInputMethodTarget()
                    && (cardNumber.getText().toString().length() >= maxLength)) {
                    return true;
                }
            } else if (cardNumber.isInputMethodTarget()
                    && (cardNumber.getText().toString().length() >= maxLength)) {
                // 自身が満タンなら次のフィールドへ
                // 次が空欄であれば移動 空欄でなければ自身に留まる
                EditText cardNumberNext = cardNumberFields.get(fieldIndex + 1);
                // With a part length of 4, if field 1 holds four digits and field 2 is empty,
                // focus moves and false is returned, so the digit goes into field 2. If field 2
                // already has text, true keeps focus here and drops the digit, so existing text is
                // not pushed aside.
                if (StringUtils.isEmpty(cardNumberNext.getText().toString())) {
                    cardNumberNext.requestFocus();
                    return false;
                } else {
                    // 次へ行けない時は処理終わり true を返す
                    return true;
                }
            }
            fieldIndex++;
        }
        // Returns false when no listed field is focused, so the key is handled normally.
        return false;
    }

    /**
     * 現在の入力カーソルを前のテキストフィールドに移動する
     *
     * @return true: 前のフィールドへの移動完了 false: 移動先なし
     */
    private boolean moveToPreviousField() {
        // The walk checks pairs (i, i+1), moving back only when field i+1 is focused and empty.
        int fieldIndex = 0;
        for (EditText cardNumber : cardNumberFields) {
            // 最後のフィールドなら何もしない
            if (isLastField(fieldIndex)) {
                // Reaching the last index ends the walk. This is also the result when the first
                // field is focused, since it is never the i+1 of a pair.
                return false;
            }

            EditText cardNumberNext = cardNumberFields.get(fieldIndex + 1);
            // 次のフィールドが空欄の場合だけ前に戻す
            if (cardNumberNext.isInputMethodTarget()
                    && StringUtils.isEmpty(cardNumberNext.getText().toString())) {
                // The cursor is placed after the previous field's text, so the next delete removes
                // its last digit.
                cardNumber.requestFocus();
                cardNumber.setSelection(cardNumber.getText().toString().length());
                return true;
            }
            fieldIndex++;
        }
        return false;
    }

    /**
     * 最初の入力未完了フィールドにカーソルを移動する
     */
    private void focusFirstIncompleteField() {
        // This checks the stored parts in the logic, not the EditText contents. onResume fills the
        // fields from those same parts just before calling it.
        int fieldIndex = 0;
        for (EditText cardNumber : cardNumberFields) {
            if (isLastField(fieldIndex)) {
                // 一番後ろにカーソルを移動
                cardNumber.requestFocus();
                // If every part before the last is filled, the last field gets focus with the
                // cursor after its stored text, even when that part is empty.
                cardNumber.setSelection(registrationLogic.getCardNumberPart(fieldIndex)
                        .length());
                break;
            } else {
                // 空きがあればそこにカーソルを移動
                if (StringUtils.isEmpty(registrationLogic.getCardNumberPart(fieldIndex))) {
                    // The first empty part before the last gets focus. For example, stored parts
                    // "1234", "", "", "" focus field 2.
                    cardNumber.requestFocus();
                    break;
                }
            }
            fieldIndex++;
        }
    }

    /**
     * 対象のViewの幅重みを設定
     *
     * @param target 対象view
     * @param weight 重み
     */
    private void setWeight(View target, float weight) {
        // Only the old width and height carry over into the new LinearLayout params, which add the
        // weight.
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        int width = layoutParams.width;
        int height = layoutParams.height;

        // 新しいパラメータを生成して設定
        target.setLayoutParams(new LinearLayout.LayoutParams(width, height, weight));
    }

    /**
     * 入力可能最大文字数を設定
     *
     * @param target 対象フィールド
     * @param length 最大入力値
     */
    private void setMaxLength(EditText target, int length) {
        // Any existing LengthFilter is dropped, so the limits set on each resume do not pile up.
        // The other filters are kept in their order and the new limit is appended.
        List<InputFilter> filterList = new ArrayList<>();
        for (InputFilter filter: target.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                // 既存のLengthFilterは取り除く
                continue;
            }
            filterList.add(filter);
        }
        // 新しいLengthFilterを設定
        filterList.add(new InputFilter.LengthFilter(length));
        target.setFilters(filterList.toArray(new InputFilter[0]));
    }

    /**
     * ログインエラー時に再ログインに誘導するダイアログを表示する
     *
     * @param error エラー
     */
    private void showErrorWithLogin(ServiceErrorResult error) {
        // The OK action gets this activity through the contexts array. It clears the shared
        // registration logic and returns to the login screen.
        DialogUtils.showErrorDialogWithAction(this, error,
                new DialogUtils.ButtonAction(R.string.common_ok, new Object[]{this}) {
            @Override
            public void onClick(DialogInterface dialog, Object[] contexts) {
                BaseActivity activity = (BaseActivity) contexts[0];
                CardRegistrationCreditCardNumberInputSpActivity.this.getBelrifenRegistrationLogic().clear();
                activity.returnToScreen(LoginSpActivity.class);
            }
        }, null);
    }

    /**
     * @see BelrifenLoadListener
     */
    @Override
    public void onLoadSuccess(ServiceErrorResult error) {
        // Every listener callback first hides the progress overlay and re-enables the buttons that
        // onRightButtonClick disabled. This callback then shows the given result in an error
        // dialog and stays on the screen.
        hideProgressDialog();
        setButtonsEnabled(true);
        DialogUtils.showErrorDialog(this, error);
    }

    /**
     * @see BelrifenLoadListener
     */
    @Override
    public void onRefresh() {
        // Waitingを解除
        hideProgressDialog();
        // This is the only callback that advances, opening the expiration input screen once the
        // waiting state is undone.
        setButtonsEnabled(true);

        // 画面遷移
        pushActivity(CardRegistrationExpirationYearMonthInputSpActivity.class);
    }

    /**
     * @see BelrifenLoadListener
     */
    @Override
    public void onSaveSuccess(ServiceErrorResult error) {
        // 共通エラーダイアログを表示
        hideProgressDialog();
        setButtonsEnabled(true);
        // The dialog offers the web input URL. Its Runnable clears the shared registration logic
        // and returns to the login screen.
        DialogUtils.showErrorDialogWithLink(this, error, AppConfig.getWebInputUrl(),
                R.string.common_input_via_web, new Runnable() {
                    @Override
                    public void run() {
                        getBelrifenRegistrationLogic().clear();
                        returnToScreen(LoginSpActivity.class);
                    }
                });
    }

    /**
     * @see BelrifenLoadListener
     */
    @Override
    public void onSaveFailure(ServiceErrorResult error) {
        hideProgressDialog();
        setButtonsEnabled(true);

        // 処理済みのエラーでなければダイアログ表示
        if (error.isAZZ02()) {
            // When isAZZ02 is true, no dialog is shown here.
            return;
        }
        // Any other error gets the dialog that clears the registration data and sends the user
        // back to login.
        showErrorWithLogin(error);
    }
}
