package jp.co.valvilio.sdtd.pointcard.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.start.StandInServerRule;
import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The point card screens as the host opens them: RPCManager configured with the point service and
 * the member's token, then validateAndOpenBarcodeScreen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointCardScreenTest {

    @Rule
    public final StandInServerRule stub = new StandInServerRule();
    private Application app;
    private Activity host;

    @Before
    public void openAsTheHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RPCManager.INSTANCE = new RPCManager();
        BarcodeManager.INSTANCE = new BarcodeManager();
        SmsAuthManager.instance = new SmsAuthManager();
        RPCManager.initialize(app)
                .domain(System.getProperty("app.server.url"))
                .otbConstants("partner-app", "partner-key")
                .apply();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        RPCManager.INSTANCE.validateAndOpenBarcodeScreen(host, "member01", login(), null, true);
        // The member has seen the guide and the introduction and accepted the terms before.
        RPCPreferenceUtils.setUserGuideShown(app, true);
        RPCPreferenceUtils.setUserInfoChecked(app, true);
        RPCPreferenceUtils.setTermsConditionsAccepted(app, true);
        RPCPreferenceUtils.setOverlayShown(app, true);
    }

    @Test
    public void pointCardShowsTheMembersPointsFromTheServer() throws Exception {
        // The host's start is logged among the starts for a result as well: take it off first.
        Intent init = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(RPCInitActivity.class.getName(), init.getComponent().getClassName());

        Activity initActivity = Robolectric.buildActivity(RPCInitActivity.class, init).setup().get();
        waitFor(() -> shadowOf(initActivity).peekNextStartedActivityForResult() != null);
        Intent card = shadowOf(initActivity).getNextStartedActivityForResult().intent;
        assertEquals(RPCBarcodeActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(3, RPCPreferenceUtils.getUserRank(app));

        Activity screen = Robolectric.buildActivity(RPCBarcodeActivity.class, card).setup().get();
        TextView total = screen.findViewById(R.id.my_rank_total_points_value);
        TextView normal = screen.findViewById(R.id.my_rank_normal_points_value);
        // 1,200 fixed and 300 limited-time points
        waitFor(() -> "1,500".contentEquals(total.getText()));
        assertEquals("1,200", normal.getText().toString());
    }

    @Test
    public void oneTimeBarcodeIsFetchedAndDrawn() throws Exception {
        Activity screen = Robolectric.buildActivity(RPCBarcodeActivity.class,
                new Intent(app, RPCBarcodeActivity.class)).setup().get();
        TextView number = screen.findViewById(R.id.rpcsdk_barcode_number);
        waitFor(() -> number.getText().length() > 0);

        String digits = number.getText().toString().replace(" ", "");
        assertTrue(digits, digits.matches("9\\d{16}"));
        assertEquals(digits, BarcodeManager.INSTANCE.getBarcodeNumberProvider().getBarcodeNumber());
        // The member holds points: no warning that they can't be used at the store.
        assertEquals(View.GONE, screen.findViewById(R.id.rpcsdk_barcode_point_card_warning).getVisibility());

        View barcode = screen.findViewById(R.id.rpdsdk_barcode_image);
        Bitmap drawn = Bitmap.createBitmap(barcode.getWidth(), barcode.getHeight(), Bitmap.Config.ARGB_8888);
        barcode.draw(new Canvas(drawn));
        int black = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            if (drawn.getPixel(x, drawn.getHeight() / 2) == 0xFF000000) {
                black++;
            }
        }
        assertTrue(black > 0);
    }

    @Test
    public void campaignsMenuListsTheRunningServiceCampaigns() throws Exception {
        Activity screen = Robolectric.buildActivity(RPCBarcodeActivity.class,
                new Intent(app, RPCBarcodeActivity.class)).setup().get();
        shadowOf(screen).clickMenuItem(R.id.action_campaigns);
        Intent campaigns = shadowOf(screen).getNextStartedActivity();
        assertEquals(RPCServiceCampaignActivity.class.getName(), campaigns.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(RPCServiceCampaignActivity.class, campaigns).setup().get();
        RecyclerView recycler = list.findViewById(R.id.list);
        waitFor(() -> recycler.getAdapter() != null);
        // The ended campaign and the one for other platforms are left out.
        assertEquals(2, recycler.getAdapter().getItemCount());
        // The list loaded: no Retry button.
        assertFalse(list.findViewById(R.id.base_refresh_now).isShown());
    }

    /** A tap on the usable points lists the limited-time points by the end of their term. */
    @Test
    public void limitedTimePointsAreListedByTerm() throws Exception {
        Activity screen = Robolectric.buildActivity(RPCBarcodeActivity.class,
                new Intent(app, RPCBarcodeActivity.class)).setup().get();
        TextView limited = screen.findViewById(R.id.my_rank_limited_points_value);
        waitFor(() -> "300".contentEquals(limited.getText()));
        screen.findViewById(R.id.my_rank_usable_point_container).performClick();
        RecyclerView terms = screen.findViewById(R.id.my_rank_limited_points_list_more_info);
        waitFor(() -> terms.isShown() && terms.getChildCount() == 2);
        // The limited-time panel takes the usable points' place.
        assertFalse(screen.findViewById(R.id.my_rank_normal_points_value).isShown());
        View first = terms.getChildAt(0);
        assertEquals("2099/11/30", ((TextView) first.findViewById(R.id.item_limited_term_end)).getText().toString());
        assertEquals("200", ((TextView) first.findViewById(R.id.item_limited_term_points)).getText().toString());
    }

    /** The card left before its points came: back on it, the points load again. */
    @Test
    public void pointsLoadWhenTheCardIsLeftAndComeBackTo() throws Exception {
        ActivityController<RPCBarcodeActivity> card = Robolectric.buildActivity(RPCBarcodeActivity.class,
                new Intent(app, RPCBarcodeActivity.class)).create().start();
        card.stop().restart().start().resume();
        TextView total = card.get().findViewById(R.id.my_rank_total_points_value);
        waitFor(() -> "1,500".contentEquals(total.getText()));
    }

    /** Points the member hid stay hidden when the screen is turned. */
    @Test
    public void hiddenPointsStayHiddenWhenTheScreenTurns() throws Exception {
        ActivityController<RPCBarcodeActivity> card = Robolectric.buildActivity(RPCBarcodeActivity.class,
                new Intent(app, RPCBarcodeActivity.class)).setup();
        card.get().findViewById(R.id.total_points_container).performClick();
        card.recreate();
        TextView total = card.get().findViewById(R.id.my_rank_total_points_value);
        assertEquals("***", total.getText().toString());
    }

    /** The banners under the card come from the point card site once the network is up: a link banner opens its page, a notice its message. */
    @Test
    public void bannersUnderTheCardOpenTheirPageOrMessage() throws Exception {
        Activity screen = Robolectric.buildActivity(RPCBarcodeActivity.class,
                new Intent(app, RPCBarcodeActivity.class)).setup().get();
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(network.getActiveNetwork());
        }
        ViewPager banners = screen.findViewById(R.id.frag_banner);
        // Two banners and a copy of each at the ends, for the endless slide
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 4 && banners.getChildCount() == 4);
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).performClick();
        }
        Intent page = shadowOf(screen).getNextStartedActivity();
        Intent message = shadowOf(screen).getNextStartedActivity();
        if (page.getComponent().getClassName().equals(RPCMessageActivity.class.getName())) {
            Intent first = page;
            page = message;
            message = first;
        }
        assertEquals("https://pointcard.example/guide", page.getDataString());
        assertEquals("ご利用の翌日にポイントが付きます", message.getStringExtra(RPCMessageActivity.EXTRA_MESSAGE));

        // The page opens in the point card's web screen: no Retry over the page, until the page fails to load.
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals("https://pointcard.example/guide", shadowOf(webView).getLastLoadedUrl());
        View retry = web.findViewById(R.id.base_refresh_now);
        assertFalse(retry.isShown());
        shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_CONNECT, "", page.getDataString());
        assertTrue(retry.isShown());
        assertFalse(webView.isShown());
        retry.performClick();
        assertFalse(retry.isShown());
    }

    /** Signs member01 in at the card API; the point service takes the session's token. */
    private String login() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(stub.server.url() + "/card-ria/v2/authorization/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"parameter\":{\"userId\":\"member01\",\"pwd\":\"pass1234\"}}".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("accessToken").getAsString();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
