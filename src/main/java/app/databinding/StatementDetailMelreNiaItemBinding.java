/*
 * Binding for a statement detail list row built from the
 * statement_detail_payment_support_list_item layout. inflate inflates it, optionally attaches it
 * to the parent and calls bind, which looks up arrow, icon, separate_line and serviceName in that
 * order. The first null lookup stops the chain and raises a NullPointerException carrying that
 * id's resource name. Otherwise the views and the root are wrapped in final fields.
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

public final class StatementDetailMelreNiaItemBinding implements ViewBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView; bind casts the root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View separateLine;
    @NonNull
    public final TextView serviceName;


    private StatementDetailMelreNiaItemBinding(@NonNull ConstraintLayout rootView2, @NonNull ImageView arrow2, @NonNull ImageView icon2, @NonNull ConstraintLayout contentLayout2, @NonNull View separateLine2, @NonNull TextView serviceName2) {
        this.rootView = rootView2;
        this.arrow = arrow2;
        this.icon = icon2;
        this.contentLayout = contentLayout2;
        this.separateLine = separateLine2;
        this.serviceName = serviceName2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StatementDetailMelreNiaItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The layout name differs from the class name; bind still requires the four ids below to
        // be present in this layout.
        View root = inflater.inflate(R.layout.statement_detail_payment_support_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatementDetailMelreNiaItemBinding bind(@NonNull View rootView2) {
        int id = R.id.arrow;
        ImageView arrow2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (arrow2 != null) {
            int id2 = R.id.icon;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView2, id2);
            if (icon2 != null) {
                // The root is cast after arrow and icon are found, so a root of another type
                // throws ClassCastException only at this point.
                ConstraintLayout contentLayout2 = (ConstraintLayout) rootView2;
                int id3 = R.id.separate_line;
                View separateLine2 = ViewBindings.findChildViewById(rootView2, id3);
                if (separateLine2 != null) {
                    int id4 = R.id.serviceName;
                    TextView serviceName2 = (TextView) ViewBindings.findChildViewById(rootView2, id4);
                    if (serviceName2 != null) {
                        return new StatementDetailMelreNiaItemBinding((ConstraintLayout) rootView2, arrow2, icon2, contentLayout2, separateLine2, serviceName2);
                    }
                    // Reached when only serviceName is missing; id3 and id2 cover the earlier
                    // lookups, and the initial id covers a missing arrow.
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
