/*
 * Holds typed references to the views of the fragment_belnonor_entry layout and two nullable view
 * models, and offers static inflate methods that build the concrete binding. Callers go through
 * inflate, which hands the layout id to ViewDataBinding.inflateInternal. The concrete subclass
 * then passes every view to the protected constructor, which stores each one in a final field. The
 * two view models can only be changed through the abstract setters, whose implementations decide
 * how the views react; nothing in this class reads the view models itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel;

/**
 * Abstract binding for the fragment_belnonor_entry layout. A concrete subclass implements the
 * two view model setters and does the actual binding. Every public view field is assigned once in
 * the constructor and is never null.
 */
public abstract class BelnoNorEntryBinding extends ViewDataBinding {

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout sectionOne;

  @NonNull
  public final ConstraintLayout sectionTwo;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final TextView captionTwo;

  @NonNull
  public final ConstraintLayout sectionThree;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final ConstraintLayout sectionFour;

  @NonNull
  public final ConstraintLayout sectionFive;

  @NonNull
  public final ConstraintLayout sectionSix;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final ConstraintLayout sectionSeven;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  /**
   * A plain WebView reference. No settings or page loading are applied in this class, so any
   * configuration has to happen in the subclass or the caller.
   */
  @NonNull
  public final WebView webView;

  /**
   * Binding of an included layout, typed CampaignStateBinding. The views of that layout are
   * reached through this object's own fields rather than through fields of this class.
   */
  @NonNull
  public final CampaignStateBinding nestedBinding;

  @NonNull
  public final TextView footnoteOne;

  @NonNull
  public final TextView footnoteTwo;

  @NonNull
  public final TextView footnoteThree;

  @NonNull
  public final TextView footnoteFour;

  /**
   * Nothing in this class assigns this field, so it stays null until the subclass stores a value
   * from its setter. Any binding logic that reads it must accept null.
   */
  @Nullable
  protected SharedViewModel sharedViewModel;

  /**
   * Same rule as the shared model: it is null until set, protected so the subclass can read it
   * while binding, and independent of the other model.
   */
  @Nullable
  protected BelnoNorViewModel belnoNorViewModel;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which uses it for its tracking of
   * observable fields. The view arguments are stored in declaration order, and many share a type
   * such as TextView or ConstraintLayout. A subclass that passes two same-typed views in swapped
   * positions would still compile but would bind the wrong fields.
   */
  protected BelnoNorEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView headerImage, @NonNull RecyclerView itemList,
      @NonNull TextView titleText, @NonNull ConstraintLayout container, @NonNull TextView labelText,
      @NonNull TextView amountText, @NonNull TextView hintText, @NonNull ConstraintLayout panel,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull AppCompatButton submitButton, @NonNull ScrollView scrollContainer,
      @NonNull ConstraintLayout sectionOne, @NonNull ConstraintLayout sectionTwo,
      @NonNull TextInputEditText amountInput, @NonNull TextInputLayout amountLayout,
      @NonNull TextView captionOne, @NonNull TextView captionTwo,
      @NonNull ConstraintLayout sectionThree, @NonNull TextInputEditText secondInput,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextView valueOne,
      @NonNull TextView valueTwo, @NonNull ConstraintLayout sectionFour,
      @NonNull ConstraintLayout sectionFive, @NonNull ConstraintLayout sectionSix,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputLayout thirdInputLayout,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextInputEditText fourthInput,
      @NonNull TextInputLayout fourthInputLayout, @NonNull ConstraintLayout sectionSeven,
      @NonNull TextView textNine, @NonNull TextView textTen, @NonNull WebView webView,
      @NonNull CampaignStateBinding nestedBinding, @NonNull TextView footnoteOne,
      @NonNull TextView footnoteTwo, @NonNull TextView footnoteThree, @NonNull TextView footnoteFour) {
    // Java requires the superclass call first. It records the root view and binding component
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.itemList = itemList;
    this.titleText = titleText;
    this.container = container;
    this.labelText = labelText;
    this.amountText = amountText;
    this.hintText = hintText;
    this.panel = panel;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
    this.scrollContainer = scrollContainer;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.amountInput = amountInput;
    this.amountLayout = amountLayout;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.sectionThree = sectionThree;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.fourthInput = fourthInput;
    this.fourthInputLayout = fourthInputLayout;
    this.sectionSeven = sectionSeven;
    this.textNine = textNine;
    this.textTen = textTen;
    this.webView = webView;
    this.nestedBinding = nestedBinding;
    this.footnoteOne = footnoteOne;
    this.footnoteTwo = footnoteTwo;
    this.footnoteThree = footnoteThree;
    this.footnoteFour = footnoteFour;
  }

  /**
   * The annotation allows null. The implementation is expected to record the model and schedule a
   * rebind.
   */
  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  /**
   * Nothing here ties this setter to setSharedViewModel, so the two may be called in either order.
   */
  public abstract void setBelnoNorViewModel(@Nullable BelnoNorViewModel belnoNorViewModel);

  /**
   * The default component is fetched and its result discarded, then the call delegates with a null
   * component. When attachToRoot is true, root is the parent that receives the inflated view.
   */
  @NonNull
  public static BelnoNorEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The component argument is passed unchanged to inflateInternal. The layout id comes from a
   * fully qualified R class because this file has no R import.
   */
  @NonNull
  public static BelnoNorEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_belnonor_entry and returns its binding typed as this class. attachToRoot
    // has the usual LayoutInflater meaning.
    return ViewDataBinding.<BelnoNorEntryBinding>inflateInternal(inflater, jp.co.valvilio.kc.rakutencardapp.android.R.layout.fragment_belnonor_entry, root, attachToRoot, component);
  }
}
