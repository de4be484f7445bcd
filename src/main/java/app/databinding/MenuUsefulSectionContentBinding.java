/*
 * Finds the children of R.layout.menu_useful_section_content_view by id, keeps them in final
 * fields, and returns the ConstraintLayout root from getRoot. Both inflate paths build the view
 * without attaching it, add it to the parent only when asked, and then call bind. bind throws a
 * NullPointerException naming the first required child it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class MenuUsefulSectionContentBinding implements ViewBinding {
    public final LinearLayout buttonGooglePay;
    public final ImageView menuGoogleIcon;
    public final TextView menuGoogleName;
    public final RecyclerView usefulRecycleView;
    private final ConstraintLayout rootView;

    /**
     * Private, so the only instances are the ones bind creates after it has found every child
     * view.
     */
    private MenuUsefulSectionContentBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ImageView imageView, TextView textView, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.buttonGooglePay = linearLayout;
        this.menuGoogleIcon = imageView;
        this.menuGoogleName = textView;
        this.usefulRecycleView = recyclerView;
    }

    /**
     * Looks up the four children in a fixed order, and id always holds the id currently being
     * checked. When a lookup returns null, the message therefore names the first missing view; for
     * example, usefulRecycleView when only that one is absent. The root itself must be a
     * ConstraintLayout for the cast in the constructor call to succeed.
     */
    public static MenuUsefulSectionContentBinding bind(View view) {
        int id = R.id.buttonGooglePay;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.menuGoogleIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.menuGoogleName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.usefulRecycleView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        return new MenuUsefulSectionContentBinding((ConstraintLayout) view, linearLayout, imageView, textView, recyclerView);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name, so the message shows a
        // readable identifier instead of a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Shortcut for a detached view: no parent supplies layout params, and nothing is added to any
     * view group.
     */
    public static MenuUsefulSectionContentBinding inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    public static MenuUsefulSectionContentBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached and adds the view by hand, so bind gets the inflated root itself.
        // Inflating attached would return the parent instead. attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.menu_useful_section_content_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
