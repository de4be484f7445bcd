/*
 * Shows a modal of NFC service cards in a horizontal pager, with a row of indicators kept in step
 * with it and a bottom banner whose text, image and link come from the NFC service attention of
 * the shared view model's home card info. onCreateView inflates the binding that every other view
 * method reads, so they must run after it. onViewCreated builds a first service list, wires the
 * pager and indicators, then asks WalletInstallChecker whether the card is registered; its
 * callback rebuilds the list and replaces the items of both adapters. Taps on cards and on the
 * banner go through MainActivity, and tracking goes through the injected HomeTrackingService.
 */
package app.home.nfc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidcontext.ActivityExtensionsKt;
import androidcontext.ImageViewExtensionsKt;

import app.databinding.HomeNfcServicesModalBinding;
import app.home.adapter.CardPagerAdapter2;
import app.home.adapter.NfcIndicatorAdapter;
import app.screen.Screen;
import app.util.ItemClickListener;
import app.util.Logger;
import app.wallet.WalletInstallChecker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import deviceinfo.DeviceInfo;
import model.cell.GooglePayStatus;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardInfo;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeNfcServiceAttention;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeNfcServiceDetail;
import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The view model comes from the activity's store, so its card info and service lists are the same
 * instance other screens of that activity see; initialTab picks the pager page both on creation
 * and after the registration callback.
 */
public final class NfcBannerFragment extends HiltCustomScreenFragment {

    /**
     * Click handler for pager cards; list is the same list the adapter shows, so position indexes
     * the tapped item, and a new instance is made whenever the items are replaced.
     */
    public static final class ServiceClickListener implements ItemClickListener {
        final List list;
        final NfcBannerFragment fragment;

        ServiceClickListener(List list, NfcBannerFragment fragment) {
            this.list = list;
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(View view, int position) {
            Intrinsics.checkNotNullParameter(view, "view");
            
            Logger.logDebug("onItemClickListener " + position);
            // With a null list a tap is only logged; otherwise position must be in range of list,
            // or get throws IndexOutOfBoundsException.
            if (this.list != null) {
                HomeNfcServiceDetail detail = (HomeNfcServiceDetail) this.list.get(position);
                String targetUrl = detail.getTargetUrl();
                // targetUrl also serves as a status code: a detail whose targetUrl equals
                // GOOGLE_PAY_UNREGISTERED's code, for example, opens GooglePayUnregisteredScreen
                // instead of any URL.
                if (Intrinsics.areEqual(targetUrl, GooglePayStatus.GOOGLE_PAY_REGISTERED.getCode())) {
                    MainActivity activity = ActivityExtensionsKt.getMainActivity(this.fragment);
                    if (activity != null) {
                        int flag = (new Screen.GooglePayRegisteredScreen(0, null, 3, null)).getFlag();
                        activity.openScreen(flag, null);
                    }
                } else if (Intrinsics.areEqual(targetUrl, GooglePayStatus.GOOGLE_PAY_UNREGISTERED.getCode())) {
                    MainActivity activity = ActivityExtensionsKt.getMainActivity(this.fragment);
                    if (activity != null) {
                        int flag = (new Screen.GooglePayUnregisteredScreen(0, null, 3, null)).getFlag();
                        activity.openScreen(flag, null);
                    }
                } else {
                    // Any other non-null targetUrl is opened as a link; a null one opens nothing,
                    // but the event below is still tracked.
                    String url = detail.getTargetUrl();
                    if (url != null) {
                        MainActivity urlActivity = ActivityExtensionsKt.getMainActivity(this.fragment);
                        if (urlActivity != null) {
                            urlActivity.openUrl(url, null);
                        }
                    }
                }

                // Tracking runs after navigation whichever branch was taken, and is skipped only
                // when the detail has no event name.
                String eventName = ((HomeNfcServiceDetail) this.list.get(position)).getEventName();
                if (eventName != null) {
                    this.fragment.getHomeTrackingService().trackNfcEvent(eventName);
                }
            }

        }
    }

    /**
     * Smooth scroller the page change listener uses to bring the selected indicator into view.
     */
    public static final class NoSnapScroller extends LinearSmoothScroller {
        NoSnapScroller(Context context) {
            super(context);
        }

        // Align the target item with the start of the list
        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Set from outside by TrackingServiceBinder rather than by a constructor, and read through
     * getHomeTrackingService.
     */
    public HomeTrackingService homeTrackingService;

    /**
     * Pager page selected on view creation and again when the registration callback has replaced
     * the items.
     */
    private int initialTab;

    /**
     * Passes mask 1, which makes the next constructor drop the 0 and use 3, so new
     * NfcBannerFragment() ends with initialTab 3.
     */
    public NfcBannerFragment() {
        this(0, 1, null);
    }

    public NfcBannerFragment(int initialTab) {
        super();
        this.initialTab = initialTab;
        // The lazy is only built here; each provider calls requireActivity, so the view model must
        // not be read before the fragment is attached.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    }

    /**
     * Bit 1 of mask means initialTab takes its default of 3; with mask 0 the given value stands,
     * so (5, 0, null) gives 5.
     */
    public NfcBannerFragment(int initialTab, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 3 : initialTab);
    }

    /**
     * Throws UninitializedPropertyAccessException until bindTrackingService has set the field, so
     * onResume and any card tap need injection to have happened first.
     */
    public final HomeTrackingService getHomeTrackingService() {
        HomeTrackingService service = this.homeTrackingService;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeTrackingService");
            service = null;
        }

        return service;
    }

    /**
     * Fills the title and bottom banner from the NFC service attention and attaches the banner and
     * background click handlers; called from onViewCreated once binding exists.
     */
    private final void setupBanner() {
        HomeNfcServicesModalBinding modalBinding = this.binding;
        if (modalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            modalBinding = null;
        }

        // topText stays null when card info or its attention is missing, leaving the title with no
        // text.
        String topText = null;
        TextView titleView = modalBinding.titleText;
        HomeCardInfo cardInfo = this.getViewModel().getHomeCardInfo();

        if (cardInfo != null){
            HomeNfcServiceAttention attention = cardInfo.getNfcServiceAttention();
            if (attention != null) {
                topText = attention.getTopText();
            }
        }
        titleView.setText(topText);

        String bottomImageUrl = null;
        HomeNfcServicesModalBinding bannerBinding = this.binding;
        if (bannerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bannerBinding = null;
        }

        ImageView bannerView = bannerBinding.getRoot().findViewById(R.id.modal_nfc_bottom_banner);
        Intrinsics.checkNotNullExpressionValue(bannerView, "binding.modalNfcBottomBanner");
        HomeCardInfo bannerCardInfo = this.getViewModel().getHomeCardInfo();
        if (bannerCardInfo != null){
            HomeNfcServiceAttention attention = bannerCardInfo.getNfcServiceAttention();
            if (attention != null) {
                bottomImageUrl = attention.getBottomImageUrl();
            }
        }
        ImageViewExtensionsKt.loadImage(bannerView, bottomImageUrl, true, null, false);

        HomeNfcServicesModalBinding clickBinding = this.binding;
        if (clickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            clickBinding = null;
        }

        // The banner tap opens the attention's link and may also close the modal; see
        // onBannerClick.
        clickBinding.getRoot().findViewById(R.id.modal_nfc_bottom_banner).setOnClickListener(clickedView -> onBannerClick(NfcBannerFragment.this, clickedView));
        HomeNfcServicesModalBinding closeBinding = this.binding;
        if (closeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            closeBinding = null;
        }

        // Tapping the background view dismisses the fragment.
        closeBinding.backgroundView.setOnClickListener(clickedView -> onCloseClick(NfcBannerFragment.this, clickedView));
    }

    /**
     * Re-reads the attention from the view model on each tap, so it uses the card info current at
     * click time rather than what setupBanner showed.
     */
    private static void onBannerClick(NfcBannerFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // The link is opened only when a MainActivity is found, but the dismiss check below runs
        // either way.
        MainActivity activity = ActivityExtensionsKt.getMainActivity(this$0);
        if (activity != null) {
            String fragmentUrl = null;
            String openInternalBrowserFlag = null;
            String ssoLoginFlag = null;

            HomeCardInfo urlCardInfo = this$0.getViewModel().getHomeCardInfo();
            if (urlCardInfo != null){
                HomeNfcServiceAttention attention = urlCardInfo.getNfcServiceAttention();
                if (attention != null) {
                    fragmentUrl = attention.getTargetUrl();
                }
            }

            HomeCardInfo browserCardInfo = this$0.getViewModel().getHomeCardInfo();
            if (browserCardInfo != null){
                HomeNfcServiceAttention attention = browserCardInfo.getNfcServiceAttention();
                if (attention != null) {
                    openInternalBrowserFlag = attention.getOpenInternalBrowserFlag();
                }
            }

            HomeCardInfo ssoCardInfo = this$0.getViewModel().getHomeCardInfo();
            if (ssoCardInfo != null){
                HomeNfcServiceAttention attention = ssoCardInfo.getNfcServiceAttention();
                if (attention != null) {
                    ssoLoginFlag = attention.getSsoLoginFlag();
                }
            }

            // Any of the three values is null when card info or attention is missing; they are
            // passed on unchanged.
            activity.openLink(
                    fragmentUrl,
                    openInternalBrowserFlag,
                    ssoLoginFlag
            );
        }

        HomeCardInfo cardInfo = this$0.getViewModel().getHomeCardInfo();

        CharSequence flagCheck = null;
        if (cardInfo != null){
            HomeNfcServiceAttention attention = cardInfo.getNfcServiceAttention();
            if (attention != null) {
                flagCheck = attention.getOpenInternalBrowserFlag();
            }
        }

        boolean flagEmpty;

        // Worked cases: a null or empty flag keeps the modal open; "0" is non-empty but not "1",
        // so it stays open; "1" dismisses right after openLink.
        if (flagCheck != null && flagCheck.length() != 0) {
            flagEmpty = false;
        } else {
            flagEmpty = true;
        }

        if (!flagEmpty) {
            String getOpenInternal = null;
            HomeCardInfo flagCardInfo = this$0.getViewModel().getHomeCardInfo();
            if (flagCardInfo != null){
                HomeNfcServiceAttention attention = flagCardInfo.getNfcServiceAttention();
                if (attention != null) {
                    getOpenInternal = attention.getOpenInternalBrowserFlag();
                }
            }

            // Close the modal when the flag is "1"
            if (Intrinsics.areEqual(getOpenInternal, "1")) {
                this$0.dismiss();
            }

        }
    }

    /**
     * Only dismisses; no tracking or navigation happens here.
     */
    private static void onCloseClick(NfcBannerFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Reading the lazy's value creates the view model on the first call; later calls return the
     * same activity-scoped instance.
     */
    private final SharedViewModel getViewModel() {
        return (SharedViewModel) this.viewModel.getValue();
    }

    @Override
    public float getPeekHeightRatio() {
        return 0.934f;
    }

    /**
     * Throws if called before onCreateView has set binding; a page change also fires the page
     * change listener, which moves the indicator row.
     */
    public final void selectTab(int tabIndex) {
        HomeNfcServicesModalBinding modalBinding = this.binding;
        if (modalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            modalBinding = null;
        }

        modalBinding.servicesPager.setCurrentItem(tabIndex);
    }

    /**
     * Binds taps to the given list so positions resolve against what the adapter shows; called
     * again whenever the items are replaced.
     */
    private final ServiceClickListener createItemClickListener(final List services) {
        return new ServiceClickListener(services, this);
    }

    /**
     * Keeps the indicator row in step with the pager: for each selected page it scrolls the row so
     * that index sits at the start and marks it selected, while scroll progress and state changes
     * are ignored.
     */
    private final ViewPager.OnPageChangeListener createPageChangeListener(final LinearLayoutManager manager, final NfcIndicatorAdapter adapter) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                RecyclerView.SmoothScroller scroller = new NoSnapScroller(getContext());
                scroller.setTargetPosition(position);
                manager.startSmoothScroll(scroller);
                if (adapter != null) {
                    adapter.setSelectedIndex(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    /**
     * Asks WalletInstallChecker whether the current card is registered and rebuilds the list in
     * the callback; services is the first list from onViewCreated and is merged, not dropped.
     */
    private final void requestGooglePayStatus(final List services, final CardPagerAdapter2 pagerAdapter, final NfcIndicatorAdapter indicatorAdapter) {
        WalletInstallChecker checker = WalletInstallChecker.instance;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The card digits passed on are null when getCardData holds no value yet.
        CardData cardData = (CardData) this.getViewModel().getCardData().getValue();
        // Function1 callback; invoke unboxes the Boolean result and hands it to onResult.
        final class callback extends Lambda implements Function1 {
            callback() {
                super(1);
            }

            public final void onResult(boolean isGooglePayRegistered) {

                Logger.logDebug("isGooglePayRegistered-callback:" + isGooglePayRegistered);
                SharedViewModel viewModel = NfcBannerFragment.this.getViewModel();
                List nfcServiceDetails = (List) NfcBannerFragment.this.getViewModel().getNfcServiceDetails();
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The second list starts from all NFC service details, not only the ones shown
                // first, and is filtered by card and by what isPayInstalled reports.
                List filteredList = viewModel.filterServicesByCard(nfcServiceDetails, DeviceInfo.isPayInstalled(context));
                // Its result becomes the single list both adapters share, combining the first list
                // with the filtered one according to isGooglePayRegistered.
                List servicesListNew = NfcBannerFragment.this.getViewModel().mergeGooglePayServices(services, (List) filteredList, isGooglePayRegistered);
                pagerAdapter.setItems(servicesListNew);
                    // A new listener bound to the new list keeps tap positions matching the
                    // refreshed items; the old one would index into the first list.
                    pagerAdapter.setItemClickListener(createItemClickListener(servicesListNew));
                pagerAdapter.notifyDataSetChanged();
                indicatorAdapter.setDialogFragment(NfcBannerFragment.this);
                indicatorAdapter.setServiceList(servicesListNew);
                indicatorAdapter.notifyDataSetChanged();
                HomeNfcServicesModalBinding modalBinding = NfcBannerFragment.this.binding;
                if (modalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    modalBinding = null;
                }
                // Selects initialTab again with a smooth scroll, since the items behind each page
                // have just changed.
                modalBinding.servicesPager.setCurrentItem(NfcBannerFragment.this.initialTab, true);
            }

            @Override
            public Object invoke(Object result) {
                onResult(((Boolean) result).booleanValue());
                return Unit.INSTANCE;
            }
        }

		// The callback may run after this method returns; until then the pager shows the first
		// filtered list.
		checker.checkRegistered(context, cardData != null ? cardData.getCardDigit() : null, (Function1)(new callback()));
    }

    /**
     * Null until onCreateView; each reader throws UninitializedPropertyAccessException while it is
     * still null.
     */
    private HomeNfcServicesModalBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        HomeNfcServicesModalBinding inflated = HomeNfcServicesModalBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        ViewDataBinding rootBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }

        // Gives layout expressions the same activity-scoped view model this fragment uses.
        inflated.setSharedViewModel(this.getViewModel());
        inflated = this.binding;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }

        // Uses the view's lifecycle owner, not the fragment, so LiveData observed by the layout
        // stops when the view is destroyed.
        inflated.setLifecycleOwner(this.getViewLifecycleOwner());
        inflated = this.binding;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            rootBinding = (ViewDataBinding) inflated;
        }


        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, so returning to the modal counts again;
        // homeTrackingService must be set by then.
        this.getHomeTrackingService().trackNfcScreen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The first list starts from getGooglePayServices and is filtered by card and install
        // state; requestGooglePayStatus later replaces it.
        List<HomeNfcServiceDetail> googlePayServices =  this.getViewModel().getGooglePayServices();
        SharedViewModel viewModel = this.getViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        final List filteredList = viewModel.filterServicesByCard( googlePayServices, DeviceInfo.isPayInstalled(context));
        final CardPagerAdapter2 pagerAdapter = new CardPagerAdapter2(
                filteredList,
                this.createItemClickListener(filteredList)
        );
        // Orientation 0 is horizontal, not reversed, for the indicator row.
        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), 0, false);
        final NfcIndicatorAdapter indicatorAdapter = new NfcIndicatorAdapter(this, filteredList);
        // setupBanner and every binding read below rely on onCreateView having already set
        // binding.
        this.setupBanner();
        HomeNfcServicesModalBinding modalBinding = this.binding;
        if (modalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            modalBinding = null;
        }

        modalBinding.servicesPager.setAdapter(pagerAdapter);
        modalBinding = this.binding;
        if (modalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            modalBinding = null;
        }

        // Added before setCurrentItem, so a jump to an initialTab other than the current page also
        // moves the indicator row.
        modalBinding.servicesPager.addOnPageChangeListener(this.createPageChangeListener(manager, indicatorAdapter));
        modalBinding = this.binding;
        if (modalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            modalBinding = null;
        }

        modalBinding.servicesList.setLayoutManager(manager);
        modalBinding = this.binding;
        if (modalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            modalBinding = null;
        }

        modalBinding.servicesList.setAdapter(indicatorAdapter);
        modalBinding = this.binding;
        if (modalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            modalBinding = null;
        }

        // With the default initialTab 3 this asks for the fourth page; ViewPager clamps it to the
        // last page when fewer items exist.
        modalBinding.servicesPager.setCurrentItem(this.initialTab, true);
        // Runs last so the adapters already exist when the callback replaces their items.
        this.requestGooglePayStatus(filteredList, pagerAdapter, indicatorAdapter);

	}

    /**
     * Lazy holder for the activity-scoped SharedViewModel, built in the constructor and read
     * through getViewModel.
     */
    private final Lazy viewModel;

    /**
     * Supplies the activity's ViewModelStore, which scopes the view model to the activity instead
     * of this fragment.
     */
    public final static class ViewModelStoreProvider extends Lambda implements Function0 {
        final Fragment fragment;
        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
            return store;
        }
    }

    /**
     * Uses the producer's extras when it returns non-null and the activity's defaults otherwise;
     * this fragment passes a null producer, so it always gets the activity defaults.
     */
    public final static class CreationExtrasProvider extends Lambda implements Function0 {
        final Function0 extrasProducer;
        final Fragment fragment;
        public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.fragment = fragment;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras extras;
            Function0 producer = this.extrasProducer;
            if (producer != null) {
                extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }

            CreationExtras defaultExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultExtras;
        }
    }

    /**
     * Supplies the activity's default factory, so the view model is created the same way the
     * activity would create it.
     */
    public final static class ViewModelFactoryProvider extends Lambda implements Function0 {
        final Fragment fragment;
        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }
}
