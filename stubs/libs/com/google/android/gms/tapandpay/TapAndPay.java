// Stand-in for Google Pay's TapAndPay API (play-services-tapandpay), which no registry here serves: this
// machine has no wallet, so the client lists no tokens.
package com.google.android.gms.tapandpay;

import android.content.Context;

public final class TapAndPay {
    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient();
    }
}
