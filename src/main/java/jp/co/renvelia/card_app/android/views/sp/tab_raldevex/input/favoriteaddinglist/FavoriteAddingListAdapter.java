package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.favoriteaddinglist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.renvelia.card_app.android.models.raldevex.dao.FlaggedRecord;

/**
 * 家計簿のお気に入り(よく使う入力)の一覧. 各行はお気に入りの名前を表示する.
 */
class FavoriteAddingListAdapter extends ArrayAdapter<FlaggedRecord> {

    FavoriteAddingListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    void setItems(List<FlaggedRecord> items) {
        clear();
        if (items != null) {
            addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
