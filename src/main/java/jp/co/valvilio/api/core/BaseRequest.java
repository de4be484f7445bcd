package jp.co.valvilio.api.core;

import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

/**
 * Base request for all requests to smartphone api
 *
 * @param <T> Type of response
 */
public abstract class BaseRequest<T> extends Request<T> {
    /**
     * Time constants are in seconds, matching setCachingTtl: HOUR is 3600 and DAY is 86400.
     */
    public static final long MIN = 60 /* sec */;
    public static final long HOUR = 60 * MIN;
    public static final long DAY = 24 * HOUR;
    /**
     * Uses the runtime subclass name, so log lines show the concrete request type.
     */
    private final String TAG = this.getClass().getSimpleName();
    @Nullable
    private final Response.Listener<T> mListener;
    private int mMethod;
    private Uri mUrl = Uri.EMPTY;
    private String mRedirectUrl = null;
    private Map<String, String> mHeaderParams = new HashMap<>();
    private List<NameValuePair> mQueryParams = new ArrayList<>();
    private List<NameValuePair> mBodyParams = new ArrayList<>();
    private String mCacheKey;
    private long mTtl = 0;
    private long mSoftTtl = 0;
    private String mETag = null;
    private CachingStrategy mCachingStrategy = CachingStrategy.SERVER;
    private Priority mPriority = Priority.NORMAL;
    private String mCacheKeySuffix = "";

    /**
     * Construct an instance and set the parameters
     *
     * @param listener The listener to receive the result
     * @param errorListener Error listener, or null to ignore errors
     */
    public BaseRequest(@Nullable Response.Listener<T> listener,
        @Nullable Response.ErrorListener errorListener) {
        // Starts with an empty URL. Subclasses build the address later through setDomain,
        // setUrlPath or setUrl.
        this(Method.GET, "", listener, errorListener);
    }

    /**
     * Construct an instance and set the parameters
     *
     * @param method HTTP method
     * @param url URL of the request
     * @param listener The listener to receive the result
     * @param errorListener Error listener, or null to ignore errors
     */
    public BaseRequest(int method,
        String url,
        @Nullable Response.Listener<T> listener,
        @Nullable Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        mMethod = method;
        if (url != null && !url.isEmpty()) {
            mUrl = Uri.parse(url);
        }
    }

    /**
     * Converts <code>params</code> into an application/x-www-form-urlencoded encoded string.
     */
    private static byte[] encodeParameters(List<NameValuePair> params, String paramsEncoding) {
        // Each pair is written as encoded name, '=', encoded value, '&', in the order the pairs
        // were appended. Duplicate names are kept.
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (NameValuePair param : params) {
                encodedParams.append(URLEncoder.encode(param.name, paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(param.value, paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        }
        catch (UnsupportedEncodingException uee) {
            // An unknown encoding name is turned into an unchecked exception, so getBody declares
            // nothing.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    private static void removeParam(List<NameValuePair> pairs, String name) {
        // Goes through the iterator so every pair with a matching name can be removed in place
        // during the loop.
        Iterator<NameValuePair> iterator = pairs.iterator();
        while (iterator.hasNext()) {
            NameValuePair nvp = iterator.next();
            if (nvp.name.equals(name)) {
                iterator.remove();
            }
        }
    }

    /**
     * Append a <code>name, value</code> pair to body
     *
     * @param name Name
     * @param value Value
     */
    protected void appendBodyParam(String name, Object value) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        if (value == null) {
            throw new IllegalArgumentException("Value cannot be null");
        }
        // Appending never replaces an earlier pair with the same name; use setBodyParam for that.
        mBodyParams.add(new NameValuePair(name, String.valueOf(value)));
    }

    /**
     * Append a <code>name, value</code> pair to query
     *
     * @param name Name
     * @param value Value
     */
    protected void appendQueryParam(String name, Object value) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        if (value == null) {
            throw new IllegalArgumentException("Value cannot be null");
        }
        // Appending never replaces an earlier pair with the same name; use setQueryParam for that.
        mQueryParams.add(new NameValuePair(name, String.valueOf(value)));
    }

    @Override
    public void deliverResponse(T response) {
        // With no listener the parsed result is dropped silently.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public byte[] getBody() {
        // Returning null when there are no pairs means Volley sends no body.
        if (mBodyParams.isEmpty()) {
            return null;
        }
        return encodeParameters(mBodyParams, getParamsEncoding());
    }

    @Override
    public synchronized String getCacheKey() {
        // Suffix is to identify different parameters specified by request
        if (mCacheKey == null) {
            // Example: method 0, URL "/x?a=1", suffix "s" gives "0:/x?a=1:s".
            mCacheKey = mMethod + ":" + getOriginUrl() + ":" + mCacheKeySuffix;
        }
        return mCacheKey;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Read-only view; headers are changed only through setHeader and removeHeader.
        return Collections.unmodifiableMap(mHeaderParams);
    }

    @Override
    public int getMethod() {
        return mMethod;
    }

    public String getOriginUrl() {
        // Query pairs are appended to whatever query mUrl already holds, in insertion order,
        // duplicates included.
        Uri.Builder b = mUrl.buildUpon();
        for (NameValuePair nv : mQueryParams) {
            b.appendQueryParameter(nv.name, nv.value);
        }
        return b.build().toString();
    }

    @Override
    protected Map<String, String> getParams() {
        // Body parameters come from getBody and mBodyParams, so the map-based Volley path must not
        // be used.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public Priority getPriority() {
        return mPriority;
    }

    /**
     * Returns the server's specified charset
     *
     * @param response NetworkResponse instance returned by server
     * @return Charset
     */
    protected Charset getResponseCharset(NetworkResponse response) {
        String contentType = response.headers.get("Content-Type");
        if (contentType != null) {
            // Element 0 is the media type, so parameter scanning starts at index 1.
            String[] params = contentType.split(";");
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2) {
                    // The key must match "charset" exactly. A failed lookup logs the error and
                    // scanning goes on, ending in UTF-8.
                    if (pair[0].equals("charset")) {
                        try {
                            // Quotes are stripped, so charset="Shift_JIS" and charset=Shift_JIS
                            // both give Shift_JIS.
                            return Charset.forName(pair[1].replaceAll("\"", ""));
                        }
                        catch (IllegalCharsetNameException e) {
                            Log.e(TAG, "Provided charset " + pair[1] + " is invalid.");
                        }
                        catch (UnsupportedCharsetException e) {
                            Log.e(TAG, "Provided charset " + pair[1] + " is not supported.");
                        }
                    }
                }
            }
        }
        // Used when there is no Content-Type header, no charset parameter or no usable charset.
        return Charset.forName("UTF-8");
    }

    @Override
    public String getUrl() {
        // A redirect URL is used as given, without the query parameters of this request.
        return mRedirectUrl == null ? getOriginUrl() : mRedirectUrl;
    }

    /**
     * Parse Cache-Control header sent by server.
     */
    protected Cache.Entry parseCache(NetworkResponse response) {
        // Check for APIs supporting cache control header
        if (mCachingStrategy == CachingStrategy.NEVER) {
            return null;
        }
        // The server strategy trusts the headers only if at least one caching header is present.
        // Otherwise it falls through to the manual values.
        if (mCachingStrategy == CachingStrategy.SERVER && (response.headers.get("Expires") != null ||
            response.headers.get("Cache-Control") != null ||
            response.headers.get("ETag") != null)) {
            return HttpHeaderParser.parseCacheHeaders(response);
        }
        // Check manual settings
        if ((mTtl == 0) && (mSoftTtl == 0) && (mETag == null)) {
            return null;
        }
        long now = System.currentTimeMillis();
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = mETag;
        // TTLs are in seconds and Volley needs absolute milliseconds. For example, mSoftTtl 3600
        // gives now + 3,600,000.
        entry.softTtl = now + mSoftTtl * 1000;
        entry.ttl = now + mTtl * 1000;
        entry.serverDate = 0;
        entry.responseHeaders = response.headers;
        return entry;
    }

    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        T result;
        try {
            result = parseResponse(response);
            // Cache parsing runs only after a successful parse, so failed responses are never
            // cached.
            return Response.success(result, parseCache(response));
        }
        catch (JsonSyntaxException e) {
            Log.e(TAG, "Json Exception", e);
            return Response.error(new ParseError(e));
        }
        catch (JSONException e) {
            Log.e(TAG, "Json Exception", e);
            return Response.error(new ParseError(e));
        }
        catch (UnsupportedEncodingException e) {
            Log.e(TAG, "Encoding Exception", e);
            return Response.error(new ParseError(e));
        }
        catch (VolleyError e) {
            Log.e(TAG, e.toString());
            return Response.error(e);
        }
        catch (Exception e) {
            Log.e(TAG, "Uncaught exception: " + e.toString());
            return Response.error(new VolleyError(e));
        }
        catch (OutOfMemoryError e) {
            Log.e(TAG, e.toString());
            return Response.error(new VolleyError(e));
        }
    }

    /**
     * Parse NetworkResponse into generic object
     *
     * @param response Response
     * @return Parsed object
     * @throws Exception Anything
     */
    protected T parseResponse(NetworkResponse response) throws Exception {
        // The body is decoded with the charset from the Content-Type header before it goes to the
        // string parser.
        return parseResponse(new String(response.data, getResponseCharset(response).name()));
    }

    /**
     * Parse json Response into generic object
     *
     * @param jsonResponseString The raw text to parse
     * @return Parsed object
     * @throws Exception Anything
     */
    protected abstract T parseResponse(String jsonResponseString) throws Exception;

    /**
     * Add this request to queue
     *
     * @param requestQueue The to add this request
     * @return This object, for chaining
     */
    public BaseRequest<T> queue(RequestQueue requestQueue) {
        // Returns this so a caller can queue a request and keep a handle to it, for example to
        // cancel it.
        requestQueue.add(this);
        return this;
    }

    /**
     * Remove a parameter from body
     *
     * @param name Name
     */
    protected void removeBodyParam(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        removeParam(mBodyParams, name);
    }

    /**
     * Remove header
     *
     * @param name Name
     */
    public void removeHeader(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        mHeaderParams.remove(name);
    }

    /**
     * Remove a parameter from query
     *
     * @param name Name
     */
    protected void removeQueryParam(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        removeParam(mQueryParams, name);
    }

    /**
     * Set value of a body parameter, replacing the previous value
     *
     * @param name Name
     * @param value New value
     */
    protected void setBodyParam(String name, @Nullable Object value) {
        // All existing pairs with this name are removed first, so a null value only deletes the
        // parameter.
        removeBodyParam(name);
        if (value != null) {
            appendBodyParam(name, String.valueOf(value));
        }
    }

    /**
     * Customize how the cache key for this response is generated.
     *
     * @param key the new cache key for this response
     */
    public BaseRequest<T> setCacheKey(String key) {
        //noinspection ConstantConditions
        Objects.requireNonNull(key);
        // An explicit key also stops getCacheKey from building one later.
        mCacheKey = key;
        return this;
    }

    /**
     * Set suffix for default cache key. Default cache key is based on url and method, but some
     * requests should be deferent.
     *
     * @param cacheKeySuffix suffix string
     */
    public BaseRequest<T> setCacheKeySuffix(String cacheKeySuffix) {
        mCacheKeySuffix = cacheKeySuffix;
        return this;
    }

    /**
     * Cache the response according to the specified ETag
     *
     * @param ETag The value for the ETag header
     * @return This object, for chaining
     */
    public BaseRequest<T> setCachingETag(String ETag) {
        mETag = ETag;
        // Switches to manual caching, so server caching headers are ignored from now on.
        setCachingStrategy(CachingStrategy.MANUAL);
        return this;
    }

    /**
     * Set how response is cached
     *
     * @param strategy How you want to deal with caching
     * @return This object, for chaining
     */
    public BaseRequest<T> setCachingStrategy(CachingStrategy strategy) {
        mCachingStrategy = strategy;
        return this;
    }

    /**
     * Cache the response with the given TTL (live in seconds)
     *
     * @param ttl Time to live
     * @return this, for chaining
     */
    public BaseRequest<T> setCachingTtl(long ttl) {
        // Soft and hard TTL are the same, so the entry is never served stale while a refresh
        // happens.
        return setCachingTtl(ttl, ttl);
    }

    /**
     * Cache the response with the given TTL (live and soft-live in seconds)
     *
     * @param ttl Time to live
     * @param softTtl Soft time to live
     * @return this, for chaining
     */
    public BaseRequest<T> setCachingTtl(long ttl, long softTtl) {
        mTtl = ttl;
        mSoftTtl = softTtl;
        // Switches to manual caching, so server caching headers are ignored from now on.
        setCachingStrategy(CachingStrategy.MANUAL);
        return this;
    }

    /**
     * Set domain for this request
     *
     * @param url Url
     */
    protected void setDomain(String url) {
        // Only scheme and authority are taken from the given URL. The path and query already in
        // mUrl are kept.
        mUrl = mUrl.buildUpon().scheme(Uri.parse(url).getScheme()).encodedAuthority(Uri.parse(url).getEncodedAuthority()).build();
    }

    /**
     * Set value of header, replacing the previous value
     *
     * @param name Name
     * @param value Value
     */
    protected void setHeader(String name, @Nullable String value) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        // A null value removes the header rather than storing it.
        if (value == null) {
            removeHeader(name);
        }
        else {
            mHeaderParams.put(name, value);
        }
    }

    /**
     * Set HTTP method
     *
     * @param method One of the {@link Request.Method} constants
     */
    protected void setMethod(int method) {
        mMethod = method;
    }

    /**
     * Set priority of request for Volley queue.
     */
    public BaseRequest<T> setPriority(Priority priority) {
        mPriority = priority;
        return this;
    }

    /**
     * Set retry policy for this request
     *
     * @param retryPolicy The retry policy to use
     */
    @Override
    public BaseRequest<?> setRetryPolicy(RetryPolicy retryPolicy) {
        return (BaseRequest<?>) super.setRetryPolicy(retryPolicy);
    }

    /**
     * Set value of a query parameter, replacing the previous value
     *
     * @param name Name
     * @param value New value
     */
    protected void setQueryParam(String name, @Nullable Object value) {
        // All existing pairs with this name are removed first, so a null value only deletes the
        // parameter.
        removeQueryParam(name);
        if (value != null) {
            appendQueryParam(name, String.valueOf(value));
        }
    }

    /**
     * Redirect to new URL
     *
     * @param url New url. Null to stop redirect
     */
    public void setRedirectUrl(String url) {
        mRedirectUrl = url;
    }

    /**
     * Set completed URL
     *
     * @param url URL
     */
    protected void setUrl(String url) {
        mUrl = Uri.parse(url);
    }

    /**
     * Set path
     *
     * @param path Path to set, replacing the current one
     */
    protected void setUrlPath(String path) {
        // Replaces the whole path and keeps scheme, authority and query.
        mUrl = mUrl.buildUpon().path(path).build();
    }

    @Override
    public BaseRequest<T> setTag(Object tag) {
        return (BaseRequest<T>) super.setTag(tag);
    }

    /**
     * This enum controls with which parts of app this request works
     */
    public enum CachingStrategy {
        /**
         * Never attempt to cache response. It doesn't mean it won't be cached by volley, but
         * caching and deliverring is stop by this class.
         */
        NEVER,

        /**
         * Use Cache-Control server header returned by the server
         */
        SERVER,

        /**
         * Use cache control parameters specified by caller of request
         */
        MANUAL
    }

    private static class NameValuePair {
        private final String name;
        private final String value;

        private NameValuePair(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
