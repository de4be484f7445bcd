/*
 * Gson-mapped entry for one message-box item with six non-null strings: five are fixed at
 * construction, and newerFlag can be replaced through its setter. equals and hashCode both include
 * newerFlag, so setNewerFlag changes the object's equality and hash. An instance that serves as a
 * set element or map key must therefore not be updated in place. The Companion instance holds no
 * state here.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class HomeMessageBox {
    public static final Companion Companion = new Companion(null);
    @SerializedName("messageBoxId")
    private final String messageBoxId;
    @SerializedName("messageBoxName")
    private final String messageBoxName;
    @SerializedName("startDate")
    private final String startDate;
    @SerializedName("endDate")
    private final String endDate;
    @SerializedName("title")
    private final String title;
    /**
     * The only non-final field; the setter keeps the same non-null rule the constructor enforces.
     */
    @SerializedName("newerFlag")
    private String newerFlag;

    public static final class Companion {
        /**
         * Ignores the marker argument and only forwards to the private constructor; the static
         * Companion field above holds the instance it builds.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public HomeMessageBox(String messageBoxId, String messageBoxName, String startDate, String endDate, String title, String newerFlag) {
        Intrinsics.checkNotNullParameter(messageBoxId, "messageBoxId");
        Intrinsics.checkNotNullParameter(messageBoxName, "messageBoxName");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(newerFlag, "newerFlag");
        this.messageBoxId = messageBoxId;
        this.messageBoxName = messageBoxName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = title;
        this.newerFlag = newerFlag;
    }

    public final String getMessageBoxId() {
        return this.messageBoxId;
    }

    public final String getMessageBoxName() {
        return this.messageBoxName;
    }

    public final String getNewerFlag() {
        return this.newerFlag;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeMessageBox)) {
            return false;
        }
        HomeMessageBox homeMessageBox = (HomeMessageBox) obj;
        if (!Intrinsics.areEqual(this.messageBoxId, homeMessageBox.messageBoxId) || !Intrinsics.areEqual(this.messageBoxName, homeMessageBox.messageBoxName) || !Intrinsics.areEqual(this.startDate, homeMessageBox.startDate) || !Intrinsics.areEqual(this.endDate, homeMessageBox.endDate) || !Intrinsics.areEqual(this.title, homeMessageBox.title) || !Intrinsics.areEqual(this.newerFlag, homeMessageBox.newerFlag)) {
            return false;
        }
        return true;
    }

    /**
     * Rejects null with "<set-?>" as the parameter name in the message, which keeps hashCode safe
     * to call on newerFlag without a guard.
     */
    public final void setNewerFlag(String newerFlag) {
        Intrinsics.checkNotNullParameter(newerFlag, "<set-?>");
        this.newerFlag = newerFlag;
    }

    @Override
    public int hashCode() {
        // Computes 31 * previous + next field hash in declaration order, ending with newerFlag.
        // Changing only newerFlag therefore shifts the result by exactly the difference of the old
        // and new string hashes (mod 2^32).
        return (((((((((this.messageBoxId.hashCode() * 31) + this.messageBoxName.hashCode()) * 31) + this.startDate.hashCode()) * 31) + this.endDate.hashCode()) * 31) + this.title.hashCode()) * 31) + this.newerFlag.hashCode();
    }

    @Override
    public String toString() {
        String messageBoxId = this.messageBoxId;
        String messageBoxName = this.messageBoxName;
        return "HomeMessageBox(messageBoxId=" + messageBoxId + ", messageBoxName=" + messageBoxName + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", title=" + this.title + ", newerFlag=" + this.newerFlag + ")";
    }
}
