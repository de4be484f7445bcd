/*
 * Binds R.layout.fragment_revolving_confirm_cell_list, whose ConstraintLayout root holds fourteen
 * required child views: three ConstraintLayouts and eleven TextViews, seven named PayInstallments
 * and four named PayLump. inflate builds the tree detached and hands its root to bind. bind looks
 * each child up by id in declaration order and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name. Callers then reach the views through the
 * public final fields, and getRoot returns the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RevolvingConfirmCellListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, so it is a different view from rootView, which getRoot returns.
   */
  public final ConstraintLayout revolvingConfirmCellListLayout;

  public final ConstraintLayout revolvingConfirmCellListPayInstallmentsLayout;

  public final TextView revolvingConfirmCellListPayInstallmentsPayCountName;

  public final TextView revolvingConfirmCellListPayInstallmentsPayMethodDivisionName;

  public final TextView revolvingConfirmCellListPayInstallmentsPayment;

  public final TextView revolvingConfirmCellListPayInstallmentsPrincipalLabel;

  public final TextView revolvingConfirmCellListPayInstallmentsPrincipalPayment;

  public final TextView revolvingConfirmCellListPayInstallmentsUsageDate;

  public final TextView revolvingConfirmCellListPayInstallmentsUseName;

  public final ConstraintLayout revolvingConfirmCellListPayLumpLayout;

  public final TextView revolvingConfirmCellListPayLumpPayMethodDivisionName;

  public final TextView revolvingConfirmCellListPayLumpPayment;

  public final TextView revolvingConfirmCellListPayLumpUsageDate;

  public final TextView revolvingConfirmCellListPayLumpUseName;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null.
   * Parameter order must match the call at the end of bind: eleven parameters share the TextView
   * type, so a swap would still compile and bind the wrong views.
   */
  private RevolvingConfirmCellListBinding(ConstraintLayout rootView,
      ConstraintLayout revolvingConfirmCellListLayout,
      ConstraintLayout revolvingConfirmCellListPayInstallmentsLayout,
      TextView revolvingConfirmCellListPayInstallmentsPayCountName,
      TextView revolvingConfirmCellListPayInstallmentsPayMethodDivisionName,
      TextView revolvingConfirmCellListPayInstallmentsPayment,
      TextView revolvingConfirmCellListPayInstallmentsPrincipalLabel,
      TextView revolvingConfirmCellListPayInstallmentsPrincipalPayment,
      TextView revolvingConfirmCellListPayInstallmentsUsageDate,
      TextView revolvingConfirmCellListPayInstallmentsUseName,
      ConstraintLayout revolvingConfirmCellListPayLumpLayout,
      TextView revolvingConfirmCellListPayLumpPayMethodDivisionName,
      TextView revolvingConfirmCellListPayLumpPayment,
      TextView revolvingConfirmCellListPayLumpUsageDate,
      TextView revolvingConfirmCellListPayLumpUseName) {
    this.rootView = rootView;
    this.revolvingConfirmCellListLayout = revolvingConfirmCellListLayout;
    this.revolvingConfirmCellListPayInstallmentsLayout = revolvingConfirmCellListPayInstallmentsLayout;
    this.revolvingConfirmCellListPayInstallmentsPayCountName = revolvingConfirmCellListPayInstallmentsPayCountName;
    this.revolvingConfirmCellListPayInstallmentsPayMethodDivisionName = revolvingConfirmCellListPayInstallmentsPayMethodDivisionName;
    this.revolvingConfirmCellListPayInstallmentsPayment = revolvingConfirmCellListPayInstallmentsPayment;
    this.revolvingConfirmCellListPayInstallmentsPrincipalLabel = revolvingConfirmCellListPayInstallmentsPrincipalLabel;
    this.revolvingConfirmCellListPayInstallmentsPrincipalPayment = revolvingConfirmCellListPayInstallmentsPrincipalPayment;
    this.revolvingConfirmCellListPayInstallmentsUsageDate = revolvingConfirmCellListPayInstallmentsUsageDate;
    this.revolvingConfirmCellListPayInstallmentsUseName = revolvingConfirmCellListPayInstallmentsUseName;
    this.revolvingConfirmCellListPayLumpLayout = revolvingConfirmCellListPayLumpLayout;
    this.revolvingConfirmCellListPayLumpPayMethodDivisionName = revolvingConfirmCellListPayLumpPayMethodDivisionName;
    this.revolvingConfirmCellListPayLumpPayment = revolvingConfirmCellListPayLumpPayment;
    this.revolvingConfirmCellListPayLumpUsageDate = revolvingConfirmCellListPayLumpUsageDate;
    this.revolvingConfirmCellListPayLumpUseName = revolvingConfirmCellListPayLumpUseName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RevolvingConfirmCellListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the cell's own ConstraintLayout rather than parent. parent is
    // added to only when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.fragment_revolving_confirm_cell_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RevolvingConfirmCellListBinding bind(View rootView) {
    // id tracks the lookup in progress. Each failed check breaks out of missingId with id still
    // set to the view that was absent.
    int id;
    missingId: {
      id = R.id.revolvingConfirmCellListLayout;
      // Lookups search below rootView, so a view with this id elsewhere in the window is not found
      // and counts as missing.
      ConstraintLayout revolvingConfirmCellListLayout = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListLayout);
      if (revolvingConfirmCellListLayout == null) {
        break missingId;
      }

      // If this layout is absent, the seven PayInstallments TextViews are never searched and the
      // error names this id.
      id = R.id.revolvingConfirmCellListPayInstallmentsLayout;
      ConstraintLayout revolvingConfirmCellListPayInstallmentsLayout = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListPayInstallmentsLayout);
      if (revolvingConfirmCellListPayInstallmentsLayout == null) {
        break missingId;
      }

      // The seven PayInstallments TextViews are checked in field order, so when several are absent
      // only the first one reached is reported.
      id = R.id.revolvingConfirmCellListPayInstallmentsPayCountName;
      TextView revolvingConfirmCellListPayInstallmentsPayCountName = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListPayInstallmentsPayCountName);
      if (revolvingConfirmCellListPayInstallmentsPayCountName == null) {
        break missingId;
      }

      id = R.id.revolvingConfirmCellListPayInstallmentsPayMethodDivisionName;
      TextView revolvingConfirmCellListPayInstallmentsPayMethodDivisionName = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListPayInstallmentsPayMethodDivisionName);
      if (revolvingConfirmCellListPayInstallmentsPayMethodDivisionName == null) {
        break missingId;
      }

      id = R.id.revolvingConfirmCellListPayInstallmentsPayment;
      TextView revolvingConfirmCellListPayInstallmentsPayment = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListPayInstallmentsPayment);
      if (revolvingConfirmCellListPayInstallmentsPayment == null) {
        break missingId;
      }

      id = R.id.revolvingConfirmCellListPayInstallmentsPrincipalLabel;
      TextView revolvingConfirmCellListPayInstallmentsPrincipalLabel = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListPayInstallmentsPrincipalLabel);
      if (revolvingConfirmCellListPayInstallmentsPrincipalLabel == null) {
        break missingId;
      }

      id = R.id.revolvingConfirmCellListPayInstallmentsPrincipalPayment;
      TextView revolvingConfirmCellListPayInstallmentsPrincipalPayment = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListPayInstallmentsPrincipalPayment);
      if (revolvingConfirmCellListPayInstallmentsPrincipalPayment == null) {
        break missingId;
      }

      id = R.id.revolvingConfirmCellListPayInstallmentsUsageDate;
      TextView revolvingConfirmCellListPayInstallmentsUsageDate = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListPayInstallmentsUsageDate);
      if (revolvingConfirmCellListPayInstallmentsUsageDate == null) {
        break missingId;
      }

      id = R.id.revolvingConfirmCellListPayInstallmentsUseName;
      TextView revolvingConfirmCellListPayInstallmentsUseName = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListPayInstallmentsUseName);
      if (revolvingConfirmCellListPayInstallmentsUseName == null) {
        break missingId;
      }

      // The PayLump lookups start only after every PayInstallments view was found. A cell missing
      // views from both groups therefore reports a PayInstallments id.
      id = R.id.revolvingConfirmCellListPayLumpLayout;
      ConstraintLayout revolvingConfirmCellListPayLumpLayout = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListPayLumpLayout);
      if (revolvingConfirmCellListPayLumpLayout == null) {
        break missingId;
      }

      id = R.id.revolvingConfirmCellListPayLumpPayMethodDivisionName;
      TextView revolvingConfirmCellListPayLumpPayMethodDivisionName = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListPayLumpPayMethodDivisionName);
      if (revolvingConfirmCellListPayLumpPayMethodDivisionName == null) {
        break missingId;
      }

      id = R.id.revolvingConfirmCellListPayLumpPayment;
      TextView revolvingConfirmCellListPayLumpPayment = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListPayLumpPayment);
      if (revolvingConfirmCellListPayLumpPayment == null) {
        break missingId;
      }

      id = R.id.revolvingConfirmCellListPayLumpUsageDate;
      TextView revolvingConfirmCellListPayLumpUsageDate = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListPayLumpUsageDate);
      if (revolvingConfirmCellListPayLumpUsageDate == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all fourteen children are present.
      id = R.id.revolvingConfirmCellListPayLumpUseName;
      TextView revolvingConfirmCellListPayLumpUseName = ViewBindings.findChildViewById(rootView, R.id.revolvingConfirmCellListPayLumpUseName);
      if (revolvingConfirmCellListPayLumpUseName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup succeeded, and a root
      // of another type fails with ClassCastException. The arguments follow the constructor's
      // parameter order exactly.
      return new RevolvingConfirmCellListBinding((ConstraintLayout) rootView,
          revolvingConfirmCellListLayout, revolvingConfirmCellListPayInstallmentsLayout,
          revolvingConfirmCellListPayInstallmentsPayCountName,
          revolvingConfirmCellListPayInstallmentsPayMethodDivisionName,
          revolvingConfirmCellListPayInstallmentsPayment,
          revolvingConfirmCellListPayInstallmentsPrincipalLabel,
          revolvingConfirmCellListPayInstallmentsPrincipalPayment,
          revolvingConfirmCellListPayInstallmentsUsageDate,
          revolvingConfirmCellListPayInstallmentsUseName, revolvingConfirmCellListPayLumpLayout,
          revolvingConfirmCellListPayLumpPayMethodDivisionName, revolvingConfirmCellListPayLumpPayment,
          revolvingConfirmCellListPayLumpUsageDate, revolvingConfirmCellListPayLumpUseName);
    }
    // getResourceName converts the saved numeric id into its full resource name for the message.
    // It throws Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
