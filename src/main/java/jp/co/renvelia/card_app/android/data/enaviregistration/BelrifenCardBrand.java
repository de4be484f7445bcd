package jp.co.renvelia.card_app.android.data.enaviregistration;

/**
 * 概要：カードブランド.
 */

public enum BelrifenCardBrand {
    /**
     * イニシャル.
     */
    none,
    /**
     * VISA.
     */
    visa,
    /**
     * AMEX.
     */
    amex;
}
