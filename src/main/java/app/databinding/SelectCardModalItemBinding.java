package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.R.ViewIds;

/**
 * View binding for one row of select_card_modal_item. All nine views are required, so bind fails
 * at once rather than leaving any null.
 */
public final class SelectCardModalItemBinding implements p1.a_2 {
    private final ConstraintLayout rootView;

    public final View bottomDivider;

    public final ImageView cardBanIcon;

    public final ImageView cardIcon;

    public final TextView cardName;

    public final TextView cardNumber;

    public final ImageView cardTypeIcon;

    public final Guideline guideline;

    public final ImageView selectedCardIcon;

    public final View topDivider;

    private SelectCardModalItemBinding(ConstraintLayout rootView,
            View bottomDivider, ImageView cardBanIcon,
            ImageView cardIcon, TextView cardName, TextView cardNumber,
            ImageView cardTypeIcon, Guideline guideline,
            ImageView selectedCardIcon, View topDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.cardBanIcon = cardBanIcon;
        this.cardIcon = cardIcon;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.cardTypeIcon = cardTypeIcon;
        this.guideline = guideline;
        this.selectedCardIcon = selectedCardIcon;
        this.topDivider = topDivider;
    }

    @Override
    public ConstraintLayout b() {
        return rootView;
    }

    public static SelectCardModalItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that inflate returns the row itself, which bind needs. The parent
        // still supplies layout params, and addView requires it to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.select_card_modal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectCardModalItemBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was not found.
        int id;
        // Views are checked in this order, so if several are absent only the earliest is reported.
        missingId: {
            id = ViewIds.bottom_divider;
            View bottomDivider = p1.b_2.a(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = ViewIds.card_ban_icon;
            ImageView cardBanIcon = p1.b_2.a(rootView, id);
            if (cardBanIcon == null) {
                break missingId;
            }

            id = ViewIds.card_icon;
            ImageView cardIcon = p1.b_2.a(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = ViewIds.card_name;
            TextView cardName = p1.b_2.a(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = ViewIds.card_number;
            TextView cardNumber = p1.b_2.a(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = ViewIds.card_type_icon;
            ImageView cardTypeIcon = p1.b_2.a(rootView, id);
            if (cardTypeIcon == null) {
                break missingId;
            }

            id = ViewIds.guideline;
            Guideline guideline = p1.b_2.a(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.selected_card_icon;
            ImageView selectedCardIcon = p1.b_2.a(rootView, id);
            if (selectedCardIcon == null) {
                break missingId;
            }

            id = ViewIds.top_divider;
            View topDivider = p1.b_2.a(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, and any other root type throws
            // ClassCastException here.
            return new SelectCardModalItemBinding((ConstraintLayout) rootView, bottomDivider,
                    cardBanIcon, cardIcon, cardName, cardNumber, cardTypeIcon, guideline,
                    selectedCardIcon, topDivider);
        }
        // The message carries the full resource name of the missing id, for example that of
        // card_icon if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
