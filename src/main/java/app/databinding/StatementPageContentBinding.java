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
 * Base for the binding of fragment_statement_page_content. It holds every view of that layout and
 * the two view models the layout reads. A concrete subclass supplies the views and implements both
 * setters.
 */
public abstract class StatementPageContentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView1;

  public final TextView textView1;

  public final ConstraintLayout constraintLayout1;

  public final ImageView imageView1;

  public final TextView textView2;

  public final TextView textView3;

  public final View view1;

  public final TextView textView4;

  public final BannerView bannerView;

  public final ConstraintLayout constraintLayout2;

  public final TextView textView5;

  public final ConstraintLayout constraintLayout3;

  public final ImageView imageView2;

  public final ConstraintLayout constraintLayout4;

  public final TextView textView6;

  public final LinearLayout linearLayout1;

  public final StatementPageContainer pageContainer;

  public final ConstraintLayout constraintLayout5;

  public final LinearLayout linearLayout2;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final RecyclerView recyclerView2;

  public final View view2;

  public final ImageView imageView3;

  public final ConstraintLayout constraintLayout6;

  public final ImageView imageView4;

  public final TextView textView10;

  public final LottieAnimationView lottieAnimationView;

  public final RecyclerView recyclerView3;

  public final LinearLayout linearLayout3;

  public final TextView textView11;

  public final ConstraintLayout constraintLayout7;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final LinearLayout linearLayout4;

  public final TextView textView12;

  public final ImageView imageView8;

  public final ConstraintLayout constraintLayout8;

  public final TextView textView13;

  public final ImageView imageView9;

  public final ImageView imageView10;

  public final TextView textView14;

  /**
   * Set only through setSharedViewModel, which accepts null.
   */
  protected SharedViewModel sharedViewModel;

  /**
   * Set only through setStatementPageViewModel, which accepts null. It is independent of
   * sharedViewModel, so either may be bound without the other.
   */
  protected StatementPageViewModel statementPageViewModel;

  /**
   * Views arrive by position. Many parameters share a type: fourteen TextViews, ten ImageViews,
   * eight ConstraintLayouts and three RecyclerViews. Swapping two of the same type still compiles
   * but binds the wrong view, so the subclass call must keep exactly this order.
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
    // _localFieldCount is passed on unchanged. It sizes the observable slots that the subclass may
    // register, so it must match the number of observed fields the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView1 = recyclerView1;
    this.textView1 = textView1;
    this.constraintLayout1 = constraintLayout1;
    this.imageView1 = imageView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view1 = view1;
    this.textView4 = textView4;
    this.bannerView = bannerView;
    this.constraintLayout2 = constraintLayout2;
    this.textView5 = textView5;
    this.constraintLayout3 = constraintLayout3;
    this.imageView2 = imageView2;
    this.constraintLayout4 = constraintLayout4;
    this.textView6 = textView6;
    this.linearLayout1 = linearLayout1;
    this.pageContainer = pageContainer;
    this.constraintLayout5 = constraintLayout5;
    this.linearLayout2 = linearLayout2;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.recyclerView2 = recyclerView2;
    this.view2 = view2;
    this.imageView3 = imageView3;
    this.constraintLayout6 = constraintLayout6;
    this.imageView4 = imageView4;
    this.textView10 = textView10;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerView3 = recyclerView3;
    this.linearLayout3 = linearLayout3;
    this.textView11 = textView11;
    this.constraintLayout7 = constraintLayout7;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.linearLayout4 = linearLayout4;
    this.textView12 = textView12;
    this.imageView8 = imageView8;
    this.constraintLayout8 = constraintLayout8;
    this.textView13 = textView13;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.textView14 = textView14;
  }

  public static StatementPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  public static StatementPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The result is returned as this type, so the binding generated for this layout must extend
    // this class and supply all the views above.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_statement_page_content, parent, attachToParent, component);
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  public abstract void setStatementPageViewModel(@Nullable StatementPageViewModel statementPageViewModel);
}
