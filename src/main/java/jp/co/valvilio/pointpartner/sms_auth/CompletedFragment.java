/*
 * Screen shown when SMS authentication finishes; its only action forwards a button press to the
 * host. The host context must implement CompletedListener, and attaching checks this before any
 * view is built. That ordering lets the click handler call listener without a null check.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class CompletedFragment extends Fragment {
    private CompletedListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that lacks the interface fails at attach time with both class names in the
        // message, not later on the first click.
        try {
            listener = (CompletedListener) context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(context.getClass().getName()
                    + " does not implement " + CompletedListener.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.LayoutRes.sms_auth_fragment_completed, container, false);
        ((Button) view.findViewById(R.IdRes.sms_auth_btn_complete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCompleteClicked();
            }
        });

        return view;
    }
}
