/*
 * Describes the views of the fragment_revolving_complete layout as a data-binding class. The
 * inflate overloads ask ViewDataBinding to inflate that layout and return it as this type. The
 * constructor receives every view through a long positional parameter list and stores each one in
 * a final field. The abstract setViewModel takes a RevolvingCompleteViewModel, and the protected
 * viewModel field is left for a subclass to use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingCompleteViewModel;

/**
 * Abstract because setViewModel has no body here and must be supplied by a subclass; the static
 * inflate methods are how this class hands out instances.
 */
public abstract class RevolvingCompleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout noticeContainerLayout;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final View infoDivider;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final ConstraintLayout memoContainerLayout;

  @NonNull
  public final CardView card1;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final AppCompatTextView label6;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final AppCompatTextView label8;

  @NonNull
  public final AppCompatTextView label9;

  @NonNull
  public final AppCompatTextView label10;

  @NonNull
  public final AppCompatTextView label11;

  @NonNull
  public final AppCompatTextView label12;

  @NonNull
  public final AppCompatTextView label13;

  @NonNull
  public final AppCompatTextView label14;

  @NonNull
  public final AppCompatTextView label15;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final AppCompatTextView label16;

  @NonNull
  public final AppCompatTextView label17;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout memoLayout;

  @NonNull
  public final CardView card2;

  @NonNull
  public final ConstraintLayout layout7;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final AppCompatTextView label18;

  @NonNull
  public final AppCompatTextView label19;

  @NonNull
  public final AppCompatTextView label20;

  @NonNull
  public final ConstraintLayout layout8;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CardView card3;

  @NonNull
  public final ConstraintLayout layout10;

  @NonNull
  public final ImageView benefitIcon;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final AppCompatTextView label21;

  @NonNull
  public final AppCompatTextView label22;

  @NonNull
  public final AppCompatTextView label23;

  @NonNull
  public final AppCompatTextView label24;

  @NonNull
  public final ConstraintLayout layout11;

  @NonNull
  public final AppCompatTextView label25;

  @NonNull
  public final AppCompatTextView label26;

  @NonNull
  public final AppCompatTextView label27;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView text2;

  @NonNull
  public final AppCompatTextView label28;

  @NonNull
  public final ConstraintLayout layout12;

  @NonNull
  public final AppCompatTextView memoTitle;

  @NonNull
  public final AppCompatTextView memoText;

  @NonNull
  public final AppCompatTextView shareValue;

  @NonNull
  public final AppCompatTextView label32;

  @NonNull
  public final AppCompatTextView memoContent;

  @NonNull
  public final ConstraintLayout giftCardLayout;

  @NonNull
  public final AppCompatTextView label34;

  @NonNull
  public final AppCompatTextView memoValue;

  @NonNull
  public final AppCompatTextView label36;

  @NonNull
  public final TextView text3;

  @NonNull
  public final AppCompatButton button3;

  @NonNull
  public final AppCompatTextView label37;

  @NonNull
  public final AppCompatTextView label38;

  @NonNull
  public final ConstraintLayout layout14;

  @NonNull
  public final AppCompatTextView label39;

  @NonNull
  public final ConstraintLayout layout15;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final TextView text4;

  @NonNull
  public final ConstraintLayout periodLayout;

  @NonNull
  public final AppCompatTextView resultSubtitle;

  @NonNull
  public final AppCompatTextView resultStatus;

  @NonNull
  public final TextView resultAmount;

  @NonNull
  public final ConstraintLayout resultDetailLayout;

  @NonNull
  public final AppCompatTextView resultDetailValue;

  @NonNull
  public final ImageView image9;

  @NonNull
  public final ConstraintLayout upperLayout;

  @NonNull
  public final AppCompatTextView resultTitle;

  @NonNull
  public final ConstraintLayout layout19;

  @NonNull
  public final AppCompatTextView label45;

  @NonNull
  public final ConstraintLayout shareContainerLayout;

  @NonNull
  public final AppCompatButton button4;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView shareLabel;

  @NonNull
  public final ConstraintLayout layout21;

  @NonNull
  public final AppCompatTextView label47;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final View scrollDivider;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final AppCompatTextView label48;

  @NonNull
  public final AppCompatTextView label49;

  @NonNull
  public final AppCompatTextView label50;

  @NonNull
  public final ConstraintLayout layout23;

  @NonNull
  public final View thinDividerView;

  @NonNull
  public final ConstraintLayout layout24;

  @NonNull
  public final AppCompatTextView label51;

  /**
   * Default null; this class itself never reads or writes it.
   */
  protected RevolvingCompleteViewModel viewModel;

  /**
   * Arguments bind purely by position, and many parameters carry names other than their target
   * fields (bodyLayout becomes noticeContainerLayout, completeImg becomes giftImage, button2
   * becomes retryButton). Inserting or reordering a parameter therefore silently puts views into
   * the wrong fields whenever the types still match.
   */
  protected RevolvingCompleteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, ConstraintLayout bodyLayout, ImageView completeImg,
      ConstraintLayout layout2, TextView infoText, View infoDivider, AppCompatTextView label1,
      AppCompatTextView label2, AppCompatButton button2, AppCompatTextView label3,
      ConstraintLayout layout3, CardView card1, ConstraintLayout layout4, ImageView image2,
      AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6,
      AppCompatTextView label7, ImageView image3, AppCompatTextView label8, AppCompatTextView label9,
      AppCompatTextView label10, AppCompatTextView label11, AppCompatTextView label12,
      AppCompatTextView label13, AppCompatTextView label14, AppCompatTextView label15,
      ConstraintLayout layout5, AppCompatTextView label16, AppCompatTextView label17, View view2,
      ConstraintLayout layout6, CardView card2, ConstraintLayout layout7, ImageView image4,
      ImageView image5, ImageView image6, AppCompatTextView label18, AppCompatTextView label19,
      AppCompatTextView label20, ConstraintLayout layout8, ConstraintLayout layout9, CardView card3,
      ConstraintLayout layout10, ImageView image7, ImageView image8, AppCompatTextView label21,
      AppCompatTextView label22, AppCompatTextView label23, AppCompatTextView label24,
      ConstraintLayout layout11, AppCompatTextView label25, AppCompatTextView label26,
      AppCompatTextView label27, View view3, TextView text2, AppCompatTextView label28,
      ConstraintLayout layout12, AppCompatTextView label29, AppCompatTextView label30,
      AppCompatTextView label31, AppCompatTextView label32, AppCompatTextView label33,
      ConstraintLayout layout13, AppCompatTextView label34, AppCompatTextView label35,
      AppCompatTextView label36, TextView text3, AppCompatButton button3, AppCompatTextView label37,
      AppCompatTextView label38, ConstraintLayout layout14, AppCompatTextView label39,
      ConstraintLayout layout15, AppCompatTextView label40, TextView text4, ConstraintLayout layout16,
      AppCompatTextView label41, AppCompatTextView label42, TextView text5, ConstraintLayout layout17,
      AppCompatTextView label43, ImageView image9, ConstraintLayout layout18, AppCompatTextView label44,
      ConstraintLayout layout19, AppCompatTextView label45, ConstraintLayout layout20,
      AppCompatButton button4, AppCompatButton button5, AppCompatTextView label46,
      ConstraintLayout layout21, AppCompatTextView label47, ScrollView scrollView, View view4,
      AppCompatButton button6, ConstraintLayout layout22, AppCompatTextView label48,
      AppCompatTextView label49, AppCompatTextView label50, ConstraintLayout layout23, View view5,
      ConstraintLayout layout24, AppCompatTextView label51) {
    // Java requires this super call first, so the ViewDataBinding base receives the component,
    // root and local field count before any view field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.noticeContainerLayout = bodyLayout;
    this.giftImage = completeImg;
    this.layout2 = layout2;
    // infoText and infoDivider arrive in the reverse of their field declaration order; each
    // assignment goes by name, so only a caller of the constructor has to mind the swap.
    this.infoText = infoText;
    this.infoDivider = infoDivider;
    this.label1 = label1;
    this.label2 = label2;
    this.retryButton = button2;
    this.label3 = label3;
    // Parameter layout3 is stored as memoContainerLayout, one of several places where the numbered
    // parameter name and the field name differ.
    this.memoContainerLayout = layout3;
    this.card1 = card1;
    this.layout4 = layout4;
    this.iconImage = image2;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.image3 = image3;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.layout5 = layout5;
    this.label16 = label16;
    this.label17 = label17;
    // view2 and layout6 end up in bottomDivider and memoLayout; keep these pairs aligned if the
    // parameter list changes.
    this.bottomDivider = view2;
    this.memoLayout = layout6;
    this.card2 = card2;
    this.layout7 = layout7;
    // image4 is stored as logoImage, and further down image7 as benefitIcon, while image5, image6
    // and image8 keep their own names.
    this.logoImage = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.label18 = label18;
    this.label19 = label19;
    this.label20 = label20;
    this.layout8 = layout8;
    // layout9 becomes bottomLayout, while the neighbouring layout8 keeps its name.
    this.bottomLayout = layout9;
    this.card3 = card3;
    this.layout10 = layout10;
    this.benefitIcon = image7;
    this.image8 = image8;
    this.label21 = label21;
    this.label22 = label22;
    this.label23 = label23;
    this.label24 = label24;
    this.layout11 = layout11;
    this.label25 = label25;
    this.label26 = label26;
    this.label27 = label27;
    this.view3 = view3;
    this.text2 = text2;
    this.label28 = label28;
    this.layout12 = layout12;
    // label29 to label31 become memoTitle, memoText and shareValue, and label33 becomes
    // memoContent, while label32 between them keeps its numbered name.
    this.memoTitle = label29;
    this.memoText = label30;
    this.shareValue = label31;
    this.label32 = label32;
    this.memoContent = label33;
    // layout13 is stored as giftCardLayout and, two lines down, label35 as memoValue.
    this.giftCardLayout = layout13;
    this.label34 = label34;
    this.memoValue = label35;
    this.label36 = label36;
    this.text3 = text3;
    this.button3 = button3;
    this.label37 = label37;
    this.label38 = label38;
    this.layout14 = layout14;
    this.label39 = label39;
    this.layout15 = layout15;
    // From here label40 to label44 and text5 turn into helpText, resultSubtitle, resultStatus,
    // resultAmount, resultDetailValue and resultTitle, and layouts 16 to 18 become periodLayout,
    // resultDetailLayout and upperLayout.
    this.helpText = label40;
    this.text4 = text4;
    this.periodLayout = layout16;
    this.resultSubtitle = label41;
    this.resultStatus = label42;
    this.resultAmount = text5;
    this.resultDetailLayout = layout17;
    this.resultDetailValue = label43;
    this.image9 = image9;
    this.upperLayout = layout18;
    this.resultTitle = label44;
    this.layout19 = layout19;
    this.label45 = label45;
    // layout20, button5 and label46 become shareContainerLayout, secondaryButton and shareLabel,
    // while button4 keeps its name.
    this.shareContainerLayout = layout20;
    this.button4 = button4;
    this.secondaryButton = button5;
    this.shareLabel = label46;
    this.layout21 = layout21;
    this.label47 = label47;
    // scrollView, view4, button6, layout22 and, further down, view5 are stored as contentScroll,
    // scrollDivider, cancelButton, detailLayout and thinDividerView.
    this.contentScroll = scrollView;
    this.scrollDivider = view4;
    this.cancelButton = button6;
    this.detailLayout = layout22;
    this.label48 = label48;
    this.label49 = label49;
    this.label50 = label50;
    this.layout23 = layout23;
    this.thinDividerView = view5;
    this.layout24 = layout24;
    this.label51 = label51;
  }

  /**
   * Has no body here and must be supplied by a subclass; the Nullable annotation allows passing
   * null.
   */
  public abstract void setViewModel(@Nullable RevolvingCompleteViewModel viewModel);

  @NonNull
  public static RevolvingCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil and defers the actual work to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RevolvingCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_revolving_complete into root, attaching it when
    // attachToRoot is true. It returns the result typed as this class, so the layout ID and the
    // binding type must stay in step.
    return ViewDataBinding.<RevolvingCompleteFragmentBinding>inflateInternal(inflater, R.layout.fragment_revolving_complete, root, attachToRoot, component);
  }
}
