/*
 * Holds typed references to the views of the fragment_auto_revolving_entry_input layout, including
 * an RCWebView, an action button and a divider. It also holds one nullable view model. The static
 * inflate methods pass that layout id to ViewDataBinding.inflateInternal, and the concrete
 * subclass fills the final view fields through the protected constructor. How the views react to
 * the view model is left to the abstract setter's implementation.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.viewmodel.MiteVanViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;

public abstract class MiteVanEntryInputBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final View divider;

  /**
   * Typed as the app's own RCWebView rather than WebView, so callers can use that class's members
   * directly.
   */
  @NonNull
  public final RCWebView webView;

  /**
   * Stays null until setMiteVanViewModel is called, so any binding logic must accept a null
   * model.
   */
  @Nullable
  protected MiteVanViewModel miteVanViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The ImageView, TextView and
   * ConstraintLayout arguments repeat types, so their order must match the parameter list exactly
   * or views would land in the wrong fields.
   */
  protected MiteVanEntryInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ConstraintLayout containerLayout,
      @NonNull ImageView cardImage, @NonNull LinearLayout itemLayout, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView arrowImage, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull AppCompatButton actionButton, @NonNull View divider, @NonNull RCWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.cardImage = cardImage;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.arrowImage = arrowImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionButton = actionButton;
    this.divider = divider;
    this.webView = webView;
  }

  /**
   * This is the only way to change the view model. The annotation allows null.
   */
  public abstract void setMiteVanViewModel(
      @Nullable MiteVanViewModel miteVanViewModel);

  /**
   * The default component is fetched and its result discarded, then the call delegates with a null
   * component.
   */
  @NonNull
  public static MiteVanEntryInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MiteVanEntryInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout inflated is fragment_auto_revolving_entry_input, whatever the class is called.
    return ViewDataBinding.<MiteVanEntryInputBinding>inflateInternal(inflater, R.layout.fragment_auto_revolving_entry_input, root, attachToRoot, component);
  }
}
