/*
 * Binds the home_nfc_services_modal_item layout, whose root is a FrameLayout, to seven typed view
 * fields for one service row. The fields are a status label and its card background, an action
 * button, an image, an inner layout, a name and a description. inflate builds the tree and always
 * passes it to bind. bind finds each view by id in declaration order and either returns a complete
 * binding or throws naming the first missing id, so a returned instance never holds a null field.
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

public final class NfcServiceModalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final CardView labelStatusBackground;

  @NonNull
  public final AppCompatButton nfcServiceActionButton;

  @NonNull
  public final ImageView nfcServiceImage;

  @NonNull
  public final ConstraintLayout nfcServiceLayout;

  @NonNull
  public final TextView nfcServiceName;

  @NonNull
  public final TextView serviceDescription;

  private NfcServiceModalItemBinding(@NonNull FrameLayout rootView, @NonNull TextView labelStatus,
      @NonNull CardView labelStatusBackground, @NonNull AppCompatButton nfcServiceActionButton,
      @NonNull ImageView nfcServiceImage, @NonNull ConstraintLayout nfcServiceLayout,
      @NonNull TextView nfcServiceName, @NonNull TextView serviceDescription) {
    this.rootView = rootView;
    this.labelStatus = labelStatus;
    this.labelStatusBackground = labelStatusBackground;
    this.nfcServiceActionButton = nfcServiceActionButton;
    this.nfcServiceImage = nfcServiceImage;
    this.nfcServiceLayout = nfcServiceLayout;
    this.nfcServiceName = nfcServiceName;
    this.serviceDescription = serviceDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcServiceModalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated FrameLayout itself rather than the
    // parent; the parent argument is still used for layout params.
    View root = inflater.inflate(R.layout.home_nfc_services_modal_item, parent, false);
    // Attachment happens only after inflation. A null parent with attachToParent true throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcServiceModalItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so that after a break the code below the block
    // knows which lookup failed.
    missingId: {
      id = R.id.label_status;
      // findChildViewById searches the descendants of rootView for the id. A view with a matching
      // id but a different class fails at the assignment with a ClassCastException rather than
      // breaking out.
      TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.label_status_background;
      // The label text and its CardView background are separate ids, and both must be present for
      // bind to succeed.
      CardView labelStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (labelStatusBackground == null) {
        break missingId;
      }

      id = R.id.nfc_service_action_button;
      AppCompatButton nfcServiceActionButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcServiceActionButton == null) {
        break missingId;
      }

      id = R.id.nfc_service_image;
      ImageView nfcServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (nfcServiceImage == null) {
        break missingId;
      }

      id = R.id.nfc_service_layout;
      ConstraintLayout nfcServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (nfcServiceLayout == null) {
        break missingId;
      }

      id = R.id.nfc_service_name;
      TextView nfcServiceName = ViewBindings.findChildViewById(rootView, id);
      if (nfcServiceName == null) {
        break missingId;
      }

      id = R.id.service_description;
      TextView serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException even
      // after all seven children were found.
      return new NfcServiceModalItemBinding((FrameLayout) rootView, labelStatus,
          labelStatusBackground, nfcServiceActionButton, nfcServiceImage, nfcServiceLayout,
          nfcServiceName, serviceDescription);
    }
    // Only reached via break. If, say, nfc_service_image is absent, the three views after it are
    // never looked up and the exception carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
