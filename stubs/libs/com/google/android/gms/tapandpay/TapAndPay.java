// Stand-in for Play services' Tap and Pay API, which no registry here serves: there is no wallet app on
// this machine, so its client keeps the cards handed to it in the app's storage and lists them.
package com.google.android.gms.tapandpay;

import android.content.Context;

public final class TapAndPay {
    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient(context);
    }
}
