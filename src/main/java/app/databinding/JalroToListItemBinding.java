/*
 * Binds the views of one list-item layout to typed fields, so callers can reach them without
 * repeated lookups. inflate builds the view tree detached, attaches it only if asked, and then
 * hands it to bind. bind finds each required child and fails fast with the name of the missing id.
 * The resulting object holds the same views for its lifetime and exposes the root through getRoot.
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

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class JalroToListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView arrow;

    public final ImageView icon;

    /**
     * Same object as rootView, cast to ConstraintLayout; it is not looked up as a child.
     */
    public final ConstraintLayout itemRoot;

    public final View separateLine;

    public final TextView title;

    public final TextView value;

    private JalroToListItemBinding(ConstraintLayout rootView, ImageView arrow,
            ImageView icon, ConstraintLayout itemRoot, View separateLine, TextView title,
            TextView value) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.icon = icon;
        this.itemRoot = itemRoot;
        this.separateLine = separateLine;
        this.title = title;
        this.value = value;
    }

    public static JalroToListItemBinding bind(View rootView) {
        // Each lookup records its id first so the error below can name the first missing view.
        int id;
        // Every lookup in this block searches beneath rootView, and the first null result breaks
        // out with id still naming that view.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root itself serves as itemRoot, so it needs no null check, but a root that is
            // not a ConstraintLayout throws ClassCastException here instead of the missing-view
            // error.
            ConstraintLayout itemRoot = (ConstraintLayout) rootView;

            id = R.id.separate_line;
            View separateLine = ViewBindings.findChildViewById(rootView, id);
            if (separateLine == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new JalroToListItemBinding((ConstraintLayout) rootView, arrow, icon, itemRoot, separateLine, title, value);
        }
        // For example, if only title is absent, id holds R.id.title and the message ends with that
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static JalroToListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the call return the item view itself rather
        // than parent; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.statement_summary_common_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
