/*
 * Holds the three values of a statement-status request body and gives it value semantics, with
 * equals, hashCode and toString all reading stateFlag, month and statementList in that order. Each
 * field is final and set once by the constructor. The @SerializedName names, not the Java names,
 * are the JSON keys Gson uses, so statementList goes out under the key "statement".
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.statementstatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StatementStatusRequestBody {

    @SerializedName("stateFlag")
    private final String stateFlag;

    @SerializedName("month")
    private final String month;

    @SerializedName("statement")
    private final List<String> statementList;

    public StatementStatusRequestBody(String stateFlag, String month, List<String> statementList) {
        this.stateFlag = stateFlag;
        this.month = month;
        this.statementList = statementList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatementStatusRequestBody)) {
            return false;
        }
        StatementStatusRequestBody statementStatusRequestBody = (StatementStatusRequestBody) obj;
        // Intrinsics.areEqual is null-safe: two null fields count as equal, and a null field is
        // never the receiver of equals().
        if (!Intrinsics.areEqual(this.stateFlag, statementStatusRequestBody.stateFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.month, statementStatusRequestBody.month)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statementList, statementStatusRequestBody.statementList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String stateFlag = this.stateFlag;
        int statementListHash = 0;
        // Folds with multiplier 31 and adds 0 for a null field; e.g. stateFlag and month null with
        // an empty list gives (0*31+0)*31+1 = 1, since an empty List hashes to 1.
        int hashCode = (stateFlag == null ? 0 : stateFlag.hashCode()) * 31;
        String month = this.month;
        int hashCode2 = (hashCode + (month == null ? 0 : month.hashCode())) * 31;
        List<String> statementList = this.statementList;
        if (statementList != null) {
            statementListHash = statementList.hashCode();
        }
        return hashCode2 + statementListHash;
    }

    @Override
    public String toString() {
        return "StatementStatusRequestBody(stateFlag=" + this.stateFlag + ", month=" + this.month + ", statementList=" + this.statementList + ')';
    }
}
