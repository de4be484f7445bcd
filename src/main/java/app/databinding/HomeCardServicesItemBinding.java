/*
 * Holds the views of one home card service row: bind looks up five required children of the root
 * in turn and returns a binding only when all are present, and inflate creates the row from its
 * layout and passes the new root to bind. The first missing child ends the lookups and raises a
 * NullPointerException naming that child's resource id. The fields are final, so a binding keeps
 * the views found when it was built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class HomeCardServicesItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final Space leftSpace;

    @NonNull
    public final Space rightSpace;

    @NonNull
    public final ImageView serviceIcon;

    @NonNull
    public final TextView serviceName;

    private HomeCardServicesItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowIcon,
            @NonNull Space leftSpace,
            @NonNull Space rightSpace,
            @NonNull ImageView serviceIcon,
            @NonNull TextView serviceName
    ) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.serviceIcon = serviceIcon;
        this.serviceName = serviceName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCardServicesItemBinding bind(@NonNull View root) {
        int id;
        // id is reassigned before each lookup, so when the block is left early it names exactly
        // the view that was missing. When several are absent, this lookup order decides which one
        // is reported.
        missingId: {
            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(root, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.left_space;
            Space leftSpace = ViewBindings.findChildViewById(root, id);
            if (leftSpace == null) {
                break missingId;
            }

            id = R.id.right_space;
            Space rightSpace = ViewBindings.findChildViewById(root, id);
            if (rightSpace == null) {
                break missingId;
            }

            id = R.id.service_icon;
            ImageView serviceIcon = ViewBindings.findChildViewById(root, id);
            if (serviceIcon == null) {
                break missingId;
            }

            id = R.id.service_name;
            TextView serviceName = ViewBindings.findChildViewById(root, id);
            if (serviceName == null) {
                break missingId;
            }

            // root must be a ConstraintLayout; the unchecked cast throws ClassCastException
            // otherwise.
            return new HomeCardServicesItemBinding(
                    (ConstraintLayout) root,
                    arrowIcon,
                    leftSpace,
                    rightSpace,
                    serviceIcon,
                    serviceName
            );
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeCardServicesItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent may be null only when attachToParent is false, because addView is called on it
        // otherwise.
        View root = inflater.inflate(R.layout.home_card_services_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
