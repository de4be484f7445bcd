/*
 * Binds the menu_logout_button layout: a ConstraintLayout root, a nested ConstraintLayout found by
 * id btnLogout and a TextView found by id logoutText. Either inflate overload ends in bind, which
 * looks up both views and throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * menu_logout_button.xml のバインディング。
 */
public final class MenuLogoutButtonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by id btnLogout, and typed as a ConstraintLayout rather than a Button.
     */
    @NonNull
    public final ConstraintLayout logoutButton;

    @NonNull
    public final TextView logoutText;

    private MenuLogoutButtonBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout logoutButton,
        @NonNull TextView logoutText
    ) {
        this.rootView = rootView;
        this.logoutButton = logoutButton;
        this.logoutText = logoutText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuLogoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout params from for the root, and
        // nothing is attached; the caller must add the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuLogoutButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_logout_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuLogoutButtonBinding bind(@NonNull View rootView) {
        int id;
        // btnLogout is checked before logoutText, so if both are missing the message names
        // btnLogout.
        missingId: {
            id = R.id.btnLogout;
            @Nullable ConstraintLayout logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.logoutText;
            @Nullable TextView logoutText = ViewBindings.findChildViewById(rootView, id);
            if (logoutText == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a ConstraintLayout.
            return new MenuLogoutButtonBinding((ConstraintLayout) rootView, logoutButton, logoutText);
        }
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
}
