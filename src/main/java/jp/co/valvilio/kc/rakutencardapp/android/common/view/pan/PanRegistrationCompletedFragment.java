/*
 * Shows the screen that confirms a completed registration. onCreateView inflates the binding.
 * onViewCreated wires the next button and registers a back handler, and both send MainActivity to
 * the pan graph. The next button also sets the campaign flag on SharedViewModel and reports
 * completion to the tracker. onResume resets and reconfigures MainActivity's header and chrome,
 * then reports the screen view. The shared view model comes from the activity's store, extras and
 * factory, so it is the instance the activity and other activity-scoped users hold.
 * panTrackingService must be assigned before onResume or a click, because its getter throws when
 * it is unset.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.analytics2.CardDisplayTracker;

import androidcontext.ActivityExtensionsKt;

import app.databinding.PanRegistrationCompletedBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PanRegistrationCompletedFragment extends HiltInjectedFragment {
  /**
   * Set in onCreateView; setupClickListeners reads it, so that method must run after the view is
   * inflated.
   */
  private PanRegistrationCompletedBinding binding;

  /**
   * If still null when read, getPanTrackingService throws UninitializedPropertyAccessException.
   */
  public CardDisplayTracker panTrackingService;

  /**
   * All three suppliers go through requireActivity, so the view model is scoped to the activity.
   * It is resolved on the first getSharedViewModel call, which must happen while the fragment is
   * attached.
   */
  private final Lazy sharedViewModel$delegate =
      FragmentViewModelLazyKt.createViewModelLazy(
          this,
          Reflection.getOrCreateKotlinClass(SharedViewModel.class),
          new ViewModelStoreSupplier(this),
          new CreationExtrasSupplier(null, this),
          new ViewModelFactorySupplier(this));

  private final SharedViewModel getSharedViewModel() {
    return (SharedViewModel) this.sharedViewModel$delegate.getValue();
  }

  private final void registerBackCallback() {
    // Registering with the view lifecycle owner removes the callback when the view is destroyed,
    // so recreating the view does not stack duplicates. Back leads to the pan graph instead of
    // popping this screen.
    requireActivity()
        .getOnBackPressedDispatcher()
        .addCallback(
            this.getViewLifecycleOwner(),
            new OnBackPressedCallback(true) {
              @Override
              public void handleOnBackPressed() {
                MainActivity activity = ActivityExtensionsKt.getMainActivity(PanRegistrationCompletedFragment.this);
                if (activity != null) {
                  activity.navigateToGraph(R.id.pan_graph, true);
                }
              }
            });
  }

  private final void setupClickListeners() {
    PanRegistrationCompletedBinding binding = null;
    // Throws if called before onCreateView has set the binding.
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      binding = this.binding;
    }

    binding.nextButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        PanRegistrationCompletedFragment.onCompleteClick(PanRegistrationCompletedFragment.this, view);
      }
    });
  }

  private static final void onCompleteClick(PanRegistrationCompletedFragment fragment, View view) {
    MainActivity activity;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The flag is set before navigating, so it is already in the activity-scoped view model when
    // navigation happens.
    fragment.getSharedViewModel().setCampaignFlag(true);
    activity = ActivityExtensionsKt.getMainActivity(fragment);
    if (activity != null) {
      activity.navigateToGraph(R.id.pan_graph, true);
    }

    // Tracking runs even when no MainActivity was found; it throws if panTrackingService was never
    // assigned.
    fragment.getPanTrackingService().trackSmsOtpComplete();
  }

  @Override  // androidx.fragment.app.Fragment
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    this.binding = PanRegistrationCompletedBinding.inflate(inflater, container, false);
    PanRegistrationCompletedBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    ConstraintLayout root = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override  // androidx.fragment.app.Fragment
  public void onResume() {
    MainActivity activity;
    super.onResume();
    // resetHeader runs first so the title and visibility settings below override whatever it
    // restores. Each step looks up MainActivity again and skips itself if none is found.
    activity = ActivityExtensionsKt.getMainActivity(this);
    if (activity != null) {
      activity.resetHeader();
    }

    MainActivity activity1 = ActivityExtensionsKt.getMainActivity(this);
    if (activity1 != null) {
      String title = this.getString(R.string.pan_registration_header_title);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.pan_registration_header_title)");
      activity1.setHeaderTitle(title);
    }

    MainActivity activity2 = ActivityExtensionsKt.getMainActivity(this);
    if (activity2 != null) {
      activity2.setBottomNavVisible(false);
    }

    MainActivity activity3 = ActivityExtensionsKt.getMainActivity(this);
    if (activity3 != null) {
      activity3.setHeaderVisible(false);
    }

    MainActivity activity4 = ActivityExtensionsKt.getMainActivity(this);
    if (activity4 != null) {
      activity4.setBackButtonVisible(true);
    }

    MainActivity activity5 = ActivityExtensionsKt.getMainActivity(this);
    if (activity5 != null) {
      activity5.setSearchVisible(false);
    }

    MainActivity activity6 = ActivityExtensionsKt.getMainActivity(this);
    if (activity6 != null) {
      activity6.setMenuVisible(false);
    }

    MainActivity activity7 = ActivityExtensionsKt.getMainActivity(this);
    if (activity7 != null) {
      activity7.setTabBarVisible(false);
    }

    MainActivity activity8 = ActivityExtensionsKt.getMainActivity(this);
    if (activity8 != null) {
      activity8.setFooterVisible(false);
    }

    // Runs on every resume, so coming back to this screen reports another screen view.
    this.getPanTrackingService().trackSmsOtpCompleteScreen();
  }

  @Override  // androidx.fragment.app.Fragment
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Runs after the view is created, so the binding is already set when setupClickListeners reads
    // it.
    this.setupClickListeners();
    this.registerBackCallback();
  }

  public final CardDisplayTracker getPanTrackingService() {
    CardDisplayTracker panTrackingService = this.panTrackingService;
    if (panTrackingService != null) {
      return panTrackingService;
    }
    Intrinsics.throwUninitializedPropertyAccessException("panTrackingService");
    return null;
  }
}
