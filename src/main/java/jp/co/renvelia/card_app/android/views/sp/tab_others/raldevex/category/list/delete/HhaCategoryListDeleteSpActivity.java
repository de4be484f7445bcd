/*
 * Deletes the categories the user ticks. bindViews fills the adapter once from the selectable
 * categories in the household cloud data. Taps on a row or on the select-all area flip the
 * adapter's state, and the checkbox and the delete button then show that state. Confirming the
 * dialog passes the selected ids to deleteCategory with this activity as listener, so the reply
 * arrives in onFavoriteListResult. On an auth error there, the login flow starts under
 * REQUEST_DELETE, and onActivityResult then either refetches the categories or falls back to the
 * home tab.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.list.delete;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.LoginFlowHandler;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;

/**
 * Lets the user tick user categories and delete them. The right button is the delete action, and
 * onItemClick and the select-all row enable it, based on what toggleItem and toggleSelectAll return.
 */
public class HhaCategoryListDeleteSpActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, CloudFavoriteListListener {

    public static final String TAG = HhaCategoryListDeleteSpActivity.class.getSimpleName();

    private static final String CATEGORY_EDIT_TAG = "household:setting:category:edit";
    private static final String CATEGORY_DELETE_TAG = "household:setting:category:delete";
    /**
     * Request code given to the login flow on an auth error; onActivityResult acts only on results
     * that carry it.
     */
    private static final int REQUEST_DELETE = 1;

    private LinearLayout selectAllArea = null;
    private CheckBox selectAllCheckBox = null;
    private ListView categoryListView = null;
    private HhaCategoryListDeleteAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hha_category_delete_list_sp);

        setupActionBar();
        bindViews();
    }

    private void setupActionBar() {
        setTitle(R.string.hha_category_select_category_delete);
        setRightButtonText(R.string.household_input_tag_delete_button);
        // Stays disabled until a tick makes toggleItem or toggleSelectAll return true.
        setRightButtonEnabled(false);
        setBackButtonText(R.string.common_back);
    }

    public void bindViews() {
        selectAllArea = (LinearLayout) findViewById(R.id.selectAll_arealayout);
        selectAllArea.setOnClickListener(this);
        selectAllCheckBox = (CheckBox) findViewById(R.id.selectAll_checkbox);
        // The checkbox only displays state: taps go to selectAllArea, and onClick sets the checked
        // state from the adapter.
        selectAllCheckBox.setClickable(false);

        categoryListView = (ListView) findViewById(R.id.category_delete_list);
        // The guard means a second bindViews call keeps the existing adapter and its ticks instead
        // of rebuilding from the data.
        if (adapter == null) {
            final List<AccountItem> categoryList = getHouseholdCloudData().getSelectableCategories();
            adapter = new HhaCategoryListDeleteAdapter(this, categoryList);
            categoryListView.setAdapter(adapter);
            categoryListView.setOnItemClickListener(this);

            // With no categories there is nothing to select, so the select-all row is removed from
            // the layout; the delete button stays disabled as setupActionBar left it.
            if (categoryList.isEmpty()) {
                selectAllArea.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onRightButtonClick() {
        // The message lists the names selected at the moment the delete button is pressed; the
        // work happens only in the dialog's own delete button.
        DialogUtils.showConfirmDialog(this,
                0,
                ResourceUtils.getFormattedString(this, R.string.household_delete_confirmation_message, adapter.getSelectedNames()),
                true,
                true,
                DialogUtils.defaultStyle,
                new DialogUtils.DialogButton(R.string.household_input_tag_delete_button, new Object[0]) {
                    @Override
                    public void onButtonClick(DialogInterface dialog, Object[] args) {
                        sendAnalytics(Analytics.AnalyticsEvent.hhaSettingCategoryDelete, Analytics.AnalyticsCategory.household);
                        showLoading();
                        // The ids are read when the user confirms, not when the dialog opens.
                        // Loading stays visible until onFavoriteListResult.
                        getHouseholdCloudData().deleteCategory(adapter.getSelectedIds(), HhaCategoryListDeleteSpActivity.this);
                    }
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This is sent on every resume, including the return from the login flow.
        sendAnalytics(Analytics.AnalyticsEvent.hhaSettingCategoryEdit, Analytics.AnalyticsCategory.household);
    }

    @Override
    public void onFavoriteListResult(final ServiceErrorResult result, final HhaApiMethod type) {
        // Both indicators are hidden first so neither outlives the request, whatever the outcome.
        hideLoading();
        hideProgressOverlay();

        if (getAuthenticationLogic().isAuthError(result)) {
            LoginFlowHandler.startLoginFlow(this, getCardApplication(), REQUEST_DELETE, result);
        } else {
            // Any result that is not an auth error, success or otherwise, closes the screen.
            finishWithTransition();
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.selectAll_arealayout) {
            // toggleSelectAll returns the new all-selected state, and the checkbox and the delete
            // button both take that value, so clearing everything also disables deletion.
            final boolean isSelectAll = adapter.toggleSelectAll();

            adapter.notifyDataSetChanged();
            selectAllCheckBox.setChecked(isSelectAll);
            setRightButtonEnabled(isSelectAll);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_DELETE) {
            // Login came back OK, so the categories are reloaded with this activity as listener
            // again; the reply goes through onFavoriteListResult, which closes the screen unless
            // auth fails again.
            if (resultCode == Activity.RESULT_OK) {
                showLoading();
                getHouseholdCloudData().fetchCategoriesFromCloud(this);
            } else {
                // Any other result code sends the user to the home tab with a fade instead of back
                // to this list.
                startActivityWithTransition(HomeTabSpActivity.class, TransitionType.FADE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The button follows toggleItem's return value, while the checkbox is set separately from
        // isAllSelected; for example, with one of three rows ticked the checkbox is clear whatever
        // toggleItem returned.
        final boolean canDelete = adapter.toggleItem(position);

        selectAllCheckBox.setChecked(adapter.isAllSelected());
        adapter.notifyDataSetChanged();
        // Both notifications are sent so the list redraws its rows with their new tick states.
        adapter.notifyDataSetInvalidated();
        setRightButtonEnabled(canDelete);
    }

    @Override
    protected void finishOk() {
        super.finishOk();
        // The result is set before finishWithTransition so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK, new Intent());
        finishWithTransition();
    }
}
