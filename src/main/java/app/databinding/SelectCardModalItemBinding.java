/*
 * Binds the select_card_modal_item layout. inflate creates the tree, and bind looks up nine child
 * views in alphabetical ID order, failing with the resource name of the first missing ID. The
 * returned binding keeps those views as final fields next to the ConstraintLayout root.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class SelectCardModalItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under that ID satisfies the binding; the same holds
     * for topDivider.
     */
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
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SelectCardModalItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. attachToParent true adds the view and then requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.select_card_modal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectCardModalItemBinding bind(View rootView) {
        int id;
        missingId: {
            // id changes before every lookup so that a break leaves the failing ID in it. For
            // example, if only R.id.top_divider is absent, eight lookups succeed and the message
            // names top_divider.
            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.card_ban_icon;
            ImageView cardBanIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardBanIcon == null) {
                break missingId;
            }

            id = R.id.card_icon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.card_name;
            TextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.card_number;
            TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.card_type_icon;
            ImageView cardTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeIcon == null) {
                break missingId;
            }

            id = R.id.guideline;
            // Guideline is a ConstraintLayout helper view. It is looked up like the others and
            // must be present, or bind throws.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.selected_card_icon;
            ImageView selectedCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedCardIcon == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // Casting the root requires the layout's top-level view to be a ConstraintLayout.
            return new SelectCardModalItemBinding((ConstraintLayout) rootView, bottomDivider,
                    cardBanIcon, cardIcon, cardName, cardNumber, cardTypeIcon, guideline,
                    selectedCardIcon, topDivider);
        }
        // getResourceName gives the package:type/name form of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
