/*
 * Lists the login methods with the codes that AuthPreferences stores (-1 to 2). It also converts
 * between a method and a separate server login type numbering that depends on the SDK version.
 * fromCode reads stored codes. toLoginTypeCode and resolveLoginMethod translate to and from the
 * login type.
 */
package app.login;

public enum LoginMethod {
   UNDEFINED(-1),
   MANUAL_LOGIN(0),
   AUTO_LOGIN(1),
   BIOMETRIC_LOGIN(2);

   private final int code;
   public static final LoginMethod.Companion Companion = new LoginMethod.Companion();

   private LoginMethod(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }

   public static LoginMethod fromCode(int code) {
      return Companion.fromCode(code);
   }

   /** The login type code that the server is sent for a method. */
   public static int codeFor(LoginMethod method, boolean isSdkVer2) {
      return Companion.toLoginTypeCode(method, isSdkVer2);
   }

   public static final class Companion {
      private Companion() {
      }

      public final LoginMethod fromCode(int code) {
         // A linear scan over all constants. An unknown code returns UNDEFINED, never null.
         for (LoginMethod method : LoginMethod.values()) {
            if (method.getCode() == code) {
               return method;
            }
         }

         return LoginMethod.UNDEFINED;
      }

      public final int toLoginTypeCode(LoginMethod method, boolean isSdkVer2) {
         // For version 2, AUTO gives 1, MANUAL gives 2, and BIOMETRIC, UNDEFINED and null give 0.
         // Otherwise MANUAL gives 1 and everything else, including AUTO and null, gives 0. Passing
         // the result to resolveLoginMethod returns the same method for AUTO and MANUAL in both
         // versions and for BIOMETRIC in version 2. UNDEFINED comes back as BIOMETRIC in version 2
         // and as AUTO otherwise.
         if (method != null) {
            if (isSdkVer2) {
               switch(method) {
               case AUTO_LOGIN:
                  return 1;
               case MANUAL_LOGIN:
                  return 2;
               default:
                  break;
               }
            } else if (method == LoginMethod.MANUAL_LOGIN) {
               return 1;
            }
         }

         return 0;
      }

      public final LoginMethod resolveLoginMethod(int loginType, boolean isSdkVer2) {
         // Example: without version 2, loginType 0 resolves to AUTO_LOGIN, whose own code is 1, so
         // this numbering must not be fed to fromCode.
         if (isSdkVer2) {
            switch(loginType) {
            case 0:
               return LoginMethod.BIOMETRIC_LOGIN;
            case 1:
               return LoginMethod.AUTO_LOGIN;
            case 2:
               return LoginMethod.MANUAL_LOGIN;
            default:
               return LoginMethod.UNDEFINED;
            }
         } else {
            switch(loginType) {
            case 0:
               return LoginMethod.AUTO_LOGIN;
            case 1:
               return LoginMethod.MANUAL_LOGIN;
            default:
               return LoginMethod.UNDEFINED;
            }
         }
      }
   }
}
