/*
 * Immutable JSON request body pairing a required deviceId with a required felicaChipSupport
 * string. Gson writes both under their annotated keys, and equals, hashCode and toString each
 * cover the same two fields.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RegistrationStatusRequestBody {
    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("felicaChipSupport")
    private final String felicaChipSupport;

    /**
     * Both checks run before either field is set. Null for either argument throws, while empty
     * strings are accepted as given.
     */
    public RegistrationStatusRequestBody(String deviceId, String felicaChipSupport) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(felicaChipSupport, "felicaChipSupport");
        this.deviceId = deviceId;
        this.felicaChipSupport = felicaChipSupport;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;    // 1. 完全同一
        if (!(obj instanceof RegistrationStatusRequestBody)) return false; // 3. 類型判斷
        RegistrationStatusRequestBody that = (RegistrationStatusRequestBody) obj; // 4. 强轉
        // 5. 比較各屬性
        if (!Intrinsics.areEqual(deviceId, that.deviceId)) return false;
        return Intrinsics.areEqual(felicaChipSupport, that.felicaChipSupport);
    }

    @Override
    public int hashCode() {
        // Fields are non-null by construction, so there is no null guard. For example, "a" and "b"
        // give 31*97+98 = 3105.
        int result = deviceId.hashCode();
        result = 31 * result + felicaChipSupport.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RegistrationStatusRequestBody(deviceId=" + deviceId + ", felicaChipSupport=" + felicaChipSupport + ")";
    }
}
