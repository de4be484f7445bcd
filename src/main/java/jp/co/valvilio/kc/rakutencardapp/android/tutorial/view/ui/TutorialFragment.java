/*
 * Shows a swipeable tutorial: a ViewPager2 filled from a string array of image names, linked to a
 * tab layout, plus a skip button. A page callback keeps selectedTab in step with the visible page.
 * Skipping reports that tab to the tracking service and then asks MainActivity to close the
 * tutorial. While resumed, the fragment hides the toolbar and bottom navigation and disables the
 * drawer. Its SharedViewModel lives in the activity's store, and each UI setup writes a tutorial
 * version key to shared preferences through it.
 */
package jp.co.valvilio.kc.rakutencardapp.android.tutorial.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

import app.databinding.TutorialFragmentBinding;

import androidcontext.ActivityExtensionsKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tutorialmodel.TutorialTab;

import tutorialtracking.TutorialTrackingService;

import tutorialadapter.TutorialPagerAdapter;

public final class TutorialFragment extends InjectableFragment {
    /**
     * Set in onCreateView. Every read first checks it and throws
     * UninitializedPropertyAccessException if the view has not been created.
     */
    private TutorialFragmentBinding binding;
    /**
     * Uses the activity's store, extras and factory, so this resolves to the same SharedViewModel
     * instance the activity and its other fragments get from that store. It is created on the
     * first getValue, which needs the fragment attached.
     */
    private final Lazy sharedViewModel;
    /**
     * Starts at STATEMENT and changes only when a selected page maps to a tab. It is the value
     * reported when skip is pressed.
     */
    private TutorialTab selectedTab;
    /**
     * Filled in by injection during onAttach. The getter below throws if it is still null.
     */
    public TutorialTrackingService tutorialTrackingService;

    public TutorialFragment() {
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
        this.selectedTab = TutorialTab.STATEMENT;
    }

    private final SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModel.getValue();
    }

    private final void setupUi() {
        // The adapter takes the child fragment manager and the view lifecycle, so its pages follow
        // this fragment's view rather than the fragment itself.
        String[] stringArray = getResources().getStringArray(R.array.list_tutorial_images);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray…ray.list_tutorial_images)");
        TutorialPagerAdapter tutorialPagerAdapter = new TutorialPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle(), stringArray);
        TutorialFragmentBinding binding = null;
        TutorialFragmentBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding1 = null;
        }
        binding1.tutorialViewpager.setAdapter(tutorialPagerAdapter);
        TutorialFragmentBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.tutorialViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TutorialTab.Companion companion = TutorialTab.Companion;
                // fromIndex may return null for a position with no matching tab. In that case
                // selectedTab keeps its previous value.
                TutorialTab fromIndex = companion.fromIndex(Integer.valueOf(position));
                if (fromIndex != null) {
                    TutorialFragment.this.selectedTab = fromIndex;
                }
            }
        });
        TutorialFragmentBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        TabLayout tabLayout = binding3.tutorialTabLayout;
        TutorialFragmentBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        // The mediator creates one tab per pager page and keeps selection in sync. configureTab
        // only checks its argument, so tabs keep their default look.
        new TabLayoutMediator(tabLayout, binding4.tutorialViewpager, (tab, position) -> configureTab(tab, position)).attach();
        TutorialFragmentBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding5;
        }
        binding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TutorialFragment.onSkipClicked(TutorialFragment.this, view);
            }
        });
        // Runs on every view creation, so the stored value is rewritten each time the tutorial is
        // shown.
        getSharedViewModel().getSharedPreferenceHelper().putString("tutorialVersion", "7.3.0");
    }

    private static final void configureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "<anonymous parameter 0>");
    }

    /**
     * Tracking happens before closing, so the last selected tab is recorded even if closing
     * removes this fragment. If no MainActivity is found, only the tracking runs.
     */
    private static final void onSkipClicked(TutorialFragment tutorialFragment, View view) {
        Intrinsics.checkNotNullParameter(tutorialFragment, "this$0");
        tutorialFragment.getTutorialTrackingService().track(tutorialFragment.selectedTab);
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(tutorialFragment);
        if (mainActivity != null) {
            mainActivity.closeTutorial();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        TutorialFragmentBinding inflate = TutorialFragmentBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TutorialFragmentBinding tutorialFragmentBinding = this.binding;
        if (tutorialFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tutorialFragmentBinding = null;
        }
        // Detaches the adapter when the view goes away, so the pager stops holding page fragments
        // bound to the destroyed view lifecycle. The binding field itself stays set.
        tutorialFragmentBinding.tutorialViewpager.setAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            // This runs on each resume and hides the activity chrome for the tutorial. Nothing in
            // this class turns it back on.
            mainActivity.setToolbarVisible(false);
        }
        MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity2 != null) {
            mainActivity2.setBottomNavigationVisible(false);
        }
        MainActivity mainActivity3 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity3 != null) {
            mainActivity3.setDrawerEnabled(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // setupUi needs the binding and the view lifecycle owner, both of which exist only after
        // onCreateView.
        setupUi();
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when injection has not
     * filled the field.
     */
    public final TutorialTrackingService getTutorialTrackingService() {
        TutorialTrackingService tutorialTrackingService = this.tutorialTrackingService;
        if (tutorialTrackingService != null) {
            return tutorialTrackingService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tutorialTrackingService");
        return null;
    }
}
