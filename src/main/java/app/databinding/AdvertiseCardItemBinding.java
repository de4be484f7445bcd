/*
 * Inflates or binds the home_advertise_card_item layout and keeps typed references to its views,
 * one of them wrapped in a nested NoticeBannerSpacesBinding. inflate always inflates without
 * attaching, adds the root to the parent only on request, then hands the root to bind. bind looks
 * each id up in a fixed order and builds the instance only when every lookup succeeds. A missing
 * id ends bind with a NullPointerException naming that resource, so none of the stored views is
 * null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of home_advertise_card_item, each looked up once in bind. getRoot() returns the root
 * ConstraintLayout.
 */
public final class AdvertiseCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton advertiseButton;

  @NonNull
  public final ImageView advertiseImage;

  @NonNull
  public final TextView advertiseMessage;

  @NonNull
  public final MaterialCardView homeCardInfoItem;

  /**
   * Holds a binding built from the home_card_info_item_space view, not the raw view, so callers
   * reach that view's children through the nested binding.
   */
  @NonNull
  public final NoticeBannerSpacesBinding homeCardInfoItemSpace;

  @NonNull
  public final ConstraintLayout imageBottomContent;

  private AdvertiseCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton advertiseButton, @NonNull ImageView advertiseImage,
      @NonNull TextView advertiseMessage, @NonNull MaterialCardView homeCardInfoItem,
      @NonNull NoticeBannerSpacesBinding homeCardInfoItemSpace,
      @NonNull ConstraintLayout imageBottomContent) {
    this.rootView = rootView;
    this.advertiseButton = advertiseButton;
    this.advertiseImage = advertiseImage;
    this.advertiseMessage = advertiseMessage;
    this.homeCardInfoItem = homeCardInfoItem;
    this.homeCardInfoItemSpace = homeCardInfoItemSpace;
    this.imageBottomContent = imageBottomContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertiseCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while bind still gets
    // this layout's own root rather than the parent. Attaching is done by hand below, so when
    // attachToParent is true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.home_advertise_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertiseCardItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error below.
    int id;
    // Each failed lookup leaves id holding the view just tried, so the error names the first
    // missing view in this order. For example, with advertise_image absent, the message names
    // advertise_image and advertise_message is never searched. Lookups search only below rootView,
    // so a root that is not a ViewGroup fails on the first id.
    missingId: {
      id = R.id.advertise_button;
      AppCompatButton advertiseButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (advertiseButton == null) {
        break missingId;
      }

      id = R.id.advertise_image;
      ImageView advertiseImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (advertiseImage == null) {
        break missingId;
      }

      id = R.id.advertise_message;
      TextView advertiseMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advertiseMessage == null) {
        break missingId;
      }

      id = R.id.home_card_info_item;
      MaterialCardView homeCardInfoItem = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (homeCardInfoItem == null) {
        break missingId;
      }

      id = R.id.home_card_info_item_space;
      View homeCardInfoItemSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeCardInfoItemSpace == null) {
        break missingId;
      }
      // The raw view is turned into its own binding before image_bottom_content is checked, and
      // the constructor keeps this nested binding instead of the view.
      NoticeBannerSpacesBinding binding_homeCardInfoItemSpace = NoticeBannerSpacesBinding.bind(homeCardInfoItemSpace);

      id = R.id.image_bottom_content;
      ConstraintLayout imageBottomContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageBottomContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new AdvertiseCardItemBinding((ConstraintLayout) rootView, advertiseButton,
          advertiseImage, advertiseMessage, homeCardInfoItem, binding_homeCardInfoItemSpace,
          imageBottomContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
