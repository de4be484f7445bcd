package jp.co.renvelia.card_app.android.views.sp.tab_campaign.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.net.URL;

import app.paypoints.PayPointsApp;
import app.stubs.server.StandInServer;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.renvelia.card_app.android.views.sp.point.PointDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list.CardStatementListSpFragment;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Campaign tab (legacy): the campaign page of the tab screen lists the campaigns of the member's card from the web service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CampaignHomeFragmentTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.legacy();
        // member01 has two cards: the login asks for the card choice, where the first is picked
        PayPointsApp.pickFirstCard();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The campaign page once its list has loaded. */
    private static RecyclerView campaigns(HomeTabSpActivity tabs) {
        LegacyStart.tapTab(tabs, R.string.campaign_tab_label);
        PayPointsApp.settle();
        RecyclerView list = tabs.findViewById(R.id.recycler_view);
        PayPointsApp.settleUntil(() -> list.getAdapter().getItemCount() > 2);
        return list;
    }

    /**
     * Below the two headers, the card's running campaigns; each tab's name reads on one line, and the header's Running
     * button, selected, has a look of its own beside the Ended one.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCampaignPageListsTheCampaigns() {
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        RecyclerView list = campaigns(tabs);
        for (int i = 0; i < tabs.getTabHost().getTabWidget().getTabCount(); i++) {
            TextView label = tabs.getTabHost().getTabWidget().getChildTabViewAt(i).findViewById(R.id.common_tab_label);
            assertEquals(label.getText().toString(), 1, label.getLineCount());
        }
        assertNotNull(PayPointsApp.row(list, "ポイント2倍キャンペーン"));
        assertNotNull(PayPointsApp.row(list, "新規ご利用キャンペーン"));
        assertNull(PayPointsApp.row(list, "終了したキャンペーン"));
        Button running = tabs.findViewById(R.id.campaign_header_running_campaign_button);
        Button ended = tabs.findViewById(R.id.campaign_header_ended_campaign_button);
        assertEquals(tabs.getColor(R.color.rc_red_1), background(running));
        assertEquals(tabs.getColor(R.color.white), running.getCurrentTextColor());
        assertEquals(tabs.getColor(R.color.system_gray_4), background(ended));
        assertEquals(tabs.getColor(R.color.rc_black_1), ended.getCurrentTextColor());
    }

    /** The colour drawn at a button's left edge, beside its text. */
    private static int background(View button) {
        Bitmap bitmap = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        return bitmap.getPixel(2, button.getHeight() / 2);
    }

    /** The header's ended button lists the campaigns whose period has ended. */
    @Test
    public void theEndedButtonListsTheEndedCampaigns() {
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        RecyclerView list = campaigns(tabs);
        tabs.findViewById(R.id.campaign_header_ended_campaign_button).performClick();
        PayPointsApp.settle();
        assertNotNull(PayPointsApp.row(list, "終了したキャンペーン"));
        assertNull(PayPointsApp.row(list, "ポイント2倍キャンペーン"));
    }

    /** The category selector: with one category unchecked, the list keeps the other category's campaigns and the header names it. */
    @Test
    public void theCategorySelectorFiltersTheList() {
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        RecyclerView list = campaigns(tabs);
        tabs.findViewById(R.id.campaign_select_category_button).performClick();
        Dialog selector = ShadowDialog.getLatestDialog();
        // the selector says what it is for, and its close button shows
        assertTrue(PayPointsApp.texts(selector.getWindow().getDecorView()).startsWith("Select category\n"));
        assertNotNull(((ImageView) selector.findViewById(R.id.campaign_category_selector_close_button)).getDrawable());
        RecyclerView categories = selector.findViewById(R.id.campaign_category_selector_recycler_view);
        PayPointsApp.settleUntil(() -> categories.getChildCount() == 3);
        View travel = PayPointsApp.row(categories, "旅行");
        travel.findViewById(R.id.campaign_category_checkbox).performClick();
        selector.findViewById(R.id.campaign_category_selector_ok_button).performClick();
        PayPointsApp.settle();
        assertNotNull(PayPointsApp.row(list, "ポイント2倍キャンペーン"));
        assertNull(PayPointsApp.row(list, "新規ご利用キャンペーン"));
        assertNotNull(PayPointsApp.row(list, "お買い物"));
    }

    /** With more categories than the selector shows at once, it opens, and one unchecked still filters the list. */
    @Test
    public void theCategorySelectorOpensWithMoreCategoriesThanItShows() throws Exception {
        app.stop();
        StandInServer server = StandInServer.start(0, PayPointsApp.data(data -> {
            for (int i = 0; i < 20; i++) {
                JsonObject category = new JsonObject();
                category.addProperty("code", "extra" + i);
                category.addProperty("name", "その他" + i);
                data.getAsJsonArray("campaignCategories").add(category);
            }
        }));
        System.setProperty("app.server.url", server.url());
        app = PayPointsApp.legacy(server);
        PayPointsApp.pickFirstCard();
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        RecyclerView list = campaigns(tabs);
        tabs.findViewById(R.id.campaign_select_category_button).performClick();
        Dialog selector = ShadowDialog.getLatestDialog();
        RecyclerView categories = selector.findViewById(R.id.campaign_category_selector_recycler_view);
        PayPointsApp.settleUntil(() -> categories.getChildCount() > 2);
        assertTrue(categories.getChildCount() < categories.getAdapter().getItemCount());
        PayPointsApp.row(categories, "旅行").findViewById(R.id.campaign_category_checkbox).performClick();
        selector.findViewById(R.id.campaign_category_selector_ok_button).performClick();
        PayPointsApp.settle();
        assertNull(PayPointsApp.row(list, "新規ご利用キャンペーン"));
    }

    /** A campaign's row opens its entry page with the member's session, in the browser. */
    @Test
    public void aCampaignRowOpensItsEntryPage() {
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        PayPointsApp.row(campaigns(tabs), "ポイント2倍キャンペーン").performClick();
        PayPointsApp.settleUntil(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        String url = shadowOf(tabs).getNextStartedActivity().getDataString();
        assertTrue(url, url.startsWith(app.server.url() + "/e-navi/campaign-entry?campaignCode=CP001&") && url.contains("&ACCS=" + token() + "&") && !url.contains("##"));
    }

    /** Back from the entry page that the member's browser opened, the campaign's row says it is entered, as the new campaign tab does. */
    @Test
    public void aCampaignEnteredInTheBrowserReadsEnteredBackOnTheList() throws Exception {
        ActivityController<HomeTabSpActivity> controller = Robolectric.buildActivity(HomeTabSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeTabSpActivity.class)).setup();
        HomeTabSpActivity tabs = controller.get();
        PayPointsApp.row(campaigns(tabs), "新規ご利用キャンペーン").performClick();
        PayPointsApp.settleUntil(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        new URL(shadowOf(tabs).getNextStartedActivity().getDataString()).openStream().close();
        controller.pause().resume();
        RecyclerView list = tabs.findViewById(R.id.recycler_view);
        // the resumed tab asks the server for the campaigns again, under its progress overlay; the old list stays till then
        PayPointsApp.settleUntil(() -> !tabs.isProgressShowing() && list.getAdapter().getItemCount() > 2);
        TextView state = PayPointsApp.row(list, "新規ご利用キャンペーン").findViewById(R.id.campaign_state_textview);
        assertEquals(tabs.getString(R.string.campaignEntryEntered), state.getText().toString());
    }

    /** The member's session token, as the app's page links carry it. */
    private static String token() {
        return ((LogicProvider) RuntimeEnvironment.getApplication()).getAuthenticationLogic().getRefreshToken();
    }

    /** Above the list, the point cell shows the member's points and opens the point detail; the point service cell shows the service's title and opens its member-site page with the session. */
    @Test
    public void theCellsAboveTheListOpenThePointPages() {
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        campaigns(tabs);
        PayPointsApp.settleUntil(() -> tabs.findViewById(R.id.campaign_point_cell).isEnabled());
        assertEquals("Your points\n1500 points\n", PayPointsApp.texts(tabs.findViewById(R.id.campaign_point_cell)));
        tabs.findViewById(R.id.campaign_point_cell).performClick();
        assertEquals(PointDetailSpActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        TextView label = tabs.findViewById(R.id.campaign_point_service_label);
        PayPointsApp.settleUntil(() -> label.getText().length() > 0);
        assertEquals("ポイントの使い道", label.getText().toString());
        tabs.findViewById(R.id.campaign_point_service_cell).performClick();
        PayPointsApp.settleUntil(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        String url = shadowOf(tabs).getNextStartedActivity().getDataString();
        // the link's host becomes the server's (outside production), its scheme stays
        assertTrue(url, url.contains(app.server.url().substring(4) + "/e-navi/sd/members/point/index.xhtml?cardhash=C0001&ACCS=" + token() + "&"));
    }

    /** After the point cell's detail, the Card tab opens its statements (no review was rated yet). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCardTabOpensAfterThePointDetail() {
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        campaigns(tabs);
        PayPointsApp.settleUntil(() -> tabs.findViewById(R.id.campaign_point_cell).isEnabled());
        tabs.findViewById(R.id.campaign_point_cell).performClick();
        LegacyStart.tapTab(tabs, R.string.card_tab_label);
        PayPointsApp.settle();
        assertTrue(tabs.getSupportFragmentManager().findFragmentByTag(CardStatementListSpFragment.class.getName()).isResumed());
    }
}
