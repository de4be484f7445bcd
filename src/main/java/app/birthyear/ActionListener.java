package app.birthyear;

/**
 * The listener for user response action.
 */
public interface ActionListener {
    /**
     * Callback function when the action is triggered.
     */
    void onAction();
}
