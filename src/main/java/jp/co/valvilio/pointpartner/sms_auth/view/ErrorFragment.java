package jp.co.valvilio.pointpartner.sms_auth.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.sms_auth.R;

/**
 * Shown while the phone number is locked. Its button gives up the current attempt and goes back
 * to the hosting activity.
 */
public class ErrorFragment extends Fragment {

    private ErrorListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (ErrorListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.LayoutRes.sms_auth_fragment_error, container, false);
        view.findViewById(R.IdRes.sms_auth_btn_error_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
        return view;
    }

    /**
     * Implemented by the activity hosting this fragment.
     */
    public interface ErrorListener {
        void onCancel();
    }
}
