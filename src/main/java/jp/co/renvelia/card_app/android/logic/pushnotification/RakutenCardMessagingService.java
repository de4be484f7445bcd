/*
 * Firebase messaging service that handles incoming messages and token refreshes. Each incoming
 * message is wrapped in PushMessage and shown as a notification only when its Go2Page is valid. On
 * a token refresh it fetches the current FCM token for the configured sender and compares it with
 * the registration id kept in PreferenceService. When both are present and differ, it stores the
 * new id, marks the server token as not updated and asks the application's FcmTokenUpdater to
 * replace the old token with the new one.
 */
package jp.co.renvelia.card_app.android.logic.pushnotification;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.ConfigKey;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.ConfigReader;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.pushnotification.PushMessage;
import jp.co.renvelia.card_app.android.services.preferenceservice.PreferenceService;
import jp.co.renvelia.card_app.android.views.common.NotificationHelper;

public class RakutenCardMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        LogFacade.debugTagged(TAG, "onMessageReceived");
        // The RemoteMessage is parsed once here, and both the validity check and the notification
        // read this same PushMessage.
        PushMessage message = new PushMessage(remoteMessage);
        LogFacade.debugTagged(TAG, "---> Go2Page: " + message.getGo2Page());

        //受信したデータメッセージが指定のGo2Pageでない場合にスキップする
        if (!message.isValidGo2Page()) {
            return;
        }

        // 通知作成
        NotificationHelper.showPushNotification(getApplicationContext(), message);
    }

    /**
     * FCM登録トークン更新時のコールバックメソッド.
     * <p>
     * 最新のFCM登録トークンを取得し、保存済みのトークンと異なる場合は
     * 保存内容を更新してサーバートークンの更新を行う。
     *
     * @param refreshedToken FCM登録トークン
     */
    @Override
    public void onNewToken(String refreshedToken) {
        LogFacade.debugTagged(TAG, "onTokenRefresh");
        try {
            // We are requesting the token from FCM.
            refreshedToken = FirebaseInstanceId.getInstance().getToken(ConfigReader.get(ConfigKey.FCM_SENDER_ID), FCM_SCOPE);

            FcmTokenUpdater fcmTokenUpdater = ((RakutenCardApplication) getApplication()).getPushNotification();
            PreferenceService preferenceService = new PreferenceService(getApplicationContext());

            String currentRegistrationId = preferenceService.getRegistrationId();
            LogFacade.debugTagged(TAG, "refreshed registrationId : " + refreshedToken);
            LogFacade.debugTagged(TAG, "current   registrationId : " + currentRegistrationId);

            // 既存と一緒だった場合、またはどちらかのトークンが空の場合は更新をかけない.
            if(StringUtils.isNullOrEmpty(refreshedToken) || StringUtils.isNullOrEmpty(currentRegistrationId) || currentRegistrationId.equals(refreshedToken)){
                return;
            }

            // 新しく生成されたRegistrationIDの保存.
            preferenceService.setRegistrationId(refreshedToken);
            // サーバートークン更新成否フラグを保存.
            preferenceService.setServerTokenUpdated(false);

            // サーバートークンの更新を実行する.
            fcmTokenUpdater.updateServerToken(currentRegistrationId, refreshedToken);
        } catch (IOException e) {
            // When getToken throws, nothing has been stored yet and the exception is only logged.
            LogFacade.errorThrowable(TAG, e);
        }
    }

    private static final String TAG = RakutenCardMessagingService.class.getSimpleName();
    private static final String FCM_SCOPE = "FCM";
}
