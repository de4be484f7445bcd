package app.util;

import java.util.Arrays;

public final class UrlBuilder {

    public static final UrlBuilder INSTANCE = new UrlBuilder();

    private UrlBuilder() {
    }

    /**
     * Append one or several query parameters to the given URL.
     * @param urlMain base url
     * @return the new url with query params.
     */
    public static final String appendQueryParams(String urlMain, String... additionalParameters) {
        // Null or empty parameters are skipped and the rest are appended verbatim, without
        // encoding: ("/path", "a=1", "", "b=2") gives "/path?a=1&b=2".
        String url = urlMain;

        for (String params : additionalParameters) {
            if (!TextFormatter.INSTANCE.isNullOrEmpty(params)) {

                // Any "?" already in the URL, even inside an appended value, switches later
                // separators to "&".
                String append = url.contains("?") ? "&" : "?";

                url = String.format("%s%s%s", Arrays.copyOf(new Object[] {url, append, params}, 3));
            }
        }

        return url;
    }
}
