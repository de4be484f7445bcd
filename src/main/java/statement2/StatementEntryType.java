/*
 * Lists the ways a statement screen can be entered, each tied to a string code; there is no
 * reverse lookup.
 */
package statement2;

public enum StatementEntryType {
    RECORD_DATE("1"),
    PUSH("2"),
    MONTH("3"),
    MONTH_LIST("4");

    private final String code;

    StatementEntryType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
