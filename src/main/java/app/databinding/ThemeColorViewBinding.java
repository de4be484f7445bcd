/*
 * Binds the theme_color_view layout: a ConstraintLayout root with four ImageView children found by
 * ID. inflate builds it detached, attaches it on request and calls bind. bind checks each ID in
 * turn, throws with the name of the first missing one, and reuses the root as themeContainer.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class ThemeColorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView disableMark;

  @NonNull
  public final ImageView enableRect;

  @NonNull
  public final ConstraintLayout themeContainer;

  @NonNull
  public final ImageView selectedMark;

  @NonNull
  public final ImageView themeBackground;

  private ThemeColorViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView disableMark,
      @NonNull ImageView enableRect, @NonNull ConstraintLayout themeContainer,
      @NonNull ImageView selectedMark, @NonNull ImageView themeBackground) {
    this.rootView = rootView;
    this.disableMark = disableMark;
    this.enableRect = enableRect;
    this.themeContainer = themeContainer;
    this.selectedMark = selectedMark;
    this.themeBackground = themeBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeColorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the same root reaches bind either way. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.theme_color_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeColorViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing view. For example,
    // with disableMark and enable_rect found but selectedMark missing, the message names
    // R.id.selectedMark.
    missingId: {
      id = R.id.disableMark;
      ImageView disableMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (disableMark == null) {
        break missingId;
      }

      id = R.id.enable_rect;
      ImageView enableRect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (enableRect == null) {
        break missingId;
      }

      // Taken by cast, not looked up, because findChildViewById searches only below rootView. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout themeContainer = (ConstraintLayout) rootView;

      id = R.id.selectedMark;
      ImageView selectedMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedMark == null) {
        break missingId;
      }

      id = R.id.themeBackground;
      ImageView themeBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeBackground == null) {
        break missingId;
      }

      return new ThemeColorViewBinding((ConstraintLayout) rootView, disableMark, enableRect,
          themeContainer, selectedMark, themeBackground);
    }
    // getResourceName gives the package:type/entry form of id, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
