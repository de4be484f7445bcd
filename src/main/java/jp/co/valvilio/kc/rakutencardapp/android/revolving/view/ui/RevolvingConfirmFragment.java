/*
 * Shows the revolving confirmation screen. When its view is created, it observes the confirm view
 * model's statement data and passes that view model the revolving model held by the input view
 * model. It renders each statement into two RecyclerViews, one for the current month and one for
 * the following month, each built from section headers and item lists. Click handlers flip two
 * flags on the confirm view model and record open or close events, and the confirm button
 * navigates to the RevolvingComplete screen. The confirm and input view models are scoped to the
 * revolving graph's back stack entry, while the shared view model lives on the activity, and the
 * appealLaunched flag decides whether onPause marks the re-appeal as handled.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.hilt.navigation.HiltViewModelFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.revolving3.Hilt_RevolvingConfirmFragment;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingConfirmViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingInputViewModel;

import androidcontext.ActivityExtensionsKt;

import app.banner.RevolvingConfirmModel;
import app.databinding.FragmentRevolvingConfirmBinding;
import app.revolving2.RevolvingReappealScheduler;
import app.screen.Screen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import revolving.RevolvingAnalytics;

import ui.revolving.RevolvingConfirmAdapter;
import ui.revolving.SectionHeaderAdapter;

import java.util.List;

/**
 * Relies on two services that are set from outside before use, revolvingTrackingService and
 * revoReAppealHelper; their getters throw if either is still null when read.
 */
public final class RevolvingConfirmFragment extends Hilt_RevolvingConfirmFragment {
    public RevolvingAnalytics revolvingTrackingService;
    /**
     * Resolved on the first getValue call; getAuthViewModel returns it and onCreateView binds it
     * into the layout.
     */
    private final Lazy confirmViewModel;
    /**
     * Read only in onViewCreated, to fetch the revolving model that is handed to the confirm view
     * model.
     */
    private final Lazy inputViewModel;
    /**
     * Scoped to the activity; only its login state is read, in resetActivityState.
     */
    private final Lazy sharedViewModel;
    private FragmentRevolvingConfirmBinding binding;
    /**
     * These adapter fields hold the headers and lists built by showStatement; each one is
     * reassigned only when its section has data and a positive count.
     */
    private SectionHeaderAdapter currentShoppingHeader;
    private RevolvingConfirmAdapter currentShoppingList;
    private SectionHeaderAdapter currentCachingHeader;
    private SectionHeaderAdapter followingShoppingHeader;
    private RevolvingConfirmAdapter followingShoppingList;
    private SectionHeaderAdapter followingCachingHeader;
    private RevolvingConfirmAdapter followingCachingList;
    private RevolvingConfirmAdapter currentCachingList;
    public RevolvingReappealScheduler revoReAppealHelper;
    /**
     * Set to true once the confirm button has been pressed; while it is false, onPause marks the
     * re-appeal as handled. It is cleared on each onViewCreated.
     */
    private boolean appealLaunched;

    public RevolvingConfirmFragment() {
        // Looks up the revolving graph's back stack entry lazily, on first use, because a
        // NavController can only be found once the fragment sits in a navigation host. The graph
        // must be on the back stack when the view model is first read.
        final Lazy backStackEntry = LazyKt.lazy(
                new Function0<NavBackStackEntry>() {
                    @Override
                    public NavBackStackEntry invoke() {
                        return FragmentKt.findNavController(RevolvingConfirmFragment.this).getBackStackEntry(R.id.revolving_graph);
                    }
                }

        );
        // The store, creation extras and Hilt factory all come from that graph entry, so this view
        // model lives as long as the entry, not as long as this fragment.
        this.confirmViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(RevolvingConfirmViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        NavBackStackEntry entry = (NavBackStackEntry) backStackEntry.getValue();
                        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
                        ViewModelStore store = entry.getViewModelStore();
                        Intrinsics.checkNotNullExpressionValue(store, "backStackEntry.viewModelStore");
                        return store;
                    }
                },
                () -> ((NavBackStackEntry) backStackEntry.getValue()).getDefaultViewModelCreationExtras(), new Function0<ViewModelProvider.Factory>() {
                    @Override
                    public ViewModelProvider.Factory invoke() {
                        // requireActivity throws if the fragment is detached, so the factory can
                        // only be built while the fragment is attached.
                        FragmentActivity activity = RevolvingConfirmFragment.this.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        NavBackStackEntry entry = (NavBackStackEntry) backStackEntry.getValue();
                        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
                        return HiltViewModelFactory.create(activity, entry);
                    }
                }
        );
        // A second, separate lazy lookup of the same graph entry, used only by the input view
        // model, so both view models share that entry's store.
        final Lazy inputBackStackEntry = LazyKt.lazy(
                new Function0<NavBackStackEntry>() {
                    @Override
                    public NavBackStackEntry invoke() {
                        return FragmentKt.findNavController(RevolvingConfirmFragment.this).getBackStackEntry(R.id.revolving_graph);
                    }
                }
        );
        this.inputViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(RevolvingInputViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        NavBackStackEntry entry = (NavBackStackEntry) inputBackStackEntry.getValue();
                        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
                        ViewModelStore store = entry.getViewModelStore();
                        Intrinsics.checkNotNullExpressionValue(store, "backStackEntry.viewModelStore");
                        return store;
                    }
                },
                () -> ((NavBackStackEntry) inputBackStackEntry.getValue()).getDefaultViewModelCreationExtras(), new Function0<ViewModelProvider.Factory>() {
                    @Override
                    public ViewModelProvider.Factory invoke() {
                        FragmentActivity activity = RevolvingConfirmFragment.this.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        NavBackStackEntry entry = (NavBackStackEntry) inputBackStackEntry.getValue();
                        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
                        return HiltViewModelFactory.create(activity, entry);
                    }
                }
        );
        // Uses the activity's store, extras and default factory, so this instance outlives the
        // revolving graph and is reachable from other fragments of the same activity.
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        ViewModelStore store = RevolvingConfirmFragment.this.requireActivity().getViewModelStore();
                        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                        return store;
                    }
                },
                new Function0<CreationExtras>() {
                    @Override
                    public CreationExtras invoke() {
                        CreationExtras extras = RevolvingConfirmFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                        Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
                        return extras;
                    }
                },
                new Function0<ViewModelProvider.Factory>() {
                    @Override
                    public ViewModelProvider.Factory invoke() {
                        ViewModelProvider.Factory factory = RevolvingConfirmFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                        return factory;
                    }
                }
        );
    }

    /**
     * Unwraps the graph-scoped lazy value; the first call triggers the back stack lookup.
     */
    private RevolvingInputViewModel getInputViewModel() {
        return (RevolvingInputViewModel) this.inputViewModel.getValue();
    }

    /**
     * Passes false for both flags through the confirm view model's update methods. It does not
     * call the setters that the click handlers use.
     */
    private void clearSelectionFlags() {
        this.getAuthViewModel().updateRevolving(false);
        this.getAuthViewModel().updateFixedFlag(false);
    }

    /**
     * Clears the main activity's pending navigation, but only for a logged-in user whose host is
     * the main activity; otherwise it does nothing.
     */
    private void resetActivityState() {
        if (this.getSharedViewModel().isLoggedIn()) {
            MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
            if (activity != null) {
                activity.setPendingNavigation(null);
            }
        }
    }

    /**
     * Builds one ConcatAdapter per month, each starting empty, and fills it in section order:
     * shopping header and list, then caching header and list. A section is added only when its
     * month has data and its count is above zero. For example, a current month with 3 shopping
     * items and 0 caching items yields just the shopping header and its list, two adapters. A
     * positive count with a null list makes checkNotNull throw.
     */
    private void showStatement(RevolvingConfirmModel model) {
        RecyclerView.Adapter[] currentAdapters = new RecyclerView.Adapter[0];
        ConcatAdapter combinedCurrentAdapter = new ConcatAdapter(currentAdapters);
        RecyclerView.Adapter[] followingAdapters = new RecyclerView.Adapter[0];
        ConcatAdapter combinedFollowingAdapter = new ConcatAdapter(followingAdapters);
        // The current-month sections are skipped entirely when the model reports no current-month
        // data, whatever the counts say.
        if (model.isHasDataCurrentMonth()) {
            SectionHeaderAdapter currentCachingHeader;
            SectionHeaderAdapter currentShoppingHeader;
            if (model.getCountCurrentMonthShopping() > 0) {
                currentShoppingHeader = new SectionHeaderAdapter(
                        this.getString(R.string.revolving_section_header_title_shopping)
                );
                this.currentShoppingHeader = currentShoppingHeader;
                combinedCurrentAdapter.addAdapter(currentShoppingHeader);

                List statement = model.getCurrentMonthShoppingList();
                Intrinsics.checkNotNull(statement);
                this.currentShoppingList = new RevolvingConfirmAdapter(statement);
                combinedCurrentAdapter.addAdapter(this.currentShoppingList);
            }
            if (model.getCountCurrentMonthCaching() > 0) {
                currentCachingHeader = new SectionHeaderAdapter(
                        this.getString(R.string.revolving_section_header_title_caching)
                );
                this.currentCachingHeader = currentCachingHeader;
                combinedCurrentAdapter.addAdapter(this.currentCachingHeader);
                List cacheResult = model.getCurrentMonthCachingList();
                Intrinsics.checkNotNull(cacheResult);
                this.currentCachingList = new RevolvingConfirmAdapter(cacheResult);
                combinedCurrentAdapter.addAdapter(this.currentCachingList);
            }
        }
        // The following-month sections fill the second adapter by the same rules and reuse the
        // same two header titles.
        if (model.isHasDataFollowingMonth()) {
            SectionHeaderAdapter followingCachingHeader;
            SectionHeaderAdapter followingShoppingHeader;
            if (model.getCountFollowingMonthShopping() > 0) {
                followingShoppingHeader = new SectionHeaderAdapter(
                        this.getString(R.string.revolving_section_header_title_shopping)
                );
                this.followingShoppingHeader = followingShoppingHeader;
                combinedFollowingAdapter.addAdapter(this.followingShoppingHeader);

                List followingShoppingResult = model.getFollowingMonthShoppingList();
                Intrinsics.checkNotNull(followingShoppingResult);
                this.followingShoppingList = new RevolvingConfirmAdapter(followingShoppingResult);
                combinedFollowingAdapter.addAdapter(this.followingShoppingList);
            }
            if (model.getCountFollowingMonthCaching() > 0) {
                followingCachingHeader = new SectionHeaderAdapter(
                        this.getString(R.string.revolving_section_header_title_caching)
                );
                this.followingCachingHeader = followingCachingHeader;
                combinedFollowingAdapter.addAdapter(this.followingCachingHeader);
                List followingCachingResult = model.getFollowingMonthCachingList();
                Intrinsics.checkNotNull(followingCachingResult);
                this.followingCachingList = new RevolvingConfirmAdapter(followingCachingResult);
                combinedFollowingAdapter.addAdapter(this.followingCachingList);
            }
        }
        // Both adapters are passed on even when they are empty; bindRecyclerViews uses the same
        // data flags to decide whether to attach them.
        this.bindRecyclerViews(model, combinedCurrentAdapter, combinedFollowingAdapter);
    }

    /**
     * Subscribes with the view lifecycle owner, so updates reach the handler only while the view
     * is at least started and stop once the view is destroyed. A fresh subscription is made on
     * each onViewCreated.
     */
    private void observeStatement() {
        LiveData statement = this.getAuthViewModel().getConfirmInfo();
        final class StatementHandler extends Lambda implements Function1 {
            StatementHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                handle((RevolvingConfirmModel) object);
                return Unit.INSTANCE;
            }

            /**
             * Null values are skipped. For each non-null model, it asks the view model to refresh
             * details and then renders, but it renders only while the fragment still has a
             * context, because showStatement reads string resources.
             */
            public final void handle(RevolvingConfirmModel model) {
                if (model != null) {
                    RevolvingConfirmFragment.this.getAuthViewModel().refreshDetails();
                    if (RevolvingConfirmFragment.this.getContext() != null) {
                        RevolvingConfirmFragment.this.showStatement(model);
                    }
                }
            }
        }
        // Wrapped in FunctionObserver so the Kotlin lambda can act as an androidx Observer.
        statement.observe(this.getViewLifecycleOwner(), new FunctionObserver(new StatementHandler()));
    }

    /**
     * The action layout gets its listener only when the confirm view model reports isConfirmUnset
     * at bind time; the banner and the confirm button always get one. binding must already be set
     * by onCreateView, or the access throws.
     */
    private void bindClickListeners() {
        boolean calendarVisible = this.getAuthViewModel().isConfirmUnset();
        if (calendarVisible) {
            FragmentRevolvingConfirmBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            binding.actionLayout.setOnClickListener(
                    v -> this.toggleShoppingSection(this, v)
            );
        }

        FragmentRevolvingConfirmBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.bannerLayout.setOnClickListener(
                v -> this.toggleCachingSection(this, v)
        );
        binding.confirmButton.setOnClickListener(
                v -> this.openDetails(this, v)
        );
    }

    /**
     * Flips the revolving flag with setRevolving, then passes the new value through
     * updateRevolving. It records a this-month open event when the flag is now true, or a close
     * event when it is false.
     */
    private static final void toggleShoppingSection(RevolvingConfirmFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean newValue = !this$0.getAuthViewModel().isRevolving();
        this$0.getAuthViewModel().setRevolving(newValue);
        this$0.getAuthViewModel().updateRevolving(this$0.getAuthViewModel().isRevolving());

        boolean expanded = this$0.getAuthViewModel().isRevolving();
        RevolvingAnalytics tracking = this$0.getRevolvingTrackingService();
        if (expanded) {
            tracking.trackRevoThisMonthStatementOpen();
        } else {
            tracking.trackRevoThisMonthStatementClose();
        }
    }

    /**
     * Same toggle for the fixed flag: it sets the flag, passes it through updateFixedFlag, then
     * records the next-month open or close event that matches the new value.
     */
    private static final void toggleCachingSection(RevolvingConfirmFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean newValue = !this$0.getAuthViewModel().isFixedFlag();
        this$0.getAuthViewModel().setFixedFlag(newValue);
        this$0.getAuthViewModel().updateFixedFlag(this$0.getAuthViewModel().isFixedFlag());

        boolean expanded = this$0.getAuthViewModel().isFixedFlag();
        RevolvingAnalytics tracking = this$0.getRevolvingTrackingService();
        if (expanded) {
            tracking.trackRevoNextMonthStatementOpen();
        } else {
            tracking.trackRevoNextMonthStatementClose();
        }
    }

    /**
     * Navigates to the RevolvingComplete screen only when the host is the main activity; the flag
     * and the re-appeal dismissal below run either way.
     */
    private static final void openDetails(RevolvingConfirmFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MainActivity activity = ActivityExtensionsKt.getMainActivity(this$0);
        if (activity != null) {
            MainActivity.navigate(
                    activity,
                    new Screen.RevolvingComplete(0, 1, null).getFlag(),
                    null,
                    2,
                    null
            );
        }

        // Set before the pause that follows navigation, so that pause skips markReappealHandled.
        this$0.appealLaunched = true;
        // The re-appeal is dismissed with onResume false, its default
        this$0.getRevoReAppealHelper().dismissReappeal(false);
    }

    /**
     * Attaches each month's combined adapter with a vertical, non-reversed LinearLayoutManager,
     * where 1 is the vertical orientation. This happens only for a month whose data flag is set; a
     * month without data leaves its RecyclerView as it was.
     */
    private void bindRecyclerViews(
            RevolvingConfirmModel model,
            ConcatAdapter primaryList,
            ConcatAdapter secondaryList
    ) {
        FragmentRevolvingConfirmBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        RecyclerView primaryRecycler = binding.primaryRecyclerView;
        Intrinsics.checkNotNullExpressionValue(primaryRecycler, "binding.revolvingConfirm\u2026tCurrentMonthRecyclerView");
        RecyclerView secondaryRecycler = binding.secondaryRecyclerView;
        Intrinsics.checkNotNullExpressionValue(secondaryRecycler, "binding.revolvingConfirm\u2026ollowingMonthRecyclerView");

        if (model.isHasDataCurrentMonth()) {
            primaryRecycler.setAdapter(primaryList);
            primaryRecycler.setLayoutManager(
                    new LinearLayoutManager(this.getContext(), 1, false)
            );
        }
        if (model.isHasDataFollowingMonth()) {
            secondaryRecycler.setAdapter(secondaryList);
            secondaryRecycler.setLayoutManager(
                    new LinearLayoutManager(this.getContext(), 1, false)
            );
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        FragmentRevolvingConfirmBinding layoutBinding = FragmentRevolvingConfirmBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(layoutBinding, "inflate(inflater, container, false)");
        this.binding = layoutBinding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Using the view lifecycle owner makes LiveData bound in the layout stop updating once the
        // view is destroyed, even if the fragment instance is kept.
        layoutBinding.setLifecycleOwner(this.getViewLifecycleOwner());
        FragmentRevolvingConfirmBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The layout binds against the confirm view model from getAuthViewModel, and this call is
        // where that lazy view model is first created.
        binding.setViewModel(this.getAuthViewModel());
        FragmentRevolvingConfirmBinding bindingRef = this.binding;
        if (bindingRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        View root = bindingRef.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Throws when the helper has not been set; the trailing return null is never reached, because
     * that Kotlin intrinsic always throws.
     */
    public final RevolvingReappealScheduler getRevoReAppealHelper() {
        RevolvingReappealScheduler helper = this.revoReAppealHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("revoReAppealHelper");
        return null;
    }

    /**
     * Same guard for the analytics service, which the click handlers and onResume use.
     */
    public final RevolvingAnalytics getRevolvingTrackingService() {
        RevolvingAnalytics tracking = this.revolvingTrackingService;
        if (tracking != null) {
            return tracking;
        }
        Intrinsics.throwUninitializedPropertyAccessException("revolvingTrackingService");
        return null;
    }

    /**
     * Resolves the graph-scoped RevolvingConfirmViewModel on the first call and returns the same
     * instance afterwards.
     */
    @Override
    protected RevolvingConfirmViewModel getAuthViewModel() {
        return (RevolvingConfirmViewModel) this.confirmViewModel.getValue();
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModel.getValue();
    }

    /**
     * Unless the confirm button set appealLaunched during this view's life, every pause marks the
     * re-appeal as handled, including a pause caused by the app going to the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!this.appealLaunched) {
            this.getRevoReAppealHelper().markReappealHandled();
        }

    }

    /**
     * Runs on every return to the screen. It clears pending navigation and sets the toolbar to
     * show the screen title. Of the listed buttons only back is shown, and bottom navigation is
     * hidden. It then records the screen view and dismisses the re-appeal with true.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.resetActivityState();
        MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
        if (activity != null) {
            activity.showToolbar();
            String revolvingTitle = activity.getString(R.string.revolving_screen_title);
            Intrinsics.checkNotNullExpressionValue(revolvingTitle, "getString(R.string.revolving_screen_title)");
            activity.setToolbarTitle(revolvingTitle);
            activity.setBottomNavigationVisible(false);
            activity.setMenuButtonVisible(false);
            activity.setNotificationButtonVisible(false);
            activity.setCloseButtonVisible(false);
            activity.setBackButtonVisible(true);
            activity.setHelpButtonVisible(false);
        }

        this.getRevolvingTrackingService().trackRevoConfirmScreen();
        this.getRevoReAppealHelper().dismissReappeal(true);
    }

    /**
     * Order matters here. The observer is registered before updateConfirm hands over the input
     * view model's revolving model, and the flags are reset before the listeners are bound.
     * appealLaunched is cleared last, so a recreated view starts with onPause marking the
     * re-appeal handled again.
     */
    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.observeStatement();
        this.getAuthViewModel().updateConfirm(this.getInputViewModel().getRevolvingModel());
        this.clearSelectionFlags();
        this.bindClickListeners();
        this.appealLaunched = false;
    }

    /**
     * Identifies this screen by the RevolvingConfirm screen flag, the counterpart of the
     * RevolvingComplete flag that openDetails navigates to.
     */
    @Override
    public int getScreenType() {
        return new Screen.RevolvingConfirm(0, 1, null).getFlag();
    }
}
