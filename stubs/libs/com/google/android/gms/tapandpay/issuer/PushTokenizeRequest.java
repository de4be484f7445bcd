// Stand-in for Play services' Tap and Pay push provisioning request (see TapAndPay): the card that the
// issuer's app hands to the wallet.
package com.google.android.gms.tapandpay.issuer;

public final class PushTokenizeRequest {
    private final byte[] opaquePaymentCard;
    private final String lastDigits;

    private PushTokenizeRequest(byte[] opaquePaymentCard, String lastDigits) {
        this.opaquePaymentCard = opaquePaymentCard;
        this.lastDigits = lastDigits;
    }

    public byte[] getOpaquePaymentCard() {
        return opaquePaymentCard;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public static final class Builder {
        private byte[] opaquePaymentCard;
        private String lastDigits;

        /** The issuer's provisioning data of the card, which only the wallet reads. */
        public Builder setOpaquePaymentCard(byte[] opaquePaymentCard) {
            this.opaquePaymentCard = opaquePaymentCard;
            return this;
        }

        public Builder setLastDigits(String lastDigits) {
            this.lastDigits = lastDigits;
            return this;
        }

        public PushTokenizeRequest build() {
            return new PushTokenizeRequest(opaquePaymentCard, lastDigits);
        }
    }
}
