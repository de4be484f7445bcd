/*
 * Binds a confirm layout made of a button, a divider and a custom web view: bind looks each one up
 * under the root in order and builds the binding once all three are found, while inflate inflates
 * the layout and hands its root to bind. The first child not found stops the lookups and throws a
 * NullPointerException naming its resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;

public final class MiteVanEntryConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final View divider;

    @NonNull
    public final RCWebView webView;

    private MiteVanEntryConfirmBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton confirmButton,
            @NonNull View divider,
            @NonNull RCWebView webView
    ) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiteVanEntryConfirmBinding bind(@NonNull View root) {
        int id;
        // id is set before each lookup so the failure path below reports the view that was
        // missing; the first absent view in this order is the one named.
        missingId: {
            id = R.id.confirm_button;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(root, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(root, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.web_view;
            RCWebView webView = ViewBindings.findChildViewById(root, id);
            if (webView == null) {
                break missingId;
            }

            // root must be a ConstraintLayout; the unchecked cast throws ClassCastException
            // otherwise.
            return new MiteVanEntryConfirmBinding(
                    (ConstraintLayout) root,
                    confirmButton,
                    divider,
                    webView
            );
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MiteVanEntryConfirmBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach false returns the layout's own root, which bind needs, instead of
        // parent; attaching is then done separately through addView.
        View root = inflater.inflate(R.layout.fragment_auto_revolving_entry_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
