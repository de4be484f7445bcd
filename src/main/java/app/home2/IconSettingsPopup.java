/*
 * Builds a dimmed popup that pages through a list of icon fragments with a tab indicator. The
 * constructor does all setup once: it reads three float resources, inflates the layout, gives the
 * ViewPager2 a HeaderFragmentAdapter over the given list and links the TabLayout to the pager.
 * show() only wraps the prepared view in a DimmedPopup.
 */
package app.home2;

import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.DimmedPopup;

import app.databinding.HeaderSettingsIconPopupBinding;
import app.home.header.HeaderFragmentAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class IconSettingsPopup {

    private final MainActivity activity;

    private final View popupView;
    private final float popupDim;

    private final float popupMarginTop;

    private final float popupMarginEnd;

    public IconSettingsPopup(MainActivity activity, List iconFragmentList) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(iconFragmentList, "iconFragmentList");
        this.activity = activity;
        // getValue with resolveRefs true follows references to the final value, and getFloat reads
        // its raw data as a float. These resources must therefore be plain float entries, not dp
        // sizes, because nothing here converts them to pixels.
        TypedValue typedValue1 = new TypedValue();
        activity.getResources().getValue(R.dimen.cardHeaderQuickAccessIconSettingsPopupDim, typedValue1, true);
        this.popupDim = typedValue1.getFloat();
        TypedValue typedValue2 = new TypedValue();
        activity.getResources().getValue(R.dimen.cardHeaderQuickAccessIconSettingsPopupMarginTop, typedValue2, true);
        this.popupMarginTop = typedValue2.getFloat();

        TypedValue typedValue3 = new TypedValue();
        activity.getResources().getValue(R.dimen.cardHeaderQuickAccessIconSettingsPopupMarginEnd, typedValue3, true);
        this.popupMarginEnd = typedValue3.getFloat();
        HeaderSettingsIconPopupBinding popupViewBinding = HeaderSettingsIconPopupBinding.inflate(activity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(popupViewBinding, "inflate(activity.layoutInflater)");
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
        Lifecycle lifecycle = activity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "activity.lifecycle");
        // The adapter gets the activity's fragment manager and lifecycle, so the page fragments
        // are managed at activity level rather than under a parent fragment.
        HeaderFragmentAdapter pagerAdapter = new HeaderFragmentAdapter(iconFragmentList, fragmentManager, lifecycle);
        popupViewBinding.popupHeaderPager.setAdapter(pagerAdapter);
        TabLayout pagerIndicator = popupViewBinding.pagerIndicator;
        ViewPager2 popupHeaderPager = popupViewBinding.popupHeaderPager;
        TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy = (tab, position) -> {
            onConfigureTab(tab, position);
        };
        // attach() creates one tab per adapter item and keeps the selected tab and the current
        // page in sync. The strategy sets no text or icon, so the tabs serve only as position
        // indicators.
        new TabLayoutMediator(pagerIndicator, popupHeaderPager, tabConfigurationStrategy).attach();
        ConstraintLayout root = popupViewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "popupViewBinding.root");
        this.popupView = root;
    }

    /**
     * Leaves each tab as created. Only the null check on the tab runs, and position is unused.
     */
    private static final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "<anonymous parameter 0>");
    }

    public final void show() {
        // Each call builds a new DimmedPopup, but the view and its pager are the single instances
        // made in the constructor and are reused on every call.
        DimmedPopup dimmedPopup = new DimmedPopup(activity, popupView, popupDim,
                popupMarginTop, popupMarginEnd, null);
        dimmedPopup.show();
    }
}
