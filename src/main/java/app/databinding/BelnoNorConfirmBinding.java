/*
 * Holds typed references to every view of the fragment_belnonor_confirm layout, including a nested
 * CampaignStateBinding for an included layout, together with two view-model slots. The class is
 * abstract: a subclass receives the views from its constructor in layout order and implements the
 * two setters. Callers obtain an instance through the static inflate methods, which pass the
 * layout id to ViewDataBinding.inflateInternal and cast the result back to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel;

public abstract class BelnoNorConfirmBinding extends ViewDataBinding {
    public final TextView amountTextView;
    public final TextView bonusTextView;
    public final TextView bonusValueTextView;
    public final ConstraintLayout bonusLayout;
    public final TextView cardNumberTextView;
    public final AppCompatButton confirmButton;
    public final TextView dateTextView;
    public final TextView dateValueTextView;
    public final ConstraintLayout detailLayout;
    public final TextView feeTextView;
    public final TextView footerTextView;
    /**
     * Unlike the other fields this is a binding, not a View; the included layout's own views are
     * reached through it.
     */
    public final CampaignStateBinding includedLayout;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout noticeLayout;
    public final TextView noticeTextView;
    public final TextView noticeValueTextView;
    /**
     * Neither view-model field is assigned in this class; they hold null until subclass code
     * stores a value.
     */
    protected BelnoNorViewModel mBelnoNorViewModel;
    protected SharedViewModel mSharedViewModel;
    public final ConstraintLayout paymentLayout;
    public final ScrollView scrollView;
    public final ConstraintLayout termLayout;
    public final TextView titleTextView;
    public final WebView webView;

    /**
     * The view parameters follow layout order, not field order. Any subclass must pass them in
     * exactly this order. localFieldCount is the number of observable fields handed to ViewDataBinding.
     */
    protected BelnoNorConfirmBinding(Object obj, View view, int localFieldCount, TextView textView, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, TextView textView4, ScrollView scrollView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView5, TextView textView6, ConstraintLayout constraintLayout4, TextView textView7, TextView textView8, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, TextView textView9, TextView textView10, WebView webView, AppCompatButton appCompatButton, CampaignStateBinding campaignStateBinding, TextView textView11) {
        // localFieldCount sizes the base class's table of observed fields, so every local field id
        // a subclass registers must be below it.
        super(obj, view, localFieldCount);
        // Each assignment pairs one positional parameter with one field, e.g. the fifth view,
        // textView4, becomes feeTextView; because many parameters share a type, swapping two
        // arguments still compiles but binds the wrong view.
        this.titleTextView = textView;
        this.infoLayout = constraintLayout;
        this.amountTextView = textView2;
        this.cardNumberTextView = textView3;
        this.feeTextView = textView4;
        this.scrollView = scrollView;
        this.paymentLayout = constraintLayout2;
        this.detailLayout = constraintLayout3;
        this.dateTextView = textView5;
        this.dateValueTextView = textView6;
        this.bonusLayout = constraintLayout4;
        this.bonusTextView = textView7;
        this.bonusValueTextView = textView8;
        this.termLayout = constraintLayout5;
        this.noticeLayout = constraintLayout6;
        this.noticeTextView = textView9;
        this.noticeValueTextView = textView10;
        this.webView = webView;
        this.confirmButton = appCompatButton;
        this.includedLayout = campaignStateBinding;
        this.footerTextView = textView11;
    }

    public static BelnoNorConfirmBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // The three-argument form passes a null binding component to the four-argument form.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public static BelnoNorConfirmBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates fragment_belnonor_confirm and casts the result. attachToParent decides whether the root
        // is attached to viewGroup.
        return (BelnoNorConfirmBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_belnonor_confirm, viewGroup, attachToParent, obj);
    }

    /**
     * Both setters are abstract, so how a new view model is stored and when the views refresh is
     * left to the subclass.
     */
    public abstract void setBelnoNorViewModel(BelnoNorViewModel belnoNorViewModel);

    public abstract void setSharedViewModel(SharedViewModel sharedViewModel);
}
