package jp.co.valvilio.kc.rakutencardapp.android.menu.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.SignedInApp;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayUnregisteredFragment;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The menu tab of a signed-in member lists the sections and services of the server's menu; its wallet button leads to adding the card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MenuFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void menuTabShowsTheServersSections() throws Exception {
        app = SignedInApp.start(true);
        app.tab(R.id.navigation_menu);
        assertEquals(MenuFragment.class, app.screen().getClass());

        RecyclerView list = app.screen().requireView().findViewById(R.id.mainContentRecycleView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        SignedInApp.settle();
        assertTrue(app.shows("便利なサービス"));
        assertTrue(app.shows("明細"));
    }

    @Test
    public void walletButtonOffersToAddACardNotInTheWallet() throws Exception {
        app = SignedInApp.start(true);
        app.tab(R.id.navigation_menu);
        // the adapter's wallet button (shown on devices with contactless payment) hands the fragment its tracking name
        ((MenuFragment) app.screen()).onResult(null);
        SignedInApp.settle();
        assertEquals(GooglePayUnregisteredFragment.class, app.screen().getClass());
    }
}
