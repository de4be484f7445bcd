package jp.co.valvilio.pointpartner.sms_auth.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.sms_auth.R;

/**
 * Shown in place of the form when the service cannot authenticate this member now.
 */
public class MaintenanceFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.LayoutRes.sms_auth_fragment_maintenance, container, false);
    }
}
