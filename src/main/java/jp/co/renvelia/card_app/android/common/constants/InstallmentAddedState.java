package jp.co.renvelia.card_app.android.common.constants;

/**
 * 支払可能額・リボ対象明細の検索種別. toString() はサーバへ送る値になる.
 */
public enum InstallmentAddedState {
    /// 分割・2回払いの追加分を含める
    INSTALLMENT_TWICE_ADDED("1");

    private final String value;

    InstallmentAddedState(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
