/*
 * Login help screen with two tappable rows: one opens the card application status web page in the
 * app, and the other opens the password reset URL in an external browser.
 */
package jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.help;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.ConfirmationCardApplicationStatusWebActivity;

/**
 * ログインヘルプ画面
 */
public class LoginHelpSpActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout registrationButton = null;
    private RelativeLayout resetButton = null;

    /**
     * Looks the view up on first use and caches it, so later calls skip findViewById; it must run
     * after setContentView.
     */
    private RelativeLayout getRegistrationButton() {
        if (registrationButton == null) {
            registrationButton = (RelativeLayout) findViewById(R.id.help_registration_button);
        }
        return registrationButton;
    }

    private RelativeLayout getResetButton() {
        if (resetButton == null) {
            resetButton = (RelativeLayout) findViewById(R.id.help_reset_button);
        }
        return resetButton;
    }

    /**
     * Taps on any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
        case R.id.help_registration_button:
            openWebView(ConfirmationCardApplicationStatusWebActivity.class, null);
            break;
        case R.id.help_reset_button:
            openExternalBrowser(WebUrls.getPasswordResetUrl());
            break;
        default:
            break;
        }
    }

    /**
     * The layout has to be set before the lazy getters run, because findViewById depends on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_help_sp);
        setTitle(R.string.login_help_title);
        setBackButtonText(R.string.common_back);

        getRegistrationButton().setOnClickListener(this);

        getResetButton().setOnClickListener(this);

        setFooterVisibility(View.GONE);
    }
}
