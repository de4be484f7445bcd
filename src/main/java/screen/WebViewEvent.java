package screen;

/**
 * The page events that the web view's client reports to its fragment. The fragment sets NONE
 * once it has handled one.
 */
public enum WebViewEvent {
    NONE,
    PAGE_STARTED,
    PAGE_FINISHED,
    PAGE_RECEIVE_ERROR,
    PAGE_RECEIVE_HTTP_AUTH_REQUEST,
    SHOULD_OVERRIDE_URL_LOADING
}
