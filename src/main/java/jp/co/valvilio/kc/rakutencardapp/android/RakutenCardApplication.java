package jp.co.valvilio.kc.rakutencardapp.android;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import app.base2.BaseApplication;

import app.notification.PushNotifier;

public class RakutenCardApplication extends BaseApplication {
    @Override
    public void onCreate() {
        // Base class setup runs first, and the notification channel is created before the
        // messaging calls below.
        super.onCreate();
        PushNotifier.NotificationChannels notificationChannels = PushNotifier.Companion;
        Context applicationContext = getApplicationContext();
        notificationChannels.createChannel(applicationContext);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC");
    }
}
