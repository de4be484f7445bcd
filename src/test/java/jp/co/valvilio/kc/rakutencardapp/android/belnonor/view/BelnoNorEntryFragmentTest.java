package jp.co.valvilio.kc.rakutencardapp.android.belnonor.view;

import static org.junit.Assert.assertTrue;

import app.paypoints.PayPointsApp;
import app.screen.Screen;
import app.start.StartApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Net cashing: the entry screen shows the member's bank account and what may be borrowed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BelnoNorEntryFragmentTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void entryShowsTheBankAccountAndTheAmountThatMayBeBorrowed() {
        app.activity.getSharedViewModel().fetchBelnoNorState();
        PayPointsApp.settle();
        app.open(new Screen.BelnoNorEntryScreen().getFlag());
        assertTrue(app.screen() instanceof BelnoNorEntryFragment);
        assertTrue(app.texts(), app.shows("サンプル銀行"));
        assertTrue(app.texts(), app.shows("80,000"));
    }
}
