/*
 * Task listener for push notification outcomes: onNotificationSent passes the result with a token
 * and a type string, while the rejected and accepted callbacks pass the result together with the
 * PushNotificationSettings involved.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.pushnotification.PushNotificationSettings;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface NotificationCallback extends TaskListener {
    void onNotificationSent(ServiceErrorResult result, String token, String type);

    void onNotificationRejected(ServiceErrorResult result, PushNotificationSettings settings);

    void onNotificationAccepted(ServiceErrorResult result, PushNotificationSettings settings);
}
