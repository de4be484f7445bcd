package statement2;

import errors.ErrorMessage;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum StatementResultType {
    /**
     * The three-argument form with mask 1 means the resource id was omitted, so SUCCESSFUL carries
     * a null resource id.
     */
    SUCCESSFUL((Integer) null, 1, (DefaultConstructorMarker) null),
    ERROR_BY_NETWORK(Integer.valueOf(R.string.statementNetworkErrorStatus)),
    ERROR_BY_OTHER(Integer.valueOf(R.string.statementOtherErrorStatus));

    /**
     * Enum constants are single shared instances, so a message set here is seen by every use of
     * the constant until it is replaced.
     */
    private ErrorMessage errorMessage;
    private final Integer resourceId;

    StatementResultType(Integer num) {
        this.resourceId = num;
    }

    StatementResultType(Integer num, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : num);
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
