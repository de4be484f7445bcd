/*
 * Callbacks that the presenter and the requests use to report page views, clicks and errors in the
 * SMS auth flow. Page arguments take one of the four int constants, and PageDef is a marker
 * annotation for them that is kept only in source.
 */
package jp.co.valvilio.pointpartner.sms_auth.tracker;

import com.android.volley.VolleyError;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AuthTracker {

    int NO_PAGE = 0;
    int PAGE_1 = 1;
    int PAGE_2 = 2;
    int PAGE_3 = 3;

    @Retention(RetentionPolicy.SOURCE)
    @interface PageDef { }

    void onSessionTimeout();

    void onAuthenticationOff(@PageDef int page);

    void onAuditLockShown();

    void onLockShown();

    void onSendPinClicked();

    void onApiError(String path, String errorCode);

    void onSendPhoneClicked();

    void onInvalidPinCode();

    void onPreviousRequestOngoing(@AuthTracker.PageDef int page);

    void onInvalidPhoneNumber();

    void onNetworkError(String path, VolleyError error);

    void onAuthComplete();

    void onCloseClicked(@PageDef int page);
}
