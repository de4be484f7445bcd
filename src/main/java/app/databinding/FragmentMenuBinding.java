/*
 * Declares the binding type for the menu fragment's layout, with public final fields for its
 * views, two bindable view-model slots and inflate entry points. The class is abstract: subclasses
 * implement the two bind methods, the only declared way to set menuViewModel and sharedViewModel.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with the fragment_menu layout,
 * which produces the binding instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.menu.viewmodel.MenuViewModel;

public abstract class FragmentMenuBinding extends ViewDataBinding {

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ImageView middleImage;

    @NonNull
    public final ConstraintLayout middleContainer;

    @NonNull
    public final ImageView lowerImage;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextView headerSubtitle;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final BannerView bannerView;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final ImageView noticeIcon;

    @NonNull
    public final ImageView noticeArrow;

    @NonNull
    public final ImageView noticeBadge;

    @NonNull
    public final ConstraintLayout contentContainerLeft;

    @NonNull
    public final ConstraintLayout contentContainerCenter;

    @NonNull
    public final ConstraintLayout contentContainerRight;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final TextView footerTitle;

    @NonNull
    public final TextView footerSubtitle;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final TextView footerCaption;

    @Bindable
    protected MenuViewModel menuViewModel;

    @Bindable
    protected SharedViewModel sharedViewModel;

    /**
     * The first three arguments go unchanged to ViewDataBinding, and the rest are views stored by
     * position. Parameter names do not follow field names, for example captionText1 becomes
     * noticeText and recyclerView becomes listView. Callers must therefore pass views in parameter
     * order, where bottomImage comes before lowerImage even though the fields are declared the
     * other way round.
     */
    protected FragmentMenuBinding(@NonNull Object unifiedOneLineDeclarationIdentifierL,
            @NonNull View unifiedOneLineDeclarationIdentifierR, int unifiedOneLineDeclarationIdentifierL1,
            @NonNull ImageView topImage, @NonNull ConstraintLayout topContainer,
            @NonNull ImageView middleImage, @NonNull ConstraintLayout middleContainer,
            @NonNull ImageView bottomImage, @NonNull ImageView lowerImage,
            @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout footerContainer,
            @NonNull TextView headerTitle, @NonNull TextView headerSubtitle,
            @NonNull View divider, @NonNull TextView captionText,
            @NonNull BannerView bannerView,
            @NonNull TextView captionText1, @NonNull ImageView topImage1,
            @NonNull ImageView middleImage1, @NonNull ImageView bottomImage1,
            @NonNull ConstraintLayout topContainer1, @NonNull ConstraintLayout middleContainer1,
            @NonNull ConstraintLayout bottomContainer1, @NonNull RecyclerView recyclerView,
            @NonNull LottieAnimationView lottieView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull NestedScrollView scrollView, @NonNull View divider1,
            @NonNull TextView headerSubtitle1, @NonNull TextView headerTitle1,
            @NonNull ImageView topImage2, @NonNull TextView captionText2) {
        super(unifiedOneLineDeclarationIdentifierL, unifiedOneLineDeclarationIdentifierR, unifiedOneLineDeclarationIdentifierL1);
        this.topImage = topImage;
        this.topContainer = topContainer;
        this.middleImage = middleImage;
        this.middleContainer = middleContainer;
        this.bottomImage = bottomImage;
        this.lowerImage = lowerImage;
        this.bottomContainer = bottomContainer;
        this.footerContainer = footerContainer;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.divider = divider;
        this.captionText = captionText;
        this.bannerView = bannerView;
        // From here each field takes a numbered or differently named parameter, one per field, in
        // declaration order.
        this.noticeText = captionText1;
        this.noticeIcon = topImage1;
        this.noticeArrow = middleImage1;
        this.noticeBadge = bottomImage1;
        this.contentContainerLeft = topContainer1;
        this.contentContainerCenter = middleContainer1;
        this.contentContainerRight = bottomContainer1;
        this.listView = recyclerView;
        this.loadingAnimation = lottieView;
        this.swipeRefresh = swipeRefresh;
        this.scrollView = scrollView;
        this.footerDivider = divider1;
        this.footerTitle = headerSubtitle1;
        this.footerSubtitle = headerTitle1;
        this.footerIcon = topImage2;
        this.footerCaption = captionText2;
    }

    public abstract void bindMenuViewModel(@Nullable MenuViewModel menuViewModel);

    public abstract void bindSharedViewModel(@Nullable SharedViewModel sharedViewModel);

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The default component is looked up, but the layout is inflated without one.
        DataBindingUtil.getDefaultComponent();
        // Both overloads converge here, so changing the layout or the inflation call in the
        // four-argument version affects every caller.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent, final boolean attachToParent,
                                              @Nullable final Object dataBindingComponent) {
        // inflateInternal receives attachToParent unchanged, unlike the view binding above, which
        // always inflates detached and attaches by hand. The generic result takes this method's
        // declared type, FragmentMenuBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu, parent, attachToParent, dataBindingComponent);
    }
}
