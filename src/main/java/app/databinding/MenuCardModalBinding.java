/*
 * Gives typed, non-null access to the views of the card menu modal layout through view binding,
 * with no data binding expressions. inflate creates the layout and hands its root to bind. bind
 * looks up each required view by id and either builds the binding or throws, naming the first id
 * it could not find. getRoot returns the layout's root ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final and with a private constructor, so an instance is only built inside bind, after all
 * required views were found.
 */
public final class MenuCardModalBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is private because callers reach it through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final ConstraintLayout cardBottomLayout;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView modalTitleText;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private MenuCardModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull TextView buttonTitle,
      @NonNull ConstraintLayout cardBottomLayout, @NonNull RecyclerView servicesRecyclerView,
      @NonNull View closeButton, @NonNull TextView descriptionText, @NonNull ImageView iconImage,
      @NonNull RelativeLayout bannerLayout, @NonNull TextView modalTitleText,
      @NonNull View separatorLine, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.buttonTitle = buttonTitle;
    this.cardBottomLayout = cardBottomLayout;
    this.servicesRecyclerView = servicesRecyclerView;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.bannerLayout = bannerLayout;
    this.modalTitleText = modalTitleText;
    this.separatorLine = separatorLine;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCardModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true: LayoutInflater would otherwise
    // return parent, but bind needs the layout's own root; parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.menu_card_modal, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the view keeps parent's layout params and is attached
      // exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCardModalBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Every lookup breaks out of this labeled block on null; the return below runs only when all
    // views are found.
    missingId: {
      id = R.id.buttonText;
      // Lookups search the descendants of rootView in this order, and the first missing view is
      // the one reported. Example: if description is absent, id stays R.id.description and the
      // exception names that id.
      ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonTitle;
      TextView buttonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.cardBottomLayout;
      ConstraintLayout cardBottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardBottomLayout == null) {
        break missingId;
      }

      id = R.id.cardMakingServicesRecyclerView;
      RecyclerView servicesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.modalTitle;
      TextView modalTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modalTitleText == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MenuCardModalBinding((ConstraintLayout) rootView, buttonLayout, buttonTitle,
          cardBottomLayout, servicesRecyclerView, closeButton, descriptionText, iconImage,
          bannerLayout, modalTitleText, separatorLine, titleText, divider);
    }
    // getResourceName gives the full resource name of the id, which the exception message
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
