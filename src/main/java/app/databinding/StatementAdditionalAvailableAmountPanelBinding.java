/*
 * Binds statement_additional_available_amount_panel: a ConstraintLayout root holding a label, an
 * amount text, an inner container and a ProgressBar. inflate inflates without attaching,
 * optionally adds the root to parent, and returns bind's result. bind resolves the four ids in
 * order and throws naming the first missing one, so a returned binding never has a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatementAdditionalAvailableAmountPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id paymentAvailableAmountLabelStatement, whose name differs from the field's.
   */
  @NonNull
  public final TextView paymentAvailableAmountLabel;

  @NonNull
  public final TextView shoppingAvailableAmount;

  @NonNull
  public final ConstraintLayout shoppingAvailableContainer;

  /**
   * bind accepts only a ProgressBar under shopping_available_graph; any other view class there
   * fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar shoppingAvailableGraph;

  private StatementAdditionalAvailableAmountPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentAvailableAmountLabel, @NonNull TextView shoppingAvailableAmount,
      @NonNull ConstraintLayout shoppingAvailableContainer,
      @NonNull ProgressBar shoppingAvailableGraph) {
    this.rootView = rootView;
    this.paymentAvailableAmountLabel = paymentAvailableAmountLabel;
    this.shoppingAvailableAmount = shoppingAvailableAmount;
    this.shoppingAvailableContainer = shoppingAvailableContainer;
    this.shoppingAvailableGraph = shoppingAvailableGraph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementAdditionalAvailableAmountPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the panel's own root because attach is false; the parent still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.statement_additional_available_amount_panel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementAdditionalAvailableAmountPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.paymentAvailableAmountLabelStatement;
      TextView paymentAvailableAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentAvailableAmountLabel == null) {
        break missingId;
      }

      id = R.id.shopping_available_amount;
      TextView shoppingAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (shoppingAvailableAmount == null) {
        break missingId;
      }

      id = R.id.shopping_available_container;
      ConstraintLayout shoppingAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (shoppingAvailableContainer == null) {
        break missingId;
      }

      id = R.id.shopping_available_graph;
      ProgressBar shoppingAvailableGraph = ViewBindings.findChildViewById(rootView, id);
      if (shoppingAvailableGraph == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new StatementAdditionalAvailableAmountPanelBinding((ConstraintLayout) rootView,
          paymentAvailableAmountLabel, shoppingAvailableAmount, shoppingAvailableContainer,
          shoppingAvailableGraph);
    }
    // Example: with shopping_available_container missing, the graph is never searched and
    // getResourceName supplies the container id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
