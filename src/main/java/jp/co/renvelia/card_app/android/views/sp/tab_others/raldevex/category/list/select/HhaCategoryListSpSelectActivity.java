/*
 * Lets the user pick one category for the chart. Each resume reloads the selectable categories
 * from the household cloud data into the list. Tapping a row passes that category to the household
 * sync's selectGraphCategory and then runs the base class's right-button handling.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.list.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * Picker for the chart category. Tapping a row stores it in the graph logic instead of using the
 * right button.
 */
public class HhaCategoryListSpSelectActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    private LayoutInflater inflater;
    private ListView categoryListView = null;
    private HhaCategoryListAdapter adapter = null;
    private List<AccountItem> categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hha_category_select_list_sp);

        setupActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshCategoryList();
    }

    private void setupActionBar() {
        setTopBarVisibility(View.VISIBLE);
        setFooterVisibility(View.GONE);
        setTitle(R.string.household_chart_category_select);
        setBackButtonText(R.string.common_cancel);
        // The right button is blank and disabled, so choosing a row is the only way to confirm.
        setRightButtonText(R.string.empty);
        setRightButtonEnabled(false);
    }


    //This function is used to initialize the data of the lists
    public void refreshCategoryList() {

        inflater = LayoutInflater.from(this);

        // Kept in a field because onItemClick reads rows from this list, not from the adapter.
        categories = getHouseholdCloudData().getSelectableCategories();

        adapter = new HhaCategoryListAdapter(this, categories);
        if (categoryListView == null) {
            categoryListView = (ListView) findViewById(R.id.hha_category_select_list);

        }

        categoryListView.setAdapter(adapter);
        categoryListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions past the end are ignored; for example, position 3 in a list of three
        // categories returns here.
        if (categories != null && position >= categories.size()) {
            return;
        }
        getHouseholdSync().selectGraphCategory(categories.get(position));
        // The base right-button handling is called directly, since this screen's own right button
        // cannot be pressed.
        super.onRightButtonClick();
    }
}
