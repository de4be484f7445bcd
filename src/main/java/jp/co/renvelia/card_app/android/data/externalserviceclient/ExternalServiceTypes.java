package jp.co.renvelia.card_app.android.data.externalserviceclient;

/**
 * <p>
 * 外部サービス埋め込み用のデータ型の定義
 * </p>
 *
 */

public class ExternalServiceTypes {

    /**
     * 識別区分
     * <p>
     * Identification Type
     * </p>
     */
    public enum IdentifierType {
        /** トークン区分としての値を持つ識別区分 */
        TOKEN("1"),
        /** ID区分としての値を持つ識別区分 */
        ID("2");

        /** 区分値 */
        private final String code;
        private IdentifierType(String code) {
            this.code = code;
        }

        /**
         * 区分値を取得
         * Gets Code Value
         *
         * @return 区分値 / Code Value
         */
        @Override
        public String toString() {
            // Returns the code "1" or "2" rather than the constant name, so string concatenation
            // and String.valueOf send the code.
            return code;
        }
    }

}
