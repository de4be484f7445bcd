/*
 * Holds the views of the reduction_point_dialog_fragment layout and a view model slot.
 * setViewModel is abstract, and mViewModel is protected so the concrete binding can keep the model
 * there. The inflate overloads return that concrete class through inflateInternal; the short one
 * passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.ReductionPointDialogViewModel;

public abstract class ReductionPointDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView cancelText;

  /**
   * Starts as null, and setViewModel accepts null, so any code reading this field must allow for
   * it.
   */
  protected ReductionPointDialogViewModel mViewModel;

  /**
   * Several parameters share a type (TextView, ImageView), so the subclass must pass them in this
   * order. A swapped pair compiles but points a field at the wrong view.
   */
  protected ReductionPointDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout contentLayout, TextView titleText,
      TextView descriptionText, ImageView iconStart, ImageView iconEnd, TextView pointsText,
      ImageView pointsIcon, AppCompatButton confirmButton, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.pointsText = pointsText;
    this.pointsIcon = pointsIcon;
    this.confirmButton = confirmButton;
    this.cancelText = cancelText;
  }

  /**
   * Declared here so callers holding this abstract type can set the model without knowing the
   * concrete class that inflate returns.
   */
  public abstract void setViewModel(@Nullable ReductionPointDialogViewModel viewModel);

  @NonNull
  public static ReductionPointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ReductionPointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource ID decides which concrete binding is created and returned.
    return ViewDataBinding.<ReductionPointDialogBinding>inflateInternal(inflater, R.layout.reduction_point_dialog_fragment, root, attachToRoot, component);
  }
}
