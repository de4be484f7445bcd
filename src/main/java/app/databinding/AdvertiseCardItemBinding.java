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
import p1.a_2;
import p1.b_2;

/**
 * Holds the views of home_advertise_card_item, each looked up once in bind. b() returns the root
 * ConstraintLayout.
 */
public final class AdvertiseCardItemBinding implements a_2 {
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
  public ConstraintLayout b() {
    return rootView;
  }

  @NonNull
  public static AdvertiseCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, and bind needs
    // that root. The parent only supplies layout params here. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_advertise_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order, and only the first missing id is reported. A view that is
   * present with another type throws ClassCastException instead. The layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static AdvertiseCardItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.ViewIds.advertise_button;
      AppCompatButton advertiseButton = (AppCompatButton) b_2.a(rootView, id);
      if (advertiseButton == null) {
        break missingId;
      }

      id = R.ViewIds.advertise_image;
      ImageView advertiseImage = (ImageView) b_2.a(rootView, id);
      if (advertiseImage == null) {
        break missingId;
      }

      id = R.ViewIds.advertise_message;
      TextView advertiseMessage = (TextView) b_2.a(rootView, id);
      if (advertiseMessage == null) {
        break missingId;
      }

      id = R.ViewIds.home_card_info_item;
      MaterialCardView homeCardInfoItem = (MaterialCardView) b_2.a(rootView, id);
      if (homeCardInfoItem == null) {
        break missingId;
      }

      id = R.ViewIds.home_card_info_item_space;
      View homeCardInfoItemSpace = b_2.a(rootView, id);
      if (homeCardInfoItemSpace == null) {
        break missingId;
      }
      // The included spaces layout gets its own binding before image_bottom_content is checked, so
      // anything thrown there surfaces first.
      NoticeBannerSpacesBinding binding_homeCardInfoItemSpace = NoticeBannerSpacesBinding.bind(homeCardInfoItemSpace);

      id = R.ViewIds.image_bottom_content;
      ConstraintLayout imageBottomContent = (ConstraintLayout) b_2.a(rootView, id);
      if (imageBottomContent == null) {
        break missingId;
      }

      return new AdvertiseCardItemBinding((ConstraintLayout) rootView, advertiseButton,
          advertiseImage, advertiseMessage, homeCardInfoItem, binding_homeCardInfoItemSpace,
          imageBottomContent);
    }
    // id still holds the view that was not found. Its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
