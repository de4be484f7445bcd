package jp.co.valvilio.sdtd.pointcard.sdk;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

/**
 * A snack bar with a message and one action button, laid out by the SDK.
 */
class RPCCustomSnackbar extends BaseTransientBottomBar<RPCCustomSnackbar> {

    private final TextView mText;
    private final Button mAction;

    private RPCCustomSnackbar(ViewGroup parent, LinearLayout content) {
        super(parent, content, new ContentViewCallback() {
            @Override
            public void animateContentIn(int delay, int duration) {
            }

            @Override
            public void animateContentOut(int delay, int duration) {
            }
        });
        mText = (TextView) content.getChildAt(0);
        mAction = (Button) content.getChildAt(1);
    }

    @NonNull
    static RPCCustomSnackbar make(@NonNull ViewGroup parent, int duration) {
        LinearLayout content = new LinearLayout(parent.getContext());
        content.setGravity(Gravity.CENTER_VERTICAL);
        TextView text = new TextView(parent.getContext());
        content.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(new Button(parent.getContext()));
        return new RPCCustomSnackbar(parent, content).setDuration(duration);
    }

    void setText(CharSequence text) {
        mText.setText(text);
    }

    void setAction(CharSequence label, View.OnClickListener listener) {
        mAction.setText(label);
        mAction.setOnClickListener(listener);
    }
}
