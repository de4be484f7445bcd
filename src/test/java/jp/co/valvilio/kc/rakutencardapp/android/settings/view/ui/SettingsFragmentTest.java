package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.auth2.AuthScreens;
import app.databinding.SettingsFragmentBinding;
import app.menu.SignedInApp;
import app.start.AppStart;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The settings hub as the menu's settings button opens it, and its push row, which reads the
 * device's push permission from the server and opens the push switches, each with its words, whose change
 * the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SettingsFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void menuOpensSettingsWhosePushRowOpensThePushSwitches() throws Exception {
        app = SignedInApp.start(true);
        app.tab(R.id.navigation_menu);
        RecyclerView list = app.screen().requireView().findViewById(R.id.mainContentRecycleView);
        // the member's finger at the middle of the button that reads its word, in the menu that the tab's server call brings
        AuthScreens.await(() -> list.findViewById(R.id.buttonSetting) != null);
        View button = list.findViewById(R.id.buttonSetting);
        assertEquals(app.activity.getString(R.string.common_setting), ((TextView) button.findViewById(R.id.text)).getText().toString());
        AppStart.touch(button);
        SignedInApp.settle();
        assertEquals(SettingsFragment.class, app.screen().getClass());

        // each shown row and title of the settings carries its words
        assertEquals("", wordless(app.screen().requireView()));
        SettingsFragmentBinding settings = DataBindingUtil.getBinding(app.screen().requireView());
        settings.layerExtraFour.performClick();
        SignedInApp.settle();
        // the switches open once the server's push permission has come
        AuthScreens.await(() -> app.screen() instanceof PushNotificationSettingsFragment);
        assertEquals(PushNotificationSettingsFragment.class, app.screen().getClass());

        View screen = app.screen().requireView();
        CompoundButton statements = screen.findViewById(R.id.statementNotificationSwitch);
        // each switch with its words on its row
        for (int[] row : new int[][] {{R.id.statementNotificationSwitch, R.id.statementNotificationTitleText},
                {R.id.promotionNotificationSwitch, R.id.promotionNotificationTitleText}}) {
            View toggle = screen.findViewById(row[0]);
            TextView words = screen.findViewById(row[1]);
            assertTrue(words.isShown() && words.getText().length() > 0 && words.getParent().getParent() == toggle.getParent());
        }
        statements.setChecked(true);
        SignedInApp.settle();
        // the progress shows until the server has answered the change, which an error would undo
        AuthScreens.await(() -> screen.findViewById(R.id.progressView).getVisibility() == View.GONE);
        assertTrue(statements.isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.progressView).getVisibility());

        // back on the settings, the push row reads the kept switch from the server again
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        SignedInApp.settle();
        settings = DataBindingUtil.getBinding(app.screen().requireView());
        settings.layerExtraFour.performClick();
        SignedInApp.settle();
        AuthScreens.await(() -> app.screen() instanceof PushNotificationSettingsFragment);
        assertTrue(((CompoundButton) app.screen().requireView().findViewById(R.id.statementNotificationSwitch)).isChecked());
    }

    /** The names of the shown text views under the view that hold no text. */
    private static String wordless(View view) {
        if (view instanceof TextView) {
            return view.isShown() && ((TextView) view).getText().length() == 0 ? view.getResources().getResourceEntryName(view.getId()) + " " : "";
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            names.append(wordless(((ViewGroup) view).getChildAt(i)));
        }
        return names.toString();
    }
}
