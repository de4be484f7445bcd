/*
 * Binds the statement_summary_cancel_info_item layout to typed fields. Cancel date and liquidation
 * month each have a title and value pair, alongside payment method, shop name, price text and a
 * separator view. The layout it inflates is not named after the class, so it is found only through
 * the resource id in inflate. inflate inflates without attaching and attaches on request; bind
 * resolves eight ids in a fixed order and throws a NullPointerException naming the first missing
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JalroToCancelInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelDateTitle;

  @NonNull
  public final TextView cancelDateValue;

  @NonNull
  public final TextView liquidationMonthTitle;

  @NonNull
  public final TextView liquidationMonthValue;

  @NonNull
  public final TextView payMethod;

  /**
   * Typed as a plain View, so bind applies no cast and accepts any view carrying the separate_line
   * id.
   */
  @NonNull
  public final View separateLine;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView usePrice;

  private JalroToCancelInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelDateTitle, @NonNull TextView cancelDateValue,
      @NonNull TextView liquidationMonthTitle, @NonNull TextView liquidationMonthValue,
      @NonNull TextView payMethod, @NonNull View separateLine, @NonNull TextView shopName,
      @NonNull TextView usePrice) {
    this.rootView = rootView;
    this.cancelDateTitle = cancelDateTitle;
    this.cancelDateValue = cancelDateValue;
    this.liquidationMonthTitle = liquidationMonthTitle;
    this.liquidationMonthValue = liquidationMonthValue;
    this.payMethod = payMethod;
    this.separateLine = separateLine;
    this.shopName = shopName;
    this.usePrice = usePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalroToCancelInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives bind this item's root rather than the parent. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.statement_summary_cancel_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalroToCancelInfoItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error below.
    int id;
    // Lookups run in field order from cancel_date_title to use_price. For example, if pay_method
    // and shop_name are both absent, the message names pay_method, because the block is left there
    // before shop_name is searched.
    missingId: {
      id = R.id.cancel_date_title;
      TextView cancelDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelDateTitle == null) {
        break missingId;
      }

      id = R.id.cancel_date_value;
      TextView cancelDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelDateValue == null) {
        break missingId;
      }

      id = R.id.liquidation_month_title;
      TextView liquidationMonthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liquidationMonthTitle == null) {
        break missingId;
      }

      id = R.id.liquidation_month_value;
      TextView liquidationMonthValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liquidationMonthValue == null) {
        break missingId;
      }

      id = R.id.pay_method;
      TextView payMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.separate_line;
      // Unlike the TextView lookups, this one has no cast, so only the view's presence is checked.
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.use_price;
      TextView usePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usePrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all eight
      // children were found.
      return new JalroToCancelInfoItemBinding((ConstraintLayout) rootView, cancelDateTitle,
          cancelDateValue, liquidationMonthTitle, liquidationMonthValue, payMethod, separateLine,
          shopName, usePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
