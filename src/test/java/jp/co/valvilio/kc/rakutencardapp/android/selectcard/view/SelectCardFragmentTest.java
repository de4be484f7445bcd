package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.recyclerview.widget.RecyclerView;

import app.auth2.AuthScreens;
import app.start.StartApplication;
import app.start.StandInServerRule;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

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
}
