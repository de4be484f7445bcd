/*
 * Binds the payment_support_service_item layout with plain view binding: an image and a text view
 * under a ConstraintLayout root. inflate builds the view tree and passes it to bind. bind looks up
 * each required child by id and either returns the binding or throws, naming the first id it could
 * not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MelreNiaServiceItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView serviceImage;
    @NonNull
    public final AppCompatTextView serviceName;

    private MelreNiaServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView serviceImage, @NonNull AppCompatTextView serviceName) {
        this.rootView = rootView;
        this.serviceImage = serviceImage;
        this.serviceName = serviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MelreNiaServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching it so it can be bound on its own. When
        // attachToParent is true, the root is added afterwards, and that step needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.payment_support_service_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MelreNiaServiceItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any missing view jump straight to the error path. At that point,
        // id still holds the id that was not found; serviceImage is checked before serviceName.
        missingId: {
            id = R.id.serviceImage;
            ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
            if (serviceImage == null) {
                break missingId;
            }

            id = R.id.serviceName;
            AppCompatTextView serviceName = ViewBindings.findChildViewById(rootView, id);
            if (serviceName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new MelreNiaServiceItemBinding((ConstraintLayout) rootView, serviceImage,
                    serviceName);
        }
        // getResourceName turns the numeric id into its resource name for the message. An id that
        // is not a known resource would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
