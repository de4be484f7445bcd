/*
 * Declares the typed view fields of the fragment_app_info layout and the static entry points that
 * inflate it through data binding. A concrete subclass supplies the views through the protected
 * constructor. Both inflate overloads end in ViewDataBinding.inflateInternal, which inflates the
 * layout and returns its binding, cast here to this base type. This class declares no view-model
 * setter, so callers work with the view fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class FragmentAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final Layer appIconLayer;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final Layer arrowLayer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView licenseIcon;

  @NonNull
  public final Layer licenseTextLayer;

  @NonNull
  public final View privacyDivider;

  @NonNull
  public final TextView versionValueLabel;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Layer infoLayer;

  @NonNull
  public final View separator;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Every view argument is stored as given. Several arguments share a type (TextView, Layer,
   * ImageView, View), so the subclass must pass them in exactly this order, or a view lands in the
   * wrong field without any compile error.
   */
  protected FragmentAppInfoBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView appIcon, @NonNull Layer appIconLayer,
      @NonNull TextView appTitle, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView arrowImage, @NonNull Layer arrowLayer, @NonNull View divider,
      @NonNull TextView licenseIcon, @NonNull Layer licenseTextLayer,
      @NonNull View privacyDivider, @NonNull TextView versionValueLabel,
      @NonNull ImageView closeIcon, @NonNull TextView infoText, @NonNull Layer infoLayer,
      @NonNull View separator, @NonNull Button backButton, @NonNull ImageView infoIcon,
      @NonNull ScrollView scrollView) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from
    // it; this runs before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appIconLayer = appIconLayer;
    this.appTitle = appTitle;
    this.rootLayout = rootLayout;
    this.arrowImage = arrowImage;
    this.arrowLayer = arrowLayer;
    this.divider = divider;
    this.licenseIcon = licenseIcon;
    this.licenseTextLayer = licenseTextLayer;
    this.privacyDivider = privacyDivider;
    this.versionValueLabel = versionValueLabel;
    this.closeIcon = closeIcon;
    this.infoText = infoText;
    this.infoLayer = infoLayer;
    this.separator = separator;
    this.backButton = backButton;
    this.infoIcon = infoIcon;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up, but inflation goes on without one.
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so this three-argument form behaves like the four-argument
    // form called with null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes R.layout.fragment_app_info yields a binding of this type. When attachToRoot
    // is true and root is non-null, the inflated view is also added to root.
    return (FragmentAppInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_info, root, attachToRoot, component);
  }
}
