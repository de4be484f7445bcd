/*
 * Lists four completion outcomes, normal, system error, over error and none, each built with a
 * numeric string code.
 */
package app.banner;

public enum RevolvingCompleteStatus {
    REVOLVING_COMPLETE_NORMAL("1"),
    REVOLVING_COMPLETE_SYSTEM_ERROR("2"),
    REVOLVING_COMPLETE_OVER_ERROR("3"),
    NONE("4");

    private final String value;

    RevolvingCompleteStatus(String value) {
        this.value = value;
    }
}
