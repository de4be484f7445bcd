package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.conditionsetting.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.List;

import jp.co.renvelia.card_app.android.models.raldevex.dao.ToggleState;

/**
 * 検索条件に使うタグの一覧. 各行はタグ名と選択状態を表示する.
 */
class TagListAdapter extends ArrayAdapter<ToggleState> {

    TagListAdapter(Context context, List<ToggleState> tags) {
        super(context, android.R.layout.simple_list_item_multiple_choice, tags);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
        ToggleState tag = getItem(position);
        view.setText(tag.getText());
        view.setChecked(tag.isSelected());
        return view;
    }
}
