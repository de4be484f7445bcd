package jp.co.renvelia.card_app.android.views.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class dialog for managing complex cases involving buttons.
 *
 */
public abstract class BaseDialog<InteractionListener> extends MessageDialog {
    /**
     * Uses its own prefix so the tag key cannot clash with MessageDialog's keys.
     */
    private static final String ARG_PREFIX = BaseDialog.class.getName() + ".";
    private static final String ARG_TAG = ARG_PREFIX + "KEY_TAG";

    private String tag = null;
    private InteractionListener listener = null;

    /**
     * The listener type is passed in explicitly because the generic type cannot be cast to at run
     * time.
     */
    private final Class<InteractionListener> listenerClass;

    protected BaseDialog(Class<InteractionListener> listenerClass) {
        this.listenerClass = listenerClass;
    }

    /**
     * Returns a string argument.
     *
     * @param key          Key
     * @param defaultValue Default value
     * @return String value
     */
    protected String getStringArg(String key, String defaultValue) {
        Bundle args = getArguments();

        // Bundle.getString also returns the default when the key is missing or maps to null.
        return (args == null) ? defaultValue : args.getString(key, defaultValue);
    }

    /**
     * Get a listener set by onAttach().
     *
     * @return listener
     */
    protected InteractionListener getListener() {
        return listener;
    }

    /**
     * Stores the tag that is passed to the listener on a button click.
     *
     * @param tag tag
     * @return dialog instance
     */
    public BaseDialog withTag(String tag) {
        putStringArg(ARG_TAG, tag);

        return this;
    }

    /**
     * Takes the context as the listener.
     *
     * @param context Context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The listener is always the hosting Context. A host that does not implement the type
            // throws here with a fixed message.
            listener = listenerClass.cast(context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement InteractionListener");
        }
    }

    /**
     * Reads the tag from the arguments.
     *
     * @param savedInstanceState 保存済みのインスタンス状態
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tag = getStringArg(ARG_TAG, null);
    }

    /**
     * Releases the listener.
     */
    @Override
    public void onDetach() {
        // After detach, button clicks are ignored because getListener returns null.
        listener = null;

        super.onDetach();
    }

    /**
     * Return the integer value.
     *
     * @param key          Key
     * @param defaultValue デフォルトの値
     * @return 整数値
     */
    protected int getIntArg(String key, int defaultValue) {
        Bundle args = getArguments();

        return (args == null) ? defaultValue : args.getInt(key, defaultValue);
    }

    protected abstract class ButtonClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            InteractionListener listener = getListener();

            // Clicks that arrive while no listener is attached are dropped silently.
            if (listener != null) {
                onButtonClick(listener, tag, dialog, which);
            }
        }

        protected abstract void onButtonClick(@NonNull InteractionListener listener,
                                              String tag,
                                              DialogInterface dialog,
                                              int which);
    }
}
