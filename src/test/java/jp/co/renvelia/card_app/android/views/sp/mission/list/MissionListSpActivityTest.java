package jp.co.renvelia.card_app.android.views.sp.mission.list;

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

/** Missions: the list shows the server's missions with their points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MissionListSpActivityTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.legacy();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theListShowsTheMissionsAndTheirPoints() {
        MissionListSpActivity screen = PayPointsApp.launch(MissionListSpActivity.class, new Intent());
        String texts = PayPointsApp.texts(screen);
        assertTrue(texts, texts.contains("明細を見る") && texts.contains("家計簿を開く"));
        assertTrue(texts, texts.contains("20"));
    }
}
