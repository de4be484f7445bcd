package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.parent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;

/**
 * 親レシートの明細リストAdapter。編集モードでは各行にチェックボックスを表示し、
 * チェックボックスの押下はContextのView.OnClickListenerに渡します。
 */
public class HhaReceiptParentAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private List<AccountEntry> items;
    private boolean editMode;

    public HhaReceiptParentAdapter(Context context, List<AccountEntry> items, boolean editMode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.editMode = editMode;
        setItems(items);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public List<AccountEntry> getItems() {
        return items;
    }

    public void setItems(List<AccountEntry> items) {
        this.items = (items != null) ? items : new ArrayList<AccountEntry>();
        notifyDataSetChanged();
    }

    public List<AccountEntry> getCheckedItems() {
        List<AccountEntry> checked = new ArrayList<>();
        for (AccountEntry item : items) {
            if (item.isChecked()) {
                checked.add(item);
            }
        }
        return checked;
    }

    public void setItemChecked(int position, boolean checked) {
        items.get(position).setChecked(checked);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AccountEntry getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReceiptItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hha_receipt_childlist_cell, parent, false);
            holder = new ReceiptItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReceiptItemViewHolder) convertView.getTag();
        }
        holder.bind(items.get(position));
        return convertView;
    }

    /**
     * 明細行のView。押下された行の明細はgetId()とgetCategory()で探します。
     */
    public class ReceiptItemViewHolder {
        private final CheckBox checkBox;
        private final ImageView categoryIcon;
        private final TextView nameText;
        private final TextView amountText;
        private AccountEntry item;

        ReceiptItemViewHolder(View view) {
            checkBox = view.findViewById(R.id.receipt_hha_edit_item_checkbox);
            categoryIcon = view.findViewById(R.id.household_account_category_imageview);
            nameText = view.findViewById(R.id.household_account_name_textview);
            amountText = view.findViewById(R.id.household_account_amount_textview);
            if (context instanceof View.OnClickListener) {
                checkBox.setOnClickListener((View.OnClickListener) context);
            }
        }

        void bind(AccountEntry item) {
            this.item = item;
            checkBox.setTag(item);
            checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
            checkBox.setChecked(item.isChecked());
            AccountItem type = item.getType();
            categoryIcon.setImageDrawable((type != null && type.getIconName() != null)
                    ? ResourceUtils.getDrawableByName(context, type.getDefaultIconName())
                    : ContextCompat.getDrawable(context, R.drawable.hh_icon_category_default_off));
            nameText.setText(item.getName());
            amountText.setText(item.getTypeName());
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public Integer getId() {
            return item.getItemId();
        }

        public AccountItem getCategory() {
            return item.getType();
        }
    }
}
