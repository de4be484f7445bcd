package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.auth2.AuthScreens;
import app.start.AppStart;
import app.start.StartApplication;
import app.stubs.server.StandInServer;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Web member registration with card data: the brand, then the card number, which the server checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CardRegistrationTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("app.server.url");
    }

    /** The screen the activity started last, created from its intent as Android does. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        AuthScreens.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.settle();
        // The screens drop a start that follows another within half a second (BaseActivity's throttle, on the
        // wall clock); a member takes longer than that to fill in a screen.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return activity;
    }

    @Test
    public void aCardOfAMemberWithoutWebIdPassesTheCardNumberCheck() {
        CardRegistrationBrandChoiceSpActivity brand = Robolectric.buildActivity(CardRegistrationBrandChoiceSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardRegistrationBrandChoiceSpActivity.class)).setup().get();
        brand.findViewById(R.id.visa_view).performClick();
        brand.findViewById(R.id.decide_button).performClick();

        CardRegistrationCreditCardNumberInputSpActivity number = next(brand, CardRegistrationCreditCardNumberInputSpActivity.class);
        ((EditText) number.findViewById(R.id.card_number_1_textfield)).setText("4980");
        ((EditText) number.findViewById(R.id.card_number_2_textfield)).setText("0000");
        ((EditText) number.findViewById(R.id.card_number_3_textfield)).setText("0000");
        ((EditText) number.findViewById(R.id.card_number_4_textfield)).setText("4321");
        number.getRightButton().performClick();

        next(number, CardRegistrationExpirationYearMonthInputSpActivity.class);
    }
}
