/*
 * Binds the home_card_info_item layout: its ConstraintLayout root, twenty-two child views found by
 * id, and one included sub-layout wrapped in its own NoticeBannerSpacesBinding. inflate creates
 * the tree and passes it to bind. bind finds every child in a fixed order and builds the nested
 * binding as soon as its view is found. It then either returns a fully populated binding or
 * throws, naming the first id it could not find. The fields are public and final, so callers can
 * read and change the views but cannot replace them.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * home_card_info_item.xml のバインディング。
 */
public final class HomeCardInfoItemBinding implements ViewBinding {

    /**
     * Not public; callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView bannerIcon;

    @NonNull
    public final ImageView cardBanIcon;

    @NonNull
    public final ImageView cardBrand;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final TextView cardNumber;

    /**
     * A ConstraintLayout found by id card_number_and_pan_disclosure_button, separate from
     * card_pan_disclosure_button, which is a MaterialCardView.
     */
    @NonNull
    public final ConstraintLayout cardNumberAndPanDisclosureButton;

    @NonNull
    public final MaterialCardView cardPanDisclosureButton;

    @NonNull
    public final TextView cardPanDisclosureText;

    @NonNull
    public final ImageView cardTypeImg;

    @NonNull
    public final ConstraintLayout homeCardInfoHeader;

    /**
     * A MaterialCardView found by id home_card_info_item; it is held separately from rootView,
     * which bind casts to ConstraintLayout.
     */
    @NonNull
    public final MaterialCardView homeCardInfoItem;

    /**
     * Holds a binding object rather than a view: the included layout's binding, built in bind from
     * the view with id home_card_info_item_space.
     */
    @NonNull
    public final NoticeBannerSpacesBinding homeCardInfoItemSpace;

    @NonNull
    public final CardView messageBannerLayout;

    @NonNull
    public final TextView noticeMessage;

    @NonNull
    public final TextView paymentDate;

    @NonNull
    public final TextView paymentDateValue;

    @NonNull
    public final TextView paymentDateValueWeekday;

    @NonNull
    public final LinearLayout statementDivisionLayout;

    @NonNull
    public final TextView statementDivisionName;

    @NonNull
    public final CardView statementDivisionNameContainer;

    /**
     * Private; bind is its only caller. The twenty-four parameters are matched to bind's argument
     * list by position only, and many share a type, so swapping two TextViews or ImageViews there
     * would still compile but wire the wrong views.
     */
    private HomeCardInfoItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView amountText,
        @NonNull ImageView arrowIcon,
        @NonNull ImageView bannerIcon,
        @NonNull ImageView cardBanIcon,
        @NonNull ImageView cardBrand,
        @NonNull ImageView cardIcon,
        @NonNull TextView cardName,
        @NonNull TextView cardNumber,
        @NonNull ConstraintLayout cardNumberAndPanDisclosureButton,
        @NonNull MaterialCardView cardPanDisclosureButton,
        @NonNull TextView cardPanDisclosureText,
        @NonNull ImageView cardTypeImg,
        @NonNull ConstraintLayout homeCardInfoHeader,
        @NonNull MaterialCardView homeCardInfoItem,
        @NonNull NoticeBannerSpacesBinding homeCardInfoItemSpace,
        @NonNull CardView messageBannerLayout,
        @NonNull TextView noticeMessage,
        @NonNull TextView paymentDate,
        @NonNull TextView paymentDateValue,
        @NonNull TextView paymentDateValueWeekday,
        @NonNull LinearLayout statementDivisionLayout,
        @NonNull TextView statementDivisionName,
        @NonNull CardView statementDivisionNameContainer
    ) {
        // No null checks are needed here because bind passes only views it has already found.
        this.rootView = rootView;
        this.amountText = amountText;
        this.arrowIcon = arrowIcon;
        this.bannerIcon = bannerIcon;
        this.cardBanIcon = cardBanIcon;
        this.cardBrand = cardBrand;
        this.cardIcon = cardIcon;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.cardNumberAndPanDisclosureButton = cardNumberAndPanDisclosureButton;
        this.cardPanDisclosureButton = cardPanDisclosureButton;
        this.cardPanDisclosureText = cardPanDisclosureText;
        this.cardTypeImg = cardTypeImg;
        this.homeCardInfoHeader = homeCardInfoHeader;
        this.homeCardInfoItem = homeCardInfoItem;
        this.homeCardInfoItemSpace = homeCardInfoItemSpace;
        this.messageBannerLayout = messageBannerLayout;
        this.noticeMessage = noticeMessage;
        this.paymentDate = paymentDate;
        this.paymentDateValue = paymentDateValue;
        this.paymentDateValueWeekday = paymentDateValueWeekday;
        this.statementDivisionLayout = statementDivisionLayout;
        this.statementDivisionName = statementDivisionName;
        this.statementDivisionNameContainer = statementDivisionNameContainer;
    }

    /**
     * Returns the same ConstraintLayout that bind received, not the homeCardInfoItem card.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCardInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item's own root rather than the
        // parent, which is what bind casts. The parent is still passed so its layout params can be
        // applied.
        View root = inflater.inflate(R.layout.home_card_info_item, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCardInfoItemBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so it still holds the failed id after a break.
        int id;
        // Any null lookup breaks out of this block, skipping the return and landing on the throw
        // below. Every later lookup is then skipped, so only the first missing view is reported.
        missingId: {
            // Ids are checked in alphabetical order, from amount_text to
            // statement_division_name_container, so when several views are missing the message
            // names the alphabetically first of them.
            id = R.id.amount_text;
            @Nullable TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.arrow_icon;
            @Nullable ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.banner_icon;
            @Nullable ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (bannerIcon == null) {
                break missingId;
            }

            id = R.id.card_ban_icon;
            @Nullable ImageView cardBanIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardBanIcon == null) {
                break missingId;
            }

            id = R.id.card_brand;
            @Nullable ImageView cardBrand = ViewBindings.findChildViewById(rootView, id);
            if (cardBrand == null) {
                break missingId;
            }

            id = R.id.card_icon;
            @Nullable ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.card_name;
            @Nullable TextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.card_number;
            @Nullable TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.card_number_and_pan_disclosure_button;
            @Nullable ConstraintLayout cardNumberAndPanDisclosureButton = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberAndPanDisclosureButton == null) {
                break missingId;
            }

            id = R.id.card_pan_disclosure_button;
            @Nullable MaterialCardView cardPanDisclosureButton = ViewBindings.findChildViewById(rootView, id);
            if (cardPanDisclosureButton == null) {
                break missingId;
            }

            id = R.id.card_pan_disclosure_text;
            @Nullable TextView cardPanDisclosureText = ViewBindings.findChildViewById(rootView, id);
            if (cardPanDisclosureText == null) {
                break missingId;
            }

            id = R.id.card_type_img;
            @Nullable ImageView cardTypeImg = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeImg == null) {
                break missingId;
            }

            id = R.id.home_card_info_header;
            @Nullable ConstraintLayout homeCardInfoHeader = ViewBindings.findChildViewById(rootView, id);
            if (homeCardInfoHeader == null) {
                break missingId;
            }

            id = R.id.home_card_info_item;
            @Nullable MaterialCardView homeCardInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (homeCardInfoItem == null) {
                break missingId;
            }

            // Looked up as a plain View because only its presence is checked here; it gets its
            // typed children through NoticeBannerSpacesBinding.bind below.
            id = R.id.home_card_info_item_space;
            @Nullable View homeCardInfoItemSpace = ViewBindings.findChildViewById(rootView, id);
            if (homeCardInfoItemSpace == null) {
                break missingId;
            }
            // Runs before the remaining lookups. Whatever this call throws leaves bind directly
            // and never reaches the missingId message at the end.
            NoticeBannerSpacesBinding binding_homeCardInfoItemSpace = NoticeBannerSpacesBinding.bind(homeCardInfoItemSpace);

            id = R.id.message_banner_layout;
            @Nullable CardView messageBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageBannerLayout == null) {
                break missingId;
            }

            id = R.id.notice_message;
            @Nullable TextView noticeMessage = ViewBindings.findChildViewById(rootView, id);
            if (noticeMessage == null) {
                break missingId;
            }

            id = R.id.payment_date;
            @Nullable TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
            if (paymentDate == null) {
                break missingId;
            }

            id = R.id.payment_date_value;
            @Nullable TextView paymentDateValue = ViewBindings.findChildViewById(rootView, id);
            if (paymentDateValue == null) {
                break missingId;
            }

            id = R.id.payment_date_value_weekday;
            @Nullable TextView paymentDateValueWeekday = ViewBindings.findChildViewById(rootView, id);
            if (paymentDateValueWeekday == null) {
                break missingId;
            }

            id = R.id.statement_division_layout;
            @Nullable LinearLayout statementDivisionLayout = ViewBindings.findChildViewById(rootView, id);
            if (statementDivisionLayout == null) {
                break missingId;
            }

            id = R.id.statement_division_name;
            @Nullable TextView statementDivisionName = ViewBindings.findChildViewById(rootView, id);
            if (statementDivisionName == null) {
                break missingId;
            }

            id = R.id.statement_division_name_container;
            @Nullable CardView statementDivisionNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (statementDivisionNameContainer == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeed; binding_homeCardInfoItemSpace
            // fills the slot where a view would otherwise go, and the root cast requires a
            // ConstraintLayout.
            return new HomeCardInfoItemBinding((ConstraintLayout) rootView, amountText, arrowIcon,
                bannerIcon, cardBanIcon, cardBrand, cardIcon, cardName, cardNumber,
                cardNumberAndPanDisclosureButton, cardPanDisclosureButton, cardPanDisclosureText,
                cardTypeImg, homeCardInfoHeader, homeCardInfoItem, binding_homeCardInfoItemSpace,
                messageBannerLayout, noticeMessage, paymentDate, paymentDateValue, paymentDateValueWeekday,
                statementDivisionLayout, statementDivisionName, statementDivisionNameContainer);
        }
        // getResourceName turns the failed id back into its resource name. For example, if only
        // payment_date_value_weekday is absent, the message names that id.
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
}
