/*
 * Binds the menu_payment_support_item_view layout to six typed child views plus its
 * ConstraintLayout root. inflate creates the view tree without attaching it, optionally adds it to
 * the parent, and passes it to bind. bind looks up the children in a fixed order: bubble,
 * campaignName, mainLayout, narrow, paymentIcon, paymentName. It stops at the first one that is
 * absent. Adding a view to the layout therefore means adding a matching lookup, field and
 * constructor argument here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuMelreNiaItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bubble;

    @NonNull
    public final TextView campaignName;

    @NonNull
    public final LinearLayout mainLayout;

    /**
     * Found under the id narrow; the field name differs from the id.
     */
    @NonNull
    public final ImageView narrowIcon;

    @NonNull
    public final ImageView paymentIcon;

    @NonNull
    public final TextView paymentName;

    private MenuMelreNiaItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bubble, @NonNull TextView campaignName,
            @NonNull LinearLayout mainLayout, @NonNull ImageView narrowIcon,
            @NonNull ImageView paymentIcon, @NonNull TextView paymentName) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.campaignName = campaignName;
        this.mainLayout = mainLayout;
        this.narrowIcon = narrowIcon;
        this.paymentIcon = paymentIcon;
        this.paymentName = paymentName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot stays false in the inflate call, so the root takes layout params from parent
     * without being attached. The explicit addView then attaches it only on request, which needs a
     * non-null parent.
     */
    @NonNull
    public static MenuMelreNiaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.menu_payment_support_item_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MenuMelreNiaItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Each lookup writes its id before searching, so when a check breaks out of this block, id
        // still names the failing view. The code after the block turns that id into a resource
        // name for the exception.
        missingId: {
            id = R.id.bubble;
            ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.campaignName;
            TextView campaignName = ViewBindings.findChildViewById(rootView, id);
            if (campaignName == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.narrow;
            ImageView narrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (narrowIcon == null) {
                break missingId;
            }

            id = R.id.paymentIcon;
            ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentIcon == null) {
                break missingId;
            }

            id = R.id.paymentName;
            TextView paymentName = ViewBindings.findChildViewById(rootView, id);
            if (paymentName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all six children are found. A
            // root of another type throws ClassCastException at this point.
            return new MenuMelreNiaItemBinding((ConstraintLayout) rootView, bubble,
                    campaignName, mainLayout, narrowIcon, paymentIcon, paymentName);
        }
        // getResourceName turns the numeric id into a package:type/name string. For example, a
        // missing paymentIcon gives a message ending in id/paymentIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
