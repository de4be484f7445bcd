package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.auth2.AuthScreens;
import app.databinding.FragmentLoginMethodSettingsBinding;
import app.login.AuthPreferences;
import app.login.LoginMethod;
import app.screen.Screen;
import app.start.AppStart;
import app.start.StartApplication;
import app.start.StandInServerRule;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.LoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login method setting, under its title with its words and each method's mark: a new method logs the member out to the
 * login screen and is the one the next login uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LoginMethodSettingsFragmentTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    @Test
    public void choosingAutoLoginLogsOutToTheLoginScreenAndKeepsTheChoice() {
        MainActivity activity = AuthScreens.loggedIn();
        activity.openScreen(new Screen.LoginMethodSettingsScreen(0, 1, null).getFlag());
        AppStart.settle();
        FragmentLoginMethodSettingsBinding settings = DataBindingUtil.getBinding(AuthScreens.shown(activity).requireView());
        TextView bar = activity.findViewById(R.id.sharedHeaderTitleTextView);
        assertTrue(bar.isShown() && bar.getText().toString().equals(activity.getString(R.string.loginMethodSettingTitle)));
        assertTrue(settings.headerText.isShown() && settings.headerText.getText().length() > 0 && settings.descriptionText.getText().length() > 0);
        // each method's mark on its row
        assertTrue(settings.loginMethodSettingsManualImageView.getParent() == settings.loginMethodSettingsManualLayer.getParent()
                && settings.loginMethodSettingsManualImageView.getWidth() > 0);
        settings.loginMethodSettingsAutoLoginLayer.performClick();
        AppStart.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AuthPreferences preferences = AuthScreens.preferences(activity);
        AuthScreens.await(() -> TextUtils.isEmpty(preferences.getAccessToken()));
        assertEquals(LoginMethod.AUTO_LOGIN, preferences.getAuthenticationMethod());
        AppStart.settle();
        assertEquals(LoginFragment.class, AuthScreens.shown(activity).getClass());
    }
}
