package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Revolving payment (legacy): the list shows the lump-sum purchases that may be switched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RevolvingListSpActivityTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.legacy();
        // member01 has two cards: the login asks for the card choice, where the first is picked
        PayPointsApp.pickFirstCard();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theListShowsThePurchasesThatMayBeSwitched() {
        RevolvingListSpActivity screen = PayPointsApp.launch(RevolvingListSpActivity.class, new Intent());
        String texts = PayPointsApp.texts(screen);
        assertTrue(texts, texts.contains("書店"));
    }
}
