package jp.co.renvelia.card_app.android.views.sp.tab_campaign.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange.CardChangeSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Campaign tab (legacy): the campaign page of the tab screen lists the campaigns of the member's card from the web service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = {CampaignHomeFragmentTest.DeviceTabHost.class, CampaignHomeFragmentTest.DeviceTabSpec.class})
public class CampaignHomeFragmentTest {
    /** The tab host as on a device: Robolectric's own keeps the tabs' indicators, which hold the badges, out of the tab widget. */
    @Implements(TabHost.class)
    public static class DeviceTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class DeviceTabSpec {
    }

    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.legacy();
        // member01 has two cards: the login asks for the card choice, where the first is picked
        CardChangeSpActivity choice = PayPointsApp.launch(CardChangeSpActivity.class, new Intent());
        ListView cards = choice.findViewById(R.id.card_info_list);
        PayPointsApp.settleUntil(() -> cards.getChildCount() > 0);
        cards.performItemClick(cards.getChildAt(0), 0, 0);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theCampaignPageListsTheCampaigns() {
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        tabs.selectPage(AppScreen.CAMPAIGN);
        PayPointsApp.settle();
        RecyclerView list = tabs.findViewById(R.id.recycler_view);
        PayPointsApp.settleUntil(() -> list.getAdapter().getItemCount() > 2);
        // below the two headers, the card's running campaigns, as the member scrolls down
        StringBuilder titles = new StringBuilder();
        for (int i = 2; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            PayPointsApp.settle();
            titles.append(PayPointsApp.texts(list));
        }
        assertTrue(titles.toString(), titles.toString().contains("ポイント2倍キャンペーン") && titles.toString().contains("新規ご利用キャンペーン"));
    }
}
