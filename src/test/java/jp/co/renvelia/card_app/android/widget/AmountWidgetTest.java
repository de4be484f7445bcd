package jp.co.renvelia.card_app.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.auth2.AuthScreens;
import app.menu.SignedInApp;
import app.start.StartApplication;
import app.start.StandInServerRule;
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
import org.xmlpull.v1.XmlPullParser;

/**
 * The home-screen amount widgets: the show button of a widget that has not signed in opens the
 * widget's login screen; once the member signs in there (with the second password on the next screen when the
 * login asks for it), the widget shows the server's amount; a wrong password gets the error and no amount. Each time the
 * widget's views stand whole in the least size that its provider asks the launcher for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AmountWidgetTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void availableAmountWidgetSignsInAndShowsTheAmount() throws Exception {
        // the card's shopping limit less what it has used, on the stand-in's data
        assertEquals("424,400", signInAndShow(AvailableAmountWidgetProvider.class));
    }

    @Test
    public void chargeAmountWidgetSignsInAndShowsTheAmount() throws Exception {
        // the total of the card's current statement
        assertEquals("73,000", signInAndShow(ChargeAmountWidgetProvider.class));
    }

    @Test
    public void aMemberAskedForTheSecondPasswordGivesItOnTheWidgetsNextScreen() throws Exception {
        // member02's login asks for the second password; the second screen signs in with it, and the widget shows
        // member02's card's limit less what it has used
        assertEquals("299,100", signInAndShow(AvailableAmountWidgetProvider.class, "member02", "secret99", "5678"));
    }

    @Test
    public void aWrongPasswordOnTheWidgetsLoginShowsTheErrorAndNoAmount() throws Exception {
        String shown = signInAndShow(AvailableAmountWidgetProvider.class, "member01", "wrong", null);
        // the legacy login's title and message for a wrong ID or password, as the legacy login shows them
        assertShowsTheError(app.getString(R.string.ResultCodeTitle_EAS01), app.getString(R.string.ResultCodeMessage_EAS01));
        assertEquals(app.getString(R.string.widget_login_note, app.getString(WidgetType.AVAILABLE_AMOUNT.getTitleResId())), shown);
    }

    @Test
    public void aWrongSecondPasswordOnTheWidgetShowsTheError() throws Exception {
        signInAndShow(ChargeAmountWidgetProvider.class, "member02", "secret99", "9999");
        // the login's own answer for a wrong second password (EAP02), with its own title and message
        assertShowsTheError(app.getString(R.string.ResultCodeTitle_EAP02), app.getString(R.string.ResultCodeMessage_EAP02));
    }

    /** The error dialog shows the title and message that the legacy screens show for the result (the common ones for a result with no text of its own). */
    private void assertShowsTheError(String title, String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /** Places the widget, taps show, signs in on the login screen it opens, and returns the shown amount. */
    private String signInAndShow(Class<? extends RakutenCardAppWidgetProviderBase> provider) throws Exception {
        return signInAndShow(provider, "member01", "pass1234", null);
    }

    private String signInAndShow(Class<? extends RakutenCardAppWidgetProviderBase> provider, String user, String password, String second) throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(provider, R.layout.widget_amount);
        // the widget bound to its provider, as the device knows it from the manifest, and the update it gets then
        AppWidgetProvider receiver = shadowOf(manager).getAppWidgetProviderFor(id);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, provider);
        shadowOf(manager).putWidgetInfo(id, info);
        receiver.onUpdate(app, manager, new int[] {id});
        tapShow(id);
        Activity login = open(shadowOf(app).getNextStartedActivity());
        TextView userField = login.findViewById(R.id.login_user_id_value_textfield);
        TextView passwordField = login.findViewById(R.id.login_pwd_value_textfield);
        // the user ID above the password, which hides what is typed
        assertTrue(userField.getTop() < passwordField.getTop() && "User ID".equals(userField.getHint().toString()));
        assertTrue(passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
        userField.setText(user);
        passwordField.setText(password);
        login.findViewById(R.id.login_button).performClick();
        // the login's answer: the screen closes, or opens the second password's screen, or shows the error
        AuthScreens.await(() -> login.isFinishing() || shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        awaitAndRun();
        if (second != null) {
            Intent secondIntent = shadowOf(app).getNextStartedActivity();
            Activity secondScreen = open(secondIntent);
            TextView secondField = secondScreen.findViewById(R.id.second_pwd_value_textfield);
            assertTrue(secondField.getTransformationMethod() instanceof PasswordTransformationMethod);
            secondField.setText(second);
            secondScreen.findViewById(R.id.rightButton).performClick();
            AuthScreens.await(() -> secondScreen.isFinishing() || ShadowDialog.getLatestDialog() != null);
            awaitAndRun();
            // Android hands the second screen's result back to the login screen
            shadowOf(login).receiveResult(secondIntent, shadowOf(secondScreen).getResultCode(), null);
        }
        awaitAndRun();
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        assertFitsTheLeastSize(widget, provider == ChargeAmountWidgetProvider.class ? R.xml.charge_amount_widget_info : R.xml.available_amount_widget_info);
        return ((TextView) widget.findViewById(R.id.widget_amount)).getText().toString();
    }

    /** Lays the widget out as the launcher does in the least width and height that the provider's info asks for; its views need no more height. */
    private void assertFitsTheLeastSize(View widget, int providerInfo) throws Exception {
        XmlResourceParser parser = app.getResources().getXml(providerInfo);
        while (parser.next() != XmlPullParser.START_TAG) { }
        TypedArray size = app.getResources().obtainAttributes(parser, new int[] {android.R.attr.minWidth, android.R.attr.minHeight});
        int height = size.getDimensionPixelSize(1, 0);
        widget.measure(MeasureSpec.makeMeasureSpec(size.getDimensionPixelSize(0, 0), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        size.recycle();
        assertTrue(widget.getMeasuredHeight() + " > " + height, widget.getMeasuredHeight() <= height);
    }

    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private void tapShow(int id) throws Exception {
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        widget.findViewById(R.id.widget_button).performClick();
        awaitAndRun();
    }

    /** Lets the queued broadcasts arrive and runs a loader service the provider started, as Android would. */
    private void awaitAndRun() throws Exception {
        SignedInApp.settle();
        Intent started = shadowOf(app).getNextStartedService();
        if (started != null) {
            Service loader = Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(Service.class), started).create().get();
            loader.onStartCommand(started, 0, 1);
            for (int i = 0; i < 50 && shadowOf(loader).isStoppedBySelf() == false; i++) {
                Thread.sleep(100);
            }
            SignedInApp.settle();
        }
    }
}
