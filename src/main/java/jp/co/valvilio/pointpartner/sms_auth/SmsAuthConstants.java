/*
 * Shared string and int constants for the SMS auth flow, grouped into nested holder classes:
 * bundle extra keys, external page URLs and a lock type, result and status values, step numbers,
 * numeric codes and dialog tags. The class holds no state and can't be instantiated. Changing any
 * string value silently breaks every place that compares against or looks up the old one.
 */
package jp.co.valvilio.pointpartner.sms_auth;

public class SmsAuthConstants {

    /**
     * The private constructor blocks instantiation; only the static members are meant to be used.
     */
    private SmsAuthConstants() {
    }

    public static final class EXTRA {
        /**
         * All keys are distinct strings, so values stored under one key never overwrite another.
         */
        public static final String EXTRA_CHECK_SMS_AUTH = "checkSmsAuthExtra";

        public static final String EXTRA_RESULT_STATUS = "result_status";
        public static final String EXTRA_RESULT_DETAIL = "result_detail";
        public static final String EXTRA_AUTH_STATUS = "auth_status";
        public static final String EXTRA_LOCK_COUNTDOWN = "lock_countdown";
        public static final String EXTRA_LOCK_TYPE = "lock_type";
        public static final String EXTRA_VALUE = "value";
    }

    /**
     * The standard HTTP status code for Service Unavailable.
     */
    public static final int HTTP_SERVICE_UNAVAILABLE = 503;

    public static final class URL {
        public static final String URL_APP_NOTICE = "https://pointcard.example/info/app_notice/?scid=wi_rpc_app01_notice_rs";
        public static final String URL_HELP = "https://pointcard.example/link/help/detail/000012345?scid=wi_rpc_app_sms_help_allapp";
        public static final String LOCK_TYPE_AUDIT = "AUDIT_LOCK";
    }

    public static final class RESULT {
        /**
         * Each value equals the constant's name minus its RESULT_ prefix, for example
         * RESULT_INPUT_ERROR is "INPUT_ERROR".
         */
        public static final String RESULT_SUCCESS = "SUCCESS";
        public static final String RESULT_MAINTENANCE = "MAINTENANCE";
        public static final String RESULT_BUSINESS_ERROR = "BUSINESS_ERROR";
        public static final String RESULT_INPUT_ERROR = "INPUT_ERROR";
        public static final String RESULT_SYSTEM_ERROR = "SYSTEM_ERROR";
    }

    public static final class STATUS {
        /**
         * Each value equals the name minus the STATUS_ prefix; comparisons depend on this exact
         * uppercase spelling.
         */
        public static final String STATUS_AUTHENTICATED = "AUTHENTICATED";
        public static final String STATUS_NEED_AUTHENTICATION = "NEED_AUTHENTICATION";
        public static final String STATUS_NEED_VERIFICATION = "NEED_VERIFICATION";
        public static final String STATUS_LOCKED = "LOCKED";
        public static final String STATUS_NO_NEED_AUTHENTICATION = "NO_NEED_AUTHENTICATION";
        public static final String STATUS_AUTHENTICATION_OFF = "AUTHENTICATION_OFF";
        public static final String STATUS_INVALID_PHONE_NUMBER = "INVALID_PHONE_NUMBER";
        public static final String STATUS_VERIFIED = "VERIFIED";
        public static final String STATUS_WRONG_CODE = "WRONG_CODE";
        public static final String STATUS_PREVIOUS_REQUEST_ONGOING = "PREVIOUS_REQUEST_ONGOING";
    }

    public static final class STEP {
        /**
         * Three distinct ints, 1 to 3; SmsAuthPresenter.close takes an int step.
         */
        public static final int PHONE = 1;
        public static final int PIN = 2;

        public static final int CLOSE_FROM_PIN = 3;
    }

    public static final class CODE {
        public static final int CODE_ELEVEN = 11;
        public static final int CODE_FOUR = 4;
        public static final int CODE_SIX = 6;
    }

    public static final class DIALOG {
        /**
         * All five tags differ, so each dialog kind can be looked up by its own tag.
         */
        public static final String TAG_PHONE_NUMBER_ERROR = "ErrorPhoneNumberDialog";
        public static final String TAG_PIN_CODE_ERROR = "ErrorPinCodeDialog";
        public static final String TAG_MAINTENANCE_ERROR = "ErrorMaintenanceDialog";
        public static final String TAG_DEFAULT_ERROR = "ErrorDefaultDialog";
        public static final String TAG_NO_NETWORK_ERROR = "ErrorNoNetworkDialog";
    }
}
