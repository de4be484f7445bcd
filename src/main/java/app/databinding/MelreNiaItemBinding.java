/*
 * Finds the views of a payment item row and holds them as final fields. inflate builds the row
 * from menu_payment_support_item_view_vertical and passes it to bind. bind fails fast with the
 * resource name of the first view it cannot find. The root also serves as paymentContainer, so it
 * must be a ConstraintLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class MelreNiaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bubbleContainer;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ConstraintLayout paymentContainer;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentName;

  private MelreNiaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bubbleContainer, @NonNull TextView campaignName,
      @NonNull LinearLayout contentContainer, @NonNull ConstraintLayout paymentContainer,
      @NonNull ImageView paymentIcon, @NonNull TextView paymentName) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
    this.campaignName = campaignName;
    this.contentContainer = contentContainer;
    this.paymentContainer = paymentContainer;
    this.paymentIcon = paymentIcon;
    this.paymentName = paymentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates detached and attaches afterwards, so bind sees the same root either way. With
   * attachToParent true, a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static MelreNiaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_payment_support_item_view_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelreNiaItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was missing. For
    // example, with bubble found but campaign_name absent, id holds R.id.campaign_name and the
    // message ends with that resource's name.
    missingId: {
      id = R.id.bubble;
      ConstraintLayout bubbleContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      TextView campaignName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.contentName;
      LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below rootView. The root is cast
      // directly and is the same object as the root field.
      ConstraintLayout paymentContainer = (ConstraintLayout) rootView;

      id = R.id.paymentIcon;
      ImageView paymentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.paymentName;
      TextView paymentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private root
      // field.
      return new MelreNiaItemBinding((ConstraintLayout) rootView, bubbleContainer,
          campaignName, contentContainer, paymentContainer, paymentIcon, paymentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
