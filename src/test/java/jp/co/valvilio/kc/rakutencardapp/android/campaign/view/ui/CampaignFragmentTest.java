package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import app.paypoints.PayPointsApp;
import app.screen.Screen;
import app.start.StartApplication;
import app.stubs.server.StandInServer;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        assertTrue(app.shows("ポイント2倍キャンペーン"));
    }

    @Test
    public void anEnteredCampaignMovesToTheEnteredPage() throws Exception {
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(StandInServer.class.getResourceAsStream("stand-in-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonArray entered = new JsonArray();
        entered.add("CP001");
        data.getAsJsonArray("members").get(0).getAsJsonObject().add("enteredCampaigns", entered);
        Path file = Files.createTempFile("stand-in-data", ".json");
        Files.writeString(file, data.toString());
        app = PayPointsApp.start(file);
        app.open(new Screen.CampaignScreen(0, 1, null).getFlag());

        String notEntered = PayPointsApp.texts(page(0));
        assertTrue(notEntered, notEntered.contains("新規ご利用キャンペーン") && !notEntered.contains("ポイント2倍キャンペーン"));
        String enteredPage = PayPointsApp.texts(page(1));
        assertTrue(enteredPage, enteredPage.contains("ポイント2倍キャンペーン") && !enteredPage.contains("新規ご利用キャンペーン"));
    }

    @Test
    public void aCategoryChipListsTheCampaignsOfItsCategory() throws Exception {
        app = PayPointsApp.start();
        app.open(new Screen.CampaignScreen(0, 1, null).getFlag());
        View notEntered = page(0);
        assertTrue(PayPointsApp.texts(notEntered).contains("ポイント2倍キャンペーン"));

        RecyclerView chips = notEntered.findViewById(R.id.campaignCategoryRecyclerView);
        PayPointsApp.settleUntil(() -> chips.getChildCount() == 2);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (PayPointsApp.texts(chips.getChildAt(i)).contains("旅行")) {
                chips.getChildAt(i).performClick();
            }
        }
        PayPointsApp.settleUntil(() -> !PayPointsApp.texts(notEntered).contains("ポイント2倍キャンペーン"));
        String travel = PayPointsApp.texts(notEntered);
        assertTrue(travel, travel.contains("新規ご利用キャンペーン") && !travel.contains("ポイント2倍キャンペーン"));
    }
}
