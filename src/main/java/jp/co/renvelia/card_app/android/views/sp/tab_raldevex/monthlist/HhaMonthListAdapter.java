/*
 * Adapts a flat list of entries to list rows. Group records get a full cell with date, payment,
 * tag, repeat and expand views, and sub-item records get a smaller child cell. setItems stores the
 * list and redraws; getView picks the cell kind from each entry's runtime type, gets a view from
 * createCell and fills the ViewHolder kept in the view's tag. Tapping a group's expand area
 * forwards the group to the registered accessory listener, then updates the arrow from the group's
 * hidden flag. Category icons switch between sync and no-sync variants depending on
 * useDefaultIcons and a per-row flag.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.monthlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;

/**
 * Shows one flat list that mixes group rows (jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) and child rows
 * (AccountEntry). Each kind uses its own layout.
 */
public class HhaMonthListAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater inflater = null;

    /**
     * Held by reference, not copied. It is never null after construction because setItems swaps
     * null for an empty list.
     */
    private List<RaldeVexEntry> items = null;
    private OnAccessoryClickListener accessoryListener = null;

    private boolean showCheckbox = false; // チェックボックス表示するか
    /**
     * Overwritten in the constructor, so this initial value never applies.
     */
    private boolean useDefaultIcons = true; // 未同期用カテゴリアイコンを使うか

    public HhaMonthListAdapter(Context context, List<RaldeVexEntry> items, boolean showCheckbox, boolean useDefaultIcons) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.showCheckbox = showCheckbox;
        this.useDefaultIcons = useDefaultIcons;
        setItems(items);
    }

    /**
     * The no-sync icon is chosen only when the flag is false and useDefaultIcons is true. For
     * example, flag false with useDefaultIcons false gives the default icon name. Without a type
     * or icon name, the built-in no-sync or off drawable is used under the same rule.
     */
    private Drawable getCategoryIcon(AccountItem type, boolean assignedAndSync) {
        Drawable icon = null;
        //アイコン画像
        if (type != null && type.getIconName() != null) {
            icon = ResourceUtils.getDrawableByName(context, (!assignedAndSync && useDefaultIcons) ? type.getNoSyncIconName() : type.getDefaultIconName());
        } else {
            icon = ContextCompat.getDrawable(context, (!assignedAndSync && useDefaultIcons) ? R.drawable.hh_icon_category_default_nosync : R.drawable.hh_icon_category_default_off);
        }
        return icon;
    }


    /**
     * Sub-items ignore sync state: they get the type's list icon, or the built-in sub icon when
     * the type or its icon name is missing.
     */
    private Drawable getSubCategoryIcon(AccountItem type) {
        Drawable icon = null;
        //アイコン画像
        if (type != null && type.getIconName() != null) {
            icon = ResourceUtils.getDrawableByName(context, type.getListIconName());
        } else {
            icon = ContextCompat.getDrawable(context, R.drawable.hh_icon_category_default_sub);
        }
        return icon;
    }

    private View createCell(final View convertView, final ViewGroup parent, boolean forChild) {
        // A recycled view is reused only for a child row whose previous item was a sub-item entry.
        // Group rows always get a freshly inflated cell with a new expand listener.
        if (convertView != null) {
            final ViewHolder holder = (ViewHolder) convertView.getTag();
            // Every view returned here carries a ViewHolder tag whose item getView sets right
            // after, so a recycled view's holder has an item.
            final Object object = holder.item;
            if (object instanceof AccountEntry && forChild) {
                return convertView;
            }
        }
        View view = null;
        final ViewHolder holder = new ViewHolder();
        if (forChild) {
            view = inflater.inflate(R.layout.hha_list_child_cell, parent, false);
        } else {
            view = inflater.inflate(R.layout.hha_list_cell, parent, false);
            holder.dateText = (TextView) view.findViewById(R.id.household_account_date_textview);
            holder.paymentIcon = (ImageView) view.findViewById(R.id.household_account_payment_imageview);
            holder.tagIcon = (ImageView) view.findViewById(R.id.household_account_tag_imageview);
            holder.repeatIcon = (ImageView) view.findViewById(R.id.household_account_repeat_imageview);
            holder.expandAccessory = (ImageView) view.findViewById(R.id.household_account_expand_list_accessory);
            holder.expandAccessoryLayout = (FrameLayout) view.findViewById(R.id.household_account_expand_list_accessory_layout);
            // The holder is put on the expand area so the click handler reads whichever item the
            // cell is bound to at tap time, not the one present at inflation.
            holder.expandAccessoryLayout.setTag(holder);
            holder.expandAccessoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder viewHolder = (ViewHolder) v.getTag();
                    RaldeVexEntry item = viewHolder.item;
                    if (item instanceof jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) {
                        jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry group = (jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) item;
                        if ((accessoryListener != null) && (group != null)) {
                            accessoryListener.onAccessoryClick(group);
                            // Runs after the listener, so the arrow shows the flag as the listener
                            // left it.
                            viewHolder.expandAccessory.setSelected(group.isHidden());
                        }
                    }
                }
            });
        }
        // Found in both layouts, so the child layout must contain these ids too.
        holder.checkbox = (ImageView) view.findViewById(R.id.household_account_checkbox);
        holder.categoryIcon = (ImageView) view.findViewById(R.id.household_account_category_imageview);
        holder.nameText = (TextView) view.findViewById(R.id.household_account_name_textview);
        holder.amountText = (TextView) view.findViewById(R.id.household_account_amount_textview);
        // GONE removes the checkbox's space when checkboxes are off.
        holder.checkbox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        view.setTag(holder);
        return view;
    }


    /**
     * 保存名なし用未定義時表示
     */
    private String getDisplayName(String itemName) {
        String displayName = itemName;
        if (StringUtils.isBlank(itemName)) {
            // Blank names show the hint text instead; getNameColor greys the same cases, so text
            // and colour stay in step.
            displayName = ResourceUtils.getString2(context, R.string.household_detail_usename_hint);
        }
        return displayName;
    }

    /**
     * 保存名なし用未定義時表示フォントカラー
     */
    private int getNameColor(String itemName) {
        if (StringUtils.isBlank(itemName)) {
            return ContextCompat.getColor(context, R.color.secondary_label);
        } else {
            return ContextCompat.getColor(context, R.color.rc_black_1);
        }
    }

    public List<RaldeVexEntry> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // Safe on an empty adapter because a null list is replaced with an empty one.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so ids shift when the list is rebuilt or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        RaldeVexEntry record = items.get(position);
        if (record instanceof jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) {
            view = createCell(convertView, parent, false);
            ViewHolder holder = (ViewHolder) view.getTag();
            jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry item = (jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) record;
            // Bound here so the expand handler and a later recycle both see this row's current
            // entry.
            holder.item = item;

            holder.checkbox.setSelected(item.isChecked());
            // True when the type is pending, or the sequence is missing or zero. Example: a type
            // that is not pending with sequence 0 gives true; with an unassigned record, the flag
            // passed below is then true and the non-no-sync icon is used whatever useDefaultIcons
            // says.
            boolean pendingOrNoSequence = (item.getType() != null && item.getType().isPending()) || item.getSequence() == null || item.getSequence() == 0 ? true : false;
            holder.categoryIcon.setImageDrawable(getCategoryIcon(item.getType(), item.isUnassigned() && pendingOrNoSequence));
            holder.nameText.setText(getDisplayName(item.getName()));
            holder.nameText.setTextColor(getNameColor(item.getName()));
            holder.amountText.setText(item.getTypeName());
            holder.paymentIcon.setImageDrawable(item.getPaymentIcon(context));
            holder.tagIcon.setVisibility(item.hasTagText() ? View.VISIBLE : View.GONE);
            holder.repeatIcon.setVisibility(item.isSetKind() ? View.VISIBLE : View.GONE);
            holder.expandAccessory.setSelected(item.isHidden());
            // The expand area appears only for groups that have sub-items.
            holder.expandAccessoryLayout.setVisibility(item.hasSubItems() ? View.VISIBLE : View.GONE);
            holder.dateText.setText(item.getFormattedDate());
        } else if (record instanceof AccountEntry) {
            // Child cells leave the group-only holder fields null, so only the shared fields are
            // set below.
            view = createCell(convertView, parent, true);
            ViewHolder holder = (ViewHolder) view.getTag();
            AccountEntry item = (AccountEntry) record;
            holder.item = item;

            holder.checkbox.setSelected(item.isChecked());
            holder.categoryIcon.setImageDrawable(getSubCategoryIcon(item.getType()));
            holder.nameText.setText(getDisplayName(item.getName()));
            holder.nameText.setTextColor(getNameColor(item.getName()));
            holder.amountText.setText(item.getTypeName());
        }
        return view;
    }

    public void setItems(List<RaldeVexEntry> items) {
        // A null list becomes a new empty list, so getCount and getItem never see null. A given
        // list is kept as is, and later changes to it show after the next notify.
        if (items == null) {
            this.items = new ArrayList<RaldeVexEntry>();
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public void setAccessoryListener(OnAccessoryClickListener listener) {
        accessoryListener = listener;
    }

    private class ViewHolder {
        RaldeVexEntry item;
        ImageView checkbox;
        ImageView categoryIcon;
        ImageView paymentIcon;
        ImageView tagIcon;
        ImageView repeatIcon;
        ImageView expandAccessory;
        FrameLayout expandAccessoryLayout;
        TextView nameText;
        TextView dateText;
        TextView amountText;
    }

    public interface OnAccessoryClickListener {
        void onAccessoryClick(jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry item);
    }
}
