package jp.co.valvilio.pointpartner.sms_auth;

import static jp.co.valvilio.pointpartner.sms_auth.tracker.AuthTracker.PAGE_1;
import static jp.co.valvilio.pointpartner.sms_auth.tracker.AuthTracker.PAGE_2;
import static jp.co.valvilio.pointpartner.sms_auth.tracker.AuthTracker.PAGE_3;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.net.HttpURLConnection;

import jp.co.valvilio.pointpartner.sms_auth.tracker.AuthTracker;

/**
 * Runs the three-page SMS authentication flow between the view, the API repository and the
 * tracker. Each user action first validates its input. It then shows the loading indicator and
 * calls the repository with a callback tied to one page. That callback hides the indicator, maps
 * transport errors to dialogs, and passes replies to handleResponse. handleResponse filters on the
 * result status, and handleStatus then picks the screen, dialog and tracker event from the auth
 * status and the page. The page a reply belongs to therefore comes only from which callback
 * received it.
 */
class SmsAuthPresenter implements SmsAuthContract.SmsAuthPresenter {
    private final SmsAuthApi repository;

    private final SmsAuthContract.SmsAuthView view;

    private final AuthTracker tracker;
    
    /**
     * Tied to PAGE_1 and used by resendAuthCode. The three callbacks differ only in the page they
     * pass on. Each one hides the loading indicator first, so the indicator is never left on after
     * a reply or an error.
     */
    private SmsAuthApi.ApiCallback firstPageCallback = new SmsAuthApi.ApiCallback() {
        @Override
        public void onError(VolleyError error) {
            view.showLoading(false);
            // Checks run in this order: no connection first, then HTTP 503. Every other failure,
            // including timeouts and other status codes, gets the generic dialog for this page.
            if (error instanceof NoConnectionError) {
                view.showNoNetworkDialog(PAGE_1);
            } else if (isServiceUnavailable(error)) {
                view.showServerDownDialog();
            } else {
                view.showDefaultErrorDialog(PAGE_1);
            }
        }

        @Override
        public void onSuccess(AuthResponse result) {
            view.showLoading(false);
            handleResponse(result, PAGE_1);
        }
    };
    
    /**
     * Tied to PAGE_2 and used by requestAuthCode, so replies to the phone number submission are
     * routed as PAGE_2.
     */
    private SmsAuthApi.ApiCallback secondPageCallback = new SmsAuthApi.ApiCallback() {
        @Override
        public void onError(VolleyError error) {
            view.showLoading(false);
            if (error instanceof NoConnectionError) {
                view.showNoNetworkDialog(PAGE_2);
            } else if (isServiceUnavailable(error)) {
                view.showServerDownDialog();
            } else {
                view.showDefaultErrorDialog(PAGE_2);
            }
        }

        @Override
        public void onSuccess(AuthResponse result) {
            view.showLoading(false);
            handleResponse(result, PAGE_2);
        }
    };
    
    /**
     * Tied to PAGE_3 and used by verifyAuthCode, so replies to the code submission are routed as
     * PAGE_3.
     */
    private SmsAuthApi.ApiCallback thirdPageCallback = new SmsAuthApi.ApiCallback() {
        @Override
        public void onError(VolleyError error) {
            view.showLoading(false);
            if (error instanceof NoConnectionError) {
                view.showNoNetworkDialog(PAGE_3);
            } else if (isServiceUnavailable(error)) {
                view.showServerDownDialog();
            } else {
                view.showDefaultErrorDialog(PAGE_3);
            }
        }

        @Override
        public void onSuccess(AuthResponse result) {
            view.showLoading(false);
            handleResponse(result, PAGE_3);
        }
    };

    SmsAuthPresenter(SmsAuthApi repository, SmsAuthContract.SmsAuthView view, AuthTracker tracker) {
        this.repository = repository;
        this.view = view;
        this.tracker = tracker;
    }

    private boolean isNotEmpty(String text) {
        return text != null && text.length() != 0;
    }

    /**
     * True only when the server actually answered with 503. Errors without a response, such as
     * timeouts, have a null networkResponse and give false.
     */
    private static boolean isServiceUnavailable(VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        return networkResponse != null && networkResponse.statusCode == HttpURLConnection.HTTP_UNAVAILABLE;
    }

    private static int toPageIndex(@AuthTracker.PageDef int page) {
        switch (page) {
            case PAGE_1 :
                return 1;
            case PAGE_2 :
                return 2;
            case PAGE_3:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Reached only for a SUCCESS result, so result is non-null here. The emptiness check must come
     * first because a switch on a null String throws NullPointerException. Several statuses depend
     * on the page. For example, AUTHENTICATED finishes at once on PAGE_1, shows a dialog on
     * PAGE_2, and shows the completed screen and tracks completion on PAGE_3.
     */
    private void handleStatus(AuthResponse result, @AuthTracker.PageDef int page) {
        if (isNotEmpty(result.getAuthStatus())) {
            switch (result.getAuthStatus()) {
                case "AUTHENTICATED":
                    view.markAuthenticated();
                    switch (page) {
                        case PAGE_1:
                            view.finishWithSuccess();
                            break;
                        case PAGE_2:
                            view.showAuthenticatedAfterPhoneDialog();
                            break;
                        case PAGE_3:
                            view.showCompletedScreen();
                            tracker.onAuthComplete();
                            break;
                    }
                    break;
                case "VERIFIED":
                    view.markAuthenticated();
                    view.showCompletedScreen();
                    tracker.onAuthComplete();
                    break;
                // The server wants the SMS code, so the PIN entry screen is shown whatever the
                // page.
                case "NEED_VERIFICATION":
                    view.showPinCodeScreen();
                    break;
                case "INVALID_PHONE_NUMBER":
                    view.showPhoneNumberErrorDialog();
                    tracker.onInvalidPhoneNumber();
                    break;
                case "WRONG_CODE":
                    view.showPinCodeErrorDialog();
                    tracker.onInvalidPinCode();
                    break;
                case "PREVIOUS_REQUEST_ONGOING":
                    view.showPreviousRequestOngoingDialog();
                    tracker.onPreviousRequestOngoing(page);
                    break;
                // On PAGE_1 and PAGE_2 the user is sent back to the phone number screen. On PAGE_3
                // the same status is shown and tracked as a session timeout.
                case "NEED_AUTHENTICATION":
                    switch (page) {
                        case PAGE_1:
                        case PAGE_2:
                            view.showPhoneNumberScreen();
                            break;
                        case PAGE_3:
                            view.showTimeoutDialog();
                            tracker.onSessionTimeout();
                            break;
                    }
                    break;
                case "NO_NEED_AUTHENTICATION":
                    view.finishWithSuccess();
                    break;
                // An AUDIT_LOCK lock type gets the server error screen and its own tracker event.
                // Any other lock type, including the empty default from parsing, gets the generic
                // error screen.
                case "LOCKED":
                    if (isNotEmpty(result.getLockType()) && "AUDIT_LOCK".equals(result.getLockType())) {
                        tracker.onAuditLockShown();
                        view.showServerErrorScreen();
                    } else {
                        tracker.onLockShown();
                        view.showErrorScreen();
                    }
                    break;
                // On PAGE_1, disabled authentication simply finishes with success. On PAGE_2 and
                // PAGE_3 a dialog is shown and the page is tracked.
                case "AUTHENTICATION_OFF":
                    switch (page) {
                        case PAGE_1:
                            view.finishWithSuccess();
                            break;
                        case PAGE_2:
                            view.showAuthOffDialog();
                            tracker.onAuthenticationOff(page);
                            break;
                        case PAGE_3:
                            view.showAuthOffDialog();
                            tracker.onAuthenticationOff(page);
                            break;
                    }
                    break;
                // Any auth status not listed above shows the page's generic error dialog.
                default:
                    view.showDefaultErrorDialog(page);
                    break;
            }
        } else {
            view.showDefaultErrorDialog(page);
        }
    }

    /**
     * Works in two stages: the result status picks a path, and only SUCCESS goes on to
     * handleStatus. A null response or an empty status leaves val at -1. MAINTENANCE gets its own
     * dialog. BUSINESS_ERROR, INPUT_ERROR and SYSTEM_ERROR fall into the default branch along with
     * unknown values. For example, INPUT_ERROR sets val to 3, which matches no case and shows the
     * generic error dialog.
     */
    private void handleResponse(AuthResponse result, @AuthTracker.PageDef int page) {
        int val = -1;
        if (result != null && isNotEmpty(result.getResultStatus())) {
            switch (result.getResultStatus()) {
                case "SUCCESS":
                    val = 0;
                    break;
                case "MAINTENANCE":
                    val = 1;
                    break;
                case "BUSINESS_ERROR":
                    val = 2;
                    break;
                case "INPUT_ERROR":
                    val = 3;
                    break;
                case "SYSTEM_ERROR":
                    val = 4;
                    break;
            }
        }

        switch (val) {
            case 0: handleStatus(result, page); break;
            case 1: view.showMaintenanceDialog(page); break;
            default: view.showDefaultErrorDialog(page); break;
        }
    }

    @Override
    public void requestAuthCode(String phoneNumber) {
        if (isValidPhoneNumber(phoneNumber)) {
            view.showLoading(true);
            // Validation and sending strip non-digits the same way, so "090-1234-5678" is checked
            // and sent as "09012345678".
            String stripped = phoneNumber.replaceAll("[^0-9]", "").trim();
            // The loading indicator was switched on just before this call, and the PAGE_2 callback
            // switches it off. The click is tracked after the request is queued.
            repository.requestAuthCode(stripped, secondPageCallback);
            tracker.onSendPhoneClicked();
        } else {
            view.showPhoneNumberErrorDialog();
            tracker.onInvalidPhoneNumber();
        }
    }

    @Override
    public void startWith(AuthResponse response) {
        // Routes a response the caller already holds through the same logic as a live reply,
        // treated as PAGE_1. There is no network call and no loading indicator.
        handleResponse(response, PAGE_1);
    }

    @Override
    public void complete() {
        view.finishWithSuccess();
    }

    @Override
    public void verifyAuthCode(String pinCode) {
        if (isValidPinCode(pinCode)) {
            view.showLoading(true);
            String code = pinCode.replaceAll("[^0-9]", "").trim();
            // The stripped digits go out with the PAGE_3 callback, which hides the loading
            // indicator shown above.
            repository.verifyAuthCode(code, thirdPageCallback);
            tracker.onSendPinClicked();
        } else {
            view.showPinCodeErrorDialog();
            tracker.onInvalidPinCode();
        }
    }

    @Override
    public void resendAuthCode() {
        // Asks for the current auth status instead of sending a code. The reply is routed as
        // PAGE_1, so for example NEED_AUTHENTICATION leads to the phone number screen.
        repository.checkAuthStatus(firstPageCallback);
    }

    /**
     * Counts digits only, ignoring spaces, dashes and other characters, and exactly 11 pass. For
     * example, "+81 90 1234 5678" holds 12 digits and fails.
     */
    boolean isValidPhoneNumber(String phoneNumber) {
        // we expect 11 numbers :\
        boolean result = phoneNumber.replaceAll("[^0-9]", "").trim().length() == 11;
        return result;
    }

    /**
     * Accepts exactly 4 or 6 digits after stripping everything else, so "12 34" passes and five
     * digits fail.
     */
    boolean isValidPinCode(String pinCode) {
        String stripped = pinCode.replaceAll("[^0-9]", "").trim();
        return stripped.length() == 4 || stripped.length() == 6;
    }

    @Override
    public void retry() {
        view.openHelpPage();
    }

    @Override
    public void close(@AuthTracker.PageDef int page) {
        view.closeScreen();
        tracker.onCloseClicked(page);
    }

    @Override
    public void cancel() {
        view.showPhoneNumberScreen();
    }
}
