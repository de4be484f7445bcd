/*
 * Shows a dismissible fragment listing either the security services or the option services for the
 * card held in a SharedViewModel scoped to the host activity. newInstance stores the service type
 * in the arguments, and onCreateView inflates the binding and reads that type back. onViewCreated
 * then calls populateView, which picks the header service and detail list for the type, fills the
 * header, and feeds the list to a ViewPager whose pages a TabLayout follows. Taps on the header
 * link or on a card open links through MainActivity and may dismiss the fragment, and a card tap
 * may also add a screen flag to the shared view model. onResume reports the shown type to the
 * tracking service, which must be injected before then.
 */
package app.home.nfc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import androidcontext.ActivityExtensionsKt;
import androidcontext.ImageViewExtensionsKt;

import app.databinding.HomeSecurityOptionServicesModalBinding;
import app.home.adapter.ServiceCardAdapter;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import app.screen.Screen;
import app.util.ItemClickListener;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardInfo;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeSecurityOptionService;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeSecurityOptionServicesDetail;
import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;

public final class SecurityOptionsFragment extends HiltBaseFragment2 {
    public static final Companion Companion = new Companion(null);

    /**
     * Static entry that delegates to Companion.newInstance, so Java callers get the same arguments
     * bundle.
     */
    public static SecurityOptionsFragment newInstance(int type) {
        return Companion.newInstance(type);
    }

    /**
     * HomeTrackingInjector assigns this; if it is still null, getHomeTrackingService throws, and
     * onResume calls that getter.
     */
    public HomeTrackingService homeTrackingService;

    @Override
    public float getPeekHeightRatio() {
        return 0.934f;
    }

    /**
     * Supplies CreationExtras to the view model lazy: the producer's result when it is non-null,
     * otherwise the host activity's defaults. The field below builds it with a null producer, so
     * the activity's extras are always the ones used.
     */
    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        final Function0 extrasProducer;
        final Fragment fragment;

        public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.fragment = fragment;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 function0 = this.extrasProducer;
            if (function0 != null) {
                CreationExtras creationExtras = (CreationExtras) function0.invoke();
                if (creationExtras != null) {
                    return creationExtras;
                }
            }
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this may only run while attached.
            CreationExtras extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
        }
    }

    /**
     * Returns the activity's default factory, which matches the activity-level store used below,
     * so SharedViewModel is built the same way the activity would build it.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory m = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(m, "requireActivity().defaultViewModelProviderFactory");
            return m;
        }
    }

    /**
     * Using the activity's store rather than the fragment's makes this the activity's
     * SharedViewModel instance. Home card info set through that instance elsewhere is therefore
     * visible here.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final Fragment fragment;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore t = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(t, "requireActivity().viewModelStore");
            return t;
        }
    }

    /**
     * Handles taps on pager cards. It holds the same list the adapter was built from, so a
     * position indexes the tapped detail directly.
     */
    public static final class ServiceItemClickListener implements ItemClickListener {
        final List services;
        final SecurityOptionsFragment fragment;

        ServiceItemClickListener(List services, SecurityOptionsFragment fragment) {
            this.services = services;
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(View view, int position) {
            Intrinsics.checkNotNullParameter(view, "view");
            // position must lie within the list, because List.get throws IndexOutOfBoundsException
            // otherwise.
            HomeSecurityOptionServicesDetail service =
                    (HomeSecurityOptionServicesDetail) services.get(position);
            MainActivity activity = ActivityExtensionsKt.getMainActivity(fragment);
            // When no MainActivity is found the link is skipped, but the fragment is still
            // dismissed below.
            if (activity != null) {
                ActivityExtensionsKt.openLink(
                        activity,
                        service.getActionKey(),
                        service.getTargetUrl(),
                        service.getOpenInternalBrowserFlag(),
                        service.getSsoLoginFlag());
            }
            fragment.dismiss();
            // Any action key except "payment-auto-revolving" adds the SecurityOptionDetail screen
            // flag to the shared view model; that one key adds no flag.
            if (!Intrinsics.areEqual(service.getActionKey(), "payment-auto-revolving")) {
                Screen.SecurityOptionDetail screen = new Screen.SecurityOptionDetail(0, 1, null);
                SecurityOptionsFragment.viewModelOf(fragment).addScreenFlags(screen.getFlag());
            }
        }
    }

    /**
     * Static accessor that lets the nested listener reach the private getViewModel.
     */
    public static final SharedViewModel viewModelOf(SecurityOptionsFragment fragment) {
        return fragment.getViewModel();
    }

    private ServiceCardAdapter adapter;
    private HomeSecurityOptionServicesModalBinding binding;
    /**
     * Resolved on the first getValue through the three providers above; onCreateView makes the
     * first access.
     */
    private final Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                    new ViewModelStoreProvider(this),
                    new CreationExtrasProvider(null, this),
                    new ViewModelFactoryProvider(this));
    // 0 shows the security services, any other value the option services
    private int serviceType;

    /**
     * Chooses the header service by serviceType: 0 gives getSecurityService, and any other value,
     * for example 1, gives getOptionService. checkNotNull throws NullPointerException when the
     * chosen service is missing.
     */
    private HomeSecurityOptionService selectSecurityService(HomeCardInfo homeCardInfo) {
        HomeSecurityOptionService securityService =
                (serviceType == 0) ? homeCardInfo.getSecurityService()
                        : homeCardInfo.getOptionService();
        Intrinsics.checkNotNull(securityService);
        return securityService;
    }

    /**
     * Uses the same type rule as selectSecurityService, so the header and the card list always
     * come from the same group; a missing list also throws NullPointerException.
     */
    private List selectServiceList(HomeCardInfo homeCardInfo) {
        List securityServiceDetails =
                (serviceType == 0) ? homeCardInfo.getSecurityServiceDetails()
                        : homeCardInfo.getOptionServiceDetails();
        Intrinsics.checkNotNull(securityServiceDetails);
        return securityServiceDetails;
    }

    private SharedViewModel getViewModel() {
        return (SharedViewModel) viewModel.getValue();
    }

    /**
     * Does nothing when the view model has no HomeCardInfo yet, which leaves the layout's own
     * content in place. Otherwise it fills the icon, subtitle, optional link title, pager, tabs
     * and close handler from the group chosen by serviceType. Each binding read re-checks that
     * onCreateView has run.
     */
    private void populateView() {
        HomeCardInfo homeCardInfo = getViewModel().getHomeCardInfo();
        if (homeCardInfo != null) {
            HomeSecurityOptionService securityService = selectSecurityService(homeCardInfo);
            HomeSecurityOptionServicesModalBinding binding2 = this.binding;
            HomeSecurityOptionServicesModalBinding binding = null;

            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            // The icon is looked up by id on the binding's root view; findViewById returns null
            // when no such id exists, and the check on the next line then throws.
            ImageView modalSecurityIcon = binding2.getRoot().findViewById(R.id.modal_security_icon);
            Intrinsics.checkNotNullExpressionValue(modalSecurityIcon, "binding.modalSecurityIcon");
            ImageViewExtensionsKt.loadImage$default(
                    modalSecurityIcon,
                    securityService.getImageUrl(),
                    false,
                    null,
                    null,
                    12,
                    null);

            HomeSecurityOptionServicesModalBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            binding3.subtitle.setText(securityService.getModalTitle());

            // An empty link name hides the title and adds no click handler. length() is called
            // directly, so a null link name would throw NullPointerException.
            if (securityService.getLinkName().length() == 0) {
                HomeSecurityOptionServicesModalBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding4 = null;
                }
                binding4.title.setVisibility(View.GONE);
            } else {
                HomeSecurityOptionServicesModalBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding5 = null;
                }
                binding5.title.setVisibility(View.VISIBLE);

                HomeSecurityOptionServicesModalBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding6 = null;
                }
                binding6.title.setText(securityService.getLinkName());

                HomeSecurityOptionServicesModalBinding binding7 = this.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding7 = null;
                }
                // A title tap opens the header service's own URL; see onServiceClick for when the
                // fragment closes.
                binding7.title.setOnClickListener(view ->
                        onServiceClick(securityService, this, view)
                );
            }

            // The same list instance goes to both the adapter and the click listener, so card
            // positions line up with list indexes.
            List serviceList = selectServiceList(homeCardInfo);
            adapter = new ServiceCardAdapter(serviceList, createItemListener(serviceList));

            HomeSecurityOptionServicesModalBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding8 = null;
            }
            ViewPager pager = binding8.servicesPager;
            ServiceCardAdapter adapter2 = adapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                adapter2 = null;
            }
            pager.setAdapter(adapter2);

            HomeSecurityOptionServicesModalBinding binding10 = this.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding10 = null;
            }
            TabLayout tabLayout = binding10.tabLayout;
            HomeSecurityOptionServicesModalBinding binding11 = this.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding11 = null;
            }
            // Called after setAdapter, so the tabs are built at once from the adapter's pages.
            tabLayout.setupWithViewPager(binding11.servicesPager);

            HomeSecurityOptionServicesModalBinding binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding12;
            }

            // A tap on the container dismisses the fragment.
            binding.container.setOnClickListener(view ->
                    onCloseClick(this, view)
            );
        }
    }

    /**
     * Opens the header service's target URL through MainActivity, and does nothing when that URL
     * is null or empty. It dismisses only when the internal-browser flag equals "1". For example,
     * with flag "0" or an empty flag the URL still opens but the fragment stays visible.
     */
    private static final void onServiceClick(
            HomeSecurityOptionService $service,
            SecurityOptionsFragment this$0,
            View view
    ) {
        Intrinsics.checkNotNullParameter($service, "$service");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CharSequence targetUrl = $service.getTargetUrl();
        if (targetUrl != null && targetUrl.length() != 0) {
            MainActivity activity = ActivityExtensionsKt.getMainActivity(this$0);
            if (activity != null) {
                activity.openUrl(
                        $service.getTargetUrl(),
                        $service.getOpenInternalBrowserFlag(),
                        $service.getSsoLoginFlag()
                );
            }
            CharSequence browserFlag = $service.getOpenInternalBrowserFlag();
            if (browserFlag != null && browserFlag.length() != 0
                    && Intrinsics.areEqual($service.getOpenInternalBrowserFlag(), "1")) {
                this$0.dismiss();
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Stores the type under "serviceType", the key onCreateView reads back. Fragment arguments
         * are kept when the system recreates the fragment, so the type survives that. For example,
         * newInstance(0) shows the security services and newInstance(1) the option services.
         */
        public final SecurityOptionsFragment newInstance(int type) {
            SecurityOptionsFragment fragment = new SecurityOptionsFragment();
            Bundle args = new Bundle();
            args.putInt("serviceType", type);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Close handler for the container tap; it only dismisses the fragment and records no flag.
     */
    private static final void onCloseClick(SecurityOptionsFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Binds the listener to this fragment and to the list passed to the adapter, so a tapped
     * position maps to the right detail.
     */
    private ServiceItemClickListener createItemListener(List serviceList) {
        return new ServiceItemClickListener(serviceList, this);
    }

    /**
     * Inflates the layout without attaching it to the container and stores the binding before
     * anything reads it. It then passes the selected index, the shared view model and the view
     * lifecycle owner to the binding's layout variables.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        HomeSecurityOptionServicesModalBinding binding2 =
                HomeSecurityOptionServicesModalBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding2, "inflate(inflater, container, false)");
        this.binding = binding2;

        // Without arguments, serviceType keeps its field value, which is 0 for a new instance, so
        // the security services are shown.
        Bundle bundle = getArguments();
        if (bundle != null) {
            serviceType = bundle.getInt("serviceType");
        }

        HomeSecurityOptionServicesModalBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.setSelectedIndex(serviceType);
        binding.setSharedViewModel(getViewModel());
        // With the view's lifecycle owner, LiveData read in layout expressions stops updating once
        // the view is destroyed, even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        HomeSecurityOptionServicesModalBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding3;
        }

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Throws UninitializedPropertyAccessException when nothing has assigned the tracking service.
     */
    public final HomeTrackingService getHomeTrackingService() {
        HomeTrackingService homeTrackingService2 = this.homeTrackingService;
        if (homeTrackingService2 != null) {
            return homeTrackingService2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("homeTrackingService");
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports on every resume, not just the first: true for type 0 and false for any other
        // type.
        getHomeTrackingService().trackHomeServiceMode(serviceType == 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // populateView runs here because onCreateView has already set the binding, so its binding
        // checks pass.
        populateView();
    }
}
