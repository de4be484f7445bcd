/*
 * Abstract data-binding base for fragment_point_up that exposes eleven final view references,
 * including a banner view and a web view, plus two view-model variables. A concrete subclass hands
 * the mapped views to the protected constructor and implements the setters for the protected
 * sharedViewModel and pointUpViewModel fields. Callers create it through the inflate overloads,
 * which pass the layout ID to ViewDataBinding.inflateInternal.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.pointup.viewmodel.PointUpViewModel;

public abstract class PointUpBinding extends ViewDataBinding {
  @NonNull
  public final BannerView pointUpBanner;

  @NonNull
  public final ConstraintLayout pointUpBannerLayout;

  @NonNull
  public final AppCompatButton pointUpButton;

  @NonNull
  public final TextView pointUpDescription;

  @NonNull
  public final TextView pointUpDescription2;

  @NonNull
  public final ImageView pointUpIcon;

  @NonNull
  public final ScrollView pointUpMainLayout;

  @NonNull
  public final View pointUpSpaceLayout;

  @NonNull
  public final ImageView pointUpImage;

  @NonNull
  public final ConstraintLayout pointUpTeamSiteRegistrationLayout;

  @NonNull
  public final RCWebView pointUpWebView;

  /**
   * Set independently of pointUpViewModel; either may be null, and both read null until a setter
   * runs.
   */
  protected SharedViewModel sharedViewModel;

  protected PointUpViewModel pointUpViewModel;

  /**
   * Each parameter is stored in the field of the same name, so the subclass's argument order must
   * follow this signature exactly.
   */
  protected PointUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView pointUpBanner, ConstraintLayout pointUpBannerLayout, AppCompatButton pointUpButton,
      TextView pointUpDescription, TextView pointUpDescription2, ImageView pointUpIcon,
      ScrollView pointUpMainLayout, View pointUpSpaceLayout, ImageView pointUpImage,
      ConstraintLayout pointUpTeamSiteRegistrationLayout, RCWebView pointUpWebView) {
    // _localFieldCount sizes the superclass's tracking of observables registered by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.pointUpBanner = pointUpBanner;
    this.pointUpBannerLayout = pointUpBannerLayout;
    this.pointUpButton = pointUpButton;
    this.pointUpDescription = pointUpDescription;
    this.pointUpDescription2 = pointUpDescription2;
    this.pointUpIcon = pointUpIcon;
    this.pointUpMainLayout = pointUpMainLayout;
    this.pointUpSpaceLayout = pointUpSpaceLayout;
    this.pointUpImage = pointUpImage;
    this.pointUpTeamSiteRegistrationLayout = pointUpTeamSiteRegistrationLayout;
    this.pointUpWebView = pointUpWebView;
  }

  @NonNull
  public static PointUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned default component is not used; null is passed as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static PointUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate overloads funnel here; only the four-argument form lets a caller provide a
    // binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_point_up, parent, attachToParent, component);
  }

  /**
   * Abstract, so the rebinding behaviour on a new value is defined by the concrete subclass.
   */
  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  public abstract void setPointUpViewModel(@Nullable PointUpViewModel pointUpViewModel);
}
