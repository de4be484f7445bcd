/*
 * Holds typed references to the views of the revolving confirmation layout, plus the view model
 * its bound expressions read, so fragment code can reach views without lookups. The static inflate
 * methods create the layout through the data binding library and return the binding for its root.
 * A concrete subclass receives the views through the protected constructor and implements
 * setViewModel. Callers inflate first, then set the view model, then use the view fields.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingConfirmViewModel;

/**
 * Abstract, so instances only come from inflate or from a subclass; the view fields below are
 * final and set exactly once in the constructor.
 */
public abstract class FragmentRevolvingConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerSubtitleText;

  @NonNull
  public final AppCompatTextView footerTitleText;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView secondaryRecyclerView;

  @NonNull
  public final CardView secondCardView;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout topBannerLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView cardNameText;

  @NonNull
  public final AppCompatTextView cardNumberText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Has no initializer, so it is null until set; because setViewModel is abstract, storing the
   * model here is left to the subclass.
   */
  protected RevolvingConfirmViewModel mViewModel;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final AppCompatTextView notesText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView limitText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final RecyclerView primaryRecyclerView;

  /**
   * Arguments are assigned by parameter name, and the parameter order differs from the field
   * declaration order, so a caller must follow this list, not the field list; swapping two views
   * of the same type, such as two AppCompatTextView parameters, compiles but binds the wrong view.
   */
  protected FragmentRevolvingConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, AppCompatTextView amountText,
      ImageView headerIcon, AppCompatTextView dateText, AppCompatTextView errorText,
      AppCompatTextView footerSubtitleText, AppCompatTextView footerTitleText, View dividerTop,
      View dividerBottom, AppCompatTextView headerTitle, AppCompatTextView helpText,
      ConstraintLayout bannerLayout, ConstraintLayout bottomLayout, CardView cardView,
      ConstraintLayout confirmLayout, ConstraintLayout footerLayout, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, ConstraintLayout listLayout, CardView secondCardView,
      ConstraintLayout topBannerLayout, ConstraintLayout topLayout, AppCompatTextView labelThree,
      AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView submitText,
      AppCompatTextView subtitleText, ConstraintLayout middleLayout,
      RecyclerView primaryRecyclerView, RecyclerView secondaryRecyclerView,
      AppCompatTextView cardNameText, AppCompatTextView cardNumberText,
      AppCompatButton confirmButton, NestedScrollView scrollView, AppCompatTextView detailText,
      AppCompatTextView feeText, ConstraintLayout rootLayout, AppCompatTextView notesText,
      AppCompatTextView totalText, AppCompatTextView limitText, View separatorView,
      ConstraintLayout actionLayout) {
    // super must run first; it records the binding component, the root view and the local field
    // count, which is the number of observable fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.amountText = amountText;
    this.headerIcon = headerIcon;
    this.dateText = dateText;
    this.errorText = errorText;
    this.footerSubtitleText = footerSubtitleText;
    this.footerTitleText = footerTitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.headerTitle = headerTitle;
    this.helpText = helpText;
    this.bannerLayout = bannerLayout;
    this.bottomLayout = bottomLayout;
    this.cardView = cardView;
    this.confirmLayout = confirmLayout;
    this.footerLayout = footerLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.listLayout = listLayout;
    this.secondCardView = secondCardView;
    this.topBannerLayout = topBannerLayout;
    this.topLayout = topLayout;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.submitText = submitText;
    this.subtitleText = subtitleText;
    this.middleLayout = middleLayout;
    this.primaryRecyclerView = primaryRecyclerView;
    this.secondaryRecyclerView = secondaryRecyclerView;
    this.cardNameText = cardNameText;
    this.cardNumberText = cardNumberText;
    this.confirmButton = confirmButton;
    this.scrollView = scrollView;
    this.detailText = detailText;
    this.feeText = feeText;
    this.rootLayout = rootLayout;
    this.notesText = notesText;
    this.totalText = totalText;
    this.limitText = limitText;
    this.separatorView = separatorView;
    this.actionLayout = actionLayout;
  }

  public abstract void setViewModel(@Nullable RevolvingConfirmViewModel viewModel);

  @NonNull
  public static FragmentRevolvingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * When attachToRoot is true the layout is added to root, but either way the returned binding
   * wraps the inflated layout's own root view, not root.
   */
  @NonNull
  public static FragmentRevolvingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML this binding belongs to; the cast relies on the data binding
    // library creating this class's subclass for that layout.
    return (FragmentRevolvingConfirmBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_revolving_confirm, root, attachToRoot, component);
  }
}
