package jp.co.valvilio.kc.rakutencardapp.android.menu.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentMenuBinding;
import app.databinding.SelectCardModalBinding;

import app.auth2.AuthScreens;
import app.menu.SignedInApp;
import app.menu.ui.MenuBottomSheetFragment;
import app.start.AppStart;
import selectcard.SelectCardFragment2;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayUnregisteredFragment;
import jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.LoginFragment;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.ui.StatementFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The menu tab of a signed-in member lists the sections and services of the server's menu; its wallet button leads to
 * adding the card; its card-making row opens the sheet of the server's card services; its statement tile opens the
 * statement tab through the app's own link, which the manifest routes back; its footer opens the card sheet, whose
 * tapped card becomes the active card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MenuFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void menuTabShowsTheServersSections() throws Exception {
        app = SignedInApp.start(true);
        menuTabShowsTheMenu();
    }

    private void menuTabShowsTheMenu() {
        app.tab(R.id.navigation_menu);
        assertEquals(MenuFragment.class, app.screen().getClass());

        RecyclerView list = app.screen().requireView().findViewById(R.id.mainContentRecycleView);
        // the menu comes with the tab's server call
        AuthScreens.await(() -> findText(list, "明細") != null);
        // the server's sections come first, the settings and logout rows after them
        assertNotNull(findText(list.getChildAt(0), "便利なサービス"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        SignedInApp.settle();
        assertTrue(app.shows("便利なサービス"));
        assertTrue(app.shows("明細"));
    }

    /**
     * The menu tab opened before signing in asks once for the sign-in, in words of its own (the menu's and the header's
     * calls both need a session); once signed in, it lists the menu and the ask is not shown again.
     */
    @Test
    public void menuTabOpenedBeforeSigningInListsTheMenuOnceSignedIn() throws Exception {
        app = SignedInApp.start(false);
        app.activity.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_menu);
        // both calls come back before the main thread handles either answer
        while (!(app.screen() instanceof MenuFragment) || app.screen().getView() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Thread.sleep(1000);
        SignedInApp.settle();
        String ask = app.activity.getString(R.string.ResultCodeMessage_EAF01);
        // a slower server answers after that: the ask then comes with the answers
        AuthScreens.await(() -> asks(ask) > 0);
        assertEquals(1, asks(ask));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInApp.settle();
        // with a slower server the login screen opens only once the later answers have come
        AuthScreens.await(() -> app.screen() instanceof LoginFragment);
        assertEquals(LoginFragment.class, app.screen().getClass());
        AuthScreens.signIn(app.activity);
        menuTabShowsTheMenu();
        assertEquals(0, asks(ask));
    }

    /** How many shown dialogs carry this message. */
    private static int asks(String message) {
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && text != null && message.contentEquals(text.getText())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void walletButtonOffersToAddACardNotInTheWallet() throws Exception {
        app = SignedInApp.start(true);
        app.tab(R.id.navigation_menu);
        // the adapter's wallet button (shown on devices with contactless payment) hands the fragment its tracking name
        ((MenuFragment) app.screen()).onResult(null);
        SignedInApp.settle();
        assertEquals(GooglePayUnregisteredFragment.class, app.screen().getClass());
    }

    @Test
    public void cardMakingRowOpensTheSheetOfTheServersCardServices() throws Exception {
        app = SignedInApp.start(true);
        app.tab(R.id.navigation_menu);
        RecyclerView list = app.screen().requireView().findViewById(R.id.mainContentRecycleView);
        // the menu comes with the tab's server call
        AuthScreens.await(() -> findText(list, "明細") != null);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        SignedInApp.settle();
        View row = findText(list, "カードをつくる");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        SignedInApp.settle();

        MenuBottomSheetFragment sheet = (MenuBottomSheetFragment) app.activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MenuBottomSheetFragment).findFirst().orElseThrow();
        assertEquals("カードのお申し込み", ((TextView) sheet.requireView().findViewById(R.id.modalTitle)).getText().toString());
        assertNotNull(findText(sheet.requireView().findViewById(R.id.cardMakingServicesRecyclerView), "家族カード"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void statementTileOpensTheStatementTab() throws Exception {
        app = SignedInApp.start(true);
        app.tab(R.id.navigation_menu);
        RecyclerView list = app.screen().requireView().findViewById(R.id.mainContentRecycleView);
        AuthScreens.await(() -> findText(list, "明細") != null);
        View tile = findText(list, "明細");
        while (!tile.isClickable()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        // The tile's link leaves through Android, and the manifest routes it to the running main activity.
        Intent link = shadowOf(app.activity).getNextStartedActivity();
        assertNotNull(link);
        assertEquals(MainActivity.class.getName(), AppStart.resolve(link));
        app.deliver(link);
        assertEquals(StatementFragment.class, app.screen().getClass());
        // the tab's guide shows once the month's statement has come from the server
        AuthScreens.await(() -> app.shows("Tap to start."));
        assertTrue(app.shows("Tap to start."));
    }

    @Test
    public void footerOpensTheCardSheetWhoseCardBecomesTheActiveCard() throws Exception {
        app = SignedInApp.start(true);
        app.tab(R.id.navigation_menu);
        FragmentMenuBinding menu = DataBindingUtil.getBinding(app.screen().requireView());
        menu.footerContainer.performClick();
        SignedInApp.settle();

        SelectCardFragment2 sheet = (SelectCardFragment2) app.activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectCardFragment2).findFirst().orElseThrow();
        RecyclerView cards = ((SelectCardModalBinding) DataBindingUtil.getBinding(sheet.requireView())).cardList;
        // the sign-in picked the first card; the member taps the second
        cards.getChildAt(1).performClick();
        SignedInApp.settle();
        assertEquals("C0002", app.activity.getSharedViewModel().getCardId());
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
