// Stand-in for Play services' Tap and Pay token (see TapAndPay): a card in the wallet.
package com.google.android.gms.tapandpay.issuer;

public final class TokenInfo {
    private final String fpanLastFour;
    private final int tokenState;

    public TokenInfo(String fpanLastFour, int tokenState) {
        this.fpanLastFour = fpanLastFour;
        this.tokenState = tokenState;
    }

    public String getFpanLastFour() {
        return fpanLastFour;
    }

    public int getTokenState() {
        return tokenState;
    }
}
