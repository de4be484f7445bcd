/*
 * Holds the request body that changes the skip-second-password setting, serialized by Gson under
 * skipSecondPwdFlag and secondPwd. It is an immutable value object whose equality, hash and text
 * form cover both fields.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.model.data.loginrequest;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SetSkipSecondPasswordRequestBody {
    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @SerializedName("secondPwd")
    private final String secondPwd;

    public SetSkipSecondPasswordRequestBody(String skipSecondPwdFlag, String secondPwd) {
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.secondPwd = secondPwd;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSkipSecondPasswordRequestBody)) {
            return false;
        }
        SetSkipSecondPasswordRequestBody setSkipSecondPasswordRequestBody = (SetSkipSecondPasswordRequestBody) obj;
        // Both comparisons are null-safe, so two bodies that both lack a second password compare
        // equal when their flags match.
        if (!Intrinsics.areEqual(this.skipSecondPwdFlag, setSkipSecondPasswordRequestBody.skipSecondPwdFlag)) {
            return false;
        }
        return Intrinsics.areEqual(this.secondPwd, setSkipSecondPasswordRequestBody.secondPwd);
    }

    public int hashCode() {
        // The flag is hashed directly and must be non-null, while a null secondPwd adds 0; for
        // example, two bodies with the same flag and no password hash alike.
        int hashCode = this.skipSecondPwdFlag.hashCode() * 31;
        String secondPwd = this.secondPwd;
        return hashCode + (secondPwd == null ? 0 : secondPwd.hashCode());
    }

    public String toString() {
        // Both values appear in the text, the second password included.
        return "SetSkipSecondPasswordRequestBody(skipSecondPwdFlag=" + this.skipSecondPwdFlag + ", secondPwd=" + this.secondPwd + ')';
    }
}
