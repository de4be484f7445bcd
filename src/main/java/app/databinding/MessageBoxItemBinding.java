/*
 * Binds a list-item layout with a ConstraintLayout root and three required children: a
 * LinearLayout and two TextViews. inflate creates the tree detached, optionally adds it to parent
 * and passes the root to bind. bind finds the children by id in a fixed order and either returns
 * the binding or throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageBoxItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout linearLayout;

  public final TextView startDate;

  public final TextView title;

  private MessageBoxItemBinding(ConstraintLayout rootView,
      LinearLayout linearLayout, TextView startDate, TextView title) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.startDate = startDate;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MessageBoxItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which is what bind needs; parent
    // only supplies layout parameters here. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.message_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageBoxItemBinding bind(View rootView) {
    int id;
    // Lookups run linearLayout, startDate, then title, and id is updated before each, so the error
    // names the first absent view. The root is cast to ConstraintLayout only after all three are
    // found.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, R.id.startDate);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new MessageBoxItemBinding((ConstraintLayout) rootView, linearLayout, startDate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
