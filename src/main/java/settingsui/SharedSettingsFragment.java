/*
 * Bottom sheet for editing proxy settings: two switches for API and image proxying, and server and
 * port text fields. Its SharedViewModel is scoped to the host activity, because the store, the
 * extras and the factory all come from the activity, and that view model's preference helper holds
 * the values. onResume loads the four values into the views and falls back to string resources
 * when server or port is unset. The save button writes the values back and then restarts the app
 * process. The binding is assigned in onCreateView, and each later read rechecks it and throws if
 * it is unset.
 */
package settingsui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.databinding.DevToolsModalBaseBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.application.RCXApplicationProcess;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BaseBottomSheetDialogFragment;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

import kotlin.Lazy;

import app.prefs.PreferencesBase;

public final class SharedSettingsFragment extends BaseBottomSheetDialogFragment {

    /**
     * Resolved on the first getValue call, which needs an attached activity because every producer
     * passed below calls requireActivity.
     */
    private final Lazy sharedViewModel;
    private DevToolsModalBaseBinding binding;

    public SharedSettingsFragment() {
        // The CreationExtrasProducer is given a null producer, so it always uses the activity's
        // default extras.
        sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                new ViewModelStoreProducer(this),
                new CreationExtrasProducer(null, this),
                new ViewModelFactoryProducer(this)
        );
    }

    private SharedViewModel getSharedViewModel() {
        return (SharedViewModel) sharedViewModel.getValue();
    }

    @Override
    public float getPeekHeightRatio() {
        return 0.934f; // ~93.4%
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With attachToRoot false, the container only supplies layout parameters, and the returned
        // root view is not added to it here.
        DevToolsModalBaseBinding binding =
                DevToolsModalBaseBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        // Not reached in practice, because checkNotNullExpressionValue above has already rejected
        // a null binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // A read before onCreateView has set binding throws UninitializedPropertyAccessException
        // rather than a NullPointerException.
        DevToolsModalBaseBinding bindingBackButton = binding;
        if (bindingBackButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingBackButton = null;
        }

        // Close only dismisses the sheet, so anything edited in the fields is dropped without
        // being saved.
        bindingBackButton.closeButton.setOnClickListener(
                v -> onBackClick(this, v)
        );

        DevToolsModalBaseBinding bindingSaveProxySettings = binding;
        if (bindingSaveProxySettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingSaveProxySettings = null;
        }

        // This button persists all four values and then restarts the process, in that order.
        bindingSaveProxySettings.saveAndRestartButton.setOnClickListener(
                v -> onRestartClick(this, v)
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        DevToolsModalBaseBinding apiProxyEnableCheckStatus = binding;
        if (apiProxyEnableCheckStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            apiProxyEnableCheckStatus = null;
        }
        // A switch shows off when its key was never saved, because getBoolean is given false as
        // the default.
        apiProxyEnableCheckStatus.apiProxyEnable.setChecked(
                getSharedViewModel().getSharedPreferenceHelper().getBoolean("apiProxyEnable", false)
        );

        DevToolsModalBaseBinding imageProxyEnableCheckStatus = binding;
        if (imageProxyEnableCheckStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            imageProxyEnableCheckStatus = null;
        }
        imageProxyEnableCheckStatus.imageProxyEnable.setChecked(
                getSharedViewModel().getSharedPreferenceHelper().getBoolean("imageProxyEnable", false)
        );

        DevToolsModalBaseBinding proxyServerText = binding;
        if (proxyServerText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            proxyServerText = null;
        }

        // Only a null result triggers the default_server fallback. Any stored string is shown
        // exactly as it was saved.
        String proxyServer = getSharedViewModel().getSharedPreferenceHelper().getString("proxyServer");
        if (proxyServer == null) {
            proxyServer = getString(R.string.default_server);
            Intrinsics.checkNotNullExpressionValue(proxyServer, "getString(R.string.default_server)");
        }

        proxyServerText.serverValueTextfield.setText(proxyServer);

        DevToolsModalBaseBinding proxyPortText = binding;
        if (proxyPortText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            proxyPortText = null;
        }

        // The port is handled as text throughout. A missing value shows default_port, and nothing
        // parses it as a number.
        String proxyPort = getSharedViewModel().getSharedPreferenceHelper().getString("proxyPort");
        if (proxyPort == null) {
            proxyPort = getString(R.string.default_port);
            Intrinsics.checkNotNullExpressionValue(proxyPort, "getString(R.string.default_port)");
        }

        proxyPortText.portValueTextfield.setText(proxyPort);
    }

    /**
     * Static handler that receives the fragment explicitly. The check on this$0 guards the
     * captured instance before dismiss is called.
     */
    private static void onBackClick(SharedSettingsFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    private static void onRestartClick(SharedSettingsFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Preferences are written before the restart, so the values the restart should pick up are
        // already stored.
        fragment.saveProxySettings();
        RCXApplicationProcess.Restarter restarter = RCXApplicationProcess.restarter;
        // requireContext throws if the fragment has already been detached when the click arrives.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        restarter.restart(context);
    }

    /**
     * Writes the four widget values under the same keys that onResume reads, so reopening the
     * sheet shows what was saved.
     */
    private void saveProxySettings() {
        PreferencesBase p = getSharedViewModel().getSharedPreferenceHelper();

        DevToolsModalBaseBinding b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        p.putBoolean("apiProxyEnable", b.apiProxyEnable.isChecked());

        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        p.putBoolean("imageProxyEnable", b.imageProxyEnable.isChecked());

        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }

        Editable serverText = b.serverValueTextfield.getText();
        String server;
        // A null Editable falls back to default_server. Otherwise the field's text is stored as
        // typed, with no trimming or validation.
        if (serverText != null) {
            server = serverText.toString();
        } else {
            server = getString(R.string.default_server);
            Intrinsics.checkNotNullExpressionValue(server, "getString(R.string.default_server)");
        }
        p.putString("proxyServer", server);

        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }

        // Same fallback for the port: a null Editable stores default_port, and any typed text is
        // stored unchecked.
        Editable portText = b.portValueTextfield.getText();
        String port;
        if (portText != null) {
            port = portText.toString();
        } else {
            port = getString(R.string.default_port);
            Intrinsics.checkNotNullExpressionValue(port, "getString(R.string.default_port)");
        }
        p.putString("proxyPort", port);
    }
}
