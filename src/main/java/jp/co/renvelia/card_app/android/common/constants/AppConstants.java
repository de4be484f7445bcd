package jp.co.renvelia.card_app.android.common.constants;

import java.util.concurrent.TimeUnit;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * アプリ共通の定数.
 */
public final class AppConstants {

    /** 1日(ミリ秒) */
    public static final long ONE_DAY_MILLIS = 24L * 60L * 60L * 1000L;

    /** タスク実行スレッドの待機時間の単位 */
    public static final TimeUnit TIMEOUT_UNIT = TimeUnit.SECONDS;

    /** 家計簿一覧の既定の並び順 */
    public static final HhaSortType DEFAULT_SORT_TYPE = HhaSortType.DATE_DESCEND;

    private AppConstants() {
    }

    /**
     * ローカルデータの編集状態. toString() はサーバへ送る editFlag になる.
     */
    public enum EditAction {
        NONE(0),
        ADD(1),
        UPDATE(2),
        DELETE(3);

        private final int value;

        EditAction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 編集画面の状態.
     */
    public enum EditStatus {
        ADD(1);

        private final int intValue;

        EditStatus(int intValue) {
            this.intValue = intValue;
        }

        public int getIntValue() {
            return intValue;
        }
    }

    /**
     * 設定の有無.
     */
    public enum FlagSetting {
        NONE(0),
        SET(1);

        private final int intValue;

        FlagSetting(int intValue) {
            this.intValue = intValue;
        }

        public int getIntValue() {
            return intValue;
        }

        public String getCode() {
            return String.valueOf(intValue);
        }

        public String getValue() {
            return getCode();
        }
    }

    /**
     * 自動取込(AutoSave)の設定値.
     */
    public enum AutoSaveFlag {
        AUTO_SAVE_OFF("0"),
        AUTO_SAVE_ON("1");

        private final String value;

        AutoSaveFlag(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public static boolean isAutoSaveOn(String value) {
            return AUTO_SAVE_ON.getValue().equals(value);
        }
    }

    /**
     * 強制取得フラグ.
     */
    public enum ForceFlag {
        FORCE_FLAG_ON("1");

        private final String value;

        ForceFlag(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * カード区分(本人・家族・ETC).
     */
    public enum CardHolderType {
        OWN("1", R.string.card_holder_own),
        FAMILY("2", R.string.card_holder_family),
        ETC("3", R.string.card_holder_etc);

        private final String code;
        private final int labelRes;

        CardHolderType(String code, int labelRes) {
            this.code = code;
            this.labelRes = labelRes;
        }

        public String getCode() {
            return code;
        }

        /** 区分の文言リソース */
        public int getLabelRes() {
            return labelRes;
        }

        /**
         * コードから区分を返す. 該当しない場合は null.
         */
        public static CardHolderType fromCode(String code) {
            for (CardHolderType type : values()) {
                if (type.code.equals(code)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * 家計簿の入力方法.
     */
    public enum InputMethod {
        MANUAL(0),
        RECEIPT(1),
        CARD(2);

        private final int intValue;

        InputMethod(int intValue) {
            this.intValue = intValue;
        }

        public int getIntValue() {
            return intValue;
        }

        public String getCode() {
            return String.valueOf(intValue);
        }

        public String getValue() {
            return getCode();
        }
    }

    /**
     * 家計簿の支払方法.
     */
    public enum PaymentMethod {
        CASH(0),
        CARD(1),
        OTHERS(2);

        private final int intValue;

        PaymentMethod(int intValue) {
            this.intValue = intValue;
        }

        public int getIntValue() {
            return intValue;
        }

        public String getValue() {
            return String.valueOf(intValue);
        }
    }

    /**
     * レコードの状態.
     */
    public enum RecordStatus {
        DEFAULT("0"),
        DELETED("1");

        private final String code;

        RecordStatus(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public String getValue() {
            return code;
        }
    }

    /**
     * 家計簿データの種類(最終更新日時の管理単位).
     */
    public enum ReportType {
        SPECIFIC_DATES("specific"),
        CATEGORY("category"),
        BUDGET("budget"),
        ENTHUSIASM("enthusiasm"),
        FAVORITE("favorite"),
        GRAPH("graph");

        private final String value;

        ReportType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 家計簿の集計区分.
     */
    public enum ReportCategory {
        CATEGORY("category"),
        FAVORITE("favorite");

        private final String value;

        ReportCategory(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 家計簿のプロパティのキー.
     */
    public enum HhaDisplayType {
        HHA_AUTO_SAVE("hha_auto_save"),
        HHA_BUDGET_OLDEST_MONTH("hha_budget_oldest_month"),
        HHA_STATEMENT_LATEST_MONTH("hha_statement_latest_month"),
        HHA_STATEMENT_OLDEST_MONTH("hha_statement_oldest_month");

        private final String value;

        HhaDisplayType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 家計簿一覧の並び順. 並び替えメニューの文言リソースと対応する.
     */
    public enum HhaSortType {
        DATE_DESCEND(R.string.statementSortDateDescend),
        DATE_ASCEND(R.string.statementSortDateAscend),
        AMOUNT_DESCEND(R.string.statementSortAmountDescend),
        AMOUNT_ASCEND(R.string.statementSortAmountAscend),
        NAME(R.string.statementSortMerchantName);

        private final int textRes;

        HhaSortType(int textRes) {
            this.textRes = textRes;
        }

        public int getTextRes() {
            return textRes;
        }

        /** 並び替えボタンの文言 */
        public int getButtonTextRes() {
            return textRes;
        }

        /**
         * 文言リソースから並び順を返す. 該当しない場合は既定の並び順.
         */
        public static HhaSortType fromTextRes(int textRes) {
            for (HhaSortType type : values()) {
                if (type.textRes == textRes) {
                    return type;
                }
            }
            return DEFAULT_SORT_TYPE;
        }
    }
}
