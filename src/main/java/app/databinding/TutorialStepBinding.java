/*
 * View binding for a tutorial step screen that holds a progress bar and a Lottie animation view.
 * bind finds both by id and throws a NullPointerException naming the first missing one. inflate
 * inflates fragment_tutorial_step, optionally adds it to the parent, and binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class TutorialStepBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final ConstraintLayout rootView;


    /**
     * Field names differ from the layout ids: progressBar holds animation_loading and
     * animationView holds tutorial_step_image.
     */
    private TutorialStepBinding(@NonNull ConstraintLayout rootView2, @NonNull ProgressBar progressBar2, @NonNull LottieAnimationView animationView2) {
        this.rootView = rootView2;
        this.progressBar = progressBar2;
        this.animationView = animationView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TutorialStepBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tutorial_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialStepBinding bind(@NonNull View rootView2) {
        int id = R.id.animation_loading;
        ProgressBar animationLoading = (ProgressBar) ViewBindings.findChildViewById(rootView2, id);
        if (animationLoading != null) {
            // id is overwritten before the second lookup, so after a failure it holds whichever id
            // was being looked up, with no separate else branches needed.
            id = R.id.tutorial_step_image;
            LottieAnimationView tutorialStepImage = (LottieAnimationView) ViewBindings.findChildViewById(rootView2, id);
            if (tutorialStepImage != null) {
                // The root cast throws ClassCastException if the inflated root is not a
                // ConstraintLayout.
                return new TutorialStepBinding((ConstraintLayout) rootView2, animationLoading, tutorialStepImage);
            }
        }
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
