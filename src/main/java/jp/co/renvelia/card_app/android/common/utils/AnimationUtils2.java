/*
 * Builds a 200 ms float ValueAnimator that, on each frame, drives one property of the view chosen
 * by AnimationType: alpha for FADE, both scale axes for SCALE, or layout height in pixels for
 * SHRINK. The returned animator is not started, so the caller must call start(). When it ends, the
 * optional runnable runs.
 */
package jp.co.renvelia.card_app.android.common.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

public class AnimationUtils2 {

    private static final int ANIMATION_DURATION = 200;

    /**
     * The animated value is read through its string form and parsed back to a float before it
     * becomes the alpha, so a range of 1 to 0 fades the view out.
     */
    private static void fadeView(ValueAnimator animator, View view) {
        Float value = Float.parseFloat(animator.getAnimatedValue().toString());
        view.setAlpha(value);
    }

    private static void scaleView(ValueAnimator animator, View view) {
        Float value = Float.parseFloat(animator.getAnimatedValue().toString());
        view.setScaleX(value);
        view.setScaleY(value);
    }

    /**
     * Rounds the animated float to whole pixels, so 47.6 becomes a height of 48. The view's layout
     * params must be LinearLayout.LayoutParams, or the cast throws ClassCastException.
     */
    private static void shrinkView(ValueAnimator animator, View view) {
        Float animatedValue = (Float) animator.getAnimatedValue();
        Integer value = Math.round(animatedValue);
        LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.height = value;
        view.setLayoutParams(linearParams);
    }

    public static ValueAnimator animate(final View view, float start, float end,
                                        final AnimationType type,
                                        final Runnable runnable) {

        final ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The enum chosen at creation is fixed for the animator's life, so every
                        // frame applies the same kind of change to the view.
                        switch (type) {
                            case FADE:
                                fadeView(animation, view);
                                break;
                            case SHRINK:
                                shrinkView(animation, view);
                                break;
                            case SCALE:
                                scaleView(animation, view);
                                break;
                            default:
                                break;
                        }
                    }
                });
        // Android reports onAnimationEnd after onAnimationCancel as well, so the runnable runs
        // both when the animation finishes and when it is cancelled.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(ANIMATION_DURATION);
        return animator;
    }

    public enum AnimationType {
        FADE,
        SHRINK,
        SCALE
    }
}
