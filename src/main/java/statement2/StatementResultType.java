/*
 * Describes how loading a statement ended. The error constants carry a string resource id for
 * their status text, and any constant can hold an ErrorMessage.
 */
package statement2;

import errors.ErrorMessage;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum StatementResultType {
    /**
     * The mask value 1 makes the three-argument constructor pass null, so SUCCESSFUL has no
     * resource id.
     */
    SUCCESSFUL((Integer) null, 1, (DefaultConstructorMarker) null),
    ERROR_BY_NETWORK(Integer.valueOf(R.string.statementNetworkErrorStatus)),
    ERROR_BY_OTHER(Integer.valueOf(R.string.statementOtherErrorStatus));

    /**
     * Mutable state on an enum constant is shared by every holder of that constant, so a later
     * setErrorMessage replaces the earlier value for all of them.
     */
    private ErrorMessage errorMessage;
    private final Integer resourceId;

    StatementResultType(Integer resourceId) {
        this.resourceId = resourceId;
    }

    StatementResultType(Integer resourceId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : resourceId);
    }

    public final Integer getResourceId() {
        return this.resourceId;
    }

    public final ErrorMessage getErrorMessage() {
        return this.errorMessage;
    }

    public final void setErrorMessage(ErrorMessage errorMessage) {
        this.errorMessage = errorMessage;
    }
}
