package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import androidx.navigation.Navigation;

import java.util.Map;

import app.paypoints.PayPointsApp;
import app.databinding.MiteVanExitCompletedBinding;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Automatic revolving: a registered card's automatic revolving screen is the cancellation; its pages' app links lead from the input to the confirm screen, and confirming turns it off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiteVanExitInputFragmentTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        // the member's first card with automatic revolving on
        app = PayPointsApp.start(PayPointsApp.data(data -> data.getAsJsonArray("members").get(0).getAsJsonObject()
                .getAsJsonArray("cards").get(0).getAsJsonObject().addProperty("autoRevolving", "1")));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String status() {
        SharedViewModel shared = app.activity.getSharedViewModel();
        Object held = shared.getMiteVanLive().getValue();
        shared.fetchMiteVan();
        PayPointsApp.settle();
        // the server's answer takes the held status's place
        PayPointsApp.settleUntil(() -> shared.getMiteVanLive().getValue() != held);
        return shared.getMiteVanLive().getValue().getData().getAutoRevoStatus();
    }

    private int destination() {
        return Navigation.findNavController(app.activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** The shown page's link to the app's own scheme, as the web view hands it on. */
    private void tapLink(String url) {
        RCWebView page = app.screen().requireView().findViewById(R.id.web_view);
        page.getEngine().getWebViewClient().shouldOverrideUrlLoading(page.getEngine(), new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
        PayPointsApp.settle();
    }

    @Test
    public void theCancellationPagesLinksTurnAutomaticRevolvingOff() {
        assertEquals("1", status());

        // the automatic revolving screen that home's service and the deep link open: a registered card goes on to the exit
        app.open(new Screen.MiteVanInputScreen(0, null, 3, null).getFlag());
        // the status the screen asks the server for leads on
        PayPointsApp.settleUntil(() -> destination() == R.id.navigation_auto_revolving_exit_input);
        assertEquals(R.id.navigation_auto_revolving_exit_input, destination());
        tapLink("rakutencard://inappbrowser/auto-revolving/off/?navigate=confirm");
        assertEquals(R.id.navigation_auto_revolving_exit_confirm, destination());
        tapLink("rakutencard://inappbrowser/auto-revolving/off/?navigate=complete");
        PayPointsApp.settleUntil(() -> destination() == R.id.navigation_auto_revolving_exit_completed);
        assertEquals(R.id.navigation_auto_revolving_exit_completed, destination());
        assertEquals("0", status());
        // done leads to the statement
        MiteVanExitCompletedBinding.bind(app.screen().requireView()).completedButton.performClick();
        app.settle();
        assertEquals(R.id.navigation_statement_list, destination());
    }
}
