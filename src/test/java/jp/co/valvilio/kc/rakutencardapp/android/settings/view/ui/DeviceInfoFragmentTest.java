package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import java.util.Arrays;
import java.util.List;

import app.databinding.SettingsFragmentBinding;
import app.menu.SignedInApp;
import app.screen.Screen;
import app.start.AppStart;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.appagreement.SettingAppAgreementSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The settings' application information shows its rows, each with its word, and no developer button in this build (not
 * debuggable); it leads to the device information, under its title, each value under its own title, and its other
 * rows to the terms, the privacy policy and the licences, whose back returns to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DeviceInfoFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appInfoShowsItsRowsAndOpensTheDeviceInformation() throws Exception {
        app = SignedInApp.start(false);
        app.open(new Screen.Setting().getFlag());
        ((SettingsFragmentBinding) DataBindingUtil.getBinding(app.screen().requireView())).layerHeader.performClick();
        SignedInApp.settle();
        List<String> rows = AppStart.visibleTexts(app.activity);
        int first = rows.indexOf("Terms of use");
        assertEquals(Arrays.asList("Terms of use", "Privacy policy", "Device information", "Licenses"), rows.subList(first, first + 4));
        assertFalse(app.shows("Dev tools"));
        app.screen().requireView().findViewById(R.id.appInfoDeviceInfoHelperLayer).performClick();
        SignedInApp.settle();
        assertEquals(DeviceInfoFragment.class, app.screen().getClass());
        assertTrue(app.shows(app.activity.getString(R.string.deviceInfoTitle)));
        List<String> texts = AppStart.visibleTexts(app.activity);
        assertEquals(Build.VERSION.RELEASE, texts.get(texts.indexOf("OS version") + 1));
        assertEquals("7.3.0", texts.get(texts.indexOf("App version") + 1));
        // no member has signed in
        assertEquals("No", texts.get(texts.indexOf("Login status") + 1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appInfoRowsOpenTheTermsPrivacyPolicyAndLicencesAndTheirBackReturns() throws Exception {
        app = SignedInApp.start(true);
        app.open(new Screen.Setting().getFlag());
        ((SettingsFragmentBinding) DataBindingUtil.getBinding(app.screen().requireView())).layerHeader.performClick();
        SignedInApp.settle();

        Activity terms = openRow(R.id.appInfoAgreementHelperLayer);
        assertEquals(SettingAppAgreementSpActivity.class, terms.getClass());
        List<String> texts = AppStart.visibleTexts(terms);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Agreement", terms.getString(R.string.agreement_body_text).trim())));
        backToAppInfo(terms);
        assertEquals(WebUrls.getPrivacyPolicyUrl(), backToAppInfo(openRow(R.id.appInfoPrivacyPolicyHelperLayer)));
        assertEquals(WebUrls.getLicenseInfoUrl(), backToAppInfo(openRow(R.id.appInfoLicenseHelperLayer)));
    }

    /** Touches the application information's row and opens the page that it starts. */
    private Activity openRow(int row) {
        AppStart.touch(app.screen().requireView().findViewById(row));
        SignedInApp.settle();
        return AppStart.launch(shadowOf(app.activity).getNextStartedActivity());
    }

    /** Touches the page's shown back button, checks the application information is back, and gives the page's address. */
    private String backToAppInfo(Activity page) {
        View content = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        View web = content instanceof ViewGroup ? ((ViewGroup) content).getChildAt(0) : null;
        View back = page.findViewById(R.id.leftButton);
        assertTrue(back.isShown());
        AppStart.touch(back);
        SignedInApp.settle();
        assertTrue(page.isFinishing());
        app.backgroundAndBack();
        assertEquals(AppInfoFragment.class, app.screen().getClass());
        assertTrue(app.shows("Terms of use"));
        return web instanceof WebView ? shadowOf((WebView) web).getLastLoadedUrl() : null;
    }
}
