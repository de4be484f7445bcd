package announcement.ui;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.auth2.AuthScreens;
import app.databinding.AnnouncementDialogBinding;
import app.nav.MainTab;
import app.start.StartApplication;
import app.start.StandInServerRule;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The announcement pop-up that the app shows over its launch tab once the first-launch tutorial is done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class AnnouncementDialogFragmentTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    @Test
    public void theSecondStartShowsTheServersAnnouncement() {
        // First start: the tutorial; the member starts on the last opened tab, the menu (home's screen is not in the build yet).
        MainActivity first = AuthScreens.startApp();
        first.getSharedViewModel().setLaunchScreenTypeName("launchLastOpened");
        first.getSharedViewModel().saveTabType(MainTab.TAB_MENU);

        MainActivity activity = AuthScreens.startApp();
        AuthScreens.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AnnouncementDialogFragment));
        Fragment dialog = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AnnouncementDialogFragment).findFirst().get();
        AnnouncementDialogBinding binding = DataBindingUtil.getBinding(dialog.requireView());
        assertEquals("メンテナンスのお知らせ", binding.noteText.getText().toString());
    }
}
