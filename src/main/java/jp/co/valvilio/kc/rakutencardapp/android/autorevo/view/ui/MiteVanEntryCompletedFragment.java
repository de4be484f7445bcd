package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import static androidcontext.ActivityExtensionsKt.getMainActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.FragmentMiteVanEntryCompletedBinding;
import app.screen.Screen;
import app.tracking.mitevan.MiteVanTracker;

import base.BaseAutoRevolvingFragment;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Completion screen of the auto revolving entry flow. Back presses are consumed; the done button
 * leads on to the done destination and the toolbar close action pops the auto revolving graph.
 */
public final class MiteVanEntryCompletedFragment extends BaseAutoRevolvingFragment {

    public MiteVanTracker miteVanTrackingService;

    private FragmentMiteVanEntryCompletedBinding binding;

    private final Lazy sharedViewModelDelegate;

    public MiteVanEntryCompletedFragment() {
        // Scoped to the activity, so it is shared with the screens outside this graph.
        sharedViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                new ViewStoreProvider(this),
                new CreationExtrasProvider(null, this),
                new FactoryProvider(this)
        );
    }

    private void bindListeners() {
        binding.completedButton.setOnClickListener(view -> {
            MainActivity activity = getMainActivity(this);
            if (activity != null) {
                activity.navigate(new Screen.DoneDestinationScreen(0, 1, null).getFlag());
            }
            getMiteVanTrackingService().trackOnCompleteStatementClick();
        });

        MainActivity activity = getMainActivity(this);
        if (activity != null) {
            // The listener holds this fragment, so onDestroy clears it again.
            activity.setOnCloseListener(() -> {
                getMiteVanTrackingService().trackCompleteCloseClick();
                MainActivity current = getMainActivity(this);
                if (current != null) {
                    current.popBackStack(R.id.navigation_auto_revolving, true);
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public @NotNull View onCreateView(
            @NotNull LayoutInflater inflater,
            ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentMiteVanEntryCompletedBinding.inflate(inflater, container, false);
        bindListeners();
        // The callback never pops anything, so back cannot leave this screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback());
        getSharedViewModel().addScreenFlags(new Screen.FlaggedScreen(0, 1, null).getFlag());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity activity = getMainActivity(this);
        if (activity != null) {
            activity.setOnCloseListener(null);
        }
    }

    public final @NotNull MiteVanTracker getMiteVanTrackingService() {
        if (miteVanTrackingService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("miteVanTrackingService");
        }
        return miteVanTrackingService;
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
            // Close is the only toolbar button left visible.
            activity.resetToolbar();
            activity.setToolbarTitle(activity.getString(R.string.auto_revolving_completed_screen_title));
            activity.setBackButtonVisible(false);
            activity.setMenuButtonVisible(false);
            activity.setCloseButtonVisible(true);
            activity.setBottomNavigationVisible(false);
            activity.setLogoVisible(false);
            activity.setHelpButtonVisible(false);
        }
        getMiteVanTrackingService().trackAutoRevoCompletePage();
    }

    @Override
    public int getScreenId() {
        return new Screen.MiteVanEntryCompletedScreen(0, null, 3, null).getFlag();
    }
}
