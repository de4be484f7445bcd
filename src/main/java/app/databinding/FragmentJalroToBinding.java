/*
 * Abstract data-binding class for the fragment_statement_summary layout. It holds a protected
 * JalroToViewModel and public final references to the screen's views, among them several
 * RecyclerViews, a NestedScrollView, ConstraintLayout sections, a CardView and a button container.
 * A concrete subclass resolves the views, passes them to the protected constructor in a fixed
 * order and implements setViewModel. Callers get instances through inflate, which hands the layout
 * id to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.JalroToViewModel;

public abstract class FragmentJalroToBinding extends ViewDataBinding {
  /**
   * Protected so that subclasses can keep and read the model given to setViewModel; this class
   * itself never assigns it.
   */
  protected JalroToViewModel viewModel;

  public final ImageView actionImage;

  public final View divider1;

  public final View divider2;

  public final ConstraintLayout bannerLayout;

  public final RecyclerView listView1;

  public final TextView cancelInfoHeader;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout firstCommonLayout;

  public final ConstraintLayout secondCommonLayout;

  public final RecyclerView listView2;

  public final RecyclerView recyclerView3;

  public final TextView firstCommonTitle;

  public final TextView secondCommonTitle;

  public final ConstraintLayout cancelAmountLayout;

  public final RecyclerView recyclerView4;

  public final ConstraintLayout footerLayout;

  public final RecyclerView recyclerView5;

  public final TextView labelText1;

  public final NestedScrollView scrollView;

  public final ConstraintLayout pdfPrintingLayout;

  public final ImageView sectionPdfPrintingIcon;

  public final TextView labelText2;

  public final ConstraintLayout summaryLayout;

  public final TextView noticeText;

  public final ImageView arrowImage2;

  public final ImageView arrowImage3;

  public final ImageView iconImage;

  public final TextView sectionTitle;

  public final TextView titleText;

  public final LinearLayout buttonContainer;

  public final ImageView cancelBannerIcon;

  public final CardView actionCard;

  public final RecyclerView transactionList;

  public final TextView valueText1;

  public final TextView cancelAmountText;

  public final TextView valueText3;

  public final View divider3;

  public final View divider4;

  public final TextView totalAmountText;

  public final View divider5;

  /**
   * Several parameter names differ from the fields they fill. For example, amountText is stored as
   * cancelInfoHeader and headerLayout as pdfPrintingLayout. Only the position in the argument list
   * ties a view to a field, so reordering here must be matched in every subclass call.
   */
  protected FragmentJalroToBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionImage, View divider1, View divider2,
      ConstraintLayout bannerLayout, RecyclerView listView1, TextView amountText,
      ConstraintLayout bottomLayout, ConstraintLayout contentLayout, ConstraintLayout detailLayout,
      RecyclerView listView2, RecyclerView recyclerView3, TextView bannerText, TextView dateText,
      ConstraintLayout filterLayout, RecyclerView recyclerView4, ConstraintLayout footerLayout,
      RecyclerView recyclerView5, TextView labelText1, NestedScrollView scrollView,
      ConstraintLayout headerLayout, ImageView arrowImage1, TextView labelText2,
      ConstraintLayout summaryLayout, TextView noticeText, ImageView arrowImage2,
      ImageView arrowImage3, ImageView iconImage, TextView sectionTitle, TextView titleText,
      LinearLayout buttonContainer, ImageView summaryImage, CardView actionCard,
      RecyclerView transactionList, TextView valueText1, TextView valueText2, TextView valueText3,
      View divider3, View divider4, TextView valueText4, View divider5) {
    // The base class receives the observable-slot count before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.bannerLayout = bannerLayout;
    this.listView1 = listView1;
    this.cancelInfoHeader = amountText;
    this.bottomLayout = bottomLayout;
    // contentLayout and detailLayout fill the first and second common sections, and bannerText and
    // dateText below fill their titles.
    this.firstCommonLayout = contentLayout;
    this.secondCommonLayout = detailLayout;
    this.listView2 = listView2;
    this.recyclerView3 = recyclerView3;
    this.firstCommonTitle = bannerText;
    this.secondCommonTitle = dateText;
    // filterLayout fills cancelAmountLayout, and valueText2 further down fills cancelAmountText. A
    // caller that passes views by matching parameter names alone would wire these fields to the
    // wrong views.
    this.cancelAmountLayout = filterLayout;
    this.recyclerView4 = recyclerView4;
    this.footerLayout = footerLayout;
    this.recyclerView5 = recyclerView5;
    this.labelText1 = labelText1;
    this.scrollView = scrollView;
    this.pdfPrintingLayout = headerLayout;
    // arrowImage1 becomes sectionPdfPrintingIcon, and summaryImage further down becomes
    // cancelBannerIcon.
    this.sectionPdfPrintingIcon = arrowImage1;
    this.labelText2 = labelText2;
    this.summaryLayout = summaryLayout;
    this.noticeText = noticeText;
    this.arrowImage2 = arrowImage2;
    this.arrowImage3 = arrowImage3;
    this.iconImage = iconImage;
    this.sectionTitle = sectionTitle;
    this.titleText = titleText;
    this.buttonContainer = buttonContainer;
    this.cancelBannerIcon = summaryImage;
    this.actionCard = actionCard;
    this.transactionList = transactionList;
    this.valueText1 = valueText1;
    this.cancelAmountText = valueText2;
    this.valueText3 = valueText3;
    this.divider3 = divider3;
    this.divider4 = divider4;
    // valueText4 becomes totalAmountText, the last text view in the argument list.
    this.totalAmountText = valueText4;
    this.divider5 = divider5;
  }

  /**
   * Each subclass decides how the model is stored and which bindings a new model marks dirty.
   */
  public abstract void setViewModel(JalroToViewModel viewModel);

  public static FragmentJalroToBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentJalroToBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout inflated is fragment_statement_summary. inflateInternal returns the binding the
    // framework ties to that layout id, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_statement_summary, root, attachToRoot, component);
  }
}
