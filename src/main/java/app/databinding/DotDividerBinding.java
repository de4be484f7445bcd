/*
 * Wraps a divider made of six dot views and one MaterialDivider line inside a ConstraintLayout
 * root. bind finds the seven children by ID in order, from divider_dot_1 through divider_dot_6 and
 * then dividerLine, and throws naming the first one absent. Otherwise it builds the binding, whose
 * getRoot returns the root it was given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class DotDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider dividerLine;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final View dot5;

  @NonNull
  public final View dot6;

  /**
   * The constructor takes dividerLine last even though its field is declared first, so callers
   * must pass arguments in this parameter order, not in the field order.
   */
  private DotDividerBinding(@NonNull ConstraintLayout rootView, @NonNull View dot1,
      @NonNull View dot2, @NonNull View dot3, @NonNull View dot4, @NonNull View dot5,
      @NonNull View dot6, @NonNull MaterialDivider dividerLine) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fields dot1 to dot6 map to IDs divider_dot_1 to divider_dot_6, so searching for a field
      // name will not find its ID.
      id = R.id.divider_dot_1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.divider_dot_2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.divider_dot_3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.divider_dot_4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.divider_dot_5;
      View dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.divider_dot_6;
      View dot6 = ViewBindings.findChildViewById(rootView, id);
      if (dot6 == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      MaterialDivider dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; rootView is cast here, so a root of
      // the wrong type shows up as ClassCastException.
      return new DotDividerBinding((ConstraintLayout) rootView, dot1, dot2, dot3, dot4, dot5, dot6,
          dividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
