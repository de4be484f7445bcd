/*
 * Declares a single callback that receives the messaging service instance.
 */
package app.notification;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification.RakutenCardMessagingService;

public interface PushServiceInjector {
    void inject(RakutenCardMessagingService service);
}
