/*
 * Declares the typed view fields of the fragment_device_info layout, the DeviceInfoViewModel it
 * can hold, and static entry points that inflate the layout through data binding. A concrete
 * subclass supplies every view through the constructor and implements setViewModel. Both inflate
 * overloads lead to ViewDataBinding.inflateInternal and cast the result to this base type. Most
 * fields are label and value TextView pairs, with plain View dividers numbered 1 to 12, four
 * ConstraintLayout fields and one ScrollView alongside them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.DeviceInfoViewModel;

public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {
  /**
   * One of four ConstraintLayout fields, together with infoLayout, sectionLayout and
   * sectionLayout2. The root is passed separately as _root, so this class does not fix which of
   * them, if any, is the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final TextView batteryLabel;

  @NonNull
  public final TextView batteryValue;

  @NonNull
  public final TextView buildLabel;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView buildValue;

  @NonNull
  public final TextView carrierLabel;

  @NonNull
  public final TextView carrierValue;

  @NonNull
  public final TextView cpuLabel;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView cpuValue;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextView idValue;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView localeLabel;

  @NonNull
  public final TextView memoryLabel;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView memoryValue;

  @NonNull
  public final TextView modelLabel;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextView modelValue;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout sectionLayout2;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView networkLabel;

  @NonNull
  public final TextView networkValue;

  @NonNull
  public final View divider6;

  @NonNull
  public final TextView osLabel;

  @NonNull
  public final TextView osValue;

  @NonNull
  public final View divider7;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final View divider8;

  @NonNull
  public final TextView screenLabel;

  @NonNull
  public final TextView screenValue;

  @NonNull
  public final View divider9;

  @NonNull
  public final TextView serialLabel;

  @NonNull
  public final TextView serialValue;

  @NonNull
  public final View divider10;

  @NonNull
  public final TextView storageLabel;

  @NonNull
  public final TextView storageValue;

  @NonNull
  public final View divider11;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final TextView versionValue;

  @NonNull
  public final View divider12;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This class never assigns it, so it stays null until an implementation of setViewModel stores a
   * model. It is protected so that subclass can read it.
   */
  protected DeviceInfoViewModel viewModel;

  /**
   * Parameters follow the order in which the subclass passes its views, which is neither grouped
   * by type nor paired strictly; for example, infoLayout sits between buildLabel and buildValue.
   * Because most of them are TextViews, swapping two still compiles but binds the wrong view, so
   * any reordering here must be mirrored in the subclass call.
   */
  protected FragmentDeviceInfoBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView addressLabel, @NonNull TextView addressValue,
      @NonNull TextView batteryLabel, @NonNull TextView batteryValue,
      @NonNull TextView buildLabel, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView buildValue, @NonNull TextView carrierLabel,
      @NonNull TextView carrierValue, @NonNull TextView cpuLabel, @NonNull View divider1,
      @NonNull TextView cpuValue, @NonNull TextView emailLabel,
      @NonNull ConstraintLayout sectionLayout, @NonNull TextView emailValue,
      @NonNull View divider2, @NonNull TextView idLabel, @NonNull TextView idValue,
      @NonNull View divider3, @NonNull TextView localeLabel, @NonNull TextView memoryLabel,
      @NonNull View divider4, @NonNull TextView memoryValue, @NonNull TextView modelLabel,
      @NonNull View divider5, @NonNull TextView modelValue, @NonNull TextView nameLabel,
      @NonNull ConstraintLayout sectionLayout2, @NonNull TextView nameValue,
      @NonNull TextView networkLabel, @NonNull TextView networkValue, @NonNull View divider6,
      @NonNull TextView osLabel, @NonNull TextView osValue, @NonNull View divider7,
      @NonNull TextView phoneLabel, @NonNull TextView phoneValue, @NonNull View divider8,
      @NonNull TextView screenLabel, @NonNull TextView screenValue, @NonNull View divider9,
      @NonNull TextView serialLabel, @NonNull TextView serialValue, @NonNull View divider10,
      @NonNull TextView storageLabel, @NonNull TextView storageValue, @NonNull View divider11,
      @NonNull TextView versionLabel, @NonNull TextView versionValue, @NonNull View divider12,
      @NonNull ScrollView scrollView) {
    // Hands _localFieldCount to ViewDataBinding, which sizes its observed-field tracking from it,
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.addressLabel = addressLabel;
    this.addressValue = addressValue;
    this.batteryLabel = batteryLabel;
    this.batteryValue = batteryValue;
    this.buildLabel = buildLabel;
    this.infoLayout = infoLayout;
    this.buildValue = buildValue;
    this.carrierLabel = carrierLabel;
    this.carrierValue = carrierValue;
    this.cpuLabel = cpuLabel;
    this.divider1 = divider1;
    this.cpuValue = cpuValue;
    this.emailLabel = emailLabel;
    this.sectionLayout = sectionLayout;
    this.emailValue = emailValue;
    this.divider2 = divider2;
    this.idLabel = idLabel;
    this.idValue = idValue;
    this.divider3 = divider3;
    this.localeLabel = localeLabel;
    this.memoryLabel = memoryLabel;
    this.divider4 = divider4;
    this.memoryValue = memoryValue;
    this.modelLabel = modelLabel;
    this.divider5 = divider5;
    this.modelValue = modelValue;
    this.nameLabel = nameLabel;
    this.sectionLayout2 = sectionLayout2;
    this.nameValue = nameValue;
    this.networkLabel = networkLabel;
    this.networkValue = networkValue;
    this.divider6 = divider6;
    this.osLabel = osLabel;
    this.osValue = osValue;
    this.divider7 = divider7;
    this.phoneLabel = phoneLabel;
    this.phoneValue = phoneValue;
    this.divider8 = divider8;
    this.screenLabel = screenLabel;
    this.screenValue = screenValue;
    this.divider9 = divider9;
    this.serialLabel = serialLabel;
    this.serialValue = serialValue;
    this.divider10 = divider10;
    this.storageLabel = storageLabel;
    this.storageValue = storageValue;
    this.divider11 = divider11;
    this.versionLabel = versionLabel;
    this.versionValue = versionValue;
    this.divider12 = divider12;
    this.scrollView = scrollView;
  }

  /**
   * Marked nullable, so a caller may pass null to clear the model; whether a change schedules a
   * rebind is left to the implementation.
   */
  public abstract void setViewModel(@Nullable DeviceInfoViewModel viewModel);

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up, but inflation goes on without one.
    DataBindingUtil.getDefaultComponent();
    // Same as the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes R.layout.fragment_device_info yields a binding of this type. With
    // attachToRoot true and a non-null root, the inflated view is also added to root.
    return (FragmentDeviceInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_info, root, attachToRoot, component);
  }
}
