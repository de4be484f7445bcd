/*
 * Holds one session lifetime of 24 hours in milliseconds (86,400,000). It is exposed both as
 * EXPIRY_MILLIS and through Companion.getExpiryMillis.
 */
package app.login;

import java.util.concurrent.TimeUnit;

public abstract class SessionExpiry {
   public static final SessionExpiry.Companion Companion = new SessionExpiry.Companion();
   private static final long expiryMillis = TimeUnit.HOURS.toMillis(24L);
   public static final long EXPIRY_MILLIS = expiryMillis;

   public static final class Companion {
      private Companion() {
      }

      public final long getExpiryMillis() {
         return SessionExpiry.expiryMillis;
      }
   }
}
