package jp.co.renvelia.card_app.android.views.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * A dialog with a title/message and two buttons.
 *
 */
public class TwoButtonDialog extends BaseDialog<TwoButtonDialog.TwoButtonListener> {
    /**
     * The slot names are crossed. The default slot carries the negative title and reports
     * onNegativeClick. The second slot carries the positive title and reports onPositiveClick.
     */
    private static final String ARG_PREFIX = TwoButtonDialog.class.getName() + ".";
    private static final String ARG_POSITIVE_BUTTON_TITLE_ID = ARG_PREFIX + "KEY_POSITIVE_BUTTON_TITLE_ID";
    private static final String ARG_NEGATIVE_BUTTON_TITLE_ID = ARG_PREFIX + "KEY_NEGATIVE_BUTTON_TITLE_ID";

    private int positiveButtonTitleId = 0;
    private int negativeButtonTitleId = 0;

    public TwoButtonDialog() {
        super(TwoButtonListener.class);
    }

    /**
     * Creates the button with the negative title.
     * @return Button creation configuration
     */
    @Override
    protected ButtonConfig createDefaultButton() {
        // Uses negativeButtonTitleId and calls onNegativeClick, even though this is the default
        // slot.
        return new ButtonConfig(negativeButtonTitleId, new ButtonClickListener() {
            @Override
            protected void onButtonClick(@NonNull TwoButtonListener listener, String tag, DialogInterface dialog, int which) {
                listener.onNegativeClick(tag, dialog);
            }
        });
    }

    /**
     * Set tag and value for button.
     *
     * @param tag             tag
     * @param positiveTitleId Positive button value (resource ID of strings)
     * @param negativeTitleId Negative button value (resource ID of strings)
     * @return dialog instance
     */
    public TwoButtonDialog withTagAndButtons(String tag, @StringRes int positiveTitleId, @StringRes int negativeTitleId) {
        withTag(tag);

        putIntArg(ARG_POSITIVE_BUTTON_TITLE_ID, positiveTitleId);
        putIntArg(ARG_NEGATIVE_BUTTON_TITLE_ID, negativeTitleId);

        return this;
    }

    /**
     * Creates the button with the positive title.
     * @return Button creation configuration
     */
    @Override
    protected ButtonConfig createNegativeButton() {
        // Uses positiveButtonTitleId and calls onPositiveClick, even though this is the negative
        // slot.
        return new ButtonConfig(positiveButtonTitleId, new ButtonClickListener() {
            @Override
            protected void onButtonClick(@NonNull TwoButtonListener listener, String tag, DialogInterface dialog, int which) {
                listener.onPositiveClick(tag, dialog);
            }
        });
    }

    /**
     * Reads the button titles from the arguments.
     *
     * @param savedInstanceState Saved instance state
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Titles missing from the arguments fall back to common_ok for positive and common_cancel
        // for negative.
        positiveButtonTitleId = getIntArg(ARG_POSITIVE_BUTTON_TITLE_ID, R.string.common_ok);
        negativeButtonTitleId = getIntArg(ARG_NEGATIVE_BUTTON_TITLE_ID, R.string.common_cancel);
    }

    /**
     * An interface which is required to implement by user of TwoButtonDialog.
     *
     * (Interface for operations at the time of a button click.)
     */
    public interface TwoButtonListener {
        void onPositiveClick(String tag, DialogInterface dialog);

        void onNegativeClick(String tag, DialogInterface dialog);
    }
}
