/*
 * Holds typed references to the views of the fragment_google_pay_cvv_validate layout, including a
 * TextInputLayout and its edit field, a submit button and a scroll container. It also holds one
 * nullable view model. The static inflate methods hand the layout id to
 * ViewDataBinding.inflateInternal, and the concrete subclass fills the final view fields through
 * the protected constructor. How the view model drives the views is left to the abstract setter's
 * implementation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayCvvValidateViewModel;

public abstract class GooglePayCvvValidateBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Never assigned in this class, so it stays null until the subclass stores the value given to
   * setGooglePayCvvViewModel. Binding logic must accept null.
   */
  @Nullable
  protected GooglePayCvvValidateViewModel googlePayCvvViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored as given, and
   * the four TextView-typed fields depend on the subclass passing them in this parameter order.
   */
  protected GooglePayCvvValidateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView titleText, @NonNull LinearLayout contentLayout, @NonNull TextView messageText,
      @NonNull TextView hintText, @NonNull ImageView iconImage, @NonNull AppCompatButton submitButton,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout,
      @NonNull ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.scrollView = scrollView;
  }

  /**
   * The annotation allows null, and this is the only way the view model can change.
   */
  public abstract void setGooglePayCvvViewModel(
      @Nullable GooglePayCvvValidateViewModel googlePayCvvViewModel);

  /**
   * The default component is fetched and its result discarded. The call then delegates with a null
   * component.
   */
  @NonNull
  public static GooglePayCvvValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static GooglePayCvvValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GooglePayCvvValidateBinding>inflateInternal(inflater, R.layout.fragment_google_pay_cvv_validate, root, attachToRoot, component);
  }
}
