package ui.animation;

import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import m0.b_2;
import m0.d_2;
import m0.e_2;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PulseAnimator {
    public static final Companion Companion = new Companion(null);

    public final void playScaleIn(FrameLayout imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Grows from 0 to 1.1 on both axes, pivoting on the view's own centre.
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
        // Keeps the view at 1.1 after the 300 ms run instead of snapping back.
        set.setFillAfter(true);
        imageView.startAnimation(set);
    }

    public final void playBounce(FrameLayout imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Starts enlarged at 1.2 so that the two animations below, each targeting 1.0, shrink it
        // back.
        imageView.setScaleX(1.2F);
        imageView.setScaleY(1.2F);
        Pair pair = TuplesKt.to(
            new d_2(imageView, b_2.p, 1.0F),
            new d_2(imageView, b_2.q, 1.0F)
        );
        d_2 firstSpring = (d_2) pair.component1();
        d_2 secondSpring = (d_2) pair.component2();
        e_2 firstForce = firstSpring.j();
        firstForce.d(0.2F);
        firstForce.f(200.0F);
        e_2 secondForce = secondSpring.j();
        secondForce.d(0.2F);
        secondForce.f(200.0F);
        firstSpring.g();
        secondSpring.g();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
