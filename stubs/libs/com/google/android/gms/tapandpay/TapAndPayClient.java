// Stand-in for Google Pay's TapAndPay API (see TapAndPay).
package com.google.android.gms.tapandpay;

import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class TapAndPayClient {
    /** The cards tokenized in the wallet of this device: none. */
    public Task<List<TokenInfo>> listTokens() {
        return Tasks.forResult(Collections.<TokenInfo>emptyList());
    }
}
