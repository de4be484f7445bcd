/*
 * Runs an amount-entry screen with a calculator keypad that writes the entered amount into
 * whichever record the current screen edits. bindViews preloads that record's value. Digit, dot
 * and delete keys edit currentInput and the display through appendDigit and showDisplay, checking
 * the value against a length pattern chosen per screen. Operator keys store the left operand in
 * accumulator and remember pendingOperator. applyPendingOperation evaluates that pending step,
 * using operandEntered and pendingOperand to decide which operand to use. The done key either
 * evaluates a pending operation or calls finishOk, which validates, saves the amount truncated to
 * an int and navigates.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.amount;

import android.os.Bundle;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.SortConstants.CalculatorOperator;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.data.raldevex.AmountValidator;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic.RaldeVexScreen;
import jp.co.renvelia.card_app.android.models.raldevex.dao.HouseholdRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.DetailRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.name.HhaInputNameSpActivity;

/**
 * 入力画面（金額）
 *
 */
public class HhaInputAmountSpActivity extends BaseActivity implements View.OnClickListener {

    private static final String PRICE_INPUT_KEY = "household:input:price";

    // 小数点2桁まで入力可能
    public static final String AMOUNT_PATTERN = "-?\\d{0,8}(\\.\\d{0,2})?";

    // 小数点2桁まで入力可能
    public static final String TARGET_AMOUNT_PATTERN = "-?\\d{0,9}(\\.\\d{0,2})?";

    /**
     * Strips a run of leading zeros but never the last character, so "007" becomes "7" and "000"
     * becomes "0"; a lone "0" is not matched.
     */
    public static final String LEADING_ZERO_PATTERN = "^0+(?!$)";

    /**
     * Holds the displayed value, which can differ from currentInput, for example after leading
     * zeros are trimmed.
     */
    private EditText amountView = null;

    /**
     * Holds the digits of the operand being typed; operator keys empty it once they move its value
     * into accumulator.
     */
    private String currentInput = "";
    /**
     * Holds the left-hand operand of the pending operation.
     */
    private double accumulator = 0.0f;
    /**
     * Holds the right-hand operand of the last evaluated step, reused when applyPendingOperation
     * runs while operandEntered is set.
     */
    private double pendingOperand = 0.0f;
    private CalculatorOperator pendingOperator = CalculatorOperator.NONE;
    /**
     * When true, operator keys skip evaluating the pending operation before taking currentInput as
     * the new left operand.
     */
    boolean operandEntered = false;

    /**
     * 画面のヘッダを構成する。
     */
    private void configureHeader() {
        setTitle(R.string.common_amount);
        // The right button starts disabled; key handlers enable it once the display has text.
        setRightButtonsEnabled(false);

        // Screens that continue on to name entry label the button "next", and all others label it
        // "done".
        switch (getFeatureLogic().getScreen()) {
            case HHA_MONTH_LIST:
            case HHA_CALENDAR:
                setRightButtonText(R.string.common_next);
                break;
            default:
                setRightButtonText(R.string.common_done);
                break;
        }
    }

    /**
     * 金額ストアに保存する。
     *
     * @param screenName 画面
     * @param amount     金額
     */
    private void saveAmount(RaldeVexScreen screenName, String amount) {
        // Truncates toward zero, so "123.99" saves 123 and "-5.5" saves -5.
        BigDecimal monthlyBudgetAmount = BigDecimal.valueOf(Double.parseDouble(amount)).setScale(0, BigDecimal.ROUND_DOWN);
        switch (screenName) {
            case HHA_MONTH_LIST:
            case HHA_CALENDAR:
            case HHA_DETAIL_HAND: {
                // Reads the current record, sets its amount and stores it back.
                RaldeVexEntry item = getHouseholdCloudSync().getCurrentRecord();
                item.setAmount(monthlyBudgetAmount.intValue());
                getHouseholdCloudSync().setCurrentRecord(item);
                break;
            }
            case HHA_DETAIL_PARENT_RECEIPT:
                getHouseholdCloudSync().getCurrentDetail().setAmount(monthlyBudgetAmount.intValue());
                break;
            case HHA_DETAIL_CHILD_RECEIPT:
                getHouseholdCloudSync().getCurrentDetail().setAmount(monthlyBudgetAmount.intValue());
                break;
            case HHA_MONTHLY_TARGET_AMOUNT:
                HouseholdRecord input = getHouseholdCloudLogic().getHouseholdRecord();
                // The monthly target is kept in the sort-order field and the target amount in the
                // account-id field, and bindViews reads these same fields back, so both places
                // must change together.
                input.setSortOrder(monthlyBudgetAmount.intValue());
                break;
            case HHA_TARGET_AMOUNT:
                DetailRecord targetAmountInput = getHouseholdCloudLogic().getDetailRecord();
                targetAmountInput.setAccountId(monthlyBudgetAmount.intValue());
                break;
        }
    }

    /**
     * 画面に表示する。
     *
     * @param amount 表示する値
     */
    private void showDisplay(String amount) {

        String trimedAmount = amount;
        // Values starting with "." or "0." keep their zero so that "0.5" stays intact, while "007"
        // shows as "7". Only the display is trimmed; currentInput keeps the untrimmed text.
        if (!trimedAmount.isEmpty()
                && !trimedAmount.startsWith(".")
                && !trimedAmount.startsWith("0.")) {
            trimedAmount = trimedAmount.replaceFirst(LEADING_ZERO_PATTERN, "");
        }

        amountView.setText(trimedAmount);
    }

    /**
     * ボタンの押下処理を行う。
     */
    @Override
    protected void finishOk() {
        RaldeVexScreen current = getFeatureLogic().getScreen();
        String amount = amountView.getText().toString();

        // パラメータチェック
        ValidationResult result;
        // The target pattern also matches "", "-" and ".", so the second check requires at least
        // one digit before the input counts as valid.
        if (current == RaldeVexScreen.HHA_MONTHLY_TARGET_AMOUNT || current == RaldeVexScreen.HHA_TARGET_AMOUNT) {
            if(amount.matches(TARGET_AMOUNT_PATTERN) && amount.matches(".*\\d.*")){
                result = ValidationResult.valid();
            } else {
                result = new ValidationResult(ResultCode.ESH09);
            }
        } else {
            result = AmountValidator.validate(amount);
        }

        // The amount is saved before navigating, so the next screen sees the stored value.
        if (result.isValid()) {
            // 金額ストア保存
            saveAmount(current, amount);

            // Month list, calendar and parent-receipt screens go on to name entry, and every other
            // screen closes through the base finishOk.
            switch (current) {
                case HHA_MONTH_LIST:
                case HHA_CALENDAR:
                case HHA_DETAIL_PARENT_RECEIPT:
                    pushActivity(HhaInputNameSpActivity.class);
                    break;
                default:
                    super.finishOk();
                    break;
            }
        } else {
            DialogUtils.showErrorData(this, result);
        }
    }

    /**
     * 保留中の演算を実行し、結果を表示する。
     */
    public void applyPendingOperation() {
        CalculatorOperator pendingOperator = getPendingOperator();
        double operand = 0.0;
        // An operand that was never typed defaults to the identity of its operator: 0 for plus and
        // minus, 1 for times and divide. So "5 × ×" keeps 5 rather than giving 0.
        if (pendingOperator != CalculatorOperator.PLUS &&
                pendingOperator != CalculatorOperator.MINUS) {
            operand = 1.0;
        }

        // With no pending operator the typed value is not used, and the switch below does nothing.
        if (!getCurrentInput().isEmpty() && pendingOperator != CalculatorOperator.NONE) {
            operand = Double.parseDouble(getCurrentInput());
        }

        // Uses the remembered right operand and takes the left side from the display, so the last
        // step is applied again to the shown value.
        if (operandEntered) {
            operand = pendingOperand;
            accumulator = Double.parseDouble(amountView.getText().toString());
        }

        // Keeps at most two decimals with half-even rounding and no grouping, so 10 ÷ 3 shows as
        // "3.33" and 8.0 as "8".
        DecimalFormat mDf = new DecimalFormat("##.##");
        mDf.setRoundingMode(RoundingMode.HALF_EVEN);

        switch (pendingOperator) {
            case PLUS: {
                double result = accumulator + operand;
                setCurrentInput("");
                // currentInput is emptied first so the result replaces the old operand instead of
                // being appended to it. Passing false skips normalization and makes a result that
                // breaks the length pattern clear the calculator.
                appendDigit(mDf.format(result), false);
                break;
            }
            case MINUS: {
                double result = accumulator - operand;
                setCurrentInput("");
                appendDigit(mDf.format(result), false);
                break;
            }
            case TIMES: {
                double result = accumulator * operand;
                setCurrentInput("");
                appendDigit(mDf.format(result), false);
                break;
            }
            case DIVIDE: {
                double result = accumulator / operand;
                // Dividing a non-zero value by 0 gives Infinity, and 0 ÷ 0 gives NaN. Either case
                // shows "E" and resets the calculator, returning before the operand is remembered.
                if (Double.isInfinite(result) || Double.isNaN(result)) {
                    setCurrentInput("0");
                    amountView.setText("E");
                    operandEntered = false;
                    accumulator = 0.0f;
                    pendingOperand = 0.0f;
                    setRightButtonsEnabled(false);
                    return;
                }

                setCurrentInput("");
                appendDigit(mDf.format(result), false);
                break;
            }
            default:
                break;
        }

        // The first evaluation records its right operand and sets operandEntered, so the next
        // operator key does not evaluate this step a second time.
        if (!operandEntered) {
            pendingOperand = operand;
            operandEntered = true;
        }
    }

    public String getCurrentInput() {
        return currentInput;
    }

    public void setCurrentInput(String currentInput) {
        this.currentInput = currentInput;
    }

    public void setPendingOperator(CalculatorOperator pendingOperator) {
        this.pendingOperator = pendingOperator;
    }

    public CalculatorOperator getPendingOperator() {
        return pendingOperator;
    }

    /**
     * 画面要素を画面に結びつける。
     */
    public void bindViews() {
        // Only the monthly-target and target screens skip a stored value of 0 or less; the detail
        // screens display theirs even when it is 0.
        amountView = findViewById(R.id.amount_textview);

        if (getFeatureLogic().getScreen() == RaldeVexScreen.HHA_MONTHLY_TARGET_AMOUNT) {
            HouseholdRecord monthlyBudget = getHouseholdCloudLogic().getHouseholdRecord();
            if (monthlyBudget.getSortOrder() > 0) {
                showDisplay(String.valueOf(monthlyBudget.getSortOrder()));
            }
        } else if (getFeatureLogic().getScreen() == RaldeVexScreen.HHA_TARGET_AMOUNT) {
            DetailRecord targetAmountDao = getHouseholdCloudLogic().getDetailRecord();
            if (targetAmountDao.getAccountId() > 0) {
                showDisplay(String.valueOf(targetAmountDao.getAccountId()));
            }
        } else if (getFeatureLogic().getScreen() == RaldeVexScreen.HHA_DETAIL_HAND) {
            showDisplay(String.valueOf(getHouseholdCloudSync().getCurrentRecord().getAmount()));
        } else if ((getFeatureLogic().getScreen() == RaldeVexScreen.HHA_DETAIL_CHILD_RECEIPT)) {
            showDisplay(String.valueOf(getHouseholdCloudSync().getCurrentDetail().getAmount()));
        }

        // A preloaded value becomes the starting operand and accumulator. operandEntered is set so
        // that the first operator key uses this value directly instead of evaluating.
        if (!amountView.getText().toString().isEmpty()) {
            setCurrentInput(amountView.getText().toString());
            accumulator = Double.parseDouble(amountView.getText().toString());
            operandEntered = true;
        }

        findViewById(R.id.calculater_button_ac).setOnClickListener(this);
        findViewById(R.id.calculater_button_divide).setOnClickListener(this);
        findViewById(R.id.calculater_button_times).setOnClickListener(this);
        findViewById(R.id.calculater_button_minus).setOnClickListener(this);
        findViewById(R.id.calculater_button_plus).setOnClickListener(this);
        findViewById(R.id.calculater_button_del).setOnClickListener(this);
        findViewById(R.id.calculater_button_done).setOnClickListener(this);

        findViewById(R.id.calculater_button_1).setOnClickListener(this);
        findViewById(R.id.calculater_button_2).setOnClickListener(this);
        findViewById(R.id.calculater_button_3).setOnClickListener(this);
        findViewById(R.id.calculater_button_4).setOnClickListener(this);
        findViewById(R.id.calculater_button_5).setOnClickListener(this);
        findViewById(R.id.calculater_button_6).setOnClickListener(this);
        findViewById(R.id.calculater_button_7).setOnClickListener(this);
        findViewById(R.id.calculater_button_8).setOnClickListener(this);
        findViewById(R.id.calculater_button_9).setOnClickListener(this);
        findViewById(R.id.calculater_button_00).setOnClickListener(this);
        findViewById(R.id.calculater_button_0).setOnClickListener(this);

        findViewById(R.id.calculater_button_dot).setOnClickListener(this);
    }


    /**
     * 表示を消去する。
     */
    public void clearCalculator() {
        setPendingOperator(CalculatorOperator.NONE);
        operandEntered = false;
         // currentInput becomes "0" while the display is emptied. showDisplay later drops that
         // leading zero, so typing 5 shows "5".
         setCurrentInput("0");

        accumulator = 0.0;
        pendingOperand = 0.0;
        TextKeyListener.clear(amountView.getText());
        setRightButtonsEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calculater_button_ac:
                clearCalculator();
                break;
            case R.id.calculater_button_divide:
                // Evaluates any pending operation first so chains run left to right; for example 2
                // + 3 × computes 5 and then multiplies it. An empty currentInput leaves the
                // previous operator and accumulator in place.
                if (!operandEntered) {
                    applyPendingOperation();
                }
                if (!getCurrentInput().isEmpty()) {
                    accumulator = Double.parseDouble(getCurrentInput());
                    setPendingOperator(CalculatorOperator.DIVIDE);
                    setCurrentInput("");
                    operandEntered = false;
                }

                break;
            case R.id.calculater_button_times:
                if (!operandEntered) {
                    applyPendingOperation();
                }

                if (!getCurrentInput().isEmpty()) {
                    accumulator = Double.parseDouble(getCurrentInput());
                    setPendingOperator(CalculatorOperator.TIMES);
                    setCurrentInput("");
                    operandEntered = false;
                }
                break;
            case R.id.calculater_button_minus:
                if (!operandEntered) {
                    applyPendingOperation();
                }

                if (!getCurrentInput().isEmpty()) {
                    accumulator = Double.parseDouble(getCurrentInput());
                    setPendingOperator(CalculatorOperator.MINUS);
                    setCurrentInput("");
                    operandEntered = false;
                }
                break;
            case R.id.calculater_button_plus: {
                if (!operandEntered) {
                    applyPendingOperation();
                }

                if (!getCurrentInput().isEmpty()) {
                    accumulator = Double.parseDouble(getCurrentInput());
                    setPendingOperator(CalculatorOperator.PLUS);
                    setCurrentInput("");
                    operandEntered = false;
                }
            }
            break;
            case R.id.calculater_button_del:
                // Removes the last displayed character and copies the rest into currentInput; a
                // lone "-" left behind counts as empty, so "-5" clears completely.
                if (amountView.getText().length() > 0) {
                    String input = amountView.getText().toString();
                    String trimmed = input.substring(0, input.length() - 1);
                    setCurrentInput(trimmed.equals("-") ? "" : trimmed);
                    showDisplay(this.getCurrentInput());
                }

                setRightButtonsEnabled(!StringUtils.isBlank(this.getCurrentInput()));
                break;
            case R.id.calculater_button_dot:
                // Only the display is checked for an existing point, and appendDigit turns a
                // leading "." into "0.".
                if (!amountView.getText().toString().contains(".")) {
                    appendDigit(".", true);
                }
                break;
            case R.id.calculater_button_done:
                // Does nothing while either the typed input or the display is blank.
                if (StringUtils.isBlank(getCurrentInput()) || StringUtils.isBlank(amountView.getText().toString())) {
                    break;
                }
                if (getPendingOperator() == CalculatorOperator.NONE) {
                    // 演算子入力がない場合は入力値で判定
                    finishOk();
                } else {
                    // 演算子が入力されている場合は演算だけを行う
                    applyPendingOperation();
                    // Clearing the operator and the flag means a second press of done submits the
                    // computed result through finishOk.
                    setPendingOperator(CalculatorOperator.NONE);
                    operandEntered = false;
                }
                break;
            case R.id.calculater_button_1:
                appendDigit("1", true);
                break;
            case R.id.calculater_button_2:
                appendDigit("2", true);
                break;
            case R.id.calculater_button_3:
                appendDigit("3", true);
                break;
            case R.id.calculater_button_4:
                appendDigit("4", true);
                break;
            case R.id.calculater_button_5:
                appendDigit("5", true);
                break;
            case R.id.calculater_button_6:
                    appendDigit("6", true);
                break;
            case R.id.calculater_button_7:
                    appendDigit("7", true);
                break;
            case R.id.calculater_button_8:
                    appendDigit("8", true);
                break;
            case R.id.calculater_button_9:
                appendDigit("9", true);
                break;
            case R.id.calculater_button_00:
                    appendDigit("00", true);
                break;
            case R.id.calculater_button_0://0
                    appendDigit("0", true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, since that method looks up views by id.
        setContentView(R.layout.hha_input_amount_sp);

        configureHeader();
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // アナリティクス送信
        sendScreenAnalytics(Analytics.AnalyticsEvent.hhaInputPrice, Analytics.AnalyticsCategory.household);
    }

    /**
     * 計算機に数値を入力する。
     *
     * @param digits         入力する値
     * @param setCurrentFlag 現在値を設定するならtrue
     */
    public void appendDigit(String digits, boolean setCurrentFlag) {
        if (digits.isEmpty() || digits.equals("")) {
            return;
        }

        // Keeps the previous input so it can be restored if the new value fails the pattern.
        String dispNumber = currentInput;
        currentInput = currentInput + digits;

        if (setCurrentFlag) {
            currentInput = StringUtils.normalizeAmount(currentInput);
        }

        if (currentInput.startsWith(".")) {
            currentInput = "0" + currentInput;
        }

        RaldeVexScreen screen = getFeatureLogic().getScreen();
        // Target screens allow nine integer digits and other screens eight, each with up to two
        // decimals and an optional minus sign.
        String pattern = AMOUNT_PATTERN;
        if(screen == RaldeVexScreen.HHA_MONTHLY_TARGET_AMOUNT  || screen == RaldeVexScreen.HHA_TARGET_AMOUNT){
            pattern = TARGET_AMOUNT_PATTERN;
        }

        // For example, on a regular screen, typing 9 after "12345678" fails the pattern, restores
        // "12345678" and reports ESH02.
        if (currentInput.matches(pattern)) {
            showDisplay(this.getCurrentInput());
        } else {
            currentInput = dispNumber;
            ValidationResult result = new ValidationResult();

            // Keypad input and computed results report different errors. A computed result that is
            // too long also clears the calculator, because its operands have already been
            // consumed.
            if (setCurrentFlag) {
                if (screen == RaldeVexScreen.HHA_MONTHLY_TARGET_AMOUNT) {
                    result.setError(ResultCode.ESH03);
                } else if (screen == RaldeVexScreen.HHA_TARGET_AMOUNT) {
                    result.setError(ResultCode.ESH11);
                } else {
                    result.setError(ResultCode.ESH02);
                }
            } else {
                if (screen == RaldeVexScreen.HHA_MONTHLY_TARGET_AMOUNT || screen == RaldeVexScreen.HHA_TARGET_AMOUNT) {
                    result.setError(ResultCode.ESH12);
                } else {
                    result.setError(ResultCode.ESH05);
                }
                clearCalculator();
            }

            DialogUtils.showErrorData(this, result);
        }

        // The right button tracks whether the display has text, including after a rejected input.
        setRightButtonsEnabled(amountView.getText().length() > 0);
    }
}
