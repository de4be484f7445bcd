/*
 * Declares the abstract binding for the fragment_home layout. It holds public final references to
 * the layout's views, filled once by the constructor, and two protected view-model fields that
 * concrete subclasses store through the abstract setters. Callers get an instance from the static
 * inflate overloads, which delegate to ViewDataBinding.inflateInternal with the layout id and cast
 * the result to this type. Views are then read straight from the fields. The view models are
 * supplied afterwards through setSharedViewModel and setHomeViewModel, whose subclass
 * implementations decide how the views change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.WrapContentHeightViewPager;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.AutoScrollableRecyclerView;
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.HomeViewModel;

/**
 * Every view field is public and final, so the set of views is fixed at construction and no field
 * is replaced when the layout is rebound.
 */
@SuppressWarnings("unchecked")
public abstract class HomeFragmentBinding extends ViewDataBinding {

    /**
     * Unlike most views here, bannerTop carries no nullness annotation, and neither do
     * bannerBottom or bannerFooter, so this class states nothing about whether they may be null.
     */
    public final BannerView bannerTop;
    @NonNull
    public final ImageView imageHeader;
    @NonNull
    public final TextView textHeaderTitle;
    @NonNull
    public final TextView textHeaderSubtitle;
    @NonNull
    public final TextView textBalance;
    @NonNull
    public final TextView textPoints;
    @NonNull
    public final LinearLayout layoutActions;
    @NonNull
    public final AppCompatButton buttonAction;
    @NonNull
    public final TextView textAction;
    @NonNull
    public final ScrollView scrollContent;
    @NonNull
    public final ImageView imageCard;
    @NonNull
    public final TextView textCard;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final ImageView imageNotice;
    @NonNull
    public final TextView textNotice;
    @NonNull
    public final TextView textNoticeDetail;
    @NonNull
    public final TextView textCampaign;
    @NonNull
    public final ConstraintLayout layoutCampaign;
    public final BannerView bannerBottom;
    @NonNull
    public final TextView textBottomTitle;
    @NonNull
    public final ImageView imageBottom;
    @NonNull
    public final TextView textBottomLabel;
    @NonNull
    public final TextView textBottomDetail;
    @NonNull
    public final ImageView imageBottomIcon;
    @NonNull
    public final TextView textBottomExtra;
    @NonNull
    public final TextView textBottomNote;
    @NonNull
    public final CardView cardOffer;
    @NonNull
    public final TextView textOffer;
    @NonNull
    public final RecyclerView recyclerOffers;
    @NonNull
    public final ImageView imageOfferIcon;
    @NonNull
    public final TextView textOfferLabel;
    @NonNull
    public final ImageView imageOfferBadge;
    @NonNull
    public final ImageView imageOfferArrow;
    @NonNull
    public final TextView textOfferAmount;
    @NonNull
    public final SwitchCompat switchNotifications;
    @NonNull
    public final TextView textSwitchLabel;
    /**
     * pagerBanners and tabsBanners are separate fields, and nothing in this class connects the
     * tabs to the pager.
     */
    @NonNull
    public final WrapContentHeightViewPager pagerBanners;
    @NonNull
    public final TabLayout tabsBanners;
    @NonNull
    public final TextView textBannerLabel;
    @NonNull
    public final LinearLayout layoutBanner;
    @NonNull
    public final ConstraintLayout layoutBannerContent;
    @NonNull
    public final CardView cardSecond;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final CardView cardThird;
    @NonNull
    public final RecyclerView recyclerThird;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final LottieAnimationView animationLoading;
    @NonNull
    public final ConstraintLayout layoutLoading;
    @NonNull
    public final TextView textLoading;
    @NonNull
    public final CardView cardFourth;
    @NonNull
    public final RecyclerView recyclerFourth;
    @NonNull
    public final LinearLayout layoutFourth;
    @NonNull
    public final CardView cardFifth;
    @NonNull
    public final LinearLayout layoutFifth;
    @Nullable
    public final AutoScrollableRecyclerView recyclerAutoScroll;
    @NonNull
    public final SwipeRefreshLayout layoutSwipeRefresh;
    @NonNull
    public final ImageView imageMenuIcon;
    @NonNull
    public final ImageView imageMenuArrow;
    @NonNull
    public final CardView cardMenu;
    @NonNull
    public final ImageView imageStatusIcon;
    @NonNull
    public final ImageView imageStatusBadge;
    @NonNull
    public final ImageView imageStatusArrow;
    /**
     * textStatus is typed AppCompatTextView while the other labels are plain TextView, so the
     * matching constructor argument must be that compat type.
     */
    @NonNull
    public final AppCompatTextView textStatus;
    @NonNull
    public final LinearLayout layoutStatus;
    @NonNull
    public final ConstraintLayout layoutStatusContent;
    @NonNull
    public final LinearLayout layoutLinks;
    @NonNull
    public final LinearLayout layoutLinksContent;
    @NonNull
    public final ConstraintLayout layoutSummary;
    @NonNull
    public final TextView textSummaryTitle;
    @NonNull
    public final ImageView imageSummaryIcon;
    @NonNull
    public final ImageView imageSummaryArrow;
    @NonNull
    public final TextView textSummaryDetail;
    @NonNull
    public final View viewSummaryDivider;
    @NonNull
    public final TextView textSummaryNote;
    @NonNull
    public final ConstraintLayout layoutProgress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textProgress;
    @NonNull
    public final LinearLayout layoutFooter;
    public final BannerView bannerFooter;
    @NonNull
    public final AppCompatButton buttonFooter;
    @NonNull
    public final View viewFooterDivider;
    @NonNull
    public final FrameLayout frameFooter;
    @NonNull
    public final TextView textFooter;
    @NonNull
    public final ImageView imageFooter;
    @NonNull
    public final ConstraintLayout layoutFooterContent;
    @NonNull
    public final CardView paymentCard;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final ConstraintLayout creditLimitLayout;
    @NonNull
    public final TextView paymentStatusText;
    @NonNull
    public final ImageView buttonHelp;
    /**
     * These are protected and not final: only subclasses assign them, through the setters below,
     * and both stay null until a setter runs.
     */
    protected SharedViewModel sharedViewModel;
    protected HomeViewModel homeViewModel;

    /**
     * Parameters are positional and many share a type, such as TextView, ImageView or CardView, so
     * a swapped argument in the subclass call still compiles but binds the wrong view to a field.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  BannerView bannerTop, ImageView imageHeader, TextView textHeaderTitle, TextView textHeaderSubtitle,
                                  TextView textBalance, TextView textPoints, LinearLayout layoutActions, AppCompatButton buttonAction,
                                  TextView textAction, ScrollView scrollContent, ImageView imageCard, TextView textCard, View viewDivider,
                                  ImageView imageNotice, TextView textNotice, TextView textNoticeDetail, TextView textCampaign,
                                  ConstraintLayout layoutCampaign, BannerView bannerBottom, TextView textBottomTitle, ImageView imageBottom,
                                  TextView textBottomLabel, TextView textBottomDetail, ImageView imageBottomIcon, TextView textBottomExtra,
                                  TextView textBottomNote, CardView cardOffer, TextView textOffer, RecyclerView recyclerOffers,
                                  ImageView imageOfferIcon, TextView textOfferLabel, ImageView imageOfferBadge, ImageView imageOfferArrow,
                                  TextView textOfferAmount, SwitchCompat switchNotifications, TextView textSwitchLabel,
                                  WrapContentHeightViewPager pagerBanners, TabLayout tabsBanners, TextView textBannerLabel,
                                  LinearLayout layoutBanner, ConstraintLayout layoutBannerContent, CardView cardSecond, TextView textSecond,
                                  CardView cardThird, RecyclerView recyclerThird, TextView textThird, LottieAnimationView animationLoading,
                                  ConstraintLayout layoutLoading, TextView textLoading, CardView cardFourth, RecyclerView recyclerFourth,
                                  LinearLayout layoutFourth, CardView cardFifth, LinearLayout layoutFifth,
                                  AutoScrollableRecyclerView recyclerAutoScroll, SwipeRefreshLayout layoutSwipeRefresh,
                                  ImageView imageMenuIcon, ImageView imageMenuArrow, CardView cardMenu, ImageView imageStatusIcon,
                                  ImageView imageStatusBadge, ImageView imageStatusArrow,
                                  AppCompatTextView textStatus, LinearLayout layoutStatus, ConstraintLayout layoutStatusContent,
                                  LinearLayout layoutLinks, LinearLayout layoutLinksContent, ConstraintLayout layoutSummary,
                                  TextView textSummaryTitle, ImageView imageSummaryIcon, ImageView imageSummaryArrow,
                                  TextView textSummaryDetail, View viewSummaryDivider, TextView textSummaryNote,
                                  ConstraintLayout layoutProgress, ProgressBar progressBar,
                                  TextView textProgress, LinearLayout layoutFooter, BannerView bannerFooter, AppCompatButton buttonFooter,
                                  View viewFooterDivider, FrameLayout frameFooter, TextView textFooter, ImageView imageFooter,
                                  ConstraintLayout layoutFooterContent, CardView paymentCard, ImageView infoButton,
                                  ConstraintLayout creditLimitLayout, TextView paymentStatusText, ImageView buttonHelp) {
        // _localFieldCount sizes the base class's table of observed fields, so it must exceed the
        // highest local field id the subclass registers, for example 3 for ids 0 to 2.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once before the constructor returns or the
        // class does not compile; every assignment copies the parameter of the same name.
        this.bannerTop = bannerTop;
        this.imageHeader = imageHeader;
        this.textHeaderTitle = textHeaderTitle;
        this.textHeaderSubtitle = textHeaderSubtitle;
        this.textBalance = textBalance;
        this.textPoints = textPoints;
        this.layoutActions = layoutActions;
        this.buttonAction = buttonAction;
        this.textAction = textAction;
        this.scrollContent = scrollContent;
        this.imageCard = imageCard;
        this.textCard = textCard;
        this.viewDivider = viewDivider;
        this.imageNotice = imageNotice;
        this.textNotice = textNotice;
        this.textNoticeDetail = textNoticeDetail;
        this.textCampaign = textCampaign;
        this.layoutCampaign = layoutCampaign;
        this.bannerBottom = bannerBottom;
        this.textBottomTitle = textBottomTitle;
        this.imageBottom = imageBottom;
        this.textBottomLabel = textBottomLabel;
        this.textBottomDetail = textBottomDetail;
        this.imageBottomIcon = imageBottomIcon;
        this.textBottomExtra = textBottomExtra;
        this.textBottomNote = textBottomNote;
        this.cardOffer = cardOffer;
        this.textOffer = textOffer;
        this.recyclerOffers = recyclerOffers;
        this.imageOfferIcon = imageOfferIcon;
        this.textOfferLabel = textOfferLabel;
        this.imageOfferBadge = imageOfferBadge;
        this.imageOfferArrow = imageOfferArrow;
        this.textOfferAmount = textOfferAmount;
        this.switchNotifications = switchNotifications;
        this.textSwitchLabel = textSwitchLabel;
        this.pagerBanners = pagerBanners;
        this.tabsBanners = tabsBanners;
        this.textBannerLabel = textBannerLabel;
        this.layoutBanner = layoutBanner;
        this.layoutBannerContent = layoutBannerContent;
        this.cardSecond = cardSecond;
        this.textSecond = textSecond;
        this.cardThird = cardThird;
        this.recyclerThird = recyclerThird;
        this.textThird = textThird;
        this.animationLoading = animationLoading;
        this.layoutLoading = layoutLoading;
        this.textLoading = textLoading;
        this.cardFourth = cardFourth;
        this.recyclerFourth = recyclerFourth;
        this.layoutFourth = layoutFourth;
        this.cardFifth = cardFifth;
        this.layoutFifth = layoutFifth;
        this.recyclerAutoScroll = recyclerAutoScroll;
        this.layoutSwipeRefresh = layoutSwipeRefresh;
        this.imageMenuIcon = imageMenuIcon;
        this.imageMenuArrow = imageMenuArrow;
        this.cardMenu = cardMenu;
        this.imageStatusIcon = imageStatusIcon;
        this.imageStatusBadge = imageStatusBadge;
        this.imageStatusArrow = imageStatusArrow;
        this.textStatus = textStatus;
        this.layoutStatus = layoutStatus;
        this.layoutStatusContent = layoutStatusContent;
        this.layoutLinks = layoutLinks;
        this.layoutLinksContent = layoutLinksContent;
        this.layoutSummary = layoutSummary;
        this.textSummaryTitle = textSummaryTitle;
        this.imageSummaryIcon = imageSummaryIcon;
        this.imageSummaryArrow = imageSummaryArrow;
        this.textSummaryDetail = textSummaryDetail;
        this.viewSummaryDivider = viewSummaryDivider;
        this.textSummaryNote = textSummaryNote;
        this.layoutProgress = layoutProgress;
        this.progressBar = progressBar;
        this.textProgress = textProgress;
        this.layoutFooter = layoutFooter;
        this.bannerFooter = bannerFooter;
        this.buttonFooter = buttonFooter;
        this.viewFooterDivider = viewFooterDivider;
        this.frameFooter = frameFooter;
        this.textFooter = textFooter;
        this.imageFooter = imageFooter;
        this.layoutFooterContent = layoutFooterContent;
        this.paymentCard = paymentCard;
        this.infoButton = infoButton;
        this.creditLimitLayout = creditLimitLayout;
        this.paymentStatusText = paymentStatusText;
        this.buttonHelp = buttonHelp;
    }

    /**
     * Null is accepted, and the implementing subclass decides what a null view model does to the
     * bound views.
     */
    public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    /**
     * This overload passes a null component to the four-argument overload, so callers who do not
     * need a specific component can use it.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        // The cast relies on fragment_home being bound to a HomeFragmentBinding subclass, and
        // attachToRoot is passed through unchanged.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
}
