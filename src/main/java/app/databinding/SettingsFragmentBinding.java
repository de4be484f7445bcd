/*
 * Declares typed references to the views of the fragment_settings layout for the data binding
 * library. Two inflate entry points return the concrete binding for that layout. The fields carry
 * no logic: the protected constructor, called by the concrete class, stores each view once, and
 * every field is final, so the references stay fixed for the life of the binding. Several fields
 * are ConstraintLayout Layer helpers rather than ordinary views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
  /**
   * Layer is a ConstraintLayout helper that refers to other views by ID instead of holding them as
   * children. Transforms applied through it act on those referenced views.
   */
  @NonNull
  public final Layer layerHeader;

  /**
   * The ConstraintLayout fields are real containers: unlike a Layer, hiding or moving one affects
   * the views nested inside it.
   */
  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final ConstraintLayout containerSecondary;

  /**
   * Each TextView field is a distinct view. The numbered names, textExtra through textExtraEleven,
   * imply no order that this code depends on.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconPrimary;

  /**
   * Typed as a plain View, so only View methods are available without a cast; the same holds for
   * the other View-typed fields.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconChevron;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final ConstraintLayout containerBanner;

  @NonNull
  public final Layer layerBanner;

  @NonNull
  public final TextView textBannerTitle;

  @NonNull
  public final TextView textBannerSubtitle;

  @NonNull
  public final ConstraintLayout containerRow1;

  @NonNull
  public final ConstraintLayout containerRow2;

  @NonNull
  public final TextView textRow;

  @NonNull
  public final ImageView iconRow1;

  @NonNull
  public final ConstraintLayout containerRow3;

  @NonNull
  public final ImageView iconRow2;

  @NonNull
  public final View viewRowDivider;

  @NonNull
  public final TextView textRow2;

  @NonNull
  public final TextView textRow3;

  @NonNull
  public final ImageView iconRow3;

  @NonNull
  public final Layer layerFooter;

  @NonNull
  public final View viewFooter;

  @NonNull
  public final TextView textFooterTitle;

  /**
   * Nothing in this class shows or hides the spinner, so its visibility is up to the code holding
   * the binding.
   */
  @NonNull
  public final ProgressBar progressSpinner;

  /**
   * Typed as AppCompatButton, so AppCompat styling methods are available without a cast.
   */
  @NonNull
  public final AppCompatButton buttonAction;

  @NonNull
  public final ImageView iconFooter;

  @NonNull
  public final TextView textFooterDetail;

  @NonNull
  public final Layer layerDetail;

  @NonNull
  public final ImageView iconDetail;

  @NonNull
  public final Layer layerExtra;

  @NonNull
  public final TextView textExtra;

  @NonNull
  public final ImageView iconExtra;

  @NonNull
  public final ConstraintLayout containerExtra;

  @NonNull
  public final ImageView iconExtraTwo;

  @NonNull
  public final TextView textExtraTwo;

  @NonNull
  public final ConstraintLayout containerExtraTwo;

  @NonNull
  public final TextView textExtraThree;

  @NonNull
  public final ImageView iconExtraThree;

  @NonNull
  public final Layer layerExtraThree;

  @NonNull
  public final ImageView iconExtraFour;

  @NonNull
  public final View viewExtraFour;

  @NonNull
  public final TextView textExtraFour;

  @NonNull
  public final ImageView iconExtraFive;

  @NonNull
  public final Layer layerExtraFour;

  @NonNull
  public final View viewExtraFive;

  @NonNull
  public final TextView textExtraFive;

  @NonNull
  public final TextView textExtraSix;

  @NonNull
  public final ConstraintLayout containerExtraThree;

  @NonNull
  public final ImageView iconExtraSix;

  @NonNull
  public final Layer layerExtraFive;

  @NonNull
  public final View viewExtraSix;

  @NonNull
  public final TextView textExtraSeven;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final ImageView iconExtraSeven;

  @NonNull
  public final TextView textExtraEight;

  @NonNull
  public final Layer layerExtraSix;

  @NonNull
  public final ImageView iconExtraEight;

  @NonNull
  public final TextView textExtraNine;

  @NonNull
  public final TextView textExtraTen;

  @NonNull
  public final View viewExtraSeven;

  @NonNull
  public final TextView textExtraEleven;

  /**
   * Called by the concrete binding with views it has already found. The parameter order must match
   * that call exactly: many neighbours share a type (TextView, ImageView, Layer,
   * ConstraintLayout), and a swapped pair compiles but binds the wrong view. _localFieldCount
   * tells the superclass how many observable fields to track.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Layer layerHeader, ConstraintLayout containerMain, ConstraintLayout containerSecondary,
      TextView titleText, ImageView iconPrimary, View separatorView, TextView subtitleText,
      ImageView iconArrow, ImageView iconChevron, ImageView iconBadge,
      ConstraintLayout containerBanner, Layer layerBanner, TextView textBannerTitle,
      TextView textBannerSubtitle, ConstraintLayout containerRow1,
      ConstraintLayout containerRow2, TextView textRow, ImageView iconRow1,
      ConstraintLayout containerRow3, ImageView iconRow2, View viewRowDivider, TextView textRow2,
      TextView textRow3, ImageView iconRow3, Layer layerFooter, View viewFooter,
      TextView textFooterTitle, ProgressBar progressSpinner, AppCompatButton buttonAction,
      ImageView iconFooter, TextView textFooterDetail, Layer layerDetail, ImageView iconDetail,
      Layer layerExtra, TextView textExtra, ImageView iconExtra, ConstraintLayout containerExtra,
      ImageView iconExtraTwo, TextView textExtraTwo, ConstraintLayout containerExtraTwo,
      TextView textExtraThree, ImageView iconExtraThree, Layer layerExtraThree,
      ImageView iconExtraFour, View viewExtraFour, TextView textExtraFour, ImageView iconExtraFive,
      Layer layerExtraFour, View viewExtraFive, TextView textExtraFive, TextView textExtraSix,
      ConstraintLayout containerExtraThree, ImageView iconExtraSix, Layer layerExtraFive,
      View viewExtraSix, TextView textExtraSeven, ScrollView scrollContent,
      ImageView iconExtraSeven, TextView textExtraEight, Layer layerExtraSix,
      ImageView iconExtraEight, TextView textExtraNine, TextView textExtraTen, View viewExtraSeven,
      TextView textExtraEleven) {
    // Must run first, as Java requires; the superclass sets up the root and its observer slots
    // before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    // No null check is made. @NonNull only documents the contract, so a null argument is stored
    // and fails later, at the first use of that field.
    this.layerHeader = layerHeader;
    this.containerMain = containerMain;
    this.containerSecondary = containerSecondary;
    this.titleText = titleText;
    this.iconPrimary = iconPrimary;
    this.separatorView = separatorView;
    this.subtitleText = subtitleText;
    this.iconArrow = iconArrow;
    this.iconChevron = iconChevron;
    this.iconBadge = iconBadge;
    this.containerBanner = containerBanner;
    this.layerBanner = layerBanner;
    this.textBannerTitle = textBannerTitle;
    this.textBannerSubtitle = textBannerSubtitle;
    this.containerRow1 = containerRow1;
    this.containerRow2 = containerRow2;
    this.textRow = textRow;
    this.iconRow1 = iconRow1;
    this.containerRow3 = containerRow3;
    this.iconRow2 = iconRow2;
    this.viewRowDivider = viewRowDivider;
    this.textRow2 = textRow2;
    this.textRow3 = textRow3;
    this.iconRow3 = iconRow3;
    this.layerFooter = layerFooter;
    this.viewFooter = viewFooter;
    this.textFooterTitle = textFooterTitle;
    this.progressSpinner = progressSpinner;
    this.buttonAction = buttonAction;
    this.iconFooter = iconFooter;
    this.textFooterDetail = textFooterDetail;
    this.layerDetail = layerDetail;
    this.iconDetail = iconDetail;
    this.layerExtra = layerExtra;
    this.textExtra = textExtra;
    this.iconExtra = iconExtra;
    this.containerExtra = containerExtra;
    this.iconExtraTwo = iconExtraTwo;
    this.textExtraTwo = textExtraTwo;
    this.containerExtraTwo = containerExtraTwo;
    this.textExtraThree = textExtraThree;
    this.iconExtraThree = iconExtraThree;
    this.layerExtraThree = layerExtraThree;
    this.iconExtraFour = iconExtraFour;
    this.viewExtraFour = viewExtraFour;
    this.textExtraFour = textExtraFour;
    this.iconExtraFive = iconExtraFive;
    this.layerExtraFour = layerExtraFour;
    this.viewExtraFive = viewExtraFive;
    this.textExtraFive = textExtraFive;
    this.textExtraSix = textExtraSix;
    this.containerExtraThree = containerExtraThree;
    this.iconExtraSix = iconExtraSix;
    this.layerExtraFive = layerExtraFive;
    this.viewExtraSix = viewExtraSix;
    this.textExtraSeven = textExtraSeven;
    this.scrollContent = scrollContent;
    this.iconExtraSeven = iconExtraSeven;
    this.textExtraEight = textExtraEight;
    this.layerExtraSix = layerExtraSix;
    this.iconExtraEight = iconExtraEight;
    this.textExtraNine = textExtraNine;
    this.textExtraTen = textExtraTen;
    this.viewExtraSeven = viewExtraSeven;
    this.textExtraEleven = textExtraEleven;
  }

  /**
   * The short form passes null as the component and defers to the four-argument overload.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Takes the component as Object. inflateInternal expects it to be null or a
   * DataBindingComponent, so a wrong type is caught there, not at compile time.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Resolves the binding class by layout ID; with attachToRoot true, the inflated tree is added
    // to root.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }
}
