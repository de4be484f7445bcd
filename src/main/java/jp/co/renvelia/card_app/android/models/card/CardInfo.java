/*
 * Holds one card's details parsed from a JsonMap. parseResponse copies fourteen keys through the
 * setters, turning the payment-method code into the nested PaymentMethodDivision enum and reading
 * two flags with false as their default. paymentMethodDivision and missionPointFlag have private
 * setters, so only parseResponse fills them. subName and status are not read by parseResponse and
 * are set only through their public setters.
 */
package jp.co.renvelia.card_app.android.models.card;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class CardInfo implements ResponseParser {
    /**
     * 枝番：cardSequenceNumber
     */
    private int sequenceNumber;

    /**
     * カード種別名：cardName
     */
    private String cardName;

    /**
     * カード差分桁：cardDigit
     */
    private String cardDigit;

    /**
     * カードID：cardId
     */
    private String cardId;

    /**
     * カードアイコンURL：cardIconUrl
     */
    private String cardIconUrl;

    /**
     * ファミリーカードフラグ：familyCardFlag
     */
    private String familyCardFlag;


    /**
     * Edyカードフラグ：edyCardFlag
     */
    private String edyCardFlag;

    /**
     * 利用者名称：userName
     */
    private String userName;

    /**
     * 契約時支払区分：contractPaymentMethodDivision
     */
    private PaymentMethodDivision paymentMethodDivision;

    /**
     * ミッション・ポイント有効カード種別フラグ：missionPointFlag
     */
    private boolean missionPointFlag;

    /**
     * allRoundServiceFlag
     */
    private String allRoundServiceFlag;

    /**
     * maskedCardNo, loginSequenceHash and pointPaymentAvailableFlag are filled by parseResponse,
     * but subName and status are set only by callers.
     */
    private String maskedCardNo;
    private String loginSequenceHash;
    private boolean pointPaymentAvailableFlag;
    private String subName;
    private String status;

    /**
     * Each key is the JSON name read by parseResponse for the field with the matching name.
     */
    private static final String SEQUENCE_NUMBER_KEY = "cardSequenceNumber";
    private static final String CARD_NAME_KEY = "cardName";
    private static final String CARD_DIGIT_KEY = "cardDigit";
    private static final String CARD_ICON_URL_KEY = "cardIconUrl";
    private static final String FAMILY_CARD_FLAG_KEY = "familyCardFlag";
    private static final String EDY_CARD_FLAG_KEY = "edyCardFlag";
    private static final String PAYMENT_METHOD_DIVISION_KEY = "contractPaymentMethodDivision";
    private static final String MISSION_POINT_FLAG_KEY = "missionPointFlag";
    private static final String MASKED_CARD_NO_KEY = "maskedCardNo";
    private static final String LOGIN_SEQUENCE_HASH_KEY = "loginSequenceHash";
    private static final String POINT_PAYMENT_AVAILABLE_KEY = "pointPaymentAvailableFlag";
    private static final String ALL_ROUND_SERVICE_KEY = "allRoundServiceFlag";
    private static final String USER_NAME_KEY = "userName";
    private static final String CARD_ID_KEY = "cardId";

    public String getAllRoundServiceFlag() {
        return allRoundServiceFlag;
    }

    public String getCardDigit() {
        return cardDigit;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardIconUrl() {
        return cardIconUrl;
    }

    public String getCardName() {
        return cardName;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public PaymentMethodDivision getPaymentMethodDivision() {
        return paymentMethodDivision;
    }

    public String getEdyCardFlag() {
        return edyCardFlag;
    }

    /**
     * Tests only whether the stored flag is empty, not its value, so any non-empty flag string
     * gives true.
     */
    public boolean hasFamilyCard() {
        return !StringUtils.isEmpty(this.familyCardFlag);
    }

    public boolean isMissionPointFlag() {
        return missionPointFlag;
    }

    public boolean isPointPaymentAvailableFlag() {
        return pointPaymentAvailableFlag;
    }

    public void setAllRoundServiceFlag(String allRoundServiceFlag) {
        this.allRoundServiceFlag = allRoundServiceFlag;
    }

    public void setCardDigit(String cardDigit) {
        this.cardDigit = cardDigit;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardIconUrl(String cardIconUrl) {
        this.cardIconUrl = cardIconUrl;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setEdyCardFlag(String edyCardFlag) {
        this.edyCardFlag = edyCardFlag;
    }

    /**
     * Private, so the payment method can change only through parseResponse.
     */
    private void setPaymentMethodDivision(PaymentMethodDivision paymentMethodDivision) {
        this.paymentMethodDivision = paymentMethodDivision;
    }

    public String getSubName() {
        return subName;
    }

    public String getFamilyCardFlag() {
        return familyCardFlag;
    }

    public void setPointPaymentAvailableFlag(boolean pointPaymentAvailableFlag) {
        this.pointPaymentAvailableFlag = pointPaymentAvailableFlag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLoginSequenceHash() {
        return loginSequenceHash;
    }

    public void setLoginSequenceHash(String loginSequenceHash) {
        this.loginSequenceHash = loginSequenceHash;
    }

    public String getMaskedCardNo() {
        return maskedCardNo;
    }

    public void setMaskedCardNo(String maskedCardNo) {
        this.maskedCardNo = maskedCardNo;
    }

    /**
     * 契約時支払区分
     */
    public enum PaymentMethodDivision {
        /**
         * The codes run from "1" to "9", in the order of the constants.
         */
        ACCOUNT_TRANSFER("1"),
        BANK_TRANSFER("2"),
        MAIL_TRANSFER_BLUE("3"),
        CONVENIENCE_STORE_PAYMENT("4"),
        BRING_PAYMENT("5"),
        BILL_PAYMENT("6"),
        COLLECTING_ATM_PAYMENT("7"),
        INCOMPLETE_TRANSFER("8"),
        BRING_DEFICIENCY("9"),;

        private final String code;

        PaymentMethodDivision(String code) {
            this.code = code;
        }

        /**
         * Unlike SwitchSetting.fromCode, this returns null for an unknown or null code, so
         * getPaymentMethodDivision can be null after parsing.
         */
        public static PaymentMethodDivision fromCode(String code) {
            for (PaymentMethodDivision method : PaymentMethodDivision.class.getEnumConstants()) {
                // Calls equals on the constant's code, so a null argument matches no constant
                // instead of throwing.
                if (method.code.equals(code)) {
                    return method;
                }
            }
            return null;
        }

        /**
         * Of the nine divisions, only ACCOUNT_TRANSFER gives true.
         */
        public boolean isAccountTransfer() {
            return this == ACCOUNT_TRANSFER;
        }
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setFamilyCardFlag(String familyCardFlag) {
        this.familyCardFlag = familyCardFlag;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Private, like the payment-method setter, so this flag is set only by parseResponse.
     */
    private void setMissionPointFlag(boolean missionPointFlag) {
        this.missionPointFlag = missionPointFlag;
    }

    @Override
    public void parseResponse(JsonMap response) {
        setSequenceNumber(response.getInteger(SEQUENCE_NUMBER_KEY));
        setCardName(response.getString(CARD_NAME_KEY));
        setCardDigit(response.getString(CARD_DIGIT_KEY));
        setCardId(response.getString(CARD_ID_KEY));
        setCardIconUrl(response.getString(CARD_ICON_URL_KEY));
        setFamilyCardFlag(response.getString(FAMILY_CARD_FLAG_KEY));
        setEdyCardFlag(response.getString(EDY_CARD_FLAG_KEY));
        setUserName(response.getString(USER_NAME_KEY));
        // Converts the raw code before storing it, so an unrecognised code leaves
        // paymentMethodDivision null.
        setPaymentMethodDivision(PaymentMethodDivision.fromCode(response.getString(PAYMENT_METHOD_DIVISION_KEY)));
        // Both boolean flags pass false as their default to getBooleanWithDefault.
        setMissionPointFlag(response.getBooleanWithDefault(MISSION_POINT_FLAG_KEY, Boolean.FALSE));
        setMaskedCardNo(response.getString(MASKED_CARD_NO_KEY));
        setLoginSequenceHash(response.getString(LOGIN_SEQUENCE_HASH_KEY));
        setPointPaymentAvailableFlag(response.getBooleanWithDefault(POINT_PAYMENT_AVAILABLE_KEY, Boolean.FALSE));
        setAllRoundServiceFlag(response.getString(ALL_ROUND_SERVICE_KEY));
    }
}
