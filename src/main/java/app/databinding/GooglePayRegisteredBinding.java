/*
 * Wraps a fragment layout's root ConstraintLayout and eight child views in a single object: two
 * ImageViews, four TextViews, a LinearLayout and a ScrollView. inflate() builds the tree from the
 * layout resource and delegates to bind(). bind() resolves each id in turn and either returns the
 * binding or throws as soon as one id is absent. Holding the binding lets the screen read and
 * update these views later without repeating id lookups.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class GooglePayRegisteredBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot(), which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView googlePayBottomImage;

    @NonNull
    public final TextView googlePayDescription;

    @NonNull
    public final ImageView googlePayIcon;

    @NonNull
    public final LinearLayout googlePayLinkButton;

    /**
     * Declared as a TextView, so bind() casts whatever view sits at this id to TextView, and the
     * layout must use a TextView or a subclass there.
     */
    @NonNull
    public final TextView googlePayLinkButtonImage;

    @NonNull
    public final TextView googlePayOtherTitle;

    @NonNull
    public final TextView googlePayTitle;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Reachable only from bind(), which calls it after all eight lookups have returned non-null
     * views.
     */
    private GooglePayRegisteredBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView googlePayBottomImage,
                                       @NonNull TextView googlePayDescription,
                                       @NonNull ImageView googlePayIcon,
                                       @NonNull LinearLayout googlePayLinkButton,
                                       @NonNull TextView googlePayLinkButtonImage,
                                       @NonNull TextView googlePayOtherTitle,
                                       @NonNull TextView googlePayTitle,
                                       @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.googlePayBottomImage = googlePayBottomImage;
        this.googlePayDescription = googlePayDescription;
        this.googlePayIcon = googlePayIcon;
        this.googlePayLinkButton = googlePayLinkButton;
        this.googlePayLinkButtonImage = googlePayLinkButtonImage;
        this.googlePayOtherTitle = googlePayOtherTitle;
        this.googlePayTitle = googlePayTitle;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated with attach set to false so that parent only supplies layout params. It
     * is added to parent only when attachToParent is true, and in that case parent must not be
     * null.
     */
    @NonNull
    public static GooglePayRegisteredBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_google_pay_registered, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the same order as the constructor parameters, and id always holds the id
     * of the lookup in progress. A break therefore reports exactly the first view that is missing.
     */
    @NonNull
    public static GooglePayRegisteredBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.google_pay_bottom_image;
            ImageView googlePayBottomImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (googlePayBottomImage == null) {
                break missingId;
            }

            id = R.id.google_pay_description;
            TextView googlePayDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (googlePayDescription == null) {
                break missingId;
            }

            id = R.id.google_pay_icon;
            ImageView googlePayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (googlePayIcon == null) {
                break missingId;
            }

            id = R.id.google_pay_link_button;
            // This view must be a LinearLayout for the cast to succeed.
            LinearLayout googlePayLinkButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (googlePayLinkButton == null) {
                break missingId;
            }

            id = R.id.google_pay_link_button_image;
            TextView googlePayLinkButtonImage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (googlePayLinkButtonImage == null) {
                break missingId;
            }

            id = R.id.google_pay_other_title;
            TextView googlePayOtherTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (googlePayOtherTitle == null) {
                break missingId;
            }

            id = R.id.google_pay_title;
            TextView googlePayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (googlePayTitle == null) {
                break missingId;
            }

            // The last lookup, so its absence is reported only when the seven before it were all
            // found.
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // bind() works only when the layout root is a ConstraintLayout, because of this cast.
            return new GooglePayRegisteredBinding((ConstraintLayout) rootView, googlePayBottomImage,
                    googlePayDescription, googlePayIcon, googlePayLinkButton,
                    googlePayLinkButtonImage, googlePayOtherTitle, googlePayTitle, scrollView);
        }
        // Example: if every view but the one at R.id.scroll_view exists, id still holds that id
        // here, and the exception message ends in id/scroll_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
