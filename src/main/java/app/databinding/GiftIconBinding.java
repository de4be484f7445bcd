/*
 * Binds a gift icon layout whose root ConstraintLayout is itself exposed as giftLayout, with a
 * single AutoResizableImageView child found by the giftIcon ID. bind throws, naming that ID, when
 * the child is absent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.custom.AutoResizableImageView;

public final class GiftIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final AutoResizableImageView giftIcon;

  private GiftIconBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout giftLayout,
      @NonNull AutoResizableImageView giftIcon) {
    this.rootView = rootView;
    this.giftLayout = giftLayout;
    this.giftIcon = giftIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftIconBinding bind(@NonNull View rootView) {
    // giftLayout and the stored root are the same object; this cast runs before the lookup, so a
    // root of another type fails here with ClassCastException before any ID is checked.
    ConstraintLayout giftLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.giftIcon;
      AutoResizableImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      return new GiftIconBinding((ConstraintLayout) rootView, giftLayout, giftIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
