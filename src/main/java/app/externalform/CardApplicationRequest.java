/*
 * Request body for a card application: card number in four parts, expiry month and year, CVV2,
 * birth date and phone number in three parts, all held as strings. Setters store values as given,
 * and toJsonMap, overriding the base class, copies each under a fixed key into a new JsonMap;
 * nothing is checked, trimmed or combined here.
 */
package app.externalform;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

public class CardApplicationRequest extends AuthenticatedServiceClient {

    /**
     * Key names written by toJsonMap; changing one changes the key in the produced map, and
     * cardNo1 to cardNo4 match the keys CardNumberRequest uses.
     */
    private static final String KEY_CARD_NO1 = "cardNo1";
    private static final String KEY_CARD_NO2 = "cardNo2";
    private static final String KEY_CARD_NO3 = "cardNo3";
    private static final String KEY_CARD_NO4 = "cardNo4";
    private static final String KEY_EXPIRATION_MONTH = "expirationMonth";
    private static final String KEY_EXPIRATION_YEAR = "expirationYear";
    private static final String KEY_CVV2 = "cvv2";
    private static final String KEY_BIRTH_YEAR = "birthYear";
    private static final String KEY_BIRTH_MONTH = "birthMonth";
    private static final String KEY_BIRTH_DAY = "birthDay";
    /**
     * The phone number stays in three separate keys and is never joined here.
     */
    private static final String KEY_TEL1 = "tel1";
    private static final String KEY_TEL2 = "tel2";
    private static final String KEY_TEL3 = "tel3";

    /**
     * Every field starts null and changes only through its setter, so an unset field reaches
     * putString as null.
     */
    private String cardNo1;
    private String cardNo2;
    private String cardNo3;
    private String cardNo4;
    private String expirationMonth;
    private String expirationYear;
    private String cvv2;
    private String birthYear;
    private String birthMonth;
    private String birthDay;
    private String tel1;
    private String tel2;
    private String tel3;

    public String getTel3() {
        return tel3;
    }

    /**
     * Like every setter here, stores the value without validation; calling again replaces the
     * earlier value.
     */
    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public void setCardNo1(String cardNo1) {
        this.cardNo1 = cardNo1;
    }

    public void setCardNo2(String cardNo2) {
        this.cardNo2 = cardNo2;
    }

    public void setCardNo3(String cardNo3) {
        this.cardNo3 = cardNo3;
    }

    public void setCardNo4(String cardNo4) {
        this.cardNo4 = cardNo4;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public void setTel3(String tel3) {
        this.tel3 = tel3;
    }

    /**
     * Builds a fresh map on every call, so later setter calls do not alter maps already returned.
     * Values are read through the public getters, so a subclass overriding one changes what is
     * written.
     */
    @Override
    public JsonMap toJsonMap() {
        JsonMap params = new JsonMap();
        params.putString(KEY_CARD_NO1, getCardNo1());
        params.putString(KEY_CARD_NO2, getCardNo2());
        params.putString(KEY_CARD_NO3, getCardNo3());
        params.putString(KEY_CARD_NO4, getCardNo4());
        params.putString(KEY_EXPIRATION_MONTH, getExpirationMonth());
        params.putString(KEY_EXPIRATION_YEAR, getExpirationYear());
        params.putString(KEY_CVV2, getCvv2());
        params.putString(KEY_BIRTH_YEAR, getBirthYear());
        params.putString(KEY_BIRTH_MONTH, getBirthMonth());
        params.putString(KEY_BIRTH_DAY, getBirthDay());
        params.putString(KEY_TEL1, getTel1());
        params.putString(KEY_TEL2, getTel2());
        params.putString(KEY_TEL3, getTel3());
        return params;
    }

    /**
     * Getters return the stored reference unchanged, including null.
     */
    public String getBirthDay() {
        return birthDay;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public String getCardNo1() {
        return cardNo1;
    }

    public String getCardNo2() {
        return cardNo2;
    }

    public String getCardNo3() {
        return cardNo3;
    }

    public String getCardNo4() {
        return cardNo4;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public String getTel1() {
        return tel1;
    }

    public String getTel2() {
        return tel2;
    }
}
