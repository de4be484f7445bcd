/*
 * Builds and parses the GET request that fetches the Discover app list. DiscoverAppRequestBuilder
 * holds the platform, app id and version, plus an optional base URL, language and subscription
 * key, and build() joins them into the request URL. The request sends the key as a header.
 * parseResponse reads the body as a JSON array of apps, passes Date fields through
 * DiscoverDateDeserializer, and wraps the list in a DiscoverAppList.
 */
package com.valvilio.tech.mobile.discover;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.valvilio.tech.mobile.discover.models.DiscoverApp;
import com.valvilio.tech.mobile.discover.models.DiscoverAppList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.valvilio.api.core.BaseRequest;

@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC_ANON")
class DiscoverAppRequest extends BaseRequest<DiscoverAppList> {
    private static final String SUBSCRIPTION_KEY_HEADER = "Ocp-Apim-Subscription-Key";

    /**
     * Package-private, so requests are made through the builder, which passes in the finished URL.
     */
    DiscoverAppRequest(@NonNull String url,
                       @NonNull String subscriptionKey,
                       @Nullable Response.Listener<DiscoverAppList> listener,
                       @Nullable Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setMethod(Request.Method.GET);
        setUrl(url);
        setHeader(SUBSCRIPTION_KEY_HEADER, subscriptionKey);
    }

    @Override
    protected DiscoverAppList parseResponse(@NonNull String json) throws JsonSyntaxException {
        // A fresh Gson, and with it fresh date parsers, is built on every parse. The adapter turns
        // each JSON date string into a Date, or into null when neither format matches.
        final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DiscoverDateDeserializer()).create();
        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // List.class would lose, so Gson builds DiscoverApp objects instead of maps.
        final Type type = new TypeToken<List<DiscoverApp>>() {}.getType();
        // The body is handed to Gson as JSON text; HTML entities and tags inside string values
        // are kept as they are.
        String trimmedJson = json.trim();
        List<DiscoverApp> apps = gson.fromJson(trimmedJson, type);
        return DiscoverAppList.fromList(apps);
    }

    // Builder
    public static class DiscoverAppRequestBuilder {

        @NonNull
        private final String platform;

        @NonNull
        private final String appId;

        @NonNull
        private final String version;

        @NonNull
        private String baseUrl = DiscoverUrls.PRODUCTION_BASE_URL;

        @Nullable
        private String language;

        @NonNull
        private String subscriptionKey = "";

        DiscoverAppRequestBuilder(@NonNull String platform,
                                  @NonNull String appId,
                                  @NonNull String version) {
            this.platform = platform;
            this.appId = appId;
            this.version = version;
        }

        DiscoverAppRequest build(@Nullable Response.Listener<DiscoverAppList> listener,
                                 @Nullable Response.ErrorListener errorListener) {
            // A null language is resolved here from the default locale and stored in the field, so
            // later builds from the same builder reuse it. A locale with an empty language code
            // falls back to English, giving lang=en.
            if (language == null) {
                Locale locale = Locale.getDefault();
                if (locale.getLanguage().equals("")) {
                    locale = Locale.ENGLISH;

                }
                language = locale.getLanguage();
            }
            // Values are joined as given, so baseUrl must end with a slash. For example, base B,
            // platform android, app id a1, version 2.0 and language ja give B +
            // android/a1/2.0?lang=ja.
            String requestUrl = platform + "/" + appId + "/" + version + "?lang=" + language;
            requestUrl = baseUrl + requestUrl;

            return new DiscoverAppRequest(requestUrl, subscriptionKey, listener, errorListener);
        }

        DiscoverAppRequestBuilder setBaseUrl(@NonNull String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        DiscoverAppRequestBuilder setLanguage(@Nullable String language) {
            this.language = language;
            return this;
        }

        public DiscoverAppRequestBuilder setSubscriptionKey(@NonNull String subscriptionKey) {
            this.subscriptionKey = subscriptionKey;
            return this;
        }
    }
}
