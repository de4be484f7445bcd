/*
 * Shows the tag list held by the household cloud sync object, lets the user toggle each tag on or
 * off, and saves the list back when the header's done button is pressed. onCreate builds the
 * header and looks up the views. Each onResume fetches the tags again, rebuilds the adapter around
 * them and switches between the list and the empty-state layout. Item clicks flip the ToggleState
 * objects inside the tags list itself, so the done handler sends whatever state that list holds at
 * the moment of the press.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.conditionsetting.list;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.models.raldevex.dao.ToggleState;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class HhaSearchConditionSettingListSpActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    TextView headerLabel = null;
    LinearLayout noTagLayout = null;
    ListView tagListView = null;
    List<ToggleState> tags = new ArrayList<>();
    TagListAdapter tagAdapter = null;

    /**
     * Called after any change to the entries in tags; no data is passed, only signals that make
     * the list view redraw its rows.
     */
    private void refreshAdapter() {
        tagAdapter.notifyDataSetChanged();
        tagAdapter.notifyDataSetInvalidated();
    }

    private void setupAdapter() {
        tagAdapter = new TagListAdapter(this, tags);
        tagListView.setAdapter(tagAdapter);
        tagListView.setOnItemClickListener(this);
    }

    private void setupHeader() {
        setHeaderLeftButtonVisibility(View.VISIBLE);
        setHeaderRightButtonVisibility(View.VISIBLE);
        setTitle(R.string.household_header_title_hha_input_tag_item_sp);
        setHeaderLeftButtonText(R.string.household_header_title_tag_search);
        setHeaderRightButtonText(R.string.common_done);
        setHeaderRightButtonEnabled(true);
        getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same list object whose entries the row clicks toggle, so every toggle
                // made on screen is included.
                getHouseholdCloudSync().updateSelectedTags(tags);
                closeScreen();
            }
        });
    }

    private void updateEmptyState() {
        // A null or empty list hides the header label and the list, shows the no-tag layout and
        // disables the done button.
        if ((tags == null) || (tags.size() <= 0)) {
            headerLabel.setVisibility(View.GONE);
            tagListView.setVisibility(View.GONE);
            noTagLayout.setVisibility(View.VISIBLE);
            setHeaderRightButtonEnabled(false);
        } else {
            headerLabel.setVisibility(View.VISIBLE);
            tagListView.setVisibility(View.VISIBLE);
            noTagLayout.setVisibility(View.GONE);
            setHeaderRightButtonEnabled(true);
        }
    }

    public void initViews() {
        headerLabel = findViewById(R.id.house_search_select_tag_header_label);
        noTagLayout = findViewById(R.id.house_search_select_no_tag_layout);
        tagListView = findViewById(R.id.house_search_select_tag_list);
        // Guarded so a repeated call keeps the existing adapter; onResume still replaces it after
        // reloading the tags.
        if (tagAdapter == null) {
            setupAdapter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hha_search_select_tag);

        setupHeader();
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside the current list; for example, with three tags (indices 0 to
        // 2), position 3 returns early.
        if ((position < 0) || (tags.size() <= position)) {
            return;
        }

        tags.get(position).toggle();
        refreshAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // setupAdapter hands the field's current list to a new adapter, so it must run after this
        // fetch replaces the field.
        tags = getHouseholdCloudSync().getTagItems();
        setupAdapter();
        updateEmptyState();
        refreshAdapter();
    }
}
