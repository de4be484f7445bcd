// Stand-in for Google Pay's TapAndPay API (see TapAndPay).
package com.google.android.gms.tapandpay.issuer;

public class TokenInfo {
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
