/*
 * Wraps an inflated banner layout and exposes its root ConstraintLayout and six required child
 * views as final fields. inflate builds the view tree and hands it to bind. bind looks up each
 * view by id and constructs the binding only when all six are found; otherwise it throws with the
 * missing id's name. Callers reach the views through the fields and the whole tree through
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so each view field has
 * already passed a null check.
 */
public final class BannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerArrowIcon;

  @NonNull
  public final ImageView bannerCloseButton;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerMessage;

  @NonNull
  public final MaterialCardView bannerMessageContainer;

  @NonNull
  public final Space topSpace;

  private BannerViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerArrowIcon,
      @NonNull ImageView bannerCloseButton, @NonNull ImageView bannerIcon,
      @NonNull TextView bannerMessage, @NonNull MaterialCardView bannerMessageContainer,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.bannerArrowIcon = bannerArrowIcon;
    this.bannerCloseButton = bannerCloseButton;
    this.bannerIcon = bannerIcon;
    this.bannerMessage = bannerMessage;
    this.bannerMessageContainer = bannerMessageContainer;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the root gets layout params generated
    // from the parent without being attached. Attaching, when asked for, is done separately with
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.banner_arrow_icon;
      ImageView bannerArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerArrowIcon == null) {
        break missingId;
      }

      id = R.id.banner_close_button;
      ImageView bannerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerCloseButton == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_message;
      TextView bannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (bannerMessage == null) {
        break missingId;
      }

      id = R.id.banner_message_container;
      MaterialCardView bannerMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerMessageContainer == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new BannerViewBinding((ConstraintLayout) rootView, bannerArrowIcon, bannerCloseButton,
          bannerIcon, bannerMessage, bannerMessageContainer, topSpace);
    }
    // id still holds the id of the lookup that failed, so getResourceName gives its full name. For
    // example, if the close button is the first view absent, the message ends with
    // id/banner_close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
