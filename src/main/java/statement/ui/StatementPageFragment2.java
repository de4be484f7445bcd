/*
 * Shows the card filter options, whose selection lives in a StatementPageViewModel owned by the
 * parent fragment, so the state outlives this screen. onCreateView inflates the binding, builds
 * the adapter, starts observing the view model's active filters, wires the buttons and then calls
 * dispatchFilterUpdate. Item taps toggle a filter in the view model, and the select-all and
 * delete-all buttons set every item at once. The adapter's selection callback enables the filter
 * button and switches which bulk button is visible. The filter button applies the filters and
 * closes the screen, while close only dismisses it.
 */
package statement.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import app.databinding.StatementDetailFilterModalBinding;

import java.util.ArrayList;

import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementPageViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import statement2.StatementTracker;

import statements.DetailFilterAdapter;

public final class StatementPageFragment2 extends HiltSpecialFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreateView. Until then every read goes through a check that throws an
     * uninitialized-property exception.
     */
    private StatementDetailFilterModalBinding binding;
    /**
     * Created in setupFilterAdapter. The observer and the selection callback both reach it through
     * filterAdapterOf.
     */
    private DetailFilterAdapter filterAdapter;
    public StatementTracker statementTrackingService;
    /**
     * Resolved on first use, so a parent fragment must exist by then.
     */
    private final Lazy viewModel;

    public StatementPageFragment2() {
        super();
        // The view model is shared with the parent fragment.
        final class ParentFragmentProducer extends Lambda implements Function0 {
            ParentFragmentProducer() {
                super(0);
            }

            @Override
            public final ViewModelStoreOwner invoke() {
                // requireParentFragment throws when there is no parent fragment, so the view model
                // can be created only while this fragment is nested in another.
                Fragment fragment = StatementPageFragment2.this.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(fragment, "requireParentFragment()");
                return fragment;
            }
        }
        ParentFragmentProducer ownerProducer = new ParentFragmentProducer();
        // LazyThreadSafetyMode.NONE skips locking, so the lazy must not be read for the first time
        // from several threads at once.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(ownerProducer));
        // The same ownerLazy feeds the store, extras and factory providers, so the parent is
        // resolved only once. Because the extras producer is null, CreationExtrasProvider uses the
        // parent's default extras.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatementPageViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
    }

    /**
     * These static accessors let the anonymous and local classes below reach private state.
     * bindingOf and filterAdapterOf return null before onCreateView has run.
     */
    public static final StatementDetailFilterModalBinding bindingOf(StatementPageFragment2 $this) {
        return $this.binding;
    }

    public static final StatementPageViewModel viewModelOf(StatementPageFragment2 $this) {
        return $this.getViewModel();
    }

    public static final DetailFilterAdapter filterAdapterOf(StatementPageFragment2 $this) {
        return $this.filterAdapter;
    }

    private final StatementPageViewModel getViewModel() {
        Lazy lazy = this.viewModel;
        return (StatementPageViewModel) lazy.getValue();
    }

    private final void setupFilterAdapter() {
        // requireContext throws if the fragment is not attached. This method is called from
        // onCreateView.
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.filterAdapter = new DetailFilterAdapter(requireContext);
        this.filterAdapter.setFilterListener(new DetailFilterAdapter.FilterListener() {
            @Override
            public void onSelectionChanged(boolean hasSelection) {
                StatementDetailFilterModalBinding filterBinding = bindingOf(StatementPageFragment2.this);
                // Each binding read is checked on its own. Since the throw always raises, the null
                // assignment after it never takes effect.
                if (filterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    filterBinding = null;
                }
                filterBinding.filterButton.setEnabled(hasSelection);
                StatementDetailFilterModalBinding deleteBinding = bindingOf(StatementPageFragment2.this);
                if (deleteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    deleteBinding = null;
                }
                View deleteAllButton = deleteBinding.deleteAllButton;
                // With a selection, delete-all is shown and select-all is hidden, and with no
                // selection the reverse holds, so exactly one bulk button is visible. INVISIBLE
                // keeps the hidden button's space in the layout.
                deleteAllButton.setVisibility(hasSelection ? View.VISIBLE : View.INVISIBLE);
                StatementDetailFilterModalBinding selectBinding = bindingOf(StatementPageFragment2.this);
                if (selectBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    selectBinding = null;
                }
                selectBinding.selectAllButton.setVisibility(hasSelection ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onItemClicked(int position) {
                // The adapter is not touched here. It changes only when the activeFilters observer
                // calls setItems.
                viewModelOf(StatementPageFragment2.this).toggleCardFilter(position);
            }
        });
        StatementDetailFilterModalBinding statementDetailFilterModalBinding = this.binding;
        if (statementDetailFilterModalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statementDetailFilterModalBinding = null;
        }
        DetailFilterAdapter adapter = this.filterAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statementFilterAdapter");
            adapter = null;
        }
        statementDetailFilterModalBinding.filterOptionList.setAdapter(adapter);
    }

    private final void observeStatementFilters() {
        // The observer is tied to the view lifecycle owner, so LiveData drops it when the view is
        // destroyed and the next onCreateView registers a new one.
        LiveData filteredItemsLiveData = getViewModel().activeFilters();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final class FilterItemsUpdater extends Lambda implements Function1 {
            FilterItemsUpdater() {
                super(1);
            }

            public final void update(ArrayList list) {
                // A null list is ignored and the current items stay in place.
                if (list != null) {
                    DetailFilterAdapter adapter = filterAdapterOf(StatementPageFragment2.this);
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statementFilterAdapter");
                        adapter = null;
                    }
                    adapter.setItems(list);
                }
            }

            @Override
            public Object invoke(Object o) {
                // The cast relies on the LiveData emitting ArrayList values. Unit is returned to
                // satisfy Function1.
                update((ArrayList) o);
                return Unit.INSTANCE;
            }
        }
        FilterItemsUpdater filterItemsUpdater = new FilterItemsUpdater();
        // ObserverWrapper turns the Kotlin function into the Observer that LiveData expects and
        // forwards each value to the updater.
        filteredItemsLiveData.observe(lifecycleOwner, new ObserverWrapper(filterItemsUpdater));
    }

    private final void bindClickListeners() {
        StatementDetailFilterModalBinding statementDetailFilterModalBinding = this.binding;
        if (statementDetailFilterModalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statementDetailFilterModalBinding = null;
        }
        // Delete-all and select-all pass false and true to setAllSelected, and neither one changes
        // the adapter directly.
        statementDetailFilterModalBinding.deleteAllButton.setOnClickListener(view -> onDeleteAllClicked(this, view));
        StatementDetailFilterModalBinding selectBinding = this.binding;
        if (selectBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            selectBinding = null;
        }
        selectBinding.selectAllButton.setOnClickListener(view -> onSelectAllClicked(this, view));
        StatementDetailFilterModalBinding filterBinding = this.binding;
        if (filterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterBinding = null;
        }
        filterBinding.filterButton.setOnClickListener(view -> onFilterClicked(this, view));
        StatementDetailFilterModalBinding closeBinding = this.binding;
        if (closeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            closeBinding = null;
        }
        closeBinding.closeButton.setOnClickListener(view -> onCloseClicked(this, view));
    }

    private static final void onDeleteAllClicked(StatementPageFragment2 this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().setAllSelected(false);
    }

    private static final void onSelectAllClicked(StatementPageFragment2 this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().setAllSelected(true);
    }

    /**
     * Filter calls restoreFilterItems before dismiss(). Close calls only dismiss(), so the two buttons
     * differ in that one call.
     */
    private static final void onFilterClicked(StatementPageFragment2 this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The filters are applied in the parent-owned view model first, so the result outlives
        // this fragment once it is dismissed.
        this$0.getViewModel().applyCardFilters();
        this$0.dismiss();
    }

    private static final void onCloseClicked(StatementPageFragment2 this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // There is no applyCardFilters call here, but toggles already sent to the shared view
        // model stay there.
        this$0.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        StatementDetailFilterModalBinding inflate = StatementDetailFilterModalBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, null, false)");
        this.binding = inflate;
        // The adapter must exist before the observer can write items into it, and the observer is
        // registered before dispatchFilterUpdate is called.
        setupFilterAdapter();
        observeStatementFilters();
        bindClickListeners();
        getViewModel().dispatchFilterUpdate();
        StatementDetailFilterModalBinding statementDetailFilterModalBinding = this.binding;
        if (statementDetailFilterModalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statementDetailFilterModalBinding = null;
        }
        ConstraintLayout root = statementDetailFilterModalBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final StatementTracker getStatementTrackingService() {
        StatementTracker statementTracker = this.statementTrackingService;
        if (statementTracker != null) {
            return statementTracker;
        }
        // Throws when no tracker was injected, so the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("statementTrackingService");
        return null;
    }

    @Override
    public void onResume() {
        // Tracks the search screen on every resume, after the superclass runs its own handling.
        super.onResume();
        // Tracks the search screen each time onResume runs, after the superclass handling.
        getStatementTrackingService().trackSearchScreen();
    }

    @Override
    public float getPeekHeightRatio() {
        // Overrides the base ratio with 0.934, larger than the sort screen's 0.6.
        return 0.934f;
    }

    /**
     * Has no members. The constructor that takes DefaultConstructorMarker only delegates to the
     * private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
