package screen;

/**
 * How the web view's fragment opens the URL that the page asked to load: as a link of this app,
 * through another app, or itself.
 */
public enum NavigationMethod {
    METHOD_NONE,
    METHOD_RAKUTEN_APP_DEEPLINK,
    METHOD_APP_DEEPLINK,
    METHOD_SELF_HANDLING
}
