/*
 * View binding for the menu_useful_service_list_cell layout. bind looks up three required children
 * of a root ConstraintLayout by id, and inflate creates the layout and then binds it. If a child
 * is absent, bind throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuUsefulServiceListCellBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descriptionText;

  public final ImageView image;

  public final TextView text;

  private MenuUsefulServiceListCellBinding(ConstraintLayout rootView,
      TextView descriptionText, ImageView image, TextView text) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.image = image;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MenuUsefulServiceListCellBinding bind(View rootView) {
    int id;
    // id records the lookup in progress, so breaking out of the block reports exactly that id.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionText);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails with
      // ClassCastException.
      return new MenuUsefulServiceListCellBinding((ConstraintLayout) rootView, descriptionText,
          image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MenuUsefulServiceListCellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, so bind
    // always receives the cell. The cell is added to the parent afterwards when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.menu_useful_service_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
