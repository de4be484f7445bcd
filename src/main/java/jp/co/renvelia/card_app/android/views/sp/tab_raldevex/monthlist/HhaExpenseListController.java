/*
 * Drives an expense list inside a parent view group. It lazily inflates a container holding a list
 * view and an empty-message layout, then fills the list from a stored summary whose items become
 * the adapter's rows. loadList or resetList passes the summary items (or null) to setExpenseList,
 * which creates the adapter on first use and wires its expand button to toggleGroupExpanded.
 * Toggling flips a group's hidden flag and calls refreshList, which sorts the summary items in
 * place and flattens each group into a new row list, followed by its sub-items when the flag is
 * set. The selection helpers read and write the checked flags of the adapter's current rows, so
 * they need the adapter to exist.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.monthlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;
import jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry;
import jp.co.renvelia.card_app.android.data.raldevex.RaldeVexSummary;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;

class HhaExpenseListController {
    private ViewGroup parent = null;
    private boolean showCheckbox = false;
    private boolean useDefaultIcons = false;
    /**
     * Source list for loadList and refreshList. setListState can replace it with null, in which
     * case loadList empties the list.
     */
    private RaldeVexSummary listState = new RaldeVexSummary();

    private ViewGroup container = null;
    private LinearLayout emptyMessageLayout = null;
    private ListView listView = null;
    /**
     * Sort passed to toggleGroupExpanded when an expand button is pressed. It is updated on every
     * setExpenseList call, so the listener created once with the adapter always uses the latest
     * sort.
     */
    private AppConstants.HhaSortType currentSortType = null;

    HhaExpenseListController(ViewGroup parent, boolean showCheckbox, boolean useDefaultIcons) {
        this.parent = parent;
        this.showCheckbox = showCheckbox;
        this.useDefaultIcons = useDefaultIcons;
    }

    private LinearLayout getEmptyMessageLayout() {
        // Looked up once inside the container; the first call inflates the container if that has
        // not happened yet.
        if (emptyMessageLayout == null)
            emptyMessageLayout = (LinearLayout) getContainer().findViewById(R.id.hha_specific_empty_message_layout);

        return emptyMessageLayout;
    }

    private void toggleGroupExpanded(jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry record, AppConstants.HhaSortType sortType) {
        // 指定グループ記録の開閉状態を逆転する。（トグル）
        record.setHidden(!record.isHidden());

        // 新状態を適用して表示のリスト更新をする
        refreshList(sortType);
    }

    // 指定記録リストを表示する
    private void setExpenseList(List<RaldeVexEntry> records, final AppConstants.HhaSortType sortType) {
        // Stored before any branch because the accessory listener reads this field at click time
        // rather than capturing the sortType argument.
        currentSortType = sortType;
        // 表示レコードがない場合の表示をリスト外で行う。
        if (records == null || records.isEmpty()) {
            getEmptyMessageLayout().setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the message's space in the layout.
            getEmptyMessageLayout().setVisibility(View.INVISIBLE);
        }

        // 指定リストを使用するアダプタを準備して表示のリスト更新をする
        // リストアイテム開閉ボタンの制御をする
        HhaMonthListAdapter adapter = (HhaMonthListAdapter) getListView().getAdapter();
        // First call: the adapter keeps the given list (an empty one for null) and the expand
        // listener is attached only this once.
        if (adapter == null) {
            adapter = new HhaMonthListAdapter(getContext(), records, showCheckbox, useDefaultIcons);
            getListView().setAdapter(adapter);

            // 開閉ボタン押下時処理を設定
            adapter.setAccessoryListener(new HhaMonthListAdapter.OnAccessoryClickListener() {
                @Override
                public void onAccessoryClick(jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry record) {
                    toggleGroupExpanded(record, currentSortType);
                }
            });
        } else if (adapter.getItems() != records) {
            // A different list object is swapped in. For example, after refreshList the adapter
            // holds its own flattened list, so passing the summary items again lands here.
            adapter.setItems(records);
            adapter.notifyDataSetChanged();
        } else {
            // Same list object: only redraw, for entries that changed in place.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * With null, an existing adapter ends up holding a new empty list and the empty message shows.
     * The stored summary is left untouched.
     */
    void resetList(AppConstants.HhaSortType sortType) {
        // リストのアイテム詳細表示部は空にする。
        setExpenseList(null, sortType);
    }

    /**
     * Returns null until setExpenseList has run once.
     */
    public HhaMonthListAdapter getAdapter2() {
        return (HhaMonthListAdapter) getListView().getAdapter();
    }

    public Context getContext() {
        return parent.getContext();
    }

    ListView getListView() {
        if (listView == null)
            listView = (ListView) getContainer().findViewById(R.id.hha_specific_expense_list);

        return listView;
    }

    RaldeVexSummary getListState() {
        return listState;
    }

    public HhaMonthListAdapter getListAdapter() {
        return (HhaMonthListAdapter) getListView().getAdapter();
    }

    /**
     * Collects only rows in the adapter's current list, so sub-items of groups that are not
     * expanded are never returned. Needs the adapter to exist.
     */
    List<RaldeVexEntry> getCheckedItems() {
        List<RaldeVexEntry> checkedItems = new ArrayList<>();

        for (RaldeVexEntry item : getAdapter2().getItems()) {
            if (item.isChecked())
                checkedItems.add(item);
        }

        return checkedItems;
    }

    public ViewGroup getContainer() {
        // Inflated without attaching and then added to parent explicitly. Later calls return the
        // cached view, so the container is added a single time.
        if (container == null) {
            ViewGroup inflated = (ViewGroup) LayoutInflater.from(getContext()).inflate(
                    R.layout.hha_monthlist_expense_list, parent, false);

            container = inflated;
            parent.addView(container);
        }

        return container;
    }

    public void setContainerVisible(boolean visible) {
        ViewUtil.setEnabledRecursive(getContainer(), visible);
    }

    void setListState(RaldeVexSummary state) {
        listState = state;
    }

    void setItemSelectedListener(final OnItemSelectedListener onItemSelectedListener) {
        // リストのアイテム選択時動作を設定する。nullを指定すると無効に設定する。

        if (onItemSelectedListener == null) {
            getListView().setTag(null);
            getListView().setOnItemClickListener(null);
        } else {
            // Besides the click handler, the listener is stored as the list view's tag; both are
            // cleared together when null is given.
            getListView().setTag(onItemSelectedListener);
            getListView().setOnItemClickListener(new OnItemClickListener(onItemSelectedListener));
        }
    }

    public void setOnItemClickListener2(AdapterView.OnItemClickListener apple){
        // Replaces the click listener directly and leaves any tag set by setItemSelectedListener
        // as it was.
        getListView().setOnItemClickListener(apple);
    }

    void refreshList(AppConstants.HhaSortType sortType) {
        // 表示のリスト更新をする。
        // アイテムのグループ記録の開閉時に呼び出す。

        // adapterの有無を確認
        if (getAdapter2() == null) {
            // Nothing to refresh before setExpenseList has created the adapter.
            return;
        }

        RaldeVexSummary listState = getListState();
        List<RaldeVexEntry> groupRecords = listState.getItems();

        // レコードを画面表示上の表示順でソートする
        Collections.sort(groupRecords, new RaldeVexCloudManager.SortComparator(sortType));

        // 表示リストを展開する
        List<RaldeVexEntry> itemRecords = new ArrayList<RaldeVexEntry>();
        for (RaldeVexEntry item : groupRecords) {
            // Only group records appear at top level; other entries in the summary are left out of
            // the rows.
            if (item instanceof jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) {
                jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry groupRecord = (jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) item;
                itemRecords.add(groupRecord);

                // 開かれているグループ記録の明細も表示リストに含める。明細は一次元の表示項目として含める
                if (groupRecord.isHidden()) {
                    for (AccountEntry subItem : groupRecord.getSubItems()) {
                        itemRecords.add(subItem);
                    }
                }
            }
        }

        // 表示リストを設定して表示を更新する
        getAdapter2().setItems(itemRecords);
    }

    void toggleSelectAll() {
        // リストのすべて選択表示、選択中ならすべて選択解除表示にする
        RaldeVexSummary listState = getListState();
        if (listState == null)
            return;

        // The summary's all-checked flag decides the new state. If it is true every displayed row
        // becomes unchecked, otherwise every row becomes checked. The adapter is not notified
        // here.
        boolean oldState = listState.isAllChecked();
        for (RaldeVexEntry item : getAdapter2().getItems()) {
            item.setChecked(!oldState);
        }
    }

    void clearSelection(AppConstants.HhaSortType sortType) {
        // 表示中のアイテムの選択をすべて解除して表示のリスト更新をする
        for (RaldeVexEntry item : getAdapter2().getItems()) {
            item.setChecked(false);
        }
        // Rebuilds and redraws the rows. Sub-items of groups that are not expanded are not in the
        // adapter list, so they keep their checked flag.
        refreshList(sortType);
    }

    /**
     * Only shows what the summary already holds. The returned value is that same summary and may
     * be null.
     */
    RaldeVexSummary loadList(AppConstants.HhaSortType sortType) {
        // 保持しているリスト情報に基づき表示対象レコードのリスト表示をする。ここでデータの読み込みはしない
        RaldeVexSummary listState = getListState();
        if (listState == null) {
            // リストのアイテム詳細表示部は空にする
            resetList(sortType);
        } else {
            setExpenseList(listState.getItems(), sortType);
        }

        return listState;
    }

    interface OnItemSelectedListener {
        void onItemSelected(RaldeVexEntry item);
    }

    private class OnItemClickListener implements AdapterView.OnItemClickListener {
        private HhaExpenseListController.OnItemSelectedListener listener = null;

        OnItemClickListener(HhaExpenseListController.OnItemSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row is read from the list view's current adapter at click time, so it matches
            // what is displayed even after refreshList replaced the list. Sub-item rows also pass
            // the check below, since they are kept in the same RaldeVexEntry list.
            final Object object = getListView().getAdapter().getItem(position);
            // Only RaldeVexEntry rows reach the listener. Other row objects are ignored.
            if (object instanceof RaldeVexEntry) {
                listener.onItemSelected((RaldeVexEntry) object);
            }
        }
    }
}
