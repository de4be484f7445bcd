/*
 * Gives typed access to the badge and title views of the message box header item layout through
 * view binding. Both inflate overloads inflate the layout and pass its root to bind. bind checks
 * the four required views in order and throws with the id of the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageBoxHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeBackground;

  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final TextView badgeNumberText;

  @NonNull
  public final TextView titleText;

  private MessageBoxHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout badgeLayout, @NonNull TextView badgeNumberText,
      @NonNull ImageView badgeBackground, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.badgeNumberText = badgeNumberText;
    this.badgeBackground = badgeBackground;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBoxHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params, and the
    // view stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBoxHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root, not parent, comes back for bind; attachment happens
    // next if asked.
    View root = inflater.inflate(R.layout.message_box_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBoxHeaderItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the exception below can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.badgeLayout;
      FrameLayout badgeLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badgeNumber;
      TextView badgeNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeNumberText == null) {
        break missingId;
      }

      id = R.id.badgeNumberBackground;
      ImageView badgeBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new MessageBoxHeaderItemBinding((ConstraintLayout) rootView, badgeLayout,
          badgeNumberText, badgeBackground, titleText);
    }
    // Example: if badgeNumber is absent, the block breaks with id set to R.id.badgeNumber and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
