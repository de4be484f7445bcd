package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here: the manifest's Application, then the activity
 * that Android would open for the intent, with the stand-in server behind app.server.url. Run it
 * with -Dtest=AppStart; it prints the texts on the screen and writes a PNG of it.
 * <ul>
 *   <li>-Dstart.uri=URI opens what a deep link or app link (ACTION_VIEW) opens;</li>
 *   <li>-Dstart.activity=CLASS opens that activity, with -Dstart.extras=key=value,key=value;</li>
 *   <li>neither opens the manifest's launcher activity;</li>
 *   <li>-Dstart.png=FILE is where the PNG goes (target/start.png by default).</li>
 * </ul>
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    @Test
    public void start() throws IOException {
        Activity activity = launch(intentFromProperties());
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : visibleTexts(activity)) {
            System.out.println(text);
        }
        File png = new File(System.getProperty("start.png", "target/start.png"));
        writePng(activity, png);
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /** The intent the properties ask for: a link, an activity with extras, or the launcher. */
    static Intent intentFromProperties() {
        String uri = System.getProperty("start.uri", "");
        String activity = System.getProperty("start.activity", "");
        if (!uri.isEmpty()) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
        if (!activity.isEmpty()) {
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activity);
            for (String pair : System.getProperty("start.extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            return intent;
        }
        return launcherIntent();
    }

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Resolves the intent against the manifest as the package manager does, starts the activity
     * through its whole start-up, and follows the activities it starts in turn (a splash screen's
     * next screen), letting the main looper settle after each.
     */
    public static Activity launch(Intent intent) {
        if (intent.getComponent() == null) {
            intent.setClassName(RuntimeEnvironment.getApplication(), resolve(intent));
        }
        Activity activity = null;
        for (int step = 0; step < 5 && intent != null; step++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("The activity " + intent.getComponent().getClassName() + " is not in the build", e);
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            settle();
            activity = controller.get();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && (intent.getComponent() == null
                    || !intent.getComponent().getPackageName().equals(activity.getPackageName()))) {
                intent = null;
            }
        }
        return activity;
    }

    /** The manifest's activity that handles the intent, as the package manager picks it. */
    public static String resolve(Intent intent) {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("No activity of the manifest handles " + intent);
        }
        return found.get(0).activityInfo.name;
    }

    /** Runs what the main looper has queued, including delayed work of the next seconds. */
    public static void settle() {
        // the screens' server calls and database work run on other threads: give them real time too
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the middle of the view on its window, down then up, as the member's finger does. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The texts of the text views (buttons among them) that are shown, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    static void writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
