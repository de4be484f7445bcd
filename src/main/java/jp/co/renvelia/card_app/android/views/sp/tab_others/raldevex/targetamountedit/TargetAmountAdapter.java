package jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.targetamountedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.models.raldevex.dao.DetailRecord;

/**
 * カテゴリごとの目安金額の一覧. 各行はカテゴリ名と目安金額(0以下は空欄)を表示する.
 */
class TargetAmountAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<DetailRecord> items = new ArrayList<>();

    TargetAmountAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    List<DetailRecord> getItems() {
        return items;
    }

    void setItems(List<DetailRecord> items) {
        this.items = items;
    }

    /** 同じカテゴリ(支払ID)の行を編集後の目安金額で置き換える */
    void updateItem(DetailRecord item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPaymentId().equals(item.getPaymentId())) {
                items.set(i, item);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        DetailRecord item = items.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getItem().getCategoryKey());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getAccountId() > 0 ? String.valueOf(item.getAccountId()) : "");
        return view;
    }
}
