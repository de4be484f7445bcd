package jp.co.renvelia.card_app.android.views.sp.tab_raldevex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.text.SimpleDateFormat;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.start.StandInServerRule;

import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.authentication.LoginCallbacks;
import jp.co.renvelia.card_app.android.logic.authentication.LoginType;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The household tests' common part: the stand-in server behind app.server.url, the member logged in
 * through the app's own login logic, records put on the server as another device of the member
 * would, and waiting for the app's background tasks.
 */
public class HhaBook extends StandInServerRule {
    @Override
    protected void before() throws Exception {
        // The book's database opens only while the device reports mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.before();
    }

    @Override
    protected void after() {
        super.after();
        // The key store stand-in that the Application installed belongs to this test's sandbox.
        Security.removeProvider("AndroidKeyStore");
    }

    public static LogicProvider logic() {
        return (LogicProvider) RuntimeEnvironment.getApplication();
    }

    /** Logs member01 in as the login screen does. */
    public void login() {
        final boolean[] done = {false};
        logic().getAuthenticationLogic().login("member01", "pass1234", LoginType.MANUAL_LOGIN, "1", new LoginCallbacks() {
            public void onLoginResult(ValidationResult result) { done[0] = true; }
            public void onLoginSucceeded() { done[0] = true; }
            public void onSecondPasswordRequired() { done[0] = true; }
            public void onCardRegistrationIntro() { }
            public void onRetryLogin() { }
            public void onProgress(AsyncTaskState state, float progress) { }
            public void onTaskComplete(LogicTaskBase task) { }
            public void onError(Exception e) { done[0] = true; }
        });
        settle(() -> done[0]);
        assertTrue("logged in", logic().getAuthenticationLogic().isLoggedIn());
    }

    /** Posts to a legacy web service with the app's session, as another device of the member would. */
    public JsonObject post(String method, JsonObject parameter) throws Exception {
        parameter.addProperty("accessToken", logic().getAuthenticationLogic().getRefreshToken());
        JsonObject body = new JsonObject();
        body.add("header", new JsonObject());
        body.add("parameter", parameter);
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.url() + "/ws/hhaWebService/" + method))
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    /** Puts a hand-entered record of today on the server, as the member's other device would upload it. */
    public void putRecord(String name, String amount, String category, String... tags) throws Exception {
        putRecord(name, amount, category, new JsonArray(), tags);
    }

    /** The same as a read-in receipt, with its items (each a name, categoryId and amount) when there are any. */
    public void putRecord(String name, String amount, String category, JsonArray children, String... tags) throws Exception {
        JsonObject record = new JsonObject();
        record.addProperty("id", name);
        record.addProperty("date", new SimpleDateFormat("yyyyMMdd", Locale.JAPAN).format(new Date()));
        record.addProperty("name", name);
        record.addProperty("categoryId", category);
        record.addProperty("amount", amount);
        record.addProperty("specificDivision", children.isEmpty() ? "0" : "1");
        record.addProperty("payDivision", "0");
        record.addProperty("repeatDivision", "0");
        JsonArray tagList = new JsonArray();
        for (String tag : tags) {
            tagList.add(tag);
        }
        record.add("tags", tagList);
        record.add("children", children);
        record.add("note", new JsonArray());
        JsonArray records = new JsonArray();
        records.add(record);
        JsonObject data = new JsonObject();
        data.add("specific", records);
        JsonObject parameter = new JsonObject();
        parameter.add("updatedData", data);
        post("uploadHhaData", parameter);
    }

    /** The names the server holds for the member: its categories ("category") or its records ("specific"). */
    public List<String> storedNames(String kind) {
        List<String> names = new ArrayList<>();
        try {
            JsonArray items = new JsonArray();
            if ("category".equals(kind)) {
                items = post("getHhaCategoryList", new JsonObject()).getAsJsonArray("category");
            } else {
                for (JsonElement month : post("getHhaList", new JsonObject()).getAsJsonObject("specific").getAsJsonArray("monthList")) {
                    items.addAll(month.getAsJsonObject().getAsJsonArray("statement"));
                }
            }
            items.forEach(item -> names.add(item.getAsJsonObject().get("name").getAsString()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    /** Runs the main looper while the app's tasks work, until the condition holds (or about 10 s pass). */
    public static void settle(BooleanSupplier until) {
        for (int i = 0; i < 200 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void settle() {
        settle(() -> false);
    }

    /** Starts the screen that the intent names (a screen's next started one), set up as shown. */
    public static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Taps the list row that shows the text. */
    public static void clickRow(Activity activity, String text) {
        View view = find(activity, text);
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        ListView list = (ListView) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }

    /** Taps the view that shows the text in the latest dialog (a button of the app's dialogs). */
    public static void clickInDialog(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /** The view on the screen that shows the text. */
    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown on the screen. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
