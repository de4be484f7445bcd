/*
 * Wraps the inflated registration layout: bind looks up the web view under the given root and
 * returns a binding holding it and the root, while inflate builds the view tree first and then
 * calls bind. If the web view is absent, bind throws a NullPointerException naming its resource
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.login.view.custom.BelrifenWebView;

/**
 * View binding for fragment_belrifen_member_registration. Its only required child is the
 * BelrifenWebView.
 */
public final class BelrifenMemberRegistrationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BelrifenWebView webView;

    private BelrifenMemberRegistrationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BelrifenWebView webView
    ) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BelrifenMemberRegistrationBinding bind(@NonNull View root) {
        int id;
        // The labeled block lets a failed lookup jump to the shared error below, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.web_view;
            BelrifenWebView webView = ViewBindings.findChildViewById(root, id);
            if (webView == null) {
                break missingId;
            }

            // bind expects root to be a ConstraintLayout; the unchecked cast throws
            // ClassCastException for any other view.
            return new BelrifenMemberRegistrationBinding(
                    (ConstraintLayout) root,
                    webView
            );
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BelrifenMemberRegistrationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToParent true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_belrifen_member_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
