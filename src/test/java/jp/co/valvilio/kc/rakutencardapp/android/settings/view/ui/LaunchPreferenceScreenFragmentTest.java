package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import app.databinding.SettingsFragmentBinding;
import app.launch.LaunchType;
import app.menu.SignedInApp;
import app.prefs.AppPreferences;
import app.screen.Screen;
import app.start.AppStart;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The settings' launch screen row opens the launch tab choice, which keeps the tab chosen for the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchPreferenceScreenFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void theRowTappedByItsWordIsTheLaunchTabKept() throws Exception {
        app = SignedInApp.start(false);
        app.open(new Screen.Setting().getFlag());
        ((SettingsFragmentBinding) DataBindingUtil.getBinding(app.screen().requireView())).layerFooter.performClick();
        SignedInApp.settle();
        assertEquals(LaunchPreferenceScreenFragment.class, app.screen().getClass());

        AppPreferences preferences = new AppPreferences(app.activity);
        tap(R.id.launchLastOpenedTextView, R.string.launchPreferenceLastOpened);
        assertEquals(LaunchType.LAUNCH_LAST_OPENED.toString(), preferences.getKeyAlwaysLaunch());
        tap(R.id.launchStatementTextView, R.string.launchPreferenceStatement);
        assertEquals(LaunchType.LAUNCH_STATEMENT.toString(), preferences.getKeyAlwaysLaunch());
        tap(R.id.launchHomeTextView, R.string.launchPreferenceHome);
        assertEquals(LaunchType.LAUNCH_HOME.toString(), preferences.getKeyAlwaysLaunch());
    }

    /** Touches the middle of the row that shows the word, as the member's finger does. */
    private void tap(int row, int word) {
        android.widget.TextView text = app.screen().requireView().findViewById(row);
        assertEquals(app.activity.getString(word), text.getText().toString());
        AppStart.touch(text);
        SignedInApp.settle();
    }
}
