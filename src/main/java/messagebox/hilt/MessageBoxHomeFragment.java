/*
 * Shows the message box home screen. It supplies the message list and priority level to its base
 * class, records a screen view on every resume, and adjusts list scrolling and padding. Its
 * message box view model is stored in the navigation graph's back-stack entry, so destinations in
 * that graph share one instance. The shared view model lives in the activity. Both are created
 * lazily on first access, which must come after attachment while the graph is on the back stack.
 */
package messagebox.hilt;

import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

import app.databinding.FragmentMessageBoxPlaceholderBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.viewmodel.MessageBoxViewModel;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import app.common.priority.PriorityLevel;

import tracking.MessageBoxTrackingService;

public
final class MessageBoxHomeFragment extends HiltBaseMessageBoxFragment {
    

    /**
     * Filled in during attach by injection. Reads go through getMessageBoxTrackingService, which
     * throws while it is unset.
     */
    public MessageBoxTrackingService messageBoxTrackingService;

    private final Lazy messageBoxViewModel;
    private final Lazy sharedViewModel;

    public MessageBoxHomeFragment() {
        // The message box view model is scoped to the message box navigation graph.
        Lazy backStackEntry = LazyKt.lazy(new NavBackStackEntryProvider(this, R.id.message_box_graph));
        BackStackEntryViewModelStoreProvider storeProducer = new BackStackEntryViewModelStoreProvider(backStackEntry, null);
        BackStackEntryViewModelFactoryProvider factoryProducer = new BackStackEntryViewModelFactoryProvider(this, backStackEntry, null);
        // Creation extras also come from the graph entry, read only when the view model is first
        // requested.
        messageBoxViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MessageBoxViewModel.class), storeProducer, () -> ((NavBackStackEntry) backStackEntry.getValue()).getDefaultViewModelCreationExtras(), factoryProducer);
        // A null producer makes the extras provider fall back to the activity's default extras.
        sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));
    }




    @Override
    public void onResume() {
        super.onResume();

        // Throws if injection has not filled in the service.
        getMessageBoxTrackingService().trackScreenView();
    }

    @Override
    protected List getMessageList() {
        // Reads through the lazy view model, so the first call creates it.
        return this.getMessageBoxViewModel().getMessageIdList();
    }

    @Override
    protected PriorityLevel getPriorityLevel() {
        return PriorityLevel.ADDITIONAL;
    }

    @Override
    protected MessageBoxViewModel getMessageBoxViewModel() {
        // The first call builds or fetches the view model. The navigation lookup behind it fails
        // unless the fragment is attached and the graph is on the back stack.
        return (MessageBoxViewModel)this.messageBoxViewModel.getValue();
    }

    @Override
    protected void adjustListPadding() {
        FragmentMessageBoxPlaceholderBinding binding = this.getBinding();
        // The total count is used as a child index. Example: a count of 5 targets the child at
        // index 5. getChildAt returns null past the last child, and then the scroll is skipped.
        View childView = binding.messageRecyclerView.getChildAt(this.getMessageBoxViewModel().getTotalCount());
        if (childView != null) {
            // Scrolls vertically to the child's y position inside its parent, truncated to an int.
            this.getBinding().scrollView.smoothScrollTo(0, (int)childView.getY());
        }

        binding = this.getBinding();
        View recyclerView = binding.messageRecyclerView;
        // Only the bottom padding changes, set to the dimension resource in pixels; the other
        // three sides keep their current values.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), binding.messageRecyclerView.getPaddingTop(), binding.messageRecyclerView.getPaddingRight(), this.getResources().getDimensionPixelOffset(R.dimen.messageBoxLoadDataFailure));
    }

    public final MessageBoxTrackingService getMessageBoxTrackingService() {
        MessageBoxTrackingService service = this.messageBoxTrackingService;
        if (service != null) {
            return service;
        } else {
            // This call always throws, so the return null after it is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("messageBoxTrackingService");
            return null;
        }
    }
}
