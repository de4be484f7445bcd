/*
 * Declares typed references to the views of the home_group_services_modal layout and inflates that
 * layout through the data binding library, which returns the concrete subclass registered for it.
 * The two inflate overloads differ only in the component; the short one passes null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class HomeGroupServicesModalBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View bottomDivider;

  /**
   * Stores each view handed in by the subclass. Several parameters share a type, so swapping two
   * TextView or View arguments compiles but binds the wrong view.
   */
  protected HomeGroupServicesModalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView iconImage, TextView subtitleText,
      View dividerView, TextView footerText, LinearLayout listContainer,
      RecyclerView recyclerView, View bottomDivider) {
    // Must run first; the superclass sets up the root and its observer slots, sized by
    // _localFieldCount, before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.footerText = footerText;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static HomeGroupServicesModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomeGroupServicesModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout resource ID and returns the binding cast to this type.
    // attachToRoot is passed through, so with true the inflated tree is added to root.
    return ViewDataBinding.<HomeGroupServicesModalBinding>inflateInternal(inflater, R.layout.home_group_services_modal, root, attachToRoot, component);
  }
}
