/*
 * Binds the views of a method list-item layout, which has a parent container and a child
 * container, to typed fields. inflate creates the view tree detached, adds it to the parent only
 * on request, and passes it to bind. bind looks up each of the eight required descendants in turn
 * and throws as soon as one is absent. Once built, the binding keeps the same view references and
 * returns the root ConstraintLayout from getRoot.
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

public final class MelreNiaMethodItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView arrow;

    public final ConstraintLayout childContainer;

    public final TextView descriptionText;

    public final ImageView icon;

    /**
     * Refers to the same ConstraintLayout as rootView.
     */
    public final ConstraintLayout itemRoot;

    public final ConstraintLayout parentContainer;

    public final View separateLine;

    public final TextView serviceName;

    public final TextView title;

    private MelreNiaMethodItemBinding(ConstraintLayout rootView, ImageView arrow,
            ConstraintLayout childContainer, TextView descriptionText, ImageView icon,
            ConstraintLayout itemRoot, ConstraintLayout parentContainer, View separateLine,
            TextView serviceName, TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.childContainer = childContainer;
        this.descriptionText = descriptionText;
        this.icon = icon;
        this.itemRoot = itemRoot;
        this.parentContainer = parentContainer;
        this.separateLine = separateLine;
        this.serviceName = serviceName;
        this.title = title;
    }

    public static MelreNiaMethodItemBinding bind(View rootView) {
        // Each lookup records its id first so the error below can name the first missing view.
        int id;
        // Lookups run in a fixed order, arrow first and title last, so when several views are
        // missing only the earliest one in this order is reported. Each search is made beneath
        // rootView.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.child_container;
            ConstraintLayout childContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (childContainer == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // No lookup is needed for the root, which is why id is not updated here; a root of
            // another view type fails this cast with ClassCastException rather than the
            // missing-view error.
            ConstraintLayout itemRoot = (ConstraintLayout) rootView;

            id = R.id.parent_container;
            ConstraintLayout parentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (parentContainer == null) {
                break missingId;
            }

            id = R.id.separate_line;
            View separateLine = ViewBindings.findChildViewById(rootView, id);
            if (separateLine == null) {
                break missingId;
            }

            id = R.id.serviceName;
            TextView serviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceName == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new MelreNiaMethodItemBinding((ConstraintLayout) rootView, arrow, childContainer, descriptionText, icon, itemRoot, parentContainer, separateLine, serviceName, title);
        }
        // For example, a layout lacking both serviceName and title stops at serviceName, and the
        // NullPointerException message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MelreNiaMethodItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate from returning parent, so bind receives the item itself;
        // attachToParent true with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.payment_support_method_item, parent, false);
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
