/*
 * Declares the data-binding base type for the fragment_statement_detail layout. Its final fields
 * hold that layout's views, among them two RecyclerViews, a NestedScrollView and an EditText, and
 * viewModel is a protected slot for a StatementDetailViewModel. The inflate overloads route
 * through inflateInternal. A concrete subclass passes the found views to the protected constructor
 * and implements setViewModel.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementDetailViewModel;

public abstract class StatementDetailFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout statementContainer;

    public final TextView statementTitle;

    public final RecyclerView statementList;

    public final ImageView statementIcon;

    public final ConstraintLayout statementHeader;

    public final ImageView statementArrow;

    public final TextView statementDate;

    public final ImageView statementStatusIcon;

    public final ConstraintLayout statementFooter;

    public final ConstraintLayout statementDivider;

    public final RecyclerView transactionList;

    public final ConstraintLayout summaryLayout;

    public final TextView summaryAmount;

    public final TextView summaryLabel;

    public final TextView summaryDate;

    public final TextView summaryStatus;

    public final NestedScrollView detailScrollView;

    public final TextView detailTitle;

    public final TextView detailSubtitle;

    public final EditText memoInput;

    public final ConstraintLayout memoLayout;

    public final TextView memoLabel;

    public final TextView memoCounter;

    public final TextView memoHint;

    /**
     * Protected, and this class has no code that writes it, so only subclass code assigns it.
     */
    protected StatementDetailViewModel viewModel;

    /**
     * The parameters are positional. There are eleven TextView and six ConstraintLayout
     * parameters, so a caller that shifts one argument still compiles but wires the wrong view to
     * the field.
     */
    protected StatementDetailFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout statementContainer, TextView statementTitle,
            RecyclerView statementList, ImageView statementIcon,
            ConstraintLayout statementHeader, ImageView statementArrow, TextView statementDate,
            ImageView statementStatusIcon, ConstraintLayout statementFooter,
            ConstraintLayout statementDivider, RecyclerView transactionList,
            ConstraintLayout summaryLayout, TextView summaryAmount, TextView summaryLabel,
            TextView summaryDate, TextView summaryStatus, NestedScrollView detailScrollView,
            TextView detailTitle, TextView detailSubtitle, EditText memoInput,
            ConstraintLayout memoLayout, TextView memoLabel, TextView memoCounter,
            TextView memoHint) {
        // _localFieldCount goes to ViewDataBinding unchanged as the number of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.statementContainer = statementContainer;
        this.statementTitle = statementTitle;
        this.statementList = statementList;
        this.statementIcon = statementIcon;
        this.statementHeader = statementHeader;
        this.statementArrow = statementArrow;
        this.statementDate = statementDate;
        this.statementStatusIcon = statementStatusIcon;
        this.statementFooter = statementFooter;
        this.statementDivider = statementDivider;
        this.transactionList = transactionList;
        this.summaryLayout = summaryLayout;
        this.summaryAmount = summaryAmount;
        this.summaryLabel = summaryLabel;
        this.summaryDate = summaryDate;
        this.summaryStatus = summaryStatus;
        this.detailScrollView = detailScrollView;
        this.detailTitle = detailTitle;
        this.detailSubtitle = detailSubtitle;
        this.memoInput = memoInput;
        this.memoLayout = memoLayout;
        this.memoLabel = memoLabel;
        this.memoCounter = memoCounter;
        this.memoHint = memoHint;
    }

    /**
     * Abstract, so the concrete binding decides how the model is held.
     */
    public abstract void setViewModel(StatementDetailViewModel viewModel);

    public static StatementDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Only this overload runs DataBindingUtil.getDefaultComponent(), then passes a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static StatementDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        // With attachToRoot true the inflated view is added to root. The cast holds only if
        // fragment_statement_detail is generated against this class.
        return (StatementDetailFragmentBinding) inflateInternal(inflater, R.layout.fragment_statement_detail, root, attachToRoot, _bindingComponent);
    }
}
