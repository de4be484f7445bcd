/*
 * Lets the user build a tag selection and search household records by it. On creation it clears
 * the shared cloud sync's selections and wires the tag area, which fetches the tag list only when
 * a network is available. On success, onCardDataLoaded opens the tag list screen. Each resume
 * enables the search button only while tags are selected and redraws the chosen tags once layout
 * has finished. The search button starts fetchListForTag, and onListLoaded switches the view mode
 * to HHA_TAG and opens the result list on success.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.conditionsetting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.NetworkUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.logic.ListCallback;
import jp.co.renvelia.card_app.android.logic.TaskCallbackWithResult;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.conditionsetting.list.HhaSearchConditionSettingListSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.resultlist.select.HhaSearchResultListSpActivity;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;

public class HhaSearchConditionSettingSpActivity extends BaseActivity implements ListCallback, TaskCallbackWithResult {

    /**
     * Placeholder shown in the tag container when no tag is selected; it is re-added after every
     * clear of that container.
     */
    private TextView emptyTagLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hha_search_condition_setting_sp);

        setupHeader();
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateSearchButtonState();
        sendAnalytics(Analytics.AnalyticsEvent.hhaListSearchTag, Analytics.AnalyticsCategory.household);
        // Force update UI after rendering whole layout.
        // We defer the render layout call to the nearest next rendering frame, to wait for the layout rendering complete.
        LinearLayout tagsLayout = findViewById(R.id.tags_input_container);
        tagsLayout.post(new Runnable() {
            @Override
            public void run() {
                renderSelectedTags();
            }
        });
    }

    private void setupHeader() {
        // A value of 0 equals View.VISIBLE, so both header buttons are shown.
        setLeftButtonVisibility(0);
        setRightButtonVisibility(0);

        setTitle(R.string.household_header_title_tag_search);
        setRightButtonText(R.string.household_header_title_search);
        setLeftButtonText(R.string.household_header_title_return);
        // Enabled here, but updateSearchButtonState in onResume runs after onCreate and sets the
        // final state from the current selections.
        setRightButtonEnabled(true);
        getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HhaSearchConditionSettingSpActivity.this.showLoading();
                // The result comes back through onListLoaded, which hides the loading indicator.
                HhaSearchConditionSettingSpActivity.this.getHouseholdCloudSync().fetchListForTag(HhaSearchConditionSettingSpActivity.this);
            }
        });
    }

    private void updateSearchButtonState() {
        // The search button stays disabled while no tag is selected, so a search is never started
        // with an empty selection.
        if (CollectionUtils.isEmpty(getHouseholdCloudSync().getSelectedTags())) {
            setRightButtonEnabled(false);
        } else {
            setRightButtonEnabled(true);
        }
    }

    // layout must be already render
    private void renderSelectedTags() {
        LinearLayout linearInputTags = findViewById(R.id.tags_input_container);
        List<String> tagList = getHouseholdCloudSync().getSelectedTags();
        if (CollectionUtils.isEmpty(tagList)) {
            // The container is emptied on both paths, so redrawing on each resume never duplicates
            // tag views.
            linearInputTags.removeAllViews();
            linearInputTags.addView(emptyTagLabel);
            // Horizontal orientation lays the single placeholder label out in one row.
            linearInputTags.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            linearInputTags.removeAllViews();
            LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View[] views = new View[tagList.size()];
            for (int i = 0; i < tagList.size(); i++) {
                // Inflating with a null parent returns a detached view, ready to be handed to the
                // wrapping helper.
                TextView tagView = (TextView) inflater.inflate(R.layout.household_selected_item_text_view, null);
                tagView.setText(tagList.get(i));
                views[i] = tagView;
            }
            // The views are placed into the container by KeyEventUtils.addViewsWrapped, which is
            // why the redraw waits for layout to finish.
            KeyEventUtils.addViewsWrapped(getApplicationContext(), linearInputTags, views);
        }
    }

    @Override
    public void onListLoaded(ServiceErrorResult result) {
        hideLoading();
        if (result.isSuccess()) {
            // The view mode is set before the result screen opens, so that screen finds the shared
            // cloud sync already in tag mode.
            getHouseholdCloudSync().setViewMode(RaldeVexCloudManager.ViewMode.HHA_TAG);
            openActivity(HhaSearchResultListSpActivity.class);
        } else {
            DialogUtils.showErrorData(this, result);
        }
    }

    @Override
    public void onCardDataLoaded(ServiceErrorResult result) {
        hideLoading();
        if (result.isSuccess()) {
            openActivity(HhaSearchConditionSettingListSpActivity.class);
        } else {
            DialogUtils.showErrorData(this, result);
        }
    }

    public void setupViews() {
        emptyTagLabel = findViewById(R.id.empty_tag_description_label);

        RelativeLayout houseList = findViewById(R.id.house_list_search_item_area);

        // Selections are cleared only on creation; returning from the tag list screen goes through
        // onResume alone and keeps the user's picks.
        getHouseholdCloudSync().clearSelections();

        houseList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the loading indicator appears; when offline, a
                // message dialog with the EZZ01 code string is shown and no request is made.
                if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
                    HhaSearchConditionSettingSpActivity.this.showLoading();
                    getHouseholdCloudSync().fetchTagList(HhaSearchConditionSettingSpActivity.this);
                } else {
                    DialogUtils.showMessageDialog(HhaSearchConditionSettingSpActivity.this, ResultCode.EZZ01.toString());
                }
            }
        });
    }
}
