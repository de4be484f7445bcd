package jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.favoriteedit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.models.raldevex.dao.FlaggedRecord;

/**
 * 家計簿のお気に入り編集一覧. 各行はチェックボックスとお気に入りの名前で、行のタグが FavoriteViewHolder.
 */
class FavoriteEditAdapter extends BaseAdapter {

    private final Context context;
    private List<FlaggedRecord> favorites = new ArrayList<>();

    FavoriteEditAdapter(Context context) {
        this.context = context;
    }

    void setFavorites(List<FlaggedRecord> favorites) {
        this.favorites = favorites;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return favorites.size();
    }

    @Override
    public Object getItem(int position) {
        return favorites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FavoriteViewHolder holder;
        if (convertView == null) {
            holder = new FavoriteViewHolder();
            holder.checkBox = new CheckBox(context);
            // 行のクリックで選択を切り替えるため、チェックボックス自体はタップを受けない
            holder.checkBox.setClickable(false);
            holder.checkBox.setFocusable(false);
            convertView = holder.checkBox;
            convertView.setTag(holder);
        } else {
            holder = (FavoriteViewHolder) convertView.getTag();
        }
        holder.item = favorites.get(position);
        holder.checkBox.setText(holder.item.getName());
        holder.checkBox.setChecked(holder.item.isEnabled());
        return convertView;
    }

    static class FavoriteViewHolder {
        CheckBox checkBox;
        FlaggedRecord item;
    }
}
