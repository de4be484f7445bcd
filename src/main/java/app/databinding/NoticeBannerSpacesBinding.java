/*
 * Holds typed references to nine views of a banner layout whose root is a ConstraintLayout, looked
 * up once by bind() from a root that is already inflated. bind() checks each id in a fixed order.
 * It either returns an instance with every field set or throws an exception naming the first id it
 * could not find, so every public field is non-null once an instance exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeBannerSpacesBinding implements ViewBinding {
    @NonNull
    public final ImageView arrowIconSpace;

    @NonNull
    public final ImageView bannerIconSpace;

    @NonNull
    public final Space cardIconSpace;

    @NonNull
    public final Space cardNameSpace;

    @NonNull
    public final Space cardNumberSpace;

    @NonNull
    public final CardView longestMessageBannerLayout;

    @NonNull
    public final TextView noticeLongestMessage;

    @NonNull
    public final TextView paymentDateSpace;

    @NonNull
    public final Space statementDivisionLayoutSpace;

    /**
     * The view passed to bind(), returned by getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind(), after every lookup has succeeded.
     */
    private NoticeBannerSpacesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIconSpace,
            @NonNull ImageView bannerIconSpace, @NonNull Space cardIconSpace, @NonNull Space cardNameSpace,
            @NonNull Space cardNumberSpace, @NonNull CardView longestMessageBannerLayout,
            @NonNull TextView noticeLongestMessage, @NonNull TextView paymentDateSpace,
            @NonNull Space statementDivisionLayoutSpace) {
        this.rootView = rootView;
        this.arrowIconSpace = arrowIconSpace;
        this.bannerIconSpace = bannerIconSpace;
        this.cardIconSpace = cardIconSpace;
        this.cardNameSpace = cardNameSpace;
        this.cardNumberSpace = cardNumberSpace;
        this.longestMessageBannerLayout = longestMessageBannerLayout;
        this.noticeLongestMessage = noticeLongestMessage;
        this.paymentDateSpace = paymentDateSpace;
        this.statementDivisionLayoutSpace = statementDivisionLayoutSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must itself be a ConstraintLayout, because the success path casts it. Each lookup
     * searches below rootView with ViewBindings.findChildViewById.
     */
    @NonNull
    public static NoticeBannerSpacesBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id still holding the id it was searching
        // for, so the code after the block knows which view was missing.
        missingId: {
            // Lookups follow the field order, so changing the order changes which id is reported
            // when several views are missing.
            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.arrow_icon_space;
            ImageView arrowIconSpace = ViewBindings.findChildViewById(rootView, id);
            if (arrowIconSpace == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.banner_icon_space;
            ImageView bannerIconSpace = ViewBindings.findChildViewById(rootView, id);
            if (bannerIconSpace == null) {
                break missingId;
            }

            // The generic lookup takes its type from the variable. A view of another type under
            // this id fails with ClassCastException at this assignment instead of reaching the
            // missing-view path.
            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.card_icon_space;
            Space cardIconSpace = ViewBindings.findChildViewById(rootView, id);
            if (cardIconSpace == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.card_name_space;
            Space cardNameSpace = ViewBindings.findChildViewById(rootView, id);
            if (cardNameSpace == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.card_number_space;
            Space cardNumberSpace = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberSpace == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.longest_message_banner_layout;
            CardView longestMessageBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (longestMessageBannerLayout == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.notice_longest_message;
            TextView noticeLongestMessage = ViewBindings.findChildViewById(rootView, id);
            if (noticeLongestMessage == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.payment_date_space;
            TextView paymentDateSpace = ViewBindings.findChildViewById(rootView, id);
            if (paymentDateSpace == null) {
                break missingId;
            }

            id = jp.co.valvilio.kc.rakutencardapp.android.R.id.statement_division_layout_space;
            Space statementDivisionLayoutSpace = ViewBindings.findChildViewById(rootView, id);
            if (statementDivisionLayoutSpace == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view.
            return new NoticeBannerSpacesBinding((ConstraintLayout) rootView, arrowIconSpace, bannerIconSpace,
                    cardIconSpace, cardNameSpace, cardNumberSpace, longestMessageBannerLayout, noticeLongestMessage,
                    paymentDateSpace, statementDivisionLayoutSpace);
        }
        // Example: if card_name_space is absent, the first three lookups succeed and the fourth
        // breaks out. The message ends with the resource name of card_name_space, and the later
        // views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
