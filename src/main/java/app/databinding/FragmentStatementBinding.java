/*
 * Declares the abstract data binding for the statement screen: final references to each bound view
 * in R.layout.fragment_statement, plus protected statement and shared view model slots supplied
 * through the abstract setters. Either inflate overload produces an instance via
 * ViewDataBinding.inflateInternal, and the constructor only stores the views it is given. Both
 * view model fields start null and are written nowhere in this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.CenterItemRecycleView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.custom.StatementScrollView;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementViewModel;

public abstract class FragmentStatementBinding extends ViewDataBinding {
    /**
     * All view fields are final and annotated non-null, so callers may use them directly once
     * inflate returns.
     */
    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final CardView detailCard;

    @NonNull
    public final Space spacer;

    @NonNull
    public final ImageView scrollToTopIcon;

    @NonNull
    public final StatementScrollView statementScrollView;

    @NonNull
    public final CenterItemRecycleView transactionList;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ViewPager2 statementPager;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final ImageView refreshIcon;

    @NonNull
    public final BannerView bannerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Protected, so outside code reaches it only through setStatementViewModel.
     */
    @Bindable
    protected StatementViewModel statementViewModel;

    /**
     * Likewise reached only through setSharedViewModel.
     */
    @Bindable
    protected SharedViewModel sharedViewModel;

    /**
     * Parameter order differs from field order and must match the subclass's call; cardView and
     * detailCard share a type, as do dividerView and bottomDivider and several ImageViews, so
     * swapped arguments would still compile.
     */
    protected FragmentStatementBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ConstraintLayout contentLayout,
            final ViewPager2 statementPager, final StatementScrollView statementScrollView,
            final BannerView bannerView, final ImageView headerIcon,
            final ConstraintLayout summaryLayout, final CardView cardView,
            final ImageView refreshIcon, final ImageView menuIcon,
            final LottieAnimationView loadingAnimation,
            final SwipeRefreshLayout swipeRefreshLayout, final ImageView scrollToTopIcon,
            final ConstraintLayout footerLayout, final CenterItemRecycleView transactionList,
            final View dividerView, final Space spacer, final CardView detailCard,
            final View bottomDivider) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.statementPager = statementPager;
        this.statementScrollView = statementScrollView;
        this.bannerView = bannerView;
        this.headerIcon = headerIcon;
        this.summaryLayout = summaryLayout;
        this.cardView = cardView;
        this.refreshIcon = refreshIcon;
        this.menuIcon = menuIcon;
        this.loadingAnimation = loadingAnimation;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.scrollToTopIcon = scrollToTopIcon;
        this.footerLayout = footerLayout;
        this.transactionList = transactionList;
        this.dividerView = dividerView;
        this.spacer = spacer;
        this.detailCard = detailCard;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setStatementViewModel(@Nullable final StatementViewModel statementViewModel);

    public abstract void setSharedViewModel(@Nullable final SharedViewModel sharedViewModel);

    @NonNull
    public static FragmentStatementBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Hands null as the component to the four-argument overload, which does the inflating.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentStatementBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // Inflates R.layout.fragment_statement and returns its binding; attachToRoot true adds the
        // view to root.
        return ViewDataBinding.<FragmentStatementBinding>inflateInternal(inflater, R.layout.fragment_statement, root, attachToRoot, component);
    }
}
