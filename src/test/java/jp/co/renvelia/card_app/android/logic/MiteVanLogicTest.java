package jp.co.renvelia.card_app.android.logic;

import static org.junit.Assert.assertEquals;

import app.start.StartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A page URL asked for without credentials keeps its template; with them, the keys are filled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MiteVanLogicTest {
    @Test
    public void theCredentialsFlagDecidesWhetherTheTemplateIsFilled() {
        MiteVanLogic logic = ((LogicProvider) RuntimeEnvironment.getApplication()).getStatementLogic();
        String template = "https://www.issuer.example/page?b=##INTERNALBROWSER##";
        assertEquals(template, logic.buildPageUrl(template, true, false));
        assertEquals("https://www.issuer.example/page?b=1", logic.buildPageUrl(template, true, true));
    }
}
