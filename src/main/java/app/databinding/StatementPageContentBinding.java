/*
 * Abstract data-binding base for fragment_statement_page_content, holding 44 final view
 * references, among them three RecyclerViews, a Lottie animation view, a banner view and a
 * StatementPageContainer, plus shared and statement-page view-model variables. The protected
 * constructor is the only place the views are stored, and it assigns them by position from
 * generically named parameters. A concrete subclass supplies the mapped views and implements both
 * setters. Callers get an instance through inflate, which hands this layout's ID to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.custom.StatementPageContainer;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementPageViewModel;

/**
 * All view fields are public and final, so callers read views directly but cannot replace them;
 * the only mutable state here is the two protected view-model fields.
 */
public abstract class StatementPageContentBinding extends ViewDataBinding {
  public final RecyclerView statementListRecyclerView;

  public final TextView textView1;

  public final ConstraintLayout statementPickupLayout;

  public final ImageView statementFooterIconA;

  public final TextView statementOptionLabel;

  public final TextView statementValueText;

  public final View view1;

  public final TextView statementLabelText;

  public final BannerView statementBanner;

  public final ConstraintLayout statementOptionLayout;

  public final TextView textView5;

  public final ConstraintLayout constraintLayout3;

  public final ImageView imageView2;

  public final ConstraintLayout statementOptionContainer;

  public final TextView textView6;

  public final LinearLayout statementPickupContainer;

  /**
   * This binding only stores the container reference; how the container behaves lies with its own
   * class.
   */
  public final StatementPageContainer statementPageContainer;

  public final ConstraintLayout constraintLayout5;

  public final LinearLayout statementContainer;

  public final TextView statementNoteText;

  public final TextView statementDateText;

  public final TextView statementAmountText;

  public final RecyclerView statementRecyclerView;

  public final View statementListDivider;

  public final ImageView statementBadgeIcon;

  public final ConstraintLayout jalroToLayout;

  public final ImageView statementListIcon;

  public final TextView statementHintText;

  public final LottieAnimationView statementLottieView;

  public final RecyclerView statementSecondRecyclerView;

  public final LinearLayout statementBottomLayout;

  public final TextView textView11;

  public final ConstraintLayout statementFooterLayout;

  public final ImageView imageView5;

  public final ImageView statementPickupIconB;

  public final ImageView imageView7;

  public final LinearLayout statementActionLayout;

  public final TextView statementBadgeText;

  public final ImageView statementIcon;

  public final ConstraintLayout statementListLayout;

  public final TextView statementOptionText;

  public final ImageView statementOptionIcon;

  public final ImageView imageView10;

  public final TextView textView14;

  /**
   * Null until assigned, as is statementPageViewModel; the two are set independently.
   */
  protected SharedViewModel sharedViewModel;

  protected StatementPageViewModel statementPageViewModel;

  /**
   * Parameters are numbered by type (recyclerView1 to 3, textView1 to 14, imageView1 to 10,
   * constraintLayout1 to 8, linearLayout1 to 4, view1 and view2), so only position ties each one
   * to a field. Swapping two same-typed arguments in a subclass compiles and silently binds the
   * wrong view.
   */
  protected StatementPageContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView1, TextView textView1, ConstraintLayout constraintLayout1,
      ImageView imageView1, TextView textView2, TextView textView3, View view1,
      TextView textView4, BannerView bannerView, ConstraintLayout constraintLayout2,
      TextView textView5, ConstraintLayout constraintLayout3, ImageView imageView2,
      ConstraintLayout constraintLayout4, TextView textView6, LinearLayout linearLayout1,
      StatementPageContainer pageContainer, ConstraintLayout constraintLayout5,
      LinearLayout linearLayout2, TextView textView7, TextView textView8, TextView textView9,
      RecyclerView recyclerView2, View view2, ImageView imageView3,
      ConstraintLayout constraintLayout6, ImageView imageView4, TextView textView10,
      LottieAnimationView lottieAnimationView, RecyclerView recyclerView3,
      LinearLayout linearLayout3, TextView textView11, ConstraintLayout constraintLayout7,
      ImageView imageView5, ImageView imageView6, ImageView imageView7,
      LinearLayout linearLayout4, TextView textView12, ImageView imageView8,
      ConstraintLayout constraintLayout8, TextView textView13, ImageView imageView9,
      ImageView imageView10, TextView textView14) {
    // The superclass has to be initialised before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.statementListRecyclerView = recyclerView1;
    this.textView1 = textView1;
    this.statementPickupLayout = constraintLayout1;
    // Example of the positional mapping: imageView1 becomes statementFooterIconA, while imageView2
    // keeps its own name.
    this.statementFooterIconA = imageView1;
    this.statementOptionLabel = textView2;
    this.statementValueText = textView3;
    this.view1 = view1;
    this.statementLabelText = textView4;
    // bannerView, pageContainer and lottieAnimationView are the only parameters of their types, so
    // those three cannot be swapped with another argument without a compile error.
    this.statementBanner = bannerView;
    this.statementOptionLayout = constraintLayout2;
    this.textView5 = textView5;
    // textView5, constraintLayout3 and imageView2 keep their parameter names as field names,
    // unlike the renamed neighbours such as statementOptionLayout from constraintLayout2.
    this.constraintLayout3 = constraintLayout3;
    this.imageView2 = imageView2;
    this.statementOptionContainer = constraintLayout4;
    this.textView6 = textView6;
    this.statementPickupContainer = linearLayout1;
    this.statementPageContainer = pageContainer;
    this.constraintLayout5 = constraintLayout5;
    this.statementContainer = linearLayout2;
    this.statementNoteText = textView7;
    this.statementDateText = textView8;
    this.statementAmountText = textView9;
    // recyclerView2 becomes statementRecyclerView, and recyclerView3 becomes
    // statementSecondRecyclerView further down; recyclerView1 is statementListRecyclerView.
    this.statementRecyclerView = recyclerView2;
    this.statementListDivider = view2;
    this.statementBadgeIcon = imageView3;
    this.jalroToLayout = constraintLayout6;
    this.statementListIcon = imageView4;
    this.statementHintText = textView10;
    this.statementLottieView = lottieAnimationView;
    this.statementSecondRecyclerView = recyclerView3;
    this.statementBottomLayout = linearLayout3;
    this.textView11 = textView11;
    this.statementFooterLayout = constraintLayout7;
    this.imageView5 = imageView5;
    // imageView6 becomes statementPickupIconB, between imageView5 and imageView7, which keep their
    // names.
    this.statementPickupIconB = imageView6;
    this.imageView7 = imageView7;
    this.statementActionLayout = linearLayout4;
    this.statementBadgeText = textView12;
    this.statementIcon = imageView8;
    this.statementListLayout = constraintLayout8;
    this.statementOptionText = textView13;
    this.statementOptionIcon = imageView9;
    this.imageView10 = imageView10;
    this.textView14 = textView14;
  }

  public static StatementPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is fetched and discarded; null is what gets passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static StatementPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both overloads end here; the component argument is the only difference between them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_statement_page_content, parent, attachToParent, component);
  }

  /**
   * Abstract; the subclass decides how a new or null view model is bound.
   */
  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  public abstract void setStatementPageViewModel(@Nullable StatementPageViewModel statementPageViewModel);
}
