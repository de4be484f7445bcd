/*
 * Sends one HTTPS GET request and reads the whole response body as UTF-8 text. The constructor
 * fixes the base URL and query parameters, addHeader adds headers before execute, and execute
 * merges the parameters into the URL, opens the connection with 10 second timeouts and wraps the
 * status code and body in an HttpResponse. The stream and connection are released in every case,
 * including when reading fails.
 */
package app.http;

import app.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    private static final String GET_METHOD = "GET";
    private static final int TIMEOUT_MS = 10_000;
    private static final int BUFFER_SIZE = 8_192;

    private final String url;
    private final Map<String, String> headers;
    /**
     * Keys and values are appended to the URL exactly as they are, with no encoding applied here.
     */
    private final Map<String, String> params;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        // Headers start empty and are filled only through addHeader, so they must be added before
        // execute.
        this.headers = new HashMap<>();
    }

    /**
     * Joins entries as key=value pairs separated by &, in the map's iteration order; a null value
     * becomes an empty string, e.g. {a=1, b=null} gives "a=1&b=".
     */
    private String buildQuery(Map<String, String> params) {
        StringBuilder queryBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // An empty map gives an empty string, which appendQuery treats as no query at all.
        if (!iterator.hasNext()) {
            return "";
        }
        Map.Entry<String, String> first = iterator.next();
        queryBuilder.append(first.getKey()).append("=").append(first.getValue() != null ? first.getValue() : "");
        while(iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            queryBuilder.append("&").append(next.getKey()).append("=").append(next.getValue() != null ? next.getValue() : "");
        }
        return queryBuilder.toString();
    }

    private String appendQuery(String path, Map<String, String> params) {
        String query = this.buildQuery(params);
        if(query.isEmpty()) {
            return path;
        } else if(path.contains("?")) {
            return path + (!path.endsWith("&") ? "&" + query : query);
        } else {
            return path + "?" + query;
        }
    }

    /**
     * Reads 8192-char chunks until end of stream, appending only the chars actually read on each
     * pass.
     */
    private String readBody(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] buffer = new char[BUFFER_SIZE];
        StringBuilder response = new StringBuilder();
        int readCount;
        while ((readCount = reader.read(buffer)) != -1) {
            response.append(buffer, 0, readCount);
        }
        return response.toString();
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        try {
            String resolvedUrl = this.appendQuery(this.url, this.params);
            Logger.logDebug("GET Request URL: " + resolvedUrl);

            // The cast requires an https URL; for a plain http URL the connection is not an
            // HttpsURLConnection and the cast throws ClassCastException.
            connection = (HttpsURLConnection) new URL(resolvedUrl).openConnection();
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setRequestMethod(GET_METHOD);
            for (Map.Entry<String, String> header : this.headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            connection.connect();

            // getInputStream throws IOException for error statuses such as 404 or 500, so those
            // surface as exceptions and never as an HttpResponse.
            int statusCode = connection.getResponseCode();
            inputStream = connection.getInputStream();
            String body = null;
            if (inputStream != null) {
                body = this.readBody(inputStream);
            }

            return new HttpResponse(statusCode, body);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns this so calls can be chained; a repeated key replaces the earlier value.
     */
    public HttpGetRequest addHeader(String key, String value) {
        this.headers.put(key, value);
        return this;
    }

    public HttpGetRequest addHeaderEntry(Map.Entry<String, String> entry) {
        return this.addHeader(entry.getKey(), entry.getValue());
    }
}
