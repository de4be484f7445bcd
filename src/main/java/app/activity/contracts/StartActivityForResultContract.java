/*
 * Launches a caller-supplied Intent unchanged and hands back the result code and reply Intent
 * together as an ActivityResult.
 */
package app.activity.contracts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class StartActivityForResultContract extends ActivityResultContract<Intent, ActivityResult> {

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        // The input Intent is returned as is, with no extras added; the Context is not used.
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // The code is passed through unchecked, so any result code, with or without an Intent,
        // still yields an ActivityResult.
        return new ActivityResult(resultCode, intent);
    }
}
