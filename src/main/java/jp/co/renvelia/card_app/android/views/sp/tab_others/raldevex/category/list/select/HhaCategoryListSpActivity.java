/*
 * Shows the user categories with a trailing "new category" row, and sends taps to three screens. A
 * row opens the edit screen, the footer opens the add screen, and the right button opens the
 * delete screen. Each route checks the network first and shows the EZZ01 error dialog instead when
 * it is unavailable. onResume rebuilds the adapter from the household cloud data every time, so
 * changes made on those screens appear on return, and the delete button is enabled only while the
 * list has rows.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.list.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.NetworkUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.add.HhaCategoryAddSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.edit.HhaCategoryEditSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.list.delete.HhaCategoryListDeleteSpActivity;

public class HhaCategoryListSpActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    public static final String TAG = HhaCategoryListSpActivity.class.getSimpleName();

    private static final String CATEGORY_KEY = "household:setting:category";

    private LayoutInflater inflater;
    private ListView categoryListView = null;
    private HhaCategoryListAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hha_category_select_list_sp);

        setupActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();

        sendAnalytics(Analytics.AnalyticsEvent.hhaSettingCategory, Analytics.AnalyticsCategory.household);

        // The list is rebuilt here rather than in onCreate so that categories added, edited or
        // deleted on the screens this one opens show up on return.
        refreshCategoryList();

        // Repeats the check refreshCategoryList has just made; both enable the delete button only
        // when the adapter holds at least one category.
        if (adapter.getCount() > 0) {
            setRightButtonEnabled(true);

        } else {
            setRightButtonEnabled(false);

        }
    }

    private void setupActionBar() {
        setTitle(R.string.string_user_category_label);
        setRightButtonText(R.string.household_input_tag_delete_button);
        setBackButtonText(R.string.household_header_title_back);
        // Starts disabled; onResume enables it once categories are loaded.
        setRightButtonEnabled(false);
    }


    //This function is used to initialize the data of the lists
    public void refreshCategoryList() {

        inflater = LayoutInflater.from(this);

        final List<AccountItem> categoryList = getHouseholdCloudData().getSelectableCategories();

        adapter = new HhaCategoryListAdapter(this, categoryList);

        // A fresh footer is inflated on every refresh, but only the one from the first call is
        // ever attached to the list.
        View footerview = inflater.inflate(R.layout.hha_target_select_list_footer,
                null);

        ((TextView) footerview.findViewById(R.id.category_name_textview))
                .setText(R.string.household_account_budgetedit_new_category);

        footerview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isNetworkAvailable(HhaCategoryListSpActivity.this)) {
                    startScreen(HhaCategoryAddSpActivity.class);
                } else {
                    DialogUtils.showErrorDialog(
                            HhaCategoryListSpActivity.this, ResultCode.EZZ01.toString());
                }
            }
        });

        // The lookup and addFooterView run only once, so repeated resumes never stack extra footer
        // rows.
        if (categoryListView == null) {
            categoryListView = (ListView) findViewById(R.id.hha_category_select_list);
            categoryListView.addFooterView(footerview);
        }

        // Setting the new adapter replaces the previous rows with the freshly read list.
        categoryListView.setAdapter(adapter);
        categoryListView.setOnItemClickListener(this);

        if (adapter.getCount() > 0) {
            setRightButtonEnabled(true);

        } else {
            setRightButtonEnabled(false);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The tapped category is stored in the household cloud data before the edit screen
            // opens, because startScreen is given only the class.
            getHouseholdCloudData().setSelectedCategory(adapter.getItem(position));
            startScreen(HhaCategoryEditSpActivity.class);
        } else {
            DialogUtils
                    .showErrorDialog(this, ResultCode.EZZ01.toString());
        }
    }

    @Override
    protected void onRightButtonClick() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The delete screen reads its own list from the same cloud data through
            // getSelectableCategories.
            startScreen(HhaCategoryListDeleteSpActivity.class);
        } else {
            DialogUtils
                    .showErrorDialog(this, ResultCode.EZZ01.toString());
        }
    }
}
