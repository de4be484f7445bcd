/*
 * Abstract data-binding class that holds references to the views of the bank_info_modal layout:
 * several text views and icons, two ConstraintLayout sections, a spacer and a divider. A concrete
 * subclass resolves the views and passes them to the protected constructor, which stores each one
 * in a public final field. Callers get an instance through inflate, which hands the layout id to
 * ViewDataBinding.inflateInternal. The three-argument overload forwards to the four-argument one
 * with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class BankInfoModalBinding extends ViewDataBinding {
  /**
   * Every view field is public and final. It is assigned once in the constructor and then read
   * directly by callers, never through a getter.
   */
  public final TextView accountNumberText;

  public final TextView bankNameText;

  public final ImageView bankNameIcon;

  public final ConstraintLayout bankInfoLayout;

  public final TextView branchNameText;

  public final TextView copyAccountNumber;

  public final TextView copySuccessText;

  public final ImageView bankNoticeIcon;

  public final TextView headerText;

  public final ImageView footerImage;

  public final Space copySpacer;

  public final TextView footerText;

  public final TextView holderNameText;

  public final ImageView headerIcon;

  public final ConstraintLayout footerLayout;

  public final TextView typeText;

  public final View divider;

  /**
   * Views are matched to fields only by their position in the argument list, so the subclass must
   * pass them in this order. _localFieldCount goes to the base class as the number of observable
   * slots the subclass registers.
   */
  protected BankInfoModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountNumberText, TextView bankNameText, ImageView bankNameIcon,
      ConstraintLayout bankInfoLayout, TextView branchNameText, TextView copyAccountNumber,
      TextView copySuccessText, ImageView bankNoticeIcon, TextView headerText,
      ImageView footerImage, Space copySpacer, TextView footerText, TextView holderNameText,
      ImageView headerIcon, ConstraintLayout footerLayout, TextView typeText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberText = accountNumberText;
    this.bankNameText = bankNameText;
    this.bankNameIcon = bankNameIcon;
    this.bankInfoLayout = bankInfoLayout;
    this.branchNameText = branchNameText;
    this.copyAccountNumber = copyAccountNumber;
    this.copySuccessText = copySuccessText;
    this.bankNoticeIcon = bankNoticeIcon;
    this.headerText = headerText;
    this.footerImage = footerImage;
    this.copySpacer = copySpacer;
    this.footerText = footerText;
    this.holderNameText = holderNameText;
    this.headerIcon = headerIcon;
    this.footerLayout = footerLayout;
    this.typeText = typeText;
    this.divider = divider;
  }

  public static BankInfoModalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static BankInfoModalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding that the data-binding framework
    // ties to that layout id, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bank_info_modal, root, attachToRoot, component);
  }
}
