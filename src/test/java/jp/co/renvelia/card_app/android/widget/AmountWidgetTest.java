package jp.co.renvelia.card_app.android.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.menu.SignedInApp;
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

/**
 * The home-screen amount widgets: the show button of a widget that has not signed in opens the
 * widget's login screen; once the member signs in there, the widget shows the server's amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class AmountWidgetTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server.url", server.url());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("app.server.url");
    }

    @Test
    public void availableAmountWidgetSignsInAndShowsTheAmount() throws Exception {
        // the card's shopping limit less what it has used, on the stand-in's data
        assertEquals("424400", signInAndShow(AvailableAmountWidgetProvider.class));
    }

    @Test
    public void chargeAmountWidgetSignsInAndShowsTheAmount() throws Exception {
        // the total of the card's current statement
        assertEquals("73000", signInAndShow(ChargeAmountWidgetProvider.class));
    }

    /** Places the widget, taps show, signs in on the login screen it opens, and returns the shown amount. */
    private String signInAndShow(Class<? extends RakutenCardAppWidgetProviderBase> provider) throws Exception {
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(provider, R.layout.widget_amount);
        tapShow(id);
        Intent loginIntent = shadowOf(app).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(Class.forName(loginIntent.getComponent().getClassName()).asSubclass(Activity.class), loginIntent).setup().get();
        ((TextView) login.findViewById(R.id.login_user_id_value_textfield)).setText("member01");
        ((TextView) login.findViewById(R.id.login_pwd_value_textfield)).setText("pass1234");
        login.findViewById(R.id.login_button).performClick();
        awaitAndRun();
        awaitAndRun();
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        return ((TextView) widget.findViewById(R.id.widget_amount)).getText().toString();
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
