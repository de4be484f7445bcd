/*
 * Holds direct references to the views of a card details panel, each found by id under a
 * ConstraintLayout root. bind is the only way to build an instance. It searches the children of
 * rootView for twenty-two ids in a fixed order and stops at the first one it cannot find, throwing
 * with that id's resource name. Otherwise it passes every found view to the private constructor.
 * There is no inflate method here, so a caller inflates the layout itself and hands the root to
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the card number, name, expiry date and security code panel.
 */
@SuppressWarnings("ALL")
public final class PanCardInfoBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each public field is assigned once, in the constructor, from a lookup that bind has already
     * checked for null.
     */
    @NonNull
    public final TextView cancelServiceButton;
    @NonNull
    public final ConstraintLayout expiryDateContainer;
    @NonNull
    public final TextView expiryDateLabelText;
    @NonNull
    public final TextView expiryDateSlash;
    @NonNull
    public final TextView expiryMonth;
    @NonNull
    public final TextView expiryYear;
    @NonNull
    public final TextView familyName;
    @NonNull
    public final ConstraintLayout nameContainer;
    @NonNull
    public final TextView nameCopyButton;
    @NonNull
    public final TextView nameLabelText;
    @NonNull
    public final ConstraintLayout numberContainer;
    @NonNull
    public final TextView numberCopyButton;
    @NonNull
    public final TextView numberDigit;
    @NonNull
    public final TextView numberLabelText;
    @NonNull
    public final TextView securityCode;
    @NonNull
    public final ConstraintLayout securityCodeContainer;
    @NonNull
    public final TextView securityCodeCopyButton;
    @NonNull
    public final TextView securityCodeLabelText;

    /**
     * Each toggle is an ImageView beside a TextView with its own id, and bind requires both of
     * them.
     */
    @NonNull
    public final ImageView showCardInfoToggleButton;

    @NonNull
    public final TextView showCardInfoToggleText;

    @NonNull
    public final ImageView showSecurityCodeToggleButton;

    @NonNull
    public final TextView showSecurityCodeToggleText;

    /**
     * Private, so every instance comes from bind with all twenty-three references non-null. The
     * argument list in bind must match this parameter order one for one, because many neighbours
     * share a type and a swap would still compile.
     */
    private PanCardInfoBinding(@NonNull ConstraintLayout rootView,
                               @NonNull TextView cancelServiceButton,
                               @NonNull ConstraintLayout expiryDateContainer,
                               @NonNull TextView expiryDateLabelText,
                               @NonNull TextView expiryDateSlash,
                               @NonNull TextView expiryMonth,
                               @NonNull TextView expiryYear,
                               @NonNull TextView familyName,
                               @NonNull ConstraintLayout nameContainer,
                               @NonNull TextView nameCopyButton,
                               @NonNull TextView nameLabelText,
                               @NonNull ConstraintLayout numberContainer,
                               @NonNull TextView numberCopyButton,
                               @NonNull TextView numberDigit,
                               @NonNull TextView numberLabelText,
                               @NonNull TextView securityCode,
                               @NonNull ConstraintLayout securityCodeContainer,
                               @NonNull TextView securityCodeCopyButton,
                               @NonNull TextView securityCodeLabelText,
                               @NonNull ImageView showCardInfoToggleButton,
                               @NonNull TextView showCardInfoToggleText,
                               @NonNull ImageView showSecurityCodeToggleButton,
                               @NonNull TextView showSecurityCodeToggleText) {
        // rootView is the same view that was passed to bind, narrowed to ConstraintLayout there.
        this.rootView = rootView;
        this.cancelServiceButton = cancelServiceButton;
        this.expiryDateContainer = expiryDateContainer;
        this.expiryDateLabelText = expiryDateLabelText;
        this.expiryDateSlash = expiryDateSlash;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.familyName = familyName;
        this.nameContainer = nameContainer;
        this.nameCopyButton = nameCopyButton;
        this.nameLabelText = nameLabelText;
        this.numberContainer = numberContainer;
        this.numberCopyButton = numberCopyButton;
        this.numberDigit = numberDigit;
        this.numberLabelText = numberLabelText;
        this.securityCode = securityCode;
        this.securityCodeContainer = securityCodeContainer;
        this.securityCodeCopyButton = securityCodeCopyButton;
        this.securityCodeLabelText = securityCodeLabelText;
        this.showCardInfoToggleButton = showCardInfoToggleButton;
        this.showCardInfoToggleText = showCardInfoToggleText;
        this.showSecurityCodeToggleButton = showSecurityCodeToggleButton;
        this.showSecurityCodeToggleText = showSecurityCodeToggleText;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups use ViewBindings.findChildViewById, which searches the children of rootView and
     * their subtrees, so the root's own id is never matched. If rootView is not a
     * ConstraintLayout, bind still fails at the final cast even when every view is found.
     */
    @NonNull
    public static PanCardInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The labelled block lets any failed lookup jump to the error path with break, leaving id
        // set to the lookup that failed.
        missingId:
        {
            // The order matters only for the error: when two views are missing, the earlier one in
            // this sequence is the one reported.
            id = R.id.pan_cancel_service_button;
            TextView cancelServiceButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelServiceButton == null) {
                break missingId;
            }

            // Containers are checked separately from the views inside them. Every lookup searches
            // the whole tree under rootView, not just the inside of a container.
            id = R.id.pan_card_expiry_date_container;
            ConstraintLayout expiryDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateContainer == null) {
                break missingId;
            }

            id = R.id.pan_card_expiry_date_label_text;
            TextView expiryDateLabelText = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateLabelText == null) {
                break missingId;
            }

            id = R.id.pan_card_expiry_date_slash;
            TextView expiryDateSlash = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateSlash == null) {
                break missingId;
            }

            id = R.id.pan_card_expiry_month;
            TextView expiryMonth = ViewBindings.findChildViewById(rootView, id);
            if (expiryMonth == null) {
                break missingId;
            }

            // For example, a layout that has the month view but not the year view fails here, and
            // the message names the year id.
            id = R.id.pan_card_expiry_year;
            TextView expiryYear = ViewBindings.findChildViewById(rootView, id);
            if (expiryYear == null) {
                break missingId;
            }

            id = R.id.pan_card_family_name;
            TextView familyName = ViewBindings.findChildViewById(rootView, id);
            if (familyName == null) {
                break missingId;
            }

            id = R.id.pan_card_name_container;
            ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
            if (nameContainer == null) {
                break missingId;
            }

            // The copy buttons are TextViews and are checked like the labels next to them.
            id = R.id.pan_card_name_copy_button;
            TextView nameCopyButton = ViewBindings.findChildViewById(rootView, id);
            if (nameCopyButton == null) {
                break missingId;
            }

            id = R.id.pan_card_name_label_text;
            TextView nameLabelText = ViewBindings.findChildViewById(rootView, id);
            if (nameLabelText == null) {
                break missingId;
            }

            id = R.id.pan_card_number_container;
            ConstraintLayout numberContainer = ViewBindings.findChildViewById(rootView, id);
            if (numberContainer == null) {
                break missingId;
            }

            id = R.id.pan_card_number_copy_button;
            TextView numberCopyButton = ViewBindings.findChildViewById(rootView, id);
            if (numberCopyButton == null) {
                break missingId;
            }

            id = R.id.pan_card_number_digit;
            TextView numberDigit = ViewBindings.findChildViewById(rootView, id);
            if (numberDigit == null) {
                break missingId;
            }

            id = R.id.pan_card_number_label_text;
            TextView numberLabelText = ViewBindings.findChildViewById(rootView, id);
            if (numberLabelText == null) {
                break missingId;
            }

            // A failure at any lookup from here on means all earlier views were found.
            id = R.id.pan_card_security_code;
            TextView securityCode = ViewBindings.findChildViewById(rootView, id);
            if (securityCode == null) {
                break missingId;
            }

            id = R.id.pan_card_security_code_container;
            ConstraintLayout securityCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (securityCodeContainer == null) {
                break missingId;
            }

            id = R.id.pan_card_security_code_copy_button;
            TextView securityCodeCopyButton = ViewBindings.findChildViewById(rootView, id);
            if (securityCodeCopyButton == null) {
                break missingId;
            }

            id = R.id.pan_card_security_code_label_text;
            TextView securityCodeLabelText = ViewBindings.findChildViewById(rootView, id);
            if (securityCodeLabelText == null) {
                break missingId;
            }
            // The four toggle lookups come last, so a layout missing any earlier view never
            // reaches them.
            id = R.id.pan_show_card_info_toggle_button;
            ImageView showCardInfoToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (showCardInfoToggleButton == null) {
                break missingId;
            }
            id = R.id.pan_show_card_info_toggle_text;
            TextView showCardInfoToggleText = ViewBindings.findChildViewById(rootView, id);
            if (showCardInfoToggleText == null) {
                break missingId;
            }
            id = R.id.pan_show_security_code_toggle_button;
            ImageView showSecurityCodeToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (showSecurityCodeToggleButton == null) {
                break missingId;
            }
            id = R.id.pan_show_security_code_toggle_text;
            TextView showSecurityCodeToggleText = ViewBindings.findChildViewById(rootView, id);
            if (showSecurityCodeToggleText == null) {
                break missingId;
            }
            // Reached only when all twenty-two lookups succeed. The cast assumes the layout's root
            // is a ConstraintLayout.
            return new PanCardInfoBinding((ConstraintLayout) rootView, cancelServiceButton,
                    expiryDateContainer, expiryDateLabelText, expiryDateSlash, expiryMonth,
                    expiryYear, familyName, nameContainer, nameCopyButton, nameLabelText,
                    numberContainer, numberCopyButton, numberDigit, numberLabelText, securityCode,
                    securityCodeContainer, securityCodeCopyButton, securityCodeLabelText,
                    showCardInfoToggleButton, showCardInfoToggleText,
                    showSecurityCodeToggleButton, showSecurityCodeToggleText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For an id
        // these resources do not know, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked exception, so bind declares nothing and it reaches the caller
        // unless caught there.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
