/*
 * Creates HttpGetRequest instances; newGetRequest passes an empty, immutable parameter map, so the
 * URL is sent with no added query.
 */
package app.http;

import java.util.Collections;
import java.util.Map;

public class HttpRequestFactory {
    public HttpRequestFactory() {
    }

    public HttpGetRequest newGetRequest(String url) {
        return this.newRequest(url, Collections.emptyMap());
    }

    public HttpGetRequest newRequest(String url, Map<String, String> params) {
        return new HttpGetRequest(url, params);
    }
}
