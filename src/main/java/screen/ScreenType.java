package screen;

/**
 * The app screens that a page of the web view opens instead of loading it, by the URI matcher
 * code of their page paths (WebViewViewModel). NONE is the value before any page matched.
 */
public enum ScreenType {
    NONE(0),
    CASH_ADVANCE(1),
    AUT0_REVOLVING(2),
    REVOLVING(3);

    private final int code;

    ScreenType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
