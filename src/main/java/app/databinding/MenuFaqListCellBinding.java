/*
 * Holds the single ImageView of a FAQ menu list cell under its ConstraintLayout root. inflate()
 * builds the cell layout detached from the parent, optionally adds it, and passes it to bind().
 * bind() finds the image by id or throws NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuFaqListCellBinding implements ViewBinding {
    public final ImageView image;
    private final ConstraintLayout root;

    private MenuFaqListCellBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.root = constraintLayout;
        this.image = imageView;
    }

    public static MenuFaqListCellBinding bind(View view) {
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            // The root cast throws ClassCastException if the view passed in is not a
            // ConstraintLayout.
            return new MenuFaqListCellBinding((ConstraintLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
    }

    /**
     * Attaches by hand only when attachToParent is true. viewGroup must then be non-null, or addView throws.
     */
    public static MenuFaqListCellBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets its layout params apply to the new view even though the view is
        // not attached here.
        View inflate = layoutInflater.inflate(R.layout.menu_faq_list_cell, viewGroup, false);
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
