package jp.co.renvelia.card_app.android.views.sp.tab_others.information.howtoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.renvelia.card_app.android.views.sp.tab_others.setting.SettingSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** L2: a legacy web screen, the app information's how-to row, loads the card site's page that the settings file names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
public class HowToAppSpWebActivityTest {
    @Rule
    public LegacyStart legacy = new LegacyStart();

    @Test
    public void howToRowLoadsTheHowToPage() throws Exception {
        Activity settings = LegacyStart.start(new Intent(RuntimeEnvironment.getApplication(), SettingSpActivity.class));
        Activity appInfo = LegacyStart.tap(settings, R.id.setting_app_info_cell);
        Activity howTo = LegacyStart.tap(appInfo, R.id.how_to_use_cell);
        assertEquals(HowToAppSpWebActivity.class, howTo.getClass());
        assertEquals(legacy.server.url() + "/service/app/howto/", shadowOf(webView(howTo.getWindow().getDecorView())).getLastLoadedUrl());
        // the bar's back and forward buttons stand side by side, each with its picture and name
        ImageButton back = howTo.findViewById(R.id.webview_control_back_button);
        ImageButton next = howTo.findViewById(R.id.webview_control_next_button);
        for (ImageButton button : new ImageButton[] {back, next}) {
            assertTrue(button.isShown() && button.getDrawable() != null && button.getHeight() >= button.getDrawable().getIntrinsicHeight()
                    && button.getContentDescription().length() > 0);
        }
        assertTrue(back.getRight() <= next.getLeft() && back.getTop() == next.getTop());
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
