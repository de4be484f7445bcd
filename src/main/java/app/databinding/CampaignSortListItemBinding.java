/*
 * Holds typed references to the views of one sort-list item: a separator line, a check ImageView
 * and a name TextView under a ConstraintLayout root. inflate() builds the item layout and hands it
 * to bind(), which looks up each child by id in a fixed order and throws on the first one it
 * cannot find. bind() also casts the given view to ConstraintLayout, so a root of another type
 * fails with ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CampaignSortListItemBinding implements ViewBinding {
    public final View detailListSeparateLine;
    private final ConstraintLayout root;
    public final ImageView sortCheck;
    public final TextView sortName;

    private CampaignSortListItemBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, TextView textView) {
        this.root = constraintLayout;
        this.detailListSeparateLine = view;
        this.sortCheck = imageView;
        this.sortName = textView;
    }

    /**
     * Example: if sort_check is missing, id has just been set to R.id.sort_check, so the message
     * names that id and the sort_name lookup is never attempted.
     */
    public static CampaignSortListItemBinding bind(View view) {
        // id holds the id of the view being looked up, reported if it is missing
        int id = R.id.detail_list_separate_line;
        View separateLineView = ViewBindings.findChildViewById(view, R.id.detail_list_separate_line);
        if (separateLineView != null) {
            id = R.id.sort_check;
            // If a view with the right id has the wrong type, this cast throws ClassCastException
            // instead of the missing-view exception.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.sort_check);
            if (imageView != null) {
                id = R.id.sort_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.sort_name);
                if (textView != null) {
                    return new CampaignSortListItemBinding((ConstraintLayout) view, separateLineView, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false so the parent's layout params apply. It attaches by hand
     * only when attachToParent is true, and viewGroup must then be non-null.
     */
    public static CampaignSortListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_campaign_sort_list_view_item, viewGroup, false);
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
