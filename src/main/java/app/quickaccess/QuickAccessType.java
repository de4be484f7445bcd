package app.quickaccess;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * QuickAccess類型 enum定義
 */
public enum QuickAccessType {
    /**
     * 通知訊息
     */
    MESSAGE(0),

    /**
     * 切換卡片
     */
    CARD_SELECT(1),

    /**
     * 點數條碼
     */
    POINT_BARCODE(2),

    /**
     * 支付應用
     */
    RAKUTEN_PAY(3),

    /**
     * 銀行應用
     */
    RAKUTEN_BANK(4),

    /**
     * 家計記帳
     */
    HOUSEHOLD_ACCOUNT(5),

    /**
     * 新增
     */
    ADD(6);

    public static final QuickAccessTypeCompanion companion = new QuickAccessTypeCompanion(null);

    /**
     * Lookup goes by this value, not by ordinal, so entries can be reordered as long as each code
     * stays unique and unchanged.
     */
    private final int code;

    QuickAccessType(final int code) {
        this.code = code;
    }

    /**
     * 取得該 quick access 類型對應的 int 數值
     *
     * @return int值
     */
    public final int getCode() {
        return code;
    }

    public static final class QuickAccessTypeCompanion {
        public QuickAccessTypeCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private QuickAccessTypeCompanion() {
        }

        /**
         * 根據 int 數值取得對應的 QuickAccessType
         *
         * @param code int
         * @return QuickAccessType，無對應時為 null
         */
        public final QuickAccessType fromCode(int code) {
            // Linear scan over all constants. A code with no entry, such as 7 or -1, yields null,
            // so callers must handle null.
            for (QuickAccessType value : QuickAccessType.values()) {
                if (value.getCode() == code) {
                    return value;
                }
            }
            return null;

        }
    }
}
