/*
 * Binds the fragment_google_pay_unregistered layout without data binding. inflate creates the view
 * tree, and bind looks up each required view under the root in a fixed order and returns a binding
 * whose final fields hold them. The view under R.id.google_pay_add_button is wrapped by
 * RelativeRootBinding.bind rather than kept as a plain view. The first lookup that returns null
 * ends bind with an exception naming that resource, so dropping or renaming one of these IDs fails
 * at bind time.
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
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class GooglePayUnregisteredBinding implements ViewBinding {
    /**
     * Private, and callers reach it through getRoot, which returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * A binding object, not a view, built by RelativeRootBinding.bind from the view found under
     * R.id.google_pay_add_button.
     */
    public final RelativeRootBinding googlePayAddButton;

    public final ImageView googlePayBottomImage;

    public final Space googlePayButtonSpace;

    public final ConstraintLayout googlePayCardArea;

    public final TextView googlePayDescription;

    public final ImageView googlePayIcon;

    public final LinearLayout googlePayLinkButton;

    public final TextView googlePayLinkText;

    public final TextView googlePayOtherTitle;

    public final TextView googlePayTitle;

    public final Guideline googlePayTitleGuideLine;

    public final ScrollView scrollView;

    private GooglePayUnregisteredBinding(ConstraintLayout rootView,
            RelativeRootBinding googlePayAddButton,
            ImageView googlePayBottomImage, Space googlePayButtonSpace,
            ConstraintLayout googlePayCardArea, TextView googlePayDescription,
            ImageView googlePayIcon, LinearLayout googlePayLinkButton,
            TextView googlePayLinkText, TextView googlePayOtherTitle,
            TextView googlePayTitle, Guideline googlePayTitleGuideLine,
            ScrollView scrollView) {
        this.rootView = rootView;
        this.googlePayAddButton = googlePayAddButton;
        this.googlePayBottomImage = googlePayBottomImage;
        this.googlePayButtonSpace = googlePayButtonSpace;
        this.googlePayCardArea = googlePayCardArea;
        this.googlePayDescription = googlePayDescription;
        this.googlePayIcon = googlePayIcon;
        this.googlePayLinkButton = googlePayLinkButton;
        this.googlePayLinkText = googlePayLinkText;
        this.googlePayOtherTitle = googlePayOtherTitle;
        this.googlePayTitle = googlePayTitle;
        this.googlePayTitleGuideLine = googlePayTitleGuideLine;
        this.scrollView = scrollView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static GooglePayUnregisteredBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The add happens below only on request, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_google_pay_unregistered, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GooglePayUnregisteredBinding bind(View rootView) {
        int id;
        // The labeled block acts as a single exit: a null lookup breaks out with id still naming
        // the view that was not found, and only a complete set reaches the return.
        missingId: {
            // id is updated before every lookup so the error path reports the right resource. For
            // example, if every view but R.id.scroll_view is present, eleven lookups succeed and
            // the block exits with id equal to R.id.scroll_view.
            id = R.id.google_pay_add_button;
            View googlePayAddButton = ViewBindings.findChildViewById(rootView, id);
            if (googlePayAddButton == null) {
                break missingId;
            }
            // If RelativeRootBinding.bind throws, it does so before any of the later IDs are
            // checked.
            RelativeRootBinding binding_googlePayAddButton = RelativeRootBinding.bind(googlePayAddButton);

            id = R.id.google_pay_bottom_image;
            ImageView googlePayBottomImage = ViewBindings.findChildViewById(rootView, id);
            if (googlePayBottomImage == null) {
                break missingId;
            }

            id = R.id.google_pay_button_space;
            Space googlePayButtonSpace = ViewBindings.findChildViewById(rootView, id);
            if (googlePayButtonSpace == null) {
                break missingId;
            }

            id = R.id.google_pay_card_area;
            ConstraintLayout googlePayCardArea = ViewBindings.findChildViewById(rootView, id);
            if (googlePayCardArea == null) {
                break missingId;
            }

            id = R.id.google_pay_description;
            TextView googlePayDescription = ViewBindings.findChildViewById(rootView, id);
            if (googlePayDescription == null) {
                break missingId;
            }

            id = R.id.google_pay_icon;
            ImageView googlePayIcon = ViewBindings.findChildViewById(rootView, id);
            if (googlePayIcon == null) {
                break missingId;
            }

            id = R.id.google_pay_link_button;
            LinearLayout googlePayLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (googlePayLinkButton == null) {
                break missingId;
            }

            id = R.id.google_pay_link_text;
            TextView googlePayLinkText = ViewBindings.findChildViewById(rootView, id);
            if (googlePayLinkText == null) {
                break missingId;
            }

            id = R.id.google_pay_other_title;
            TextView googlePayOtherTitle = ViewBindings.findChildViewById(rootView, id);
            if (googlePayOtherTitle == null) {
                break missingId;
            }

            id = R.id.google_pay_title;
            TextView googlePayTitle = ViewBindings.findChildViewById(rootView, id);
            if (googlePayTitle == null) {
                break missingId;
            }

            id = R.id.google_pay_title_guide_line;
            Guideline googlePayTitleGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (googlePayTitleGuideLine == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root itself is cast, so the layout's top-level view must be a ConstraintLayout
            // or this throws ClassCastException.
            return new GooglePayUnregisteredBinding((ConstraintLayout) rootView,
                    binding_googlePayAddButton, googlePayBottomImage, googlePayButtonSpace,
                    googlePayCardArea, googlePayDescription, googlePayIcon, googlePayLinkButton,
                    googlePayLinkText, googlePayOtherTitle, googlePayTitle,
                    googlePayTitleGuideLine, scrollView);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
