package jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import app.start.StartApplication;
import app.screen.Screen;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import push.message.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A push that names the message box is shown as a notification, whose tap opens the app at the message box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RakutenCardMessagingServiceTest {
    @Test
    public void pushBecomesANotificationWhoseTapOpensTheMessageBox() throws Exception {
        Robolectric.buildService(RakutenCardMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("go2page", "127")
                        .addData("message_title", "新しいお知らせ").addData("message_body", "メッセージが届きました").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("新しいお知らせ", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The tap opens the main activity with the push's page. (The activity then checks for Play
        // services, which the host lacks, so it goes no further here.)
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(new Screen.Screen4().getFlag(), new PushMessage(tap).getDestinationCode());
    }
}
