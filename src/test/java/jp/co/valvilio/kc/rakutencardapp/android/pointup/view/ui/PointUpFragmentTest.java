package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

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

/** Point-up tab: the screen opens from its tab flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PointUpFragmentTest {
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
    public void theTabOpensThePointUpScreen() {
        app.open(new Screen.PointUp(0, 1, null).getFlag());
        assertTrue(app.screen() instanceof PointUpFragment);
    }
}
