/*
 * Wraps a service option modal item view: a FrameLayout root and seven required child views. Among
 * them are a status label on a card background, an action button, an image, and name and
 * description texts. inflate builds the tree from the home_security_option_services_modal_item
 * layout. bind then looks up each view by id and builds the binding only when all seven are
 * present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Built only through bind, because the constructor is private, so each view field has passed a
 * null check.
 */
public final class ServiceOptionModalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final CardView labelStatusBackground;

  @NonNull
  public final AppCompatButton serviceActionButton;

  @NonNull
  public final TextView serviceDescription;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final ConstraintLayout serviceLayout;

  @NonNull
  public final TextView serviceName;

  private ServiceOptionModalItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView labelStatus, @NonNull CardView labelStatusBackground,
      @NonNull AppCompatButton serviceActionButton, @NonNull TextView serviceDescription,
      @NonNull ImageView serviceImage, @NonNull ConstraintLayout serviceLayout,
      @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.labelStatus = labelStatus;
    this.labelStatusBackground = labelStatusBackground;
    this.serviceActionButton = serviceActionButton;
    this.serviceDescription = serviceDescription;
    this.serviceImage = serviceImage;
    this.serviceLayout = serviceLayout;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to the constructor, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ServiceOptionModalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching is a separate addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_security_option_services_modal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceOptionModalItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing, only the first is
      // reported, with label_status checked before the rest.
      id = R.id.label_status;
      TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.label_status_background;
      CardView labelStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (labelStatusBackground == null) {
        break missingId;
      }

      id = R.id.service_action_button;
      AppCompatButton serviceActionButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceActionButton == null) {
        break missingId;
      }

      id = R.id.service_description;
      TextView serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }

      id = R.id.service_image;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.service_layout;
      ConstraintLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, the type getRoot returns, or this cast throws
      // ClassCastException.
      return new ServiceOptionModalItemBinding((FrameLayout) rootView, labelStatus,
          labelStatusBackground, serviceActionButton, serviceDescription, serviceImage,
          serviceLayout, serviceName);
    }
    // id holds the failed lookup's id. For example, a missing service_image yields a name ending
    // in id/service_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
