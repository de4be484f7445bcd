/*
 * Shows a statement summary screen. It inflates a data-bound layout, fills its lists from the
 * summary view model's state, wires click handlers and tracks screen and click events. The
 * constructor builds three view models lazily: the statement view model lives in the statements
 * graph's back stack entry, the summary view model in this fragment's own store, and the shared
 * view model in the activity's store. The lifecycle sets the order. onCreateView sets the binding.
 * onViewCreated starts observing and hands the statement details to the summary view model. Each
 * onResume sets the toolbar, rebinds click listeners and tracks the screen.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.jalroto.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import statement.adapter.CancelInfoAdapter;
import statement.adapter.CommonListAdapter;
import statement.adapter.InfoAdapter;

import statement.ui.HiltStatementScreenFragment;

import app.databinding.FragmentJalroToBinding;

import app.datetime.DateTime;

import androidcontext.ImageViewExtensionsKt;
import androidcontext.ActivityExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.JalroToViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.screen.Screen;

import app.statement.model.StatementDetails;

import jalroto.JalroToState;

import statement2.StatementTracker;

import app.util.ApiUtils;

public final class JalroToFragment extends HiltStatementScreenFragment {
    /**
     * Set in onCreateView. The observer, the click handlers and onResume read it, so they assume
     * onCreateView has already run.
     */
    private FragmentJalroToBinding binding;

    /**
     * Must be assigned before onResume or any tracked click; getStatementTrackingService throws
     * while it is null.
     */
    public StatementTracker statementTrackingService;

    /**
     * Resolves to the statements graph's instance on first access, so screens in that graph share
     * the same statement details.
     */
    private final Lazy statementViewModel;

    /**
     * Kept in this fragment's own store, so it lives as long as this fragment.
     */
    private final Lazy summaryViewModel;

    /**
     * Kept in the activity's store and shared with the activity's other fragments.
     */
    private final Lazy sharedViewModel;

    private final StatementViewModel getStatementViewModel() {
        return (StatementViewModel) this.statementViewModel.getValue();
    }

    /**
     * The first access creates or fetches the view model, which needs the fragment to be attached.
     */
    @Override
    protected JalroToViewModel getViewModel() {
        return (JalroToViewModel) this.summaryViewModel.getValue();
    }

    /**
     * Only builds lazies and resolves nothing. Before attachment there is no activity, nav
     * controller or store to reach, so each view model is created on first access.
     */
    public JalroToFragment() {
        // The statement view model is scoped to the statements navigation graph.
        Lazy backStackEntryLazy = LazyKt.lazy(new BackStackEntryNavProvider(this, jp.co.valvilio.kc.rakutencardapp.android.R.id.statements_graph));
        // The store, extras and factory producers share one back stack entry lazy, so the graph is
        // looked up once for all three.
        BackStackEntryStoreProvider storeProducer = new BackStackEntryStoreProvider(backStackEntryLazy, null);
        final KClass kClass = Reflection.getOrCreateKotlinClass(StatementViewModel.class);
        // The store fixes the scope to the graph entry. The factory is a Hilt factory built from
        // the activity and that entry.
        this.statementViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kClass, storeProducer, new statement.ui.NavGraphCreationExtrasProvider(null, backStackEntryLazy), new BackStackEntryFactoryProvider(this, backStackEntryLazy, null));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE skips locking, which is only correct when this lazy is read
        // from one thread.
        Lazy ownerProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ParentStoreProvider(fragmentProvider));
        final KClass kClass2 = Reflection.getOrCreateKotlinClass(JalroToViewModel.class);
        // No explicit extras producer is given and the owner is this fragment, so extras and
        // factory fall back to the fragment's own defaults.
        this.summaryViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kClass2, new NavStoreProvider(ownerProducer), new ViewModelExtrasProvider(null, ownerProducer), new ViewModelFactoryFallbackProvider(this, ownerProducer));
        // The shared view model is scoped to the hosting activity.
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreProvider(this), new ViewModelCreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    }

    /**
     * When the field is null it throws Kotlin's uninitialized-property exception, so callers never
     * receive null.
     */
    public final StatementTracker getStatementTrackingService() {
        StatementTracker statementTracker = this.statementTrackingService;
        if (statementTracker != null) {
            return statementTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("statementTrackingService");
        return null;
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        FragmentJalroToBinding fragmentJalroToBindingInflate = FragmentJalroToBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(fragmentJalroToBindingInflate, "inflate(inflater, container, false)");
        this.binding = fragmentJalroToBindingInflate;
        if (fragmentJalroToBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentJalroToBindingInflate = null;
        }
        // Binding the summary view model into the layout creates it here if nothing has touched it
        // earlier.
        fragmentJalroToBindingInflate.setViewModel(getViewModel());
        JalroToFragment jalroToFragment = this;
        FragmentJalroToBinding fragmentJalroToBinding = this.binding;
        if (fragmentJalroToBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentJalroToBinding = null;
        }
        // With the view lifecycle rather than the fragment's, layout bindings stop updating once
        // the view is destroyed, even though the fragment lives on.
        fragmentJalroToBinding.setLifecycleOwner(jalroToFragment.getViewLifecycleOwner());
        FragmentJalroToBinding fragmentJalroToBinding2 = this.binding;
        if (fragmentJalroToBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentJalroToBinding2 = null;
        }
        View root = fragmentJalroToBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Runs on every return to the screen, so the title and toolbar switches are applied again and
     * the screen view is tracked once per resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        // With no main activity found, the toolbar setup is skipped, but the listeners and
        // tracking below still run.
        if (mainActivity != null) {
            String title = mainActivity.getString(jp.co.valvilio.kc.rakutencardapp.android.R.string.jalroToTitle);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.jalroToTitle)");
            mainActivity.setTitle(title);
            mainActivity.resetToolbar();
            mainActivity.setBackButtonVisible(true);
            mainActivity.setBottomNavVisible(false);
            mainActivity.setBannerVisible(false);
            mainActivity.setMenuVisible(false);
            mainActivity.setSearchVisible(false);
            mainActivity.setFooterVisible(false);
            mainActivity.setFabVisible(false);
        }
        // setOnClickListener replaces any earlier listener, so calling this on every resume does
        // not stack handlers.
        setupClickListeners();
        // Tracking only fires when the details, their date and the formatted text are all
        // non-null. Any null in that chain skips it silently.
        StatementDetails statementDetails = getStatementViewModel().getStatementDetails();
        if (statementDetails != null) {
            DateTime date = statementDetails.getDate();
            if (date != null) {
                String formatted = date.toYearMonthString();
                if (formatted != null) {
                    getStatementTrackingService().trackJalroToScreen(formatted);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Colors the scroll view from the shared theme, then starts observing the summary state,
        // then passes statement details to the summary view model.
        super.onViewCreated(view, savedInstanceState);
        FragmentJalroToBinding fragmentJalroToBinding = this.binding;
        if (fragmentJalroToBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentJalroToBinding = null;
        }
        fragmentJalroToBinding.scrollView.setBackgroundColor(getSharedViewModel().getThemeColor(requireContext()));
        setupObserver();
        loadStatements();
    }

    /**
     * Observes with the view lifecycle owner, so updates stop when the view is destroyed, and each
     * new view registers a fresh observer.
     */
    private final void setupObserver() {
        LiveData liveDataObserveSummary = getViewModel().getSummaryState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Fills the summary lists whenever a new state arrives.
        final class SummaryObserver extends Lambda implements Function1 {
            SummaryObserver() {
                super(1);
            }

            /**
             * Each list gets a fresh adapter only when it is non-null. A null list leaves that
             * view's previous adapter in place, while an empty list installs an empty adapter.
             */
            public final void onSummaryChanged(JalroToState jalroToState) {
                JalroToFragment jalroToFragment = JalroToFragment.this;
                FragmentJalroToBinding fragmentJalroToBinding = null;
                ArrayList summaryInfoList = jalroToState.getSummaryInfoList();
                if (summaryInfoList != null) {
                    InfoAdapter infoAdapter = new InfoAdapter(jalroToFragment.requireContext(), summaryInfoList);
                    FragmentJalroToBinding fragmentJalroToBinding2 = jalroToFragment.binding;
                    if (fragmentJalroToBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        fragmentJalroToBinding2 = null;
                    }
                    fragmentJalroToBinding2.recyclerView5.setAdapter(infoAdapter);
                }
                List cancelInfoList = jalroToState.getCancelInfoList();
                if (cancelInfoList != null) {
                    CancelInfoAdapter cancelInfoAdapter = new CancelInfoAdapter(cancelInfoList);
                    FragmentJalroToBinding fragmentJalroToBinding3 = jalroToFragment.binding;
                    if (fragmentJalroToBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        fragmentJalroToBinding3 = null;
                    }
                    fragmentJalroToBinding3.transactionList.setAdapter(cancelInfoAdapter);
                }
                ArrayList revolvingCarryOverInfoList = jalroToState.getRevolvingCarryOverInfoList();
                if (revolvingCarryOverInfoList != null) {
                    // Carry-over and other lists use listeners without the auth flag. The two
                    // common lists pass true, so tapping a linkless item there records
                    // authentication screen flags.
                    CommonListAdapter commonListAdapter = new CommonListAdapter(revolvingCarryOverInfoList, jalroToFragment.newItemClickListener(revolvingCarryOverInfoList, false));
                    FragmentJalroToBinding fragmentJalroToBinding4 = jalroToFragment.binding;
                    if (fragmentJalroToBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        fragmentJalroToBinding4 = null;
                    }
                    fragmentJalroToBinding4.recyclerView4.setAdapter(commonListAdapter);
                }
                ArrayList commonList1 = jalroToState.getCommonList1();
                if (commonList1 != null) {
                    CommonListAdapter commonListAdapter2 = new CommonListAdapter(commonList1, jalroToFragment.newItemClickListener(commonList1, true));
                    FragmentJalroToBinding fragmentJalroToBinding5 = jalroToFragment.binding;
                    if (fragmentJalroToBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        fragmentJalroToBinding5 = null;
                    }
                    fragmentJalroToBinding5.listView1.setAdapter(commonListAdapter2);
                }
                ArrayList commonList2 = jalroToState.getCommonList2();
                if (commonList2 != null) {
                    CommonListAdapter commonListAdapter3 = new CommonListAdapter(commonList2, jalroToFragment.newItemClickListener(commonList2, true));
                    FragmentJalroToBinding fragmentJalroToBinding6 = jalroToFragment.binding;
                    if (fragmentJalroToBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        fragmentJalroToBinding6 = null;
                    }
                    fragmentJalroToBinding6.listView2.setAdapter(commonListAdapter3);
                }
                ArrayList otherList = jalroToState.getOtherList();
                if (otherList != null) {
                    CommonListAdapter commonListAdapter4 = new CommonListAdapter(otherList, jalroToFragment.newItemClickListener(otherList, false));
                    FragmentJalroToBinding fragmentJalroToBinding7 = jalroToFragment.binding;
                    if (fragmentJalroToBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        fragmentJalroToBinding7 = null;
                    }
                    fragmentJalroToBinding7.recyclerView3.setAdapter(commonListAdapter4);
                }
                // For family cards the banner is hidden and the method returns,
                // so the print icon is not loaded.
                if (ApiUtils.isFamilyCard((CardData) jalroToFragment.getSharedViewModel().getCardData().getValue())) {
                    FragmentJalroToBinding fragmentJalroToBinding8 = jalroToFragment.binding;
                    if (fragmentJalroToBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        fragmentJalroToBinding = fragmentJalroToBinding8;
                    }
                    // GONE takes the banner out of the layout, so it leaves no empty space.
                    fragmentJalroToBinding.bannerLayout.setVisibility(View.GONE);
                    return;
                }
                FragmentJalroToBinding fragmentJalroToBinding9 = jalroToFragment.binding;
                if (fragmentJalroToBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    fragmentJalroToBinding = fragmentJalroToBinding9;
                }
                ImageView sectionPdfPrintingIcon = fragmentJalroToBinding.sectionPdfPrintingIcon;
                Intrinsics.checkNotNullExpressionValue(sectionPdfPrintingIcon, "binding.sectionPdfPrintingIcon");
                // Runs on every state change for non-family cards, so the print icon is requested
                // again each time.
                ImageViewExtensionsKt.loadImage$default(sectionPdfPrintingIcon, "https://static.card.example/images/statement/statement_print_pdf.png", true, null, null, 12, null);
            }

            @Override
            public Object invoke(Object obj) {
                // The cast assumes every emitted value is a JalroToState. A null state throws at
                // the first getter call.
                onSummaryChanged((JalroToState) obj);
                return Unit.INSTANCE;
            }
        }
        SummaryObserver summaryObserver = new SummaryObserver();
        // The wrapper gives LiveData an Observer, and the registration ends with the view
        // lifecycle.
        liveDataObserveSummary.observe(viewLifecycleOwner, new FunctionObserverWrapper(summaryObserver));
    }

    /**
     * Copies the statement details from the graph-scoped statement view model into the summary
     * view model. Null details are passed on as null.
     */
    private final void loadStatements() {
        JalroToViewModel summaryViewModel = getViewModel();
        StatementDetails statementDetails = getStatementViewModel().getStatementDetails();
        summaryViewModel.setStatementDetails(statementDetails);
    }

    /**
     * requiresAuth decides whether tapping an item without a link records authentication screen
     * flags.
     */
    private final StatementItemClickListener newItemClickListener(List list, boolean requiresAuth) {
        return new StatementItemClickListener(list, this, requiresAuth);
    }

    /**
     * Binds three areas. The footer scrolls to the cancellation section, and the summary area and
     * print area each open a fixed web page.
     */
    private final void setupClickListeners() {
        FragmentJalroToBinding fragmentJalroToBinding = this.binding;
        FragmentJalroToBinding fragmentJalroToBinding2 = null;
        if (fragmentJalroToBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentJalroToBinding = null;
        }
        JalroToFragment jalroToFragment = this;
        // The handlers read the binding at click time, not when they are bound.
        fragmentJalroToBinding.footerLayout.setOnClickListener(view -> onNoticeCancelClick(jalroToFragment, view));
        FragmentJalroToBinding fragmentJalroToBinding4 = this.binding;
        if (fragmentJalroToBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentJalroToBinding4 = null;
        }
        fragmentJalroToBinding4.summaryLayout.setOnClickListener(view -> onCancelGuideClick(jalroToFragment, view));
        FragmentJalroToBinding fragmentJalroToBinding6 = this.binding;
        if (fragmentJalroToBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentJalroToBinding2 = fragmentJalroToBinding6;
        }
        fragmentJalroToBinding2.pdfPrintingLayout.setOnClickListener(view -> onPrintPdfClick(jalroToFragment, view));
    }

    /**
     * Scrolls to the header's y position within its parent, truncated to int; for example, 1234.6
     * scrolls to 1234. The click is tracked after the scroll starts.
     */
    private static final void onNoticeCancelClick(JalroToFragment jalroToFragment, View view) {
        FragmentJalroToBinding fragmentJalroToBinding = jalroToFragment.binding;
        FragmentJalroToBinding fragmentJalroToBinding3 = null;
        if (fragmentJalroToBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentJalroToBinding = null;
        }
        NestedScrollView scrollView = fragmentJalroToBinding.scrollView;
        FragmentJalroToBinding fragmentJalroToBinding2 = jalroToFragment.binding;
        if (fragmentJalroToBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentJalroToBinding3 = fragmentJalroToBinding2;
        }
        // Scroll down to the cancellation section.
        scrollView.smoothScrollTo(0, (int) fragmentJalroToBinding3.cancelInfoHeader.getY());
        jalroToFragment.getStatementTrackingService().trackSummaryNoticeCancelClick();
    }

    /**
     * Nothing is tracked for this click, and without a main activity nothing happens.
     */
    private static final void onCancelGuideClick(JalroToFragment jalroToFragment, View view) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(jalroToFragment);
        if (mainActivity != null) {
            mainActivity.openUrlWithParams("https://www.card.example/support/guide/card-usage-cancel/?scid=jalroto_card-usage-cancel", "0", "0");
        }
    }

    /**
     * Tracks the click before opening, so the event is recorded even when no main activity is
     * found and no page opens.
     */
    private static final void onPrintPdfClick(JalroToFragment jalroToFragment, View view) {
        jalroToFragment.getStatementTrackingService().trackSummaryPrintPdfClick();
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(jalroToFragment);
        if (mainActivity != null) {
            mainActivity.openUrlWithParams("https://www.card.example/members/statement/download-list.xhtml?scid=statementmenu_print_pdf", "0", "1");
        }
    }

    /**
     * The base class handles the key first. Only two keys lead to further work, and any other key
     * does nothing more.
     */
    @Override
    protected void onAuthResponse(String authResponseKey) {
        Intrinsics.checkNotNullParameter(authResponseKey, "authResponseKey");
        super.onAuthResponse(authResponseKey);
        // Keys are compared by string equality. The return keeps the two branches exclusive.
        if (Intrinsics.areEqual(authResponseKey, "auth_by_auto_revolving_click")) {
            MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
            if (mainActivity != null) {
                mainActivity.showProgress(true);
            }
            // Progress is shown here; nothing in this class hides it again.
            getSharedViewModel().fetchMiteVan();
            return;
        }
        if (Intrinsics.areEqual(authResponseKey, "authentication_request_by_net_cashing")) {
            MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this);
            if (mainActivity2 != null) {
                mainActivity2.showProgress(true);
            }
            getSharedViewModel().fetchBelnoNorState();
        }
    }

    @Override
    public int getScreenId() {
        // Creates a fresh screen object on every call just to read its flag; the constructor
        // arguments are passed as given.
        return new Screen.JalroToScreen(0, null, 3, null).getFlag();
    }
}
