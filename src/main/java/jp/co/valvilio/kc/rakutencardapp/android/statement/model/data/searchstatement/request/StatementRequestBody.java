/*
 * Holds a required type string and an optional list of year-month strings, which Gson maps to the
 * annotated JSON keys. Equality and hashing cover both values.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StatementRequestBody {

    @SerializedName("statementGetType")
    private final String statementGetType;

    @SerializedName("targetYearMonthList")
    private final List<String> targetYearMonthList;

    public StatementRequestBody(String statementGetType, List<String> targetYearMonthList) {
        // Throws at construction when statementGetType is null, which is what lets hashCode call
        // statementGetType.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(statementGetType, "statementGetType");
        this.statementGetType = statementGetType;
        // Keeps the caller's list reference as is, so later changes to that list change equals and
        // hashCode.
        this.targetYearMonthList = targetYearMonthList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatementRequestBody)) {
            return false;
        }
        StatementRequestBody statementRequestBody = (StatementRequestBody) other;
        return Intrinsics.areEqual(this.statementGetType, statementRequestBody.statementGetType) && Intrinsics.areEqual(this.targetYearMonthList, statementRequestBody.targetYearMonthList);
    }

    @Override
    public int hashCode() {
        // With statementGetType "A" (hash 65) and a null list the result is 65 * 31 = 2015. With
        // the list ["A"], List.hashCode adds 31 * 1 + 65 = 96, giving 2111.
        int hashCode = this.statementGetType.hashCode() * 31;
        List<String> targetYearMonthList = this.targetYearMonthList;
        return hashCode + (targetYearMonthList == null ? 0 : targetYearMonthList.hashCode());
    }

    @Override
    public String toString() {
        return "StatementRequestBody(statementGetType=" + this.statementGetType + ", targetYearMonthList=" + this.targetYearMonthList + ")";
    }
}
