/*
 * Binds the fragment_select_card layout to typed fields. These cover two option rows with arrows,
 * a card RecyclerView, a loading layout, a gray background view, two message lines and two spacing
 * views. inflate creates the tree unattached, attaches it to the parent only when asked, and hands
 * it to bind. bind looks up eleven child ids in a fixed order and builds the binding only when
 * every one is found; otherwise it throws a NullPointerException naming the first missing id. The
 * root is cast to ConstraintLayout only after all lookups succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to add_card_application_option; addCardArrow is bound to the same id with an _arrow
     * suffix.
     */
    @NonNull
    public final LinearLayout addCardOption;

    @NonNull
    public final ImageView addCardArrow;

    /**
     * This is android.widget.Space, while spacer below is androidx.legacy.widget.Space. Each view
     * in the layout must be the matching class, or bind fails with ClassCastException.
     */
    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final RecyclerView cardList;

    @NonNull
    public final LinearLayout cardRegistrationOption;

    @NonNull
    public final ImageView cardRegistrationArrow;

    @NonNull
    public final View grayBackground;

    /**
     * Bound to the id loading.
     */
    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final TextView messageLine1;

    @NonNull
    public final TextView messageLine2;

    @NonNull
    public final androidx.legacy.widget.Space spacer;

    /**
     * The argument order must match the order bind passes the views. Swapping two fields of the
     * same type, such as messageLine1 and messageLine2, would compile but bind the wrong views.
     */
    private SelectCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout addCardOption, @NonNull ImageView addCardArrow,
            @NonNull Space bottomSpace, @NonNull RecyclerView cardList,
            @NonNull LinearLayout cardRegistrationOption, @NonNull ImageView cardRegistrationArrow,
            @NonNull View grayBackground, @NonNull ConstraintLayout loadingLayout,
            @NonNull TextView messageLine1, @NonNull TextView messageLine2,
            @NonNull androidx.legacy.widget.Space spacer) {
        this.rootView = rootView;
        this.addCardOption = addCardOption;
        this.addCardArrow = addCardArrow;
        this.bottomSpace = bottomSpace;
        this.cardList = cardList;
        this.cardRegistrationOption = cardRegistrationOption;
        this.cardRegistrationArrow = cardRegistrationArrow;
        this.grayBackground = grayBackground;
        this.loadingLayout = loadingLayout;
        this.messageLine1 = messageLine1;
        this.messageLine2 = messageLine2;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent gives the root layout params from it without attaching. addView then attaches
     * only when asked and needs a non-null parent.
     */
    @NonNull
    public static SelectCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.fragment_select_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SelectCardBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so a break leaves the failing id in it for the message.
        missingId: {
            id = R.id.add_card_application_option;
            LinearLayout addCardOption = ViewBindings.findChildViewById(rootView, id);
            if (addCardOption == null) {
                break missingId;
            }

            id = R.id.add_card_application_option_arrow;
            ImageView addCardArrow = ViewBindings.findChildViewById(rootView, id);
            if (addCardArrow == null) {
                break missingId;
            }

            // findChildViewById returns the view cast to the declared type. A view of another
            // class at bottom_space throws ClassCastException here rather than reaching the
            // missing-view path.
            id = R.id.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.card_list;
            RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
            if (cardList == null) {
                break missingId;
            }

            id = R.id.card_registration_option;
            LinearLayout cardRegistrationOption = ViewBindings.findChildViewById(rootView, id);
            if (cardRegistrationOption == null) {
                break missingId;
            }

            id = R.id.card_registration_option_arrow;
            ImageView cardRegistrationArrow = ViewBindings.findChildViewById(rootView, id);
            if (cardRegistrationArrow == null) {
                break missingId;
            }

            id = R.id.gray_background;
            View grayBackground = ViewBindings.findChildViewById(rootView, id);
            if (grayBackground == null) {
                break missingId;
            }

            id = R.id.loading;
            ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.message_line_1;
            TextView messageLine1 = ViewBindings.findChildViewById(rootView, id);
            if (messageLine1 == null) {
                break missingId;
            }

            id = R.id.message_line_2;
            TextView messageLine2 = ViewBindings.findChildViewById(rootView, id);
            if (messageLine2 == null) {
                break missingId;
            }

            // Uses the legacy Space class, unlike bottom_space.
            id = R.id.spacer;
            androidx.legacy.widget.Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the root is cast here.
            return new SelectCardBinding((ConstraintLayout) rootView, addCardOption, addCardArrow,
                    bottomSpace, cardList, cardRegistrationOption, cardRegistrationArrow,
                    grayBackground, loadingLayout, messageLine1, messageLine2, spacer);
        }
        // Example: with message_line_2 absent, nine lookups succeed and the message names
        // message_line_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
