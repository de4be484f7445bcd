package auth;

/**
 * The login state that the shared view model posts to the screens.
 */
public enum AuthState {
    CAN_AUTO_LOGIN,
    LOADING_PRIVACY,
    LOADING_LOGIN,
    LOADING_LOGIN_DONE,
    NEED_BIOMETRIC,
    NEED_SECOND_PASSWORD,
    BIOMETRIC_CANCELED,
    BIOMETRIC_FAILED,
    BIOMETRIC_NEGATIVE_BUTTON_CLICK,
    LOGIN_SUCCESSFULLY,
    LOGIN_BIOMETRIC_SUCCESSFULLY,
    LOGGED_OUT,
    DONE
}
