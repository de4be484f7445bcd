/*
 * Binds the fragment_auto_revolving_exit_completed layout to five typed children and its
 * ConstraintLayout root. inflate creates the tree unattached, adds it to the parent only when
 * asked, and hands it to bind. bind searches for additional_text, completed_button,
 * success_container, success_icon and success_text in that order. It throws a NullPointerException
 * naming the first id it cannot find, so a binding exists only when all five views are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MiteVanExitCompletedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView additionalText;

    /**
     * Typed as AppCompatButton, so the view at completed_button must be that class or a subclass.
     * A different widget type fails with ClassCastException in bind rather than with the
     * missing-view exception.
     */
    @NonNull
    public final AppCompatButton completedButton;

    @NonNull
    public final ConstraintLayout successContainer;

    @NonNull
    public final ImageView successIcon;

    @NonNull
    public final TextView successText;

    private MiteVanExitCompletedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView additionalText, @NonNull AppCompatButton completedButton,
            @NonNull ConstraintLayout successContainer, @NonNull ImageView successIcon,
            @NonNull TextView successText) {
        this.rootView = rootView;
        this.additionalText = additionalText;
        this.completedButton = completedButton;
        this.successContainer = successContainer;
        this.successIcon = successIcon;
        this.successText = successText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent to inflate lets the root get layout params from it. attachToRoot false leaves
     * attachment to the explicit addView below, which requires a non-null parent.
     */
    @NonNull
    public static MiteVanExitCompletedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.fragment_auto_revolving_exit_completed, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MiteVanExitCompletedBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // id is updated before every lookup, so a break leaves it pointing at the view that was
        // not found. For example, if success_icon is absent, the first three lookups succeed and
        // the message names success_icon.
        missingId: {
            id = R.id.additional_text;
            TextView additionalText = ViewBindings.findChildViewById(rootView, id);
            if (additionalText == null) {
                break missingId;
            }

            id = R.id.completed_button;
            AppCompatButton completedButton = ViewBindings.findChildViewById(rootView, id);
            if (completedButton == null) {
                break missingId;
            }

            id = R.id.success_container;
            ConstraintLayout successContainer = ViewBindings.findChildViewById(rootView, id);
            if (successContainer == null) {
                break missingId;
            }

            id = R.id.success_icon;
            ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
            if (successIcon == null) {
                break missingId;
            }

            id = R.id.success_text;
            TextView successText = ViewBindings.findChildViewById(rootView, id);
            if (successText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root is cast to ConstraintLayout
            // here.
            return new MiteVanExitCompletedBinding((ConstraintLayout) rootView,
                    additionalText, completedButton, successContainer, successIcon, successText);
        }
        // Converts the missing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
