/*
 * Immutable request body that Gson turns into a JSON object with one key, revolvingTargetList,
 * holding the given RevolvingSalesSequenceNumberData entries. Equality, hashing and toString all
 * depend on that one list.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.revolvingRegisterRequestBody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingSalesSequenceNumberData;

import kotlin.jvm.internal.Intrinsics;

public final class RevolvingRegisterRequestBody {

    @SerializedName("revolvingTargetList")
    private final List<RevolvingSalesSequenceNumberData> revolvingTargetList;

    /**
     * No null check runs here, so a null list is stored and must be handled by equals and
     * hashCode. The list reference is kept as passed in.
     */
    public RevolvingRegisterRequestBody(List<RevolvingSalesSequenceNumberData> revolvingTargetList) {
        this.revolvingTargetList = revolvingTargetList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RevolvingRegisterRequestBody)) return false;

        RevolvingRegisterRequestBody that = (RevolvingRegisterRequestBody) o;

        return Intrinsics.areEqual(revolvingTargetList, that.revolvingTargetList);
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, which keeps hashCode consistent with the null-safe comparison
        // in equals.
        return revolvingTargetList == null ? 0 : revolvingTargetList.hashCode();
    }

    @Override
    public String toString() {
        return "RevolvingRegisterRequestBody(" +
                "revolvingTargetList=" + this.revolvingTargetList + ')';
    }
}
