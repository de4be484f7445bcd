package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import app.paypoints.PayPointsApp;
import app.prefs.AppPreferences;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Campaign tab: the campaigns the member has not entered and those entered, each on its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CampaignFragmentTest {
    private PayPointsApp app;

    @After
    public void tearDown() {
        app.stop();
    }

    /** The tab's page at the given position, once its list shows rows. */
    private View page(int position) {
        ViewPager2 pager = app.screen().requireView().findViewById(R.id.campaignListViewPager);
        pager.setCurrentItem(position, false);
        PayPointsApp.settle();
        Fragment page = app.screen().getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(position));
        PayPointsApp.settleUntil(() -> !PayPointsApp.texts(page.requireView()).isEmpty());
        return page.requireView();
    }

    @Test
    public void theTabListsTheCampaignsNotEnteredYet() throws Exception {
        app = PayPointsApp.start();
        app.open(new Screen.CampaignScreen(0, 1, null).getFlag());
        assertTrue(app.screen() instanceof CampaignFragment);
        // the campaigns come with the tab's server call
        PayPointsApp.settleUntil(() -> app.shows("ポイント2倍キャンペーン"));
        assertTrue(app.shows("ポイント2倍キャンペーン"));
    }

    /** A campaign not entered yet shows how its reward is given on the yellow label, not on the entered ones' gray. */
    @Test
    public void aNotEnteredCampaignsRewardShowsOnTheYellowLabel() throws Exception {
        app = PayPointsApp.start();
        app.open(new Screen.CampaignScreen(0, 1, null).getFlag());
        View notEntered = page(0);
        PayPointsApp.settleUntil(() -> notEntered.findViewById(R.id.campaignOneColumnStateRaffleConstraintLayout) != null);
        View label = notEntered.findViewById(R.id.campaignOneColumnStateRaffleConstraintLayout);
        assertTrue(String.valueOf(label.getBackground()), label.getBackground() instanceof LayerDrawable);
    }

    /** Starts the app on the campaign tab over the stand-in data as changed by the test. */
    private void startWith(Consumer<JsonObject> change) throws Exception {
        app = PayPointsApp.start(PayPointsApp.data(change));
        app.open(new Screen.CampaignScreen(0, 1, null).getFlag());
    }

    @Test
    public void anEnteredCampaignMovesToTheEnteredPage() throws Exception {
        startWith(data -> {
            JsonArray entered = new JsonArray();
            entered.add("CP001");
            data.getAsJsonArray("members").get(0).getAsJsonObject().add("enteredCampaigns", entered);
        });

        View notEnteredPage = page(0);
        // the list's rows come with the tab's server call
        PayPointsApp.settleUntil(() -> PayPointsApp.texts(notEnteredPage).contains("新規ご利用キャンペーン"));
        String notEntered = PayPointsApp.texts(notEnteredPage);
        assertTrue(notEntered, notEntered.contains("新規ご利用キャンペーン") && !notEntered.contains("ポイント2倍キャンペーン"));
        View entered = page(1);
        PayPointsApp.settleUntil(() -> PayPointsApp.texts(entered).contains("ポイント2倍キャンペーン"));
        String enteredPage = PayPointsApp.texts(entered);
        assertTrue(enteredPage, enteredPage.contains("ポイント2倍キャンペーン") && !enteredPage.contains("新規ご利用キャンペーン"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCategoryChipListsTheCampaignsOfItsCategory() throws Exception {
        app = PayPointsApp.start();
        app.open(new Screen.CampaignScreen(0, 1, null).getFlag());
        View notEntered = page(0);
        PayPointsApp.settleUntil(() -> PayPointsApp.texts(notEntered).contains("ポイント2倍キャンペーン"));
        assertTrue(PayPointsApp.texts(notEntered).contains("ポイント2倍キャンペーン"));
        // each chip shows its whole category name on one line; the unselected one's name reads on its white chip
        RecyclerView chips = notEntered.findViewById(R.id.campaignCategoryRecyclerView);
        PayPointsApp.settleUntil(() -> chips.getChildCount() == 2);
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView name = chips.getChildAt(i).findViewById(R.id.categoryName);
            assertEquals(name.getText().toString(), 1, name.getLineCount());
        }
        int unselected = ((TextView) chips.getChildAt(1).findViewById(R.id.categoryName)).getCurrentTextColor();
        assertTrue(ColorUtils.calculateContrast(unselected, Color.WHITE) >= 4.5);

        chooseTravel(notEntered);
        String travel = PayPointsApp.texts(notEntered);
        assertTrue(travel, travel.contains("新規ご利用キャンペーン") && !travel.contains("ポイント2倍キャンペーン"));
    }

    /** Taps the travel category's chip on the page, whose list then leaves out the shopping campaign. */
    private static void chooseTravel(View notEntered) {
        RecyclerView chips = notEntered.findViewById(R.id.campaignCategoryRecyclerView);
        PayPointsApp.settleUntil(() -> chips.getChildCount() == 2);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (PayPointsApp.texts(chips.getChildAt(i)).contains("旅行")) {
                chips.getChildAt(i).performClick();
            }
        }
        PayPointsApp.settleUntil(() -> !PayPointsApp.texts(notEntered).contains("ポイント2倍キャンペーン"));
    }

    @Test
    public void anotherSortOrderInTheSortSheetReordersTheList() throws Exception {
        // Two campaigns of one type, so the sort order alone decides which comes first.
        startWith(data -> data.getAsJsonArray("campaigns").get(0).getAsJsonObject().addProperty("campaignDetailType", "2"));
        View notEntered = page(0);
        PayPointsApp.settleUntil(() -> firstCampaign(notEntered).equals("新規ご利用キャンペーン"));
        assertEquals("新規ご利用キャンペーン", firstCampaign(notEntered));

        notEntered.findViewById(R.id.campaignSortImageHelperLayer).performClick();
        PayPointsApp.settle();
        Fragment sheet = FragmentManager.findFragment(notEntered).getChildFragmentManager().findFragmentByTag("CampaignSortModalFragment");
        RecyclerView orders = (RecyclerView) ((ViewGroup) ((ViewGroup) sheet.requireView()).getChildAt(0)).getChildAt(0);
        orders.getChildAt(1).performClick();
        PayPointsApp.settleUntil(() -> firstCampaign(notEntered).equals("ポイント2倍キャンペーン"));
        assertEquals("ポイント2倍キャンペーン", firstCampaign(notEntered));
        assertEquals("DATE_OLD_ORDER", new AppPreferences(notEntered.getContext()).getCampaignSortType().name());
    }

    /** The name of the two campaigns that the page shows first (the rows below may be off screen). */
    private static String firstCampaign(View page) {
        String texts = PayPointsApp.texts(page);
        int first = texts.indexOf("ポイント2倍キャンペーン");
        int second = texts.indexOf("新規ご利用キャンペーン");
        return second >= 0 && (first < 0 || second < first) ? "新規ご利用キャンペーン" : first >= 0 ? "ポイント2倍キャンペーン" : "";
    }

    @Test
    public void aServerErrorShowsItsDialogAndEndsTheLoading() throws Exception {
        app = PayPointsApp.start();
        // the campaigns can't be had: the server is gone
        app.server.stop();
        app.open(new Screen.CampaignScreen(0, 1, null).getFlag());
        PayPointsApp.settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, app.screen().requireView().findViewById(R.id.campaign_loading).getVisibility());
    }

    @Test
    public void switchingCardReloadsTheCampaignsFromTheFirstCategory() throws Exception {
        app = PayPointsApp.start();
        app.open(new Screen.CampaignScreen(0, 1, null).getFlag());
        View notEntered = page(0);
        chooseTravel(notEntered);

        // the member picks the other card on the card choice, then comes back to the tab
        app.open(new Screen.SelectCard(0, null, 3, null).getFlag());
        RecyclerView cards = app.screen().requireView().findViewById(R.id.card_list);
        PayPointsApp.settleUntil(() -> cards.getChildCount() > 1);
        cards.getChildAt(1).performClick();
        PayPointsApp.settleUntil(() -> "C0002".equals(app.activity.getSharedViewModel().getCardId()));
        app.open(new Screen.CampaignScreen(0, 1, null).getFlag());
        View reloaded = page(0);
        PayPointsApp.settleUntil(() -> PayPointsApp.texts(reloaded).contains("ポイント2倍キャンペーン"));
        // the shopping campaign, which the travel category had left out
        assertTrue(PayPointsApp.texts(reloaded).contains("ポイント2倍キャンペーン"));
    }

    @Test
    public void aDeepLinkWithACampaignCodeOpensThatCampaignsPage() throws Exception {
        app = PayPointsApp.start();
        app.activity.openDeepLink("rakutencard://openview/campaign/?camc=CP002");
        PayPointsApp.settleUntil(() -> app.screen().getArguments() != null && app.screen().getArguments().getString("WEB_URL") != null);
        assertEquals("https://www.card.example/campaign/cp002/", app.screen().requireArguments().getString("WEB_URL"));
    }
}
