package jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import app.menu.SignedInApp;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.MessageBoxFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A push that names the message box is shown as a notification, whose tap opens the message box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
public class RakutenCardMessagingServiceTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void pushBecomesANotificationWhoseTapOpensTheMessageBox() throws Exception {
        app = SignedInApp.start(true);
        Robolectric.buildService(RakutenCardMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("go2page", "127")
                        .addData("message_title", "新しいお知らせ").addData("message_body", "メッセージが届きました").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("新しいお知らせ", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        app.deliver(shadowOf(shown.get(0).contentIntent).getSavedIntent());
        assertEquals(MessageBoxFragment.class, app.screen().getClass());
    }
}
