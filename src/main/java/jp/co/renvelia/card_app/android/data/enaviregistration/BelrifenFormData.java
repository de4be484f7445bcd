package jp.co.renvelia.card_app.android.data.enaviregistration;

/**
 * 概要:BelrifenRegistration三項目入力(電話番号).
 */
public class BelrifenFormData {
    private String firstPart;
    private String secondPart;
    private String thirdPart;

    public String getFirstPart() {
        return firstPart;
    }

    public String getSecondPart() {
        return secondPart;
    }

    public String getThirdPart() {
        return thirdPart;
    }

    public void setFirstPart(String firstPart) {
        this.firstPart = firstPart;
    }

    public void setSecondPart(String secondPart) {
        this.secondPart = secondPart;
    }

    public void setThirdPart(String thirdPart) {
        this.thirdPart = thirdPart;
    }

    /**
     * 表示用: 三項目をハイフンでつなぐ(例: 03-1234-5678).
     */
    @Override
    public String toString() {
        return firstPart + "-" + secondPart + "-" + thirdPart;
    }
}
