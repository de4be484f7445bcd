/*
 * Holds typed references to the home_card_services_modal layout: a title, a RecyclerView for the
 * list and two divider views. It declares no view model and no setter, so the concrete binding has
 * nothing to bind beyond these references. The static inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class HomeCardServicesModalBinding extends ViewDataBinding {

  @NonNull
  public final View closeDivider;

  @NonNull
  public final TextView modalTitle;

  @NonNull
  public final RecyclerView sortList;

  @NonNull
  public final View titleDivider;

  /**
   * closeDivider and titleDivider share the View type, so swapping them in a subclass call would
   * compile but bind the wrong fields.
   */
  protected HomeCardServicesModalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull View closeDivider, @NonNull TextView modalTitle,
      @NonNull RecyclerView sortList, @NonNull View titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDivider = closeDivider;
    this.modalTitle = modalTitle;
    this.sortList = sortList;
    this.titleDivider = titleDivider;
  }

  /**
   * The default component is fetched and its result discarded, then the call delegates with a null
   * component.
   */
  @NonNull
  public static HomeCardServicesModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomeCardServicesModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCardServicesModalBinding>inflateInternal(inflater, R.layout.home_card_services_modal, root, attachToRoot, component);
  }
}
