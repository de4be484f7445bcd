package jp.co.renvelia.card_app.android.views.sp.tab_others.enavilink;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.ImageLoader;
import jp.co.renvelia.card_app.android.models.app_menu.MenuItemModel;

/**
 * メニュー画面「便利なサービス」のグリッドの項目(アイコンと名称)。
 */
public class UsefulServiceGridAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<MenuItemModel> items = new ArrayList<>();

    public UsefulServiceGridAdapter(Activity activity, List<MenuItemModel> items) {
        this.activity = activity;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void updateItems(List<MenuItemModel> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItemModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.app_menu_list_cell, parent, false);
        }
        MenuItemModel item = items.get(position);
        ((TextView) view.findViewById(R.id.text)).setText(item.getTitle());
        ImageLoader.getInstance().load(item.getImageUrl(), (ImageView) view.findViewById(R.id.image),
                (ProgressBar) view.findViewById(R.id.progress));
        return view;
    }
}
