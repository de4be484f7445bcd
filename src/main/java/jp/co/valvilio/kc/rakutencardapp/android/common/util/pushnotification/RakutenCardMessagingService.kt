/*
 * Handles push messages and token changes for the app's messaging service. Each incoming message
 * can start a remote config refresh, and it is shown through PushNotifier only when it names a
 * page. When a new token arrives, the stored token decides what happens. If no token is stored,
 * the new one is simply saved. If a different token is stored, its notice settings are read from
 * the server, turned off for the old token and copied to the new one, and then the new token is
 * saved. All network work runs in an IO scope shared by the whole service.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.PushPermissionData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request.PushPermissionRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.util.Logger
import push.message.PushMessage
import app.notification.PushNotifier
import app.notification.PushTokenManager

class RakutenCardMessagingService : BaseMessagingService() {

    /**
     * Both properties must be assigned before messages or tokens arrive, because reading an
     * unassigned lateinit property throws.
     */
    lateinit var pushNotification: PushNotifier
    lateinit var pushNotificationPreferenceHelper: PushTokenManager

    /**
     * A supervisor job keeps one failed request from cancelling the other coroutines launched in
     * the scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    private fun fetchRemoteConfigIfStale(remoteMessage: RemoteMessage) {
        // Only messages whose data carries this key start a fetch; the key's value is not read.
        if (remoteMessage.data.containsKey("CONFIG_STATE")) {
            Logger.logDebugWithTag(TAG, "config stale")
            // Firebase remote config
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // A minimum interval of zero makes the fetch ignore how old the cached config is.
            // Activation happens later, in the completion callback.
            firebaseRemoteConfig.fetch(0).addOnCompleteListener { task -> onRemoteConfigFetched(firebaseRemoteConfig, task) }
        }
    }

    private fun onRemoteConfigFetched(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        task: Task<Void>
    ) {
        if (task.isSuccessful) {
            Logger.logDebugWithTag(TAG, "New remote config fetch successfully")
            // Fetched values take effect only after activate; a failed fetch leaves the current
            // active values in place.
            firebaseRemoteConfig.activate()
        } else {
            Logger.logDebugWithTag(TAG, "Failed to fetch new remote config")
        }
    }

    private fun migrateFcmToken(currentFcmToken: String, newFcmToken: String) {
        // This body names the current token with both notice flags set to "0"; only the flags in
        // the response are used afterwards.
        val body = PushPermissionRequestBody(
            currentFcmToken,
            "0",
            "0"
        )

        scope.launch {
            when (val result = pushNotification.pushPermissionRepository.getPushPermission(body) as ResultData<PushPermissionData>) {
                is ResultData.Success -> {
                    // Set `off` to existing fcm token, set permission of new fcm token to existing
                    registerPushPermission(
                        token = currentFcmToken,
                        cardUseNotice = false,
                        cardInfoNotice = false
                    )

                    // The new token inherits the old token's settings: a flag of "1" becomes true,
                    // and any other value becomes false.
                    registerPushPermission(
                        token = newFcmToken,
                        cardUseNotice = result.data.cardUseNoticeFlag == "1",
                        cardInfoNotice = result.data.cardInfoNoticeFlag == "1"
                    )
                    // The new token is saved only after a successful read. On error the old token
                    // stays stored, so a later token change still migrates from it.
                    pushNotificationPreferenceHelper.saveFcmDeviceToken(newFcmToken)
                }

                is ResultData.Error -> {
                    // ignore error
                }

                else -> {}
            }
        }
    }

    /**
     * Converts each boolean to "1" or "0" and sends the setting in its own coroutine; the result
     * of setPushPermission is not checked.
     */
    private fun registerPushPermission(token: String, cardUseNotice: Boolean, cardInfoNotice: Boolean) {
        val cardUseNoticeFlag = if (cardUseNotice) {
            "1"
        } else {
            "0"
        }
        val cardInfoNoticeFlag = if (cardInfoNotice) {
            "1"
        } else {
            "0"
        }
        val body = PushPermissionRequestBody(
            token,
            cardUseNoticeFlag,
            cardInfoNoticeFlag
        )
        scope.launch {
            pushNotification.pushPermissionRepository.setPushPermission(body)
        }
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.logDebugWithTag(TAG, "onMessageReceived")

        // The config refresh starts before the page check, so messages that show no notification
        // can still refresh the config.
        fetchRemoteConfigIfStale(remoteMessage)

        val message = PushMessage(remoteMessage)

        Logger.logDebugWithTag(TAG, "---> Go2Page: ${message.getDestination()}")

        // A message without a page is dropped after its destination has been logged.
        if(message.hasPage().not()) {
            return
        }

        pushNotification.showNotification(applicationContext, message)
    }

    override fun onNewToken(newFcmToken: String) {
        Logger.logDebugWithTag(TAG, "onTokenRefresh: New Token=$newFcmToken")

        val currentFcmToken = pushNotificationPreferenceHelper.getFcmDeviceToken()
        Logger.logDebugWithTag(TAG, "refreshed fcm token : $newFcmToken")
        Logger.logDebugWithTag(TAG, "current   fcm token : $currentFcmToken")

        // An empty token is neither saved nor migrated.
        if (newFcmToken.isEmpty()) {
            Logger.logWarning(TAG, "[FCM]Don't register new fcm token. Because new fcm token.")
            return
        }

        // new without current
        if(currentFcmToken.isNullOrEmpty()){
            // No token is stored yet, so there is nothing to migrate and the new token is simply
            // saved.
            pushNotificationPreferenceHelper.saveFcmDeviceToken(newFcmToken)
            return
        }

        // new not equal current
        if (currentFcmToken != newFcmToken) {
            Logger.logDebugWithTag(TAG, "[FCM] Migrate currentFcmToken=$currentFcmToken, newFcmToken=$newFcmToken")
            // Here the new token is saved inside the migration, after the server read. Identical
            // tokens skip every branch and change nothing.
            migrateFcmToken(currentFcmToken, newFcmToken)
            return
        }
    }

    companion object {
        private val TAG = RakutenCardMessagingService::class.java.simpleName
    }
}
