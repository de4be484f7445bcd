package app.menu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.time.Duration;

import app.auth2.AuthScreens;
import app.stubs.server.StandInServer;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper of the menu, message-box and wallet tests: the stand-in server behind app.server.url,
 * the main activity started from the launcher, and the member signed in on its login screen (first card picked).
 */
public final class SignedInApp {
    public final StandInServer server;
    public final MainActivity activity;
    private final ActivityController<MainActivity> controller;

    private SignedInApp(StandInServer server, ActivityController<MainActivity> controller) {
        this.server = server;
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Starts the server and the launcher's activity; signs member01 in when signIn is set. */
    public static SignedInApp start(boolean signIn) throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("app.server.url", server.url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        SignedInApp app = new SignedInApp(server, Robolectric.buildActivity(MainActivity.class, launcher).setup());
        settle();
        if (signIn) {
            AuthScreens.signIn(app.activity);
        }
        return app;
    }

    public void stop() {
        server.stop();
        System.clearProperty("app.server.url");
    }

    /** Hands the running activity a new intent (a notification's tap, a link), as Android does for its single task. */
    public void deliver(Intent intent) {
        // Android pauses the shown activity for its new intent and resumes it after.
        controller.pause().newIntent(intent).resume();
        settle();
    }

    /** Sends the app to the background (another app comes to the front) and brings it back. */
    public void backgroundAndBack() {
        controller.pause().stop().restart().resume();
        settle();
    }

    /** Opens a Screen flag's screen as the app's own navigation does. */
    public void open(int flag) {
        activity.navigateTo(flag);
        settle();
    }

    /** Taps a bottom tab. */
    public void tab(int tabId) {
        activity.getBinding().bottomNavigation.setSelectedItemId(tabId);
        settle();
    }

    /** The screen the navigation host shows. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper's work while the app's background calls come back. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown view of the activity holds this text. */
    public boolean shows(String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof android.widget.TextView && String.valueOf(((android.widget.TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
