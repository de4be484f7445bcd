package jp.co.renvelia.card_app.android.views.sp.tab_campaign.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * カテゴリ選択ダイアログの一覧．各行のチェックボックスのタグに行の位置を持たせる.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private final LayoutInflater inflater;
    private final List<CategoryItem> items;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private final SparseBooleanArray checkedPositions = new SparseBooleanArray();
    private final CompoundButton.OnCheckedChangeListener rowCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            checkedPositions.put((Integer) buttonView.getTag(), isChecked);
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
            }
        }
    };

    public CategoryAdapter(Context context, List<CategoryItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public CategoryItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(inflater.inflate(R.layout.campaign_category_list_item_sp, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // 再利用された行のチェック変更を通知しないよう、付け直す前にリスナーを外す
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setTag(position);
        holder.checkBox.setText(items.get(position).getName());
        holder.checkBox.setChecked(checkedPositions.get(position));
        holder.checkBox.setOnCheckedChangeListener(rowCheckedChangeListener);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        CategoryViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.campaign_category_checkbox);
        }
    }
}
