/*
 * Holds a point banner area: optional divider text and image URL, plus a target URL and two flag
 * strings that the constructor requires to be non-null. hashCode depends on that split: it guards
 * the two optional fields against null but calls hashCode directly on the three required ones.
 * equals compares all five fields with Intrinsics.areEqual, which accepts nulls.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PointBannerArea {
   @SerializedName("dividerText")
   private final String dividerText;
   @SerializedName("imageUrl")
   private final String imageUrl;
   @SerializedName("targetUrl")
   private final String targetUrl;
   @SerializedName("openInternalBrowserFlag")
   private final String openInternalBrowserFlag;
   @SerializedName("ssoLoginFlag")
   private final String ssoLoginFlag;

   public PointBannerArea(String dividerText, String imageUrl, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
      // Only the last three parameters are checked, so dividerText and imageUrl may be null. The
      // checks run before any assignment.
      Intrinsics.checkNotNullParameter(targetUrl, "targetUrl");
      Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
      Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
      this.dividerText = dividerText;
      this.imageUrl = imageUrl;
      this.targetUrl = targetUrl;
      this.openInternalBrowserFlag = openInternalBrowserFlag;
      this.ssoLoginFlag = ssoLoginFlag;
   }

   public final String getDividerText() {
      return this.dividerText;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getOpenInternalBrowserFlag() {
      return this.openInternalBrowserFlag;
   }

   public final String getSsoLoginFlag() {
      return this.ssoLoginFlag;
   }

   public final String getTargetUrl() {
      return this.targetUrl;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PointBannerArea)) {
         return false;
      } else {
         PointBannerArea area = (PointBannerArea)other;
         // Fields are compared in declaration order; the first mismatch returns false.
         if (!Intrinsics.areEqual(this.dividerText, area.dividerText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, area.imageUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.targetUrl, area.targetUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.openInternalBrowserFlag, area.openInternalBrowserFlag)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.ssoLoginFlag, area.ssoLoginFlag);
         }
      }
   }

   @Override
   public int hashCode() {
      // Gives an absent imageUrl a hash of 0; dividerText uses a literal 0 to the same effect.
      int absentHash = 0;
      String value = this.dividerText;
      int dividerTextHash;
      if (value == null) {
         dividerTextHash = 0;
      } else {
         dividerTextHash = value.hashCode();
      }

      value = this.imageUrl;
      int imageUrlHash = absentHash;
      if (value != null) {
         imageUrlHash = value.hashCode();
      }

      // The required fields are hashed without guards. For example, with dividerText and imageUrl
      // null and the three required strings all "", the result is 0.
      return (((dividerTextHash * 31 + imageUrlHash) * 31 + this.targetUrl.hashCode()) * 31 + this.openInternalBrowserFlag.hashCode()) * 31 + this.ssoLoginFlag.hashCode();
   }

   @Override
   public String toString() {
      // null optional fields print as "null".
      return "PointBannerArea(dividerText=" + this.dividerText + ", imageUrl=" + this.imageUrl + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
   }
}
