package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valvilio.tech.mobile.analytics.AnalyticsSdkTest.await;
import static com.valvilio.tech.mobile.analytics.AnalyticsSdkTest.startProviders;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;

import java.util.List;

import app.databinding.CampaignListTwoItemCellBinding;
import app.databinding.FragmentCampaignFooterSpaceCellBinding;
import app.paypoints.PayPointsApp;
import app.prefs.AppPreferences;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import ui.binding.BindingViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The campaign tab's two pages: their header, message cell, grid and how a campaign opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CampaignPagesTest {
    private PayPointsApp app;

    @After
    public void tearDown() {
        app.stop();
    }

    /** Starts the app on the campaign tab with member01 having entered the given campaigns. */
    private void startEntered(String... codes) throws Exception {
        app = PayPointsApp.start(PayPointsApp.data(data -> {
            JsonArray entered = new JsonArray();
            for (String code : codes) {
                entered.add(code);
            }
            data.getAsJsonArray("members").get(0).getAsJsonObject().add("enteredCampaigns", entered);
        }));
        app.open(new Screen.CampaignScreen(0, 1, null).getFlag());
    }

    /** The tab's page at the given position, once it shows the text. */
    private View page(int position, String text) {
        ViewPager2 pager = app.screen().requireView().findViewById(R.id.campaignListViewPager);
        pager.setCurrentItem(position, false);
        PayPointsApp.settle();
        Fragment page = app.screen().getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(position));
        PayPointsApp.settleUntil(() -> PayPointsApp.texts(page.requireView()).contains(text));
        return page.requireView();
    }

    private static void tapChip(View page, String name) {
        RecyclerView chips = page.findViewById(R.id.campaignCategoryRecyclerView);
        PayPointsApp.settleUntil(() -> chips.getChildCount() == 2);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (PayPointsApp.texts(chips.getChildAt(i)).contains(name)) {
                chips.getChildAt(i).performClick();
            }
        }
        PayPointsApp.settle();
    }

    @Test
    public void withNoCampaignLeftToEnterThePageShowsTheServersMessage() throws Exception {
        startEntered("CP001", "CP002");
        String texts = PayPointsApp.texts(page(0, "新しいキャンペーンをお待ちください"));
        assertTrue(texts, texts.contains("新しいキャンペーンをお待ちください"));
    }

    @Test
    public void aChipOnTheEnteredPageFiltersItAndACategoryWithoutCampaignsShowsTheEmptyText() throws Exception {
        startEntered("CP001");
        View entered = page(1, "ポイント2倍キャンペーン");
        assertFalse(entered.findViewById(R.id.campaignSortImage).isShown());

        tapChip(entered, "旅行");
        String travel = PayPointsApp.texts(entered);
        assertTrue(travel, travel.contains(entered.getContext().getString(R.string.campaign_list_empty)) && !travel.contains("ポイント2倍キャンペーン"));
    }

    @Test
    public void aCategoryChosenOnTheNotEnteredPageAppliesToTheEnteredPage() throws Exception {
        startEntered("CP001", "CP002");
        tapChip(page(0, "旅行"), "旅行");
        String entered = PayPointsApp.texts(page(1, "新規ご利用キャンペーン"));
        assertTrue(entered, entered.contains("新規ご利用キャンペーン") && !entered.contains("ポイント2倍キャンペーン"));
    }

    @Test
    public void theSwitchShowsTheCampaignsInTwoColumnsAboveTheFooterSpace() throws Exception {
        startEntered();
        View notEntered = page(0, "ポイント2倍キャンペーン");
        notEntered.findViewById(R.id.campaignSwitchImageHelperLayer).performClick();
        RecyclerView list = notEntered.findViewById(R.id.campaignNotEnteredRecyclerView);
        PayPointsApp.settleUntil(() -> list.findViewHolderForAdapterPosition(1) != null
                && binding(list, 1) instanceof CampaignListTwoItemCellBinding);

        CampaignListTwoItemCellBinding row = (CampaignListTwoItemCellBinding) binding(list, 1);
        int width = (int) Math.ceil(notEntered.getResources().getDisplayMetrics().widthPixels * 0.43);
        assertEquals(width, row.campaignTwoColumnImageViewLeft.getLayoutParams().width);
        assertEquals(width, row.campaignTwoColumnImageViewRight.getLayoutParams().width);
        list.scrollToPosition(2);
        PayPointsApp.settle();
        assertTrue(binding(list, 2) instanceof FragmentCampaignFooterSpaceCellBinding);
        assertFalse(new AppPreferences(notEntered.getContext()).isCampaignSwitchState());
    }

    @Test
    public void theTabItsPagesAChipAndTheSwitchAreReportedAsPageViews() throws Exception {
        app = PayPointsApp.start();
        // The analytics SDK started with the app, before the server's address was set: started again, it sends there.
        startProviders();
        app.open(new Screen.CampaignScreen(0, 1, null).getFlag());
        View notEntered = page(0, "ポイント2倍キャンペーン");
        tapChip(notEntered, "旅行");
        notEntered.findViewById(R.id.campaignSwitchImageHelperLayer).performClick();
        page(1, "");

        List<String> expected = List.of("app:campaign:top", "app:campaign:not_entry", "campaign_travel",
                "app:campaign:display_switching_image", "app:campaign:done_entry");
        // each reaches the collector as a page view
        await(() -> app.server.analyticsPages("pv").containsAll(expected));
    }

    /** The binding of the list's row at the adapter position, once laid out. */
    private static Object binding(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((BindingViewHolder) row).getBinding();
    }

    @Test
    public void anExternalBrowserCampaignOpensOutsideTheApp() throws Exception {
        app = PayPointsApp.start(PayPointsApp.data(data ->
                data.getAsJsonArray("campaigns").get(0).getAsJsonObject().addProperty("entryType", "3")));
        app.open(new Screen.CampaignScreen(0, 1, null).getFlag());
        RecyclerView list = page(0, "ポイント2倍キャンペーン").findViewById(R.id.campaignNotEnteredRecyclerView);
        while (shadowOf(app.activity).getNextStartedActivity() != null) { }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (PayPointsApp.texts(list.getChildAt(i)).contains("ポイント2倍キャンペーン")) {
                list.getChildAt(i).performClick();
            }
        }
        Intent opened = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.card.example/campaign/cp001/", opened.getDataString());
    }
}
