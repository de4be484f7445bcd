package jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import card.api.PushRepository;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.PushPermissionData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request.PushPermissionRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.menu.SignedInApp;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeFragment;
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.MessageBoxFragment;
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.view.ui.PointInformationFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A push that names the message box is shown as a notification, whose tap opens the message box, and one that names
 * no screen is not shown; a new token of the device takes over the notices that the server holds for its old one.
 */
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

    /** A push without text (shown under the app's name) goes home, whatever page it names, from the tab the running app shows. */
    @Test
    public void aPushWithoutTextOpensHome() throws Exception {
        app = SignedInApp.start(true);
        app.tab(R.id.navigation_menu);
        Robolectric.buildService(RakutenCardMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("go2page", "127").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        app.deliver(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
        assertEquals(HomeFragment.class, app.screen().getClass());
    }

    @Test
    public void aPushThatNamesNoScreenShowsNoNotification() throws Exception {
        app = SignedInApp.start(false);
        Robolectric.buildService(RakutenCardMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("message_title", "新しいお知らせ").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aNewTokenTakesOverTheOldTokensNotices() throws Exception {
        app = SignedInApp.start(true);
        RakutenCardMessagingService service = Robolectric.buildService(RakutenCardMessagingService.class).create().get();
        PushRepository server = service.pushNotification.getPushPermissionRepository();
        service.pushNotificationPreferenceHelper.saveFcmDeviceToken("token-old");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, next) -> server.setPushPermission(new PushPermissionRequestBody("token-old", "1", "1"), next));

        service.onNewToken("token-new");
        // the service's two writes run on their own
        for (int i = 0; i < 50 && !(flags(server, "token-new") + flags(server, "token-old")).equals("1100"); i++) {
            Thread.sleep(100);
        }
        assertEquals("11", flags(server, "token-new"));
        assertEquals("00", flags(server, "token-old"));
    }

    /** The new token is the device's token from then on, so a later refresh takes over from it. */
    @Test
    public void aNewTokenIsKeptAsTheDevicesToken() throws Exception {
        app = SignedInApp.start(true);
        RakutenCardMessagingService service = Robolectric.buildService(RakutenCardMessagingService.class).create().get();
        service.pushNotificationPreferenceHelper.saveFcmDeviceToken("token-old");

        service.onNewToken("token-new");
        for (int i = 0; i < 50 && !"token-new".equals(service.pushNotificationPreferenceHelper.getFcmDeviceToken()); i++) {
            Thread.sleep(100);
        }
        assertEquals("token-new", service.pushNotificationPreferenceHelper.getFcmDeviceToken());
    }

    /** A push's tap after a link opened a screen opens the push's screen, not the link's again. */
    @Test
    public void aPushTapAfterALinkOpensThePushsScreen() throws Exception {
        app = SignedInApp.start(true);
        app.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse("rakutencard://openview/point/")));
        assertEquals(PointInformationFragment.class, app.screen().getClass());

        Robolectric.buildService(RakutenCardMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("go2page", "127")
                        .addData("message_title", "新しいお知らせ").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        app.deliver(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
        assertEquals(MessageBoxFragment.class, app.screen().getClass());
    }

    /** The token's card-use and card-information notice flags as the server holds them. */
    private static String flags(PushRepository server, String token) throws InterruptedException {
        PushPermissionData data = ((ResultData.Success<PushPermissionData>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, next) -> server.getPushPermission(new PushPermissionRequestBody(token, "0", "0"), next))).getData();
        return data.getCardUseNoticeFlag() + data.getCardInfoNoticeFlag();
    }
}
