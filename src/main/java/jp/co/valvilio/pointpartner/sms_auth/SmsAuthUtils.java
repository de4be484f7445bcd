package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.net.HttpURLConnection;

/**
 * A utility class for SMS Auth.
 */
public final class SmsAuthUtils {

    private SmsAuthUtils() {
    }

    /**
     * Check if the sms authentication has been successful.
     *
     * @param authResponse The {@link AuthResponse} object from the server.
     * @return {@code true} if the check has been successful and {@code false} if not.
     */
    public static boolean isSuccess(AuthResponse authResponse) {

        boolean result = false;

        // A null response or a null status counts as failure rather than throwing.
        if (authResponse != null && authResponse.getResultStatus() != null) {

            // An exact, case-sensitive match. Any other status, including a lower-case "success",
            // is a failure.
            result = "SUCCESS".equals(authResponse.getResultStatus());
        }

        return result;
    }

    /**
     * Create an {@link Intent} to launch the {@link SmsAuthActivity}.
     *
     * @param context      An {@link Context} for accessing Android's APIs.
     * @param authResponse The {@link AuthResponse} object from the server, in case there are
     *                     any incomplete authentications.
     * @return The {@link Intent} for launching {@code SmsAuthActivity} with the Auth result set.
     */
    public static Intent createIntent(Context context, AuthResponse authResponse) {

        Intent checkSmsAuthIntent = new Intent(context, SmsAuthActivity.class);
        // SmsAuthActivity reads the response under this key. AuthResponse is Serializable, which
        // lets it travel in the Intent.
        checkSmsAuthIntent.putExtra("checkSmsAuthExtra", authResponse);
        return checkSmsAuthIntent;
    }

    /**
     * Show an error dialog indicating an issue occurred during server request.
     *
     * @param context An {@link Context} for accessing Android's APIs.
     * @param error   A {@link VolleyError} containing the error.
     */
    public static void showRequestError(Context context, VolleyError error) {

        // The no-connection check comes first. A 503 without a connection error never reaches the
        // next branch.
        if (error instanceof NoConnectionError) {

            // There's no connection to the server
            new AlertDialog.Builder(
                    context,
                    R.StyleRes.SMSAuthTheme_Dialog_Alert
            )
                    .setMessage(R.StringRes.sms_auth_error_network_down)
                    .setPositiveButton(R.StringRes.sms_auth_option_ok, null)
                    .show();

        } else if (error.networkResponse != null
                && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAVAILABLE
        ) {

            // Server is unavailable
            new AlertDialog.Builder(
                    context,
                    R.StyleRes.SMSAuthTheme_Dialog_Alert
            )
                    .setTitle(null)
                    .setMessage(R.StringRes.sms_auth_error_server_down)
                    .setPositiveButton(R.StringRes.sms_auth_option_ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Simply dismiss the dialog
                            dialog.dismiss();
                        }
                    })
                    .show();

        } else {

            // Generic error
            new AlertDialog.Builder(
                    context,
                    R.StyleRes.SMSAuthTheme_Dialog_Alert
            )
                    .setMessage(R.StringRes.sms_auth_error_api_other_errors)
                    .setPositiveButton(R.StringRes.sms_auth_option_ok, null)
                    .show();
        }
    }

    /**
     * Show an error dialog indicating an issue occurred during result checking.
     *
     * @param context      An {@link Context} for accessing Android's APIs.
     * @param authResponse The {@link AuthResponse} object from the server, in case there will be
     *                     issues with the authentication.
     */
    public static void showResultError(Context context, AuthResponse authResponse) {

        // A null response or a null status gets the same generic dialog as an unknown status.
        if (authResponse != null && authResponse.getResultStatus() != null) {

            switch (authResponse.getResultStatus()) {
                // Only "MAINTENANCE" gets a titled dialog. Every other status gets the generic
                // message, including "SUCCESS" if it is passed here.
                case "MAINTENANCE":
                    new AlertDialog.Builder(
                            context,
                            R.StyleRes.SMSAuthTheme_Dialog_Alert
                    )
                            .setTitle(R.StringRes.sms_auth_error_maintenance_title)
                            .setMessage(R.StringRes.sms_auth_error_maintenance_message)
                            .setPositiveButton(R.StringRes.sms_auth_option_ok, null)
                            .show();
                    break;
                default:
                    new AlertDialog.Builder(
                            context,
                            R.StyleRes.SMSAuthTheme_Dialog_Alert
                    )
                            .setMessage(R.StringRes.sms_auth_error_api_other_errors)
                            .setPositiveButton(R.StringRes.sms_auth_option_ok, null)
                            .show();
                    break;
            }
        } else {
            new AlertDialog.Builder(
                    context,
                    R.StyleRes.SMSAuthTheme_Dialog_Alert
            )
                    .setMessage(R.StringRes.sms_auth_error_api_other_errors)
                    .setPositiveButton(R.StringRes.sms_auth_option_ok, null)
                    .show();
        }
    }
}
