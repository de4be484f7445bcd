/*
 * Inflates or binds fragment_revolving_section_header and keeps its two child views. inflate
 * inflates without attaching, attaches by hand when asked, and then calls bind. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_revolving_section_header. headerLayout is a nested ConstraintLayout,
 * separate from the root returned by getRoot().
 */
public final class FragmentRevolvingSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so it is a different object from getRoot() even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  private FragmentRevolvingSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevolvingSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while bind still
    // receives this layout's own root. With attachToParent true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_revolving_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevolvingSectionHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error below.
    int id;
    // The layout lookup runs first. If both views are missing, the error names
    // revolvingSectionHeaderLayout and the title is never searched.
    missingId: {
      id = R.id.revolvingSectionHeaderLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.revolvingSectionHeaderTitle;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though both children
      // were found.
      return new FragmentRevolvingSectionHeaderBinding((ConstraintLayout) rootView, headerLayout,
          headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
