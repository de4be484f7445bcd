/*
 * Abstract data-binding base for fragment_launch_preference_screen that holds final references to
 * 14 views and a protected launchViewModel variable. A concrete subclass passes views mapped from
 * the inflated layout to the protected constructor, the only place the fields are set, and
 * implements setLaunchViewModel. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's ID, which creates the binding for that
 * layout.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.LaunchPreferenceScreenViewModel;

public abstract class LaunchPreferenceScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView launchIcon;

  @NonNull
  public final Layer launchTopLayer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView launchFooterIcon;

  @NonNull
  public final Layer launchFooterLayer;

  @NonNull
  public final View view1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ScrollView launchScrollView;

  @NonNull
  public final ImageView launchArrowIcon;

  @NonNull
  public final Layer launchBottomLayer;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView textView4;

  /**
   * Protected so the concrete subclass can read it while binding; it stays null until assigned.
   */
  protected LaunchPreferenceScreenViewModel launchViewModel;

  /**
   * Arguments map to fields only by position: imageView1 becomes launchIcon, imageView2
   * launchFooterIcon and imageView3 launchArrowIcon. Swapping two arguments of the same type in a
   * subclass compiles and silently binds the wrong view.
   */
  protected LaunchPreferenceScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView imageView1,
      Layer layer1, TextView textView1, ImageView imageView2, Layer layer2, View view1,
      TextView textView2, TextView textView3, ScrollView scrollView, ImageView imageView3,
      Layer layer3, View view2, TextView textView4) {
    // _localFieldCount tells the superclass how many observables the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.launchIcon = imageView1;
    this.launchTopLayer = layer1;
    this.textView1 = textView1;
    this.launchFooterIcon = imageView2;
    this.launchFooterLayer = layer2;
    this.view1 = view1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.launchScrollView = scrollView;
    this.launchArrowIcon = imageView3;
    this.launchBottomLayer = layer3;
    this.view2 = view2;
    this.textView4 = textView4;
  }

  @NonNull
  public static LaunchPreferenceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned default component is discarded; the component passed on is null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static LaunchPreferenceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The four-argument overload lets a caller supply its own binding component instead of null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_launch_preference_screen, parent, attachToParent, component);
  }

  /**
   * Implemented by the concrete subclass; null is allowed.
   */
  public abstract void setLaunchViewModel(@Nullable LaunchPreferenceScreenViewModel launchViewModel);
}
