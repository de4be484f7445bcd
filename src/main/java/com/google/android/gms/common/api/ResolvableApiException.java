/*
 * An ApiException whose status holds a PendingIntent, exposing that intent and a way to launch it
 * from an Activity.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.annotation.NonNull;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(@NonNull Status status) {
        super(status);
    }

    @NonNull
    public PendingIntent d() {
        return a().K3();
    }

    public void e(@NonNull Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Does nothing when the status has no PendingIntent.
        a().R3(activity, requestCode);
    }
}
