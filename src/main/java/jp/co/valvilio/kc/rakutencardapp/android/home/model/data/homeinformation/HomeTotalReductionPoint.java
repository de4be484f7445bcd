/*
 * Holds one year-month's total point figure as strings, bound to JSON keys by Gson, plus an
 * extraDialogContent string that is the only mutable field. equals, hashCode and toString cover
 * all three fields and accept null in any of them, so two instances holding the same strings,
 * nulls included, are equal and hash alike.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTotalReductionPoint {
   @SerializedName("yearMonth")
   private final String yearMonth;
   @SerializedName("totalPoint")
   private final String totalPoint;
   /**
    * This field has no annotation and is not final, so its JSON key follows the Gson instance's
    * field naming. setExtraDialogContent can change it after construction, which changes the
    * equals and hashCode results, so don't mutate an instance while it is a key in a hash-based
    * collection.
    */
   private String extraDialogContent;

   public HomeTotalReductionPoint(String yearMonth, String totalPoint, String extraDialogContent) {
      this.yearMonth = yearMonth;
      this.totalPoint = totalPoint;
      this.extraDialogContent = extraDialogContent;
   }

   public final String getExtraDialogContent() {
      return this.extraDialogContent;
   }

   public final String getTotalPoint() {
      return this.totalPoint;
   }

   public final String getYearMonth() {
      return this.yearMonth;
   }

   public final void setExtraDialogContent(String extraDialogContent) {
      this.extraDialogContent = extraDialogContent;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HomeTotalReductionPoint)) {
         return false;
      } else {
         HomeTotalReductionPoint point = (HomeTotalReductionPoint)other;
         // Fields are compared in declaration order and the first mismatch returns false; areEqual
         // counts two nulls as equal.
         if (!Intrinsics.areEqual(this.yearMonth, point.yearMonth)) {
            return false;
         } else if (!Intrinsics.areEqual(this.totalPoint, point.totalPoint)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.extraDialogContent, point.extraDialogContent);
         }
      }
   }

   @Override
   public int hashCode() {
      int absentHash = 0;
      String value = this.yearMonth;
      int yearMonthHash;
      if (value == null) {
         yearMonthHash = 0;
      } else {
         yearMonthHash = value.hashCode();
      }

      value = this.totalPoint;
      int totalPointHash;
      if (value == null) {
         totalPointHash = 0;
      } else {
         totalPointHash = value.hashCode();
      }

      value = this.extraDialogContent;
      int extraDialogContentHash = absentHash;
      if (value != null) {
         extraDialogContentHash = value.hashCode();
      }

      // Folds the three hashes with multiplier 31, with null counting as 0. For example, yearMonth
      // "a" (hash 97) with both other fields null gives 97*31*31 = 93217. Overflow wraps as plain
      // int arithmetic.
      return (yearMonthHash * 31 + totalPointHash) * 31 + extraDialogContentHash;
   }

   @Override
   public String toString() {
      return "HomeTotalReductionPoint(yearMonth=" + this.yearMonth + ", totalPoint=" + this.totalPoint + ", extraDialogContent=" + this.extraDialogContent + ")";
   }

   // Default-argument constructor: bit 4 of the mask leaves extraDialogContent null.
   public HomeTotalReductionPoint(String yearMonth, String totalPoint, String extraDialogContent, int mask, DefaultConstructorMarker marker) {
      // Only the bit with value 4 is tested and marker is never read. Mask 0 passes
      // extraDialogContent through; mask 4, or any mask with that bit set, replaces it with null.
      this(yearMonth, totalPoint, (mask & 4) != 0 ? null : extraDialogContent);
   }
}
