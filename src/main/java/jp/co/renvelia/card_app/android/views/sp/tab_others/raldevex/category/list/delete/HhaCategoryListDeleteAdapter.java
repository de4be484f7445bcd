package jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.list.delete;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;

/**
 * 削除するカテゴリを選ぶ一覧. 行ごとの選択状態を位置で保持する.
 */
class HhaCategoryListDeleteAdapter extends ArrayAdapter<AccountItem> {

    private final SparseBooleanArray selected = new SparseBooleanArray();

    HhaCategoryListDeleteAdapter(Context context, List<AccountItem> categories) {
        super(context, android.R.layout.simple_list_item_multiple_choice, categories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getCategoryKey());
        view.setChecked(selected.get(position));
        return view;
    }

    /** 指定行の選択を切り替え、選択中の行が残っているかを返す */
    boolean toggleItem(int position) {
        selected.put(position, !selected.get(position));
        return !getSelectedIds().isEmpty();
    }

    /** すべて選択中なら全解除、それ以外は全選択にし、全選択になったかを返す */
    boolean toggleSelectAll() {
        boolean selectAll = !isAllSelected();
        for (int i = 0; i < getCount(); i++) {
            selected.put(i, selectAll);
        }
        return selectAll;
    }

    boolean isAllSelected() {
        for (int i = 0; i < getCount(); i++) {
            if (!selected.get(i)) {
                return false;
            }
        }
        return true;
    }

    List<Integer> getSelectedIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            if (selected.get(i)) {
                ids.add(getItem(i).getServerId());
            }
        }
        return ids;
    }

    /** 確認メッセージに入れる、選択中のカテゴリ名(読点区切り) */
    String getSelectedNames() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < getCount(); i++) {
            if (selected.get(i)) {
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(getItem(i).getCategoryKey());
            }
        }
        return names.toString();
    }
}
