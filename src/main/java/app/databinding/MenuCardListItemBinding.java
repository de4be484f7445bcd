/*
 * Plain view binding for a menu card list item. inflate builds menu_card_list_item without
 * attaching it, optionally adds it to the parent, and passes the root to bind. bind finds six
 * children by id in a fixed order and throws a NullPointerException naming the first missing one.
 * Otherwise it wraps the children and the root in a holder whose fields are all final.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class MenuCardListItemBinding implements ViewBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the same object as rootView, since bind passes the root twice.
     */
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView name;
    @NonNull
    public final View separateLine;


    /**
     * Receives the root twice, as rootView2 and root, and stores it in both rootView and
     * itemLayout.
     */
    private MenuCardListItemBinding(@NonNull ConstraintLayout rootView2, @NonNull ImageView arrow2, @NonNull ConstraintLayout cardLayout2, @NonNull TextView description2, @NonNull ImageView icon2, @NonNull ConstraintLayout root, @NonNull TextView name2, @NonNull View separateLine2) {
        this.rootView = rootView2;
        this.arrow = arrow2;
        this.cardLayout = cardLayout2;
        this.description = description2;
        this.icon = icon2;
        this.itemLayout = root;
        this.name = name2;
        this.separateLine = separateLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MenuCardListItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent provide layout parameters; attachment, if asked
        // for, happens before bind.
        View root = inflater.inflate(R.layout.menu_card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuCardListItemBinding bind(@NonNull View rootView2) {
        // id starts as the first lookup's id and is replaced in each else branch, so the message
        // names the first absent view in the order arrow, cardLayout, description, icon, name,
        // separate_line.
        int id = R.id.arrow;
        ImageView arrow2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (arrow2 != null) {
            int id2 = R.id.cardLayout;
            ConstraintLayout cardLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id2);
            if (cardLayout2 != null) {
                int id3 = R.id.description;
                TextView description2 = (TextView) ViewBindings.findChildViewById(rootView2, id3);
                if (description2 != null) {
                    int id4 = R.id.icon;
                    ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView2, id4);
                    if (icon2 != null) {
                        // The root is cast here, between lookups, so a root that is not a
                        // ConstraintLayout throws ClassCastException only after arrow through icon
                        // have been found.
                        ConstraintLayout root = (ConstraintLayout) rootView2;
                        int id5 = R.id.name;
                        TextView name2 = (TextView) ViewBindings.findChildViewById(rootView2, id5);
                        if (name2 != null) {
                            int id6 = R.id.separate_line;
                            View separateLine2 = ViewBindings.findChildViewById(rootView2, id6);
                            if (separateLine2 != null) {
                                return new MenuCardListItemBinding((ConstraintLayout) rootView2, arrow2, cardLayout2, description2, icon2, root, name2, separateLine2);
                            }
                            id = id6;
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // For example, if name is missing, id is set to id5 and the message ends in that id's
        // resource name.
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
