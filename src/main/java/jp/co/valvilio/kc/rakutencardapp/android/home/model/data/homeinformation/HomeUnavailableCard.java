/*
 * Describes an unavailable-card notice: a title, a message, a button label, its target URL and two
 * flag strings, each bound to a JSON key by Gson. The constructor requires all six values to be
 * non-null, which lets hashCode call hashCode on each field without guards. equals compares field
 * by field with Intrinsics.areEqual. The fields are final Strings, so equality and hash stay fixed
 * once an instance is built.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class HomeUnavailableCard {
   @SerializedName("title")
   private final String title;
   @SerializedName("message")
   private final String message;
   @SerializedName("buttonName")
   private final String buttonName;
   @SerializedName("targetUrl")
   private final String targetUrl;
   @SerializedName("openInternalBrowserFlag")
   private final String openInternalBrowserFlag;
   @SerializedName("ssoLoginFlag")
   private final String ssoLoginFlag;

   /**
    * Every field that hashCode dereferences is passed to Intrinsics.checkNotNullParameter here before assignment; keep both
    * lists in step when adding a field.
    */
   public HomeUnavailableCard(String title, String message, String buttonName, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
      // Each check throws on a null argument and names the parameter. All six run before any field
      // is assigned, so a failing call leaves no partly built object.
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(buttonName, "buttonName");
      Intrinsics.checkNotNullParameter(targetUrl, "targetUrl");
      Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
      Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
      this.title = title;
      this.message = message;
      this.buttonName = buttonName;
      this.targetUrl = targetUrl;
      this.openInternalBrowserFlag = openInternalBrowserFlag;
      this.ssoLoginFlag = ssoLoginFlag;
   }

   public final String getButtonName() {
      return this.buttonName;
   }

   public final String getMessage() {
      return this.message;
   }

   /**
    * The flag is kept as the raw JSON string and is not parsed into a boolean here.
    */
   public final String getOpenInternalBrowserFlag() {
      return this.openInternalBrowserFlag;
   }

   public final String getSsoLoginFlag() {
      return this.ssoLoginFlag;
   }

   public final String getTargetUrl() {
      return this.targetUrl;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public int hashCode() {
      // This is a six-field fold with multiplier 31 and no null guards. A change in title shifts
      // the result by the change in its hash times 31^5, with overflow wrapping. If every field
      // were "" (hash 0), the result would be 0.
      return ((((this.title.hashCode() * 31 + this.message.hashCode()) * 31 + this.buttonName.hashCode()) * 31 + this.targetUrl.hashCode()) * 31 + this.openInternalBrowserFlag.hashCode()) * 31 + this.ssoLoginFlag.hashCode();
   }

   @Override
   public String toString() {
      return "HomeUnavailableCard(title=" + this.title + ", message=" + this.message + ", buttonName=" + this.buttonName + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HomeUnavailableCard)) {
         return false;
      } else {
         HomeUnavailableCard card = (HomeUnavailableCard)other;
         // Fields are compared in declaration order; the first mismatch returns false.
         if (!Intrinsics.areEqual(this.title, card.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, card.message)) {
            return false;
         } else if (!Intrinsics.areEqual(this.buttonName, card.buttonName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.targetUrl, card.targetUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.openInternalBrowserFlag, card.openInternalBrowserFlag)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.ssoLoginFlag, card.ssoLoginFlag);
         }
      }
   }
}
