/*
 * Shows an empty layout and, as soon as its view is created, asks the main activity to open the
 * start screen, so this fragment leads straight on to it. The inflated binding is kept in a field,
 * and its root is the view returned.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.databinding.FragmentEmptyBinding;
import app.screen.Screen;
import androidcontext.ActivityExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

public final class RecreateFragment extends Fragment {
    private FragmentEmptyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view itself.
        FragmentEmptyBinding binding = FragmentEmptyBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        // With no main activity found, navigation is skipped and only the empty layout shows.
        if (mainActivity != null) {
            MainActivity.openScreen$default(mainActivity, new Screen.Start(0, 1, null).getFlag(), null, 2, null);
        }
        FragmentEmptyBinding fragmentEmptyBinding = this.binding;
        // The field was set just above, so this throw is reached only if it is null.
        if (fragmentEmptyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentEmptyBinding = null;
        }
        ConstraintLayout root = fragmentEmptyBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
