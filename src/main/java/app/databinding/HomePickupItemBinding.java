/*
 * View binding for a pickup item row. inflate creates the layout, optionally adds it to a parent
 * and hands it to bind, which looks up five required children by ID and casts the root to
 * LinearLayout. bind updates id before each lookup, so when a child is missing it leaves the
 * labelled block and throws a NullPointerException that names that view's resource. All fields are
 * final and set once in the private constructor.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * View-binding wrapper for home_pickup_item. The root is the inflated LinearLayout itself, and getRoot()
 * returns it.
 */
public final class HomePickupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final LinearLayout bgBottom;

  @NonNull
  public final LinearLayout bgTop;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  private HomePickupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull LinearLayout bgBottom,
      @NonNull LinearLayout bgTop, @NonNull ImageView itemIcon, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePickupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only supplies layout params; adding it by hand below
    // means bind always gets the item root, whereas inflating with true would return the parent.
    View root = inflater.inflate(R.layout.home_pickup_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePickupItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out, so later IDs are not checked; if bg_top is absent, the
    // message names bg_top even if item_icon is missing too.
    missingId: {
      // The backgroundLayout field is found under the ID background.
      id = R.id.background;
      LinearLayout backgroundLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.bg_bottom;
      LinearLayout bgBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_top;
      LinearLayout bgTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root raises
      // ClassCastException here.
      return new HomePickupItemBinding((LinearLayout) rootView, backgroundLayout, bgBottom, bgTop,
          itemIcon, itemText);
    }
    // Reached only through a break, when id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
