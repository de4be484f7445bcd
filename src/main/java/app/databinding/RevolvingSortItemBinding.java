/*
 * Wraps the fragment_revolving_sort_item row layout as a view binding. inflate creates the row and
 * hands it to bind, which looks up the check image, the Layer helper and the name text and either
 * returns a binding holding them or throws. The view passed to bind is cast to ConstraintLayout
 * and returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class RevolvingSortItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView revolvingSortCheck;
    public final Layer revolvingSortHelperLayer;
    public final TextView revolvingSortName;

    /**
     * Private, so instances come only from bind, after it has found every view.
     */
    private RevolvingSortItemBinding(ConstraintLayout constraintLayout, ImageView imageView, Layer layer, TextView textView) {
        this.rootView = constraintLayout;
        this.revolvingSortCheck = imageView;
        this.revolvingSortHelperLayer = layer;
        this.revolvingSortName = textView;
    }

    public static RevolvingSortItemBinding bind(View view) {
        // id is reassigned before each lookup, so the exception names the first id that was not
        // found.
        int id = R.id.revolvingSorCheck;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.revolvingSorHelperLayer;
            Layer layer = (Layer) ViewBindings.findChildViewById(view, id);
            if (layer != null) {
                id = R.id.revolvingSortName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The cast throws ClassCastException if view is not a ConstraintLayout.
                    return new RevolvingSortItemBinding((ConstraintLayout) view, imageView, layer, textView);
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns id into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RevolvingSortItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself, not the parent, while
        // viewGroup still supplies layout params. Attaching is then done by hand when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_revolving_sort_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Going through bind rather than the constructor makes a row missing one of the views fail
        // here.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
