/*
 * Binds a statement detail list item whose root is a ConstraintLayout holding usage, payment and
 * note views. inflate creates the statement_detail_item layout without attaching it, adds it to
 * the parent only when asked, and then hands it to bind. bind finds thirteen children by ID in a
 * fixed order and throws, naming the first one missing. The result exposes the root through
 * getRoot and each child through a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class StatementDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as androidx.legacy.widget.Space; if the layout declared a different Space class, the
   * assignment in bind would fail with ClassCastException.
   */
  @NonNull
  public final Space bottomSpace;

  /**
   * Filled from the view with ID imageView2, so the field name and the ID name differ.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final TextView payMethod;

  /**
   * The field name keeps the spelling of the revo_installement_usage_amount ID it is bound to.
   */
  @NonNull
  public final TextView revoInstallementUsageAmount;

  @NonNull
  public final TextView revoInstallmentUsageAmountTitle;

  @NonNull
  public final View separateLine;

  @NonNull
  public final ImageView statementNewMark;

  @NonNull
  public final TextView statementNoteContent;

  @NonNull
  public final ConstraintLayout statementNoteLayout;

  @NonNull
  public final TextView usageAmount;

  @NonNull
  public final TextView usageDate;

  @NonNull
  public final TextView usageName;

  private StatementDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ImageView icon, @NonNull ConstraintLayout layoutInfo,
      @NonNull TextView payMethod, @NonNull TextView revoInstallementUsageAmount,
      @NonNull TextView revoInstallmentUsageAmountTitle, @NonNull View separateLine,
      @NonNull ImageView statementNewMark, @NonNull TextView statementNoteContent,
      @NonNull ConstraintLayout statementNoteLayout, @NonNull TextView usageAmount,
      @NonNull TextView usageDate, @NonNull TextView usageName) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.icon = icon;
    this.layoutInfo = layoutInfo;
    this.payMethod = payMethod;
    this.revoInstallementUsageAmount = revoInstallementUsageAmount;
    this.revoInstallmentUsageAmountTitle = revoInstallmentUsageAmountTitle;
    this.separateLine = separateLine;
    this.statementNewMark = statementNewMark;
    this.statementNoteContent = statementNoteContent;
    this.statementNoteLayout = statementNoteLayout;
    this.usageAmount = usageAmount;
    this.usageDate = usageDate;
    this.usageName = usageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that the inflater returns the new item view itself rather
   * than the parent, which bind needs; a non-null parent still supplies the layout parameters.
   */
  @NonNull
  public static StatementDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statement_detail_item, parent, false);
    // When attachToParent is true the view is added to parent afterwards, so parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id first, and a null result breaks out of the block with id still
   * naming the missing view. For example, if separate_line is absent, the first six lookups
   * succeed, id becomes R.id.separate_line, and the six later IDs are never checked.
   */
  @NonNull
  public static StatementDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.pay_method;
      TextView payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.revo_installement_usage_amount;
      TextView revoInstallementUsageAmount = ViewBindings.findChildViewById(rootView, id);
      if (revoInstallementUsageAmount == null) {
        break missingId;
      }

      id = R.id.revo_installment_usage_amount_title;
      TextView revoInstallmentUsageAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (revoInstallmentUsageAmountTitle == null) {
        break missingId;
      }

      id = R.id.separate_line;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.statement_new_mark;
      ImageView statementNewMark = ViewBindings.findChildViewById(rootView, id);
      if (statementNewMark == null) {
        break missingId;
      }

      id = R.id.statement_note_content;
      TextView statementNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (statementNoteContent == null) {
        break missingId;
      }

      id = R.id.statement_note_layout;
      ConstraintLayout statementNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (statementNoteLayout == null) {
        break missingId;
      }

      id = R.id.usage_amount;
      TextView usageAmount = ViewBindings.findChildViewById(rootView, id);
      if (usageAmount == null) {
        break missingId;
      }

      id = R.id.usage_date;
      TextView usageDate = ViewBindings.findChildViewById(rootView, id);
      if (usageDate == null) {
        break missingId;
      }

      id = R.id.usage_name;
      TextView usageName = ViewBindings.findChildViewById(rootView, id);
      if (usageName == null) {
        break missingId;
      }

      // All thirteen views are non-null here, and the root cast is the last step that can fail.
      return new StatementDetailItemBinding((ConstraintLayout) rootView, bottomSpace, icon,
          layoutInfo, payMethod, revoInstallementUsageAmount, revoInstallmentUsageAmountTitle,
          separateLine, statementNewMark, statementNoteContent, statementNoteLayout, usageAmount,
          usageDate, usageName);
    }
    // Reached only through a break; getResourceName turns id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
