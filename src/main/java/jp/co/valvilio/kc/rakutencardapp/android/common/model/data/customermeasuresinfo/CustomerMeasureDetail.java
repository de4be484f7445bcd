/*
 * Single-field wrapper whose resultDetail is typed Object, so Gson by default fills it with
 * whatever JSON shape arrives: a map for an object, a list for an array, a double for a number.
 * Callers must check the runtime type that getResultDetail returns. equals and hashCode delegate
 * to that value, and null hashes to 0.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.customermeasuresinfo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerMeasureDetail {
    @SerializedName("resultDetail")
    private final Object resultDetail;

    public CustomerMeasureDetail(Object resultDetail) {
        this.resultDetail = resultDetail;
    }

    public final Object getResultDetail() {
        return this.resultDetail;
    }

    @Override
    public String toString() {
        return "CustomerMeasureDetail(resultDetail=" + this.resultDetail + ')';
    }

    @Override
    public int hashCode() {
        Object resultDetail = this.resultDetail;
        if (resultDetail == null) {
            return 0;
        }
        return resultDetail.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerMeasureDetail) || !Intrinsics.areEqual(this.resultDetail, ((CustomerMeasureDetail) obj).resultDetail)) {
            return false;
        }
        return true;
    }
}
