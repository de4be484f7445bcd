package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import d9.c_2;
import collections.l_2;

/**
 * Only buttonText may be null. targetUrl and both flags are dereferenced by hashCode and pass
 * through l_2.f in the constructor.
 */
public final class PointSecondaryButton {
   @c_2("buttonText")
   private final String buttonText;
   @c_2("targetUrl")
   private final String targetUrl;
   @c_2("openInternalBrowserFlag")
   private final String openInternalBrowserFlag;
   @c_2("ssoLoginFlag")
   private final String ssoLoginFlag;

   /**
    * openInternalBrowserFlag comes before ssoLoginFlag. Both are Strings, so a call with the two
    * swapped still compiles.
    */
   public PointSecondaryButton(String buttonText, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
      l_2.f(targetUrl, "targetUrl");
      l_2.f(openInternalBrowserFlag, "openInternalBrowserFlag");
      l_2.f(ssoLoginFlag, "ssoLoginFlag");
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
         if (!l_2.a(this.buttonText, button.buttonText)) {
            return false;
         } else if (!l_2.a(this.targetUrl, button.targetUrl)) {
            return false;
         } else if (!l_2.a(this.openInternalBrowserFlag, button.openInternalBrowserFlag)) {
            return false;
         } else {
            return l_2.a(this.ssoLoginFlag, button.ssoLoginFlag);
         }
      }
   }

   @Override
   public int hashCode() {
      String value = this.buttonText;
      int buttonTextHash;
      if (value == null) {
         buttonTextHash = 0;
      } else {
         buttonTextHash = value.hashCode();
      }

      // A null buttonText counts as 0, leaving the hash to the three required fields. For example,
      // targetUrl "a" with flags "0" and "1" gives 97*961 + 48*31 + 49 = 94754.
      return ((buttonTextHash * 31 + this.targetUrl.hashCode()) * 31 + this.openInternalBrowserFlag.hashCode()) * 31 + this.ssoLoginFlag.hashCode();
   }

   @Override
   public String toString() {
      return "PointSecondaryButton(buttonText=" + this.buttonText + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
   }
}
