/*
 * Shows the favorite templates cached on the household cloud record as a list, and when one is
 * tapped copies that template into a new record and opens the manual-entry detail screen. onCreate
 * sets the layout, configures the toolbar and then builds the list. The adapter is created and
 * attached before loadSelectedAccount fills it with items. The next button is hidden and disabled,
 * so the only toolbar action is the back button, relabelled as cancel.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.favoriteaddinglist;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.data.raldevex.CategorySelection;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.manualentry.HhaManualentryDetailSpActivity;

public class ThhaFavoriteAddingListSpActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * リストビュー
     */
    ListView listView = null;

    /**
     * リストアダプター
     */
    FavoriteAddingListAdapter adapter = null;

    /**
     * お気に入りデータ
     */
    CategorySelection selectedAccount = null;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hha_favoriteaddinglist_sp);

        configureToolbar();

        initListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // analytics
        sendAnalytics(Analytics.AnalyticsEvent.hhaInputMyFavorite, Analytics.AnalyticsCategory.household);
    }


    /**
     * onItemClick
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

        // 選択項目からお気に入りデータを取得してセット
        getHouseholdCloudSync().prepareRecordFromTemplate(adapter.getItem(position));

        // 詳細画面へ遷移
        navigateTo(HhaManualentryDetailSpActivity.class);
    }

    /**
     * タイトルを設定します。
     */
    private void configureToolbar() {
        // Back stays visible as the cancel action, and next is hidden, blanked and disabled, so
        // tapping an item is the only way forward.
        setBackButtonVisibility(View.VISIBLE);
        setNextButtonVisibility(View.GONE);
        setTitle(R.string.household_header_title_hha_favoriteaddinglist_sp);
        setBackButtonText(R.string.common_cancel);
        setNextButtonText(R.string.empty);
        setNextButtonEnabled(false);
    }

    /**
     * リストを初期化します
     */
    public void initListView() {
        // リストビューを取得
        listView = (ListView) findViewById(R.id.household_favoriteaddinglist_sp);

        // リストビューにリストアダプターを割り当て
        adapter = new FavoriteAddingListAdapter(this);
        listView.setAdapter(adapter);

        // ListView shows this layout whenever the adapter reports no items.
        listView.setEmptyView(findViewById(R.id.empty_message_layout));
        // Clicks are routed to onItemClick, which turns the tapped template into the record shown
        // on the detail screen.
        listView.setOnItemClickListener(this);
        loadSelectedAccount();
    }

    /**
     * お気に入りデータをリストに設定します
     */
    private void loadSelectedAccount() {
        selectedAccount = getHouseholdCloudRecord().getFavoriteCache();
        // A null favorite cache skips setItems, so the adapter keeps only what it held when it was
        // constructed.
        if (selectedAccount != null) {
            adapter.setItems(selectedAccount.getCategories());
        }
    }
}
