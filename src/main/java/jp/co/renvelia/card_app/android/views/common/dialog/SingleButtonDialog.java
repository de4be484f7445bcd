package jp.co.renvelia.card_app.android.views.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * A dialog with a title/message and a single button.
 *
 */
public class SingleButtonDialog extends BaseDialog<SingleButtonDialog.SingleButtonListener> {
    private static final String ARG_PREFIX = SingleButtonDialog.class.getName() + ".";
    private static final String ARG_BUTTON_TITLE_ID = ARG_PREFIX + "KEY_BUTTON_TITLE_ID";

    /**
     * Filled in onCreate from the arguments; it is 0 only until then.
     */
    private int buttonTitleId = 0;

    public SingleButtonDialog() {
        super(SingleButtonListener.class);
    }

    /**
     * Creates the single button.
     * @return Button creation configuration
     */
    @Override
    protected ButtonConfig createDefaultButton() {
        // The which argument is not passed on; the listener gets only the tag and the dialog.
        return new ButtonConfig(buttonTitleId, new ButtonClickListener() {
            @Override
            protected void onButtonClick(@NonNull SingleButtonListener listener, String tag, DialogInterface dialog, int which) {
                listener.onButtonClick(tag, dialog);
            }
        });
    }

    /**
     * Set tag, keeping this dialog's type for chained calls.
     *
     * @param tag tag
     * @return dialog instance
     */
    @Override
    public SingleButtonDialog withTag(String tag) {
        super.withTag(tag);

        return this;
    }

    /**
     * Set tag and value for buttons.
     *
     * @param tag     tag
     * @param titleId Button value (strings resource ID)
     * @return dialog instance
     */
    public SingleButtonDialog withTagAndButton(String tag, @StringRes int titleId) {
        withTag(tag);

        putIntArg(ARG_BUTTON_TITLE_ID, titleId);

        return this;
    }

    /**
     * Reads the button title from the arguments.
     *
     * @param savedInstanceState Saved instance state
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When no title was stored, the button reads common_ok.
        buttonTitleId = getIntArg(ARG_BUTTON_TITLE_ID, R.string.common_ok);
    }

    /**
     * An interface which is required to implement by user of SingleButtonDialog.
     *
     * (Interface for operations at the time of a button click. )
     */
    public interface SingleButtonListener {
        void onButtonClick(String tag, DialogInterface dialog);
    }
}
