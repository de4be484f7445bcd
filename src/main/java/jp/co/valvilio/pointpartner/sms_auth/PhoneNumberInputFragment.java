/*
 * Lets the user type a phone number, regrouping its digits 3-4-rest while typing. The text,
 * hyphens included, goes to the host activity when the send button or keyboard send action is
 * used, and onAttach checks that the host implements PhoneNumberInputListener. A TextWatcher keeps
 * the field's look in step with its content: large text and a right clear icon after a change,
 * small text and a left phone icon when empty. Tapping the clear icon empties the field.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.fragment.app.Fragment;

public class PhoneNumberInputFragment extends Fragment {

    private PhoneNumberInputListener listener;
    private EditText phoneNumberInput;

    /**
     * Does nothing before onCreateView has set the field.
     */
    public void clearInput() {
        if (phoneNumberInput != null) {
            phoneNumberInput.setText("");
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // Fails at attach time: a host that does not implement the listener becomes an
        // IllegalArgumentException naming its class.
        try {
            this.listener = (PhoneNumberInputListener) context;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException(
                    context.getClass().getName()
                            + " does not implement "
                            + PhoneNumberInputListener.class.getName()
            );
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {

        View view = inflater.inflate(
                R.LayoutRes.sms_auth_fragment_phone_number_input, container, false
        );

        phoneNumberInput = view.findViewById(R.IdRes.sms_auth_edit_phone_number_input);
        phoneNumberInput.addTextChangedListener(new TextWatcher() {
            private static final int MAX_LENGTH = 11;

            private String previousText;
            private boolean isDeleting;
            private int cursorPosition;
            private int addedCount;

            // Keeps digits only, cuts them to 11, then inserts hyphens. For example, "09012345678"
            // gives "090-1234-5678" and "09012" gives "090-12", while three or fewer digits stay
            // bare.
            private String formatPhoneNumber(String number) {
                int maxLength = MAX_LENGTH;

                String normalizedNumber = number.replaceAll("[^0-9]", "").trim();

                if (normalizedNumber.length() > maxLength) {
                    normalizedNumber = normalizedNumber.substring(0, maxLength);
                }

                if (normalizedNumber.length() >= 8) {
                    normalizedNumber =
                            normalizedNumber.substring(0, 3) + "-" +
                                    normalizedNumber.substring(3, 7) + "-" +
                                    normalizedNumber.substring(7);
                } else if (normalizedNumber.length() >= 4) {
                    normalizedNumber =
                            normalizedNumber.substring(0, 3) + "-" +
                                    normalizedNumber.substring(3);
                }

                return normalizedNumber;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Restores the empty look. The setText below runs with this watcher removed, so
                // beforeTextChanged cannot switch the look back.
                if (s.length() == 0) {
                    phoneNumberInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F);
                    phoneNumberInput.setCompoundDrawablesWithIntrinsicBounds(
                            R.DrawableRes.sms_auth_ic_phone, 0, 0, 0
                    );
                }

                // The watcher is detached while rewriting, because setText would otherwise call it
                // again and recurse.
                phoneNumberInput.removeTextChangedListener(this);

                String formatted = formatPhoneNumber(s.toString());
                // Approximates how many hyphens a multi-character insert adds. Pasting 8 digits
                // gives 2, moving the cursor 2 further right, while a single keystroke gives 0.
                int replacements = addedCount / 4;
                cursorPosition = phoneNumberInput.getSelectionStart();
                cursorPosition += replacements;
                phoneNumberInput.setText(formatted);

                // The cursor is clamped so setSelection never gets an index past the end, for
                // example after input beyond 11 digits was cut off.
                if (cursorPosition > formatted.length()) {
                    cursorPosition = formatted.length();
                } else if (cursorPosition > 0
                        && !Character.isDigit(formatted.charAt(cursorPosition - 1))) {
                    // A cursor just after a hyphen steps past it when typing and back before it
                    // when deleting. Typing a fourth digit into "090" gives "090-1" with the
                    // cursor at 4, right after the hyphen, so it moves to 5.
                    if (!isDeleting) {
                        cursorPosition += 1;
                    } else {
                        cursorPosition -= 1;
                    }
                }

                phoneNumberInput.setSelection(cursorPosition);
                phoneNumberInput.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Any pending edit switches to the large text and right clear icon.
                // afterTextChanged reverts this when the field ends up empty.
                phoneNumberInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28F);
                phoneNumberInput.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.DrawableRes.sms_auth_ic_clear, 0
                );
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Compares against previousText from beforeTextChanged to set the deletion flag
                // used for cursor placement.
                isDeleting = previousText.length() > s.length();
                addedCount = count;
            }
        });

        phoneNumberInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index of the right drawable in the left, top, right, bottom array from
                // getCompoundDrawables.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    Drawable drawable = phoneNumberInput.getCompoundDrawables()[DRAWABLE_RIGHT];
                    if (drawable != null) {

                        // The hit area spans the icon's width, ending at the right padding edge.
                        int clearIconEnd = phoneNumberInput.getWidth()
                                - phoneNumberInput.getPaddingRight();
                        int clearIconStart = clearIconEnd - drawable.getBounds().width();
                        if (event.getX() >= clearIconStart && event.getX() <= clearIconEnd) {

                            phoneNumberInput.setText("");
                        }
                    }
                }

                // Returning false lets the EditText handle the touch as usual, keeping focus and
                // cursor placement working.
                return false;
            }
        });

        phoneNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEND) {

                    listener.onPhoneNumberSubmitted(phoneNumberInput.getText().toString());
                    return true;
                }

                return false;
            }
        });

        Button sendPhoneNumberButton =
                view.findViewById(R.IdRes.sms_auth_btn_phone_number_send);
        sendPhoneNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onPhoneNumberSubmitted(phoneNumberInput.getText().toString());
            }
        });

        return view;
    }
}
