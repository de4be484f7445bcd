/*
 * Gives a FrameLayout two pop effects that share no state. playScaleIn grows it from nothing to
 * 110% with a view animation that holds its end state. playBounce sets its scale properties to
 * 120% and lets two springs settle them back to 100%.
 */
package ui.animation;

import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PulseAnimator {
    public static final Companion Companion = new Companion(null);

    public final void playScaleIn(FrameLayout imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5 on each axis scales about the view's
        // centre, from 0 to 1.1 over 300 ms.
        ScaleAnimation scale = new ScaleAnimation(
            0.0F,
            1.1F,
            0.0F,
            1.1F,
            1,
            0.5F,
            1,
            0.5F
        );
        scale.setDuration(300L);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scale);
        // Without fill-after the view would jump back to normal size at the end; this animation
        // changes only drawing, not scaleX or scaleY.
        set.setFillAfter(true);
        imageView.startAnimation(set);
    }

    public final void playBounce(FrameLayout imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The springs start from this 1.2 scale and pull back toward their final value of 1.0.
        imageView.setScaleX(1.2F);
        imageView.setScaleY(1.2F);
        Pair pair = TuplesKt.to(
            new SpringAnimation(imageView, DynamicAnimation.SCALE_X, 1.0F),
            new SpringAnimation(imageView, DynamicAnimation.SCALE_Y, 1.0F)
        );
        SpringAnimation firstSpring = (SpringAnimation) pair.component1();
        SpringAnimation secondSpring = (SpringAnimation) pair.component2();
        SpringForce firstForce = firstSpring.getSpring();
        // A damping ratio of 0.2 is well below 1, so the scale overshoots 1.0 and oscillates
        // before settling; stiffness 200 equals SpringForce.STIFFNESS_LOW.
        firstForce.setDampingRatio(0.2F);
        firstForce.setStiffness(200.0F);
        SpringForce secondForce = secondSpring.getSpring();
        secondForce.setDampingRatio(0.2F);
        secondForce.setStiffness(200.0F);
        firstSpring.start();
        secondSpring.start();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
