/*
 * Custom compound button that inflates an icon-plus-text layout into itself and colors it by one
 * of four integer states. The constructor reads the icons, per-state tints and text colors, label,
 * text size, background and initial state from XML attributes, then paints once through
 * updateAppearance. setButtonState and setEnabled change the state and repaint, while onTouchEvent
 * gives press feedback only in the default state and ignores touches while disabled. The pressed
 * and disabled states reuse the default icon and retint that same drawable object, so a tint
 * carries over between states.
 */
package jp.co.renvelia.card_app.android.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class HouseholdTextIconButton extends LinearLayout {

    public static final int STATE_DEFAULT     = 0;
    public static final int STATE_PRESSED     = 1;
    public static final int STATE_HIGHLIGHTED = 2;
    public static final int STATE_DISABLED    = 3;

    public HouseholdTextIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClickable(true);

        // Named width but holds the display density, the px-per-dp factor used to convert the text
        // size below.
        float width = (float) context.getResources().getDisplayMetrics().density;

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.HouseholdTextIconButton, 0, 0);

        // Indexes are positions within the R.styleable.HouseholdTextIconButton array, so
        // reordering that styleable's attributes changes what each read returns.
        defaultIcon       = styledAttrs.getDrawable(6);
        highlightedIcon   = styledAttrs.getDrawable(7);

        // A tint of 0 counts as no tint configured; updateAppearance skips or clears tinting for
        // that value.
        defaultIconTint     = styledAttrs.getColor(3, 0);
        highlightedIconTint = styledAttrs.getColor(2, 0);
        pressedIconTint     = styledAttrs.getColor(5, 0);
        disabledIconTint    = styledAttrs.getColor(4, 0);

        defaultTextColor     = styledAttrs.getColor(12, ContextCompat.getColor(context, jp.co.valvilio.kc.rakutencardapp.android.R.color.rc_black_1));
        highlightedTextColor = styledAttrs.getColor(11, ContextCompat.getColor(context, jp.co.valvilio.kc.rakutencardapp.android.R.color.rc_black_1));
        pressedTextColor     = styledAttrs.getColor(14, ContextCompat.getColor(context, jp.co.valvilio.kc.rakutencardapp.android.R.color.rc_red_1));
        disabledTextColor    = styledAttrs.getColor(13, ContextCompat.getColor(context, jp.co.valvilio.kc.rakutencardapp.android.R.color.system_gray_4));

        String text = styledAttrs.getString(10);

        // The initial state defaults to STATE_DEFAULT; any integer is accepted and unknown values
        // are drawn like the default state.
        buttonState = styledAttrs.getInteger(9, 0);

        // Recycled only after every value has been copied out, since a TypedArray must not be read
        // after recycle.
        styledAttrs.recycle();

        int[] attributes = new int[] { android.R.attr.textSize, android.R.attr.background };

        TypedArray buttonAttrs = context.obtainStyledAttributes(attrs, attributes);
        // Reads pixels and divides by density, giving the value setTextSize takes as sp; with
        // density 3.0 and no textSize attribute, 36 px becomes 12.
        float textSize = buttonAttrs.getDimensionPixelOffset(0, (int) (12 * width)) / width;
        Drawable background = buttonAttrs.getDrawable(1);

        buttonAttrs.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied;
        // the params set below decide its size.
        LinearLayout v = (LinearLayout) inflater.inflate(jp.co.valvilio.kc.rakutencardapp.android.R.layout.household_common_text_icon_button,null);

        iconView = v.findViewById(jp.co.valvilio.sdtd.pointcard.sdk.R.id.icon);

        textView = v.findViewById(jp.co.valvilio.sdtd.pointcard.sdk.R.id.text);

        // With no label the text view is hidden and the text size is never applied.
        if (text == null) {
            textView.setVisibility(GONE);
        }
        else {
            textView.setText(text);
            textView.setTextSize(textSize);
        }

        if (null != background) {
            // The background goes on the inflated child that fills this view, not on this
            // LinearLayout itself.
            v.setBackground(background);
        }
        LinearLayout.LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.CENTER;
        addView(v, param);
        updateAppearance();
    }

    public void updateAppearance() {
        // The default label shares the STATE_DEFAULT branch, so out-of-range states are drawn as
        // default.
        switch (buttonState) {
            default:
            case STATE_DEFAULT:
            {
                iconView.setImageDrawable(defaultIcon);
                textView.setTextColor(defaultTextColor);
                if (null != defaultIcon) {
                    if (0 != defaultIconTint) {
                        defaultIcon.setTint(defaultIconTint);
                    }
                    else {
                        // Clearing the tint list removes a pressed or disabled tint left on the
                        // shared default drawable.
                        defaultIcon.setTintList(null);
                    }
                }
            }
            break;
            case STATE_PRESSED:
            {
                iconView.setImageDrawable(defaultIcon);
                textView.setTextColor(pressedTextColor);
                if (null != defaultIcon) {
                    if (0 != pressedIconTint) {
                        defaultIcon.setTint(pressedIconTint);
                    }
                }
            }
            break;
            case STATE_HIGHLIGHTED:
            {
                iconView.setImageDrawable(highlightedIcon);
                textView.setTextColor(highlightedTextColor);
                if (null != highlightedIcon) {
                    if (0 != highlightedIconTint) {
                        highlightedIcon.setTint(highlightedIconTint);
                    }
                }
            }
            break;
            case STATE_DISABLED:
            {
                iconView.setImageDrawable(defaultIcon);
                textView.setTextColor(disabledTextColor);
                if (null != defaultIcon) {
                    if (0 != disabledIconTint) {
                        defaultIcon.setTint(disabledIconTint);
                    }
                }
            }
            break;
        }
        // Visibility depends only on defaultIcon, so with no default icon the highlighted icon is
        // hidden too.
        if (null == defaultIcon) {
            iconView.setVisibility(GONE);
        }
        else {
            iconView.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled it returns false without calling super, so the touch is not consumed and
        // no click fires.
        if (STATE_DISABLED != buttonState) {
            if (STATE_DEFAULT == buttonState) {
                // On press only the text color changes; the icon is set back to the default
                // drawable, but its tint is left as it is.
                if (MotionEvent.ACTION_DOWN == event.getAction()) {
                    iconView.setImageDrawable(defaultIcon);
                    textView.setTextColor(pressedTextColor);
                }
                if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
                    iconView.setImageDrawable(defaultIcon);
                    textView.setTextColor(defaultTextColor);
                }
            }
        }
        else {
            return false;
        }
        // The highlighted and pressed states skip the visual feedback but still reach the normal
        // click handling.
        return super.onTouchEvent(event);
    }

    public void setButtonState(int state) {
        // There is no range check; the value is stored as given and updateAppearance repaints from
        // it.
        buttonState = state;

        updateAppearance();
    }

    public void setDefaultIcon(Drawable newIcon) {
        defaultIcon = newIcon;

        // Shows the new drawable at once, whatever the state and without a tint; the next
        // updateAppearance selects and tints again.
        iconView.setImageDrawable(newIcon);
        if (null != newIcon) {
            // Visibility is only raised here; a null icon keeps the current visibility until
            // updateAppearance hides it.
            iconView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling selects the highlighted state, not the default one, and super.setEnabled is not
        // called, so the view's own enabled flag stays unchanged; disabling works through
        // onTouchEvent.
        if (enabled) {
            setButtonState(STATE_HIGHLIGHTED);
        }
        else {
            setButtonState(STATE_DISABLED);
        }

        updateAppearance();
    }

    public void setHighlightedIcon(Drawable newIcon) {
        highlightedIcon = newIcon;

        // The highlighted drawable is shown at once even when another state is current.
        iconView.setImageDrawable(newIcon);
    }

    public void setTemporaryTextColor(int color) {
        // The color is not stored; updateAppearance or a touch in the default state replaces it.
        textView.setTextColor(color);
    }

    public void setText(String newText) {
        textView.setText(newText);
    }

    // Icon tints for different button states
    private final int defaultIconTint;
    private final int highlightedIconTint;
    private final int pressedIconTint;
    private final int disabledIconTint;

    // Text colors for different button states
    private final int defaultTextColor;
    private final int highlightedTextColor;
    private final int pressedTextColor;
    private final int disabledTextColor;

    // Drawables for different button states
    Drawable defaultIcon;
    Drawable highlightedIcon;

    ImageView iconView;
    TextView textView;

    // button state
    int buttonState;
}
