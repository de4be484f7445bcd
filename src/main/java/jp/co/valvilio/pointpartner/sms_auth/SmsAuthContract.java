/*
 * Presenter and view interfaces for the SMS auth screens. The presenter receives user actions and
 * is seeded through startWith with the result of an initial status check. The view exposes display
 * commands only: screens, dialogs, loading state and closing. The int-taking dialog methods
 * receive a status code, and close receives the step the user left from.
 */
package jp.co.valvilio.pointpartner.sms_auth;

interface SmsAuthContract {

    interface SmsAuthPresenter {

        void startWith(AuthResponse checkSmsAuthResponse);

        void cancel();

        void close(int onStep);

        void requestAuthCode(String phoneNumber);

        void verifyAuthCode(String authCode);

        void complete();

        void resendAuthCode();

        void retry();
    }

    interface SmsAuthView {

        void showLoading(boolean visible);

        void showAuthenticatedAfterPhoneDialog();

        void showPhoneNumberErrorDialog();

        void finishWithSuccess();

        void showCompletedScreen();

        void openHelpPage();

        void showPinCodeErrorDialog();

        void showServerDownDialog();

        void showTimeoutDialog();

        void showPinCodeScreen();

        void showServerErrorScreen();

        void showPhoneNumberScreen();

        void closeScreen();

        void showAuthOffDialog();

        void showPreviousRequestOngoingDialog();

        void markAuthenticated();

        void showNoNetworkDialog(int statusCode);

        void showMaintenanceDialog(int statusCode);

        void showDefaultErrorDialog(int statusCode);

        void showErrorScreen();
    }
}
