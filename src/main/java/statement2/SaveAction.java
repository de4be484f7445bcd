/*
 * Pairs the save and delete actions with their string codes.
 */
package statement2;

public enum SaveAction {
    SAVE("1"),
    DELETE("2");

    private final String code;

    SaveAction(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
