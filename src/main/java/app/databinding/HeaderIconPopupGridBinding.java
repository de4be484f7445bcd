/*
 * Holds the one GridView of the header icon popup under its ConstraintLayout root. inflate()
 * builds the layout detached and hands it to bind(), which looks up the grid by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderIconPopupGridBinding implements ViewBinding {
    /**
     * Filled from the view with id quick_access_icon_settings_list, a name that differs from this
     * field's.
     */
    public final GridView quickAccessIconList;
    private final ConstraintLayout root;

    private HeaderIconPopupGridBinding(ConstraintLayout constraintLayout, GridView gridView) {
        this.root = constraintLayout;
        this.quickAccessIconList = gridView;
    }

    public static HeaderIconPopupGridBinding bind(View view) {
        GridView gridView = (GridView) ViewBindings.findChildViewById(view, R.id.quick_access_icon_settings_list);
        if (gridView != null) {
            // Casting the given view throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new HeaderIconPopupGridBinding((ConstraintLayout) view, gridView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.quick_access_icon_settings_list)));
    }

    /**
     * Attaches by hand only when attachToParent is true. viewGroup must then be non-null.
     */
    public static HeaderIconPopupGridBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.header_icon_popup_grid_view, viewGroup, false);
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
