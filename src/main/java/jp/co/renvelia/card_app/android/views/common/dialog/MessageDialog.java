package jp.co.renvelia.card_app.android.views.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;

/**
 * Multi-purpose dialog.
 *
 */
public class MessageDialog extends DialogFragment {
    /**
     * Keys carry the class name, so they do not clash with keys that subclasses add to the same
     * Bundle under their own prefixes.
     */
    private static final String ARG_PREFIX = MessageDialog.class.getName() + ".";
    private static final String ARG_TITLE = ARG_PREFIX + "KEY_TITLE";
    private static final String ARG_MESSAGE = ARG_PREFIX + "KEY_MESSAGE";
    private static final String ARG_CANCELABLE = ARG_PREFIX + "KEY_CANCELABLE";

    private static final boolean DEFAULT_CANCELABLE = true;

    /**
     * Ensure argument can be stored by creating if argument does not exist.
     *
     * @return Argument of Bundle
     */
    private Bundle ensureArguments() {
        // Settings are kept in the arguments Bundle rather than in fields, so they survive the
        // fragment being re-created.
        Bundle args = getArguments();

        if (args == null) {
            args = new Bundle();

            setArguments(args);
        }

        return args;
    }

    /**
     * Creates the default button (OK, no action).
     * @return Button creation configuration
     */
    protected ButtonConfig createDefaultButton() {
        // The listener does nothing, but an AlertDialog button click still dismisses the dialog.
        return new ButtonConfig(R.string.common_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        });
    }

    /**
     * Creates the second button. There is none by default.
     * @return Button creation configuration, or null
     */
    protected ButtonConfig createNegativeButton() {
        // Returning null leaves the dialog with a single button.
        return null;
    }

    /**
     * Store integer value in argument.
     *
     * @param key Key of store
     * @param val Value to store
     */
    public MessageDialog putIntArg(@Nullable String key, int val) {
        ensureArguments().putInt(key, val);
        return this;
    }

    /**
     * Store string value in argument
     *
     * @param key Key of storage
     * @param val Value to store
     */
    public MessageDialog putStringArg(@Nullable String key, @Nullable String val) {
        ensureArguments().putString(key, val);
        return this;
    }

    /**
     * Store value of Boolean in argument
     *
     * @param key Key of storage
     * @param val Value to store
     */
    public MessageDialog putBooleanArg(@Nullable String key, boolean val) {
        ensureArguments().putBoolean(key, val);
        return this;
    }

    /**
     * Show the dialog.
     *
     * @param activity        Activity
     * @param titleResource   Title resource ID
     * @param messageResource Message resource ID
     */
    public void showWithResources(FragmentActivity activity, @StringRes int titleResource, @StringRes int messageResource) {
        showWithOptions(activity, titleResource, messageResource, DEFAULT_CANCELABLE);
    }

    /**
     * Show the dialog.
     *
     * @param activity          Activity
     * @param titleResource     Title resource ID
     * @param messageResource   Message resource ID
     * @param cancelable        Whether it can be cancelled   TRUE:Can be cancelled FALSE:secured from cancellation
     */
    public void showWithOptions(FragmentActivity activity,
                                                  @StringRes int titleResource, @StringRes int messageResource,
                                                  boolean cancelable) {
        // A resource ID of 0 means no title or message; 0 is never a valid resource ID.
        String title = (titleResource == 0) ? null : activity.getString(titleResource);
        String message = (messageResource == 0) ? null : activity.getString(messageResource);

        showWithText(activity, title, message, cancelable);
    }

    /**
     * Show the dialog.
     *
     * @param activity  Activity
     * @param title     Title
     * @param message   Message
     * @param cancelable    Whether it can be cancelled   TRUE:Can be cancelled FALSE:Prohibition
     */
    public void showWithText(FragmentActivity activity,
                                               String title,
                                               String message,
                                               boolean cancelable) {
        // Arguments are written before show, because onCreateDialog reads them. Each call
        // overwrites the previous title, message and cancelable values.
        putStringArg(ARG_TITLE, title);
        putStringArg(ARG_MESSAGE, message);
        putBooleanArg(ARG_CANCELABLE, cancelable);

        show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Show the dialog.
     *
     * @param activity  Activity
     * @param result    Dialog display information of error response
     */
    public void showError(FragmentActivity activity, ServiceErrorResult result) {
        showErrorWithOptions(activity, result, DEFAULT_CANCELABLE);
    }

    /**
     * Show the dialog.
     *
     * @param activity  Activity
     * @param result    Dialog display information of error result
     * @param cancelable    Whether it can be cancelled   TRUE:It can be cancelled FALSE:prohibition
     */
    public void showErrorWithOptions(FragmentActivity activity, ServiceErrorResult result, boolean cancelable) {
        showWithText(activity, result.getDialogTitle(activity), result.getDialogMessage(activity), cancelable);
    }

    /**
     * Show the dialog.
     *
     * @param activity  Activity
     * @param result    Dialog display information of error result
     */
    public void showMessageOnly(FragmentActivity activity, ServiceErrorResult result) {
        // The title is always null here.
        showWithText(activity, null, result.getDialogMessage(activity), DEFAULT_CANCELABLE);
    }

    /**
     * Overridden to launch dialog
     *
     * @param savedInstanceState Initial state information
     * @return Dialog displayed
     */
    @Override
    public
    @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        // Without arguments, a plain Dialog with no title, message or buttons is returned. This
        // happens when the dialog is shown without the show methods above.
        if (args == null) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            String title = args.getString(ARG_TITLE);
            String message = args.getString(ARG_MESSAGE);
            boolean cancelable = args.getBoolean(ARG_CANCELABLE, DEFAULT_CANCELABLE);
            // The button configs are built here rather than earlier, because subclasses fill their
            // button title fields in onCreate, which runs before onCreateDialog.
            ButtonConfig defaultButton = createDefaultButton();
            ButtonConfig cancelButton = createNegativeButton();

            // Applied to the fragment, this covers both the back key and touches outside the
            // dialog.
            setCancelable(cancelable);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message);

            if (defaultButton != null) {
                builder.setPositiveButton(defaultButton.getTitleId(), defaultButton.getListener());
            }

            if (cancelButton != null) {
                builder.setNegativeButton(cancelButton.getTitleId(), cancelButton.getListener());
            }

            return builder.create();
        }
    }

    /**
     * Class for settings when creating the button.
     */
    protected static class ButtonConfig {
        /**
         * A string resource ID for the button label.
         */
        private final int titleId;
        private final DialogInterface.OnClickListener listener;

        public ButtonConfig(@StringRes int titleId, DialogInterface.OnClickListener listener) {
            this.titleId = titleId;
            this.listener = listener;
        }

        int getTitleId() {
            return titleId;
        }

        DialogInterface.OnClickListener getListener() {
            return listener;
        }
    }
}
