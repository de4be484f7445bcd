/*
 * Wraps an IntentSenderRequest in an Intent under the intent-sender action and extra key, and
 * returns the result code with the reply Intent as an ActivityResult.
 */
package app.activity.contracts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

public final class StartIntentSenderForResultContract extends ActivityResultContract<IntentSenderRequest, ActivityResult> {

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public Intent createIntent(Context context, IntentSenderRequest input) {
        // The request is stored as a Parcelable extra; the Context is not used.
        Intent intentPutExtra = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input);
        return intentPutExtra;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // The code is not checked, so a cancelled reply still yields an ActivityResult, possibly
        // with a null Intent.
        return new ActivityResult(resultCode, intent);
    }
}
