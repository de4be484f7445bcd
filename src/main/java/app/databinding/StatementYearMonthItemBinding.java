/*
 * View binding for a year-month list item. bind looks up three required children of a
 * ConstraintLayout root and throws a NullPointerException naming the first missing id. inflate
 * creates the item layout and then calls bind on it. The resulting object only holds references
 * and never updates views itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class StatementYearMonthItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final CardView focusBar;

    public final TextView focusYearMonthText;

    public final TextView unfocusYearMonthText;

    private StatementYearMonthItemBinding(
        ConstraintLayout root,
        CardView focusBar,
        TextView focusYearMonthText,
        TextView unfocusYearMonthText
    ) {
        this.rootView = root;
        this.focusBar = focusBar;
        this.focusYearMonthText = focusYearMonthText;
        this.unfocusYearMonthText = unfocusYearMonthText;
    }

    public static StatementYearMonthItemBinding bind(View root) {
        // id always holds the last id looked up, so after a failed lookup it names the missing
        // view. Example: if focusBar is found but focusYearMonthText is not, the message names
        // focusYearMonthText and the third lookup is never made.
        int id;
        String missingId;
        id = R.id.focusBar;
        CardView focusBar = (CardView) ViewBindings.findChildViewById(root, id);
        if (focusBar != null) {
            id = R.id.focusYearMonthText;
            TextView focusYearMonthText = (TextView) ViewBindings.findChildViewById(root, id);
            if (focusYearMonthText != null) {
                id = R.id.unfocusYearMonthText;
                TextView unfocusYearMonthText = (TextView) ViewBindings.findChildViewById(root, id);
                if (unfocusYearMonthText != null) {
                    // The root is cast to ConstraintLayout, so a root of any other type throws
                    // ClassCastException here.
                    return new StatementYearMonthItemBinding((ConstraintLayout) root, focusBar, focusYearMonthText, unfocusYearMonthText);
                }
            }
        }
        missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StatementYearMonthItemBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root;
        // Inflating with attach set to false returns the item's own root rather than parent, so
        // bind searches the right view; attaching is done afterwards with addView.
        root = inflater.inflate(R.layout.statement_year_month_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
