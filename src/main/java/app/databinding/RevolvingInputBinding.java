/*
 * Declares typed fields for every named view of the revolving input screen, plus a protected view
 * model reference. The screen has a form with amount input, limit, date, note, info, hint, help
 * and simulator sections, a recycler list, a header and footer, and primary and cancel buttons.
 * The protected constructor stores the views a concrete subclass maps, and setViewModel() is left
 * abstract for that subclass. inflate() and inflateWithComponent() create the binding through
 * ViewDataBinding.inflateInternal for fragment_revolving_input and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingInputViewModel;

public abstract class RevolvingInputBinding extends ViewDataBinding {
    public final AppCompatButton cancelButton;
    public final CardView cardContainer;
    public final ConstraintLayout dateLayout;
    public final ConstraintLayout bottomLayout;
    public final AppCompatTextView simulatorBeforeChangePrice;
    public final View divider;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView helpLabel;
    public final AppCompatTextView helpValue;
    public final View helpDivider;
    public final ConstraintLayout simulatorLayout;
    public final ConstraintLayout helpLayout;
    public final AppCompatTextView simulatorSelectPrice;
    public final ImageView amountIcon;
    public final ConstraintLayout amountLayout;
    public final ConstraintLayout infoLayout;
    public final ImageView infoIcon;
    public final AppCompatTextView infoLabel;
    public final ConstraintLayout formLayout;
    public final NestedScrollView scrollContainer;
    public final ConstraintLayout summaryLayout;
    public final AppCompatTextView summaryLabel;
    public final ConstraintLayout summaryDetail;
    public final AppCompatButton primaryButton;
    public final ConstraintLayout noteLayout;
    public final ConstraintLayout limitLayout;
    public final AppCompatTextView limitLabel;
    public final ImageView limitIcon;
    /**
     * The only text input field among these views.
     */
    public final TextInputEditText amountInput;
    public final AppCompatTextView amountLabel;
    public final TextView simulatorAfterChangeLabel;
    public final ConstraintLayout headerLayout;
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView simulatorCurrentMonthAmount;
    public final ImageView backIcon;
    public final TextView hintText;
    public final ConstraintLayout hintLayout;
    public final ConstraintLayout listLayout;
    public final RecyclerView recyclerView;

    /**
     * Starts as null because nothing in this class assigns it. It is meant to be filled through
     * the subclass's setViewModel().
     */
    protected RevolvingInputViewModel viewModel;

    /**
     * Argument order follows neither the field declarations nor any other order shown here. Each
     * argument goes to the field named in its assignment, so a subclass must match this exact
     * parameter order. For example, the first ImageView becomes backIcon and the last View becomes
     * helpDivider. Many parameters share a type, fifteen of them ConstraintLayout, so a swapped
     * argument still compiles and only shows as a wrong view at run time.
     */
    protected RevolvingInputBinding(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView2, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, TextInputEditText textInputEditText, AppCompatTextView appCompatTextView2, ImageView imageView3, ConstraintLayout constraintLayout6, ImageView imageView4, AppCompatTextView appCompatTextView3, AppCompatButton appCompatButton2, ConstraintLayout constraintLayout7, RecyclerView recyclerView2, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, NestedScrollView nestedScrollView, CardView cardView, ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11, AppCompatTextView appCompatTextView4, ConstraintLayout constraintLayout12, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, ConstraintLayout constraintLayout13, TextView textView, AppCompatTextView appCompatTextView7, View view2, TextView textView2, ConstraintLayout constraintLayout14, ConstraintLayout constraintLayout15, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, View view3) {
        super(obj, view, i);
        this.backIcon = imageView;
        this.headerLayout = constraintLayout;
        this.primaryButton = appCompatButton;
        this.amountLayout = constraintLayout2;
        this.limitLayout = constraintLayout3;
        this.limitIcon = imageView2;
        this.limitLabel = appCompatTextView;
        this.dateLayout = constraintLayout4;
        this.noteLayout = constraintLayout5;
        this.amountInput = textInputEditText;
        this.amountLabel = appCompatTextView2;
        this.amountIcon = imageView3;
        this.infoLayout = constraintLayout6;
        this.infoIcon = imageView4;
        this.infoLabel = appCompatTextView3;
        this.cancelButton = appCompatButton2;
        this.listLayout = constraintLayout7;
        this.recyclerView = recyclerView2;
        this.bottomLayout = constraintLayout8;
        this.footerLayout = constraintLayout9;
        this.scrollContainer = nestedScrollView;
        this.cardContainer = cardView;
        this.formLayout = constraintLayout10;
        this.summaryLayout = constraintLayout11;
        this.summaryLabel = appCompatTextView4;
        this.summaryDetail = constraintLayout12;
        this.titleLabel = appCompatTextView5;
        this.simulatorCurrentMonthAmount = appCompatTextView6;
        this.hintLayout = constraintLayout13;
        this.hintText = textView;
        this.simulatorBeforeChangePrice = appCompatTextView7;
        this.divider = view2;
        this.simulatorAfterChangeLabel = textView2;
        this.helpLayout = constraintLayout14;
        this.simulatorLayout = constraintLayout15;
        this.helpLabel = appCompatTextView8;
        this.helpValue = appCompatTextView9;
        this.simulatorSelectPrice = appCompatTextView10;
        this.helpDivider = view3;
    }

    public static RevolvingInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The result is not used, and inflateWithComponent() then runs with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, null);
    }

    public static RevolvingInputBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent is forwarded, so the inflated root is added to viewGroup when it is true.
        return (RevolvingInputBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_revolving_input, viewGroup, attachToParent, obj);
    }

    /**
     * Implemented by the concrete binding. This class only declares the protected viewModel field
     * it can fill.
     */
    public abstract void setViewModel(RevolvingInputViewModel revolvingInputViewModel);
}
