package jp.co.renvelia.card_app.android.common.constants;

/**
 * 並び順・演算の定数. The sort orders, payment types and input kinds stand in AppConstants
 * (HhaSortType, PaymentMethod, InputMethod).
 */
public final class SortConstants {

    private SortConstants() {
    }

    /**
     * 金額入力の電卓で保留中の演算子.
     */
    public enum CalculatorOperator {
        NONE,
        PLUS,
        MINUS,
        TIMES,
        DIVIDE
    }
}
