package jp.co.renvelia.card_app.android.data.raldevex;

import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;

/**
 * 家計簿の金額入力チェック. The amount has at most 8 integer digits and 2 decimals and may be
 * negative.
 */
public final class AmountValidator {

    private static final String AMOUNT_PATTERN = "-?\\d{0,8}(\\.\\d{0,2})?";

    private AmountValidator() {
    }

    /**
     * 未入力は EHC02, 形式違い(数字の無い入力を含む)は ESH02, それ以外は正常.
     */
    public static ValidationResult validate(String amount) {
        if (StringUtils.isBlank(amount)) {
            return new ValidationResult(ResultCode.EHC02);
        }
        if (!amount.matches(AMOUNT_PATTERN) || !amount.matches(".*\\d.*")) {
            return new ValidationResult(ResultCode.ESH02);
        }
        return ValidationResult.valid();
    }
}
