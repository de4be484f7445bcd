/*
 * Lets the user enter a PIN and passes the raw text to the host activity, which must implement
 * PinInputListener, when the send button or keyboard send action is used. A TextWatcher shows
 * large text with a right clear icon after any change, and small text with no icon when empty.
 * Tapping that icon clears the field. The help line turns two fixed character ranges of its layout
 * text into blue links: one asks the host to resend the PIN, the other requests help.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PinInputFragment extends Fragment {

    private PinInputListener listener;
    private EditText pinInput;

    /**
     * Does nothing before onCreateView has set the field.
     */
    public void clearInput() {
        if (pinInput != null) {
            pinInput.setText("");
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // A host that does not implement the listener fails here with an IllegalArgumentException
        // naming its class.
        try {
            this.listener = (PinInputListener) context;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException(
                    context.getClass().getName()
                            + " does not implement "
                            + PinInputListener.class.getName()
            );
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.LayoutRes.sms_auth_fragment_pin_input, container, false);

        pinInput = view.findViewById(R.IdRes.sms_auth_edt_pin_number_input);
        pinInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // No op.
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                pinInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28F);
                pinInput.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.DrawableRes.sms_auth_ic_clear, 0
                );
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only the empty state resets the look, since beforeTextChanged has already
                // applied the large style for every edit.
                if (s.length() == 0) {
                    pinInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F);
                    pinInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });

        pinInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index of the right drawable in the left, top, right, bottom array.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    Drawable drawable = pinInput.getCompoundDrawables()[DRAWABLE_RIGHT];
                    if (drawable != null) {

                        // A tap counts only within the icon's width just left of the right
                        // padding. When the field is empty, the right drawable is null and taps
                        // fall through.
                        int clearIconEnd = pinInput.getWidth() - pinInput.getPaddingRight();
                        int clearIconStart = clearIconEnd - drawable.getBounds().width();
                        if (event.getX() >= clearIconStart && event.getX() <= clearIconEnd) {

                            pinInput.setText("");
                        }
                    }
                }

                // Returning false keeps normal EditText touch handling, such as focus and cursor
                // placement.
                return false;
            }
        });

        pinInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEND) {

                    listener.onPinSubmitted(pinInput.getText().toString());
                    return true;
                }

                return false;
            }
        });

        Button sendPinButton = view.findViewById(R.IdRes.sms_auth_btn_pin_number_send);
        sendPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onPinSubmitted(pinInput.getText().toString());
            }
        });

        TextView pinHelpLink = view.findViewById(R.IdRes.sms_auth_txt_pin_code_help);
        // Spans need a Spannable copy of the layout text, which then replaces the view's text
        // below.
        SpannableString spannedHelpText = new SpannableString(pinHelpLink.getText());

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                listener.onResendPinRequested();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {

                // Setting only the color, without calling super, leaves the link text without the
                // default underline.
                textPaint.setColor(ContextCompat.getColor(getContext(), R.ColorRes.sms_auth_blue));
            }
        };

        // Offsets 11 to 14 are fixed, so they depend on the exact help string. Text shorter than
        // the end offset makes setSpan throw IndexOutOfBoundsException.
        spannedHelpText.setSpan(clickableSpan, 11, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                listener.onHelpRequested();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {

                textPaint.setColor(ContextCompat.getColor(getContext(), R.ColorRes.sms_auth_blue));
            }
        };
        // The second link covers offsets 21 to 30 of the same string.
        spannedHelpText.setSpan(clickableSpan2, 21, 30, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        pinHelpLink.setText(spannedHelpText);
        // LinkMovementMethod routes taps to the ClickableSpans; without it, the spans do not
        // respond.
        pinHelpLink.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }
}
