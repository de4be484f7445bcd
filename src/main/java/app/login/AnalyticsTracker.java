/*
 * Sends analytics events for login, registration and add-on-service screens to two trackers. Most
 * methods send the same event name and group to both FirebaseTracker and RatTracker. trackUrl
 * sends only to FirebaseTracker, and trackMemberLogin and trackScreen send only to RatTracker.
 * trackUrl turns a loaded page URL into a screen name using two tables that the constructor builds
 * once. flowScreens pairs each flow's path-to-screen map with that flow's group name. After
 * construction no field changes, so calls need no particular order.
 */
package app.login;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;

public final class AnalyticsTracker {
   private final FirebaseTracker firebaseAnalyticService;
   private final RatTracker ratTrackingService;
   /**
    * Its keys are whole screen maps and are never looked up, only iterated. Kotlin's mapOf keeps
    * insertion order, so registration screens are always tested before add-on screens.
    */
   private final Map flowScreens;
   private final Map registrationScreens;
   private final Map addOnServiceScreens;
   public static final AnalyticsTracker.Companion Companion = new AnalyticsTracker.Companion();

   public AnalyticsTracker(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
      super();
      this.firebaseAnalyticService = firebaseAnalyticService;
      this.ratTrackingService = ratTrackingService;
      this.registrationScreens = (Map)MapsKt.mapOf(new Pair[]{TuplesKt.to("/auth/registration/input.xhtml", "app:registered_belrifen:input"), TuplesKt.to("/auth/registration/confirm.xhtml", "app:registered_belrifen:confirm"), TuplesKt.to("/auth/registration/complete.xhtml", "app:registered_belrifen:complete")});
      this.addOnServiceScreens = (Map)MapsKt.mapOf(new Pair[]{TuplesKt.to("/members/add-on-service/input.xhtml", "app:add_on_service:input"), TuplesKt.to("/members/add-on-service/input-family.xhtml", "app:add_on_service:family"), TuplesKt.to("/members/add-on-service/confirm.xhtml", "app:add_on_service:confirm"), TuplesKt.to("/members/add-on-service/complete.xhtml", "app:add_on_service:complete")});
      // This must come after the two assignments above. Otherwise both keys would still be null.
      this.flowScreens = (Map)MapsKt.mapOf(new Pair[]{TuplesKt.to(this.registrationScreens, "app:registered_belrifen"), TuplesKt.to(this.addOnServiceScreens, "app:add_on_service")});
   }

   /**
    * Every screen of every flow is tested, and each match sends one screen view. A URL that
    * matches nothing sends nothing. For example, a URL whose path ends in
    * /auth/registration/confirm.xhtml sends screen "app:registered_belrifen:confirm" in group
    * "app:registered_belrifen".
    */
   public final void trackUrl(String url) {
      for (Map.Entry flow : (Set<Map.Entry>) this.flowScreens.entrySet()) {
         Map screens = (Map)flow.getKey();
         for (Map.Entry screen : (Set<Map.Entry>) screens.entrySet()) {
            // The screen path is appended to a fixed prefix and compiled as a regular expression
            // on every pass, without escaping.
            String pattern = "https://www.card-portal.example/e-navi/sd" + screen.getKey();
            // Regex.matches needs the whole URL to match. A query string or fragment after the
            // path therefore stops the screen from being tracked.
            if ((new Regex(pattern)).matches(url)) {
               this.firebaseAnalyticService.trackScreenView((String)screen.getValue(), (String)flow.getValue());
            }
         }
      }

   }

   public final void trackSecondPasswordLogin() {
      this.firebaseAnalyticService.trackClick("login_2nd", "app:login");
      this.ratTrackingService.trackClickEvent("login_2nd", "app:login");
   }

   public final void trackSecondPasswordInput() {
      this.firebaseAnalyticService.trackScreenView("app:login:secondpw", "app:login");
      this.ratTrackingService.trackPageGroupView("app:login:secondpw", "app:login");
   }

   public final void trackLogin() {
      this.firebaseAnalyticService.trackClick("login", "app:login");
      this.ratTrackingService.trackClickEvent("login", "app:login");
   }

   /**
    * UNDEFINED falls to the default branch and sends nothing. A null argument throws
    * NullPointerException from the enum switch.
    */
   public final void trackLoginMethod(LoginMethod method) {
      String event;
      switch(method) {
      case AUTO_LOGIN:
         event = "login_auto";
         break;
      case MANUAL_LOGIN:
         event = "login_manual";
         break;
      case BIOMETRIC_LOGIN:
         event = "login_biometric";
         break;
      default:
         event = null;
         break;
      }

      if (event != null) {
         this.firebaseAnalyticService.trackClick(event, "app:login");
         this.ratTrackingService.trackClickEvent(event, "app:login");
      }

   }

   public final void trackLoginSuccess() {
      this.firebaseAnalyticService.trackScreenView("app:login", "app:login");
      this.ratTrackingService.trackPageGroupView("app:login", "app:login");
   }

   public final void trackMemberLogin(String memberId) {
      // The member id itself is sent as the click value.
      this.ratTrackingService.trackMemberClick(memberId, "app:login");
   }

   public final void trackRegistrationComplete() {
      this.firebaseAnalyticService.trackClick("onclick_success_login", "app:registered_belrifen:complete");
      this.ratTrackingService.trackClickEvent("onclick_success_login", "app:registered_belrifen:complete");
   }

   public final void trackAddOnServiceComplete() {
      this.firebaseAnalyticService.trackClick("onclick_success_login", "app:add_on_service:complete");
      this.ratTrackingService.trackClickEvent("onclick_success_login", "app:add_on_service:complete");
   }

   public final void trackBiometricSkip() {
      this.firebaseAnalyticService.trackScreenView("app:registration:setting:biometricauthentication:secondpwskip", "app:login");
      this.ratTrackingService.trackPageGroupView("app:registration:setting:biometricauthentication:secondpwskip", "app:login");
   }

   public final void trackScreen(String screenName) {
      // The RAT user id is set to the screen name before the click is sent, so the click carries
      // that id.
      this.ratTrackingService.setUserId(screenName);
      this.ratTrackingService.trackEeidClick(screenName);
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
