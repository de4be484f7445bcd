/*
 * Shows a simple alert dialog whose title, message and button label travel in the fragment
 * arguments, so they survive when the system recreates the fragment. newInstance packs them,
 * onCreate unpacks them into fields, and onCreateDialog builds the themed dialog from those
 * fields.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {

    private static final String TITLE_KEY = "title";
    private static final String MESSAGE_KEY = "message";
    private static final String ACTION_KEY = "action";

    private String title;
    private String message;
    private String actionLabel;

    public static AlertDialogFragment newInstance(String title, String message, String actionLabel) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(TITLE_KEY, title);
        arguments.putString(MESSAGE_KEY, message);
        arguments.putString(ACTION_KEY, actionLabel);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent only when the fragment was created without newInstance. The three
        // fields then stay null.
        if (getArguments() != null) {
            title = getArguments().getString(TITLE_KEY);
            message = getArguments().getString(MESSAGE_KEY);
            actionLabel = getArguments().getString(ACTION_KEY);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                getContext(), R.StyleRes.SMSAuthTheme_Dialog_Alert
        );
        // A null click listener still closes the dialog, because AlertDialog buttons dismiss it by
        // default.
        dialogBuilder.setTitle(title).setMessage(message).setPositiveButton(actionLabel, null);
        return dialogBuilder.create();
    }
}
