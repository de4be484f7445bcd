/*
 * Two-state open/closed flag, each constant carrying its boolean through isOpen().
 */
package app.banner;

public enum ExpandState {
    OPEN(true),
    CLOSE(false);

    private final boolean isOpen;

    ExpandState(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public final boolean isOpen() {
        return isOpen;
    }
}
