package state;

/**
 * Where the app goes at start: the last opened screen when it can log in by itself, else the login
 * screen or the app lock.
 */
public enum NavigationTarget {
    NAVIGATE_LAST_OPENED_SCREEN,
    NAVIGATE_LOGIN,
    NAVIGATE_APP_LOCK
}
