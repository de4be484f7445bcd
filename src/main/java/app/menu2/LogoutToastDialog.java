/*
 * Shows a borderless banner at the top of the screen that slides down, stays, slides back up and
 * closes itself. The constructor prepares the window and measures the slide distance. show()
 * starts the slide-in and posts two delayed steps on a Handler, first the slide-out and then
 * dismiss(), so one call runs the whole cycle.
 */
package app.menu2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class LogoutToastDialog extends Dialog {
    public static final Companion Companion = new Companion(null);
    private ConstraintLayout contentLayout;
    /**
     * Slide distance in pixels, computed once in initViews from 80dp. It stays 0 when the window
     * is null.
     */
    private int slideDistance;
    private final int slideDuration;
    private final int displayTime;
    private final int dismissExtraDelay;

    public LogoutToastDialog(Context context) {
        super(context, R.style.SuccessLogoutDialog);
        Intrinsics.checkNotNullParameter(context, "context");

        // Timings in milliseconds: the on-screen hold, the slide-in length, and the slide-out
        // length that is also the gap before dismissal.
        displayTime = 3000;
        slideDuration = 300;
        dismissExtraDelay = 200;

        Window window = getWindow();
        if (window != null) {
            // Feature id 1 is Window.FEATURE_NO_TITLE. Android requires feature requests before
            // setContentView, so this call must stay ahead of it.
            window.requestFeature(1);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.TOP);
            window.setDimAmount(0.0f);
            setContentView(R.layout.menu_toast_logout_message);
            // The layout is set after the content view, so the banner spans the full width while
            // its height follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            initViews(context);
        }
    }

    private final Animation createSlideOutAnimation() {
        // Moves the content up by slideDistance from its resting place. Its duration is
        // dismissExtraDelay (200 ms), so it ends just as the delayed dismiss() fires, and
        // fill-after keeps it off-screen until then.
        float toYDelta = -slideDistance;
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, toYDelta);
        translateAnimation.setDuration(dismissExtraDelay);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    private final Animation createSlideInAnimation() {
        // Starts slideDistance above and ends at rest; at density 2.0 that is from -160px to 0
        // over 300 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -slideDistance, 0.0f);
        translateAnimation.setDuration(slideDuration);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    private final void initViews(Context context) {
        ConstraintLayout constraintLayout = findViewById(R.id.mainContent);
        this.contentLayout = constraintLayout;
        // Converts dp to pixels, truncated to int; 80dp at density 2.75 gives 220px.
        slideDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80.0f, context.getResources().getDisplayMetrics());
    }

    private static final void startSlideOut(LogoutToastDialog logoutToastDialog, Animation animation) {
        Intrinsics.checkNotNullParameter(logoutToastDialog, "this$0");
        Intrinsics.checkNotNullParameter(animation, "$animationClose");
        View view = logoutToastDialog.contentLayout;
        // contentLayout is null if the window was null at construction, and then no animation
        // runs.
        if (view != null) {
            view.startAnimation(animation);
        }
    }

    private static final void dismissAfterDelay(LogoutToastDialog logoutToastDialog) {
        Intrinsics.checkNotNullParameter(logoutToastDialog, "this$0");
        logoutToastDialog.dismiss();
    }

    @Override 
    public void show() {
        Animation inAnimation = createSlideInAnimation();
        Animation outAnimation = createSlideOutAnimation();
        View view = this.contentLayout;
        if (view != null) {
            view.startAnimation(inAnimation);
        }

        // A no-argument Handler binds to the calling thread's Looper, so show() must be called on
        // a thread that has one, such as the main thread.
        Handler handler = new Handler();
        // The slide-out starts at 3000 + 300 = 3300 ms, after the slide-in and the hold. dismiss
        // follows at 3300 + 200 = 3500 ms.
        handler.postDelayed(() -> LogoutToastDialog.startSlideOut(this, outAnimation), this.displayTime + this.slideDuration);
        handler.postDelayed(() -> LogoutToastDialog.dismissAfterDelay(this), this.displayTime + this.slideDuration + this.dismissExtraDelay);

        setCanceledOnTouchOutside(true);
        super.show();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
