package jp.co.valvilio.pointpartner.sms_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.start.StandInServerRule;
import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.pointpartner.sms_auth.view.MaintenanceFragment;
import jp.co.valvilio.sdtd.pointcard.sdk.RPCManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Phone verification as the point card's terms page starts it: the status check, then the phone
 * number, the code sent by SMS and the completed page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsAuthScreenTest {

    @Rule
    public final StandInServerRule stub = new StandInServerRule();
    private PrintStream console;
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    @Before
    public void configureAsThePointCardDoes() throws Exception {
        RPCManager.INSTANCE = new RPCManager();
        BarcodeManager.INSTANCE = new BarcodeManager();
        SmsAuthManager.instance = new SmsAuthManager();
        RPCManager.initialize(RuntimeEnvironment.getApplication())
                .domain(stub.server.url())
                .otbConstants("partner-app", "partner-key")
                .apply();
        // The stand-in prints each code it sends by "SMS" on the console.
        console = System.out;
        System.setOut(new PrintStream(sent, true));
    }

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    /** The status check of a device not verified yet, then the screen it opens with the code sent to the phone. */
    private SmsAuthActivity openAtTheCode() throws Exception {
        final AuthResponse[] status = new AuthResponse[1];
        SmsAuthManager.instance.submit(new SmsAuthApi.ApiCallback() {
            @Override
            public void onSuccess(AuthResponse result) {
                status[0] = result;
            }

            @Override
            public void onError(VolleyError error) {
                fail(String.valueOf(error));
            }
        });
        waitFor(() -> status[0] != null);
        assertEquals("NEED_AUTHENTICATION", status[0].getAuthStatus());

        Intent intent = SmsAuthUtils.createIntent(RuntimeEnvironment.getApplication(), status[0]);
        SmsAuthActivity screen = Robolectric.buildActivity(SmsAuthActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.IdRes.sms_auth_viewpager);

        EditText phone = screen.findViewById(R.IdRes.sms_auth_edit_phone_number_input);
        phone.setText("09012345678");
        screen.findViewById(R.IdRes.sms_auth_btn_phone_number_send).performClick();
        waitFor(() -> pager.getCurrentItem() == 1);
        return screen;
    }

    private static void sendCode(SmsAuthActivity screen, String code) {
        ((EditText) screen.findViewById(R.IdRes.sms_auth_edt_pin_number_input)).setText(code);
        screen.findViewById(R.IdRes.sms_auth_btn_pin_number_send).performClick();
    }

    @Test
    public void phoneNumberAndSmsCodeVerifyTheDevice() throws Exception {
        SmsAuthActivity screen = openAtTheCode();
        Matcher code = Pattern.compile("SMS to 09012345678: (\\d{6})").matcher(sent.toString());
        if (!code.find()) {
            fail("no code sent");
        }
        sendCode(screen, code.group(1));
        ViewPager pager = screen.findViewById(R.IdRes.sms_auth_viewpager);
        waitFor(() -> pager.getCurrentItem() == 2);
    }

    /** A wrong code is refused with its dialog; the fifth wrong one locks the device, and the form gives way to the lock screen. */
    @Test
    public void wrongCodesLockTheDevice() throws Exception {
        SmsAuthActivity screen = openAtTheCode();
        String wrong = stub.server.lastSms("09012345678").equals("000000") ? "111111" : "000000";
        sendCode(screen, wrong);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("ErrorPinCodeDialog") != null);
        for (int i = 0; i < 4; i++) {
            sendCode(screen, wrong);
        }
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.IdRes.sms_auth_error_fragment_container) instanceof MaintenanceFragment);
        assertEquals(View.GONE, screen.findViewById(R.IdRes.sms_auth_viewpager).getVisibility());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
