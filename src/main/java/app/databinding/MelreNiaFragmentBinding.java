/*
 * Wraps the fragment_payment_support layout with a view binding. inflate builds the view tree
 * unattached, adds it to the container if asked, and then bind looks up the one required web view
 * by id, failing at once if it is absent.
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
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;

public final class MelreNiaFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RCWebView webView;

    private MelreNiaFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RCWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MelreNiaFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // Because attachToRoot is false the root starts standalone, and when attachToParent is
        // true the container must be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_payment_support, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MelreNiaFragmentBinding bind(@NonNull View rootView) {
        int id;
        
        id = R.id.web_view;
        RCWebView webView = (RCWebView) ViewBindings.findChildViewById(rootView, id);
        // A missing view throws NullPointerException naming the resource, so a layout without
        // web_view fails at bind time.
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // rootView must be a ConstraintLayout or this cast throws ClassCastException.
        return new MelreNiaFragmentBinding((ConstraintLayout) rootView, webView);
    }
}
