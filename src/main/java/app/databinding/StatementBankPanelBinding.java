/*
 * View binding for statement_additional_bank_panel. inflate creates the layout, optionally adds it
 * to a parent and passes it to bind, which finds the bank name TextView and bank icon ImageView
 * under the root ConstraintLayout. The root is kept twice: as rootView for getRoot() and as the
 * public rootLayout field. A missing child ends the lookup with a NullPointerException that names
 * that ID.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class StatementBankPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankName;

  /**
   * Same object as getRoot(): it is the root cast to ConstraintLayout, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView stBankIcon;

  private StatementBankPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankName, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView stBankIcon) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.rootLayout = rootLayout;
    this.stBankIcon = stBankIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementBankPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the panel root rather than the
    // parent.
    View root = inflater.inflate(R.layout.statement_additional_bank_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementBankPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any missing-ID check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.bank_name;
      TextView bankName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      // The stBankIcon field comes from the ID icon_bank.
      id = R.id.icon_bank;
      ImageView stBankIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stBankIcon == null) {
        break missingId;
      }

      return new StatementBankPanelBinding((ConstraintLayout) rootView, bankName, rootLayout,
          stBankIcon);
    }
    // id holds bank_name or icon_bank, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
