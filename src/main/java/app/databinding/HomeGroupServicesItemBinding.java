/*
 * Binds the home_group_services_item layout, a ConstraintLayout holding an icon and a name, to
 * typed fields. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by id and either builds the binding or throws, naming the first id it could not find. The
 * container field and getRoot both refer to the inflated root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeGroupServicesItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root rather than searching for a child.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView serviceIcon;

    @NonNull
    public final TextView serviceName;

    private HomeGroupServicesItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView serviceIcon,
            @NonNull TextView serviceName) {
        this.rootView = rootView;
        this.container = container;
        this.serviceIcon = serviceIcon;
        this.serviceName = serviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the root gets layout params built from parent, then adds
     * it to parent explicitly. parent must be non-null when attachToParent is true, or addView
     * throws.
     */
    @NonNull
    public static HomeGroupServicesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.home_group_services_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HomeGroupServicesItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // id always holds the last id tried, so after a break the message names exactly the view
        // that was missing. For example, a layout without service_name passes the service_icon
        // lookup and then reports service_name.
        missingId: {
            // The root itself serves as the container. A root that is not a ConstraintLayout
            // throws ClassCastException here, before any lookup runs.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.service_icon;
            ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (serviceIcon == null) {
                break missingId;
            }

            id = R.id.service_name;
            TextView serviceName = ViewBindings.findChildViewById(rootView, id);
            if (serviceName == null) {
                break missingId;
            }

            return new HomeGroupServicesItemBinding((ConstraintLayout) rootView, container,
                    serviceIcon, serviceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
