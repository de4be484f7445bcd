/*
 * Shows the completion screen of the navigation_auto_revolving flow, with only a done button and a
 * toolbar close action. onCreateView inflates the binding, wires the button and the activity's
 * close listener, consumes back presses for the view's lifetime and adds a screen flag through the
 * shared view model. onResume sets up the MainActivity toolbar and tracks the page view. The done
 * button goes to the done destination, and the close action pops the whole graph. MiteVanViewModel
 * lives in the graph's back stack entry and SharedViewModel in the activity's store. The tracker
 * field must be set before any of these run.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import static androidcontext.ActivityExtensionsKt.getMainActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.MiteVanExitCompletedBinding;
import app.screen.Screen;
import app.tracking.mitevan.MiteVanTracker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.viewmodel.MiteVanViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import base.BaseFragment;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiteVanExitCompletedFragment extends BaseFragment {

    /**
     * Must be assigned before the first tracking call, because getMiteVanTrackingService throws
     * while it is null.
     */
    public MiteVanTracker miteVanTrackingService;

    /**
     * Set in onCreateView before bindListeners reads it, so bindListeners must not be called
     * earlier.
     */
    private MiteVanExitCompletedBinding binding;

    /**
     * Resolved on the first getSharedViewModel call, not at construction, when requireActivity
     * would still fail.
     */
    private final Lazy sharedViewModelDelegate;

    private final Lazy miteVanViewModelDelegate;

    public MiteVanExitCompletedFragment() {
        super();

        // One lazy entry lookup is shared by the store and factory providers, so both use the same
        // back stack entry. The lookup waits until the view model is first requested, when the
        // fragment has a NavController.
        Lazy navEntry = LazyKt.lazy(new NavEntryProvider(this, R.id.navigation_auto_revolving));

        // The view model lives in the graph entry's store, so it is shared with any other fragment
        // that resolves it from that entry, and it outlives this fragment until the graph is
        // popped.
        miteVanViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(MiteVanViewModel.class),
        new NavEntryStoreProvider(navEntry, null), new CreationExtrasProvider(null, this),
        new NavFactoryProvider(this, navEntry, null)
        );

        // Store, extras and factory all come from requireActivity(), not from the navigation entry.
        // CreationExtrasProvider gets a null producer, so it always uses its fallback.
        sharedViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                new ViewStoreProvider(this),
                new CreationExtrasProvider(null, this),
                new FactoryProvider(this)
        );

    }

    private void bindListeners() {
        // The static handler receives this fragment explicitly as this$0.
        binding.completedButton.setOnClickListener(view -> onDoneClicked(this, view));

        MainActivity activity = getMainActivity(this);
        if (activity != null) {
            // The listener holds this fragment, so onDestroy clears it again.
            activity.setOnCloseListener(new MiteVanNavigation());
        }
    }

    /**
     * Navigation needs a MainActivity, but the tap is tracked even when none is found.
     */
    private static final void onDoneClicked(
            final @NotNull MiteVanExitCompletedFragment this$0,
            final @NotNull View it) {
        MainActivity activity = getMainActivity(this$0);
        if (activity != null) {
            MainActivity.navigate$default(activity, new Screen.DoneDestinationScreen(0, 1, null).getFlag(), null, 2, null);
        }

        this$0.getMiteVanTrackingService().trackOnCompleteStatementTap();
    }

    private void registerBackPressCallback() {
        // Bound to the view lifecycle owner, so the callback is removed with the view and added
        // again on each onCreateView.
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new BackPressCallback()
        );
    }

    @Override
    public @NotNull View onCreateView(
            @NotNull LayoutInflater inflater,
            ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The binding is not attached to the container, because the fragment manager adds the
        // returned root itself.
        binding = MiteVanExitCompletedBinding.inflate(inflater, container, false);

        bindListeners();
        registerBackPressCallback();

        // On its first call, getSharedViewModel creates or fetches the activity-scoped view model.
        getSharedViewModel().addScreenFlags(new Screen.FlaggedScreen(0, 1, null).getFlag());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the close listener set in bindListeners is cleared.
        super.onDestroy();
        MainActivity activity = getMainActivity(this);
        if (activity != null) {
            activity.setOnCloseListener(null);
        }
    }

    public final @NotNull MiteVanTracker getMiteVanTrackingService() {
        MiteVanTracker miteVanTracker = miteVanTrackingService;
        if (miteVanTracker != null) {
            return miteVanTracker;
        }

        // This call always throws, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("miteVanTrackingService");
        return null;
    }

    @Override
    protected @NotNull MiteVanViewModel getViewModel() {
        // The first call runs the entry lookup, which throws if navigation_auto_revolving is not
        // on the back stack.
        return (MiteVanViewModel) miteVanViewModelDelegate.getValue();
    }

    @Override
    protected @NotNull SharedViewModel getSharedViewModel() {
        return (SharedViewModel) sharedViewModelDelegate.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = getMainActivity(this);

        if (activity != null) {
            // The toolbar belongs to the activity and other screens change it, so it is set again
            // on every resume. Only the close button stays visible, which matches back presses
            // being consumed.
            activity.resetToolbar();
            String title = activity.getString(R.string.auto_revolving_completed_screen_title);
            // Throws NullPointerException with this message if getString returned null.
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.auto_…g_completed_screen_title)");
            activity.setToolbarTitle(title);

            activity.setBackButtonVisible(false);
            activity.setMenuButtonVisible(false);
            activity.setCloseButtonVisible(true);
            activity.setBottomNavigationVisible(false);
            activity.setLogoVisible(false);
            activity.setHelpButtonVisible(false);
        }

        // Tracked on every onResume call, even when no activity is found.
        getMiteVanTrackingService().trackAutoRevoOffCompletePage();
    }

    @Override
    public int getScreenId() {
        // A new screen object is built on each call, and only its flag is returned.
        return new Screen.MiteVanExitCompletedScreen(0, null, 3, null).getFlag();
    }

    // Close action of the toolbar: tracks the tap and leaves the auto revolving graph.
    private final class MiteVanNavigation extends Lambda implements Function0 {

        MiteVanNavigation() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The close tap is tracked before navigating, so it is recorded even if no
            // MainActivity is found.
            MiteVanExitCompletedFragment.this.getMiteVanTrackingService().trackCompleteCloseClick();
            MainActivity activity = getMainActivity(
                    MiteVanExitCompletedFragment.this
            );
            if (activity != null) {
                // With inclusive set to true, the graph's own entry is popped as well. This clears
                // its ViewModelStore and so ends MiteVanViewModel.
                activity.popBackStack(
                        R.id.navigation_auto_revolving,
                        true
                );
            }
            // Function0 must return a value, so Unit is returned.
            return Unit.INSTANCE;
        }
    }
}
