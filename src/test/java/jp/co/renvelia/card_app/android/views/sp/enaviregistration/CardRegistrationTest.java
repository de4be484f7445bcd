package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import app.start.AppStart;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.ConfirmationCardApplicationStatusWebActivityTest;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Web member registration with card data, from the legacy login of a card member not yet registered for the web service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardRegistrationTest {
    @Rule
    public LegacyStart legacy = new LegacyStart();

    /** Turns the picker to the value as a member's swipe does (the screen hears of the change). */
    private static void pick(Activity screen, int picker, int value) {
        NumberPicker p = screen.findViewById(picker);
        int old = p.getValue();
        p.setValue(value);
        ((NumberPicker.OnValueChangeListener) screen).onValueChange(p, old, value);
    }

    /** The view lies whole on the screen. */
    private static boolean inSight(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** The legacy bar's title reads whole (the screens hide the bar's buttons, which keep their room). */
    private static void titleReadsWhole(Activity screen, String title) {
        TextView shown = screen.findViewById(R.id.titleTextView);
        assertEquals(title, shown.getText().toString());
        assertEquals(0, shown.getLayout().getEllipsisCount(0));
    }

    private static void type(Activity screen, int[] fields, String... values) {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }
    }

    @Test
    public void aCardMemberWithoutWebRegistrationRegistersWithTheCardsDataFromTheLogin() throws Exception {
        Activity login = LegacyStart.loginScreen();
        Activity done = register(login, "8642");
        assertTrue(AppStart.visibleTexts(done).contains("Registration complete"));
        titleReadsWhole(done, "Registration complete");

        // closing returns to the login screen, which logs the now registered member in
        done.findViewById(R.id.card_registration_done_close_button).performClick();
        Activity home = LegacyStart.back(login);
        assertEquals(HomeTabSpActivity.class, home.getClass());
        assertTrue(AppStart.visibleTexts(home).contains("**** **** **** 7777"));
    }

    /** The done screen's banner, in sight once its picture has come: the login screen logs the member in and opens the banner's page, which loads. */
    @Test
    public void theDoneScreensBannerOpensItsPageOnceTheMemberIsLoggedIn() throws Exception {
        Activity login = LegacyStart.loginScreen();
        View banner = register(login, "8642").findViewById(R.id.card_registration_done_banner_image);
        LegacyStart.settleUntil(() -> banner.getHeight() > 0);
        AppStart.touch(banner);
        Activity page = LegacyStart.back(login);
        assertEquals(CardRegistrationDoneSpWebActivity.class, page.getClass());
        String url = shadowOf(ConfirmationCardApplicationStatusWebActivityTest.webView(page.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith(legacy.server.url() + "/campaign/registered/?scid=app_registration_done"));
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    /** A wrong card entry password is refused at the end with the password's own words, not the common error. */
    @Test
    public void aWrongCardEntryPasswordIsNamedInTheDialog() throws Exception {
        Activity mail = register(LegacyStart.loginScreen(), "8643");
        assertEquals(CardRegistrationMailMagazineSpActivity.class, mail.getClass());
        assertTrue(LegacyStart.dialogTexts().containsAll(List.of("Card entry password",
                "The card entry password is incorrect. Enter the password that you set when you applied for the card.")));
    }

    /** Member03's registration with the card's data and the entry password, from the login to the done screen. */
    private static Activity register(Activity login, String entryPassword) throws Exception {
        Activity intro = LegacyStart.logIn(login, "member03", "card2468");
        assertEquals(CardRegistrationIntroductionSpActivity.class, intro.getClass());
        assertTrue(AppStart.visibleTexts(intro).containsAll(List.of("About the web service", "Check application status")));
        titleReadsWhole(intro, "Web service registration");
        Activity brand = LegacyStart.tap(intro, R.id.register_button);
        // each brand's box stands on the line of the brand's name
        assertTrue(AppStart.visibleTexts(brand).containsAll(List.of("Visa", "American Express")));
        assertEquals(brand.findViewById(R.id.visa_check_box).getParent(), brand.findViewById(R.id.visa_view).getParent());
        brand.findViewById(R.id.visa_view).performClick();
        Activity number = LegacyStart.tap(brand, R.id.decide_button);
        // each screen names the chosen brand, and the number's four parts are in sight
        assertTrue(AppStart.visibleTexts(number).contains("Visa"));
        assertTrue(inSight(number.findViewById(R.id.card_number_4_textfield)));

        // a number that is no unregistered member's card is refused, and the member corrects it
        int[] numberFields = {R.id.card_number_1_textfield, R.id.card_number_2_textfield, R.id.card_number_3_textfield, R.id.card_number_4_textfield};
        type(number, numberFields, "4980", "0000", "0000", "7778");
        assertEquals(number, LegacyStart.tap(number, R.id.rightButton));
        assertTrue(LegacyStart.dialogTexts().contains(number.getString(R.string.ResultCodeMessage_E1501)));
        LegacyStart.tapDialogButton(number.getString(R.string.common_cancel));
        type(number, numberFields, "4980", "0000", "0000", "7777");
        Activity expiry = LegacyStart.tap(number, R.id.rightButton);

        pick(expiry, R.id.picker_year, 30);
        pick(expiry, R.id.picker_month, 5);
        assertTrue(inSight(expiry.findViewById(R.id.visa_view)));
        Activity cvv = LegacyStart.tap(expiry, R.id.rightButton);
        assertTrue(AppStart.visibleTexts(cvv).contains("Visa"));
        // a Visa's security code is 3 digits: a 2-digit code is refused with that length, and the member corrects it
        type(cvv, new int[] {R.id.cvv2_textfield}, "24");
        assertEquals(cvv, LegacyStart.tap(cvv, R.id.rightButton));
        assertTrue(LegacyStart.dialogTexts().containsAll(List.of(cvv.getString(R.string.ResultCodeTitle_ERI21), cvv.getString(R.string.ResultCodeMessage_ERI21, "3"))));
        LegacyStart.tapDialogButton(cvv.getString(R.string.common_ok));
        type(cvv, new int[] {R.id.cvv2_textfield}, "246");
        Activity birth = LegacyStart.tap(cvv, R.id.rightButton);
        pick(birth, R.id.picker_year, Arrays.asList(((NumberPicker) birth.findViewById(R.id.picker_year)).getDisplayedValues()).indexOf("平成4"));
        pick(birth, R.id.picker_month, 11);
        pick(birth, R.id.picker_day, 7);
        Activity phone = LegacyStart.tap(birth, R.id.rightButton);
        type(phone, new int[] {R.id.telephone_number_1_textfield, R.id.telephone_number_2_textfield, R.id.telephone_number_3_textfield}, "070", "1111", "2222");
        // the card was given an entry password, which the server asks for after checking the card's data
        Activity password = LegacyStart.tap(phone, R.id.rightButton);
        titleReadsWhole(password, "Additional information");
        assertTrue(AppStart.visibleTexts(password).containsAll(List.of("Card entry password", "Enter the password that you set when you applied for the card.")));
        EditText entry = password.findViewById(R.id.password_textfield);
        assertEquals("Password", entry.getHint().toString());
        assertTrue(entry.getTransformationMethod() instanceof PasswordTransformationMethod);
        type(password, new int[] {R.id.password_textfield}, entryPassword);
        Activity agreement = LegacyStart.tap(password, R.id.rightButton);
        agreement.findViewById(R.id.belrifen_agree_cell).performClick();
        agreement.findViewById(R.id.private_agree_cell).performClick();
        Activity mail = LegacyStart.tap(agreement, R.id.rightButton);
        assertEquals(CardRegistrationMailMagazineSpActivity.class, mail.getClass());
        // each address field under its title, the switch beside its label, and the guide texts that the server gives over them
        titleReadsWhole(mail, "Email newsletter");
        LegacyStart.settleUntil(() -> mail.findViewById(R.id.mail_mobile_cell_guide).isShown());
        assertTrue(AppStart.visibleTexts(mail).containsAll(List.of("ご利用代金のお知らせなどを、ご登録のメールアドレスにお送りします。", "Email address",
                "Mobile email address (optional)", "携帯電話のメールアドレスにもお送りできます。", "This is a smartphone address",
                "Turn this on if the mobile address is your smartphone's.")));
        return LegacyStart.tap(mail, R.id.done_button);
    }
}
