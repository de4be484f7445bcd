/*
 * Static helpers that each write one dependency directly into a field of the messaging service.
 */
package app.notification;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification.RakutenCardMessagingService;

public abstract class ServiceFieldInjector {
    public static void injectPushNotification(RakutenCardMessagingService service, PushNotifier pushNotifier) {
        service.pushNotification = pushNotifier;
    }

    /**
     * The service receives the token manager in its pushNotificationPreferenceHelper field.
     */
    public static void injectPushNotificationPreferenceHelper(RakutenCardMessagingService service, PushTokenManager pushTokenManager) {
        service.pushNotificationPreferenceHelper = pushTokenManager;
    }

}
