package jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import app.auth2.AuthScreens;
import app.start.AppStart;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.help.LoginHelpSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.appagreement.SettingAppAgreementSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The legacy login screen, opened as its callers open it (a plain intent for the class), or from the start's logged-out home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
public class LoginSpActivityTest {
    @Rule
    public LegacyStart legacy = new LegacyStart();

    @Test
    public void theMembersIdAndPasswordLogInAndOpenTheHomeTabs() {
        LoginSpActivity activity = Robolectric.buildActivity(LoginSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSpActivity.class)).setup().get();
        AuthScreens.await(() -> activity.findViewById(R.id.login_button) != null);
        ((EditText) activity.findViewById(R.id.login_user_id_value_textfield)).setText("member01");
        ((EditText) activity.findViewById(R.id.login_pwd_value_textfield)).setText("pass1234");
        activity.findViewById(R.id.login_button).performClick();
        AuthScreens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(HomeTabSpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUserIdStandsAboveThePasswordWhichHidesWhatIsTyped() throws Exception {
        Activity login = LegacyStart.loginScreen();
        EditText user = login.findViewById(R.id.login_user_id_value_textfield);
        EditText password = login.findViewById(R.id.login_pwd_value_textfield);
        assertEquals(List.of("User ID", "Password"), List.of(user.getHint().toString(), password.getHint().toString()));
        assertTrue(user.getTop() < password.getTop());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void aMemberAskedForTheSecondPasswordGivesItWithTheKeyboardsDoneAndReachesHome() throws Exception {
        Activity login = LegacyStart.loginScreen();
        Activity second = LegacyStart.logIn(login, "member02", "secret99");
        assertEquals(SecondPasswordSpActivity.class, second.getClass());
        assertFalse(second.isFinishing());
        EditText field = second.findViewById(R.id.second_pwd_value_textfield);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        field.setText("5678");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        LegacyStart.start(second);
        // signed in: the screen offers to set the second password up; "No" closes it, and the login screen opens home
        assertTrue(LegacyStart.dialogTexts().contains(second.getString(R.string.skip_second_pwd_setting_dialog_title)));
        LegacyStart.tapDialogButton(second.getString(R.string.common_no));
        LegacyStart.settleUntil(second::isFinishing);
        assertEquals(HomeTabSpActivity.class, LegacyStart.back(login).getClass());
    }

    @Test
    public void aWrongSecondPasswordIsToldAsSuchAndItsScreenCloses() throws Exception {
        Activity second = LegacyStart.logIn(LegacyStart.loginScreen(), "member02", "secret99");
        EditText field = second.findViewById(R.id.second_pwd_value_textfield);
        field.setText("8765");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        LegacyStart.start(second);
        assertTrue(LegacyStart.dialogTexts().contains("The second password is incorrect."));
        LegacyStart.tapDialogButton(second.getString(R.string.common_ok));
        LegacyStart.settleUntil(second::isFinishing);
    }

    @Test
    public void aWrongPasswordIsToldAsSuchAndAgainWithTheLoginHelp() throws Exception {
        Activity login = LegacyStart.loginScreen();
        LegacyStart.logIn(login, "member01", "pass9876");
        assertTrue(LegacyStart.dialogTexts().contains("The user ID or password is incorrect."));
        LegacyStart.tapDialogButton(login.getString(R.string.common_ok));
        // the login assist link shown after a wrong password opens its page
        TextView assist = login.findViewById(R.id.login_assist_page_link_view);
        ((Spanned) assist.getText()).getSpans(0, assist.getText().length(), ClickableSpan.class)[0].onClick(assist);
        assertEquals("https://www.cardservice.example/e-navi/login-assist/", shadowOf(login).getNextStartedActivity().getDataString());
        // the dialogs' half-second guard: a member reads the message first
        Thread.sleep(600);
        LegacyStart.tap(login, R.id.login_button);
        assertTrue(LegacyStart.dialogTexts().containsAll(List.of("The user ID or password is incorrect. Open the login help?", "Login help")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        assertEquals("https://www.cardservice.example/e-navi/login-assist/login-error/", shadowOf(login).getNextStartedActivity().getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTermsLinkOpensTheTermsWithTheirText() throws Exception {
        Activity terms = LegacyStart.tap(LegacyStart.loginScreen(), R.id.login_sp_link_rakuten_special_contract);
        assertEquals(SettingAppAgreementSpActivity.class, terms.getClass());
        assertTrue(AppStart.visibleTexts(terms).toString(), AppStart.visibleTexts(terms).contains(terms.getString(R.string.agreement_body_text)));
        // the legacy header: its title reads on the bar, and the back button's word stands on one line
        TextView title = terms.findViewById(R.id.titleTextView);
        assertEquals("Agreement", title.getText().toString());
        assertTrue(contrast(terms, title) > 128);
        Button back = terms.findViewById(R.id.leftButton);
        assertTrue(back.isShown() && back.getLineCount() == 1 && back.getLayout().getEllipsisCount(0) == 0);
    }

    /** The header's right button reads Login help and opens the login help, whose two choices carry their words. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHeadersHelpOpensTheLoginHelpWithItsChoices() throws Exception {
        Activity login = LegacyStart.loginScreen();
        Button help = login.findViewById(R.id.rightButton);
        assertTrue(help.isShown() && help.getText().toString().equals("Login help"));
        Thread.sleep(600);
        Activity choices = LegacyStart.tap(login, R.id.rightButton);
        assertEquals(LoginHelpSpActivity.class, choices.getClass());
        assertTrue(AppStart.visibleTexts(choices).containsAll(List.of("Check application status", "Reset password")));
    }

    /** The login's links carry their words, and the screen scrolls to its last line on the small screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLinksCarryWordsAndTheLastLineScrollsIntoSight() throws Exception {
        Activity login = LegacyStart.loginScreen();
        assertTrue(AppStart.visibleTexts(login).containsAll(List.of("Terms of use", "Privacy policy", "Sign-up campaign")));
        View last = login.findViewById(R.id.login_assist_page_link_view);
        ScrollView scroll = (ScrollView) login.findViewById(R.id.login_button).getParent().getParent();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Rect shown = new Rect();
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight()
                && shown.bottom <= login.getWindow().getDecorView().getHeight());
    }

    /** How far apart the lightest and darkest pixels drawn where the view stands are, in luminance (0 to 255). */
    private static int contrast(Activity activity, View view) {
        View screen = activity.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        int lightest = 0;
        int darkest = 255;
        for (int x = shown.left; x < shown.right; x++) {
            for (int y = shown.top; y < shown.bottom; y++) {
                int pixel = drawn.getPixel(x, y);
                int luminance = (299 * Color.red(pixel) + 587 * Color.green(pixel) + 114 * Color.blue(pixel)) / 1000;
                lightest = Math.max(lightest, luminance);
                darkest = Math.min(darkest, luminance);
            }
        }
        return lightest - darkest;
    }

    @Test
    public void thePrivacyPolicyFromTheServerIsShownBeforeTheLoginButtonWorks() {
        LoginSpActivity activity = Robolectric.buildActivity(LoginSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSpActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.login_user_id_value_textfield)).setText("member01");
        ((EditText) activity.findViewById(R.id.login_pwd_value_textfield)).setText("pass1234");
        AuthScreens.await(() -> activity.findViewById(R.id.login_button).isEnabled());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rakuten_privacy_policy_cell).getVisibility());
        assertEquals(activity.getString(R.string.login_rakuten_privacy_policy_static_text),
                ((TextView) activity.findViewById(R.id.login_sp_text_privacy_policy_version_format)).getText().toString());
    }
}
