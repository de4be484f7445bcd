package jp.co.renvelia.card_app.android.views.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import app.start.AppStart;
import app.start.StandInServerRule;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.views.base.TabBaseActivity;
import jp.co.renvelia.card_app.android.views.sp.announcement_tool.AnnouncementContentsSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The legacy start's tests' common part: the stand-in server behind app.server.url, a device with
 * mounted storage and Play services ({@link PlayServices}), and the start followed screen by screen
 * while the start-up task runs on the app's own background thread.
 */
public class LegacyStart extends StandInServerRule {
    @Override
    protected void before() throws Exception {
        super.before();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The intent that opens the legacy start screen, as the push notification builds it. */
    public static Intent startup() {
        return new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Starts the intent's activity and follows the activities it starts, waiting for the ones
     * started after background work, or for a dialog, until a screen starts nothing more.
     */
    public static Activity start(Intent intent) throws InterruptedException {
        return start(AppStart.launch(intent));
    }

    /** Follows the activities that the activity starts (after a tap, say), as {@link #start(Intent)} does. */
    public static Activity start(Activity activity) throws InterruptedException {
        Intent[] next = {null};
        long[] quietSince = {0};
        settleUntil(() -> {
            Intent started = shadowOf(activity).peekNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && started.getComponent().getPackageName().equals(activity.getPackageName())) {
                next[0] = shadowOf(activity).getNextStartedActivity();
            }
            if (next[0] != null || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())) {
                return true;
            }
            // nothing started: the screen is the last one once the app's background work has stayed done
            // for 2 s (what a finished task posts runs in the rounds after it ends)
            if (!backgroundIdle()) {
                quietSince[0] = 0;
            } else if (quietSince[0] == 0) {
                quietSince[0] = System.currentTimeMillis();
            }
            return quietSince[0] != 0 && System.currentTimeMillis() - quietSince[0] >= 2_000;
        });
        return next[0] != null ? start(next[0]) : activity;
    }

    /** True when the legacy task manager has no task waiting or running and no AsyncTask runs. */
    static boolean backgroundIdle() {
        TaskManager tasks = ((AppContext) RuntimeEnvironment.getApplication()).getTaskManager();
        for (String list : new String[] {"immediatePending", "immediateRunning", "backgroundPending", "backgroundRunning"}) {
            try {
                Field field = TaskManager.class.getDeclaredField(list);
                field.setAccessible(true);
                List<?> queued = (List<?>) field.get(tasks);
                if (queued != null && !queued.isEmpty()) {
                    return false;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        ThreadPoolExecutor async = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        return async.getActiveCount() == 0 && async.getQueue().isEmpty();
    }

    /** Lets the main looper settle until done holds, while the app's task thread works (up to 30 s). */
    public static void settleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            AppStart.settle();
        }
    }

    /** Taps the view with the id on the activity's screen and follows what it starts. */
    public static Activity tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        return start(activity);
    }

    /** Taps the tab bar's tab that carries the label, as the member switches the tab screen's tabs. */
    public static void tapTab(TabBaseActivity tabs, int label) {
        TabWidget bar = tabs.getTabHost().getTabWidget();
        for (int i = 0; i < bar.getTabCount(); i++) {
            TextView shown = bar.getChildTabViewAt(i).findViewById(R.id.common_tab_label);
            if (shown.getText().toString().equals(tabs.getString(label))) {
                bar.getChildTabViewAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + tabs.getString(label));
    }

    /**
     * Taps OK on the announcement that the start shows before home (the stand-in has one due) and follows
     * what that opens.
     */
    public static Activity closeAnnouncement(Activity announcement) throws InterruptedException {
        if (!(announcement instanceof AnnouncementContentsSpActivity)) {
            throw new AssertionError("no announcement before home: " + announcement.getClass().getName());
        }
        // the screens' half-second start guard (BaseActivity); a member reads the announcement first
        Thread.sleep(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        return start(announcement);
    }

    /** The legacy login as the member opens it: the start, past its announcement, and the logged-out home's login button. */
    public static Activity loginScreen() throws InterruptedException {
        return tap(closeAnnouncement(start(startup())), R.id.login_button);
    }

    /** Types the ID and password on the login screen, taps its login button and follows what that opens. */
    public static Activity logIn(Activity login, String user, String password) throws InterruptedException {
        ((TextView) login.findViewById(R.id.login_user_id_value_textfield)).setText(user);
        ((TextView) login.findViewById(R.id.login_pwd_value_textfield)).setText(password);
        settleUntil(() -> login.findViewById(R.id.login_button).isEnabled());
        return tap(login, R.id.login_button);
    }

    /** The texts that the dialog on the screen shows. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the button of the dialog on the screen that reads the text, and lets the main looper settle. */
    public static void tapDialogButton(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        AppStart.settle();
    }

    /** Resumes the screen below one that has closed, as the device does, and follows what it starts then. */
    public static Activity back(Activity below) throws InterruptedException {
        new Instrumentation().callActivityOnResume(below);
        return start(below);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The device's Play services, present and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }
}
