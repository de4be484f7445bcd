/*
 * Checks for an active network and probes the privacy-policy web service URL off the main thread,
 * reporting the result to a ResponseCallback. checkPrivacyPolicy starts an AsyncTask whose
 * background step only reads the HTTP status code. onPostExecute then calls onSuccess for 200 and
 * onFailure for any other code or a connection error.
 */
package jp.co.renvelia.card_app.android.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;

public class NetworkUtils {
    private static final String memberWebServicePath = "memberWebService/";
    private static final String privacyPolicyPath = memberWebServicePath + "getPrivacyPolicy";

    /**
     * Used as both the connect and the read timeout, so a dead server can hold the task for up to
     * about 30 seconds.
     */
    private static int timeoutMillis = 15000;

    private NetworkUtils() { }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        // On API 23 and up, only the presence of an active network is checked, not whether it is
        // connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
            isConnected = activeNetwork != null;
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        return isConnected;
    }

    public static void checkPrivacyPolicy(ResponseCallback callback) {
        PrivacyPolicyTask challengeTask = new PrivacyPolicyTask(callback);
        // The URL is the web service base URL plus "memberWebService/getPrivacyPolicy";
        // AsyncTask.execute must be called from the main thread.
        challengeTask.execute(BelrifenUrlBuilder.getWebServiceBaseUrl() + privacyPolicyPath);
    }

    /** プライバシーポリシーURLの応答を確認する. */
    private static class PrivacyPolicyTask extends AsyncTask<String, Boolean, Integer> {
        private ResponseCallback callback;

        public PrivacyPolicyTask(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        protected Integer doInBackground(String... urls) {
            Integer responseCode = null;
            HttpURLConnection con = null;
            try {
                URL url = new URL(urls[0]);
                con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                con.setConnectTimeout(timeoutMillis);
                con.setReadTimeout(timeoutMillis);

                // getResponseCode sends the request; any exception leaves responseCode null, which
                // onPostExecute treats as failure.
                responseCode = con.getResponseCode();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (con != null) {
                    // Runs on success and failure alike, releasing the connection.
                    con.disconnect();
                }
            }

            return responseCode;
        }

        @Override
        protected void onPostExecute(Integer responseCode) {
            // The null check comes first because unboxing a null Integer would throw.
            if (responseCode != null && responseCode == HttpURLConnection.HTTP_OK) {
                this.callback.onSuccess();
            } else {
                this.callback.onFailure();
            }
        }
    }
}
