// Stand-in for Play services' Tap and Pay client (see TapAndPay): the wallet it talks to holds no cards.
package com.google.android.gms.tapandpay;

import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class TapAndPayClient {
    TapAndPayClient() {
    }

    /** The cards added to the wallet: none, as no wallet app is here. */
    public Task<List<TokenInfo>> listTokens() {
        return Tasks.forResult(Collections.<TokenInfo>emptyList());
    }
}
