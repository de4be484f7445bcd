/*
 * Holds one banner's content: a block title, an image URL, title and description text, a target
 * URL, a tracking event name and two flag strings, all read from JSON by Gson. No field is
 * null-checked, so any of the eight may be null, and equals, hashCode and toString all accept
 * that. The Java fields title and description are read from the JSON keys titleTxt and
 * descriptionTxt, and the getters expose the field names.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OneAppBanner {
   @SerializedName("blockTitle")
   private final String blockTitle;
   @SerializedName("imageUrl")
   private final String imageUrl;
   /**
    * The annotation fixes the JSON key as titleTxt, so renaming this field does not change which
    * key is read. The same holds for description and descriptionTxt.
    */
   @SerializedName("titleTxt")
   private final String title;
   @SerializedName("descriptionTxt")
   private final String description;
   @SerializedName("targetUrl")
   private final String targetUrl;
   @SerializedName("trackingEventName")
   private final String trackingEventName;
   @SerializedName("ssoLoginFlag")
   private final String ssoLoginFlag;
   @SerializedName("openInternalBrowserFlag")
   private final String openInternalBrowserFlag;

   public OneAppBanner(
      String blockTitle,
      String imageUrl,
      String title,
      String description,
      String targetUrl,
      String trackingEventName,
      String ssoLoginFlag,
      String openInternalBrowserFlag
   ) {
      // Assigns the eight values in parameter order with no checks. Every parameter is a String,
      // so a swapped pair at a call site still compiles.
      this.blockTitle = blockTitle;
      this.imageUrl = imageUrl;
      this.title = title;
      this.description = description;
      this.targetUrl = targetUrl;
      this.trackingEventName = trackingEventName;
      this.ssoLoginFlag = ssoLoginFlag;
      this.openInternalBrowserFlag = openInternalBrowserFlag;
   }

   public final String getBlockTitle() {
      return this.blockTitle;
   }

   public final String getDescription() {
      return this.description;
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

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OneAppBanner)) {
         return false;
      } else {
         OneAppBanner banner = (OneAppBanner)other;
         // Fields are compared in declaration order and the first mismatch returns false; areEqual
         // counts two nulls as equal.
         if (!Intrinsics.areEqual(this.blockTitle, banner.blockTitle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, banner.imageUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, banner.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, banner.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.targetUrl, banner.targetUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.trackingEventName, banner.trackingEventName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ssoLoginFlag, banner.ssoLoginFlag)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.openInternalBrowserFlag, banner.openInternalBrowserFlag);
         }
      }
   }

   public final String getTargetUrl() {
      return this.targetUrl;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getTrackingEventName() {
      return this.trackingEventName;
   }

   @Override
   public int hashCode() {
      // Starts at 0, so a null openInternalBrowserFlag adds nothing to the final term.
      int openInternalBrowserFlagHash = 0;
      // Each field's hash is taken with null as 0, which matches equals, where two nulls count as
      // equal.
      String value = this.blockTitle;
      int blockTitleHash;
      if (value == null) {
         blockTitleHash = 0;
      } else {
         blockTitleHash = value.hashCode();
      }

      value = this.imageUrl;
      int imageUrlHash;
      if (value == null) {
         imageUrlHash = 0;
      } else {
         imageUrlHash = value.hashCode();
      }

      value = this.title;
      int titleHash;
      if (value == null) {
         titleHash = 0;
      } else {
         titleHash = value.hashCode();
      }

      value = this.description;
      int descriptionHash;
      if (value == null) {
         descriptionHash = 0;
      } else {
         descriptionHash = value.hashCode();
      }

      value = this.targetUrl;
      int targetUrlHash;
      if (value == null) {
         targetUrlHash = 0;
      } else {
         targetUrlHash = value.hashCode();
      }

      value = this.trackingEventName;
      int trackingEventNameHash;
      if (value == null) {
         trackingEventNameHash = 0;
      } else {
         trackingEventNameHash = value.hashCode();
      }

      value = this.ssoLoginFlag;
      int ssoLoginFlagHash;
      if (value == null) {
         ssoLoginFlagHash = 0;
      } else {
         ssoLoginFlagHash = value.hashCode();
      }

      value = this.openInternalBrowserFlag;
      if (value != null) {
         openInternalBrowserFlagHash = value.hashCode();
      }

      // Combines the eight hashes with multiplier 31 in declaration order, so blockTitle is
      // weighted by 31^7. For example, with only openInternalBrowserFlag set to "a" and the rest
      // null, the result is 97. Overflow wraps.
      return ((((((blockTitleHash * 31 + imageUrlHash) * 31 + titleHash) * 31 + descriptionHash) * 31 + targetUrlHash) * 31 + trackingEventNameHash) * 31 + ssoLoginFlagHash) * 31 + openInternalBrowserFlagHash;
   }

   @Override
   public String toString() {
      // Every field is printed, with null shown as "null"; the labels are the Java field names,
      // not the JSON keys.
      return "OneAppBanner(blockTitle="
         + this.blockTitle
         + ", imageUrl="
         + this.imageUrl
         + ", title="
         + this.title
         + ", description="
         + this.description
         + ", targetUrl="
         + this.targetUrl
         + ", trackingEventName="
         + this.trackingEventName
         + ", ssoLoginFlag="
         + this.ssoLoginFlag
         + ", openInternalBrowserFlag="
         + this.openInternalBrowserFlag
         + ")";
   }
}
