/*
 * Turns push messages into app behaviour. handleIntent checks Play services, parses a PushMessage
 * from an Intent, keeps it in pendingPush and returns a PushResult saying where it leads.
 * showNotification builds a system notification whose tap opens either the main screen with extras
 * or a browser URL. playServicesStatus is shared state: checkPlayServices writes it, and
 * isPlayServicesError and showPlayServicesDialog read it. So the dialog shows a real status only
 * after handleIntent has run. Notifications post on channel "ALL", which createChannel must create
 * first.
 */
package app.notification

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.util.Logger
import app.util.TextFormatter
import card.api.PushRepository
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity
import push.message.PushMessage
import push.message.PushMessage.PushDestination
import kotlin.random.Random

class PushNotifier(
    val pushPermissionRepository: PushRepository
) {

    companion object NotificationChannels {
        private val TAG = PushNotifier::class.java.simpleName

        fun createChannel(context: Context) {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creates the channel once, and later calls find "ALL" and do nothing. This id must
            // match the one used in buildNotification.
            if (nm.getNotificationChannel("ALL") == null) {
                val name =
                    context.resources.getString(R.string.push_notification_title)
                val channel = NotificationChannel("ALL", name, NotificationManager.IMPORTANCE_DEFAULT)
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
                nm.createNotificationChannel(channel)
            }
        }
    }

    enum class PushResult {
        ERROR_GOOGLE_API_SERVICE,
        SUCCESS_OPEN_EXTERNAL_BROWSER,
        SUCCESS_NAVIGATE_TO_SCREEN,
        OTHER
    }

    var pendingPush: PushMessage? = null

    /**
     * Null until handleIntent keeps a push.
     */
    val pendingPushType:PushDestination?
        get() { return pendingPush?.destination }

    /**
     * Stays SUCCESS until checkPlayServices records a real result.
     */
    private var playServicesStatus = ConnectionResult.SUCCESS
    private val playServicesRequestCode = 9000

    var notifyEnabled = true
    var displayEnabled = true

    /**
     * PUSH_TO_URL with a web URL returns a browser VIEW intent, which does not carry the task
     * flags. PUSH_TO_URL without a web URL, and PUSH_TO_UPDATE, open the main screen with no
     * extras. Every other destination passes its code and message fields as extras.
     */
    private fun buildIntent(context: Context, msg: PushMessage): Intent {
        // get main screen
        var intent =Intent(context, MainActivity::class.java).apply{
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        when (msg.destination) {
            PushDestination.PUSH_TO_UPDATE -> {
                // open the main screen without extras
            }
            PushDestination.PUSH_TO_URL -> {
                if (msg.hasWebUrl()) {
                    val uri = Uri.parse(msg.url)
                    intent=Intent(Intent.ACTION_VIEW, uri)
                }
            }
            else -> {
                intent.putExtra("go2page", msg.destination.code)
                intent.putExtra("go2url", msg.url)
                intent.putExtra("campaign_id", msg.campaignId)
                intent.putExtra("card_message_type", msg.cardMessageType.toString())
                intent.putExtra("message_id", msg.messageId)
                intent.putExtra("message_title", msg.title)
                intent.putExtra("message_body", msg.body)
                intent.putExtra("message_type", msg.messageType)
                intent.putExtra("statement_year_month", msg.statementYearMonth)
            }
        }

        return intent
    }

    private fun buildNotification(context: Context, msg: PushMessage): Notification {
        val intent = buildIntent(context, msg)

        val `when` = System.currentTimeMillis()
        val title = msg.title
        val message = msg.body
        // An empty title falls back to the app name. The content title keeps this value even when
        // tickerText is later replaced by the body.
        var tickerText: String? = if (TextFormatter.isNullOrEmpty(title)) context.getString(R.string.appName) else title

        // The request code is the current time in ms cut to Int. Notifications built in different
        // milliseconds therefore get separate PendingIntents and do not reuse an earlier one with
        // its old extras.
        val pendingIntent =
            PendingIntent.getActivity(context, `when`.toInt(), intent, PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, "ALL")
        builder.setSmallIcon(R.drawable.icon_push)
        builder.setWhen(`when`)
        builder.setColor(ContextCompat.getColor(context, R.color.RcCrimsonRed))
        builder.setContentIntent(pendingIntent)
        builder.setContentTitle(tickerText)
        // Content text, ticker and expanded text are set only when the body is non-empty.
        if (!TextFormatter.isNullOrEmpty(message)) {
            builder.setContentText(message)
            tickerText = message
            builder.setTicker(tickerText)
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        }

        return builder.build()
    }

    /**
     * Only PUSH_TO_URL changes the result: with a web URL it gives SUCCESS_OPEN_EXTERNAL_BROWSER,
     * without one it gives OTHER. Any other destination gives SUCCESS_NAVIGATE_TO_SCREEN.
     */
    private fun resolveResult(msg: PushMessage): PushResult {
        var retval = PushResult.SUCCESS_NAVIGATE_TO_SCREEN
        if (msg.destination == PushDestination.PUSH_TO_URL) {
            if (msg.hasWebUrl()) {
                retval = PushResult.SUCCESS_OPEN_EXTERNAL_BROWSER
            } else {
                retval = PushResult.OTHER
            }
        }
        return retval
    }

    private fun isPlayServicesError(): Boolean {
        return GoogleApiAvailability.getInstance().isUserResolvableError(playServicesStatus)
    }

    private fun checkPlayServices(context: Context): Boolean {
        playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        return playServicesStatus == ConnectionResult.SUCCESS
    }

    fun handleIntent(intent: Intent, context: Context): PushResult {
        // Returns the error only when Play services are unavailable and the user can resolve it.
        // An unavailable status that cannot be resolved falls through, and the push is still
        // handled.
        if (!checkPlayServices(context) && isPlayServicesError()) {
            Logger.logWarning(TAG, "[FCM]Google play service is not available.")
            return PushResult.ERROR_GOOGLE_API_SERVICE
        }
        val push = PushMessage(intent)
        if (!push.hasTitleOrBody()) {
            return PushResult.OTHER
        } else {
            // Kept as soon as the push has a title or body, even when the method then returns
            // OTHER because there is no page.
            pendingPush = push
            if (!push.hasPage()) {
                return PushResult.OTHER
            } else {
                return resolveResult(push)
            }
        }
    }

    fun showPlayServicesDialog(activity: Activity) {
        // Uses the status from the most recent checkPlayServices call. getErrorDialog can return
        // null, hence the safe call.
        val dialog = GoogleApiAvailability.getInstance().getErrorDialog(
            activity,
            playServicesStatus, playServicesRequestCode
        )
        dialog?.show()
    }

    fun showNotification(context: Context?, msg: PushMessage?) {
        if (context == null || msg == null) return
        val notification = buildNotification(context, msg)
        // AUTO_CANCEL removes the notification once it is tapped.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A random id means a new notification normally does not replace an earlier one, though a
        // repeated id would.
        mgr.notify(Random.nextInt(), notification)
    }

}
