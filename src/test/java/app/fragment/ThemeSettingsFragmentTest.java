package app.fragment;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SettingsFragmentBinding;
import app.databinding.ThemeColorChangeModalBinding;
import app.menu.SignedInApp;
import app.prefs.AppPreferences;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import theme.ThemeType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A9: the settings' theme row opens the colour sheet; a colour picked there is the app's theme from then on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ThemeSettingsFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aColourPickedInTheSheetBecomesTheTheme() throws Exception {
        app = SignedInApp.start(true);
        app.tab(R.id.navigation_menu);
        RecyclerView menu = app.screen().requireView().findViewById(R.id.mainContentRecycleView);
        menu.findViewById(R.id.buttonSetting).performClick();
        SignedInApp.settle();
        SettingsFragmentBinding settings = DataBindingUtil.getBinding(app.screen().requireView());
        settings.layerExtraSix.performClick();
        SignedInApp.settle();

        NavHostFragment host = (NavHostFragment) app.activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ThemeSettingsFragment sheet = (ThemeSettingsFragment) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThemeSettingsFragment).findFirst().get();
        RecyclerView colours = ((ThemeColorChangeModalBinding) DataBindingUtil.getBinding(sheet.requireView())).itemList;
        for (int i = 0; i < colours.getChildCount(); i++) {
            if (colours.getChildAt(i).getTag() == ThemeType.LIGHT_ORANGE) {
                colours.getChildAt(i).performClick();
            }
        }
        SignedInApp.settle();

        assertEquals(ThemeType.LIGHT_ORANGE, new AppPreferences(app.activity).getColorTheme());
    }
}
