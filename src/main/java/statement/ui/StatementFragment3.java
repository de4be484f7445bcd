/*
 * Lists every StatementSortType with the current one marked, stores the tapped choice in a
 * StatementViewModel and then closes. The view model is scoped to the statements_graph navigation
 * entry rather than to this fragment, so the same instance serves any fragment scoped to that
 * graph. onCreateView sets the binding before populateFilterList and the close listener read it.
 * onResume reports the screen to the tracker.
 */
package statement.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.StatementDetailSortModalBinding;

import java.util.ArrayList;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import statement2.StatementSortType;
import statement2.StatementTracker;

import statements.SortListAdapter;

public final class StatementFragment3 extends HiltSecondaryFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreateView. Any read before that goes through a check that throws an
     * uninitialized-property exception.
     */
    private StatementDetailSortModalBinding binding;
    /**
     * Set from outside after construction, as StatementFragmentFieldInjector2 does.
     * getStatementTrackingService throws if it is still null.
     */
    public StatementTracker statementTrackingService;
    /**
     * Resolved on the first getViewModel call, not in the constructor.
     */
    private final Lazy viewModel;

    public StatementFragment3() {
        super();
        // This one lazy is handed to the store, extras and factory providers below, so all three
        // read the same resolved value.
        Lazy navGraphEntryLazy = LazyKt.lazy(new NavGraphEntryProvider(this, R.id.statements_graph));
        BackStackEntryStoreProvider storeProvider = new BackStackEntryStoreProvider(navGraphEntryLazy);
        // The extras producer passed is null, so NavGraphCreationExtrasProvider falls back to the
        // entry's default creation extras.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatementViewModel.class), storeProvider, new NavGraphCreationExtrasProvider(null, navGraphEntryLazy), new NavGraphFactoryProvider(navGraphEntryLazy));
    }

    /**
     * Static accessor that lets FilterItemClickListener reach the private view model getter.
     */
    public static final StatementViewModel viewModelOf(StatementFragment3 $this) {
        return $this.getViewModel();
    }

    private final StatementViewModel getViewModel() {
        Lazy lazy = this.viewModel;
        return (StatementViewModel) lazy.getValue();
    }

    private final void populateFilterList() {
        ArrayList items = new ArrayList();
        // The items follow the enum's declaration order, with every constant included.
        CollectionsKt.addAll(items, StatementSortType.values());
        SortListAdapter sortListAdapter = new SortListAdapter();
        Object value = getViewModel().getSortTypeState().getValue();
        // The current sort type must already be set. A null value fails this check and aborts view
        // creation.
        Intrinsics.checkNotNull(value);
        // The current selection is passed by its enum name, together with the full list of types.
        sortListAdapter.update(((StatementSortType) value).name(), items);
        SortListAdapter sortListAdapter2 = sortListAdapter;
        // The listener keeps this adapter so it can map a clicked position back to a sort type.
        sortListAdapter2.setClickListener(new FilterItemClickListener(sortListAdapter2, this));
        StatementDetailSortModalBinding statementDetailSortModalBinding = this.binding;
        if (statementDetailSortModalBinding == null) {
            // Reached only if this runs before onCreateView assigns binding. The call always
            // throws, so the null assignment after it never takes effect.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statementDetailSortModalBinding = null;
        }
        statementDetailSortModalBinding.recyclerView.setAdapter(sortListAdapter);
    }

    private static final void onCloseClicked(StatementFragment3 this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached; the fragment returns the root so it can be
        // placed in the container.
        StatementDetailSortModalBinding inflate = StatementDetailSortModalBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, null, false)");
        this.binding = inflate;
        // Must come after binding is assigned, because populateFilterList sets the adapter on the
        // binding's recycler view.
        populateFilterList();
        StatementDetailSortModalBinding sortBinding = this.binding;
        if (sortBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sortBinding = null;
        }
        // The image view is the close control. Tapping it dismisses without changing the sort
        // type.
        sortBinding.image.setOnClickListener(view -> onCloseClicked(this, view));
        StatementDetailSortModalBinding statementDetailSortModalBinding = this.binding;
        if (statementDetailSortModalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statementDetailSortModalBinding = null;
        }
        View root = statementDetailSortModalBinding.getRoot();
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
        super.onResume();
        // Tracks the sort screen each time onResume runs, after the superclass handling.
        getStatementTrackingService().trackSortScreen();
    }

    @Override
    public float getPeekHeightRatio() {
        // Overrides the base ratio with 0.6, smaller than the card filter screen's 0.934.
        return 0.6f;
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
