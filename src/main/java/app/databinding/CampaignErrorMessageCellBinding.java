/*
 * Holds seven views of the fragment_campaign_error_message_cell layout plus a SharedViewModel
 * slot, for a data-binding layout whose concrete subclass comes from the data binding runtime.
 * Both inflate overloads end in ViewDataBinding.inflateInternal, and callers then use the public
 * view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

public abstract class CampaignErrorMessageCellBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView titleText;

  /**
   * Protected and not final, so it starts null and can be assigned only by subclasses or by
   * classes in this package.
   */
  protected SharedViewModel mViewModel;

  protected CampaignErrorMessageCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView messageText, ImageView iconImage,
      View divider, TextView detailText, TextView titleText, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.divider = divider;
    this.detailText = detailText;
    this.titleText = titleText;
    this.scrollView = scrollView;
  }

  @NonNull
  public static CampaignErrorMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Always delegates with a null component rather than the one fetched on the line above.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CampaignErrorMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds only while fragment_campaign_error_message_cell is a data-binding layout
    // whose generated binding extends this class.
    return (CampaignErrorMessageCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_campaign_error_message_cell, root, attachToRoot, component);
  }
}
