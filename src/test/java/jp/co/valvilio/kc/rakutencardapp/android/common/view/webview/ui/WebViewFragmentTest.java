package jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.databinding.DataBindingUtil;

import app.databinding.SettingsFragmentBinding;
import app.menu.SignedInApp;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.ConfirmationCardApplicationStatusWebActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A member page that the settings open goes to the in-app browser, which loads it signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class WebViewFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void settingsMemberPageOpensInTheInAppBrowser() throws Exception {
        app = SignedInApp.start(true);
        app.open(new Screen.Setting().getFlag());
        SettingsFragmentBinding settings = DataBindingUtil.getBinding(app.screen().requireView());
        settings.containerExtra.performClick();
        SignedInApp.settle();

        assertEquals(WebViewFragment.class, app.screen().getClass());
        String loaded = shadowOf(ConfirmationCardApplicationStatusWebActivityTest.webView(app.screen().requireView())).getLastLoadedUrl();
        // the member page, signed in with the member's tokens, marked as opened in the app
        assertTrue(loaded, loaded.contains("mynumber-point-second") && loaded.contains("ACCS=") && loaded.endsWith("internalBrowser=1"));
    }
}
