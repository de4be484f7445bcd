/*
 * Wraps a view whose root is a RelativeLayout and has no child views to look up; bind only checks
 * for null and casts.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeRootBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private RelativeRootBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A root that is not a RelativeLayout fails the cast with ClassCastException.
   */
  public static RelativeRootBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RelativeRootBinding((RelativeLayout) rootView);
  }
}
