/*
 * Posts the app's notifications through one channel, "ALL", which createChannel makes on Android O
 * and later. The other builders name that channel, so on O and later it must exist before they
 * post. showPushNotification builds the tap intent from the push type and chooses title and body
 * by platform level. It then posts under the push's screenType, so a newer push with the same
 * screenType replaces the older one. startForegroundNotification gives a service a minimal
 * notification so it can run in the foreground.
 */
package jp.co.renvelia.card_app.android.views.common

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.common.utils.StringUtils
import jp.co.renvelia.card_app.android.data.pushnotification.PushMessage

object NotificationHelper {
    private const val CHANNEL_ID_FOREGROUND = "StartForeground"
    private const val CHANNEL_ID_ALL = "ALL"

    @JvmStatic
    fun createChannel(context: Context) {
        // Notification channels exist only from O on; NotificationCompat ignores the channel id on
        // earlier versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // チャンネルの作成
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is created only when it is missing, so repeated calls, for example at every
        // start, change nothing.
        if (notificationManager.getNotificationChannel(CHANNEL_ID_ALL) == null) {
            val channel = NotificationChannel(
                CHANNEL_ID_ALL,
                context.resources.getString(R.string.dialog_message_title_app110),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    @JvmStatic
    fun showPushNotification(context: Context?, push: PushMessage?) {
        if (context == null || push == null) return

        // By default a tap opens StartupActivity; NEW_TASK is needed because the context may not
        // be an activity.
        var intent = Intent(context, StartupActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        when (val pushType = push.pushType) {
            // Update pushes keep the bare startup intent, with no extras.
            PushMessage.PushType.PUSH_TO_UPDATE -> Unit
            PushMessage.PushType.PUSH_TO_URL -> {
                // If isUrl is false, the bare startup intent stays and the URL is not opened.
                if (push.isUrl()) {
                    val uri: Uri = Uri.parse(push.getGo2Url())
                    intent = Intent(Intent.ACTION_VIEW, uri)
                }
            }
            else -> {
                // Every other type passes the push fields as extras, with the type's code under
                // "go2page".
                intent.putExtra("go2page", pushType.code)
                intent.putExtra("go2url", push.go2Url)
                intent.putExtra("campaign_id", push.campaignId)
                intent.putExtra("card_message_type", push.cardMessageType.toString())
                intent.putExtra("message_id", push.messageId)
                intent.putExtra("message_title", push.messageTitle)
                intent.putExtra("message_body", push.messageBody)
                intent.putExtra("message_type", push.messageType)
            }
        }

        val now = System.currentTimeMillis()
        var title = push.messageTitle
        var body = push.messageBody
        if (StringUtils.isEmpty(title)) {
            title = context.getString(R.string.app_name)
        } else {
            // Below N the app name becomes the title and the push title moves into the body, so
            // the push body is dropped; for example, title "Sale" with body "Ends today" shows the
            // app name over "Sale".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                title = context.getString(R.string.app_name)
                body = push.messageTitle
            }
        }

        // PendingIntent matching ignores extras, so a request code taken from the current time
        // keeps each push's intent from being replaced by a later one; FLAG_IMMUTABLE is required
        // on Android S and later.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, now.toInt(), intent, PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID_ALL)
            .setSmallIcon(R.drawable.icon_push)
            .setWhen(now)
            .setColor(ContextCompat.getColor(context, R.color.rc_red_4))
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .apply {
                // With an empty body the notification shows only the title.
                if (!StringUtils.isEmpty(body)) {
                    setContentText(body)
                    setTicker(body)
                    setStyle(NotificationCompat.BigTextStyle().bigText(body))
                }
            }
        val notification = notificationBuilder.build().apply {
            // Auto-cancel removes the notification once the user taps it.
            flags = flags or Notification.FLAG_AUTO_CANCEL
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(push.screenType, notification)
    }

    fun startForegroundNotification(service: Service) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val notification = NotificationCompat.Builder(service.applicationContext, CHANNEL_ID_ALL)
            .setSmallIcon(R.drawable.icon_push)
            .build()
        // The id is fixed at 1001; below O the method returns early and does not put the service
        // in the foreground.
        service.startForeground(1001, notification)
    }
}
