/*
 * Declares the abstract data binding for the campaign screen: it keeps a final reference to each
 * bound view of R.layout.fragment_campaign and two bindable view model slots whose setters are
 * left to a subclass. Callers get an instance from either inflate overload, both of which end in
 * ViewDataBinding.inflateInternal. The constructor only stores views it is handed. Both view model
 * fields are protected and written nowhere in this class, so the abstract setters are how outside
 * code supplies them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

public abstract class FragmentCampaignBinding extends ViewDataBinding {
    /**
     * Every view field is final, set once in the constructor and annotated non-null, so callers
     * use them without null checks after inflate returns.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final BannerView bannerView;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout ctaLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final Layer bannerLayer;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Starts null; being protected, outside code can set it only through setCampaignViewModel.
     */
    @Bindable
    protected CampaignViewModel campaignViewModel;

    /**
     * Same null start and access rule as the campaign model; the statement and NFC modal bindings
     * declare the same SharedViewModel slot, so one instance can be given to each screen.
     */
    @Bindable
    protected SharedViewModel sharedViewModel;

    /**
     * Protected and the class is abstract, so only a subclass calls this, passing the views in
     * this parameter order; _localFieldCount goes to ViewDataBinding, which sizes its table of
     * observed fields from it.
     */
    protected FragmentCampaignBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ConstraintLayout headerLayout,
            final ConstraintLayout contentLayout, final TextView titleText,
            final ImageView logoImage, final Layer bannerLayer, final ImageView closeIcon,
            final View dividerView, final ConstraintLayout bodyLayout,
            final ConstraintLayout footerLayout, final ConstraintLayout ctaLayout,
            final TextView descriptionText, final ConstraintLayout progressLayout,
            final ConstraintLayout emptyLayout, final TextView priceText, final TextView pointsText,
            final AppBarLayout appBarLayout, final CoordinatorLayout coordinatorLayout,
            final TabLayout tabLayout, final ViewPager2 viewPager,
            final LottieAnimationView lottieAnimation, final BannerView bannerView,
            final ImageView shareIcon, final ConstraintLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow parameter order, not declaration order; because every field is final,
        // each must be assigned exactly once here or the class does not compile.
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.bannerLayer = bannerLayer;
        this.closeIcon = closeIcon;
        this.dividerView = dividerView;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.ctaLayout = ctaLayout;
        this.descriptionText = descriptionText;
        this.progressLayout = progressLayout;
        this.emptyLayout = emptyLayout;
        this.priceText = priceText;
        this.pointsText = pointsText;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.lottieAnimation = lottieAnimation;
        this.bannerView = bannerView;
        this.shareIcon = shareIcon;
        this.rootContainer = rootContainer;
    }

    public abstract void setCampaignViewModel(@Nullable final CampaignViewModel campaignViewModel);

    /**
     * Also accepts null.
     */
    public abstract void setSharedViewModel(@Nullable final SharedViewModel sharedViewModel);

    @NonNull
    public static FragmentCampaignBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Fetches the default binding component, then hands null to the four-argument overload,
        // which is the one that inflates.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentCampaignBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // Inflates R.layout.fragment_campaign with the given component and returns its binding;
        // with attachToRoot true the view is added to root, and a null root leaves it without
        // parent layout parameters.
        return ViewDataBinding.<FragmentCampaignBinding>inflateInternal(inflater, R.layout.fragment_campaign, root, attachToRoot, component);
    }
}
