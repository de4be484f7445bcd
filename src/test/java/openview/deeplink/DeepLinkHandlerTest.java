package openview.deeplink;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import app.start.AppStart;
import app.start.StartApplication;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A deep link of the main activity: kept while the first-launch tutorial shows, opened when it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DeepLinkHandlerTest {
    @Rule
    public LegacyStart server = new LegacyStart();

    @Test
    public void campaignLinkOpensTheCampaignTabOnceTheTutorialCloses() {
        MainActivity main = (MainActivity) AppStart.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("rakutencard://openview/campaign/?camc=C100")));
        main.findViewById(R.id.skip_button).performClick();
        AppStart.settle();
        assertEquals(R.id.navigation_campaign, main.getBinding().bottomNavigation.getSelectedItemId());
    }
}
