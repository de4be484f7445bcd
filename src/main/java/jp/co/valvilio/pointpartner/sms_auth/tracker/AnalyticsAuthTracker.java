/*
 * Turns AuthTracker callbacks into analytics events, each built from an event name and a small
 * map, and hands them to TrackerEventSender. Page views use the page key alone, clicks add a
 * target, and auth errors add an error code. API and network errors send a URL path and a code
 * instead of a page. Page numbers are turned into names by pageName, so PAGE_1 and NO_PAGE always
 * appear as "unknown".
 */
package jp.co.valvilio.pointpartner.sms_auth.tracker;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsAuthTracker implements AuthTracker {
    private static final String EVENT_PAGE_VIEW = "_rpc_pv";
    private static final String EVENT_CLICK = "_rpc_click";
    private static final String EVENT_AUTH_ERROR = "_rpc_auth_error";
    private static final String EVENT_AUTH_ERROR_API = "_rpc_auth_error_api";
    private static final String EVENT_NETWORK_ERROR = "_rpc_error_network";

    private static final String KEY_PAGE = "pgn";
    private static final String KEY_TARGET = "target";
    private static final String KEY_URL_PATH = "url_path";
    private static final String KEY_ERROR_CODE = "error_code";

    private final TrackerEventSender eventSender;

    public AnalyticsAuthTracker(@NonNull Context context) {
        eventSender = new TrackerEventSender(context);
    }

    @Override
    public void onSessionTimeout() {
        Map<String, String> eventData = new HashMap<>();
        eventData.put(KEY_PAGE, pageName(PAGE_3));
        eventData.put(KEY_ERROR_CODE, "session_timeout");
        eventSender.sendEvent(EVENT_AUTH_ERROR, eventData);
    }

    @Override
    public void onAuthenticationOff(int page) {
        Map<String, String> eventData = new HashMap<>();
        eventData.put(KEY_PAGE, pageName(page));
        eventData.put(KEY_ERROR_CODE, "authentication_off");
        eventSender.sendEvent(EVENT_AUTH_ERROR, eventData);
    }

    @Override
    public void onAuditLockShown() {
        Map<String, String> eventData = new HashMap<>();
        eventData.put(KEY_PAGE, "rpc_auth_audit_lock");
        eventSender.sendEvent(EVENT_PAGE_VIEW, eventData);
    }

    @Override
    public void onLockShown() {
        Map<String, String> eventData = new HashMap<>();
        eventData.put(KEY_PAGE, "rpc_auth_lock");
        eventSender.sendEvent(EVENT_PAGE_VIEW, eventData);
    }

    @Override
    public void onSendPinClicked() {
        Map<String, String> eventData = new HashMap<>();
        eventData.put(KEY_PAGE, "rpc_auth_pin");
        eventData.put(KEY_TARGET, "auth_send");
        eventSender.sendEvent(EVENT_CLICK, eventData);
    }

    @Override
    public void onApiError(String path, String errorCode) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put(KEY_URL_PATH, Uri.parse(path).getPath());
        eventData.put(KEY_ERROR_CODE, errorCode);
        eventSender.sendEvent(EVENT_AUTH_ERROR_API, eventData);
    }

    @Override
    public void onSendPhoneClicked() {
        Map<String, String> eventData = new HashMap<>();
        eventData.put(KEY_PAGE, "rpc_auth_phone");
        eventData.put(KEY_TARGET, "auth_send");
        eventSender.sendEvent(EVENT_CLICK, eventData);
    }

    @Override
    public void onInvalidPinCode() {
        // Always tagged with the PAGE_3 name, whichever caller reports it.
        Map<String, String> eventData = new HashMap<>();
        eventData.put(KEY_PAGE, pageName(PAGE_3));
        eventData.put(KEY_ERROR_CODE, "invalid_pin_code");
        eventSender.sendEvent(EVENT_AUTH_ERROR, eventData);
    }

    @Override
    public void onPreviousRequestOngoing(int page) {
        Map<String, String> eventData = new HashMap<>();
        eventData.put(KEY_PAGE, pageName(page));
        eventData.put(KEY_ERROR_CODE, "previous_request_ongoing");
        eventSender.sendEvent(EVENT_AUTH_ERROR, eventData);
    }

    @Override
    public void onInvalidPhoneNumber() {
        // Always tagged with the PAGE_2 name. That includes the call from the presenter's PAGE_2
        // routing and the one from local validation.
        Map<String, String> eventData = new HashMap<>();
        eventData.put(KEY_PAGE, pageName(PAGE_2));
        eventData.put(KEY_ERROR_CODE, "invalid_phone_number");
        eventSender.sendEvent(EVENT_AUTH_ERROR, eventData);
    }

    @Override
    public void onNetworkError(String path, VolleyError error) {
        if (!(error instanceof NoConnectionError)) {
            int statusCode = 0;
            NetworkResponse response = error.networkResponse;
            if (response != null) {
                statusCode = response.statusCode;
            }
            Map<String, Object> eventData = new HashMap<>();
            eventData.put(KEY_URL_PATH, Uri.parse(path).getPath());
            eventData.put(KEY_ERROR_CODE, statusCode);

            eventSender.sendEvent(EVENT_NETWORK_ERROR, eventData);
        }
    }

    @Override
    public void onAuthComplete() {
        Map<String, String> eventData = new HashMap<>();
        eventData.put(KEY_PAGE, "rpc_auth_complete");
        eventSender.sendEvent(EVENT_PAGE_VIEW, eventData);
    }

    @Override
    public void onCloseClicked(int page) {
        Map<String, String> eventData = new HashMap<>();
        eventData.put(KEY_PAGE, pageName(page));
        eventData.put(KEY_TARGET, "auth_close");
        eventSender.sendEvent(EVENT_CLICK, eventData);
    }

    /**
     * Only PAGE_2 and PAGE_3 have names, and these match the page names used by the click events.
     * PAGE_1, NO_PAGE and any other value give "unknown".
     */
    private static String pageName(@PageDef int page) {
        switch (page) {
            case PAGE_2:
                return "rpc_auth_phone";
            case PAGE_3:
                return "rpc_auth_pin";
            case PAGE_1:
            case NO_PAGE:
            default:
                // here we don't have a name for Page_1
                return "unknown";
        }
    }
}
