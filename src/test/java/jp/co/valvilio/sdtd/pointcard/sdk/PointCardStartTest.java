package jp.co.valvilio.sdtd.pointcard.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import com.android.volley.RequestQueue;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import app.stubs.server.StandInServer;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The point card as the legacy app opens it: the store tab header's point button, then the SDK's
 * start screen, which shows the card or first has its terms accepted with an SMS check of the phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PointCardStartTest {
    private static StandInServer server;

    /** The application configures the point card SDK at its start: the server is up before it. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server.url", server.url());
        resetSdk();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("app.server.url");
    }

    /** Each test is a new start of the app, which configures the SDK again. */
    @After
    public void tearDown() {
        resetSdk();
        java.security.Security.removeProvider("AndroidKeyStore");
    }

    private static void resetSdk() {
        RPCManager.INSTANCE = new RPCManager();
        BarcodeManager.INSTANCE = new BarcodeManager();
        SmsAuthManager.instance = new SmsAuthManager();
        // Robolectric keeps static state between tests: the local broadcasts would still go to an earlier test's application.
        try {
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs member01 in, taps the store tab header's point button and starts the screen it opens. */
    private static Activity openPointCard(boolean termsAccepted) {
        return startPointCard(termsAccepted).get();
    }

    /** Logs member01 in and taps the store tab header's point button: the intent of the point card's start screen. */
    private static Intent tapPointButton() {
        PayPointsApp.legacy(server);
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        LegacyStart.tapTab(tabs, R.string.store_tab_label);
        PayPointsApp.settle();
        View point = tabs.findViewById(R.id.shared_header_rpoint);
        assertEquals(View.VISIBLE, point.getVisibility());
        point.performClick();
        // the button waits for the barcode, disabled, its picture tinted otherwise than an enabled one's
        ImageButton button = (ImageButton) point;
        assertTrue(!button.isEnabled() && button.getImageTintList().getColorForState(button.getDrawableState(), 0)
                != button.getImageTintList().getDefaultColor());
        Intent init = shadowOf(tabs).getNextStartedActivity();
        assertEquals(RPCInitActivity.class.getName(), init.getComponent().getClassName());
        // Robolectric also logs this start and the home's card choice among the starts for a result: only the point card's follow.
        shadowOf(tabs).clearNextStartedActivities();
        return init;
    }

    private static ActivityController<? extends Activity> startPointCard(boolean termsAccepted) {
        return startPointCard(termsAccepted, true);
    }

    /** As above, the member having seen the point card's introduction overlay before or not. */
    private static ActivityController<? extends Activity> startPointCard(boolean termsAccepted, boolean introduced) {
        Intent init = tapPointButton();
        // The member has seen the point card's guide before (for the member the button has handed on).
        Context app = RuntimeEnvironment.getApplication();
        RPCPreferenceUtils.setUserGuideShown(app, true);
        RPCPreferenceUtils.setUserInfoChecked(app, true);
        RPCPreferenceUtils.setTermsConditionsAccepted(app, termsAccepted);
        RPCPreferenceUtils.setOverlayShown(app, introduced);
        Activity initActivity = Robolectric.buildActivity(RPCInitActivity.class, init).setup().get();
        Intent next = nextStartedForResult(initActivity);
        Class<? extends Activity> shown = next.getComponent().getClassName().equals(RPCBarcodeActivity.class.getName())
                ? RPCBarcodeActivity.class : WebViewActivity.class;
        return Robolectric.buildActivity(shown, next).setup();
    }

    /** The rank panel reads each point value with its label, above or beside it, all in sight on the screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePointButtonOpensThePointCard() {
        Activity screen = openPointCard(true);
        PayPointsApp.settleUntil(() -> screen.findViewById(R.id.my_rank_total_points_value) != null
                && "1,500".contentEquals(((TextView) screen.findViewById(R.id.my_rank_total_points_value)).getText()));
        assertLabelled(screen, R.id.my_rank_total_points_value, "Total points", "1,500");
        assertLabelled(screen, R.id.my_rank_normal_points_value, "Regular points", "1,200");
        assertLabelled(screen, R.id.my_rank_rakuten_cash_point_value, "Cash", "0");
        assertLabelled(screen, R.id.my_rank_limited_points_value, "Limited-time points", "300");

        // A tap on the usable points opens the limited-time panel: its total and each term's end and points by their labels.
        screen.findViewById(R.id.my_rank_usable_point_container).performClick();
        RecyclerView terms = screen.findViewById(R.id.my_rank_limited_points_list_more_info);
        PayPointsApp.settleUntil(() -> terms.isShown() && terms.getChildCount() == 2);
        assertLabelled(screen, R.id.my_rank_limited_points_value_more_info, "Limited-time points", "300");
        View first = terms.getChildAt(0);
        assertLabelled(first.findViewById(R.id.item_limited_term_end), "Expires", "2099/11/30");
        assertLabelled(first.findViewById(R.id.item_limited_term_points), "Points", "200");
    }

    /**
     * The first opening points out the toolbar's menu over a dimmed card: a frame around the menu icon, the menu's items
     * under it, until a tap, which shows the barcode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFirstOpeningPointsOutTheMenuUntilATap() {
        Activity card = startPointCard(true, false).get();
        ViewGroup content = card.findViewById(android.R.id.content);
        View overlay = content.getChildAt(content.getChildCount() - 1);
        assertTrue(overlay instanceof OverlayModalLayout);
        PayPointsApp.settleUntil(() -> card.findViewById(R.id.rpcsdk_ic_menu_overflow) != null);
        View icon = card.findViewById(R.id.rpcsdk_ic_menu_overflow);
        View frame = overlay.findViewById(R.id.modal_overflow_frame);
        Rect framed = new Rect();
        Rect iconRect = new Rect();
        PayPointsApp.settleUntil(() -> icon.getGlobalVisibleRect(iconRect)
                && frame.getGlobalVisibleRect(framed) && framed.contains(iconRect.centerX(), iconRect.centerY()));
        // the toolbar's own menu icon is framed, the frame whole in sight over a dimmed background
        assertEquals(icon, card.findViewById(R.id.toolbar).findViewById(R.id.rpcsdk_ic_menu_overflow));
        assertTrue(framed.contains(iconRect.centerX(), iconRect.centerY()) && framed.width() == frame.getWidth()
                && framed.height() == frame.getHeight() && frame.getWidth() > 0 && frame.getBackground() != null);
        int dim = ((ColorDrawable) ((ViewGroup) overlay).getChildAt(0).getBackground()).getColor();
        assertTrue(Color.alpha(dim) > 0 && Color.alpha(dim) < 255);
        // the menu's words under the frame, each whole in sight
        ViewGroup menu = overlay.findViewById(R.id.modal_overflow_menu);
        String[] words = {"Campaigns", "Shops", "Help", "Tap anywhere to continue."};
        for (int i = 0; i < words.length; i++) {
            TextView item = (TextView) menu.getChildAt(i);
            assertEquals(words[i], item.getText().toString());
            assertWhollyInSight(item);
        }
        assertTrue(menu.getY() > frame.getY() + frame.getHeight());
        // under it, the card of zeros until the tap
        assertEquals("0000000000000000", barcode(card, null));

        overlay.performClick();
        assertEquals(null, overlay.getParent());
        assertTrue(RPCPreferenceUtils.overlayShown(card));
        String digits = barcode(card, "0000000000000000");
        assertTrue(digits, digits.matches("9\\d{16}"));
    }

    /** The value reads next to its label in the same group, both whole on the screen. */
    private static void assertLabelled(Activity screen, int valueId, String label, String value) {
        assertLabelled((TextView) screen.findViewById(valueId), label, value);
    }

    private static void assertLabelled(TextView shown, String label, String value) {
        assertEquals(value, shown.getText().toString());
        ViewGroup row = (ViewGroup) shown.getParent();
        TextView labelView = (TextView) row.getChildAt(row.indexOfChild(shown) - 1);
        assertEquals(label, labelView.getText().toString());
        assertWhollyInSight(labelView);
        assertWhollyInSight(shown);
    }

    private static void assertWhollyInSight(TextView view) {
        Rect inSight = new Rect();
        assertTrue(view.getText() + " in sight", view.isShown() && view.getGlobalVisibleRect(inSight)
                && inSight.width() == view.getWidth() && inSight.height() == view.getHeight()
                && view.getLayout().getEllipsisCount(view.getLineCount() - 1) == 0);
    }

    @Test
    public void acceptingTheTermsVerifiesThePhoneBySms() {
        Activity terms = openPointCard(false);
        assertTrue(terms instanceof WebViewActivity);
        // The terms page's agree link
        WebView page = terms.findViewById(R.id.web_view);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, RPCConstants.ACCEPT_TERMS_REDIRECT + "?mail_maga=1");
        Intent sms = nextStartedForResult(terms);
        assertEquals(SmsAuthActivity.class.getName(), sms.getComponent().getClassName());

        SmsAuthActivity verify = Robolectric.buildActivity(SmsAuthActivity.class, sms).setup().get();
        ViewPager pager = verify.findViewById(jp.co.valvilio.pointpartner.sms_auth.R.IdRes.sms_auth_viewpager);
        ((EditText) verify.findViewById(jp.co.valvilio.pointpartner.sms_auth.R.IdRes.sms_auth_edit_phone_number_input)).setText("09012345678");
        verify.findViewById(jp.co.valvilio.pointpartner.sms_auth.R.IdRes.sms_auth_btn_phone_number_send).performClick();
        PayPointsApp.settleUntil(() -> pager.getCurrentItem() == 1);
        ((EditText) verify.findViewById(jp.co.valvilio.pointpartner.sms_auth.R.IdRes.sms_auth_edt_pin_number_input)).setText(server.lastSms("09012345678"));
        verify.findViewById(jp.co.valvilio.pointpartner.sms_auth.R.IdRes.sms_auth_btn_pin_number_send).performClick();
        PayPointsApp.settleUntil(() -> pager.getCurrentItem() == 2);
        // The completed check is told to the point card, which counts its terms as accepted.
        assertTrue(RPCPreferenceUtils.isTermsConditionsAccepted(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theCardShowsTheOneTimeBarcodeForTheStore() {
        String digits = barcode(openPointCard(true), null);
        assertTrue(digits, digits.matches("9\\d{16}"));
        assertEquals(digits, BarcodeManager.INSTANCE.getBarcodeNumberProvider().getBarcodeNumber());
    }

    /** The barcode stored at the last fetch is shown again when the card opens, until the server's renewal time. */
    @Test
    public void aStoredBarcodeIsShownAgainUntilItsRenewal() {
        ActivityController<? extends Activity> first = startPointCard(true);
        String fetched = barcode(first.get(), null);
        first.pause().stop().destroy();

        Activity again = Robolectric.buildActivity(RPCBarcodeActivity.class, first.getIntent()).setup().get();
        assertEquals(fetched, barcode(again, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertNotEquals(fetched, barcode(again, fetched));
    }

    /** A barcode stored for another app's credentials is not shown: the card fetches its own. */
    @Test
    public void anotherAppsStoredBarcodeIsFetchedAgain() {
        ActivityController<? extends Activity> first = startPointCard(true);
        String fetched = barcode(first.get(), null);
        first.pause().stop().destroy();

        BarcodeManager.INSTANCE.setAppCredentials("another-app", "another-key");
        Activity again = Robolectric.buildActivity(RPCBarcodeActivity.class, first.getIntent()).setup().get();
        assertNotEquals(fetched, barcode(again, fetched));
    }

    /** A first start shows the user guide; once its Skip is tapped, the member's registration is checked with the server, then the terms come. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFirstStartShowsTheGuideThenChecksTheRegistrationBeforeTheTerms() {
        Activity init = Robolectric.buildActivity(RPCInitActivity.class, tapPointButton()).setup().get();
        Intent guide = nextStartedForResult(init);
        assertEquals(UserGuideActivity.class.getName(), guide.getComponent().getClassName());

        Activity guideScreen = Robolectric.buildActivity(UserGuideActivity.class, guide).setup().get();
        guideScreen.findViewById(R.id.rpcsdk_skip_button).performClick();
        assertTrue(guideScreen.isFinishing());
        shadowOf(init).receiveResult(guide, shadowOf(guideScreen).getResultCode(), null);
        Intent terms = nextStartedForResult(init);
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(RPCPreferenceUtils.userInfoChecked(RuntimeEnvironment.getApplication()));
    }

    /** The screen turned while the registration check is still with the server: the new screen checks again, then the terms come. */
    @Test
    public void aTurnDuringTheRegistrationCheckStillBringsTheTerms() throws Exception {
        Intent init = tapPointButton();
        RPCPreferenceUtils.setUserGuideShown(RuntimeEnvironment.getApplication(), true);
        // the queue is held, so the check is in flight at the turn
        Field field = RPCManagerImpl.class.getDeclaredField("mQueue");
        field.setAccessible(true);
        RequestQueue queue = (RequestQueue) field.get(RPCManager.INSTANCE);
        queue.stop();
        ActivityController<RPCInitActivity> screen = Robolectric.buildActivity(RPCInitActivity.class, init).setup().recreate();
        queue.start();
        assertEquals(WebViewActivity.class.getName(), nextStartedForResult(screen.get()).getComponent().getClassName());
        assertTrue(RPCPreferenceUtils.userInfoChecked(RuntimeEnvironment.getApplication()));
    }

    /**
     * A member signed in at the legacy start (member02, one card) opens the point card from the Campaign tab's point
     * detail, whose recommended banner links to it.
     */
    @Test
    @Config(shadows = LegacyStart.PlayServices.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInMemberOpensThePointCardFromThePointDetail() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity login = LegacyStart.loginScreen();
        Activity second = LegacyStart.logIn(login, "member02", "secret99");
        EditText field = second.findViewById(R.id.second_pwd_value_textfield);
        field.setText("5678");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        LegacyStart.start(second);
        LegacyStart.tapDialogButton(second.getString(R.string.common_no));
        LegacyStart.settleUntil(second::isFinishing);
        HomeTabSpActivity tabs = (HomeTabSpActivity) LegacyStart.back(login);
        LegacyStart.tapTab(tabs, R.string.campaign_tab_label);
        LegacyStart.settleUntil(() -> tabs.findViewById(R.id.campaign_point_cell) != null && tabs.findViewById(R.id.campaign_point_cell).isEnabled());
        Activity detail = LegacyStart.tap(tabs, R.id.campaign_point_cell);
        LegacyStart.settleUntil(() -> detail.findViewById(R.id.top_right_layout) != null);
        // the banner's cell is in sight, its picture loaded from the stand-in, before the member taps it
        ImageView banner = detail.findViewById(R.id.image_view_top_right);
        LegacyStart.settleUntil(() -> banner.getDrawable() != null);
        Rect inSight = new Rect();
        assertTrue(banner.getGlobalVisibleRect(inSight) && inSight.width() == banner.getWidth() && inSight.height() == banner.getHeight()
                && banner.getHeight() > 0 && banner.getDrawable().getIntrinsicWidth() > 0);
        detail.findViewById(R.id.top_right_layout).performClick();
        LegacyStart.settleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(RPCInitActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen the activity starts for a result next, once started (after its server reply, where it waits for one). */
    private static Intent nextStartedForResult(Activity from) {
        PayPointsApp.settleUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** The barcode's digits that the card shows, once shown and other than the given one. */
    private static String barcode(Activity card, String other) {
        PayPointsApp.settleUntil(() -> card.findViewById(R.id.rpcsdk_barcode_number) != null
                && ((TextView) card.findViewById(R.id.rpcsdk_barcode_number)).getText().length() > 0
                && !((TextView) card.findViewById(R.id.rpcsdk_barcode_number)).getText().toString().replace(" ", "").equals(other));
        return ((TextView) card.findViewById(R.id.rpcsdk_barcode_number)).getText().toString().replace(" ", "");
    }
}
