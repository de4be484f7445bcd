package statement2;

/**
 * These codes equal SaveStatus SAVED and DELETED. There is no lookup from a code.
 */
public enum SaveAction {
    SAVE("1"),
    DELETE("2");

    private final String code;

    SaveAction(String str) {
        this.code = str;
    }

    public final String getCode() {
        return this.code;
    }
}
