/*
 * Carries three message texts for statement toasts, which Gson reads from JSON under the keys
 * named in the annotations. All three fields are final and may be null. The no-argument
 * constructor yields a model whose texts are all null. Equality and hashing check the three texts
 * in declaration order; null equals null and hashes to 0.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.toastmessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ToastMessageModel {

    @SerializedName("statementDetailSaveMessageText")
    private final String statementDetailSaveMessageText;

    @SerializedName("statementDetailReSaveMessageText")
    private final String statementDetailReSaveMessageText;

    @SerializedName("statementSaveMessageText")
    private final String statementSaveMessageText;

    public ToastMessageModel() {
        // The mask 7 is binary 111, which sets the bits for all three texts. Each text therefore
        // becomes null, and the nulls passed in here are never used.
        this(null, null, null, 7, null);
    }

    public ToastMessageModel(String statementDetailSaveMessageText, String statementDetailReSaveMessageText, String statementSaveMessageText) {
        this.statementDetailSaveMessageText = statementDetailSaveMessageText;
        this.statementDetailReSaveMessageText = statementDetailReSaveMessageText;
        this.statementSaveMessageText = statementSaveMessageText;
    }

    // Bits in mask select which arguments fall back to null
    public ToastMessageModel(String detailSaveText, String detailReSaveText, String saveText, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls the detail save text, bit 2 the detail re-save text and bit 4 the save text.
        // For example, mask 5 keeps only detailReSaveText. The marker argument is never read.
        this((mask & 1) != 0 ? null : detailSaveText, (mask & 2) != 0 ? null : detailReSaveText, (mask & 4) != 0 ? null : saveText);
    }

    public final String getStatementDetailReSaveMessageText() {
        return this.statementDetailReSaveMessageText;
    }

    public final String getStatementDetailSaveMessageText() {
        return this.statementDetailSaveMessageText;
    }

    public final String getStatementSaveMessageText() {
        return this.statementSaveMessageText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToastMessageModel)) {
            return false;
        }
        ToastMessageModel model = (ToastMessageModel) other;
        // The checks run in field order and stop at the first mismatch. Intrinsics.areEqual lets
        // either side be null without throwing.
        if (!Intrinsics.areEqual(this.statementDetailSaveMessageText, model.statementDetailSaveMessageText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statementDetailReSaveMessageText, model.statementDetailReSaveMessageText)) {
            return false;
        }
        return Intrinsics.areEqual(this.statementSaveMessageText, model.statementSaveMessageText);
    }

    public int hashCode() {
        int result = this.statementDetailSaveMessageText == null ? 0 : this.statementDetailSaveMessageText.hashCode();
        result = 31 * result;
        String detailReSaveText = this.statementDetailReSaveMessageText;
        // Each step multiplies the running hash by 31 before adding the next field. Because of
        // this, moving a text from one field to another usually changes the hash. With all three
        // texts null, every term is 0 and the result is 0.
        int result2 = (result + (detailReSaveText == null ? 0 : detailReSaveText.hashCode())) * 31;
        String saveText = this.statementSaveMessageText;
        return result2 + (saveText != null ? saveText.hashCode() : 0);
    }

    public String toString() {
        String detailSaveText = this.statementDetailSaveMessageText;
        String detailReSaveText = this.statementDetailReSaveMessageText;
        String saveText = this.statementSaveMessageText;
        return "ToastMessageModel(statementDetailSaveMessageText=" + detailSaveText + ", statementDetailReSaveMessageText=" + detailReSaveText + ", statementSaveMessageText=" + saveText + ")";
    }
}
