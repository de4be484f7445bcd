package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth2.AuthScreens;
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
import org.robolectric.annotation.GraphicsMode;

/** A member with two cards picks the other one on the card choice screen; it becomes the active card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectCardFragmentTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    @Test
    public void theChosenCardBecomesTheActiveCard() {
        MainActivity activity = AuthScreens.startApp();
        AuthScreens.logIn(activity, "member01", "pass1234");
        // the member has two cards and the login names none: the app opens the card choice
        AuthScreens.await(() -> AuthScreens.shown(activity).getClass() == SelectCardFragment.class);
        RecyclerView cards = AuthScreens.shown(activity).requireView().findViewById(R.id.card_list);
        AuthScreens.await(() -> cards.getChildCount() == 2);

        cards.getChildAt(1).performClick();
        AuthScreens.await(() -> "C0002".equals(activity.getSharedViewModel().getCardId()));
    }

    @Test
    public void backOnTheHomeThatTheChoiceOpensLeavesTheApp() {
        MainActivity activity = AuthScreens.startApp();
        // the first start's tutorial skipped, the login screen, then the card choice, whose first card opens home
        activity.findViewById(R.id.skip_button).performClick();
        AppStart.settle();
        AuthScreens.submit(AuthScreens.shown(activity), "member01", "pass1234");
        AuthScreens.await(() -> AuthScreens.shown(activity) instanceof SelectCardFragment);
        RecyclerView cards = AuthScreens.shown(activity).requireView().findViewById(R.id.card_list);
        AuthScreens.await(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        AuthScreens.closeCardNumberSheet(activity);

        // back closes home's pop-ups (the reduction points, the notification appeal), then is on home
        NavController nav = NavHostFragment.findNavController(AuthScreens.shown(activity));
        Runnable back = () -> {
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppStart.settle();
        };
        while (nav.getCurrentDestination() instanceof FloatingWindow) {
            back.run();
        }
        back.run();
        assertTrue(activity.isFinishing());
        assertFalse(AuthScreens.shown(activity) instanceof SelectCardFragment || AuthScreens.shown(activity) instanceof LoginFragment);
    }
}
