/*
 * Binds a layout whose ConstraintLayout root holds one required child view,
 * card_header_white_background, which bind finds and keeps in a final field next to the root that
 * getRoot returns.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View cardHeaderWhiteBackground;

  private CardHeaderBinding(ConstraintLayout rootView,
      View cardHeaderWhiteBackground) {
    this.rootView = rootView;
    this.cardHeaderWhiteBackground = cardHeaderWhiteBackground;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the child up by id under rootView. If it is absent, the labelled block is left early and
   * a NullPointerException names the id's resource name. rootView must itself be a
   * ConstraintLayout, or the cast throws ClassCastException.
   */
  public static CardHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_header_white_background;
      View cardHeaderWhiteBackground = ViewBindings.findChildViewById(rootView, R.id.card_header_white_background);
      if (cardHeaderWhiteBackground == null) {
        break missingId;
      }

      return new CardHeaderBinding((ConstraintLayout) rootView, cardHeaderWhiteBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
