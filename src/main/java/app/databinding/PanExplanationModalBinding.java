/*
 * Binds the fragment_pan_explanation_modal layout to typed fields. The ConstraintLayout root holds
 * a handle, a title, warning symbols and texts, an image, a close view and a start registration
 * view. inflate creates the tree unattached, adds it to the parent only when asked, and passes it
 * to bind. bind checks thirteen child ids in a fixed order and either builds the binding or
 * throws, naming the first missing id. contentLayout is not looked up; it is the root view itself,
 * so it and getRoot return the same object.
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

public final class PanExplanationModalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so a widget of any class at close_button binds. Callers get only View
     * methods unless they cast.
     */
    @NonNull
    public final View closeButton;

    /**
     * Refers to the root itself, not a child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Bound to pan_divider; it is a TextView despite the field name.
     */
    @NonNull
    public final TextView divider;

    @NonNull
    public final ImageView handle;

    @NonNull
    public final TextView identificationText;

    @NonNull
    public final TextView telNumberSymbol;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView telNumberWarning;

    @NonNull
    public final TextView noUseSymbol;

    @NonNull
    public final TextView noUseText;

    @NonNull
    public final TextView phoneLostSymbol;

    @NonNull
    public final TextView phoneLostText;

    @NonNull
    public final ImageView registrationImage;

    /**
     * A TextView rather than a button class; any View can still take a click listener.
     */
    @NonNull
    public final TextView startRegistrationButton;

    /**
     * Stores each found view. The parameter order matches the order bind passes them in, so a new
     * view needs the same position in both places. Two TextViews swapped here would compile but
     * bind the wrong views.
     */
    private PanExplanationModalBinding(@NonNull ConstraintLayout rootView,
            @NonNull View closeButton, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView divider, @NonNull ImageView handle,
            @NonNull TextView identificationText, @NonNull TextView telNumberSymbol,
            @NonNull TextView title, @NonNull TextView telNumberWarning,
            @NonNull TextView noUseSymbol, @NonNull TextView noUseText,
            @NonNull TextView phoneLostSymbol, @NonNull TextView phoneLostText,
            @NonNull ImageView registrationImage, @NonNull TextView startRegistrationButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.handle = handle;
        this.identificationText = identificationText;
        this.telNumberSymbol = telNumberSymbol;
        this.title = title;
        this.telNumberWarning = telNumberWarning;
        this.noUseSymbol = noUseSymbol;
        this.noUseText = noUseText;
        this.phoneLostSymbol = phoneLostSymbol;
        this.phoneLostText = phoneLostText;
        this.registrationImage = registrationImage;
        this.startRegistrationButton = startRegistrationButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot false keeps the root unattached while still giving it layout params from
     * parent. The explicit addView then attaches it when asked, which needs a non-null parent.
     */
    @NonNull
    public static PanExplanationModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.fragment_pan_explanation_modal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PanExplanationModalBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found.
        missingId: {
            id = R.id.close_button;
            View closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // Taken from the root after close_button is found. A root that is not a
            // ConstraintLayout throws ClassCastException here, before the remaining twelve
            // lookups.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.pan_divider;
            TextView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The ids for these fields share a long prefix that the field names drop. For example,
            // pan_explanation_bottom_sheet_title becomes title.
            id = R.id.pan_explanation_bottom_sheet_handle;
            ImageView handle = ViewBindings.findChildViewById(rootView, id);
            if (handle == null) {
                break missingId;
            }

            id = R.id.pan_explanation_bottom_sheet_identification_text;
            TextView identificationText = ViewBindings.findChildViewById(rootView, id);
            if (identificationText == null) {
                break missingId;
            }

            id = R.id.pan_explanation_bottom_sheet_need_tel_number_symbol;
            TextView telNumberSymbol = ViewBindings.findChildViewById(rootView, id);
            if (telNumberSymbol == null) {
                break missingId;
            }

            id = R.id.pan_explanation_bottom_sheet_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.pan_explanation_bottom_sheet_warn_need_tel_number_text;
            TextView telNumberWarning = ViewBindings.findChildViewById(rootView, id);
            if (telNumberWarning == null) {
                break missingId;
            }

            id = R.id.pan_explanation_bottom_sheet_warn_no_use_symbol;
            TextView noUseSymbol = ViewBindings.findChildViewById(rootView, id);
            if (noUseSymbol == null) {
                break missingId;
            }

            id = R.id.pan_explanation_bottom_sheet_warn_no_use_text;
            TextView noUseText = ViewBindings.findChildViewById(rootView, id);
            if (noUseText == null) {
                break missingId;
            }

            id = R.id.pan_explanation_bottom_sheet_warn_phone_lost_symbol;
            TextView phoneLostSymbol = ViewBindings.findChildViewById(rootView, id);
            if (phoneLostSymbol == null) {
                break missingId;
            }

            id = R.id.pan_explanation_bottom_sheet_warn_phone_lost_text;
            TextView phoneLostText = ViewBindings.findChildViewById(rootView, id);
            if (phoneLostText == null) {
                break missingId;
            }

            id = R.id.pan_registration_start_image;
            ImageView registrationImage = ViewBindings.findChildViewById(rootView, id);
            if (registrationImage == null) {
                break missingId;
            }

            id = R.id.start_registration_button;
            TextView startRegistrationButton = ViewBindings.findChildViewById(rootView, id);
            if (startRegistrationButton == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. The root appears twice in the
            // arguments, once as rootView and once as contentLayout.
            return new PanExplanationModalBinding((ConstraintLayout) rootView, closeButton,
                    contentLayout, divider, handle, identificationText, telNumberSymbol, title,
                    telNumberWarning, noUseSymbol, noUseText, phoneLostSymbol, phoneLostText,
                    registrationImage, startRegistrationButton);
        }
        // Example: if pan_registration_start_image is absent, the first eleven lookups succeed, id
        // holds that image's id, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
