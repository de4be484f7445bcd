/*
 * Sends one JSON POST over HttpURLConnection and keeps its status code and body for reading
 * afterwards. execute opens the connection, writes the body, reads the status and body, and then
 * maps the outcome to a ConnectionResult2, checking a volatile cancel flag between steps. cancel
 * sets that flag and disconnects the live connection on a separate thread, sharing a per-task lock
 * with execute's cleanup. A static lock runs executions one at a time across all instances,
 * because each one swaps the process-wide default CookieHandler and restores it afterwards.
 */
package jp.co.renvelia.card_app.android.services.externalserviceclient.connection;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import jp.co.renvelia.card_app.android.common.conditionalbuild.HttpBridge;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.logic.task.Cancelable;

public class HttpPostTask implements Cancelable
{
    private String userAgent = null;
    private String url = null;
    private String requestBody = null;

    /**
     * Zero means no status was received; resolveResult turns any value of zero or below into
     * ERROR.
     */
    private int responseCode = 0;
    private ByteArrayOutputStream responseBuffer = null;

    private volatile boolean canceled = false;
    private static final Object LOCK = new Object();

    private volatile HttpURLConnection con = null;

    private int readTimeout = 70 * 1000;

    HttpPostTask(String userAgent, String url, String requestBody) {
        this.userAgent = userAgent;
        this.url = url;
        this.requestBody = requestBody;
    }

    /**
     * Setting the flag alone stops execute() at its next checkCanceled(). The disconnect also
     * breaks a connect or read that is blocked.
     */
    @Override
    public void cancel() {
        canceled = true;
        if (con != null) {
            // The disconnect runs on its own thread, so cancel() returns at once without waiting
            // for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (disconnectLock) {
                        // Checked again inside the lock, because execute()'s finally block may
                        // already have disconnected and cleared con.
                        if (con != null) {
                            LogFacade.debug("Disconnect communication by cancel()");
                            con.disconnect();
                            con = null;
                        }
                    }
                }
            }).start();
        }
    }

    public ConnectionResult2 execute(CookieHandler customCookieManager) {
        // Clears any earlier cancel, so a cancel() called before execute() has no effect; only a
        // cancel during this call counts.
        canceled = false;

        synchronized (LOCK) {
            if (canceled) {
                LogFacade.info("communication is already canceled.");
                return ConnectionResult2.CANCELED;
            }
            LogFacade.debug("communicate started");
            this.responseCode = 0;
            this.responseBuffer = null;
            // The default CookieHandler is process-wide. The previous one is saved here and put
            // back in finally, so a custom manager applies only to this request.
            CookieHandler existedManager = CookieHandler.getDefault();
            if (customCookieManager != null) {
                CookieHandler.setDefault(customCookieManager);
            } else if (existedManager == null) {
                // the newly created manager is also what gets restored afterwards
                existedManager = new CookieManager();
                CookieHandler.setDefault(existedManager);
            }
            con = null;
            try {
                checkCanceled();
                con = openConnection(url);
                checkCanceled();

                writeRequestBody(con, requestBody);
                checkCanceled();

                // The status is read before the body, so it is kept even when getInputStream
                // throws, as HttpURLConnection does for statuses such as 403 or 503.
                responseCode = con.getResponseCode();

                responseBuffer = readResponse(con);
                checkCanceled();

                return resolveResult(ConnectionResult2.SUCCEED);
            } catch (CancelledException ex) {
                return ConnectionResult2.CANCELED;
            } catch (CertificateException e) {
                HttpBridge.reportFailure(e, this.con);
                return ConnectionResult2.SSL_BLOCKED;
            } catch (SSLHandshakeException e) {
                HttpBridge.reportFailure(e, this.con);
                return ConnectionResult2.SSL_BLOCKED;
            } catch (Exception e) {
                // A disconnect from cancel() usually surfaces here as an IOException, so the flag
                // decides between CANCELED and a failure.
                if (canceled) {
                    return ConnectionResult2.CANCELED;
                } else {
                    HttpBridge.reportFailure(e, this.con);
                    // With ERROR as the fallback, a 200 whose body failed to read still gives
                    // ERROR, while a 503 gives ALL_LB_CLOSED and a 404 gives FAILED.
                    return resolveResult(ConnectionResult2.ERROR);
                }
            } finally {
                // Runs even when a custom handler was installed; if no default existed before, the
                // default is set back to null.
                CookieHandler.setDefault(existedManager);
                // Shares disconnectLock with cancel()'s thread, so the connection is disconnected
                // once and con is cleared for both.
                synchronized (disconnectLock) {
                    if (con != null) {
                        con.disconnect();
                        con = null;
                    }
                }
                LogFacade.debug("communicate finished");
            }
        }
    }

    private void writeRequestBody(HttpURLConnection connection, String body) throws CancelledException, IOException {
        BufferedOutputStream bufferedOutputStream = null;
        // con is shared with cancel()'s thread, which may set it to null, so a null connection is
        // treated as a cancel.
        if (connection == null) {
            throw new CancelledException();
        }
        try {
            connection.connect();
            bufferedOutputStream = new BufferedOutputStream(connection.getOutputStream());
            checkCanceled();
            bufferedOutputStream.write(body.getBytes("UTF-8"));
        } catch (Throwable e) {
            // a failure while closing must not hide the original error
            closeQuietly(bufferedOutputStream);
            throw e;
        }
        // Closing flushes the buffer, so a close failure after a good write is still an error and
        // is rethrown.
        throwIfNotNull(closeQuietly(bufferedOutputStream));
    }

    private ByteArrayOutputStream readResponse(HttpURLConnection connection) throws CancelledException, IOException {
        BufferedInputStream bufferedInputStream = null;
        if(connection == null) {
            throw new CancelledException();
        }
        ByteArrayOutputStream tmpBuffer;
        try {
            tmpBuffer = new ByteArrayOutputStream();
            bufferedInputStream = new BufferedInputStream(connection.getInputStream());
            checkCanceled();
            // Reads in 1024-byte chunks and checks for a cancel between them. A 2,500-byte body
            // takes reads of 1024, 1024 and 452 bytes, and then gets -1.
            byte[] buf = new byte[1024];
            int size = bufferedInputStream.read(buf);
            while (size != -1) {
                checkCanceled();
                tmpBuffer.write(buf, 0, size);
                size = bufferedInputStream.read(buf);
            }
        } catch (Throwable e) {
            // a failure while closing must not hide the original error
            closeQuietly(bufferedInputStream);
            throw e;
        }
        throwIfNotNull(closeQuietly(bufferedInputStream));
        return tmpBuffer;
    }

    private void throwIfNotNull(IOException ex) throws IOException {
        if (ex != null) {
            throw ex;
        }
    }

    /**
     * Returns the close failure instead of throwing it, so a catch block can close without masking
     * its own error, while the success path rethrows it.
     */
    private IOException closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return null;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            return e;
        }
        return null;
    }

    private HttpURLConnection openConnection(String targetUrl) throws IOException, GeneralSecurityException {
        HttpURLConnection tmpCon = null;
        try {
            HttpBridge.clearSession();
            Proxy proxy = HttpBridge.getProxy();
            if (proxy == null) {
                // instrument comes from Firebase Performance Monitoring and returns Object, hence
                // the casts back to HttpURLConnection.
                tmpCon = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(new URL(HttpBridge.resolveUrl(targetUrl)).openConnection());
            } else {
                tmpCon = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(new URL(HttpBridge.resolveUrl(targetUrl)).openConnection(proxy));
            }

            tmpCon.setDoOutput(true);
            tmpCon.setConnectTimeout(10 * 1000);
            tmpCon.setReadTimeout(getReadTimeout());
            tmpCon.setUseCaches(false);
            tmpCon.setRequestMethod("POST");
            tmpCon.setRequestProperty("User-Agent", userAgent);
            tmpCon.setRequestProperty("Accept", "text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
            tmpCon.setRequestProperty("Content-Type", "application/json");
            return tmpCon;
        } catch (IOException e) {
            if (tmpCon != null) {
                tmpCon.disconnect();
            }
            throw e;
        }
    }

    private int getReadTimeout() {
        return readTimeout;
    }

    /**
     * The status overrides the given result: zero or below gives ERROR, 503 gives ALL_LB_CLOSED,
     * 403 gives its own block result, and any other non-200 gives FAILED. Only a 200 returns the
     * argument unchanged.
     */
    private ConnectionResult2 resolveResult(ConnectionResult2 result) {
        if (responseCode <= 0) {
            return ConnectionResult2.ERROR;
        } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
            return ConnectionResult2.ALL_LB_CLOSED;
        } else if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
            return ConnectionResult2.AKAMAI_BLOCK;
        } else if (responseCode != HttpURLConnection.HTTP_OK) {
            return ConnectionResult2.FAILED;
        }
        return result;
    }

    private void checkCanceled() throws CancelledException {
        if (canceled) {
            throw new CancelledException();
        }
    }

    /**
     * Returns an empty array, not null, when nothing was read, for example before execute() or
     * after a failure. Otherwise it returns a fresh copy of the buffer.
     */
    public byte[] getResponseBytes() {
        if (responseBuffer == null) {
            return new byte[0];
        } else {
            return responseBuffer.toByteArray();
        }
    }

    public String getResponseText() {
        try {
            return new String(getResponseBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogFacade.errorThrowable(getClass().getSimpleName(), e);
            return "";
        }
    }

    private final Object disconnectLock = new Object();

	private static class CancelledException extends Exception {
        private static final long serialVersionUID = 619426894107008878L;
    }

    /**
     * Takes effect only if called before execute(), because openConnection reads the value when
     * the connection is created.
     */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
