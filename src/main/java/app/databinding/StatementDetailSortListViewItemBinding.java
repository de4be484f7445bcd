/*
 * Gives typed access to the separator line, check image and name text of a statement detail sort
 * list item through view binding. inflate creates the layout, and bind resolves the three views,
 * throwing with the resource name of the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatementDetailSortListViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View detailSeparatorLine;

  @NonNull
  public final ImageView sortCheck;

  @NonNull
  public final TextView sortName;

  private StatementDetailSortListViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View detailSeparatorLine, @NonNull ImageView sortCheck, @NonNull TextView sortName) {
    this.rootView = rootView;
    this.detailSeparatorLine = detailSeparatorLine;
    this.sortCheck = sortCheck;
    this.sortName = sortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementDetailSortListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the item's own root is returned; with attachToParent true it is then
    // added to parent.
    View root = inflater.inflate(R.layout.statement_detail_sort_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementDetailSortListViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order separator, check, name; a null from any of them breaks out with id
    // still naming that view.
    missingId: {
      id = R.id.detail_list_separate_line;
      View detailSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (detailSeparatorLine == null) {
        break missingId;
      }

      id = R.id.sort_check;
      ImageView sortCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sortCheck == null) {
        break missingId;
      }

      id = R.id.sort_name;
      TextView sortName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new StatementDetailSortListViewItemBinding((ConstraintLayout) rootView,
          detailSeparatorLine, sortCheck, sortName);
    }
    // The NullPointerException carries the resource name of the missing id, for example the
    // sort_check id if that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
