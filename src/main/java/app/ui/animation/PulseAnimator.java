/*
 * Plays a short pulse on a view: pulse builds a ScaleAnimation that grows the view and then plays
 * back in reverse, and starts it on the given view. The Companion declares no members beyond its
 * constructors.
 */
package app.ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PulseAnimator {

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void pulse(View imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Scales from 100% to 110% on both axes around the view's centre: pivot type 1 is
        // Animation.RELATIVE_TO_SELF, and 0.5f is half the view's width and height.
        Animation pulse = new ScaleAnimation(
                1f, 1.1f, 1f, 1.1f, 1, 0.5f, 1, 0.5f);
        pulse.setDuration(250);
        pulse.setRepeatMode(Animation.REVERSE);
        // With REVERSE mode, one repeat plays the grow and then the shrink, so a pulse lasts about
        // 500 ms and ends at the original size.
        pulse.setRepeatCount(1);
        imageView.startAnimation(pulse);
    }
}
