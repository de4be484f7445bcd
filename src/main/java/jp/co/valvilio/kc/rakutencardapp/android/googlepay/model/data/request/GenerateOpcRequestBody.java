/*
 * Immutable JSON request body holding three strings: deviceId, cvv and felicaChipSupport. Gson
 * writes each one under its annotated key. The constructor rejects null for each field, so the
 * value methods below never meet a null field.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GenerateOpcRequestBody {
    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("cvv")
    private final String cvv;

    @SerializedName("felicaChipSupport")
    private final String felicaChipSupport;

    /**
     * Each check throws before any field is assigned, so a partly built object never escapes.
     * Empty strings still pass.
     */
    public GenerateOpcRequestBody(String deviceId, String cvv, String felicaChipSupport) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(felicaChipSupport, "felicaChipSupport");
        this.deviceId = deviceId;
        this.cvv = cvv;
        this.felicaChipSupport = felicaChipSupport;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;    // 1. 完全同一
        if (!(obj instanceof GenerateOpcRequestBody)) return false; // 3. 類型判斷
        GenerateOpcRequestBody that = (GenerateOpcRequestBody) obj; // 4. 强轉
        // 5. 比較各屬性
        if (!Intrinsics.areEqual(deviceId, that.deviceId)) return false;
        if (!Intrinsics.areEqual(cvv, that.cvv)) return false;
        return Intrinsics.areEqual(felicaChipSupport, that.felicaChipSupport);
    }

    @Override
    public int hashCode() {
        // No null guards are needed because the constructor rules null out. For example, "a", "b",
        // "c" give (31*97+98)*31+99 = 96354.
        int result = deviceId.hashCode();
        result = 31 * result + cvv.hashCode();
        result = 31 * result + felicaChipSupport.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GenerateOpcRequestBody(deviceId=" + deviceId + ", cvv=" + cvv + ", " +
                "felicaChipSupport=" + felicaChipSupport + ")";
    }
}
