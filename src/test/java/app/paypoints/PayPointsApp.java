package app.paypoints;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.Consumer;

import app.auth2.AuthScreens;
import app.stubs.server.StandInServer;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.authentication.LoginCallbacks;
import jp.co.renvelia.card_app.android.logic.authentication.LoginType;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange.CardChangeSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper of the payment and point tests: the stand-in server behind app.server.url, the main
 * activity started from the launcher with member01 signed in (AuthScreens.loggedIn).
 */
public final class PayPointsApp {
    public final StandInServer server;
    public final MainActivity activity;

    private PayPointsApp(StandInServer server, MainActivity activity) {
        this.server = server;
        this.activity = activity;
    }

    public static PayPointsApp start() throws Exception {
        return start(StandInServer.start(0));
    }

    /** The stand-in server's bundled data as the test changes it, in a file for start(Path) or StandInServer.start. */
    public static Path data(Consumer<JsonObject> change) throws IOException {
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(StandInServer.class.getResourceAsStream("stand-in-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        change.accept(data);
        Path file = Files.createTempFile("stand-in-data", ".json");
        Files.writeString(file, data.toString());
        return file;
    }

    /** As start(), with the server's data read from the given file. */
    public static PayPointsApp start(java.nio.file.Path data) throws Exception {
        return start(StandInServer.start(0, data));
    }

    private static PayPointsApp start(StandInServer server) throws Exception {
        System.setProperty("app.server.url", server.url());
        return new PayPointsApp(server, AuthScreens.loggedIn());
    }

    /** The stand-in server, and member01 logged in through the legacy screens' own login logic. */
    public static PayPointsApp legacy() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("app.server.url", server.url());
        return legacy(server);
    }

    /** Picks member01's first card on the legacy card choice, as the login asks when the member has several. */
    public static void pickFirstCard() {
        CardChangeSpActivity choice = launch(CardChangeSpActivity.class, new Intent());
        ListView cards = choice.findViewById(R.id.card_info_list);
        settleUntil(() -> cards.getChildCount() > 0);
        cards.performItemClick(cards.getChildAt(0), 0, 0);
    }

    /** member01 logged in through the legacy login logic at the given server (already behind app.server.url). */
    public static PayPointsApp legacy(StandInServer server) {
        final boolean[] done = {false};
        ((LogicProvider) RuntimeEnvironment.getApplication()).getAuthenticationLogic().login("member01", "pass1234", LoginType.MANUAL_LOGIN, "1", new LoginCallbacks() {
            public void onLoginResult(ValidationResult result) { done[0] = true; }
            public void onLoginSucceeded() { done[0] = true; }
            public void onSecondPasswordRequired() { done[0] = true; }
            public void onCardRegistrationIntro() { }
            public void onRetryLogin() { }
            public void onProgress(AsyncTaskState state, float progress) { }
            public void onTaskComplete(LogicTaskBase task) { }
            public void onError(Exception e) { done[0] = true; }
        });
        settleUntil(() -> done[0]);
        return new PayPointsApp(server, null);
    }

    /** Starts a legacy screen by the intent its caller builds. */
    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName())).setup().get();
        settle();
        return activity;
    }

    public void stop() {
        server.stop();
        System.clearProperty("app.server.url");
        // the key store stand-in is installed process-wide: other tests' sandboxes must not see this one's
        java.security.Security.removeProvider("AndroidKeyStore");
    }

    /** Opens a Screen flag's screen as the app's own navigation does. */
    public void open(int flag) {
        activity.navigateTo(flag);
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
        settle(20);
    }

    /** Runs the main looper until the condition holds; fails when about 10 s pass first. */
    public static void settleUntil(java.util.function.BooleanSupplier until) {
        for (int i = 0; i < 200 && !until.getAsBoolean(); i++) {
            settle(1);
        }
        if (!until.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
        settle(1);
    }

    static void settle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view under root that reads text, or null. */
    public static View shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the shown views under root. */
    public static String texts(View root) {
        if (!root.isShown()) {
            return "";
        }
        if (root instanceof TextView) {
            return ((TextView) root).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.append(texts(group.getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** The row holding the text, scrolled into view as the member scrolls down; null when none holds it. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            for (int j = 0; j < list.getChildCount(); j++) {
                if (texts(list.getChildAt(j)).contains(text)) {
                    return list.getChildAt(j);
                }
            }
        }
        return null;
    }

    public String texts() {
        return texts(activity.getWindow().getDecorView());
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public boolean shows(String text) {
        return texts().contains(text);
    }
}
