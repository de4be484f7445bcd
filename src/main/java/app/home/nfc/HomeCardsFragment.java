/*
 * Bottom sheet that lists card services taken from an activity-scoped SharedViewModel.
 * onCreateView inflates and keeps the modal binding. onViewCreated reads HomeCardInfo, sets the
 * title, makes the close divider dismiss the sheet, and, for a non-empty service list, installs a
 * CardServicesAdapter whose row taps go to a CardClickListener over that list. The view model's
 * store and factory both come from the host activity, so its instance lives in the activity's
 * store rather than this fragment's.
 */
package app.home.nfc;

import kotlin.Lazy;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import app.home.adapter.CardServicesAdapter;

import app.databinding.HomeCardServicesModalBinding;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BaseBottomSheetDialogFragment;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardInfo;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class HomeCardsFragment extends BaseBottomSheetDialogFragment {
    /**
     * Kotlin Lazy: nothing is created until the first getValue. The store and factory suppliers
     * call requireActivity(), so that first access throws if the fragment is not attached.
     */
    private final Lazy sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SharedViewModel.class),
            new ViewModelStoreSupplier(this),
            new CreationExtrasSupplier(null, this),
            new ViewModelFactorySupplier(this)
    );

    /**
     * Assigned in onCreateView and read in onViewCreated. A null read goes through
     * throwUninitializedPropertyAccessException, which throws.
     */
    private HomeCardServicesModalBinding binding;

    /**
     * Set only when the service list is non-empty; otherwise it stays null.
     */
    private CardServicesAdapter adapter;

    private SharedViewModel getSharedViewModel() {
        return (SharedViewModel) sharedViewModel.getValue();
    }

    @Override
    public float getPeekHeightRatio() {
        // Passed to the base bottom sheet as its peek-height ratio.
        return 0.6f;
    }

    private CardClickListener createCardClickListener(
            final List list) {
        return new CardClickListener(list, this);
    }

    /**
     * Target of the close divider's click lambda; it only dismisses the sheet.
     */
    private static final void onActionClick(HomeCardsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        HomeCardServicesModalBinding modalBinding = HomeCardServicesModalBinding.inflate(
                inflater,
                container,
                false);

        Intrinsics.checkNotNullExpressionValue(modalBinding, "inflate(inflater, container, false)");
        binding = modalBinding;
        // The throw helper never returns, so the null assignment after it is never reached. This
        // block only fires if binding were null.
        if (modalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            modalBinding = null;
        }
        View view = modalBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // If the info or its card service is null, the sheet gets no title, no close action and no
        // list.
        final HomeCardInfo info = getSharedViewModel().getHomeCardInfo();

        if (info != null) {
            HomeCardService data = info.getCardService();
            if (data != null) {
                HomeCardServicesModalBinding modalBinding = binding;
                CardServicesAdapter cardAdapter = null;
                if (modalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    modalBinding = null;
                }
                modalBinding.modalTitle.setText(data.getModalTitle());
                HomeCardServicesModalBinding closeBinding = binding;
                if (closeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    closeBinding = null;
                }
                // The lambda captures this fragment and ignores the clicked view apart from
                // passing it on.
                closeBinding.closeDivider.setOnClickListener(view2 -> onActionClick(HomeCardsFragment.this, view2));

                Collection serviceList = data.getServiceList();
                // For a null or empty list the RecyclerView gets no adapter, but the title and
                // close action set above still apply.
                if (serviceList != null && !serviceList.isEmpty()) {
                    // The adapter and the listener both receive getServiceList(), so a position
                    // reported by the adapter indexes the same items in the listener.
                    adapter = new CardServicesAdapter(data.getServiceList(), createCardClickListener(data.getServiceList()));
                    HomeCardServicesModalBinding listBinding = binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        listBinding = null;
                    }
                    RecyclerView recyclerView = listBinding.sortList;
                    CardServicesAdapter currentAdapter = adapter;
                    // adapter was assigned just above, so the else branch is the normal path.
                    if (currentAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    } else {
                        cardAdapter = currentAdapter;
                    }
                    recyclerView.setAdapter(cardAdapter);
                }
            }
        }
    }
}
