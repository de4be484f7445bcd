/*
 * Binds a list-item layout with a ConstraintLayout root, an ImageView and a TextView. inflate
 * creates the view tree and hands its root to bind, which locates both children by id and builds
 * the binding, or throws naming the first missing view.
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

public final class MenuConvenientServiceItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView name;

  private MenuConvenientServiceItemBinding(ConstraintLayout rootView,
      ImageView image, TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MenuConvenientServiceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item's own root rather than parent,
    // and adds it by hand only when asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.menu_convenient_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuConvenientServiceItemBinding bind(View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    // image is checked before name, so when both are absent the message names image.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      return new MenuConvenientServiceItemBinding((ConstraintLayout) rootView, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
