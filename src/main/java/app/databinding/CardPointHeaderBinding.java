/*
 * Holds typed references to the views of a card and point header whose root is a ConstraintLayout.
 * The static bind method looks up fourteen child views by resource ID in a fixed order. It stops
 * at the first one it cannot find and throws with that ID's resource name. Only when all fourteen
 * are found does it cast the root and pass everything to the private constructor. Callers then
 * reach the root through getRoot and each child through the public final fields, which do not
 * change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class CardPointHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the ConstraintLayout it was cast to and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availablePointLabel;

  @NonNull
  public final TextView cardHeaderCardName;

  @NonNull
  public final TextView cardHeaderCardNumber;

  @NonNull
  public final ImageView cardHeaderCardThumbnail;

  @NonNull
  public final ImageView cardHeaderCardThumbnailBanIcon;

  @NonNull
  public final View cardHeaderWhiteBackground;

  /**
   * A ConstraintLayout Layer helper, found by ID exactly like the plain child views; bind gives it
   * no special handling.
   */
  @NonNull
  public final Layer cardInfoLayer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View headerMask;

  @NonNull
  public final TextView headerPointText;

  @NonNull
  public final ImageView headerRankImg;

  @NonNull
  public final ConstraintLayout layoutPointInfo;

  @NonNull
  public final RecyclerView quickAccessIconList;

  @NonNull
  public final Space startSpace;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null,
   * which is what backs the NonNull annotations on the fields.
   */
  private CardPointHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availablePointLabel, @NonNull TextView cardHeaderCardName,
      @NonNull TextView cardHeaderCardNumber, @NonNull ImageView cardHeaderCardThumbnail,
      @NonNull ImageView cardHeaderCardThumbnailBanIcon, @NonNull View cardHeaderWhiteBackground,
      @NonNull Layer cardInfoLayer, @NonNull View headerDivider, @NonNull View headerMask,
      @NonNull TextView headerPointText, @NonNull ImageView headerRankImg,
      @NonNull ConstraintLayout layoutPointInfo, @NonNull RecyclerView quickAccessIconList,
      @NonNull Space startSpace) {
    this.rootView = rootView;
    this.availablePointLabel = availablePointLabel;
    this.cardHeaderCardName = cardHeaderCardName;
    this.cardHeaderCardNumber = cardHeaderCardNumber;
    this.cardHeaderCardThumbnail = cardHeaderCardThumbnail;
    this.cardHeaderCardThumbnailBanIcon = cardHeaderCardThumbnailBanIcon;
    this.cardHeaderWhiteBackground = cardHeaderWhiteBackground;
    this.cardInfoLayer = cardInfoLayer;
    this.headerDivider = headerDivider;
    this.headerMask = headerMask;
    this.headerPointText = headerPointText;
    this.headerRankImg = headerRankImg;
    this.layoutPointInfo = layoutPointInfo;
    this.quickAccessIconList = quickAccessIconList;
    this.startSpace = startSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the binding from a view that is already inflated. Each lookup writes its resource ID
   * into id before searching, so whichever lookup fails leaves id naming exactly the missing view.
   * The labeled block then ends early and control falls through to the throw.
   */
  @NonNull
  public static CardPointHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.available_point_label;
      TextView availablePointLabel = ViewBindings.findChildViewById(rootView, id);
      if (availablePointLabel == null) {
        break missingId;
      }

      // Worked case: if card_header_card_name is absent, the first lookup succeeds, this one sets
      // id to R.id.card_header_card_name and gets null, and the break skips all twelve later
      // lookups, so only that one missing ID is ever reported.
      id = R.id.card_header_card_name;
      TextView cardHeaderCardName = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderCardName == null) {
        break missingId;
      }

      id = R.id.card_header_card_number;
      TextView cardHeaderCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderCardNumber == null) {
        break missingId;
      }

      id = R.id.card_header_card_thumbnail;
      ImageView cardHeaderCardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderCardThumbnail == null) {
        break missingId;
      }

      id = R.id.card_header_card_thumbnail_ban_icon;
      ImageView cardHeaderCardThumbnailBanIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderCardThumbnailBanIcon == null) {
        break missingId;
      }

      id = R.id.card_header_white_background;
      View cardHeaderWhiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderWhiteBackground == null) {
        break missingId;
      }

      id = R.id.card_info_layer;
      Layer cardInfoLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLayer == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.header_mask;
      View headerMask = ViewBindings.findChildViewById(rootView, id);
      if (headerMask == null) {
        break missingId;
      }

      id = R.id.header_point_text;
      TextView headerPointText = ViewBindings.findChildViewById(rootView, id);
      if (headerPointText == null) {
        break missingId;
      }

      id = R.id.header_rank_img;
      ImageView headerRankImg = ViewBindings.findChildViewById(rootView, id);
      if (headerRankImg == null) {
        break missingId;
      }

      id = R.id.layout_point_info;
      ConstraintLayout layoutPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointInfo == null) {
        break missingId;
      }

      id = R.id.quick_access_icon_list;
      RecyclerView quickAccessIconList = ViewBindings.findChildViewById(rootView, id);
      if (quickAccessIconList == null) {
        break missingId;
      }

      id = R.id.start_space;
      Space startSpace = ViewBindings.findChildViewById(rootView, id);
      if (startSpace == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-ID error.
      return new CardPointHeaderBinding((ConstraintLayout) rootView, availablePointLabel,
          cardHeaderCardName, cardHeaderCardNumber, cardHeaderCardThumbnail,
          cardHeaderCardThumbnailBanIcon, cardHeaderWhiteBackground, cardInfoLayer, headerDivider,
          headerMask, headerPointText, headerRankImg, layoutPointInfo, quickAccessIconList,
          startSpace);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form, so the message points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
