/*
 * Shows a dialog built from fragment arguments. The points and year-month go to a fragment-scoped
 * ReductionPointDialogViewModel bound to the layout, and optional JSON content adds a secondary
 * button, divider text and a banner image that open links. An activity-scoped SharedViewModel
 * holds the total reduction point and the preference store. Remote config decides whether
 * dismissing asks MainActivity for an in-app review, optionally after a countdown. onDismiss saves
 * the year-month, may request the review and cancels any pending timer.
 */
package app.home.nfc;

import kotlin.LazyKt;
import kotlin.text.StringsKt;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidcontext.ActivityExtensionsKt;
import androidcontext.ImageViewExtensionsKt;
import app.databinding.ReductionPointDialogBinding;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomePointDialogModal;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeTotalReductionPoint;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.PointBannerArea;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.PointSecondaryButton;
import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.ReductionPointDialogViewModel;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.remoteconfig.RemoteConfigManager;
import app.screen.Screen;
import app.util.ApiUtils;

public final class ReductionPointDialogFragment extends HiltCardsFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Public and non-final, so it can be set from outside after construction.
     * getHomeTrackingService throws UninitializedPropertyAccessException while it is null.
     */
    public HomeTrackingService homeTrackingService;

    /**
     * Same rule as homeTrackingService; scheduleReviewModal reads it in onViewCreated, so it must
     * be set by then.
     */
    public RemoteConfigManager remoteConfigService;

    /**
     * Both are read from arguments in readArguments and may be null. yearMonth is saved on
     * dismiss, and totalPoint drives the review check.
     */
    private String yearMonth;
    private String totalPoint;
    /**
     * Only non-null when a positive review delay was scheduled; it is cancelled in onDismiss.
     */
    private CountDownTimer countDownTimer;
    /**
     * When true at dismiss time, onDismiss asks MainActivity for an in-app review.
     */
    private boolean reviewModalReady;
    /**
     * Assigned in onCreateView; every other use reads it after that.
     */
    private ReductionPointDialogBinding binding;

    private final Lazy reductionPointViewModel;
    private final Lazy sharedViewModel;

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public ReductionPointDialogFragment() {
        // The fragment itself is the owner for the dialog's own view model.
        // LazyThreadSafetyMode.NONE skips locking, so the owner lazy must be read on a single
        // thread.
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        final Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(ownerProducer));
        // The store, extras and factory suppliers share owner$delegate, so the view model lives in
        // this fragment's store and is built with this fragment's default extras and factory.
        this.reductionPointViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReductionPointDialogViewModel.class), new OwnerStoreSupplier(owner$delegate), new OwnerExtrasSupplier(null, owner$delegate), new OwnerFactorySupplier(this, owner$delegate));
        // The shared view model takes its store, extras and factory from requireActivity() rather than from
        // this fragment.
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new StoreOwnerSupplier(this), new CreationExtrasSupplier(null, this), new FactorySupplier(this));
    }

    @Override
    protected ReductionPointDialogViewModel getAuthViewModel() {
        // The first call creates the view model in this fragment's store; later calls return the
        // same instance.
        Lazy lazy = this.reductionPointViewModel;
        return (ReductionPointDialogViewModel) lazy.getValue();
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        // Resolves the SharedViewModel from the activity's store, so it is the same instance that
        // other fragments of that activity get the same way.
        Lazy lazy = this.sharedViewModel;
        return (SharedViewModel) lazy.getValue();
    }

    @Override
    public int getLoginMode() {
        return new Screen.ReductionPointDialogScreen(0, null, 3, null).getFlag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The dialog and its window are set up before inflation; without a dialog this block is
        // skipped and only the layout is inflated.
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            if ((dialog != null ? dialog.getWindow() : null) != null) {
                Dialog dialog2 = getDialog();
                if (dialog2 != null) {
                    Window window = dialog2.getWindow();
                    if (window != null) {
                        // A transparent window background, so only the layout's own
                        // background shows.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
                Dialog dialog3 = getDialog();
                if (dialog3 != null) {
                    Window window2 = dialog3.getWindow();
                    if (window2 != null) {
                        // Window.requestFeature must be called before content is added to the
                        // window, which is why it happens here during view creation.
                        window2.requestFeature(1);
                    }
                }
                Dialog dialog4 = getDialog();
                if (dialog4 != null) {
                    // Taps outside the dialog do not cancel it.
                    dialog4.setCanceledOnTouchOutside(false);
                }
            }
        }
        ReductionPointDialogBinding binding = ReductionPointDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        // readArguments, bindClickListeners and showJalraLix all read this field later, so it
        // must be assigned here first.
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Gives the layout its binding variable, the fragment-scoped view model that readArguments
        // later fills.
        binding.setViewModel(getAuthViewModel());
        ViewDataBinding it = this.binding;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            it = null;
        }
        it.setLifecycleOwner(getViewLifecycleOwner());
        ViewDataBinding it2 = this.binding;
        if (it2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            it2 = null;
        }
        View root = it2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the dialog window exists, and resets the window's width each
        // time.
        adjustWidth();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: readArguments sets totalPoint, which scheduleReviewModal parses. Both
        // readArguments and bindClickListeners use the binding set in onCreateView.
        readArguments();
        bindClickListeners();
        scheduleReviewModal();
        getHomeTrackingService().trackAppearJalraLix();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Saved under this key even when YEAR_MONTH was absent and yearMonth is null.
        getSharedViewModel().getPreferenceStore().putString("reductionPointYearMonth", this.yearMonth);
        // Only true if scheduleReviewModal allowed the review and any countdown has already
        // finished; dismissing earlier skips the review.
        if (this.reviewModalReady) {
            MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
            if (activity != null) {
                activity.showInAppReview();
            }
        }
        // Cancelling stops a pending onFinish from setting the flag after the dialog is gone.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    public final HomeTrackingService getHomeTrackingService() {
        HomeTrackingService homeTrackingService = this.homeTrackingService;
        if (homeTrackingService != null) {
            return homeTrackingService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("homeTrackingService");
        return null;
    }

    public final RemoteConfigManager getRemoteConfigService() {
        RemoteConfigManager remoteConfigManager = this.remoteConfigService;
        if (remoteConfigManager != null) {
            return remoteConfigManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("remoteConfigService");
        return null;
    }

    private final void readArguments() {
        BaseBundle arguments = getArguments();
        // Each argument key is optional; a missing Bundle or key leaves the value null.
        this.yearMonth = arguments != null ? arguments.getString("YEAR_MONTH") : null;
        BaseBundle arguments2 = getArguments();
        String totalPoint = arguments2 != null ? arguments2.getString("TOTAL_POINT") : null;
        this.totalPoint = totalPoint;
        getAuthViewModel().setPoints(totalPoint);
        getAuthViewModel().updateTitle(this.yearMonth);
        BaseBundle arguments3 = getArguments();
        String bundleData = arguments3 != null ? arguments3.getString("bundle_data") : null;
        // Without bundle_data, the extra views keep the visibility the layout gives them and the
        // shared total is not touched.
        if (bundleData != null) {
            showJalraLix((HomePointDialogModal) ApiUtils.fromJson(bundleData, HomePointDialogModal.class));
            HomeTotalReductionPoint reductionPoint = getSharedViewModel().getTotalReductionPoint();
            if (reductionPoint != null) {
                // The raw JSON string, not the parsed object, is stored on the shared total
                // reduction point, and only when that total exists.
                reductionPoint.setExtraDialogContent(bundleData);
            }
        }
    }

    private final void bindClickListeners() {
        ReductionPointDialogBinding it = this.binding;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            it = null;
        }
        // The close icon goes through closeDialog, so it also clears the shared total reduction
        // point.
        it.iconEnd.setOnClickListener(v -> ReductionPointDialogFragment.onCloseClick(this, v));
    }

    private static final void onCloseClick(ReductionPointDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.closeDialog();
    }

    private final void showJalraLix(HomePointDialogModal data) {
        PointSecondaryButton bannerSecondaryButton = data.getSecondaryButton();
        ReductionPointDialogBinding it = null;
        if (bannerSecondaryButton != null) {
            CharSequence buttonText = bannerSecondaryButton.getButtonText();
            // The button appears only for non-empty text; a null button or empty text leaves it in
            // its layout state with no listener.
            if (buttonText != null && buttonText.length() != 0) {
                ReductionPointDialogBinding it2 = this.binding;
                if (it2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    it2 = null;
                }
                AppCompatButton appCompatButton = it2.confirmButton;
                appCompatButton.setVisibility(View.VISIBLE);
                appCompatButton.setText(bannerSecondaryButton.getButtonText());
                appCompatButton.setOnClickListener(v -> ReductionPointDialogFragment.onSecondaryButtonClick(this, bannerSecondaryButton, v));
            }
        }
        PointBannerArea bannerArea = data.getBannerArea();
        if (bannerArea != null) {
            CharSequence dividerText = bannerArea.getDividerText();
            // rootLayout is shown only for non-empty divider text; the image check below runs
            // independently of this one.
            if (dividerText != null && dividerText.length() != 0) {
                ReductionPointDialogBinding it3 = this.binding;
                if (it3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    it3 = null;
                }
                it3.rootLayout.setVisibility(View.VISIBLE);
                ReductionPointDialogBinding it4 = this.binding;
                if (it4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    it4 = null;
                }
                it4.pointsText.setText(bannerArea.getDividerText());
            }
            CharSequence imageUrl = bannerArea.getImageUrl();
            // An empty or null image URL leaves iconStart as the layout has it, with no click
            // listener.
            if (imageUrl != null && imageUrl.length() != 0) {
                ReductionPointDialogBinding it5 = this.binding;
                if (it5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    it = it5;
                }
                ImageView iconStart = it.iconStart;
                iconStart.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNullExpressionValue(iconStart, "checkExtraDialogView$lambda$7$lambda$6");
                ImageViewExtensionsKt.loadImage(iconStart, bannerArea.getImageUrl(), false, jp.co.valvilio.kc.rakutencardapp.android.R.drawable.icon_no_image_large, false);
                iconStart.setOnClickListener(v -> ReductionPointDialogFragment.onBannerClick(this, bannerArea, v));
            }
        }
    }

    private static final void onSecondaryButtonClick(ReductionPointDialogFragment this$0, PointSecondaryButton $this_apply, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        this$0.openLink($this_apply.getTargetUrl(), $this_apply.getOpenInternalBrowserFlag(), $this_apply.getSsoLoginFlag());
    }

    private static final void onBannerClick(ReductionPointDialogFragment this$0, PointBannerArea $this_apply, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        this$0.openLink($this_apply.getTargetUrl(), $this_apply.getOpenInternalBrowserFlag(), $this_apply.getSsoLoginFlag());
    }

    private final void scheduleReviewModal() {
        // When the remote flag is off nothing is scheduled, so reviewModalReady stays false and
        // dismissing never asks for a review.
        if (getRemoteConfigService().getBoolean("android_show_review_point_modal")) {
            double configMinPoint = getRemoteConfigService().getDouble("android_show_review_limit_min_point_modal");
            double configMaxPoint = getRemoteConfigService().getDouble("android_show_review_limit_max_point_modal");
            String totalPoint = this.totalPoint;
            // With the flag on, a missing TOTAL_POINT makes checkNotNull throw
            // NullPointerException, and a non-numeric string makes Double.parseDouble throw
            // NumberFormatException; both propagate from onViewCreated.
            Double totalPointValue = totalPoint != null ? Double.valueOf(Double.parseDouble(totalPoint)) : null;
            Intrinsics.checkNotNull(totalPointValue);
            double point = totalPointValue;
            // Both bounds are inclusive: with min 100 and max 1000, points of 100, 500 or 1000
            // qualify, while 99.5 or 1000.1 do not.
            if (configMinPoint <= point && point <= configMaxPoint) {
                double delayTimeInSeconds = getRemoteConfigService().getDouble("android_show_review_delay_time");
                // A delay of zero or less makes the review ready at once, skipping the timer.
                if (delayTimeInSeconds > 0.0d) {
                    // The seconds value is scaled and truncated: 2.5 gives 2500 ms, and 0.0004
                    // gives 0. The zero case still starts a timer, because only the double was
                    // checked.
                    long delayMillis = (long) (1000L * delayTimeInSeconds);
                    // onFinish sets reviewModalReady through access$setReviewModalReady$p once
                    // delayMillis have passed.
                    this.countDownTimer = new CountDownTimer(delayMillis, 1000L) {
                        @Override
                        public void onFinish() {
                            ReductionPointDialogFragment.access$setReviewModalReady$p(ReductionPointDialogFragment.this, true);
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                        }
                    }.start();
                    return;
                }
                this.reviewModalReady = true;
            }
        }
    }

    /**
     * This also clears the shared total reduction point; callers that only need the dialog gone
     * call dismiss() directly.
     */
    private final void closeDialog() {
        dismiss();
        getSharedViewModel().setTotalReductionPoint(null);
    }

    private final void openLink(String url, String openInBrowser, String isSso) {
        // The prefix match is case-sensitive. Links with this prefix close the dialog, clearing
        // the shared total, before MainActivity.openDeepLink receives them.
        if (url != null && StringsKt.startsWith(url, "rakutencard://", false)) {
            closeDialog();
            MainActivity it = ActivityExtensionsKt.getMainActivity(this);
            if (it != null) {
                it.openDeepLink(url);
            }
            return;
        }
        // A null or empty URL that is not a deep link does nothing, and the dialog stays open.
        if (url != null && url.length() != 0) {
            // Only the exact string "1" keeps the shared total reduction point, by calling
            // dismiss() alone; any other value, including null, goes through closeDialog.
            if (!Intrinsics.areEqual(openInBrowser, "1")) {
                closeDialog();
            } else {
                dismiss();
            }
            // Nothing opens when getMainActivity returns null; otherwise the URL and both flag
            // strings go to openWebView unchanged.
            MainActivity it3 = ActivityExtensionsKt.getMainActivity(this);
            if (it3 != null) {
                it3.openWebView(url, openInBrowser, isSso);
            }
        }
    }

    private final void adjustWidth() {
        int width;
        // From API 30 the width comes from the activity's current window bounds; earlier versions
        // fall back to the default display's widthPixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            width = requireActivity().getWindowManager().getCurrentWindowMetrics().getBounds().width();
        } else {
            DisplayMetrics displayMetrics2 = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
            width = displayMetrics2.widthPixels;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window it = dialog.getWindow();
            if (it != null) {
                it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Lets the anonymous CountDownTimer in scheduleReviewModal set reviewModalReady.
     */
    public static final void access$setReviewModalReady$p(ReductionPointDialogFragment reductionPointDialogFragment, boolean z) {
        reductionPointDialogFragment.reviewModalReady = z;
    }
}
