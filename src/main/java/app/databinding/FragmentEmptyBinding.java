/*
 * Wraps the root view of fragment_empty, a layout with no child views to look up, in a
 * ViewBinding. inflate builds the view tree and hands it to bind, which checks it and keeps it for
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * fragment_empty.xml のバインディング。
 */
public final class FragmentEmptyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmptyBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, so Java callers can still pass null; the
        // exception message names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ConstraintLayout.
        return new FragmentEmptyBinding((ConstraintLayout) rootView);
    }
}
