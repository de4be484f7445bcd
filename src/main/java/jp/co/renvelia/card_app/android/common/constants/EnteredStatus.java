package jp.co.renvelia.card_app.android.common.constants;

/**
 * 自動リボの登録状態. toString() はサーバへ送る値になる.
 */
public enum EnteredStatus {
    NOT_ENTERED("0"),
    ENTERED("1");

    private final String value;

    EnteredStatus(String value) {
        this.value = value;
    }

    /**
     * サーバの値から状態を返す. 該当しない場合は null.
     */
    public static EnteredStatus fromValue(String value) {
        for (EnteredStatus status : values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return value;
    }
}
