/*
 * Declares the typed view fields of the campaign header cell layout on top of the data binding
 * base class and leaves the binding logic to a generated subclass. The static inflate methods
 * inflate that layout through ViewDataBinding.inflateInternal, which creates the matching binding
 * object and returns it as this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.campaign.view.custom.CampaignCategoryScrollView;

public abstract class FragmentCampaignHeaderCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final CampaignCategoryScrollView categoryScrollView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView leftArrowIcon;

  @NonNull
  public final Layer leftArrowLayer;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final Layer rightArrowLayer;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it. The
   * view arguments arrive already located and are stored as they are.
   */
  protected FragmentCampaignHeaderCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoryList,
      CampaignCategoryScrollView categoryScrollView, ImageView headerIcon, TextView titleText,
      ConstraintLayout contentLayout, ConstraintLayout headerLayout, ImageView leftArrowIcon,
      Layer leftArrowLayer, ImageView rightArrowIcon, Layer rightArrowLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.categoryScrollView = categoryScrollView;
    this.headerIcon = headerIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.leftArrowIcon = leftArrowIcon;
    this.leftArrowLayer = leftArrowLayer;
    this.rightArrowIcon = rightArrowIcon;
    this.rightArrowLayer = rightArrowLayer;
  }

  @NonNull
  public static FragmentCampaignHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so no custom binding component is used for this inflation.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static FragmentCampaignHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight to the inflater here, so any attaching happens during
    // inflation rather than through a separate addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_campaign_header_cell, parent, attachToParent, component);
  }
}
