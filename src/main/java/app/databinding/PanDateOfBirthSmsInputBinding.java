/*
 * Holds typed references to twelve views of the date-of-birth and SMS input layout, whose root is
 * a ConstraintLayout. inflate() creates the layout from its resource and hands the root to bind();
 * bind() can also be called on a root inflated elsewhere. bind() looks up each id in a fixed
 * order. It either returns an instance with every field set or throws an exception naming the
 * first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PanDateOfBirthSmsInputBinding implements ViewBinding {
    @NonNull
    public final TextView confirmTelNumberText;

    @NonNull
    public final TextView confirmTelNumberTextSymbol;

    @NonNull
    public final TextView dateOfBirthInputTitleText;

    @NonNull
    public final TextView dateOfBirthInputTextBox;

    @NonNull
    public final TextView otpInputInstructionText;

    @NonNull
    public final TextInputEditText otpInputTextBox;

    @NonNull
    public final TextInputLayout otpInputTextBoxContainer;

    @NonNull
    public final TextView otpInputTitleText;

    @NonNull
    public final TextView panRegistrationNextButton;

    @NonNull
    public final TextView smsNotReceivedText;

    @NonNull
    public final TextView smsNotReceivedTextSymbol;

    @NonNull
    public final TextView smsResendButton;

    /**
     * The layout root passed to bind(), returned by getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind(), after all twelve lookups have succeeded.
     */
    private PanDateOfBirthSmsInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmTelNumberText, @NonNull TextView confirmTelNumberTextSymbol, @NonNull TextView dateOfBirthInputTitleText, @NonNull TextView dateOfBirthInputTextBox, @NonNull TextView otpInputInstructionText, @NonNull TextInputEditText otpInputTextBox, @NonNull TextInputLayout otpInputTextBoxContainer, @NonNull TextView otpInputTitleText, @NonNull TextView panRegistrationNextButton, @NonNull TextView smsNotReceivedText, @NonNull TextView smsNotReceivedTextSymbol, @NonNull TextView smsResendButton) {
        this.rootView = rootView;
        this.confirmTelNumberText = confirmTelNumberText;
        this.confirmTelNumberTextSymbol = confirmTelNumberTextSymbol;
        this.dateOfBirthInputTitleText = dateOfBirthInputTitleText;
        this.dateOfBirthInputTextBox = dateOfBirthInputTextBox;
        this.otpInputInstructionText = otpInputInstructionText;
        this.otpInputTextBox = otpInputTextBox;
        this.otpInputTextBoxContainer = otpInputTextBoxContainer;
        this.otpInputTitleText = otpInputTitleText;
        this.panRegistrationNextButton = panRegistrationNextButton;
        this.smsNotReceivedText = smsNotReceivedText;
        this.smsNotReceivedTextSymbol = smsNotReceivedTextSymbol;
        this.smsResendButton = smsResendButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false even when attaching. inflate() then returns the layout's
     * own root rather than parent, while parent still supplies the layout parameters; the root is
     * added by hand below.
     */
    @NonNull
    public static PanDateOfBirthSmsInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(jp.co.valvilio.kc.rakutencardapp.android.R.layout.fragment_pan_date_of_birth_and_sms_input, parent, false);
        // parent must be non-null when attachToParent is true, because addView() is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing, the exception comes after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be the ConstraintLayout root of this layout, because the success path casts
     * it. Each lookup searches below rootView.
     */
    @NonNull
    public static PanDateOfBirthSmsInputBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by its resource name.
        int id;
        // A failed lookup leaves id at the id being searched and breaks out of this block, where
        // that id becomes the error message.
        missingId: {
            // Lookups run in the constructor's parameter order, so the first missing view in that
            // order is the one reported.
            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.confirm_tel_number_text;
            TextView confirmTelNumberText = ViewBindings.findChildViewById(rootView, id);
            if (confirmTelNumberText == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.confirm_tel_number_text_symbol;
            TextView confirmTelNumberTextSymbol = ViewBindings.findChildViewById(rootView, id);
            if (confirmTelNumberTextSymbol == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.data_of_birth_input_title_text;
            TextView dateOfBirthInputTitleText = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthInputTitleText == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.date_of_birth_input_text_box;
            TextView dateOfBirthInputTextBox = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthInputTextBox == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.otp_input_instruction_text;
            TextView otpInputInstructionText = ViewBindings.findChildViewById(rootView, id);
            if (otpInputInstructionText == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.otp_input_text_box;
            // The typed lookup fixes the expected class. A view of another type under this id
            // fails with ClassCastException at this assignment instead of reaching the
            // missing-view path.
            TextInputEditText otpInputTextBox = ViewBindings.findChildViewById(rootView, id);
            if (otpInputTextBox == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.otp_input_text_box_container;
            TextInputLayout otpInputTextBoxContainer = ViewBindings.findChildViewById(rootView, id);
            if (otpInputTextBoxContainer == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.otp_input_title_text;
            TextView otpInputTitleText = ViewBindings.findChildViewById(rootView, id);
            if (otpInputTitleText == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.pan_registration_next_button;
            TextView panRegistrationNextButton = ViewBindings.findChildViewById(rootView, id);
            if (panRegistrationNextButton == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.sms_not_received_text;
            TextView smsNotReceivedText = ViewBindings.findChildViewById(rootView, id);
            if (smsNotReceivedText == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.sms_not_received_text_symbol;
            TextView smsNotReceivedTextSymbol = ViewBindings.findChildViewById(rootView, id);
            if (smsNotReceivedTextSymbol == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.sms_resend_button;
            TextView smsResendButton = ViewBindings.findChildViewById(rootView, id);
            if (smsResendButton == null) {
                break missingId;
            }

            // Reached only when every lookup found a view.
            return new PanDateOfBirthSmsInputBinding((ConstraintLayout) rootView, confirmTelNumberText,
                    confirmTelNumberTextSymbol, dateOfBirthInputTitleText, dateOfBirthInputTextBox,
                    otpInputInstructionText, otpInputTextBox, otpInputTextBoxContainer, otpInputTitleText,
                    panRegistrationNextButton, smsNotReceivedText, smsNotReceivedTextSymbol, smsResendButton);
        }
        // Example: with sms_not_received_text absent, the first nine lookups succeed and the tenth
        // breaks out. The message carries that view's resource name, and the last two views are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
