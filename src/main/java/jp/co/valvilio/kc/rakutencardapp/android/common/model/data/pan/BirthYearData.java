/*
 * Immutable Gson-mapped pair of strings read from the "birthYear" and "japaneseCalendar" JSON
 * keys. PanCheckStatusData holds a list of these, and value equality lets two such lists be
 * compared element by element.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BirthYearData {

    @SerializedName("birthYear")
    private final String birthYear;

    @SerializedName("japaneseCalendar")
    private final String japaneseCalendar;

    /**
     * Both arguments must be non-null, and Intrinsics throws before any field is assigned. That is
     * why hashCode below calls hashCode on each field without a null guard.
     */
    public BirthYearData(String birthYear, String japaneseCalendar) {
        Intrinsics.checkNotNullParameter(birthYear, "birthYear");
        Intrinsics.checkNotNullParameter(japaneseCalendar, "japaneseCalendar");
        this.birthYear = birthYear;
        this.japaneseCalendar = japaneseCalendar;
    }

    public final String getBirthYear() {
        return this.birthYear;
    }

    public final String getJapaneseCalendar() {
        return this.japaneseCalendar;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BirthYearData)) {
            return false;
        }
        BirthYearData birthYearData = (BirthYearData) obj;
        if (!Intrinsics.areEqual(this.birthYear, birthYearData.birthYear)) {
            return false;
        }
        return Intrinsics.areEqual(this.japaneseCalendar, birthYearData.japaneseCalendar);
    }

    public int hashCode() {
        // The 31-multiplier combination depends on order: birthYear "1" (49) with japaneseCalendar
        // "2" (50) gives 49*31+50 = 1569, while the swapped pair gives 50*31+49 = 1599.
        return (this.birthYear.hashCode() * 31) + this.japaneseCalendar.hashCode();
    }

    public String toString() {
        return "BirthYearData(birthYear=" + this.birthYear + ", japaneseCalendar=" + this.japaneseCalendar + ")";
    }
}
