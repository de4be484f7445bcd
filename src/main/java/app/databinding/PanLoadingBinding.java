/*
 * Binds an already inflated view to typed fields for seven child views and the root. No inflate
 * method exists here, so the caller must supply a ConstraintLayout whose children include every
 * pan_loading_ id used below. bind looks up the seven children in a fixed order, each as a plain
 * View, and throws a NullPointerException naming the first missing id. The container field is not
 * looked up by id at all.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All seven child fields are typed as View, so bind checks only that each id exists, not what
   * class it is; callers that need a button or layout API must cast.
   */
  @NonNull
  public final View cancelServiceButton;

  @NonNull
  public final View cardExpiryDateContainer;

  @NonNull
  public final View cardNameContainer;

  @NonNull
  public final View cardNumberContainer;

  @NonNull
  public final View cardSecurityCodeContainer;

  @NonNull
  public final View showCardInfoToggleButton;

  @NonNull
  public final View showSecurityCodeToggleButton;

  /**
   * Not found by id; bind sets it from the root.
   */
  @NonNull
  public final ConstraintLayout container;

  private PanLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull View cancelServiceButton,
      @NonNull View cardExpiryDateContainer, @NonNull View cardNameContainer,
      @NonNull View cardNumberContainer, @NonNull View cardSecurityCodeContainer,
      @NonNull View showCardInfoToggleButton, @NonNull View showSecurityCodeToggleButton,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.cancelServiceButton = cancelServiceButton;
    this.cardExpiryDateContainer = cardExpiryDateContainer;
    this.cardNameContainer = cardNameContainer;
    this.cardNumberContainer = cardNumberContainer;
    this.cardSecurityCodeContainer = cardSecurityCodeContainer;
    this.showCardInfoToggleButton = showCardInfoToggleButton;
    this.showSecurityCodeToggleButton = showSecurityCodeToggleButton;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups search only below the root, so the root's own id never matches, and a root that is not
   * a ViewGroup fails on the first id.
   */
  @NonNull
  public static PanLoadingBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error below.
    int id;
    // Example: with pan_loading_card_name_container missing, id holds that resource when the block
    // is left. The message names it, and the four lookups after it never run.
    missingId: {
      id = R.id.pan_loading_cancel_pan_service_button;
      View cancelServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelServiceButton == null) {
        break missingId;
      }

      id = R.id.pan_loading_card_expiry_date_container;
      View cardExpiryDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryDateContainer == null) {
        break missingId;
      }

      id = R.id.pan_loading_card_name_container;
      View cardNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardNameContainer == null) {
        break missingId;
      }

      id = R.id.pan_loading_card_number_container;
      View cardNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberContainer == null) {
        break missingId;
      }

      id = R.id.pan_loading_card_security_code_container;
      View cardSecurityCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSecurityCodeContainer == null) {
        break missingId;
      }

      id = R.id.pan_loading_show_card_info_toggle_button;
      View showCardInfoToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (showCardInfoToggleButton == null) {
        break missingId;
      }

      id = R.id.pan_loading_show_security_code_toggle_button;
      View showSecurityCodeToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (showSecurityCodeToggleButton == null) {
        break missingId;
      }

      // The root doubles as container, so container and the value from getRoot() are always the same
      // object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The same root reference is passed twice, first as rootView and last as container. A root
      // that is not a ConstraintLayout has already thrown ClassCastException at the container cast
      // above, before this constructor runs.
      return new PanLoadingBinding((ConstraintLayout) rootView, cancelServiceButton,
          cardExpiryDateContainer, cardNameContainer, cardNumberContainer,
          cardSecurityCodeContainer, showCardInfoToggleButton, showSecurityCodeToggleButton,
          container);
    }
    // getResourceName turns the int id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
