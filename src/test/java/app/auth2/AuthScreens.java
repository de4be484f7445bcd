package app.auth2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Iterator;
import java.util.function.BooleanSupplier;

import app.databinding.LoginFragmentBinding;
import app.login.AuthPreferences;
import app.prefs.AppPreferences;
import app.prefs.SecurePreferences;
import app.start.AppStart;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeFragment;
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.LoginViewModel;
import kotlinx.coroutines.Job;

/** The login area's screen tests: the app as the launcher opens it, and waits for its server calls. */
public final class AuthScreens {
    private AuthScreens() {
    }

    public static MainActivity startApp() {
        MainActivity activity = (MainActivity) AppStart.launch(AppStart.launcherIntent());
        // the start's announcement opens over the screen that is shown when its answer comes
        await(() -> activity.getSharedViewModel().getAnnouncementLive().isInitialized());
        return activity;
    }

    /** Logs the member in on the login screen, as the app opens it for its Screen flag. */
    public static void logIn(MainActivity activity, String userId, String password) {
        activity.navigateToLogin();
        AppStart.settle();
        submit(shown(activity), userId, password);
    }

    /**
     * Sends the login form once the screen has its privacy policy's version, which the login sends: the screen's
     * events arrive through one LiveData, so the end of that load, coming later, would take the login's place.
     */
    public static void submit(Fragment loginScreen, String userId, String password) {
        LoginViewModel model = new ViewModelProvider(loginScreen).get(LoginViewModel.class);
        await(() -> model.getSavedUserIdLiveData().getValue() != null);
        LoginFragmentBinding login = DataBindingUtil.getBinding(loginScreen.requireView());
        login.loginScreenUserIdEditText.setText(userId);
        login.passwordEditText.setText(password);
        // the member taps the button once the filled-in fields enable it
        await(() -> login.loginScreenLoginButton.isEnabled());
        login.loginScreenLoginButton.performClick();
    }

    /** The app with member01 logged in and the first of the member's cards chosen, on home. */
    public static MainActivity loggedIn() {
        return signIn(startApp());
    }

    /** Logs member01 in on the running app and picks the first card, as the app asks after the login. */
    public static MainActivity signIn(MainActivity activity) {
        logIn(activity, "member01", "pass1234");
        await(() -> activity.getSharedViewModel().isLoggedIn());
        // member01 has several cards: after a login that names none, the app opens the card choice
        await(() -> shown(activity).getClass().getSimpleName().equals("SelectCardFragment"));
        RecyclerView cards = shown(activity).requireView().findViewById(R.id.card_list);
        await(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        AppStart.settle();
        closeCardNumberSheet(activity);
        return activity;
    }

    /**
     * Home, where a login leads, loads the card's data and then checks the card-number service (the loading overlay
     * shows meanwhile): the device has none, so home offers its registration sheet. The member closes it before the
     * test goes on, as it would otherwise open over whichever screen the test opens next.
     */
    public static void closeCardNumberSheet(MainActivity activity) {
        await(() -> activity.findViewById(R.id.home_loading) == null || activity.findViewById(R.id.home_loading).getVisibility() == android.view.View.GONE);
        // home's later calls (the available amount, the month's reduced points with its pop-ups, the card-number check) answer after that
        await(() -> homeCallsDone(activity));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("PanCardDialog") != null
                && activity.getBinding().emptyLayout.getVisibility() == android.view.View.GONE);
        activity.getSupportFragmentManager().findFragmentByTag("PanCardDialog").requireView().findViewById(R.id.close_button).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("PanCardDialog") == null);
    }

    /**
     * Whether none of home's server calls (its view model's coroutines) runs, also once what they posted to the main
     * looper has run (it may start the next call).
     */
    public static boolean homeCallsDone(MainActivity activity) {
        boolean home = false;
        for (int check = 0; check < 2; check++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment shown : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
                if (shown instanceof HomeFragment) {
                    home = true;
                    Iterator<Job> calls = ViewModelKt.getViewModelScope(((HomeFragment) shown).getAuthViewModel()).getCoroutineContext().get(Job.Key).getChildren().iterator();
                    while (calls.hasNext()) {
                        if (calls.next().isActive()) {
                            return false;
                        }
                    }
                }
            }
        }
        return home;
    }

    public static AuthPreferences preferences(Context context) {
        return new AuthPreferences(new AppPreferences(context), new SecurePreferences(context));
    }

    /** The screen that the navigation host shows. */
    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper until the condition holds (the server calls run on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        AppStart.settle();
    }
}
