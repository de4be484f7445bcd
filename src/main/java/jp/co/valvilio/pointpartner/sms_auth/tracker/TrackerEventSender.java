/*
 * Sends a named event and its data map as a local broadcast within the app process, using a fixed
 * action, with the name and the data as extras.
 */
package jp.co.valvilio.pointpartner.sms_auth.tracker;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

class TrackerEventSender {
    private static final String EVENT_ACTION = "jp.co.valvilio.sdtd.analytics.ExternalEvent";

    /**
     * Weak so the sender does not keep the Context alive. Once the Context is collected, sendEvent
     * drops events silently.
     */
    private WeakReference<Context> contextRef;

    TrackerEventSender(@NonNull Context context) {
        contextRef = new WeakReference<>(context);
    }

    void sendEvent(@NonNull String name, @Nullable Map<String, ?> data) {
        Context context = contextRef.get();
        if (context != null) {
            broadcastEvent(context, name, data);
        }
    }

    private static void broadcastEvent(@NonNull Context context, @NonNull String name, @Nullable Map<String, ?> data) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        // The data goes into the Intent as a Serializable HashMap, so other map types are copied
        // first. Null data goes through as a null extra, and an empty name sends nothing.
        if (data != null && !(data instanceof HashMap)) {
            data = new HashMap<String, Object>(data);
        }

        Intent intent = new Intent(EVENT_ACTION);
        intent.putExtra("event-name", name);
        intent.putExtra("event-data", (HashMap<String, ?>) data);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
