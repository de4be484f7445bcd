package jp.co.valvilio.kc.rakutencardapp.android.common.view;

import static app.auth2.AuthScreens.await;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;

import app.auth2.AuthScreens;
import app.menu.SignedInApp;
import app.nav.MainTab;
import app.start.AppStart;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The campaign tab's badge: shown after the sign-in while the member has campaigns not yet seen, gone once the tab opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MainActivityCampaignBadgeTest {
    private SignedInApp app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theCampaignTabShowsTheNewBadgeUntilItIsOpened() throws Exception {
        app = SignedInApp.start(false);
        MainActivity activity = app.activity;
        AuthScreens.logIn(activity, "member01", "pass1234");
        await(() -> AuthScreens.shown(activity).getClass().getSimpleName().equals("SelectCardFragment"));
        // the member's business card, the card type the badge is shown for
        RecyclerView cards = AuthScreens.shown(activity).requireView().findViewById(R.id.card_list);
        await(() -> cards.getChildCount() > 1);
        cards.getChildAt(1).performClick();
        AppStart.settle();
        int campaignTab = MainTab.TAB_CAMPAIGN.getResId();
        await(() -> badge(activity) != null && badge(activity).isVisible());

        activity.getBinding().bottomNavigation.setSelectedItemId(campaignTab);

        await(() -> !badge(activity).isVisible());
    }

    private static BadgeDrawable badge(MainActivity activity) {
        return activity.getBinding().bottomNavigation.getBadge(MainTab.TAB_CAMPAIGN.getResId());
    }
}
