package listener;

/**
 * Receives taps on the activity's shared toolbar icons while a screen has them wired.
 */
public interface ActivityButtonListener {
    void onMenuIconClick();

    void onBackIconClick();
}
