// Stand-in for Play services' Tap and Pay client (see TapAndPay): the wallet it talks to holds the cards
// pushed to it, by their last digits.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TapAndPayClient {
    /** The state of a card that the wallet holds ready for payments. */
    private static final int TOKEN_STATE_ACTIVE = 5;
    private final SharedPreferences wallet;

    TapAndPayClient(Context context) {
        wallet = context.getApplicationContext().getSharedPreferences("tapandpay-stand-in", Context.MODE_PRIVATE);
    }

    /** Adds the request's card to the wallet (on a device the wallet app's screens take it); one without provisioning data is refused. */
    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        if (request.getOpaquePaymentCard() == null || request.getOpaquePaymentCard().length == 0) {
            return;
        }
        Set<String> cards = new HashSet<>(wallet.getStringSet("cards", Collections.<String>emptySet()));
        cards.add(request.getLastDigits());
        wallet.edit().putStringSet("cards", cards).apply();
    }

    /** The cards added to the wallet. */
    public Task<List<TokenInfo>> listTokens() {
        List<TokenInfo> tokens = new ArrayList<>();
        for (String lastDigits : wallet.getStringSet("cards", Collections.<String>emptySet())) {
            tokens.add(new TokenInfo(lastDigits, TOKEN_STATE_ACTIVE));
        }
        return Tasks.forResult(tokens);
    }
}
