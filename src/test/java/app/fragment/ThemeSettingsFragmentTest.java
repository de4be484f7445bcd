package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth2.AuthScreens;
import app.databinding.SettingsFragmentBinding;
import app.databinding.ThemeColorChangeModalBinding;
import app.databinding.ThemeColorViewBinding;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * The settings' theme row opens the colour sheet, whose light and dark lists show under their titles, each choice in
 * its theme's colour and the saved one framed apart; a colour picked there is the app's theme from then on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ThemeSettingsFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aColourPickedInTheSheetBecomesTheTheme() throws Exception {
        app = SignedInApp.start(true);
        app.tab(R.id.navigation_menu);
        RecyclerView menu = app.screen().requireView().findViewById(R.id.mainContentRecycleView);
        // the menu's rows come with its server call
        AuthScreens.await(() -> menu.findViewById(R.id.buttonSetting) != null);
        menu.findViewById(R.id.buttonSetting).performClick();
        SignedInApp.settle();
        SettingsFragmentBinding settings = DataBindingUtil.getBinding(app.screen().requireView());
        settings.layerExtraSix.performClick();
        SignedInApp.settle();

        NavHostFragment host = (NavHostFragment) app.activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ThemeSettingsFragment sheet = (ThemeSettingsFragment) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThemeSettingsFragment).findFirst().get();
        RecyclerView colours = ((ThemeColorChangeModalBinding) DataBindingUtil.getBinding(sheet.requireView())).itemList;
        for (int title : new int[] {R.id.lightTitle, R.id.darkTitle}) {
            TextView text = sheet.requireView().findViewById(title);
            assertTrue(text.isShown() && text.getText().length() > 0);
        }
        ThemeType saved = new AppPreferences(app.activity).getColorTheme();
        assertEquals(6, colours.getChildCount());
        for (int i = 0; i < colours.getChildCount(); i++) {
            ThemeColorViewBinding choice = ThemeColorViewBinding.bind(colours.getChildAt(i));
            ThemeType theme = (ThemeType) choice.getRoot().getTag();
            assertEquals(theme.getColorAttr("themeMainColor", app.activity), middlePixel(choice.themeBackground));
            assertEquals(theme == saved, choice.selectedMark.isShown());
        }
        for (int i = 0; i < colours.getChildCount(); i++) {
            if (colours.getChildAt(i).getTag() == ThemeType.LIGHT_ORANGE) {
                colours.getChildAt(i).performClick();
            }
        }
        SignedInApp.settle();

        assertEquals(ThemeType.LIGHT_ORANGE, new AppPreferences(app.activity).getColorTheme());
    }

    private static int middlePixel(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
