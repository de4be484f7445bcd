/*
 * Holds four optional text values as an immutable object that Gson maps to JSON under the keys in
 * the @SerializedName annotations, so renaming a Java field leaves the wire format alone but
 * editing an annotation changes it. With no getters, its values can be read outside the class only
 * by reflection, as Gson does, or through equals, hashCode and toString.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StatementNoteBody {

    @SerializedName("payMethodDivision")
    private final String payMethodDivision;

    @SerializedName("salesSequenceNumber")
    private final String salesSequenceNumber;

    @SerializedName("statementNote")
    private final String statementNote;

    @SerializedName("state")
    private final String state;

    /**
     * No argument is checked, so any field may hold null.
     */
    public StatementNoteBody(String payMethodDivision, String salesSequenceNumber, String statementNote, String state) {
        this.payMethodDivision = payMethodDivision;
        this.salesSequenceNumber = salesSequenceNumber;
        this.statementNote = statementNote;
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatementNoteBody)) {
            return false;
        }
        StatementNoteBody statementNoteBody = (StatementNoteBody) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so a null
        // field never throws here.
        return Intrinsics.areEqual(this.payMethodDivision, statementNoteBody.payMethodDivision) && Intrinsics.areEqual(this.salesSequenceNumber, statementNoteBody.salesSequenceNumber) && Intrinsics.areEqual(this.statementNote, statementNoteBody.statementNote) && Intrinsics.areEqual(this.state, statementNoteBody.state);
    }

    @Override
    public int hashCode() {
        String payMethodDivision = this.payMethodDivision;
        // Folds the fields in declaration order as result = (result + hash) * 31, with null as 0.
        // "A" (hash 65) only in payMethodDivision gives 65 * 31^3 = 1936415, while only in state
        // it gives 65. Overflow wraps silently.
        int result = (payMethodDivision != null ? payMethodDivision.hashCode() : 0) * 31;
        String salesSequenceNumber = this.salesSequenceNumber;
        result = (result + (salesSequenceNumber != null ? salesSequenceNumber.hashCode() : 0)) * 31;
        String statementNote = this.statementNote;
        result = (result + (statementNote != null ? statementNote.hashCode() : 0)) * 31;
        String state = this.state;
        return result + (state != null ? state.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StatementNoteBody(payMethodDivision=" + this.payMethodDivision + ", salesSequenceNumber=" + this.salesSequenceNumber + ", statementNote=" + this.statementNote + ", state=" + this.state + ")";
    }
}
