/*
 * Holds a secondary button for a point area: optional label text, a target URL and two flag
 * strings, each bound to a JSON key by Gson. The constructor rejects null for the three non-label
 * values, and hashCode depends on that. equals and toString handle every field, nulls included.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only buttonText may be null. targetUrl and both flags are dereferenced by hashCode and pass
 * through Intrinsics.checkNotNullParameter in the constructor.
 */
public final class PointSecondaryButton {
   @SerializedName("buttonText")
   private final String buttonText;
   @SerializedName("targetUrl")
   private final String targetUrl;
   @SerializedName("openInternalBrowserFlag")
   private final String openInternalBrowserFlag;
   @SerializedName("ssoLoginFlag")
   private final String ssoLoginFlag;

   public PointSecondaryButton(String buttonText, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
      // The checks run in parameter order before any assignment, so the first null among targetUrl
      // and the two flags decides which name the thrown exception reports.
      Intrinsics.checkNotNullParameter(targetUrl, "targetUrl");
      Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
      Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
      this.buttonText = buttonText;
      this.targetUrl = targetUrl;
      this.openInternalBrowserFlag = openInternalBrowserFlag;
      this.ssoLoginFlag = ssoLoginFlag;
   }

   public final String getButtonText() {
      return this.buttonText;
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
      } else if (!(other instanceof PointSecondaryButton)) {
         return false;
      } else {
         PointSecondaryButton button = (PointSecondaryButton)other;
         // Fields are compared first to last; the first unequal field returns false.
         if (!Intrinsics.areEqual(this.buttonText, button.buttonText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.targetUrl, button.targetUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.openInternalBrowserFlag, button.openInternalBrowserFlag)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.ssoLoginFlag, button.ssoLoginFlag);
         }
      }
   }

   @Override
   public int hashCode() {
      // Null hashes as 0 here.
      String value = this.buttonText;
      int buttonTextHash;
      if (value == null) {
         buttonTextHash = 0;
      } else {
         buttonTextHash = value.hashCode();
      }

      // For example, with buttonText null and the other three all "a" (hash 97): (0*31+97)*31+97 =
      // 3104, then 3104*31+97 = 96321.
      return ((buttonTextHash * 31 + this.targetUrl.hashCode()) * 31 + this.openInternalBrowserFlag.hashCode()) * 31 + this.ssoLoginFlag.hashCode();
   }

   @Override
   public String toString() {
      return "PointSecondaryButton(buttonText=" + this.buttonText + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
   }
}
