package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.hilt.navigation.HiltViewModelFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.RevolvingCellModel;
import app.banner.RevolvingModel;
import app.banner.RevolvingRequestState;
import app.databinding.RevolvingInputBinding;
import app.revolving2.RevolvingReappealScheduler;
import app.revolving3.Hilt_RevolvingInputFragment;
import app.screen.Resource;
import app.screen.Screen;

import androidcontext.ActivityExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingInputViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import revolving.RevolvingAnalytics;

import ui.revolving.RevolvingInputCellAdapter;
import ui.revolving.RevolvingInputHeaderAdapter;

/**
 * Input screen for a revolving request. Lists this month's and the following months' purchases
 * that may be switched, selects them by hand or through the assist amount, and hands the
 * selection to the confirm screen through the view model kept in the revolving_graph back stack
 * entry.
 */
public final class RevolvingInputFragment extends Hilt_RevolvingInputFragment {
    public RevolvingAnalytics revolvingTrackingService;
    public RevolvingReappealScheduler revoReAppealHelper;
    private final Lazy inputViewModel;
    private final Lazy sharedViewModel;
    private RevolvingInputBinding binding;

    public RevolvingInputFragment() {
        // Kept in the revolving_graph entry's store, so the confirm, complete and sort screens get
        // the same instance.
        final Lazy backStackEntry = LazyKt.lazy(new Function0<NavBackStackEntry>() {
            @Override
            public NavBackStackEntry invoke() {
                return FragmentKt.findNavController(RevolvingInputFragment.this).getBackStackEntry(R.id.revolving_graph);
            }
        });
        this.inputViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(RevolvingInputViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        return ((NavBackStackEntry) backStackEntry.getValue()).getViewModelStore();
                    }
                },
                () -> ((NavBackStackEntry) backStackEntry.getValue()).getDefaultViewModelCreationExtras(), new Function0<ViewModelProvider.Factory>() {
                    @Override
                    public ViewModelProvider.Factory invoke() {
                        FragmentActivity activity = RevolvingInputFragment.this.requireActivity();
                        return HiltViewModelFactory.create(activity, (NavBackStackEntry) backStackEntry.getValue());
                    }
                });
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    }

    /**
     * One header and one cell list per month with data. The cell adapters hold the model's own
     * lists, so a tap changes the rows that the confirm screen reads.
     */
    private void showList(RevolvingModel model) {
        ConcatAdapter adapter = new ConcatAdapter(new RecyclerView.Adapter[0]);
        int background = ContextCompat.getColor(requireContext(), R.color.RcBackgroundWhite1);
        if (model.isHasDataCurrentMonth()) {
            adapter.addAdapter(new RevolvingInputHeaderAdapter(String.valueOf(model.getCurrentMonthHeaderTitle()),
                    model.isSelectAllCurrentMonth(), model.getSortOrder(), background,
                    (view, position) -> {
                        getAuthViewModel().onSelectAllCurrentMonth(model.isSelectAllCurrentMonth());
                        getRevolvingTrackingService().trackRevoSelectAllThisMonth();
                    },
                    (view, position) -> openSort()));
            addCells(adapter, cells(model.getCurrentMonthShoppingList(), model.getCurrentMonthCachingList()));
        }
        if (model.isHasDataFollowingMonth()) {
            adapter.addAdapter(new RevolvingInputHeaderAdapter(String.valueOf(model.getFollowingMonthHeaderTitle()),
                    model.isSelectAllFollowingMonth(), model.getSortOrder(), background,
                    (view, position) -> {
                        getAuthViewModel().onSelectAllFollowingMonth(model.isSelectAllFollowingMonth());
                        getRevolvingTrackingService().trackRevoSelectAllNextMonth();
                    },
                    (view, position) -> openSort()));
            addCells(adapter, cells(model.getFollowingMonthShoppingList(), model.getFollowingMonthCachingList()));
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    private static List<RevolvingCellModel> cells(List<RevolvingCellModel> shopping, List<RevolvingCellModel> caching) {
        List<RevolvingCellModel> list = new ArrayList<>();
        if (shopping != null) {
            list.addAll(shopping);
        }
        if (caching != null) {
            list.addAll(caching);
        }
        return list;
    }

    /**
     * The cell adapter has already flipped the cell's icon when it reports the tap, so the state
     * handed on is the model's, from before the tap.
     */
    private void addCells(ConcatAdapter adapter, List<RevolvingCellModel> cells) {
        adapter.addAdapter(new RevolvingInputCellAdapter(cells, (view, position) -> {
            RevolvingCellModel cell = cells.get(position);
            getAuthViewModel().onRefreshCell(cell.isSelectChecked(), String.valueOf(cell.getSalesSequenceNumber()));
        }));
    }

    private void openSort() {
        getAuthViewModel().loadSortItems();
        getRevolvingTrackingService().trackRevoSortSheet(true);
        FragmentKt.findNavController(this).navigate(R.id.navigation_revolving_sort);
    }

    /**
     * Campaigns first, then the statement; the list is drawn once the statement is in and again
     * whenever a selection or the sort order changes it.
     */
    private void observe() {
        RevolvingInputViewModel viewModel = getAuthViewModel();
        viewModel.getRevolvingStep().observe(getViewLifecycleOwner(), (Observer<Resource<RevolvingRequestState>>) event -> {
            RevolvingRequestState step = event.getContentIfNotHandled();
            if (step == RevolvingRequestState.REVOLVING_CAMPAIGN_DONE) {
                viewModel.onFetchStatement();
            } else if (step == RevolvingRequestState.REVOLVING_STATEMENT_DONE) {
                viewModel.updateView();
            }
        });
        viewModel.getRevolvingModelLiveData().observe(getViewLifecycleOwner(), model -> {
            if (model != null) {
                viewModel.updateView();
                showList(model);
            }
        });
        viewModel.getSortTypeLiveData().observe(getViewLifecycleOwner(), sortType -> viewModel.applySortType());
    }

    private void bindClickListeners() {
        // the assist: the amount the member can pay this month, in thousands of yen
        binding.primaryButton.setOnClickListener(v -> {
            getAuthViewModel().onFetchAssist(String.valueOf(getAuthViewModel().getInputText().getValue()));
        });
        // the assist's header opens and closes it; the view model keeps the state for the next visit
        binding.summaryLayout.setOnClickListener(v -> {
            boolean open = !getAuthViewModel().isInfoOpen();
            if (open) {
                getRevolvingTrackingService().trackStatementSelectAssistOpen();
            } else {
                getRevolvingTrackingService().trackStatementSelectAssistClose();
            }
            getAuthViewModel().changeInfoOpen(open);
        });
        binding.cancelButton.setOnClickListener(v -> {
            getAuthViewModel().markSubmitted();
            MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
            if (activity != null) {
                MainActivity.navigate(activity, new Screen.RevolvingConfirm(0, 1, null).getFlag(), null, 2, null);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = RevolvingInputBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getAuthViewModel());
        return binding.getRoot();
    }

    /**
     * A return from the confirm screen keeps the selection; a fresh start loads everything.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        observe();
        bindClickListeners();
        if (getAuthViewModel().getRevolvingModel() == null) {
            getAuthViewModel().initialize();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
        if (activity != null) {
            activity.showToolbar();
            activity.setToolbarTitle(activity.getString(R.string.revolving_screen_title));
            activity.setBottomNavigationVisible(false);
            activity.setBackButtonVisible(true);
        }
        getRevolvingTrackingService().trackRevoInputScreen();
        getRevoReAppealHelper().dismissReappeal(true);
    }

    /**
     * Throws if injection has not set the field; the null return is never reached.
     */
    public final RevolvingAnalytics getRevolvingTrackingService() {
        RevolvingAnalytics tracking = this.revolvingTrackingService;
        if (tracking != null) {
            return tracking;
        }
        Intrinsics.throwUninitializedPropertyAccessException("revolvingTrackingService");
        return null;
    }

    public final RevolvingReappealScheduler getRevoReAppealHelper() {
        RevolvingReappealScheduler helper = this.revoReAppealHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("revoReAppealHelper");
        return null;
    }

    @Override
    protected RevolvingInputViewModel getAuthViewModel() {
        return (RevolvingInputViewModel) this.inputViewModel.getValue();
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModel.getValue();
    }

    @Override
    public int getScreenType() {
        return new Screen.RevolvingScreen(0, 1, null).getFlag();
    }
}
