/*
 * Reports card-display screen actions to two analytics services at once. Each public method picks
 * a fixed event or page name and sends it to the FirebaseTracker first, then to the RatTracker
 * with the same page identifier, so both services receive matching names. The two trackers are
 * injected once and nothing else changes afterwards, so the methods can be called in any order.
 * trackCopyClick is the exception to the fixed names: it turns an integer target code into an
 * event name and builds separate parameter containers for each service.
 */
package app.analytics2;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.remoteconfig.FirebaseTracker;

import app.remoteconfig.RatTracker;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardDisplayTracker {
   private final FirebaseTracker analytics;
   private final RatTracker ratTracking;
   public static final CardDisplayTracker.Companion Companion = new CardDisplayTracker.Companion((DefaultConstructorMarker)null);

   /**
    * Intrinsics throws if either tracker is null, so a missing service fails at construction
    * rather than at the first event.
    */
   public CardDisplayTracker(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
      Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
      Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
      this.analytics = firebaseAnalyticService;
      this.ratTracking = ratTrackingService;
   }

   /**
    * Builds the click name from the new toggle state and reports it under "app:carddisplay". For
    * example, isOn=false yields "onclick_carddisplay_cvv_off".
    */
   public final void trackCvvToggle(boolean isOn) {
      String event;
      if (isOn) {
         event = "onclick_carddisplay_cvv_on";
      } else {
         if (isOn) {
            throw new NoWhenBranchMatchedException();
         }

         event = "onclick_carddisplay_cvv_off";
      }

      this.analytics.trackClick(event, "app:carddisplay");
      this.ratTracking.trackClickEvent(event, "app:carddisplay");
   }

   /**
    * Works the same way as the CVV toggle. For example, isOn=true yields
    * "onclick_carddisplay_cardnumber_on".
    */
   public final void trackCardNumberToggle(boolean isOn) {
      String event;
      if (isOn) {
         event = "onclick_carddisplay_cardnumber_on";
      } else {
         if (isOn) {
            throw new NoWhenBranchMatchedException();
         }

         event = "onclick_carddisplay_cardnumber_off";
      }

      this.analytics.trackClick(event, "app:carddisplay");
      this.ratTracking.trackClickEvent(event, "app:carddisplay");
   }

   public final void trackCopyClick(int copyTarget) {
      Bundle params = new Bundle();
      params.putString("page_name", "app:carddisplay");
      // The second tracker's map always carries the page under "pgn". "item_name" is added only
      // when the switch below matches a code.
      Map ratParams = new HashMap();
      ratParams.put("pgn", "app:carddisplay");
      String event;
      // Codes 0–2 give copy_number, copy_name and copy_cvv, and codes 3–6 give manualcopy_number,
      // _name, _validdate and _cvv. For example, copyTarget 5 sends
      // "onclick_carddisplay_manualcopy_validdate" with page_name to the first tracker and {pgn,
      // item_name} to the second. A code outside 0–6 sends nothing to the first tracker, but the
      // "click" event below still goes out with only "pgn".
      switch (copyTarget) {
         case 0:
            event = "onclick_carddisplay_copy_number";
            this.analytics.sendEvent(event, params);
            ratParams.put("item_name", event);
            break;
         case 1:
            event = "onclick_carddisplay_copy_name";
            this.analytics.sendEvent(event, params);
            ratParams.put("item_name", event);
            break;
         case 2:
            event = "onclick_carddisplay_copy_cvv";
            this.analytics.sendEvent(event, params);
            ratParams.put("item_name", event);
            break;
         case 3:
            event = "onclick_carddisplay_manualcopy_number";
            this.analytics.sendEvent(event, params);
            ratParams.put("item_name", event);
            break;
         case 4:
            event = "onclick_carddisplay_manualcopy_name";
            this.analytics.sendEvent(event, params);
            ratParams.put("item_name", event);
            break;
         case 5:
            event = "onclick_carddisplay_manualcopy_validdate";
            this.analytics.sendEvent(event, params);
            ratParams.put("item_name", event);
            break;
         case 6:
            event = "onclick_carddisplay_manualcopy_cvv";
            this.analytics.sendEvent(event, params);
            ratParams.put("item_name", event);
   }

      this.ratTracking.trackEvent("click", ratParams);
   }

   /**
    * Reports the main card-display page by passing "app:carddisplay" as both arguments to each
    * tracker.
    */
   public final void trackScreen() {
      this.analytics.trackScreenView("app:carddisplay", "app:carddisplay");
      this.ratTracking.trackPageGroupView("app:carddisplay", "app:carddisplay");
   }

   /**
    * Tags this click with the SMS OTP input sub-page instead of the main page identifier.
    */
   public final void trackResendSmsOtp() {
      this.analytics.trackClick("onclick_carddisplay_resend_smsotp", "app:carddisplay:smsotp_input");
      this.ratTracking.trackClickEvent("onclick_carddisplay_resend_smsotp", "app:carddisplay:smsotp_input");
   }

   /**
    * Reports this click under the completion sub-page as its page identifier.
    */
   public final void trackSmsOtpComplete() {
      this.analytics.trackClick("onclick_carddisplay_smsotp_complete", "app:carddisplay:smsotp_complete");
      this.ratTracking.trackClickEvent("onclick_carddisplay_smsotp_complete", "app:carddisplay:smsotp_complete");
   }

   /**
    * All four SMS OTP screen methods pass the sub-page name first and "app:carddisplay" second,
    * which keeps each step tied to the parent page.
    */
   public final void trackSmsOtpCompleteScreen() {
      this.analytics.trackScreenView("app:carddisplay:smsotp_complete", "app:carddisplay");
      this.ratTracking.trackPageGroupView("app:carddisplay:smsotp_complete", "app:carddisplay");
   }

   public final void trackSmsOtpErrorScreen() {
      this.analytics.trackScreenView("app:carddisplay:smsotp_error", "app:carddisplay");
      this.ratTracking.trackPageGroupView("app:carddisplay:smsotp_error", "app:carddisplay");
   }

   public final void trackSmsOtpInputScreen() {
      this.analytics.trackScreenView("app:carddisplay:smsotp_input", "app:carddisplay");
      this.ratTracking.trackPageGroupView("app:carddisplay:smsotp_input", "app:carddisplay");
   }

   public final void trackSmsOtpSendScreen() {
      this.analytics.trackScreenView("app:carddisplay:smsotp_send", "app:carddisplay");
      this.ratTracking.trackPageGroupView("app:carddisplay:smsotp_send", "app:carddisplay");
   }

   /**
    * Has no members. The marker constructor only delegates to the private one, and the static
    * Companion field creates it eagerly with a null marker.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
