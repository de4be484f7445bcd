/*
 * Shows a non-cancelable alert saying biometric setup is needed; its settings button opens the
 * system security settings. The host must be a BaseActivity that also implements
 * BiometricPromptHelper.BiometricListener, and onAttach takes the LogicProvider and the listener
 * from it. On each resume, such as on return from settings, it checks whether biometrics are
 * available. If so, it notifies the listener when the biometric setting is not enabled, then
 * closes itself.
 */
package views.biometric;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.BiometricPromptHelper;

public class BiometricSettingDialog extends DialogFragment implements View.OnClickListener {
    private BiometricPromptHelper.BiometricListener callback;
    private LogicProvider session;

    @Override
    // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Either cast fails if the host is not a BaseActivity or not a listener, and the error is
        // rethrown with the context in the message.
        try {
            this.session = ((BaseActivity) getActivity()).getApplication2();
            this.callback = (BiometricPromptHelper.BiometricListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BiometricSettingCallback");
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        Intent intent = new Intent();
        intent.setAction("android.settings.SECURITY_SETTINGS");
        baseActivity.startActivity(intent);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back presses and outside taps do not close the dialog.
        setCancelable(false);
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        ((BaseActivity) getActivity()).logAnalyticsEvent(AnalyticsConstants.AnalyticsEvent2.loginPromoteSettingBiometric, AnalyticsConstants.AnalyticsCategory.login);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.necessary_to_set_biometric);
        builder.setPositiveButton(R.string.common_setting, null);
        builder.setNegativeButton(R.string.common_cancel, null);
        // show() runs before returning because getButton yields the buttons only once the dialog
        // has been shown.
        AlertDialog alertDialogShow = builder.show();
        // -1 is DialogInterface.BUTTON_POSITIVE. Setting the button view's listener directly
        // replaces the dialog's own click handling, so tapping settings runs onClick and the
        // dialog stays open.
        alertDialogShow.getButton(-1).setOnClickListener(this);
        return alertDialogShow;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        // Released on detach; onResume checks for null before notifying.
        this.callback = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        if (this.session.getAuthConfigLogic().isBiometricAvailable()) {
            BiometricPromptHelper.BiometricListener biometricListener = this.callback;
            if (biometricListener != null && !this.session.getAuthConfigLogic().isBiometricEnabledSetting()) {
                biometricListener.onBiometricResult();
            }
            dismiss();
        }
    }
}
