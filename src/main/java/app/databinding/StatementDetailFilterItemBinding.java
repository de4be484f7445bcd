/*
 * View binding for the statement_detail_filter_item layout. bind looks up seven required children
 * of a root ConstraintLayout by id, and inflate creates the layout and then binds it. Lookups run
 * in a fixed order and stop at the first absent child, whose resource name goes into the
 * NullPointerException thrown.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatementDetailFilterItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView cardNameText;

  public final ImageView filterCheck;

  public final ConstraintLayout mainLayout;

  public final TextView payTitleText;

  public final TextView paymentAmountText;

  public final View separateLine;

  public final TextView userNameText;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private StatementDetailFilterItemBinding(ConstraintLayout rootView,
      TextView cardNameText, ImageView filterCheck,
      ConstraintLayout mainLayout, TextView payTitleText,
      TextView paymentAmountText, View separateLine,
      TextView userNameText) {
    this.rootView = rootView;
    this.cardNameText = cardNameText;
    this.filterCheck = filterCheck;
    this.mainLayout = mainLayout;
    this.payTitleText = payTitleText;
    this.paymentAmountText = paymentAmountText;
    this.separateLine = separateLine;
    this.userNameText = userNameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Field names differ from the ids they are looked up by, for example cardNameText from card_name
   * and payTitleText from pay_title.
   */
  public static StatementDetailFilterItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order decides the message: if filter_check and user_name are both absent, the
      // exception names filter_check.
      id = R.id.card_name;
      TextView cardNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_name);
      if (cardNameText == null) {
        break missingId;
      }

      id = R.id.filter_check;
      ImageView filterCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.filter_check);
      if (filterCheck == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pay_title;
      TextView payTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.pay_title);
      if (payTitleText == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.payment_amount);
      if (paymentAmountText == null) {
        break missingId;
      }

      id = R.id.separate_line;
      // Kept as a plain View, so a view of any type with this id is accepted.
      View separateLine = ViewBindings.findChildViewById(rootView, R.id.separate_line);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_name);
      if (userNameText == null) {
        break missingId;
      }

      return new StatementDetailFilterItemBinding((ConstraintLayout) rootView, cardNameText,
          filterCheck, mainLayout, payTitleText, paymentAmountText, separateLine, userNameText);
    }
    // getResourceName gives the full resource name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StatementDetailFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the item root rather than the parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.statement_detail_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
