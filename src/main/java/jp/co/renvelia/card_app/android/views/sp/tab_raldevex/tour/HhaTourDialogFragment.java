/*
 * Runs a four-page, full-screen tour in a dialog that cannot be cancelled, and the user moves
 * through it only with its buttons. The host activity, passed to show or taken from the context in
 * onAttach, supplies the logic objects the pages use and receives the forwarded task callbacks.
 * Each page's click listener moves the pager forward and logs an analytics event; some also turn
 * on auto-save, request a budget or open an edit screen. The tour ends through finishTour, either
 * on skip or in onResume after the goal-setting screen has been opened, and dismissal then reaches
 * the caller's dismiss listener.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.tour;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.AppStartLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.targetamountedit.HhaTargetAmountEditSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.targetcommentedit.HhaTargetCommentEditSpActivity;

public class HhaTourDialogFragment extends DialogFragment implements CloudFavoriteListListener {
    private HhaViewPager viewPager;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Set by attachActivity; the click listeners and forwarded callbacks read it, so it must be
     * set before the pages are clicked.
     */
    private HhaRootSpActivity hostActivity;
    private AppStartLogic householdLogic;
    private RaldeVexLogic cloudAccount;
    private RaldeVexCloudManager cloudSettings;
    /**
     * Set when the goal-setting screen is opened, so the next onResume, on returning to this
     * dialog, ends the tour; it is never cleared.
     */
    private boolean goalSettingPending = false;

    public HhaTourDialogFragment() {
        super();
        // Not cancelable, so back presses and outside touches do not close it; finishTour is the
        // only place in this class that dismisses it.
        setStyle(STYLE_NO_FRAME, R.style.StartupActivityTheme);
        setCancelable(false);
    }

    public static HhaTourDialogFragment show(HhaRootSpActivity activity, DialogInterface.OnDismissListener onDismissListener) {
        HhaTourDialogFragment result = new HhaTourDialogFragment();
        // The activity is attached before show, so onAttach finds hostActivity and the logic
        // objects already set.
        result.attachActivity(activity);
        result.setDismissListener(onDismissListener);
        result.show(activity.getSupportFragmentManager(), "");
        return result;
    }

    private void finishTour() {
        getHouseholdLogic().isPreferenceMatched();
        // The mark is made before dismiss, which runs onDismiss and the caller's listener, so it
        // is already in place when they run.
        getHouseholdLogic().markFirstLaunchDone();
        getDialog().dismiss();
    }

    private List<Fragment> createTourPages() {
        // Page order fixes the indices 0 to 3 that the listeners pass to setCurrentItem, so
        // reordering the pages means changing those numbers too.
        List<Fragment> pages = new ArrayList<>();
        pages.add(page(new DataSyncPage()).setListener(new DataSyncListener()));
        pages.add(page(new AutoSavePage()).setListener(new AutoSaveListener()));
        pages.add(page(new BudgetPage()).setListener(new BudgetSettingListener()));
        pages.add(page(new GoalSettingPage()).setListener(new SkipOrGoalListener()));
        return pages;
    }

    /**
     * A page that the child fragment manager restored with a rebuilt activity is the one the pager
     * shows, so it takes the listener in place of the new page.
     */
    private HhaTourPage page(HhaTourPage page) {
        // The match is by exact class, so a subclass of a page type is not reused; with no
        // restored fragments the new page is returned.
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            if (restored.getClass() == page.getClass()) {
                return (HhaTourPage) restored;
            }
        }
        return page;
    }

    private HhaRootSpActivity getHostActivity() {
        return hostActivity;
    }

    public void setCloudSettings(RaldeVexCloudManager cloudSettings) {
        this.cloudSettings = cloudSettings;
    }

    public void attachActivity(HhaRootSpActivity activity) {
        this.hostActivity = activity;
        this.setHouseholdLogic(activity.getGeneralLogic());
        this.setCloudAccount(activity.getHouseholdCloudLogic());
        this.setCloudSettings(activity.getHouseholdCloudSync());
    }

    @Override
    public void onFavoriteListResult(ServiceErrorResult result, HhaApiMethod apiMethod) {
        // The budget request in BudgetSettingListener passes this fragment as its listener; result
        // and apiMethod are ignored here, so the amount edit screen opens whatever they hold.
        hostActivity.openActivity(HhaTargetAmountEditSpActivity.class);
    }

    @Override
    public void onTaskComplete(LogicTaskBase task) {
        // Task callbacks are forwarded unchanged to the host activity.
        getHostActivity().onTaskComplete(task);
    }

    public AppStartLogic getHouseholdLogic() {
        return householdLogic;
    }

    @Override
    public void onProgress(AsyncTaskState state, float progress) {
        getHostActivity().onProgress(state, progress);
    }

    public RaldeVexLogic getCloudAccount() {
        return cloudAccount;
    }

    public RaldeVexCloudManager getCloudSettings() {
        return cloudSettings;
    }

    @Override
    public void onError(Exception e) {
        getHostActivity().onError(e);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the fragment is rebuilt without show, hostActivity is taken from the attaching context.
        if (hostActivity == null && context instanceof HhaRootSpActivity) {
            attachActivity((HhaRootSpActivity) context);
        }
        // This event is logged on every attach, including after the fragment is rebuilt.
        hostActivity.logAnalyticsEvent(AnalyticsConstants.AnalyticsEvent2.hhaTourInformation, AnalyticsConstants.AnalyticsCategory.householdRegistration);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hha_tour_sp, container);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager = v.findViewById(R.id.hha_tour_viewpager);
        List<Fragment> pages = createTourPages();
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through setCurrentItem in the click listeners.
        viewPager.setPagingEnabled(false);
        // The title feature is requested before the dialog receives its content view, which
        // DialogFragment sets after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The caller's listener runs before the base class does its own dismissal handling.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the goal-setting screen lands here, which closes the tour instead of
        // leaving the last page showing.
        if (goalSettingPending) {
            finishTour();
        }
    }

    public void setHouseholdLogic(AppStartLogic householdLogic) {
        this.householdLogic = householdLogic;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setCloudAccount(RaldeVexLogic cloudAccount) {
        this.cloudAccount = cloudAccount;
    }

    private class DataSyncListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Moves from the data-sync page to the auto-save page.
            viewPager.setCurrentItem(1);
            hostActivity.logAnalyticsEvent(AnalyticsConstants.AnalyticsEvent2.hhaTourDataSync, AnalyticsConstants.AnalyticsCategory.householdRegistration);
        }
    }

    private class AutoSaveListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(2);
            hostActivity.logAnalyticsEvent(AnalyticsConstants.AnalyticsEvent2.hhaTourSettingBudget, AnalyticsConstants.AnalyticsCategory.householdRegistration);
            // Any click moves the pager on, but only the auto-save button turns auto-save on;
            // other views leave the setting unchanged.
            if (v.getId() == R.id.auto_save_button) {
                getCloudSettings().setAutoSaveEnabled(true);
            }
        }
    }

    private class BudgetSettingListener implements View.OnClickListener {
        private boolean budgetRequested = false;

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(3);
            hostActivity.logAnalyticsEvent(AnalyticsConstants.AnalyticsEvent2.hhaTourSettingGoal, AnalyticsConstants.AnalyticsCategory.householdRegistration);
            if (v.getId() == R.id.budget_setting_button) {
                // The flag keeps a repeated click on the budget button from sending a second
                // request, while the pager still moves to page 3.
                if (!budgetRequested) {
                    getCloudAccount().requestBudget(HhaTourDialogFragment.this);
                }
                budgetRequested = true;
            }
        }
    }

    private class SkipOrGoalListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.goal_setting_button:
                    // The flag is set before the screen opens, so the onResume that follows its
                    // return ends the tour.
                    goalSettingPending = true;
                    getHostActivity().openActivity(HhaTargetCommentEditSpActivity.class);
                    break;
                // Skip ends the tour at once; ids other than these two do nothing.
                case R.id.skip_button:
                    finishTour();
                    break;
            }
        }
    }
}
