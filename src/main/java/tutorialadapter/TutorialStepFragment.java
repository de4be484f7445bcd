package tutorialadapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.TutorialStepBinding;

/**
 * A tutorial page: plays its animation from the app's assets, with the progress bar shown until
 * it is loaded.
 */
public final class TutorialStepFragment extends Fragment {
    private static final String KEY_IMAGE = "image";

    public static TutorialStepFragment newInstance(String image) {
        TutorialStepFragment fragment = new TutorialStepFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_IMAGE, image);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TutorialStepBinding binding = TutorialStepBinding.inflate(inflater, container, false);
        binding.animationView.addLottieOnCompositionLoadedListener(composition -> binding.progressBar.setVisibility(View.GONE));
        binding.animationView.setAnimation(requireArguments().getString(KEY_IMAGE));
        binding.animationView.playAnimation();
        return binding.getRoot();
    }
}
