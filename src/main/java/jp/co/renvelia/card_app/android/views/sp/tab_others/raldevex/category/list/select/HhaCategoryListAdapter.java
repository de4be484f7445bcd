package jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.list.select;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;

/**
 * 家計簿のカテゴリ一覧. 各行はカテゴリのアイコンと名前を表示する.
 */
class HhaCategoryListAdapter extends ArrayAdapter<AccountItem> {

    HhaCategoryListAdapter(Context context, List<AccountItem> categories) {
        super(context, android.R.layout.simple_list_item_1, categories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        AccountItem category = getItem(position);
        view.setText(category.getCategoryKey());
        view.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableByName(getContext(), category.getListIconName()), null, null, null);
        return view;
    }
}
