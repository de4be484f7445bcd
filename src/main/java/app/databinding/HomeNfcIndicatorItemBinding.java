/*
 * Binds the home_nfc_services_modal_indicator_item layout. inflate creates the tree, and bind
 * looks up its two ImageViews, throwing with the resource name of the first one that is missing.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class HomeNfcIndicatorItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageIndicator;

    public final ImageView imageIndicatorSelection;

    private HomeNfcIndicatorItemBinding(ConstraintLayout rootView,
            ImageView imageIndicator, ImageView imageIndicatorSelection) {
        this.rootView = rootView;
        this.imageIndicator = imageIndicator;
        this.imageIndicatorSelection = imageIndicatorSelection;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeNfcIndicatorItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is added to it only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.home_nfc_services_modal_indicator_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeNfcIndicatorItemBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the missing view.
        // image_indicator is checked first, so if both views are absent only it is reported.
        missingId: {
            id = R.id.image_indicator;
            ImageView imageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (imageIndicator == null) {
                break missingId;
            }

            id = R.id.image_indicator_selection;
            ImageView imageIndicatorSelection = ViewBindings.findChildViewById(rootView, id);
            if (imageIndicatorSelection == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new HomeNfcIndicatorItemBinding((ConstraintLayout) rootView, imageIndicator,
                    imageIndicatorSelection);
        }
        // getResourceName converts the missing numeric ID into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
