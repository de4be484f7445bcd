/*
 * Holds typed references to one statement detail row: a title and value, a subtitle and sub-value,
 * and a separator line under a ConstraintLayout root, all inflated from the bold-content item
 * layout. bind() checks the five children in a fixed order and throws NullPointerException naming
 * the first missing id. inflate() builds the layout without attaching it, optionally adds it, and
 * always returns bind()'s result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatementDetailedInfoBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final View separateLine;
    public final TextView subTitle;
    public final TextView subValue;
    public final TextView title;
    public final AppCompatTextView value;

    private StatementDetailedInfoBinding(ConstraintLayout constraintLayout, View view, TextView textView, TextView textView2, TextView textView3, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.separateLine = view;
        this.subTitle = textView;
        this.subValue = textView2;
        this.title = textView3;
        this.value = appCompatTextView;
    }

    public static StatementDetailedInfoBinding bind(View view) {
        // id holds the id of the view being looked up, reported if it is missing
        int id = R.id.separate_line;
        View separateLineView = ViewBindings.findChildViewById(view, R.id.separate_line);
        if (separateLineView != null) {
            id = R.id.sub_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.sub_title);
            if (textView != null) {
                id = R.id.sub_value;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.sub_value);
                if (textView2 != null) {
                    id = R.id.title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView3 != null) {
                        id = R.id.value;
                        // A view found under id value that is not an AppCompatTextView throws
                        // ClassCastException here rather than the missing-view exception.
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.value);
                        if (appCompatTextView != null) {
                            return new StatementDetailedInfoBinding((ConstraintLayout) view, separateLineView, textView, textView2, textView3, appCompatTextView);
                        }
                    }
                }
            }
        }
        // Example: with sub_value missing, id is R.id.sub_value when that lookup fails, so the
        // title and value lookups are skipped and the message names sub_value.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Attaches by hand only when attachToParent is true. viewGroup must then be non-null.
     */
    public static StatementDetailedInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is the bold-content item variant, which the binding class name does not show.
        View inflate = layoutInflater.inflate(R.layout.statement_detailed_info_bold_content_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
