package jp.co.valvilio.sdtd.pointcard.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import app.stubs.server.StandInServer;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.valvilio.sdtd.pointcard.sdk.R;
import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The point card (legacy): the store tab header's point button opens the point card SDK's screens with the member's points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PointCardStartTest {
    private static StandInServer server;
    private PayPointsApp app;

    /** The application configures the point card SDK at its start: the server is up before it. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server.url", server.url());
        RPCManager.INSTANCE = new RPCManager();
        BarcodeManager.INSTANCE = new BarcodeManager();
        SmsAuthManager.instance = new SmsAuthManager();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void thePointButtonOpensThePointCard() {
        app = PayPointsApp.legacy(server);
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        tabs.selectPage(AppScreen.STORE);
        PayPointsApp.settle();
        View point = tabs.findViewById(R.id.shared_header_rpoint);
        assertEquals(View.VISIBLE, point.getVisibility());
        point.performClick();
        Intent init = shadowOf(tabs).getNextStartedActivity();
        assertEquals(RPCInitActivity.class.getName(), init.getComponent().getClassName());
        // The member has seen the point card's guide and accepted its terms before (for the member the button has handed on).
        RPCPreferenceUtils.setUserGuideShown(RuntimeEnvironment.getApplication(), true);
        RPCPreferenceUtils.setUserInfoChecked(RuntimeEnvironment.getApplication(), true);
        RPCPreferenceUtils.setTermsConditionsAccepted(RuntimeEnvironment.getApplication(), true);
        RPCPreferenceUtils.setOverlayShown(RuntimeEnvironment.getApplication(), true);

        Activity initActivity = Robolectric.buildActivity(RPCInitActivity.class, init).setup().get();
        PayPointsApp.settleUntil(() -> shadowOf(initActivity).peekNextStartedActivityForResult() != null);
        Intent card = shadowOf(initActivity).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(RPCBarcodeActivity.class, card).setup().get();
        TextView total = screen.findViewById(R.id.my_rank_total_points_value);
        PayPointsApp.settleUntil(() -> "1,500".contentEquals(total.getText()));
        assertEquals("1,500", total.getText().toString());
    }
}
