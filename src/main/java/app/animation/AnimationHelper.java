/*
 * Animates a TextView's number from one float to another, and a ProgressBar's progress to a target
 * int. Both run for one second with deceleration. The text animation rewrites the view on every
 * frame through the yen formatter. Each call builds and starts its own animator at once, and
 * nothing is kept between calls.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.TextFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Animates progress bars and numeric text values.
 */
public final class AnimationHelper {

    public static final Companion Companion = new Companion(null);

    public final void animateValue(final TextView targetView, float initialValue, float finalValue) {
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(initialValue, finalValue);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // On each frame the animator is handed to updateText, which reads that frame's
        // interpolated value.
        valueAnimator.addUpdateListener(animation -> AnimationHelper.updateText(targetView, animation));
        valueAnimator.start();
    }

    private static final void updateText(TextView targetView, ValueAnimator it) {
        Intrinsics.checkNotNullParameter(targetView, "$targetView");
        Intrinsics.checkNotNullParameter(it, "it");
        // The animated value is a Float, so its string form carries a decimal part, such as
        // "12.5", and is passed to the formatter as it is.
        targetView.setText(TextFormatter.INSTANCE.formatYenIfNotEmpty(it.getAnimatedValue().toString()));
    }

    public final void animateProgress(@NotNull ProgressBar progress, int finalProgressValue) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        // With a single value, ofInt animates from the bar's current progress to
        // finalProgressValue, setting it through the "progress" property setter.
        ObjectAnimator animation = ObjectAnimator.ofInt(progress, "progress", finalProgressValue);
        animation.setDuration(1000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

}
